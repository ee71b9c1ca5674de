/*
 * Wraps the device-binding screen layout and resolves its seven named child views into final
 * fields, so callers can use them without repeated lookups. Both inflate overloads end in bind.
 * bind searches the root for each ID in a fixed order and builds an instance only when every child
 * is found; otherwise it throws, naming the first absent ID. The root must be a LinearLayout, and
 * an instance holds nothing beyond the references captured when it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * activity_binding_device 布局的视图绑定类。
 */
public final class ActivityBindingDeviceBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot returns it so a
     * caller can install the whole layout, for example as an activity's content view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button btFinish;
    @NonNull
    public final Button btGetVerifycode;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etVerifycode;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvDescribe;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private ActivityBindingDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull ScrollView scrollView,
            @NonNull Button btFinish,
            @NonNull Button btGetVerifycode,
            @NonNull EditText etUsername,
            @NonNull EditText etVerifycode,
            @NonNull LinearLayout llContent,
            @NonNull TextView tvDescribe
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btFinish = btFinish;
        this.btGetVerifycode = btGetVerifycode;
        this.etUsername = etUsername;
        this.etVerifycode = etVerifycode;
        this.llContent = llContent;
        this.tvDescribe = tvDescribe;
    }

    /**
     * 绑定布局视图
     *
     * @param rootView 根视图
     * @return 构造的 Binding 实例
     */
    @NonNull
    public static ActivityBindingDeviceBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it still holds the failing ID when a lookup
        // returns null, and the error path after the nested checks reads it. For example, if
        // et_username is absent, ScrollView and both buttons are found, the fourth check fails,
        // and the exception names et_username.
        int id = AppResources.IdRes.ScrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = AppResources.IdRes.bt_finish;
            Button btFinish = ViewBindings.findChildViewById(rootView, id);
            if (btFinish != null) {
                id = AppResources.IdRes.bt_get_verifycode;
                Button btGetVerifycode = ViewBindings.findChildViewById(rootView, id);
                if (btGetVerifycode != null) {
                    id = AppResources.IdRes.et_username;
                    EditText etUsername = ViewBindings.findChildViewById(rootView, id);
                    if (etUsername != null) {
                        id = AppResources.IdRes.et_verifycode;
                        EditText etVerifycode = ViewBindings.findChildViewById(rootView, id);
                        if (etVerifycode != null) {
                            id = AppResources.IdRes.ll_content;
                            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
                            if (llContent != null) {
                                id = AppResources.IdRes.tv_describe;
                                TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
                                // Reaching this point means all seven lookups succeeded; the cast
                                // of the root below throws ClassCastException if the layout's top
                                // element is not a LinearLayout.
                                if (tvDescribe != null) {
                                    // 所有视图都存在，构造绑定类
                                    return new ActivityBindingDeviceBinding(
                                            (LinearLayout) rootView, scrollView, btFinish, 
                                            btGetVerifycode, etUsername, etVerifycode,
                                            llContent, tvDescribe);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 缺失的视图
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a lookup returned null; the resource name of the failing id is
        // appended to the message so the absent view can be identified from the error text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * 以指定的布局填充器创建绑定类
     *
     * @param inflater         布局填充器
     * @param parent           父容器
     * @param attachToParent   添加到父容器标识
     * @return 构造的 Binding 实例
     */
    @NonNull
    public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent still shapes the root's
        // layout params, and attaching is left to addView below.
        View root = inflater.inflate(AppResources.LayoutRes.activity_binding_device, parent, false);
        if (attachToParent) {
            // parent is declared nullable, yet calling with attachToParent true and a null parent
            // throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
