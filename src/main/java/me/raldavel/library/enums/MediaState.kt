package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * The state of the release of an entry.
 */
enum class MediaState {
    @Json(name = "planned")
    PLANNED,
    @Json(name = "ongoing")
    ONGOING,
    @Json(name = "finished")
    FINISHED,
    @Json(name = "cancelled")
    CANCELLED
}
