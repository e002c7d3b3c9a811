package me.raldavel.library.internal.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Marks a [Set] of strings that the JSON holds as one string, the values split by a space.
 *
 * @property valuesToKeep Values that hold the delimiter themselves and stay whole.
 * @see DelimitedStringSetAdapterFactory
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class DelimitedStringSet(val valuesToKeep: Array<String> = [])
