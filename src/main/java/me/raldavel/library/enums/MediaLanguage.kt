package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * A language an entry is available in.
 */
enum class MediaLanguage {
    @Json(name = "english")
    ENGLISH,
    @Json(name = "german")
    GERMAN,
    @Json(name = "japanese")
    JAPANESE
}
