package me.raldavel.library.entity.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.enums.MediaLanguage
import me.raldavel.library.enums.MediaState
import me.raldavel.library.enums.Medium
import me.raldavel.library.internal.adapter.DelimitedEnumSet
import me.raldavel.library.internal.adapter.DelimitedStringSet
import me.raldavel.library.entity.IdItem

/**
 * Entity class holding information about a single entry of a media list.
 *
 * @property id The id of the entry.
 * @property name The name of the entry.
 * @property genres The [Set] of genres.
 * @property medium The [Medium].
 * @property episodeAmount The amount of episodes.
 * @property state The [MediaState].
 * @property ratingSum The rating sum.
 * @property ratingAmount The amount of ratings.
 * @property languages The [Set] of [MediaLanguage]s.
 */
@JsonClass(generateAdapter = true)
data class MediaListEntry(
    @Json(name = "id") override val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "genre") @DelimitedStringSet(valuesToKeep = ["Slice of Life"]) val genres: Set<String>,
    @Json(name = "medium") val medium: Medium,
    @Json(name = "count") val episodeAmount: Int,
    @Json(name = "state") val state: MediaState,
    @Json(name = "rate_sum") val ratingSum: Int,
    @Json(name = "rate_count") val ratingAmount: Int,
    @Json(name = "language") @DelimitedEnumSet(delimiter = ",") val languages: Set<MediaLanguage>
) : IdItem {
    /**
     * @property ratingAverage The average rating, or 0 if there are no ratings.
     */
    val ratingAverage = if (ratingAmount <= 0) 0f else ratingSum.toFloat() / ratingAmount
}
