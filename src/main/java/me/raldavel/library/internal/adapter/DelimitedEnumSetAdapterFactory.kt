package me.raldavel.library.internal.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Serves `Set<E>` of an enum marked with [DelimitedEnumSet]: each part of the string is read by
 * its wire name through the enum's own adapter, so an unknown name fails. Empty parts are dropped,
 * and writing joins the wire names with the delimiter again. A JSON null reads as null.
 */
class DelimitedEnumSetAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val qualifier = annotations.singleOrNull() as? DelimitedEnumSet ?: return null
        if (Types.getRawType(type) != Set::class.java) return null
        val enumType = Types.getRawType(Types.collectionElementType(type, Set::class.java))
        if (!enumType.isEnum) return null

        return DelimitedEnumSetAdapter(moshi.adapter<Any>(enumType), qualifier.delimiter).nullSafe()
    }

    private class DelimitedEnumSetAdapter(
        private val enumAdapter: JsonAdapter<Any>,
        private val delimiter: String
    ) : JsonAdapter<Set<Any>>() {

        override fun fromJson(reader: JsonReader): Set<Any> {
            return reader.nextString().split(delimiter)
                .filter { it.isNotEmpty() }
                .mapTo(LinkedHashSet()) { enumAdapter.fromJsonValue(it)!! }
        }

        override fun toJson(writer: JsonWriter, value: Set<Any>?) {
            writer.value(value?.joinToString(delimiter) { enumAdapter.toJsonValue(it) as String })
        }

        override fun toString() = "JsonAdapter(Set<Enum>).delimited($delimiter)"
    }
}
