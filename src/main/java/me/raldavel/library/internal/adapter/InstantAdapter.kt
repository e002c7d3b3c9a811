package me.raldavel.library.internal.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeParseException

/**
 * Serves [Instant]s as their ISO-8601 text, such as "2020-04-01T18:30:00Z", which keeps every
 * nanosecond. Not null safe: register it wrapped with nullSafe().
 */
class InstantAdapter : JsonAdapter<Instant>() {

    override fun fromJson(reader: JsonReader): Instant {
        val text = reader.nextString()

        return try {
            Instant.parse(text)
        } catch (error: DateTimeParseException) {
            throw JsonDataException("Expected an ISO-8601 instant but was $text at path ${reader.path}", error)
        }
    }

    override fun toJson(writer: JsonWriter, value: Instant?) {
        writer.value(value!!.toString())
    }

    override fun toString() = "JsonAdapter(Instant)"
}
