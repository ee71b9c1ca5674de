/*
 * Gives typed access to a layout made of a root LinearLayout and ten descendant views. The inflate
 * overloads build the view tree and pass it to bind, which looks up each view by id in a fixed
 * order and stops at the first one that is absent. The resulting object is immutable and exposes
 * the found views as public fields. Because the constructor is private and only bind calls it,
 * every field is non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCGridView;

/**
 * 移除资讯对话框布局绑定。
 * 对应 dialog_remove_news_new.xml
 */
public final class DialogRemoveNewsBinding2 implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayoutContent;
    @NonNull
    public final TextView dialogTvConfirm;
    @NonNull
    public final View divideLine;
    /**
     * Typed as JCGridView, so the layout must declare that class or a subclass at this id;
     * otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final JCGridView gridview;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlJcdialogButtons;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final FrameLayout topButtonBar;
    @NonNull
    public final TextView tvNointerestHint;
    @NonNull
    public final TextView tvTitleChoose;

    /**
     * Private, so instances are only created by bind after every lookup has succeeded.
     */
    private DialogRemoveNewsBinding2(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout linearLayoutContent,
                                     @NonNull TextView dialogTvConfirm,
                                     @NonNull View divideLine,
                                     @NonNull JCGridView gridview,
                                     @NonNull ImageView ivClose,
                                     @NonNull RelativeLayout rlJcdialogButtons,
                                     @NonNull RelativeLayout rlTitle,
                                     @NonNull FrameLayout topButtonBar,
                                     @NonNull TextView tvNointerestHint,
                                     @NonNull TextView tvTitleChoose) {
        this.rootView = rootView;
        this.linearLayoutContent = linearLayoutContent;
        this.dialogTvConfirm = dialogTvConfirm;
        this.divideLine = divideLine;
        this.gridview = gridview;
        this.ivClose = ivClose;
        this.rlJcdialogButtons = rlJcdialogButtons;
        this.rlTitle = rlTitle;
        this.topButtonBar = topButtonBar;
        this.tvNointerestHint = tvNointerestHint;
        this.tvTitleChoose = tvTitleChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveNewsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveNewsBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent goes to the inflater only so the root's layout_ attributes become parameters
        // of the parent's type. attachToRoot stays false because inflating with true would return
        // the parent, not this layout's root, and bind needs the layout root; addView attaches it
        // when requested.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_remove_news_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveNewsBinding2 bind(@NonNull View rootView) {
        // Each lookup searches the descendants of rootView, not rootView itself, and the first
        // absent id aborts binding. For example, a layout lacking divide_line fails after the
        // first two lookups succeed, with a message naming divide_line's full resource name.
        int id = AppResources.IdRes.LinearLayoutContent;
        LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutContent == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.dialog_tv_confirm;
        TextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (dialogTvConfirm == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.divide_line;
        View divideLine = ViewBindings.findChildViewById(rootView, id);
        if (divideLine == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.gridview;
        JCGridView gridview = ViewBindings.findChildViewById(rootView, id);
        if (gridview == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.rl_jcdialog_buttons;
        RelativeLayout rlJcdialogButtons = ViewBindings.findChildViewById(rootView, id);
        if (rlJcdialogButtons == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.rl_title;
        RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
        if (rlTitle == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.top_button_bar;
        FrameLayout topButtonBar = ViewBindings.findChildViewById(rootView, id);
        if (topButtonBar == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.tv_nointerest_hint;
        TextView tvNointerestHint = ViewBindings.findChildViewById(rootView, id);
        if (tvNointerestHint == null) {
            throw missing(rootView, id);
        }
        id = AppResources.IdRes.tv_title_choose;
        TextView tvTitleChoose = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleChoose == null) {
            throw missing(rootView, id);
        }

        // The root is cast without a check, so bind requires a LinearLayout root; any other root
        // type throws ClassCastException.
        return new DialogRemoveNewsBinding2((LinearLayout) rootView,
                linearLayoutContent, dialogTvConfirm, divideLine, gridview, ivClose,
                rlJcdialogButtons, rlTitle, topButtonBar, tvNointerestHint, tvTitleChoose);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
