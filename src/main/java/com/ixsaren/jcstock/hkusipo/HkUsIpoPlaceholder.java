/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ixsaren.jcstock.hkusipo;

public class HkUsIpoPlaceholder {
}
