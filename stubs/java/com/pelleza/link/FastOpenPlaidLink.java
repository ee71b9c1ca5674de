package com.pelleza.link;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.pelleza.link.result.LinkResult;
import com.pelleza.link.result.LinkSuccess;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): no Link
 * screen exists here, so the session ends at once as a success whose public token is made from the link
 * token ("public-" and the token), which the back end trades in like Plaid's sandbox tokens.
 */
public class FastOpenPlaidLink extends ActivityResultContract<PlaidHandler, LinkResult> {

    @Override
    public Intent createIntent(Context context, PlaidHandler input) {
        return new Intent();
    }

    @Override
    public SynchronousResult<LinkResult> getSynchronousResult(Context context, PlaidHandler input) {
        return new SynchronousResult<>(new LinkSuccess("public-" + input.configuration.getToken()));
    }

    @Override
    public LinkResult parseResult(int resultCode, Intent intent) {
        return new LinkSuccess(null);
    }
}
