package me.raldavel.library.enums

import com.squareup.moshi.Json

/**
 * The part an industry had in a project.
 */
enum class IndustryType {
    @Json(name = "studio")
    STUDIO,
    @Json(name = "producer")
    PRODUCER,
    @Json(name = "publisher")
    PUBLISHER
}
