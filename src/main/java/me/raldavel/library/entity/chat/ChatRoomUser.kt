package me.raldavel.library.entity.chat

import app.library.core.adapter.json.NumberBasedBoolean
import me.raldavel.library.entity.IdItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity holding the information about a [ChatRoom]-User.
 *
 * @param id The id.
 * @param image The User's avatar.
 * @param name The username.
 * @param status The status.
 * @param isModerator If the user is a Moderator.
 */
@JsonClass(generateAdapter = true)
data class ChatRoomUser(
    @Json(name = "uid") override val id: String,
    @Json(name = "username") val name: String,
    @Json(name = "avatar") val image: String,
    @Json(name = "status") val status: String,
    @field:NumberBasedBoolean @field:Json(name = "mod") val isModerator: Boolean
) : IdItem
