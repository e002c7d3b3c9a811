/*
 * Converts a ConferenceParticipant to and from a JSON object whose keys uid, avatar, username and
 * status map to id, image, username and status. All four values are strings, so one String adapter
 * from the given Moshi serves both directions. fromJson fills nullable locals in any key order and
 * constructs the participant only after the object ends.
 */
package me.raldavel.library.entity.messenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConferenceParticipantJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConferenceParticipant>() {
    /**
     * Each key's position is the index selectName returns, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
            "avatar",
            "username",
            "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ConferenceParticipant {
        var id: String? = null
        var image: String? = null
        var username: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uid", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "avatar", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
                        reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key such as "email" is skipped, name and value alike, so extra
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value for a key throws during the loop, while an absent key throws here. For
        // example, an object without avatar fails with missingProperty naming image and avatar.
        return ConferenceParticipant(
            id = id ?: throw Util.missingProperty("id", "uid", reader),
            image = image ?: throw Util.missingProperty("image", "avatar", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConferenceParticipant?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.id)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.image)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConferenceParticipant").append(')')
    }
}
