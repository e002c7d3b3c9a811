/*
 * Converts Comment objects to and from JSON objects whose keys differ from the Kotlin property
 * names, such as "tid" for entryId and "positive" for helpfulVotes. Reading walks the object key
 * by key, hands each value to the delegate adapter for its type, and keeps it in a nullable local.
 * Only once all twelve are present is a Comment built. Writing emits the same twelve keys through
 * the same delegates, built once from the constructor's Moshi instance.
 */
package me.raldavel.library.entity.info

import java.util.Date

import me.raldavel.library.enums.UserMediaProgress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {

    /**
     * The position of each key here is the index selectName returns, so fromJson's branches depend
     * on this order. For example, "episode" is at position 7, so it lands in branch 7.
     */
    private val options = JsonReader.Options.of("id", "tid", "uid", "state", "data", "comment", "rating", "episode",
        "positive", "timestamp", "username", "avatar")

    /**
     * This one String adapter is shared by id, entryId, authorId, content, author and image, so
     * the "id" label does not limit it to the id field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val userMediaProgressAdapter: JsonAdapter<UserMediaProgress?> = moshi.adapter(
        UserMediaProgress::class.java, emptySet(), "mediaProgress")
    private val ratingDetailsAdapter: JsonAdapter<RatingDetails?> = moshi.adapter(RatingDetails::class.java,
        emptySet(), "ratingDetails")
    /**
     * Shared by overallRating, episode and helpfulVotes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "overallRating")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(Comment)"

    /**
     * If a key appears twice, the later value overwrites the earlier one. A key present with a
     * JSON null fails at once with unexpectedNull. An absent key fails only after the whole object
     * is read, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): Comment {
        reader.beginObject()

        var id: String? = null
        var entryId: String? = null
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The delegate may return null, but every property is required non-null, so a null
                // value throws, naming both the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryId", "tid", reader)
                2 -> authorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId", "uid", reader)
                3 -> mediaProgress = userMediaProgressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaProgress", "state", reader)
                4 -> ratingDetails = ratingDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ratingDetails", "data", reader)
                5 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "comment", reader)
                6 -> overallRating = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overallRating", "rating", reader)
                7 -> episode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode", "episode", reader)
                8 -> helpfulVotes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("helpfulVotes", "positive", reader)
                9 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "timestamp", reader)
                10 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "username", reader)
                11 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "avatar", reader)
            }
        }
        reader.endObject()

        // These checks run in declaration order, so only the first absent key is reported. If both
        // "tid" and "avatar" are missing, the error names entryId.
        val id_ = id ?: throw Util.missingProperty("id", "id", reader)
        val entryId_ = entryId ?: throw Util.missingProperty("entryId", "tid", reader)
        val authorId_ = authorId ?: throw Util.missingProperty("authorId", "uid", reader)
        val mediaProgress_ = mediaProgress ?: throw Util.missingProperty("mediaProgress", "state", reader)
        val ratingDetails_ = ratingDetails ?: throw Util.missingProperty("ratingDetails", "data", reader)
        val content_ = content ?: throw Util.missingProperty("content", "comment", reader)
        val overallRating_ = overallRating ?: throw Util.missingProperty("overallRating", "rating", reader)
        val episode_ = episode ?: throw Util.missingProperty("episode", "episode", reader)
        val helpfulVotes_ = helpfulVotes ?: throw Util.missingProperty("helpfulVotes", "positive", reader)
        val date_ = date ?: throw Util.missingProperty("date", "timestamp", reader)
        val author_ = author ?: throw Util.missingProperty("author", "username", reader)
        val image_ = image ?: throw Util.missingProperty("image", "avatar", reader)

        return Comment(id_, entryId_, authorId_, mediaProgress_, ratingDetails_, content_, overallRating_, episode_,
            helpfulVotes_, date_, author_, image_)
    }

    /**
     * Writes every property unconditionally, using the same key names as options, so this output
     * reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            // A null Comment is rejected rather than written as JSON null, and the message points
            // to nullSafe() for callers that need nulls.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("tid")
        stringAdapter.toJson(writer, value.entryId)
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
}
