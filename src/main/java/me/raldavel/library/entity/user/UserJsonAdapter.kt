/*
 * Converts between User and the JSON object for a signed-in user, keyed "uid", "avatar", "isTeam",
 * "isDonator" and "token". Two shared delegates from the given Moshi handle the string and boolean
 * values. fromJson gathers fields into nullable locals and builds User once the object closes,
 * while toJson writes all five keys in a fixed order.
 */
package me.raldavel.library.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The indexes here must match the branches in fromJson: "uid" is 0 and "token" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar", "isTeam", "isDonator", "token")

    /**
     * Also reads and writes the login token under "token"; the "id" label only names the field in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isTeamMember")

    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var image: String? = null
        var isTeamMember: Boolean? = null
        var isDonator: Boolean? = null
        var loginToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped, name first and then value; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uid", reader)
                }
                1 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "avatar", reader)
                }
                2 -> {
                    isTeamMember = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTeamMember", "isTeam", reader)
                }
                3 -> {
                    isDonator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDonator", "isDonator", reader)
                }
                4 -> {
                    // A JSON null token fails here at once as an unexpected null, while a missing
                    // "token" key fails after the loop as a missing property.
                    loginToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginToken", "token", reader)
                }
            }
        }
        reader.endObject()
        // All five keys are required. For example, an object with only "uid" and "avatar" throws
        // here for isTeamMember, the first absent property checked.
        return User(id ?: throw Util.missingProperty("id", "uid", reader), image
            ?: throw Util.missingProperty("image", "avatar", reader), isTeamMember
            ?: throw Util.missingProperty("isTeamMember", "isTeam", reader), isDonator
            ?: throw Util.missingProperty("isDonator", "isDonator", reader), loginToken
            ?: throw Util.missingProperty("loginToken", "token", reader))
    }

    /**
     * Writes the token back out under "token" beside the profile fields; a null value is rejected,
     * so nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.id)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.image)
        writer.name("isTeam")
        booleanAdapter.toJson(writer, value.isTeamMember)
        writer.name("isDonator")
        booleanAdapter.toJson(writer, value.isDonator)
        writer.name("token")
        stringAdapter.toJson(writer, value.loginToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(User)"
    }
}
