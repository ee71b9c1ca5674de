/*
 * A themed loading dialog whose message may be set before or after creation. setMessage stores the
 * text, and applyMessage pushes it to the view only once onCreate has found it. The
 * OnDialogControl methods forward to show, showLoading and hideLoading.
 */
package com.ixsaren.jcstock.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

import listener.OnDialogControl;

/**
 * The loading dialog: a progress spinner with an optional message under it.
 */
public class LoadingDialog extends Dialog implements OnDialogControl {

    private String message;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.alert_content_tv);
        // Applies any message stored before the dialog was first shown.
        applyMessage();
    }

    /** An empty message hides the text line. */
    public void setMessage(String message) {
        this.message = message;
        applyMessage();
    }

    private void applyMessage() {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void showLoading(String message) {
        setMessage(message);
        show();
    }

    public void hideLoading() {
        // Dismisses only while showing, so a second hide call does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void showDefaultLoadDialog() {
        // Keeps whatever message was last set rather than clearing it.
        show();
    }

    @Override
    public void showLoadDialog(String tip) {
        showLoading(tip);
    }

    @Override
    public void dismissLoadDialog() {
        hideLoading();
    }
}
