/*
 * Shows a modal prompt with two buttons and reports the user's choice through an ActionCallback.
 * Each PromptDialog holds at most one AlertDialog and one listener at a time. show2 closes any
 * earlier dialog and replaces the listener, and the earlier listener is not called. Each button
 * clears the listener before calling it, so a callback fires at most once per show. dismiss2
 * treats a listener that is still waiting as a cancel.
 */
package com.ixsaren.jcstock.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

public class PromptDialog {

    private Context context;
    private AlertDialog dialog;
    private ActionCallback listener;

    private PromptDialog(Context context) {
        this.context = context;
    }

    public static PromptDialog create2(Context context) {
        return new PromptDialog(context);
    }


    public void dismiss2() {
        Dialog current = dialog;
        if (current != null) {
            current.dismiss();
            dialog = null;
        }
        // The listener is still set only if no button was pressed, so dismiss2 reports that case
        // as a cancel.
        if (this.listener != null) {
            listener.onCancel();
            this.listener = null;
        }
    }


    public void show2(String title, String text, String positiveString, String negativeString, ActionCallback listener) {
        if (context == null) {
            return;
        }

        this.listener = listener;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The window attributes and the inflated layout are applied only after show(), on the
        // window the shown dialog created, and the layout replaces that window's content.
        dialog = new AlertDialog.Builder(context, AppResources.StyleRes.dialog).create();

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.alpha = 1f;
        params.dimAmount = 0.4f;
        dialog.getWindow().setAttributes(params);

        // Back and outside touches do not close the dialog, so only a button or dismiss2 closes
        // it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();


        View view = View.inflate(context, AppResources.LayoutRes.dialog_prompt, null);
        window.setContentView(view);
        // The skin is applied to the new view before the texts are set.
        SkinManager.getInstance().injectSkin(view);
        TextView titleTextView = window.findViewById(AppResources.IdRes.dialog_title_tv);
        View titleContainer = window.findViewById(AppResources.IdRes.ll_dialog_title);

        // Only a null title hides the title row; an empty string keeps the row shown.
        if (titleContainer != null && title == null) {
            titleContainer.setVisibility(View.GONE);
        }

        TextView contentTextView = window.findViewById(AppResources.IdRes.dialog_content_tv);
        Button ok_btn = window.findViewById(AppResources.IdRes.ok_btn);
        Button cancel_btn = window.findViewById(AppResources.IdRes.cancel_btn);
        if (ok_btn != null) {
            ok_btn.setText(positiveString);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is taken and cleared before the callback, so a later dismiss2
                    // will not also call onCancel.
                    dialog.dismiss();
                    ActionCallback answered = PromptDialog.this.listener;
                    PromptDialog.this.listener = null;
                    if (answered != null) {
                        answered.onConfirm();
                    }
                }
            });
        }
        if (cancel_btn != null) {
            cancel_btn.setText(negativeString);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActionCallback answered = PromptDialog.this.listener;
                    PromptDialog.this.listener = null;
                    if (answered != null) {
                        answered.onCancel();
                    }
                }
            });
        }

        if (contentTextView != null) {
            contentTextView.setText(text);
        }

        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }
}
