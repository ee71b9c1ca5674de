package com.pelleza.link.result;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): a linked
 * account, as the public token the back end exchanges.
 */
public class LinkSuccess extends LinkResult {
    private final String publicToken;

    public LinkSuccess(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getPublicToken() {
        return publicToken;
    }
}
