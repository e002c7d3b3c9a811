/*
 * Converts a Conference to and from a JSON object, mapping its eleven properties to keys such as
 * topic_custom, count and timestamp_end. The constructor resolves one adapter per value type from
 * the given Moshi, and both directions reuse it for every key of that type. fromJson gathers
 * values into nullable locals in any key order and builds the Conference only once the object has
 * closed.
 */
package me.raldavel.library.entity.messenger

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConferenceJsonAdapter(

        moshi: Moshi

) : JsonAdapter<Conference>() {

    /**
     * Keys are matched by position. selectName returns the index of the matched key in this list,
     * and each index drives one numbered branch in fromJson, so inserting or reordering a key
     * means renumbering those branches. For example, "timestamp_end" is index 8 and fills date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topic", "topic_custom", "count",
        "image", "image_type", "group", "read", "timestamp_end", "read_count", "read_mid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "participantAmount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isGroup")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, otherwise constructing this adapter fails.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")


    override fun toString(): String = "GeneratedJsonAdapter(Conference)"

    /**
     * An explicit JSON null for any key throws at once through unexpectedNull. A key that never
     * appears leaves its local null and fails later through missingProperty. If a key appears
     * twice, the later value wins because the local is overwritten.
     */
    override fun fromJson(reader: JsonReader): Conference {
        var id: String? = null
        var topic: String? = null
        var customTopic: String? = null
        var participantAmount: Int? = null
        var image: String? = null
        var imageType: String? = null
        var isGroup: Boolean? = null
        var isRead: Boolean? = null
        var date: Date? = null
        var unreadMessageAmount: Int? = null
        var lastReadMessageId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                2 -> customTopic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customTopic",
                    "topic_custom", reader)
                3 -> participantAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantAmount",
                    "count", reader)
                4 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                5 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType", "image_type",
                    reader)
                6 -> isGroup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroup", "group", reader)
                7 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "read", reader)
                8 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "timestamp_end", reader)
                9 -> unreadMessageAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadMessageAmount",
                    "read_count", reader)
                10 -> lastReadMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReadMessageId",
                    "read_mid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue discards its value, including any nested object or array. Without
                    // skipValue, that value would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-key checks. For example, JSON lacking
        // read_mid ends the loop with lastReadMessageId still null, and missingProperty is thrown
        // naming both lastReadMessageId and read_mid.
        reader.endObject()
        return Conference(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
            customTopic = customTopic ?: throw Util.missingProperty("customTopic", "topic_custom", reader),
            participantAmount = participantAmount ?: throw Util.missingProperty("participantAmount", "count", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            imageType = imageType ?: throw Util.missingProperty("imageType", "image_type", reader),
            isGroup = isGroup ?: throw Util.missingProperty("isGroup", "group", reader),
            isRead = isRead ?: throw Util.missingProperty("isRead", "read", reader),
            date = date ?: throw Util.missingProperty("date", "timestamp_end", reader),
            unreadMessageAmount = unreadMessageAmount ?: throw Util.missingProperty("unreadMessageAmount",
                "read_count", reader),
            lastReadMessageId = lastReadMessageId ?: throw Util.missingProperty("lastReadMessageId",
                "read_mid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Conference?) {
        when (value) {
            // A null Conference is rejected rather than written as JSON null; callers that need
            // null output must go through nullSafe().
            null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                // Keys are written under their JSON names, in the same order as the options list,
                // so fromJson maps every written key back to the same property.
                writer.beginObject()
                writer.name("id")
                stringAdapter.toJson(writer, value.id)
                writer.name("topic")
                stringAdapter.toJson(writer, value.topic)
                writer.name("topic_custom")
                stringAdapter.toJson(writer, value.customTopic)
                writer.name("count")
                intAdapter.toJson(writer, value.participantAmount)
                writer.name("image")
                stringAdapter.toJson(writer, value.image)
                writer.name("image_type")
                stringAdapter.toJson(writer, value.imageType)
                writer.name("group")
                booleanAdapter.toJson(writer, value.isGroup)
                writer.name("read")
                booleanAdapter.toJson(writer, value.isRead)
                writer.name("timestamp_end")
                dateAdapter.toJson(writer, value.date)
                writer.name("read_count")
                intAdapter.toJson(writer, value.unreadMessageAmount)
                writer.name("read_mid")
                stringAdapter.toJson(writer, value.lastReadMessageId)
                writer.endObject()
            }
        }
    }

}
