/*
 * Declares a single no-argument callback that is fired to signal that something changed.
 */
package com.ixsaren.jcstock.common;

public interface Callback2 {

    void onChanged();
}
