package me.raldavel.library.internal.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Serves `Set<String>` marked with [DelimitedStringSet]: "Action Slice of Life" with "Slice of Life"
 * to keep reads as [Action, Slice of Life]. Empty parts are dropped, and writing joins the values
 * with the delimiter again. A JSON null reads as null.
 */
class DelimitedStringSetAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val qualifier = annotations.singleOrNull() as? DelimitedStringSet ?: return null
        if (Types.getRawType(type) != Set::class.java) return null
        if (Types.collectionElementType(type, Set::class.java) != String::class.java) return null

        return DelimitedStringSetAdapter(qualifier.valuesToKeep).nullSafe()
    }

    private class DelimitedStringSetAdapter(valuesToKeep: Array<String>) : JsonAdapter<Set<String>>() {
        /** Each value to keep split into its parts, once for all reads. */
        private val keptParts = valuesToKeep.map { it.split(DELIMITER) }

        override fun fromJson(reader: JsonReader): Set<String> {
            val parts = reader.nextString().split(DELIMITER)
            val result = LinkedHashSet<String>()
            var index = 0

            while (index < parts.size) {
                // A kept value counts only where its parts stand whole and in order.
                val kept = keptParts.firstOrNull {
                    index + it.size <= parts.size && parts.subList(index, index + it.size) == it
                }

                if (kept != null) {
                    result.add(kept.joinToString(DELIMITER))
                    index += kept.size
                } else {
                    if (parts[index].isNotEmpty()) result.add(parts[index])
                    index++
                }
            }

            return result
        }

        override fun toJson(writer: JsonWriter, value: Set<String>?) {
            writer.value(value?.joinToString(DELIMITER))
        }

        override fun toString() = "JsonAdapter(Set<String>).delimited()"
    }

    private companion object {
        private const val DELIMITER = " "
    }
}
