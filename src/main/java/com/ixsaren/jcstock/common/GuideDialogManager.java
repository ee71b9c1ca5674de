package com.ixsaren.jcstock.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import app.binding.DialogUserGuideFingerprintBinding;
import app.binding.DialogUserGuideImageBinding;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.ui.fingerprint.FingerprintSettingActivity;

/**
 * The one-time guides of the trade pages: the fast-trade picture guide and the offer to unlock
 * trading with a fingerprint.
 */
public class GuideDialogManager {

    private final Context context;

    private GuideDialogManager(Context context) {
        this.context = context;
    }

    public static GuideDialogManager from(Context context) {
        return new GuideDialogManager(context);
    }

    public static GuideDialogManager create3(Context context) {
        return from(context);
    }

    public static GuideDialogManager getInstance(Context context) {
        return from(context);
    }

    /** A full-screen picture of the fast-trade panel; a tap closes it. */
    public void showFastTradeGuide() {
        Dialog dialog = new Dialog(context, R.style.dialog);
        DialogUserGuideImageBinding binding = DialogUserGuideImageBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /** Offers the fingerprint setting: "go to settings" opens it, "I know" closes the offer. */
    public void showFingerprintGuide() {
        Dialog dialog = new Dialog(context, R.style.dialog);
        DialogUserGuideFingerprintBinding binding = DialogUserGuideFingerprintBinding.inflate(LayoutInflater.from(context));
        binding.tvGosetting.setOnClickListener(v -> {
            dialog.dismiss();
            context.startActivity(new Intent(context, FingerprintSettingActivity.class));
        });
        binding.tvKnow.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
