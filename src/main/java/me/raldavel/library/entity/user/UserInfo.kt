package me.raldavel.library.entity.user

import me.raldavel.library.entity.IdItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Entity holding the whole info.
 *
 * @property lastStatusChange The date and time when the user last updated his status.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "uid")
    override val id: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "avatar")
    val image: String,
    @Json(name = "isTeam")
    val isTeamMember: Boolean,
    @Json(name = "isDonator")
    val isDonator: Boolean,
    @Json(name = "status")
    val status: String,
    @Json(name = "status_time")
    val lastStatusChange: Date,
    @Json(name = "points_uploads")
    val uploadPoints: Int,
    @Json(name = "points_forum")
    val forumPoints: Int,
    @Json(name = "points_anime")
    val animePoints: Int,
    @Json(name = "points_manga")
    val mangaPoints: Int,
    @Json(name = "points_info")
    val infoPoints: Int,
    @Json(name = "points_misc")
    val miscPoints: Int
) : IdItem
