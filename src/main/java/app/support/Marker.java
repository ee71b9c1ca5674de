/*
 * Empty annotation type with no elements, itself annotated with KeepApi.
 */
package app.support;

import app.annotations.KeepApi;

@KeepApi
public @interface Marker {
}
