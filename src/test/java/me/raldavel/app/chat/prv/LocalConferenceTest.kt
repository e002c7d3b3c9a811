/*
 * Checks that LocalConference reads and writes identical JSON through the Koin-provided Moshi,
 * with its date keeping milliseconds. Writing it to a Parcel and reading it back with CREATOR must
 * yield an equal object.
 */
package me.raldavel.app.chat.prv

import android.os.Parcel
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class LocalConferenceTest {

    private val json = """{"id":3,"topic":"T","customTopic":"","participantAmount":2,"image":"i","imageType":"group",""" +
        """"isGroup":true,"localIsRead":false,"isRead":true,"date":"2020-04-01T18:30:00.123Z",""" +
        """"unreadMessageAmount":0,"lastReadMessageId":"99","isFullyLoaded":false}"""

    @Test
    fun json() {
        val adapter = GlobalContext.get().get<Moshi>().adapter(LocalConference::class.java)
        val conference = adapter.fromJson(json)!!
        // 1_585_765_800_123 ms is 2020-04-01T18:30:00.123Z, so the fraction of a second survives
        // parsing.
        assertEquals(Instant.ofEpochMilli(1_585_765_800_123L), conference.date)
        assertEquals(json, adapter.toJson(conference))
    }

    @Test
    fun parcel() {
        val conference = GlobalContext.get().get<Moshi>().adapter(LocalConference::class.java).fromJson(json)!!
        val parcel = Parcel.obtain()
        conference.writeToParcel(parcel, 0)
        // The read must start from position 0, where writeToParcel began.
        parcel.setDataPosition(0)
        assertEquals(conference, LocalConference.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
