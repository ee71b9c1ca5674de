/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixsaren.jcstock.trade.pages;

public final class TradeEmptyHolder {
}
