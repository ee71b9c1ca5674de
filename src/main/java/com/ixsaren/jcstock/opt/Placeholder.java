/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixsaren.jcstock.opt;

public final class Placeholder {
}
