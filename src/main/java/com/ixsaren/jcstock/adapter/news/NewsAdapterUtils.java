/*
 * Declares an empty final class that has no members.
 */
package com.ixsaren.jcstock.adapter.news;

public final class NewsAdapterUtils {
}
