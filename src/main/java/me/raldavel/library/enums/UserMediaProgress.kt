package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * How far a user got with an entry.
 */
enum class UserMediaProgress {
    @Json(name = "watched")
    WATCHED,
    @Json(name = "watching")
    WATCHING,
    @Json(name = "will_watch")
    WILL_WATCH,
    @Json(name = "cancelled")
    CANCELLED
}
