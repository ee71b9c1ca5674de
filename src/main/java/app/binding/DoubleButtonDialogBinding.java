/*
 * Binds the eleven child views of the dialog_double_button layout under a RelativeLayout root.
 * inflate turns the layout into a view and passes it to bind. bind checks each id in a fixed order
 * and constructs the binding only after every lookup has returned a view. The first missing id
 * ends the chain and is reported in a NullPointerException, so a returned binding never has null
 * fields. All fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 该类实现了视图绑定接口，用于绑定双按钮对话框的布局。
 * 它提供了对对话框中各个视图组件的访问方法，并简化了视图的初始化过程。
 */
public final class DoubleButtonDialogBinding implements ViewBinding {

    /**
     * Root of the dialog layout; bind casts the given view to RelativeLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CheckBox agreeCheckBox;//同意复选框
    @NonNull
    public final ConstraintLayout contentLayout;//内容区域的约束布局
    @NonNull
    public final ImageView closeImage;//关闭图标
    @NonNull
    public final LinearLayout checkLayout;//复选框布局
    @NonNull
    public final TextView bottomText;//底部按钮文本
    @NonNull
    public final TextView bottomTipsText;//底部提示文本
    /**
     * Typed as AppCompatTextView, so the view found under tv_content must be of that type, or the
     * typed assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView contentText;//内容文本
    @NonNull
    public final TextView tipText;//提示文本
    @NonNull
    public final TextView titleText;//标题文本
    @NonNull
    public final TextView topText;//顶部按钮文本
    @NonNull
    public final TextView viceContentText;//副内容文本

    /**
     * Private: only bind calls it, and only once all eleven views are found.
     */
    private DoubleButtonDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreeCheckBox,
                                      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeImage,
                                      @NonNull LinearLayout checkLayout, @NonNull TextView bottomText,
                                      @NonNull TextView bottomTipsText, @NonNull AppCompatTextView contentText,
                                      @NonNull TextView tipText, @NonNull TextView titleText,
                                      @NonNull TextView topText, @NonNull TextView viceContentText) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.checkLayout = checkLayout;
        this.bottomText = bottomText;
        this.bottomTipsText = bottomTipsText;
        this.contentText = contentText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.topText = topText;
        this.viceContentText = viceContentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 创建并返回对双按钮对话框布局的绑定实例
     * 该方法使用提供的LayoutInflater来膨胀布局，并将其绑定到一个DoubleButtonDialogBinding对象中。
     * 如果缺少必需的视图则会抛出NullPointerException
     *
     * @param inflater 用于膨胀布局的LayoutInflater对象
     * @return 返回一个包含双按钮对话框视图绑定的DoubleButtonDialogBinding实例
     */
    @NonNull
    public static DoubleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 绑定视图的方法。用于将布局文件中的视图与Java代码中的对象进行关联。
     *
     * @param inflater 布局解析器，用于将布局文件解析为视图对象。
     * @param parent 父ViewGroup，新创建的视图将被添加到这个容器中。
     * @param attachToParent 是否将新创建的视图添加到父容器中。
     * @return 返回一个DoubleButtonDialogBinding对象，包含了布局中所有的视图对象。如果布局文件中的视图id与代码中的id不匹配，则抛出异常。
     */@NonNull
     public static DoubleButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToRoot false keeps the view detached even when parent is given;
        // parent then only shapes the layout params.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_double_button, parent, false);
        // attachToParent true with a null parent throws, because addView is invoked on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleButtonDialogBinding bind(@NonNull View rootView) {

        // Keeps the id last tried; on failure it identifies the missing view.
        int id;

        id = AppResources.IdRes.cb_agree;
        // Each lookup returns null when no view carries the id. Each success opens the next nested
        // check, so this order decides which missing view is reported first.
        CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (agreeCheckBox != null) {
            id = AppResources.IdRes.constraint_layout_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

            if (contentLayout != null) {
                id = AppResources.IdRes.iv_close;
                ImageView closeImage = ViewBindings.findChildViewById(rootView, id);

                if (closeImage != null) {
                    id = AppResources.IdRes.layout_check;
                    LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);

                    if (checkLayout != null) {
                        id = AppResources.IdRes.tv_bottom;
                        TextView bottomText = ViewBindings.findChildViewById(rootView, id);

                        if (bottomText != null) {
                            id = AppResources.IdRes.tv_bottom_tips;
                            TextView bottomTipsText = ViewBindings.findChildViewById(rootView, id);

                            if (bottomTipsText != null) {
                                id = AppResources.IdRes.tv_content;
                                AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);

                                if (contentText != null) {
                                    id = AppResources.IdRes.tv_tip;
                                    TextView tipText = ViewBindings.findChildViewById(rootView, id);

                                    if (tipText != null) {
                                        id = AppResources.IdRes.tv_title;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);

                                        if (titleText != null) {
                                            id = AppResources.IdRes.tv_top;
                                            TextView topText = ViewBindings.findChildViewById(rootView, id);

                                            if (topText != null) {
                                                id = AppResources.IdRes.tv_vice_content;
                                                TextView viceContentText = ViewBindings.findChildViewById(rootView, id);

                                                if (viceContentText != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the cast requires a RelativeLayout root.
                                                    return new DoubleButtonDialogBinding((RelativeLayout) rootView, agreeCheckBox,
                                                            contentLayout, closeImage, checkLayout, bottomText, bottomTipsText,
                                                            contentText, tipText, titleText, topText, viceContentText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with cb_agree present but constraint_layout_content absent, id is still
        // AppResources.IdRes.constraint_layout_content, and getResourceName gives its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps a dialog binding with null fields from reaching callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
