package com.pelleza.link;

import com.pelleza.link.configuration.LinkTokenConfiguration;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): one
 * prepared Link session.
 */
public class PlaidHandler {
    final LinkTokenConfiguration configuration;

    PlaidHandler(LinkTokenConfiguration configuration) {
        this.configuration = configuration;
    }
}
