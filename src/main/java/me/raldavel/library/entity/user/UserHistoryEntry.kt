/*
 * Holds one user history record: its own id, the id of the linked entry, a name, language, medium,
 * category and episode number. The @Json annotations give the wire keys, for example "eid" for
 * entryId and "kat" for category, and the class satisfies IdItem through its id.
 */
package me.raldavel.library.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import me.raldavel.library.enums.Category
import me.raldavel.library.enums.MediaLanguage
import me.raldavel.library.enums.Medium

import me.raldavel.library.entity.IdItem

@JsonClass(generateAdapter = true)
data class UserHistoryEntry(

    @Json(name = "id")
    override val id: String,

    @Json(name = "eid")
    val entryId: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "language")
    val language: MediaLanguage,

    @Json(name = "medium")
    val medium: Medium,

    @Json(name = "kat")
    val category: Category,

    @Json(name = "episode")
    val episode: Int

) : IdItem
