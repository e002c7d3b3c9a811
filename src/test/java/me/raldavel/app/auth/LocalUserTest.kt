/*
 * Round-trips LocalUser through the Koin-provided Moshi and checks matches. matches is true when
 * the given id equals the user's id or the given name equals the user's name ignoring case, and
 * false when both arguments are null.
 */
package me.raldavel.app.auth

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalUserTest {

    private val json = """{"token":"t0k","id":"1","name":"Neo","image":"a.png"}"""
    private val adapter = GlobalContext.get().get<Moshi>().adapter(LocalUser::class.java)

    @Test
    fun json() {
        val user = adapter.fromJson(json)!!
        assertEquals(LocalUser("t0k", "1", "Neo", "a.png"), user)
        assertEquals(json, adapter.toJson(user))
    }

    @Test
    fun matches() {
        val user = adapter.fromJson(json)!!
        // The id alone matches even though the name differs.
        assertTrue(user.matches("1", "someone else"))
        assertTrue(user.matches(null, "nEO"))
        assertFalse(user.matches("2", "Neo2"))
        assertFalse(user.matches(null, null))
    }
}
