/*
 * A user's token, id, name and image, mapped by Moshi to JSON keys of the same names.
 */
package me.raldavel.app.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalUser(
    @Json(name = "token") val token: String,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String
) {
    /**
     * Either an exact id match or a case-insensitive name match is enough; null arguments never
     * match.
     */
    fun matches(id: String?, name: String?): Boolean {
        return this.id == id || this.name.equals(name, ignoreCase = true)
    }
}
