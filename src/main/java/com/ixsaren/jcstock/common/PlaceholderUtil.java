/*
 * Final class with no members, so it offers nothing to call.
 */
package com.ixsaren.jcstock.common;

public final class PlaceholderUtil {}
