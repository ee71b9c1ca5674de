/*
 * Declares a final class with no fields or methods, so it holds no values.
 */
package com.ixsaren.jcstock.transfer.newui;

public final class NewUiConstants {
}
