package me.raldavel.library.entity.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.entity.IdItem
import me.raldavel.library.enums.UserMediaProgress
import java.util.Date

/**
 * Entity holding a comment on an entry.
 *
 * @property id The id of the comment.
 * @property entryId The id of the commented entry.
 * @property authorId The id of the author.
 * @property mediaProgress The progress of the author on the entry.
 * @property ratingDetails The detailed ratings.
 * @property content The text of the comment.
 * @property overallRating The overall rating.
 * @property episode The episode the author has reached.
 * @property helpfulVotes The amount of users who found the comment helpful.
 * @property date The time of the comment.
 * @property author The username of the author.
 * @property image The avatar of the author.
 */
@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "id") override val id: String,
    @Json(name = "tid") val entryId: String,
    @Json(name = "uid") val authorId: String,
    @Json(name = "state") val mediaProgress: UserMediaProgress,
    @Json(name = "data") val ratingDetails: RatingDetails,
    @Json(name = "comment") val content: String,
    @Json(name = "rating") val overallRating: Int,
    @Json(name = "episode") val episode: Int,
    @Json(name = "positive") val helpfulVotes: Int,
    @Json(name = "timestamp") val date: Date,
    @Json(name = "username") val author: String,
    @Json(name = "avatar") val image: String
) : IdItem
