/*
 * Reads and writes LocalConference as a JSON object whose keys match its thirteen property names.
 * One Moshi adapter per value type is looked up once, at construction, and reused for every field
 * of that type. fromJson accepts the keys in any order, fills a nullable local for each, and
 * requires all thirteen once the object closes. toJson writes every key in declaration order.
 */
package me.raldavel.app.chat.prv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.Instant

/**
 * @see LocalConference
 */
class LocalConferenceJsonAdapter(moshi: Moshi) : JsonAdapter<LocalConference>() {
    /**
     * selectName returns a key's index in this list, so id is 0 and isFullyLoaded is 12. The when
     * branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topic", "customTopic",
            "participantAmount", "image", "imageType", "isGroup", "localIsRead", "isRead", "date",
            "unreadMessageAmount", "lastReadMessageId", "isFullyLoaded")
    /**
     * The Long, Int and Boolean adapters read JSON numbers and booleans. A value of the wrong kind
     * makes their fromJson throw instead of returning null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topic")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "participantAmount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isGroup")
    /**
     * How the date is encoded in JSON depends on the Instant adapter that this Moshi instance
     * supplies, for both reading and writing.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): LocalConference {
        // Every field starts as null, so a key that never appeared can be told apart from a real
        // value such as 0 or false.
        var id: Long? = null
        var topic: String? = null
        var customTopic: String? = null
        var participantAmount: Int? = null
        var image: String? = null
        var imageType: String? = null
        var isGroup: Boolean? = null
        var localIsRead: Boolean? = null
        var isRead: Boolean? = null
        var date: Instant? = null
        var unreadMessageAmount: Int? = null
        var lastReadMessageId: String? = null
        var isFullyLoaded: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the thirteen keys throws here. A repeated key overwrites
                // the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
                        reader)
                2 -> customTopic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customTopic",
                        "customTopic", reader)
                3 -> participantAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "participantAmount", "participantAmount", reader)
                4 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                        reader)
                5 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType",
                        "imageType", reader)
                6 -> isGroup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroup",
                        "isGroup", reader)
                7 -> localIsRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localIsRead",
                        "localIsRead", reader)
                8 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "isRead",
                        reader)
                9 -> date = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                10 -> unreadMessageAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unreadMessageAmount", "unreadMessageAmount", reader)
                11 -> lastReadMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastReadMessageId", "lastReadMessageId", reader)
                12 -> isFullyLoaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullyLoaded",
                        "isFullyLoaded", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so extra keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so a missing-key error is raised only after
        // the whole object has been consumed.
        reader.endObject()
        // Every property is required. For example, an object that lacks isFullyLoaded throws
        // missingProperty for that key, even when the other twelve are present.
        return LocalConference(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
                customTopic = customTopic ?: throw Util.missingProperty("customTopic", "customTopic", reader),
                participantAmount = participantAmount ?: throw Util.missingProperty("participantAmount",
                        "participantAmount", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                imageType = imageType ?: throw Util.missingProperty("imageType", "imageType", reader),
                isGroup = isGroup ?: throw Util.missingProperty("isGroup", "isGroup", reader),
                localIsRead = localIsRead ?: throw Util.missingProperty("localIsRead", "localIsRead", reader),
                isRead = isRead ?: throw Util.missingProperty("isRead", "isRead", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                unreadMessageAmount = unreadMessageAmount ?: throw Util.missingProperty("unreadMessageAmount",
                        "unreadMessageAmount", reader),
                lastReadMessageId = lastReadMessageId ?: throw Util.missingProperty("lastReadMessageId",
                        "lastReadMessageId", reader),
                isFullyLoaded = isFullyLoaded ?: throw Util.missingProperty("isFullyLoaded", "isFullyLoaded",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalConference?) {
        // Null is rejected rather than written as JSON null. Callers that need null output wrap
        // the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Keys follow the same order as the options list. Reading does not depend on order, so
        // this order only shapes the output text.
        longAdapter.toJson(writer, value.id)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.name("customTopic")
        stringAdapter.toJson(writer, value.customTopic)
        writer.name("participantAmount")
        intAdapter.toJson(writer, value.participantAmount)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("imageType")
        stringAdapter.toJson(writer, value.imageType)
        writer.name("isGroup")
        booleanAdapter.toJson(writer, value.isGroup)
        writer.name("localIsRead")
        booleanAdapter.toJson(writer, value.localIsRead)
        writer.name("isRead")
        booleanAdapter.toJson(writer, value.isRead)
        writer.name("date")
        // The date goes through the same Instant adapter used for reading, so a round trip keeps
        // whatever precision that adapter preserves.
        instantAdapter.toJson(writer, value.date)
        writer.name("unreadMessageAmount")
        intAdapter.toJson(writer, value.unreadMessageAmount)
        writer.name("lastReadMessageId")
        stringAdapter.toJson(writer, value.lastReadMessageId)
        writer.name("isFullyLoaded")
        booleanAdapter.toJson(writer, value.isFullyLoaded)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LocalConference)"
}
