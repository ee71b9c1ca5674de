/*
 * Holds the two action strings for single and multiple image picking.
 */
package com.ixsaren.gallery;

public class IntentActions {
    public static final String PICK_ACTION = "luminous.ACTION_PICK";
    public static final String MULTIPLE_PICK_ACTION = "luminous.ACTION_MULTIPLE_PICK";
}
