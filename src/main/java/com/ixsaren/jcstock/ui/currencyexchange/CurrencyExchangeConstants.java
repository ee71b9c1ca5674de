/*
 * Final holder class for currency exchange constants; it declares no members.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

public final class CurrencyExchangeConstants {
}
