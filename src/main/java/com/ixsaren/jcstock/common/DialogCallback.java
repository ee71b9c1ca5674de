package com.ixsaren.jcstock.common;

/**
 * Told when the single button of a dialog was pressed.
 */
public interface DialogCallback {
    void onChanged();
}
