/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.ixsaren.jcstock.common;

public final class EmptyCommonHolder {
}
