/*
 * Lists the kinds of media an entry can take, each read and written by Moshi under its lower-case
 * JSON name.
 */
package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * The medium of an entry.
 */
enum class Medium {
    @Json(name = "animeseries")
    ANIMESERIES,
    @Json(name = "movie")
    MOVIE,
    @Json(name = "ova")
    OVA,
    @Json(name = "mangaseries")
    MANGASERIES,
    @Json(name = "oneshot")
    ONESHOT
}
