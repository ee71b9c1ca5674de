/*
 * Declares a final class with no fields or methods.
 */
package com.ixsaren.jcstock;

public final class EmptyHolder22 {

}
