/*
 * Binds the activity_top_warn_network layout, a LinearLayout holding an icon and an error text.
 * bind looks up the icon and then the text, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 顶部警告网络视图绑定类
 * 该类用于绑定一个顶部警告网络视图的布局。
 * 它实现了视图绑定接口，提供对布局的根视图的访问。
 */
public final class TopWarnNetworkBinding implements ViewBinding {

    /**
     * Same object as layout: bind passes the cast root for both parameters.
     */
    @NonNull
    private final LinearLayout rootView;// 根视图

    @NonNull
    public final LinearLayout layout;//布局容器

    @NonNull
    public final ImageView ivIcon;// 警告图标

    @NonNull
    public final TextView tvErrorTips;// 错误提示文本

    private TopWarnNetworkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
                                  @NonNull ImageView ivIcon, @NonNull TextView tvErrorTips) {
        this.rootView = rootView;
        this.layout = layout;
        this.ivIcon = ivIcon;
        this.tvErrorTips = tvErrorTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopWarnNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 绑定视图的方法
     *
     * @param inflater 用于膨胀布局的LayoutInflater对象
     * @param parent 父ViewGroup，布局膨胀后将被添加到此容器中
     * @param attachToParent 是否将膨胀后的布局添加到父容器中
     * @return 返回绑定后的TopWarnNetworkBinding对象
     */
    @NonNull
    public static TopWarnNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.activity_top_warn_network, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopWarnNetworkBinding bind(@NonNull View rootView) {

        // id starts at the icon id, so a missing icon is reported as iv_icon; it is switched to
        // tv_error_tips only after the icon is found.
        int id = AppResources.IdRes.iv_icon;// 警告图标的ID

        // Casting before any lookup means a root that is not a LinearLayout throws
        // ClassCastException even if both children exist.
        LinearLayout layout = (LinearLayout) rootView;

        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);// 绑定警告图标视图
        if (ivIcon != null) {
            id = AppResources.IdRes.tv_error_tips;// 错误提示文本视图的ID
            TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);// 绑定错误提示文本视图
            if (tvErrorTips != null) {
                // layout is passed twice, once as the root and once as the public layout field, so
                // both refer to one view.
                return new TopWarnNetworkBinding(layout, layout, ivIcon, tvErrorTips);
            }
        }
        // Reports whichever id was being looked up when a null came back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
