/*
 * Moshi asks this factory about each requested type and annotation set; it answers only for a
 * boolean carrying exactly this qualifier, and returns null otherwise so Moshi tries other
 * factories.
 */
package app.library.core.adapter.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Serves booleans marked with [NumberBasedBoolean]: 0 reads as false and 1 as true, any other
 * number fails. Writing gives the number back. A JSON null reads as null.
 */
class NumberBasedBooleanAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Null means the qualifier is absent; leftover annotations mean a combination this factory
        // does not serve.
        val otherAnnotations = Types.nextAnnotations(annotations, NumberBasedBoolean::class.java)
        if (otherAnnotations == null || otherAnnotations.isNotEmpty()) return null
        // Both the primitive and the boxed type match, so nullable and non-null properties are
        // served.
        if (type != Boolean::class.javaPrimitiveType && type != Boolean::class.javaObjectType) return null

        // nullSafe handles JSON null on both read and write, so the adapter below never sees it.
        return NumberBasedBooleanAdapter().nullSafe()
    }

    private class NumberBasedBooleanAdapter : JsonAdapter<Boolean>() {

        override fun fromJson(reader: JsonReader): Boolean {
            // nextInt throws on a value it cannot read as an int; for example 2 reaches else and
            // fails naming its path.
            return when (val number = reader.nextInt()) {
                0 -> false
                1 -> true
                else -> throw JsonDataException("Expected 0 or 1 but was $number at path ${reader.path}")
            }
        }

        override fun toJson(writer: JsonWriter, value: Boolean?) {
            // Only true writes 1; false writes 0.
            writer.value(if (value == true) 1L else 0L)
        }

        override fun toString() = "JsonAdapter(Boolean).numberBased()"
    }
}
