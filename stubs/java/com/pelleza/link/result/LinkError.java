package com.pelleza.link.result;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): why Link
 * failed, in words for the user.
 */
public class LinkError {
    private final String displayMessage;

    public LinkError(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
