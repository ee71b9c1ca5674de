package com.ixsaren.jcstock.view;

import android.content.Context;
import android.view.View;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;

/**
 * A notice with one button: the text in full and an "I know" button. The button runs the given
 * listener (with no view), or just closes the notice when there is none.
 */
public class TipDialog {
    private final ConfirmDialog confirmDialog;

    public TipDialog(Context context, String tip, View.OnClickListener listener) {
        confirmDialog = new ConfirmDialog.Builder(context)
                .withTitle(context.getString(AppResources.StringRes.str_tips))
                .withContent(tip == null ? "" : tip)
                .withCancelVisible(false)
                .withConfirmListener(dialog -> {
                    if (listener != null) {
                        listener.onClick(null);
                    } else {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    public void show() {
        confirmDialog.show();
    }

    public boolean isShowing() {
        return confirmDialog.isShowing();
    }

    public void dismissDialog() {
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
