package com.ixsaren.jcstock.common;

/**
 * The two buttons of a prompt dialog: confirm and cancel.
 */
public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
