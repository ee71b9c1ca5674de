/*
 * Declares a final class with no fields or methods.
 */
package com.ixsaren.jcstock.transfer;

public final class TransferConstants {
}
