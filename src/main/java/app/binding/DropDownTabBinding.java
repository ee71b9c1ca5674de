/*
 * Gives typed access to a tab layout whose RelativeLayout root holds two text views and a line
 * view. Inflation goes through bind, which resolves the three ids in order and throws a
 * NullPointerException naming the first one not found. A returned binding therefore always has all
 * three views set.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * 下拉标签布局绑定。对应 drop_dowm_tab.xml（RelativeLayout 下的左右提示文字 + 分割线）。
 */
public final class DropDownTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLeftTip;
    @NonNull
    public final TextView tvRightTip;
    @NonNull
    public final View viewLine;

    private DropDownTabBinding(@NonNull RelativeLayout rootView,
                               @NonNull TextView tvLeftTip,
                               @NonNull TextView tvRightTip,
                               @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvLeftTip = tvLeftTip;
        this.tvRightTip = tvRightTip;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropDownTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropDownTabBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                             @Nullable android.view.ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root rather than the
        // parent. The parent, when given, only shapes the root's layout parameters before addView
        // attaches the root.
        View root = inflater.inflate(AppResources.LayoutRes.drop_dowm_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropDownTabBinding bind(@NonNull View rootView) {
        // Lookups skip rootView itself and search only below it. tv_left_tip is checked first, so
        // a layout missing both text views reports tv_left_tip.
        int id = AppResources.IdRes.tv_left_tip;
        TextView tvLeftTip = ViewBindings.findChildViewById(rootView, id);
        if (tvLeftTip == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.tv_right_tip;
        TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
        if (tvRightTip == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            throw missing(rootView, id);
        }

        // Requires a RelativeLayout root; any other root type fails this cast.
        return new DropDownTabBinding((RelativeLayout) rootView,
                tvLeftTip, tvRightTip, viewLine);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
