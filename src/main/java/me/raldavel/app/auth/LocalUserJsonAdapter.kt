/*
 * Converts LocalUser to and from a JSON object with four string keys: token, id, name and image.
 * Reading stores each known key in a nullable local, skips keys it does not know, and builds the
 * object only after the closing brace. Writing emits the four keys in a fixed order. Both
 * directions share one string adapter.
 */
package me.raldavel.app.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see LocalUser
 */
class LocalUserJsonAdapter(moshi: Moshi) : JsonAdapter<LocalUser>() {
    /**
     * selectName returns a key's position in this list. The when branches in fromJson rely on
     * token being 0 through image being 3, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "id", "name", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): LocalUser {
        var token: String? = null
        var id: String? = null
        var name: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once and names the key, before the rest of the
                // object is read.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the value leaves the reader on the next key, so
                    // unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys absent from the object throws here. A key that appears twice keeps
        // its last value.
        return LocalUser(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LocalUser)"
}
