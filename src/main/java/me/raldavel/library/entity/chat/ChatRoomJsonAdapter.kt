/*
 * Converts a ChatRoom to and from a JSON object with the keys id, name, topic and flag_readonly.
 * fromJson walks the object once and matches each key against options. The three string keys share
 * one string adapter, and flag_readonly goes through the boolean adapter chosen by the qualifier.
 * The ChatRoom is built only after the object closes. toJson writes the same four keys in a fixed
 * order with the same two adapters.
 */
package me.raldavel.library.entity.chat

import app.library.core.adapter.json.NumberBasedBoolean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

internal class ChatRoomJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoom>() {

    /**
     * Each key's position here is the index selectName returns, and fromJson's branches depend on
     * it, so reordering keys means renumbering those branches.
     */
    private val options = JsonReader.Options.of("id", "name", "topic", "flag_readonly")

    /**
     * This one instance serves id, name and topic. The "id" argument only names the field in
     * Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    // The qualifier on this field is read back reflectively to select the number based boolean adapter.
    @field:NumberBasedBoolean
    private val booleanAtNumberBasedBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(this.javaClass, "booleanAtNumberBasedBooleanAdapter"), "isReadOnly")

    override fun fromJson(reader: JsonReader): ChatRoom {
        reader.beginObject()

        // The locals start null so that a key absent from the object can be detected after
        // endObject. A repeated key overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var topic: String? = null
        var isReadOnly: Boolean? = null

        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                // An unknown key, such as "extra":1, has its name and value consumed and is
                // otherwise ignored.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = stringAdapter.fromJson(reader)
                // An explicit JSON null fails at once with a JsonDataException naming both the
                // Kotlin property and the JSON key.
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            }
            1 -> {
                name = stringAdapter.fromJson(reader)
                if (name == null) {
                    throw Util.unexpectedNull("name", "name", reader)
                }
            }
            2 -> {
                topic = stringAdapter.fromJson(reader)
                if (topic == null) {
                    throw Util.unexpectedNull("topic", "topic", reader)
                }
            }
            3 -> {
                // flag_readonly goes through the number based boolean adapter. The result, held in
                // isReadOnly, becomes the fourth constructor argument.
                isReadOnly = booleanAtNumberBasedBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReadOnly", "flag_readonly", reader)
            }
        }

        reader.endObject()

        // The checks run in argument order, so an empty object {} reports id as missing before the
        // other keys.
        return ChatRoom(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            topic ?: throw Util.missingProperty("topic", "topic", reader),
            isReadOnly ?: throw Util.missingProperty("isReadOnly", "flag_readonly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatRoom?) {
        // Nulls are rejected here; a nullSafe wrapper handles them before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.name("flag_readonly")
        booleanAtNumberBasedBooleanAdapter.toJson(writer, value.isReadOnly)
        writer.endObject()
    }

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ChatRoom)"
}
