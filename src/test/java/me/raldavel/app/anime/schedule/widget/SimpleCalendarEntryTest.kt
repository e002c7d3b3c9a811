/*
 * Round-trips SimpleCalendarEntry through the app's Koin-provided Moshi. ISO-8601 instants keep
 * nanosecond precision and are written back as the same text. A date without a time fails with a
 * JsonDataException that quotes the value and gives its JSON path.
 */
package me.raldavel.app.anime.schedule.widget

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class SimpleCalendarEntryTest {

    private val adapter = GlobalContext.get().get<Moshi>().adapter(SimpleCalendarEntry::class.java)

    @Test
    fun json() {
        val json = """{"id":"1","entryId":"2","name":"X","episode":5,"date":"2020-04-01T18:30:00Z",""" +
            """"uploadDate":"2020-04-01T20:00:00.000000001Z"}"""
        val entry = adapter.fromJson(json)!!
        // 1_585_765_800 is the epoch second of 2020-04-01T18:30:00Z, the "date" value above.
        assertEquals(Instant.ofEpochSecond(1_585_765_800L), entry.date)
        // The trailing 000000001 of uploadDate must survive as exactly one nanosecond.
        assertEquals(1, entry.uploadDate.nano)
        assertEquals(json, adapter.toJson(entry))
    }

    @Test
    fun badInstant() {
        val error = runCatching { adapter.fromJson("""{"date":"2020-04-01"}""") }.exceptionOrNull()
        assertTrue(error is JsonDataException && error.message!!.endsWith("2020-04-01 at path \$.date"))
    }
}
