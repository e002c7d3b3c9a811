package me.raldavel.library.entity.messenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.entity.IdItem
import java.util.Date

/**
 * An Entity for conferences.
 */
@JsonClass(generateAdapter = true)
data class Conference(
    @Json(name = "id") override val id: String,
    @Json(name = "topic") val topic: String,
    @Json(name = "topic_custom") val customTopic: String,
    @Json(name = "count") val participantAmount: Int,
    @Json(name = "image") val image: String,
    @Json(name = "image_type") val imageType: String,
    @Json(name = "group") val isGroup: Boolean,
    @Json(name = "read") val isRead: Boolean,
    @Json(name = "timestamp_end") val date: Date,
    @Json(name = "read_count") val unreadMessageAmount: Int,
    @Json(name = "read_mid") val lastReadMessageId: String
) : IdItem
