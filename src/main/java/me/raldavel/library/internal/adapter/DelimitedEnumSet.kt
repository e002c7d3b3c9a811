package me.raldavel.library.internal.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Marks a [Set] of enum values that the JSON holds as one string of their wire names, split by the
 * [delimiter].
 *
 * @see DelimitedEnumSetAdapterFactory
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class DelimitedEnumSet(val delimiter: String = " ")
