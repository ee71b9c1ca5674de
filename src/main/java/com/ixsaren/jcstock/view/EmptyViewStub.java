/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.ixsaren.jcstock.view;

public final class EmptyViewStub {}
