/*
 * Converts a ChatRoomUser to and from a JSON object whose keys differ from the property names: uid
 * to id, username to name, avatar to image, status to status, and mod to isModerator. fromJson
 * reads each key in a single pass, sending the four string keys through one shared string adapter
 * and mod through the boolean adapter selected by the NumberBasedBoolean qualifier. The user is
 * constructed only once every key has been seen. toJson emits the five keys in a fixed order using
 * the same adapters.
 */
package me.raldavel.library.entity.chat

import app.library.core.adapter.json.NumberBasedBoolean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

internal class ChatRoomUserJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomUser>() {

    /**
     * selectName returns the position in this list, for example "avatar" gives 2 and fills image,
     * so the order must match the when branches below.
     */
    private val options = JsonReader.Options.of("uid", "username", "avatar", "status", "mod")

    /**
     * This one instance reads and writes all four string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    // The qualifier on this field is read back reflectively to select the number based boolean adapter.
    @field:NumberBasedBoolean
    private val booleanAtNumberBasedBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        Types.getFieldJsonQualifierAnnotations(this.javaClass, "booleanAtNumberBasedBooleanAdapter"), "isModerator")

    override fun fromJson(reader: JsonReader): ChatRoomUser {
        reader.beginObject()

        // The locals stay null until their key appears, and a later duplicate key replaces the
        // earlier value.
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var status: String? = null
        var isModerator: Boolean? = null

        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                // An unrecognised key is skipped together with its value, so extra fields in the
                // payload do not cause a failure.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = stringAdapter.fromJson(reader)
                // A JSON null for a required key throws, and the error gives the Kotlin name first
                // and the JSON key second.
                if (id == null) {
                    throw Util.unexpectedNull("id", "uid", reader)
                }
            }
            1 -> {
                name = stringAdapter.fromJson(reader)
                if (name == null) {
                    throw Util.unexpectedNull("name", "username", reader)
                }
            }
            2 -> {
                image = stringAdapter.fromJson(reader)
                if (image == null) {
                    throw Util.unexpectedNull("image", "avatar", reader)
                }
            }
            3 -> {
                status = stringAdapter.fromJson(reader)
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", reader)
                }
            }
            4 -> {
                // A null mod value throws here, naming isModerator and mod.
                isModerator = booleanAtNumberBasedBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isModerator", "mod", reader)
            }
        }

        reader.endObject()

        // Missing keys are checked in argument order, so an object holding only uid and username
        // fails on image.
        return ChatRoomUser(
            id ?: throw Util.missingProperty("id", "uid", reader),
            name ?: throw Util.missingProperty("name", "username", reader),
            image ?: throw Util.missingProperty("image", "avatar", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            isModerator ?: throw Util.missingProperty("isModerator", "mod", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatRoomUser?) {
        // A null value throws here; callers needing nulls wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.id)
        writer.name("username")
        stringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.image)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("mod")
        booleanAtNumberBasedBooleanAdapter.toJson(writer, value.isModerator)
        writer.endObject()
    }

    /**
     * This label identifies the adapter when it is printed or logged.
     */
    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ChatRoomUser)"
}
