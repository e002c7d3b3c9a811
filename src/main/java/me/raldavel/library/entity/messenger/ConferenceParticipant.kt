package me.raldavel.library.entity.messenger

import me.raldavel.library.entity.IdItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Chat member.
 *
 * @property id The id of the chat member.
 * @property image The avatar of the chat member.
 * @property username The username of the chat member.
 * @property status The status of the chat member.
 */
@JsonClass(generateAdapter = true)
data class ConferenceParticipant(
    @Json(name = "uid") override val id: String,
    @Json(name = "avatar") val image: String,
    @Json(name = "username") val username: String,
    @Json(name = "status") val status: String
) : IdItem
