package com.pelleza.link.result;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): how a Link
 * session ended (LinkSuccess or LinkExit).
 */
public abstract class LinkResult {
}
