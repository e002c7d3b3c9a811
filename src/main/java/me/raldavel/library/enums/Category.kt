package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * The category of an entry.
 */
enum class Category {
    @Json(name = "anime")
    ANIME,
    @Json(name = "manga")
    MANGA
}
