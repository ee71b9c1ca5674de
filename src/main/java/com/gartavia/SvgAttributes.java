/*
 * Final class with no declared fields or methods, so it holds no state.
 */
package com.gartavia;

public final class SvgAttributes {
}
