package me.raldavel.library.entity.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.entity.IdItem
import me.raldavel.library.enums.FskConstraint
import me.raldavel.library.enums.IndustryType
import me.raldavel.library.enums.MediaState
import me.raldavel.library.enums.Medium
import me.raldavel.library.internal.adapter.DelimitedEnumSet
import me.raldavel.library.internal.adapter.DelimitedStringSet

/**
 * Entity class holding information about a single project of an industry.
 *
 * @property id The id of the project.
 * @property name The name of the project.
 * @property genres The [Set] of genres.
 * @property fskConstraints The [Set] of [FskConstraint]s.
 * @property medium The [Medium].
 * @property industryType The [IndustryType], the part the industry had in the project.
 * @property state The [MediaState].
 * @property ratingSum The rating sum.
 * @property ratingAmount The amount of ratings.
 */
@JsonClass(generateAdapter = true)
data class IndustryProject(
    @Json(name = "id") override val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "genre") @DelimitedStringSet(valuesToKeep = ["Slice of Life"]) val genres: Set<String>,
    @Json(name = "fsk") @DelimitedEnumSet val fskConstraints: Set<FskConstraint>,
    @Json(name = "medium") val medium: Medium,
    @Json(name = "type") val industryType: IndustryType,
    @Json(name = "state") val state: MediaState,
    @Json(name = "rate_sum") val ratingSum: Int,
    @Json(name = "rate_count") val ratingAmount: Int
) : IdItem
