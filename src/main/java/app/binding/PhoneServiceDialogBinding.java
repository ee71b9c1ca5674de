/*
 * Binds the dialog_phone_service layout: three CommonLineLayout rows and two text views under a
 * ConstraintLayout root. inflate produces the view, and bind checks the five ids one after
 * another. It builds the binding only when all five are present. A missing id stops the chain, and
 * its resource name goes into the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 对话框布局绑定类
 * 此类用于绑定一个包含多个布局和文本视图的约束布局对话框。
 * 简化了布局中视图的访问过程。
 */
public final class PhoneServiceDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The rows are declared, passed and looked up in the order one, three, two, so code that adds
     * or moves a row must match arguments by name, not by numeric order.
     */
    @NonNull
    public final CommonLineLayout layoutOne;// 第一个布局
    @NonNull
    public final CommonLineLayout layoutThree;// 第三个布局
    @NonNull
    public final CommonLineLayout layoutTwo;// 第二个布局
    @NonNull
    public final TextView cancelText;// 取消文本视图
    @NonNull
    public final TextView timeText;// 时间文本视图

    /**
     * Private; bind passes layoutThree before layoutTwo, matching this parameter order.
     */
    private PhoneServiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CommonLineLayout layoutOne,
                                      @NonNull CommonLineLayout layoutThree, @NonNull CommonLineLayout layoutTwo,
                                      @NonNull TextView cancelText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.cancelText = cancelText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 绑定视图的方法。
     * 该方法通过LayoutInflater将布局文件转换为视图对象，并可将其添加到提供的父容器（parent）中。
     * 最终返回一个PhoneServiceDialogBinding实例，该实例包含了电话服务对话框的所有相关视图对象的引用。
     *
     * @param inflater LayoutInflater实例，用于将布局文件转换为视图对象
     * @param parent 父容器，可以为null
     * @param attachToParent 是否将新建的视图添加到父容器中。如果为true，则新建视图将被添加到父容器中；否则不添加。
     * @return 返回一个PhoneServiceDialogBinding实例，该实例包含了新建视图的引用
     */
    @NonNull
    public static PhoneServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent, when given, only provides layout params because attachToRoot is false; attaching
        // is decided below.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_phone_service, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图
     * 通过给定的根视图，查找并绑定布局中的各个子视图，以便于在代码中直接使用这些视图。
     *
     * @param rootView 根视图，该视图应包含所有需要绑定的子视图
     * @return 返回一个包含所有绑定子视图的PhoneServiceDialogBinding实例
     * @throws NullPointerException 如果任何指定id的视图未找到，将抛出此异常
     */
    @NonNull
    public static PhoneServiceDialogBinding bind(@NonNull View rootView) {

        int id ;// 用于存储视图的id

        id = AppResources.IdRes.layout_one;// 尝试查找并获取布局中的视图
        CommonLineLayout layoutOne = ViewBindings.findChildViewById(rootView, id);

        if (layoutOne != null) {
            id = AppResources.IdRes.layout_three;// 尝试查找并获取下一个布局
            CommonLineLayout layoutThree = ViewBindings.findChildViewById(rootView, id);

            if (layoutThree != null) {
                id = AppResources.IdRes.layout_two;
                CommonLineLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);

                if (layoutTwo != null) {
                    id = AppResources.IdRes.tv_cancel;
                    TextView cancelText = ViewBindings.findChildViewById(rootView, id);

                    if (cancelText != null) {
                        id = AppResources.IdRes.tv_time;
                        TextView timeText = ViewBindings.findChildViewById(rootView, id);
                        if (timeText != null) {
                            // Reached only after all five lookups succeed; the cast requires a
                            // ConstraintLayout root.
                            return new PhoneServiceDialogBinding((ConstraintLayout) rootView, layoutOne, layoutThree, layoutTwo, cancelText, timeText);
                        }
                    }
                }
            }
        }
        // Example: if layout_one and layout_three exist but layout_two does not, id equals
        // AppResources.IdRes.layout_two at this point, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id); // 如果有任何视图未找到，则获取其名称
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
