package com.ixsaren.jcstock.common.middleware;

/**
 * 空占位符
 *
 */
public final class EmptyMarker {
}
