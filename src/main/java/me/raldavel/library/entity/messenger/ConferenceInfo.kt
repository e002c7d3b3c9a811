package me.raldavel.library.entity.messenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Entity providing some more information on a conference.
 */
@JsonClass(generateAdapter = true)
data class ConferenceInfo(
    @Json(name = "topic") val topic: String,
    @Json(name = "count") val participantAmount: Int,
    @Json(name = "timestamp_start") val firstMessageTime: Date,
    @Json(name = "timestamp_end") val lastMessageTime: Date,
    @Json(name = "leader") val leaderId: String,
    @Json(name = "users") val participants: List<ConferenceParticipant>
)
