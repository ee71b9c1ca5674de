package com.pelleza.link;

import android.app.Application;

import com.pelleza.link.configuration.LinkTokenConfiguration;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): prepares
 * a Link session for a link token.
 */
public final class Plaid {
    private Plaid() {
    }

    public static PlaidHandler create(Application application, LinkTokenConfiguration configuration) {
        return new PlaidHandler(configuration);
    }
}
