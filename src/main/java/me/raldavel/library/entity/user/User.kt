package me.raldavel.library.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.entity.IdItem

/**
 * Entity holding the logged in user.
 *
 * @property id The id of the user.
 * @property image The avatar of the user.
 * @property isTeamMember If the user is a team member.
 * @property isDonator If the user is a donator.
 * @property loginToken The token of the login.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "uid") override val id: String,
    @Json(name = "avatar") val image: String,
    @Json(name = "isTeam") val isTeamMember: Boolean,
    @Json(name = "isDonator") val isDonator: Boolean,
    @Json(name = "token") val loginToken: String
) : IdItem
