/*
 * Binds the views of the common_title2025 title bar layout. inflate turns the layout into a view
 * and passes it to bind. bind checks six child ids in order and builds the binding only when all
 * six are found; the first missing one ends the chain with an exception naming it. The root is
 * kept as a FrameLayout and exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 该类用于绑定标题视图（CommonTitle）的布局。
 * 它包含了标题视图中所有需要的控件，并提供了创建绑定实例的方法。
 */
public final class CommonTitle2025Binding implements ViewBinding {

    /**
     * Cast from the view handed to bind, so the layout's root element must be a FrameLayout, or
     * bind throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;//根级布局

    @NonNull
    public final TextView title;//标题文本

    @NonNull
    public final FrameLayout commonTitle;//通用标题布局

    @NonNull
    public final ImageButton backButton;//返回按钮

    @NonNull
    public final ImageButton refreshButton;//刷新按钮

    @NonNull
    public final TextView endText;//结束文本

    @NonNull
    public final View bottomView;//底部视图

    private CommonTitle2025Binding(@NonNull FrameLayout rootView, @NonNull TextView title,
                                   @NonNull FrameLayout commonTitle, @NonNull ImageButton backButton,
                                   @NonNull ImageButton refreshButton, @NonNull TextView endText,
                                   @NonNull View bottomView) {
        this.rootView = rootView;
        this.title = title;
        this.commonTitle = commonTitle;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.endText = endText;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 创建并返回一个CommonTitle2025Binding实例。
     *
     * @param inflater 用于膨胀布局的LayoutInflater对象
     * @return 返回一个CommonTitle2025Binding实例
     */
    @NonNull
    public static CommonTitle2025Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局并绑定视图
     *
     * @param inflater 布局膨胀器，用于将布局文件转换为视图对象
     * @param parent   父容器，如果布局需要添加到父容器中，可以传入非空的父容器
     * @param attachToParent 是否将膨胀后的布局添加到父容器中
     * @return 返回绑定后的CommonTitle2025Binding实例
     */
    @NonNull
    public static CommonTitle2025Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent, if any, only supplies layout params here because attachToRoot is false;
        // attaching happens in the branch below.
        View root = inflater.inflate(AppResources.LayoutRes.common_title2025, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);//若为true则自动将根视图添加到父容器
        }
        return bind(root);
    }

    /**
     * 绑定视图的方法
     * 该方法通过视图的ID来绑定相应的UI组件，并将它们与CommonTitle2025Binding实例相关联。
     *
     * @param rootView 根视图，用于获取并绑定其他视图的根视图
     * @return 返回绑定后的CommonTitle2025Binding实例
     * @throws NullPointerException 如果任何必需的视图未找到，则抛出此异常
     */
    @NonNull
    public static CommonTitle2025Binding bind(@NonNull View rootView) {

        // Tracks the id currently being looked up, so the failure path can report exactly which
        // view was missing.
        int id;

        id = AppResources.IdRes.activity_title;// 标题

        TextView title = ViewBindings.findChildViewById(rootView, id);// 查找标题视图

        if (title != null) {
            id = AppResources.IdRes.common_title_id;// 通用标题布局的ID

            // 获取通用标题布局
            FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);

            if (commonTitle != null) {
                id = AppResources.IdRes.ib_back;// 返回按钮的ID
                // 获取返回按钮
                ImageButton backButton = ViewBindings.findChildViewById(rootView, id);

                if (backButton != null) {
                    id = AppResources.IdRes.refresh;// 刷新按钮的ID
                    // 获取刷新按钮
                    ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);

                    if (refreshButton != null) {
                        id = AppResources.IdRes.tv_end;// 结束文本的ID
                        // 获取结束文本
                        TextView endText = ViewBindings.findChildViewById(rootView, id);

                        if (endText != null) {
                            id = AppResources.IdRes.view_bottom;// 底部视图的ID
                            // 获取底部视图
                            View bottomView = ViewBindings.findChildViewById(rootView, id);

                            if (bottomView != null) {
                                // Reached only after all six lookups succeed; the cast assumes the
                                // root is a FrameLayout.
                                return new CommonTitle2025Binding((FrameLayout) rootView, title, commonTitle, backButton,
                                        refreshButton, endText, bottomView);
                            }
                        }
                    }
                }
            }
        }
        // 如果上述任何视图未找到，则抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if title and commonTitle are found but ib_back is not, id still holds
        // AppResources.IdRes.ib_back, so the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
