/*
 * Converts between the JSON object for a user's full profile and UserInfo, mapping each JSON key
 * such as "avatar" or "points_forum" to its property. The constructor gets one delegate adapter
 * per value type from the given Moshi, and fromJson and toJson send every field through those
 * shared delegates. Reading collects each field into a nullable local as keys arrive in any order,
 * then builds UserInfo only after the object closes, and fails if any of the thirteen keys was
 * absent. Writing emits the same thirteen keys in a fixed order.
 */
package me.raldavel.library.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * The order of names here fixes the indexes that selectName returns in fromJson, so "uid" is 0
     * and "points_misc" is 12; adding or reordering a name means renumbering every branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "username", "avatar", "isTeam", "isDonator", "status", "status_time", "points_uploads", "points_forum", "points_anime", "points_manga", "points_info", "points_misc")

    /**
     * One String adapter serves id, username, image and status; the "id" label only names the
     * field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isTeamMember")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered or this
     * lookup throws while the adapter is being built; that adapter also decides the text format of
     * "status_time".
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "lastStatusChange")

    /**
     * All five point fields share this adapter; the "uploadPoints" label only appears in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uploadPoints")

    /**
     * The reader must be positioned at the start of an object. Unknown keys are ignored, keys may
     * come in any order, and a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        var id: String? = null
        var username: String? = null
        var image: String? = null
        var isTeamMember: Boolean? = null
        var isDonator: Boolean? = null
        var status: String? = null
        var lastStatusChange: Date? = null
        var uploadPoints: Int? = null
        var forumPoints: Int? = null
        var animePoints: Int? = null
        var mangaPoints: Int? = null
        var infoPoints: Int? = null
        var miscPoints: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A match consumes the name and returns its index in options, so "status_time" gives
            // 6; no match returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is skipped before its value because -1 leaves it pending.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, naming both the property and its
                    // JSON key, instead of reaching the missing-key check after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uid", reader)
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "avatar", reader)
                }
                3 -> {
                    isTeamMember = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTeamMember", "isTeam", reader)
                }
                4 -> {
                    isDonator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDonator", "isDonator", reader)
                }
                5 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                6 -> {
                    lastStatusChange = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastStatusChange", "status_time", reader)
                }
                7 -> {
                    uploadPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadPoints", "points_uploads", reader)
                }
                8 -> {
                    forumPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forumPoints", "points_forum", reader)
                }
                9 -> {
                    animePoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animePoints", "points_anime", reader)
                }
                10 -> {
                    mangaPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mangaPoints", "points_manga", reader)
                }
                11 -> {
                    infoPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoPoints", "points_info", reader)
                }
                12 -> {
                    miscPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miscPoints", "points_misc", reader)
                }
            }
        }
        // Consumes the closing brace, so the reader ends just past this object for any caller that
        // keeps reading.
        reader.endObject()
        // Each absent property throws missingProperty with its name and key. The checks run in
        // constructor argument order, so when both "uid" and "avatar" are missing, the error
        // reports id.
        return UserInfo(id ?: throw Util.missingProperty("id", "uid", reader), username
            ?: throw Util.missingProperty("username", "username", reader), image
            ?: throw Util.missingProperty("image", "avatar", reader), isTeamMember
            ?: throw Util.missingProperty("isTeamMember", "isTeam", reader), isDonator
            ?: throw Util.missingProperty("isDonator", "isDonator", reader), status
            ?: throw Util.missingProperty("status", "status", reader), lastStatusChange
            ?: throw Util.missingProperty("lastStatusChange", "status_time", reader), uploadPoints
            ?: throw Util.missingProperty("uploadPoints", "points_uploads", reader), forumPoints
            ?: throw Util.missingProperty("forumPoints", "points_forum", reader), animePoints
            ?: throw Util.missingProperty("animePoints", "points_anime", reader), mangaPoints
            ?: throw Util.missingProperty("mangaPoints", "points_manga", reader), infoPoints
            ?: throw Util.missingProperty("infoPoints", "points_info", reader)
            , miscPoints ?: throw Util.missingProperty("miscPoints", "points_misc", reader))
    }

    /**
     * Writes every property and never omits one, so the output always carries all thirteen keys
     * that fromJson requires, under the same names it reads.
     */
    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        // A null value is rejected rather than written as JSON null; callers who need null output
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.image)
        writer.name("isTeam")
        booleanAdapter.toJson(writer, value.isTeamMember)
        writer.name("isDonator")
        booleanAdapter.toJson(writer, value.isDonator)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_time")
        dateAdapter.toJson(writer, value.lastStatusChange)
        writer.name("points_uploads")
        intAdapter.toJson(writer, value.uploadPoints)
        writer.name("points_forum")
        intAdapter.toJson(writer, value.forumPoints)
        writer.name("points_anime")
        intAdapter.toJson(writer, value.animePoints)
        writer.name("points_manga")
        intAdapter.toJson(writer, value.mangaPoints)
        writer.name("points_info")
        intAdapter.toJson(writer, value.infoPoints)
        writer.name("points_misc")
        intAdapter.toJson(writer, value.miscPoints)
        writer.endObject()
    }

    /**
     * Gives a fixed label for this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserInfo)"
    }
}
