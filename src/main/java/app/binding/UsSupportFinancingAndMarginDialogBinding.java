/*
 * Wraps the dialog_us_support_financing_and_margin layout and exposes only its LinearLayout root.
 * bind does no child lookups, so any non-null view whose type is LinearLayout binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;

/**
 * 美国支持融资与保证金对话框的绑定类
 * 该类提供对对话框布局的访问，简化了视图的初始化过程。
 */
public final class UsSupportFinancingAndMarginDialogBinding implements ViewBinding {

    /**
     * Only field; no child views are looked up or kept.
     */
    @NonNull
    private final LinearLayout rootView;


    private UsSupportFinancingAndMarginDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsSupportFinancingAndMarginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 将布局XML文件膨胀为视图对象，然后将其绑定到一个实例中
     * 该方法使用提供的LayoutInflater来膨胀指定的布局XML文件，然后将其绑定到一个绑定实例中。
     *
     * @param inflater 用于膨胀布局XML文件的LayoutInflater实例。
     * @param parent 视图将被添加到的父ViewGroup，可以为null。
     * @param attachToParent 是否将膨胀完成的视图添加到父ViewGroup中
     * @return 返回一个包含膨胀后的视图的绑定实例
     */
    @NonNull
    public static UsSupportFinancingAndMarginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // attachToRoot is false, so parent only affects layout params.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_us_support_financing_and_margin, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图的方法。此方法通过检查传入的视图参数是否为null来绑定视图，如果为null，则抛出异常。
     *
     * @param rootView 待绑定的根视图
     * @return 返回绑定后的UsSupportFinancingAndMarginDialogBinding实例
     */
    @NonNull
    public static UsSupportFinancingAndMarginDialogBinding bind(@NonNull View rootView) {
        // Run-time check despite @NonNull, since the annotation does not stop a null from
        // arriving; a null rootView fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new UsSupportFinancingAndMarginDialogBinding((LinearLayout) rootView);
    }
}
