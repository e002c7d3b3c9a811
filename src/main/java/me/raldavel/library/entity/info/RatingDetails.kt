package me.raldavel.library.entity.info

import com.squareup.moshi.JsonClass

/**
 * The detailed ratings of a comment: each key of the JSON object names a rated aspect, its value
 * is the rating given to that aspect.
 *
 * @property ratings The ratings by aspect, in the order the JSON gives them.
 */
@JsonClass(generateAdapter = true)
data class RatingDetails(
    val ratings: Map<String, Int>
)
