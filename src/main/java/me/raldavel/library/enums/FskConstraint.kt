package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * An age rating of an entry.
 */
enum class FskConstraint {
    @Json(name = "fsk0")
    FSK0,
    @Json(name = "fsk6")
    FSK6,
    @Json(name = "fsk12")
    FSK12,
    @Json(name = "fsk16")
    FSK16,
    @Json(name = "fsk18")
    FSK18
}
