/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixsaren.jcstock.view.loading;

public final class LoadingViewUtils {
}
