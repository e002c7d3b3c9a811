/*
 * Drives the activity's cast state listener through raw binder transactions under Robolectric and
 * checks what each transaction code does. Code 1 hands back the callback wrapped in a
 * BinderWrapper. Code 2 carries a state int that schedules, hides or skips the introductory
 * overlay. Code 3 replies with a fixed int, and an unknown code is refused. The overlay is checked
 * both through the activity's introductoryOverlay field and by counting IntroOverlayView children
 * of the window's decor view, with the main looper moved on by hand past the 50 ms delay.
 */
package app.cast.framework

import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.view.ViewGroup
import app.binder.BinderWrapper
import client.app.ui.stream.overlay.IntroOverlayView
import me.raldavel.app.anime.stream.StreamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CastStateListenerStubTest {
    private val activity = Robolectric.buildActivity(StreamActivity::class.java).setup().get()

    private fun transact(code: Int, state: Int = 0): Parcel {
        // The state goes first in the data parcel, and the position is rewound to 0 so the
        // listener reads it from the start.
        val data = Parcel.obtain().apply { writeInt(state); setDataPosition(0) }
        val reply = Parcel.obtain()
        // True means the listener handled the code; readException then rethrows any exception the
        // listener wrote into the reply in place of a result.
        assertTrue(activity.castStateListener.transact(code, data, reply, 0))
        reply.readException()
        return reply
    }

    private fun overlaysOnScreen() = (activity.window.decorView as ViewGroup)
        .let { decor -> (0 until decor.childCount).count { decor.getChildAt(it) is IntroOverlayView } }

    /**
     * Runs the main looper tasks that fall due within the next ms milliseconds, so delayed posts
     * fire only when the test moves the clock.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun transactionsHandBackTheListenerShowTheOverlayAndWriteTheVersion() {
        val wrapper = transact(1).readStrongBinder() as BinderWrapper
        assertSame(activity, (wrapper.wrapped as StreamActivity.CastStateCallback).activity)
        transact(2, 2)
        idle(50)
        // 50 ms after a state 2 call, exactly one overlay sits on the decor view.
        assertEquals(1, overlaysOnScreen())
        // Code 3 needs no data and replies with 12451009.
        assertEquals(12451009, transact(3).readInt())
        // An unknown code makes transact return false, so this call goes around transact(), which
        // would assert true.
        assertFalse(activity.castStateListener.transact(4, Parcel.obtain(), Parcel.obtain(), 0))
    }

    @Test
    fun overlayShowsOnceAfterDelayAndTogglesUntilDismissed() {
        transact(2, 1)
        transact(2, 3)
        // After states 1 and then 3, nothing is shown at 49 ms, and the overlay appears at the
        // 50th.
        idle(49)
        assertNull(activity.introductoryOverlay)
        idle(1)
        assertTrue(activity.introductoryOverlay is IntroOverlayView)
        assertEquals(1, overlaysOnScreen())
        // A state 2 call while the overlay is shown removes it at once, with no delay.
        transact(2, 2)
        assertNull(activity.introductoryOverlay)
        assertEquals(0, overlaysOnScreen())

        // Shows the overlay again and then dismisses it by a click, which also stores true under
        // cast_introductory_overlay_shown.
        transact(2, 2)
        idle(50)
        (activity.introductoryOverlay as IntroOverlayView).performClick()
        assertNull(activity.introductoryOverlay)
        assertEquals(0, overlaysOnScreen())
        assertTrue(StreamActivity.getPreferenceHelper(activity).sharedPreferences
            .getBoolean("cast_introductory_overlay_shown", false))
        // Once that flag is set, a state 2 call shows nothing, even after the delay.
        transact(2, 2)
        idle(50)
        assertNull(activity.introductoryOverlay)
    }

    @Test
    fun overlayWaitsForAVisibleCastItem() {
        // With the cast menu item hidden, the same state 2 call and delay show no overlay.
        activity.castMenuItem.isVisible = false
        transact(2, 2)
        idle(50)
        assertNull(activity.introductoryOverlay)
    }

    @Test
    fun asInterfaceGivesNullTheLocalObjectOrAProxy() {
        // asInterface maps a null binder to null, a stub of its own kind to itself, and any other
        // binder to a proxy around it.
        assertNull(CastContext.CastContextStub.asInterface(null))
        assertNull(CastSession.CastSessionStub.asInterface(null))
        val context = object : CastContext.CastContextStub() {}
        assertSame(context, CastContext.CastContextStub.asInterface(context))
        val session = object : CastSession.CastSessionStub() {}
        assertSame(session, CastSession.CastSessionStub.asInterface(session))

        val remote = Binder()
        assertSame(remote, (CastContext.CastContextStub.asInterface(remote) as CastContextProxy).asBinder())
        // A binder whose local interface has another descriptor is reached through a proxy too.
        assertSame(context, (CastSession.CastSessionStub.asInterface(context) as CastSessionProxy).asBinder())
    }
}
