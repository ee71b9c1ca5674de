package com.pelleza.link.result;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): Link closed
 * without an account, with the error if one caused it.
 */
public class LinkExit extends LinkResult {
    private final LinkError error;

    public LinkExit(LinkError error) {
        this.error = error;
    }

    public LinkError getError() {
        return error;
    }
}
