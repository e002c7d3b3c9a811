package me.raldavel.app.anime.schedule.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import me.raldavel.library.entity.IdItem
import org.threeten.bp.Instant

/**
 * An entry of the calendar, as the widget keeps it.
 *
 * @property id The id of the calendar entry.
 * @property entryId The id of the media entry.
 * @property name The name of the media entry.
 * @property episode The episode that comes out.
 * @property date The time the episode airs.
 * @property uploadDate The time the episode is expected to be uploaded.
 */
@JsonClass(generateAdapter = true)
data class SimpleCalendarEntry(
    @Json(name = "id") override val id: String,
    @Json(name = "entryId") val entryId: String,
    @Json(name = "name") val name: String,
    @Json(name = "episode") val episode: Int,
    @Json(name = "date") val date: Instant,
    @Json(name = "uploadDate") val uploadDate: Instant
) : IdItem
