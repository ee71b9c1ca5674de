/*
 * Relays captcha dialog events to HkWithdrawFragment. A retry request closes the captcha, opens
 * phone verification with request code 2 and closes the confirm dialog; a verify result does
 * nothing.
 */
package com.ixsaren.jcstock.deposit.withdraw;

import android.content.Intent;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.deposit.depositnew.CheckVerificationCodeActivity;
import com.ixsaren.jcstock.module.dialog.CaptchaDialog;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;

class PhoneVerifyListener implements CaptchaDialog.CaptchaDialogListener {

    private final ConfirmDialog dialog;
    private final HkWithdrawFragment fragment;

    PhoneVerifyListener(HkWithdrawFragment fragment, ConfirmDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onVerifyResult() {

    }

    @Override
    public void onRetryRequested() {
        // Uses the fragment's package-private verifyDialog and activity, which
        // showPhoneVerifyDialog sets beforehand.
        fragment.verifyDialog.dismiss();
        Intent intent = new Intent(fragment.activity, CheckVerificationCodeActivity.class);
        intent.putExtra("INTENT_KEY_STEP", "Check_Phone");
        intent.putExtra("title", ResourceUtils.getString2(R.string.str_withdraw_check));
        fragment.startActivityForResult(intent, 2);
        dialog.dismiss();
    }
}
