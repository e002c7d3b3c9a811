/*
 * Converts ConferenceInfo to and from JSON objects through Moshi. The constructor takes from the
 * given Moshi one adapter each for String, Int, Date and List<ConferenceParticipant>, and both
 * directions share them. fromJson matches each key against a fixed name table and stores its value
 * in a nullable local, then builds the entity once the object ends. toJson writes the same six
 * keys in a fixed order. Reading throws on an explicit null or a missing key, and skips unknown
 * keys.
 */
package me.raldavel.library.entity.messenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import com.squareup.moshi.Types

class ConferenceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConferenceInfo>() {
    /**
     * Indexes 0–5 follow this order and must match the branches in fromJson; for example "leader"
     * is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "count", "timestamp_start", "timestamp_end", "leader", "users")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "topic")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "participantAmount")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must provide one or this lookup
     * throws.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "firstMessageTime")

    /**
     * The parameterized type keeps the element type, so list entries decode as
     * ConferenceParticipant.
     */
    private val listOfConferenceParticipantAdapter: JsonAdapter<List<ConferenceParticipant>> = moshi.adapter<List<ConferenceParticipant>>(Types.newParameterizedType(List::class.java, ConferenceParticipant::class.java), emptySet(), "participants")

    override fun fromJson(reader: JsonReader): ConferenceInfo {
        reader.beginObject()
        // Each local stays null until its key is read, so null after the loop means the key was
        // missing.
        var topic: String? = null
        var participantAmount: Int? = null
        var firstMessageTime: Date? = null
        var lastMessageTime: Date? = null
        var leaderId: String? = null
        var participants: List<ConferenceParticipant>? = null
        while (reader.hasNext()) {
            // -1 means the name is not in options; skipName and skipValue then discard both the
            // key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here, naming the property and the key; if a key repeats, the
                // later value replaces the earlier one.
                0 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                1 -> participantAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantAmount", "count", reader)
                2 -> firstMessageTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMessageTime", "timestamp_start", reader)
                3 -> lastMessageTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMessageTime", "timestamp_end", reader)
                4 -> leaderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaderId", "leader", reader)
                5 -> participants = listOfConferenceParticipantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participants", "users", reader)
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty, so JSON without "users" fails only after the
        // whole object has been consumed.
        return ConferenceInfo(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
            participantAmount = participantAmount ?: throw Util.missingProperty("participantAmount", "count", reader),
            firstMessageTime = firstMessageTime ?: throw Util.missingProperty("firstMessageTime", "timestamp_start", reader),
            lastMessageTime = lastMessageTime ?: throw Util.missingProperty("lastMessageTime", "timestamp_end", reader),
            leaderId = leaderId ?: throw Util.missingProperty("leaderId", "leader", reader),
            participants = participants ?: throw Util.missingProperty("participants", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConferenceInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys match the option names, so the output reads back through fromJson.
        writer.beginObject()
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.name("count")
        intAdapter.toJson(writer, value.participantAmount)
        writer.name("timestamp_start")
        dateAdapter.toJson(writer, value.firstMessageTime)
        writer.name("timestamp_end")
        dateAdapter.toJson(writer, value.lastMessageTime)
        writer.name("leader")
        stringAdapter.toJson(writer, value.leaderId)
        writer.name("users")
        listOfConferenceParticipantAdapter.toJson(writer, value.participants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConferenceInfo)"
}
