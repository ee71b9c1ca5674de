/*
 * Marker annotation, repeatable on classes and properties, kept in source only.
 */
package app.annotation

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker
