/*
 * Shows a skinned dialog at once, with a close icon, a main text, an optional three-row status
 * block, a warning line and OK and cancel buttons. The constructor sets up the window, shows the
 * dialog, replaces its content with the inflated layout, looks up every child view, and applies
 * the skin last. By default the close icon dismisses the dialog, and setCloseClickListener can
 * replace that. setSupplementaryMaterials turns the first three list entries into status rows,
 * each with a tag icon and coloured text.
 */
package com.ixsaren.jcstock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.deposit.bean.SupplementaryMaterial;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class SupplementDialog {

    AlertDialog dialog;
    Window window;

    TextView titleText;
    TextView content1Text;
    LinearLayout content2Layout;
    TextView line1Tag;
    TextView line2Tag;
    TextView line3Tag;
    TextView line1Value;
    TextView line2Value;
    TextView line3Value;
    TextView warnText;
    TextView okButton;
    View middleLine;
    TextView cancelButton;

    ImageView closeIcon;
    Context context;

    public SupplementDialog(Context context) {
        this(context, false);
    }

    public SupplementDialog(Context context, boolean showAboveAll) {
        this.context = context;
        dialog = new AlertDialog.Builder(context, AppResources.StyleRes.dialog).create();
        window = dialog.getWindow();
        if (showAboveAll) {
            // The window type is set before show(), because the type has to be in place when the
            // window is first added.
            window.setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        window.setBackgroundDrawableResource(AppResources.ColorRes.transparency);
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first created. Content set earlier would be replaced at that point.
        dialog.show();
        View view = View.inflate(context, AppResources.LayoutRes.jcdialog_us, null);
        dialog.setContentView(view);

        closeIcon = window.findViewById(AppResources.IdRes.iv_close);
        titleText = window.findViewById(AppResources.IdRes.tv_title);
        content1Text = window.findViewById(AppResources.IdRes.tv_content1);
        //调整行距
        content1Text.setLineSpacing(0f, 1.3f);

        content2Layout = window.findViewById(AppResources.IdRes.layout_content2);
        line1Tag = window.findViewById(AppResources.IdRes.tv_content2_line1_tag);
        line2Tag = window.findViewById(AppResources.IdRes.tv_content2_line2_tag);
        line3Tag = window.findViewById(AppResources.IdRes.tv_content2_line3_tag);
        line1Value = window.findViewById(AppResources.IdRes.tv_content2_line1_value);
        line2Value = window.findViewById(AppResources.IdRes.tv_content2_line2_value);
        line3Value = window.findViewById(AppResources.IdRes.tv_content2_line3_value);

        warnText = (TextView) window.findViewById(AppResources.IdRes.tv_warncontent);

        okButton = window.findViewById(AppResources.IdRes.tv_ok);
        middleLine = window.findViewById(AppResources.IdRes.middle_line);
        cancelButton = window.findViewById(AppResources.IdRes.tv_cancel);

        // This default dismiss-on-close is replaced, not extended, by setCloseClickListener. A
        // custom listener has to dismiss the dialog itself if that is still wanted.
        closeIcon.setOnClickListener(view1 -> onCloseClicked(view1));

        // The skin is applied after the layout is attached and its views are looked up, so it
        // covers the whole inflated tree.
        SkinManager.getInstance().injectSkin(view);
    }

    private void onCloseClicked(View view) {
        dialog.dismiss();
    }

    public void clearNotFocusable() {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public SupplementDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public SupplementDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        return this;
    }

    /**
     * A CharSequence keeps spans such as colours or links. Plain String arguments resolve to the
     * String overload below, which sets the same view.
     */
    public SupplementDialog setContentText(CharSequence content) {
        content1Text.setText(content);
        return this;
    }

    public SupplementDialog setContentText(String content) {
        content1Text.setText(content);
        return this;
    }

    public void setSupplementaryMaterials(List<SupplementaryMaterial> supplementaryMaterialList) {
        // Lists that are null or shorter than three leave the block untouched. This is the only
        // place it becomes visible, and entries after the third are ignored.
        if (supplementaryMaterialList != null && supplementaryMaterialList.size() >= 3) {
            content2Layout.setVisibility(View.VISIBLE);
            // For each row, type 1 gives a green success tag and success-coloured text, and type
            // -1 gives a failure icon and button-coloured text. Any other type keeps the layout's
            // tag and colour but still sets the text. For example, types [1, -1, 0] give row 1
            // success, row 2 failure, and row 3 plain text only.
            if (supplementaryMaterialList.get(0).type == 1) {
                // The tag text is cleared so that only the background drawable marks the row's
                // state.
                line1Tag.setText("");
                line1Tag.setBackgroundResource(AppResources.DrawableRes.success_bg_green);
                line1Value.setTextColor(this.context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_success));
            } else if (supplementaryMaterialList.get(0).type == -1) {
                line1Tag.setText("");
                line1Tag.setBackgroundResource(AppResources.DrawableRes.icon_submit_fail);
                line1Value.setTextColor(this.context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_btn));
            }
            line1Value.setText(supplementaryMaterialList.get(0).content);

            if (supplementaryMaterialList.get(1).type == 1) {
                line2Tag.setText("");
                line2Tag.setBackgroundResource(AppResources.DrawableRes.success_bg_green);
                line2Value.setTextColor(this.context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_success));
            } else if (supplementaryMaterialList.get(1).type == -1) {
                line2Tag.setText("");
                line2Tag.setBackgroundResource(AppResources.DrawableRes.icon_submit_fail);
                line2Value.setTextColor(this.context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_btn));
            }
            line2Value.setText(supplementaryMaterialList.get(1).content);

            if (supplementaryMaterialList.get(2).type == 1) {
                line3Tag.setText("");
                line3Tag.setBackgroundResource(AppResources.DrawableRes.success_bg_green);
                line3Value.setTextColor(this.context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_success));
            } else if (supplementaryMaterialList.get(2).type == -1) {
                line3Tag.setText("");
                line3Tag.setBackgroundResource(AppResources.DrawableRes.icon_submit_fail);
                line3Value.setTextColor(this.context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_btn));
            }
            line3Value.setText(supplementaryMaterialList.get(2).content);
        }
    }

    public SupplementDialog setContentMovementMethod(MovementMethod movementMethod) {
        content1Text.setMovementMethod(movementMethod);
        return this;
    }

    /**
     * This shows the cancel button and the divider and attaches the listener. Unlike CommonDialog,
     * there is no separate button row to reveal.
     */
    public SupplementDialog setCancelButton(String text, View.OnClickListener onClickListener) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        middleLine.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * This only attaches the listener. Visibility depends on setCancelButton or setCancelText.
     */
    public SupplementDialog setCancelClickListener(View.OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
        return this;
    }

    public SupplementDialog setCancelText(String cancelText) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(cancelText);
        middleLine.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The given listener replaces the default that dismisses the dialog.
     */
    public void setCloseClickListener(View.OnClickListener onClickListener) {
        closeIcon.setOnClickListener(onClickListener);
    }

    public void setDismissListener(DialogInterface.OnDismissListener dialogDismissListener2) {
        dialog.setOnDismissListener(dialogDismissListener2);
    }

    /**
     * This never touches the divider, so it shows only when a cancel setter is used.
     */
    public SupplementDialog setOkButton(String okText, View.OnClickListener onClickListener) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(okText);
        okButton.setOnClickListener(onClickListener);
        return this;
    }

    public SupplementDialog setTitle(String title) {
        // The title is hidden whenever StringUtils.isEmpty reports the value as empty. Otherwise
        // it is shown with the text.
        if (StringUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        return this;
    }

    /**
     * The CharSequence overload keeps spans. Both overloads only ever make the warning visible and
     * never hide it again.
     */
    public void setWarnText(CharSequence warnText) {
        this.warnText.setText(warnText);
        this.warnText.setVisibility(View.VISIBLE);
    }

    public void setWarnText(String warnText) {
        this.warnText.setText(warnText);
        this.warnText.setVisibility(View.VISIBLE);
    }
}
