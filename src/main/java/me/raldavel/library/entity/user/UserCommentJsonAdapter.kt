/*
 * Converts UserComment objects to and from JSON objects with Moshi, mapping short wire keys such
 * as "tid", "kat", "uid", "state", "data", "positive" and "timestamp" onto the Kotlin property
 * names. The constructor takes one delegate adapter per value type from the given Moshi instance,
 * and both fromJson and toJson pass every field through those delegates. fromJson collects fields
 * into nullable locals in whatever order they arrive and builds the UserComment only after the
 * object is closed, so all fifteen keys must be present with non-null values. toJson writes the
 * same fifteen keys in a fixed order.
 */
package me.raldavel.library.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

import me.raldavel.library.entity.info.RatingDetails
import me.raldavel.library.enums.Category
import me.raldavel.library.enums.Medium
import me.raldavel.library.enums.UserMediaProgress

class UserCommentJsonAdapter(moshi: Moshi) : JsonAdapter<UserComment>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by these positions, so inserting or reordering a key means renumbering those
     * branches; for example "kat" sits at index 4, so branch 4 fills category.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "tid",
            "name",
            "medium",
            "kat",
            "uid",
            "state",
            "data",
            "comment",
            "rating",
            "episode",
            "positive",
            "timestamp",
            "username",
            "avatar"
        )

    /**
     * This one String adapter serves all seven string fields: id, tid, name, uid, comment,
     * username and avatar.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val mediumAdapter: JsonAdapter<Medium> = moshi.adapter(Medium::class.java, emptySet(), "medium")
    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java, emptySet(), "category")
    private val userMediaProgressAdapter: JsonAdapter<UserMediaProgress> =
        moshi.adapter(UserMediaProgress::class.java, emptySet(), "mediaProgress")
    private val ratingDetailsAdapter: JsonAdapter<RatingDetails> =
        moshi.adapter(RatingDetails::class.java, emptySet(), "ratingDetails")
    /**
     * The primitive int adapter is shared by the rating, episode and positive fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "overallRating")
    /**
     * The form of the timestamp value on the wire is decided by whichever Date adapter the Moshi
     * instance returns here.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "date")

    /**
     * A local that is still null means its key has not been seen yet. A key that is present with a
     * JSON null throws unexpectedNull at once, while a key that never appears throws
     * missingProperty only after the object ends. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserComment? {
        var id: String? = null
        var entryId: String? = null
        var entryName: String? = null
        var medium: Medium? = null
        var category: Category? = null
        var authorId: String? = null
        var mediaProgress: UserMediaProgress? = null
        var ratingDetails: RatingDetails? = null
        var content: String? = null
        var overallRating: Int? = null
        var episode: Int? = null
        var helpfulVotes: Int? = null
        var date: Date? = null
        var author: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch reads through its delegate and turns a null into an error that names
                // both the Kotlin property and the JSON key; for example "tid": null reports
                // entryId and tid.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryId", "tid", reader)
                2 -> entryName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryName", "name", reader)
                3 -> medium = mediumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                4 -> category =
                        categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "kat", reader)
                5 -> authorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId", "uid", reader)
                6 -> mediaProgress =
                        userMediaProgressAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mediaProgress", "state", reader)
                7 -> ratingDetails =
                        ratingDetailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ratingDetails", "data", reader)
                8 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "comment", reader)
                9 -> overallRating =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallRating", "rating", reader)
                10 -> episode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode", "episode", reader)
                11 -> helpfulVotes =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("helpfulVotes", "positive", reader)
                12 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "timestamp", reader)
                13 -> author =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "username", reader)
                14 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "avatar", reader)
            }
        }
        // Missing keys are checked only after the whole object has been consumed, and the elvis
        // chain below runs in argument order, so if both uid and avatar are absent, authorId is
        // the one reported.
        reader.endObject()
        // Arguments are positional, so this order must match the UserComment constructor's
        // parameter order.
        return UserComment(
            id ?: throw Util.missingProperty("id", "id", reader),
            entryId ?: throw Util.missingProperty("entryId", "tid", reader),
            entryName ?: throw Util.missingProperty("entryName", "name", reader),
            medium ?: throw Util.missingProperty("medium", "medium", reader),
            category ?: throw Util.missingProperty("category", "kat", reader),
            authorId ?: throw Util.missingProperty("authorId", "uid", reader),
            mediaProgress ?: throw Util.missingProperty("mediaProgress", "state", reader),
            ratingDetails ?: throw Util.missingProperty("ratingDetails", "data", reader),
            content ?: throw Util.missingProperty("content", "comment", reader),
            overallRating ?: throw Util.missingProperty("overallRating", "rating", reader),
            episode ?: throw Util.missingProperty("episode", "episode", reader),
            helpfulVotes ?: throw Util.missingProperty("helpfulVotes", "positive", reader),
            date ?: throw Util.missingProperty("date", "timestamp", reader),
            author ?: throw Util.missingProperty("author", "username", reader),
            image ?: throw Util.missingProperty("image", "avatar", reader)
        )
    }

    /**
     * A null value throws NullPointerException instead of producing a JSON null. Every property is
     * written under the same wire key that options maps it from, so output from this method can be
     * read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: UserComment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("tid")
        stringAdapter.toJson(writer, value.entryId)
        writer.name("name")
        stringAdapter.toJson(writer, value.entryName)
        writer.name("medium")
        mediumAdapter.toJson(writer, value.medium)
        writer.name("kat")
        categoryAdapter.toJson(writer, value.category)
        writer.name("uid")
        stringAdapter.toJson(writer, value.authorId)
        writer.name("state")
        userMediaProgressAdapter.toJson(writer, value.mediaProgress)
        writer.name("data")
        ratingDetailsAdapter.toJson(writer, value.ratingDetails)
        writer.name("comment")
        stringAdapter.toJson(writer, value.content)
        writer.name("rating")
        intAdapter.toJson(writer, value.overallRating)
        writer.name("episode")
        intAdapter.toJson(writer, value.episode)
        writer.name("positive")
        intAdapter.toJson(writer, value.helpfulVotes)
        writer.name("timestamp")
        dateAdapter.toJson(writer, value.date)
        writer.name("username")
        stringAdapter.toJson(writer, value.author)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * Fixed label used when the adapter is printed, for example in logs.
     */
    override fun toString() = "GeneratedJsonAdapter(UserComment)"
}
