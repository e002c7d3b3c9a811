package me.raldavel.library.entity.messenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response for checking a link.
 *
 * @property isSecure Whether the link is secure or not.
 */
@JsonClass(generateAdapter = true)
data class LinkCheckResponse(
    @Json(name = "secure") val isSecure: Boolean,
    @Json(name = "link") val link: String
)
