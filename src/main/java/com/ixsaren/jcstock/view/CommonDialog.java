/*
 * Builds a skinned alert dialog, shows it at once, and offers chainable setters for a title, body
 * text or custom content, a warning line, OK and cancel buttons, a custom bottom view and an
 * agreement check row. The constructor sets up the window, shows the dialog, replaces its content
 * with the inflated layout, and only then looks up the child views through the window. Every
 * setter works on those cached views, so it can be called any time after construction. The
 * agreement checkbox starts selected, each tap flips it, and isAgreeChecked reads it. The button
 * row, each button and the divider line are made visible only when a button setter touches them.
 */
package com.ixsaren.jcstock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.develop.utils.DisplayUtils;
import com.zhy.changeskin.SkinManager;
import resources.OpenAccountDrawableHolder;

public class CommonDialog {

    AlertDialog dialog;
    Window window;

    TextView titleText;
    LinearLayout contentLayout;
    TextView contentText;
    TextView warnText;
    RelativeLayout buttonsLayout;
    TextView okButton;
    TextView cancelButton;
    View middleLine;
    LinearLayout bottomLayout;
    LinearLayout checkLayout;
    ImageView agreeCheck;
    TextView remindMessage;

    Context context;

    public CommonDialog(Context context) {
        this(context, false);
    }

    /**
     * When showAboveAll is true, the window type is changed before show(), because the type has to
     * be in place when the window is first added.
     */
    public CommonDialog(Context context, boolean showAboveAll) {
        this.context = context;
        dialog = new AlertDialog.Builder(context, OpenAccountDrawableHolder.StyleIds.dialog).create();
        window = dialog.getWindow();
        if (showAboveAll) {
            window.setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame behind it.
        window.setBackgroundDrawableResource(OpenAccountDrawableHolder.DrawableIds.transparency);
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first created. Content set any earlier would be replaced at that point.
        dialog.show();
        View view = View.inflate(context, OpenAccountDrawableHolder.LayoutIds.jcdialog, null);
        // The current skin is applied to the freshly inflated tree before it is attached, so
        // themed colours are correct from the first frame.
        SkinManager.getInstance().injectSkin(view);
        dialog.setContentView(view);

        // These lookups go through the window and only succeed because setContentView above has
        // already attached the layout.
        titleText = window.findViewById(OpenAccountDrawableHolder.ViewIds.tv_jcdialog_title);
        contentLayout = window.findViewById(OpenAccountDrawableHolder.ViewIds.fl_jcdialog_content);
        contentText = window.findViewById(OpenAccountDrawableHolder.ViewIds.tv_jcdialog_content);
        warnText = (TextView) window.findViewById(OpenAccountDrawableHolder.ViewIds.tv_jcdialog_warncontent);
        buttonsLayout = window.findViewById(OpenAccountDrawableHolder.ViewIds.rl_jcdialog_buttons);

        okButton = window.findViewById(OpenAccountDrawableHolder.ViewIds.tv_ok);
        cancelButton = window.findViewById(OpenAccountDrawableHolder.ViewIds.tv_cancel);
        middleLine = window.findViewById(OpenAccountDrawableHolder.ViewIds.middle_line);

        bottomLayout = window.findViewById(OpenAccountDrawableHolder.ViewIds.ll_bottom);
        checkLayout = window.findViewById(OpenAccountDrawableHolder.ViewIds.layout_check);
        //调整行距
        contentText.setLineSpacing(0f, 1.3f);

        DisplayMetrics dm = DisplayUtils.getDisplayMetrics2();
        // The maximum body height is two thirds of the screen width, multiplied before dividing to
        // keep integer precision. For example, a 1080 px wide screen gives 1080 * 2 / 3 = 720 px.
        int maxHeight = dm.widthPixels * 2 / 3;
        contentText.setMaxHeight(maxHeight);
        agreeCheck = window.findViewById(OpenAccountDrawableHolder.ViewIds.cb_agree);
        // The agreement starts as accepted, and each tap toggles the selected state. The row
        // itself stays as the layout defines it until setRemindMessage reveals checkLayout.
        agreeCheck.setSelected(true);
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });
        remindMessage = (TextView) window.findViewById(OpenAccountDrawableHolder.ViewIds.tv_remind_message);
        remindMessage.setLineSpacing(0f, 1.3f);
    }

    public void clearNotFocusable() {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets input fields placed in the dialog work with the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Shown from the constructor; show() brings it back after dismiss(). */
    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * This returns the container that setContentView fills, so callers can reach custom content
     * after setting it.
     */
    public View getContentLayout() {
        return contentLayout;
    }

    /**
     * The result is true unless the user has tapped the checkbox an odd number of times, and it is
     * true even if the check row was never shown.
     */
    public boolean isAgreeChecked() {
        return agreeCheck.isSelected();
    }

    /**
     * 底部自定义View
     */
    public CommonDialog setBottomView(View view){
        // Removing the old children first means repeated calls keep only the most recent view.
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.removeAllViews();
        bottomLayout.addView(view);
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        return this;
    }

    /**
     * The int goes to TextView.setTextSize(float), so the value is read as scaled pixels (sp).
     */
    public void setContentTextSize(int i) {
        contentText.setTextSize(i);
    }

    public CommonDialog setContentView(View view) {
        // Whatever the container held before is dropped, so only the given view remains.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        return this;
    }



    /**
     * Styled content (links, colours); clickable spans work because the link movement method is
     * set. gravity is a Gravity value, e.g. Gravity.CENTER (17); withScroll also lets long
     * content scroll.
     */
    public CommonDialog setContentSpan(CharSequence content, boolean withScroll, int gravity) {
        contentText.setText(content);
        contentText.setGravity(gravity);
        // This movement method and the one from setContentMovementMethod overwrite each other, so
        // the last call decides.
        contentText.setMovementMethod(withScroll ? ScrollingMovementMethod.getInstance()
                : android.text.method.LinkMovementMethod.getInstance());
        return this;
    }

    public CommonDialog setContentText(String content) {
        contentText.setText(content);
        return this;
    }

    public CommonDialog setContentMovementMethod(MovementMethod movementMethod) {
        contentText.setMovementMethod(movementMethod);
        return this;
    }

    /**
     * This reveals the button row, the cancel button and the divider between the buttons, then
     * attaches the listener. The OK button's visibility is not touched.
     */
    public CommonDialog setCancelButton(String text, View.OnClickListener onClickListener) {
        buttonsLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        middleLine.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * This only sets the listener. The button stays hidden unless setCancelButton or setCancelText
     * has made it visible.
     */
    public CommonDialog setCancelClickListener(View.OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Same visibility changes as setCancelButton, but any listener already set is kept.
     */
    public CommonDialog setCancelText(String cancelText) {
        buttonsLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(cancelText);
        middleLine.setVisibility(View.VISIBLE);
        return this;
    }

    public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        dialog.setOnKeyListener(keyListener);

    }

    public void setDismissListener(DialogInterface.OnDismissListener dialogDismissListener2) {
        // The listener runs however the dialog is dismissed, including through dismiss() and
        // close().
        dialog.setOnDismissListener(dialogDismissListener2);
    }

    /**
     * Unlike the cancel setters, this leaves the divider alone, so an OK-only dialog shows no
     * middle line.
     */
    public CommonDialog setOkButton(String okText, View.OnClickListener onClickListener) {
        buttonsLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(okText);
        okButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * This only attaches the listener. Visibility depends on setOkButton or setOkText.
     */
    public CommonDialog setOkClickListener(View.OnClickListener onClickListener) {
        okButton.setOnClickListener(onClickListener);
        return this;
    }

    public CommonDialog setOkText(String okText) {
        buttonsLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(okText);
        return this;
    }

    public CommonDialog setRemindMessage(SpannableString remindMessage) {
        checkLayout.setVisibility(View.VISIBLE);
        this.remindMessage.setText(remindMessage);
        // The link movement method makes clickable spans in the message respond to taps.
        this.remindMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public CommonDialog setRemindMessageWithGravity(SpannableString remindMessage, boolean showCheckIcon,int gravity) {
        checkLayout.setVisibility(View.VISIBLE);
        // A false flag hides the checkbox, but a true flag does not show it again after an earlier
        // hide. isAgreeChecked still reports its selected state either way.
        if(!showCheckIcon){
            agreeCheck.setVisibility(View.GONE);
        }
        this.remindMessage.setText(remindMessage);
        this.remindMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // The cast assumes the message's parent is a LinearLayout. Any other parent makes it throw
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.remindMessage.getLayoutParams();
        params.gravity = gravity;
        this.remindMessage.setLayoutParams(params);
        return this;
    }

    public CommonDialog setTitle(String title) {
        // Only null hides the title. An empty string still shows an empty title view.
        if (title == null) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        return this;
    }

    public void setWarnText(String warnText) {
        this.warnText.setText(warnText);
        this.warnText.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Switching the window width to WRAP_CONTENT lets the dialog shrink or grow to fit the
        // warning text instead of its previous width.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /** Closes the dialog; the name the IPO pages use for dismiss. */
    public void close() {
        dismiss();
    }
}
