package me.raldavel.library.entity.chat

import app.library.core.adapter.json.NumberBasedBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.entity.IdItem

/**
 * Entity holding the information about a chat room.
 *
 * @param id The id.
 * @param name The name.
 * @param topic The topic.
 * @param isReadOnly If users can only read in the room.
 */
@JsonClass(generateAdapter = true)
data class ChatRoom(
    @Json(name = "id") override val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "topic") val topic: String,
    @field:NumberBasedBoolean @field:Json(name = "flag_readonly") val isReadOnly: Boolean
) : IdItem
