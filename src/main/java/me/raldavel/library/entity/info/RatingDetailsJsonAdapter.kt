package me.raldavel.library.entity.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RatingDetails. The keys of the object are not fixed: every key is kept with
 * its rating, and none of the ratings may be null.
 */
class RatingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RatingDetails>() {
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ratings")

    override fun fromJson(reader: JsonReader): RatingDetails {
        val ratings = LinkedHashMap<String, Int>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // A repeated key keeps its last value.
            ratings[name] = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratings", name, reader)
        }
        reader.endObject()
        return RatingDetails(ratings)
    }

    override fun toJson(writer: JsonWriter, value: RatingDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        for ((name, rating) in value.ratings) {
            writer.name(name)
            intAdapter.toJson(writer, rating)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingDetails)"
}
