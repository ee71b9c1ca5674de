package com.ixsaren.jcstock.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ixsaren.jcstock.deposit.us.InOutUSActivity;

/**
 * Dialogs the base pages show on replies: the forced-upgrade notice and plain tips.
 */
public class DialogHelper {

    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The server asks for a newer version: "go update" opens the app's page in the store.
     */
    public void showUpgradeDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogHelper2.createUpdateTipsDialog(activity, message, dialog -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store on the device: the notice stays dismissed.
            }
        });
    }

    /**
     * A tip with one button; the callback runs when it is confirmed.
     */
    public void showTipsDialog(Activity activity, String message, final InOutUSActivity.ActionCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogHelper2.showAlertWithCallback(activity, message, dialog -> {
            if (callback != null) {
                callback.onAction();
            }
        });
    }
}
