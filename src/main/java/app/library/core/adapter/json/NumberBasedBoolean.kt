package app.library.core.adapter.json

import com.squareup.moshi.JsonQualifier

/**
 * Marks a boolean that the JSON holds as the number 0 (false) or 1 (true).
 *
 * @see NumberBasedBooleanAdapterFactory
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class NumberBasedBoolean
