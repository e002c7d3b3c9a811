/*
 * Runs the library's API entities through the Koin-provided Moshi. roundTrip parses a JSON text,
 * asserts that writing the value back reproduces the text exactly, and returns the value for field
 * checks; key order and number formats therefore have to match. The tests cover epoch-second
 * timestamps read as Date, integer-coded booleans, enums by wire name, space- or comma-delimited
 * sets, nested rating maps and computed rating averages. They also cover error messages for
 * missing, null and malformed values and the skipping of unknown keys.
 */
package me.raldavel.library.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import me.raldavel.library.entity.chat.ChatRoom
import me.raldavel.library.entity.chat.ChatRoomUser
import me.raldavel.library.entity.info.Comment
import me.raldavel.library.entity.list.IndustryProject
import me.raldavel.library.entity.list.MediaListEntry
import me.raldavel.library.entity.messenger.Conference
import me.raldavel.library.entity.messenger.ConferenceInfo
import me.raldavel.library.entity.messenger.LinkCheckResponse
import me.raldavel.library.entity.user.User
import me.raldavel.library.entity.user.UserComment
import me.raldavel.library.entity.user.UserHistoryEntry
import me.raldavel.library.entity.user.UserInfo
import me.raldavel.library.enums.FskConstraint
import me.raldavel.library.enums.MediaLanguage
import me.raldavel.library.enums.UserMediaProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The API's JSON through the Moshi that the app's Koin module provides. */
@RunWith(RobolectricTestRunner::class)
class EntityJsonTest {

    private val moshi: Moshi = GlobalContext.get().get()

    /** Reads [json], writes the value back and expects the same text. */
    private fun <T> roundTrip(type: Class<T>, json: String): T {
        val adapter = moshi.adapter(type)
        val value = adapter.fromJson(json)!!
        assertEquals(json, adapter.toJson(value))
        return value
    }

    /**
     * Returns the failure message for parsing json as type. The test fails if parsing succeeds or
     * throws anything other than JsonDataException, and the exception's text is used as the
     * assertion message.
     */
    private fun fails(type: Class<*>, json: String): String =
        runCatching { moshi.adapter(type).fromJson(json) }.exceptionOrNull()!!.let {
            assertTrue(it.toString(), it is JsonDataException)
            it.message!!
        }

    /**
     * Base User text that errorPaths edits by string replacement, so the replacements depend on
     * this exact spelling.
     */
    private val user = """{"uid":"1","avatar":"a.png","isTeam":false,"isDonator":true,"token":"t0k"}"""

    /**
     * Builds MediaListEntry JSON with rate_sum 17, so count sets the average: 4 gives 17 / 4 =
     * 4.25.
     */
    private fun entry(genre: String, language: String, count: Int = 4) = """{"id":"1","name":"X","genre":"$genre",""" +
        """"medium":"animeseries","count":12,"state":"finished","rate_sum":17,"rate_count":$count,"language":"$language"}"""

    @Test
    fun userJson() {
        assertEquals("t0k", roundTrip(User::class.java, user).loginToken)
        val info = roundTrip(UserInfo::class.java, """{"uid":"1","username":"neo","avatar":"a","isTeam":true,""" +
            """"isDonator":false,"status":"hi","status_time":1500000000,"points_uploads":1,"points_forum":2,""" +
            """"points_anime":3,"points_manga":4,"points_info":5,"points_misc":6}""")
        // status_time is in epoch seconds and Date takes milliseconds, hence 1500000000 × 1000.
        assertEquals(Date(1_500_000_000_000L), info.lastStatusChange)
        assertEquals(6, info.miscPoints)
        roundTrip(UserHistoryEntry::class.java, """{"id":"5","eid":"7","name":"X","language":"english",""" +
            """"medium":"movie","kat":"anime","episode":3}""")
        val comment = roundTrip(UserComment::class.java, """{"id":"9","tid":"7","name":"X","medium":"ova",""" +
            """"kat":"manga","uid":"1","state":"will_watch","data":{"story":8,"music":6},"comment":"Good",""" +
            """"rating":7,"episode":12,"positive":4,"timestamp":1500000000,"username":"neo","avatar":"a"}""")
        assertEquals(UserMediaProgress.WILL_WATCH, comment.mediaProgress)
        // The nested data object becomes a map from rating name to score.
        assertEquals(mapOf("story" to 8, "music" to 6), comment.ratingDetails.ratings)
    }

    @Test
    fun chatJson() {
        // Integer flags map to booleans: flag_readonly 1 reads as true, and mod 0 below reads as
        // false.
        assertTrue(roundTrip(ChatRoom::class.java, """{"id":"1","name":"Lobby","topic":"t","flag_readonly":1}""").isReadOnly)
        val member = roundTrip(ChatRoomUser::class.java, """{"uid":"2","username":"u","avatar":"a","status":"s","mod":0}""")
        assertEquals(false, member.isModerator)
    }

    @Test
    fun messengerJson() {
        val conference = roundTrip(Conference::class.java, """{"id":"3","topic":"T","topic_custom":"C","count":2,""" +
            """"image":"i","image_type":"group","group":true,"read":false,"timestamp_end":1500000000,""" +
            """"read_count":1,"read_mid":"99"}""")
        assertEquals(Date(1_500_000_000_000L), conference.date)
        val info = roundTrip(ConferenceInfo::class.java, """{"topic":"T","count":2,"timestamp_start":1400000000,""" +
            """"timestamp_end":1500000000,"leader":"2","users":[{"uid":"2","avatar":"a","username":"u","status":"s"},""" +
            """{"uid":"4","avatar":"b","username":"v","status":""}]}""")
        // Participants keep the order of the users array.
        assertEquals(listOf("2", "4"), info.participants.map { it.id })
        assertTrue(roundTrip(LinkCheckResponse::class.java, """{"secure":true,"link":"https://example.org"}""").isSecure)
    }

    @Test
    fun mediaListJson() {
        val entry = roundTrip(MediaListEntry::class.java, entry("Action Slice of Life", "english,german"))
        // Genre text is split on spaces but keeps "Slice of Life" as one entry; language text is
        // split on commas.
        assertEquals(setOf("Action", "Slice of Life"), entry.genres)
        assertEquals(setOf(MediaLanguage.ENGLISH, MediaLanguage.GERMAN), entry.languages)
        assertEquals(4.25f, entry.ratingAverage)
        // With rate_count 0 the average is 0 rather than the result of dividing by zero.
        assertEquals(0f, moshi.adapter(MediaListEntry::class.java).fromJson(entry("Drama", "english", 0))!!.ratingAverage)
        val project = roundTrip(IndustryProject::class.java, """{"id":"2","name":"Y","genre":"Drama","fsk":"fsk12 fsk16",""" +
            """"medium":"movie","type":"studio","state":"planned","rate_sum":0,"rate_count":0}""")
        // The fsk text is split on spaces into enum constants.
        assertEquals(setOf(FskConstraint.FSK12, FskConstraint.FSK16), project.fskConstraints)
    }

    @Test
    fun commentJson() {
        val comment = roundTrip(Comment::class.java, """{"id":"9","tid":"7","uid":"1","state":"watching",""" +
            """"data":{"story":8},"comment":"ok","rating":7,"episode":3,"positive":0,"timestamp":1500000000,""" +
            """"username":"neo","avatar":"a"}""")
        assertEquals(mapOf("story" to 8), comment.ratingDetails.ratings)
        assertEquals(Date(1_500_000_000_000L), comment.date)
    }

    @Test
    fun errorPaths() {
        // An absent key names the property and its key; an explicit null fails at its own key.
        assertEquals("Required value 'loginToken' (JSON name 'token') missing at \$",
            fails(User::class.java, user.replace(""","token":"t0k"""", "")))
        assertEquals("Non-null value 'id' (JSON name 'uid') was null at \$.uid",
            fails(User::class.java, user.replace(""""uid":"1"""", """"uid":null""")))
        // The path reaches into the nested map, down to the null rating.
        assertTrue(fails(Comment::class.java, """{"data":{"story":null}}""").endsWith("\$.data.story"))
        // Unknown keys are skipped with their values, however nested.
        val extra = """{"x":{"y":[1,{"z":null}]},""" + user.drop(1)
        // drop(1) removes the user text's opening brace, so the unknown key becomes the first
        // field of the same object. Parsing must give an equal User.
        assertEquals(moshi.adapter(User::class.java).fromJson(user), moshi.adapter(User::class.java).fromJson(extra))
    }

    @Test
    fun numberBasedBooleans() {
        val json = """{"uid":"2","username":"u","avatar":"a","status":"s","mod":%s}"""
        // mod accepts only 0 or 1. A 2 fails naming the allowed values, a JSON boolean fails as
        // not an int, and null fails naming the property and its key.
        assertTrue(fails(ChatRoomUser::class.java, json.format("2")).contains("0 or 1"))
        assertTrue(fails(ChatRoomUser::class.java, json.format("true")).contains("Expected an int"))
        assertTrue(fails(ChatRoomUser::class.java, json.format("null")).contains("'isModerator' (JSON name 'mod') was null"))
    }

    @Test
    fun delimitedSets() {
        val adapter = moshi.adapter(MediaListEntry::class.java)
        // Language is left empty so that only genre splitting is exercised.
        fun genres(genre: String) = adapter.fromJson(entry(genre, ""))!!.genres.toList()
        // Kept values stay whole only where they stand complete; empty parts are dropped.
        assertEquals(listOf("Slice of Life", "Drama"), genres("Slice of Life Drama"))
        // Without "Life" the phrase is not complete, so each word is kept separately.
        assertEquals(listOf("Slice", "of", "Drama"), genres("Slice of Drama"))
        assertEquals(listOf("Action", "Drama"), genres("Action  Drama "))
        // An empty string yields no genres, not one empty genre.
        assertEquals(emptyList<String>(), genres(""))
        // Enum values go by their wire names on each annotation's delimiter; an unknown one fails.
        assertEquals(emptySet<MediaLanguage>(), adapter.fromJson(entry("Drama", ""))!!.languages)
        // Languages are split on commas, so a space-separated pair is one unknown value, and the
        // error quotes it.
        assertTrue(fails(MediaListEntry::class.java, entry("Drama", "english german")).contains("english german"))
        // fsk is split on spaces, so the comma-joined text is one unknown value.
        assertTrue(fails(IndustryProject::class.java, """{"fsk":"fsk12,fsk16"}""").contains("fsk12,fsk16"))
    }
}
