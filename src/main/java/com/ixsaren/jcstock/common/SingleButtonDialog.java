/*
 * Shows a non-cancelable alert with a title, a message and one button. create() wraps a Context,
 * and each show() builds a fresh AlertDialog and fills the dialog_single layout. The button
 * dismisses its dialog, then calls the stored callback's onChanged. dismiss() closes and forgets
 * the most recent dialog.
 */
package com.ixsaren.jcstock.common;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

public class SingleButtonDialog {


    private AlertDialog dialog;
    private Context context;
    private DialogCallback callback;

    private SingleButtonDialog(Context context) {
        this.context = context;
    }

    public static SingleButtonDialog create(Context context) {
        return new SingleButtonDialog(context);
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(String titleText, String contentText, String buttonText, DialogCallback callback) {
        // A null context makes show() do nothing, and no callback is stored.
        if (this.context == null) {
            return;
        }
        this.callback = callback;
        this.dialog = new AlertDialog.Builder(context, R.style.dialog).create();

        // show() must come first: AlertDialog installs its own content on first show, which would
        // replace any layout set earlier.
        this.dialog.show();

        WindowManager.LayoutParams winParam = this.dialog.getWindow().getAttributes();
        winParam.alpha = 1.0f; // 透明度
        winParam.dimAmount = 0.4f;// 黑暗度
        this.dialog.getWindow().setAttributes(winParam);
        this.dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_single);
        TextView title = dialogWindow.findViewById(R.id.dialog_title_tv);
        TextView content = dialogWindow.findViewById(R.id.dialog_content_tv);
        Button okBtn = dialogWindow.findViewById(R.id.ok_btn);
        // Each button dismisses the dialog it was built with, but it reads the callback field at
        // click time, so a later show() replaces the callback for it too.
        final AlertDialog shownDialog = this.dialog;
        if (okBtn != null) {
            okBtn.setText(buttonText);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownDialog.dismiss();
                    if (SingleButtonDialog.this.callback != null) {
                        SingleButtonDialog.this.callback.onChanged();
                    }
                }
            });
        }

        // An empty title hides the whole ll_title row; the title text is still set below.
        if (TextUtils.isEmpty(titleText)) {
            View view = dialogWindow.findViewById(R.id.ll_title);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        if (content != null) {
            content.setText(contentText);
        }
        if (title != null) {
            title.setText(titleText);
        }
    }
}
