/*
 * Declares an empty, final utility class with no members.
 */
package com.ixsaren.jcstock.ui.trade;

public final class TradeUtils {
}
