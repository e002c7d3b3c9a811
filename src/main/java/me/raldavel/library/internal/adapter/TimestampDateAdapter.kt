package me.raldavel.library.internal.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date

/**
 * Serves [Date]s that the API sends as timestamps: whole seconds since the epoch. Writing drops
 * the milliseconds. Not null safe: register it wrapped with nullSafe().
 */
class TimestampDateAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date {
        return Date(reader.nextLong() * 1000L)
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value!!.time / 1000L)
    }

    override fun toString() = "JsonAdapter(Date).timestamp()"
}
