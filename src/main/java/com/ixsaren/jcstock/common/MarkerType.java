package com.ixsaren.jcstock.common;

/**
 * Marks the beans and the web pages' script objects the app hands to a serializer or a web view.
 */
public interface MarkerType {
}
