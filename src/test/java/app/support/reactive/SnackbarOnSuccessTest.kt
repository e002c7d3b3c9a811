/*
 * Feeds results from the Play Core FakeAppUpdateManager to SnackbarOnSuccess and checks what ends
 * up in a SnackbarHolder. An available update stores a shown snackbar whose action starts
 * SettingsNavigationActivity, and no update leaves the holder null. A separate test hands a failed
 * Task to ExceptionLogger and expects the exception message in an error-level log entry. Task
 * listeners are delivered on the main thread, so each test idles the main looper before asserting.
 */
package app.support.reactive

import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.base.HostActivity
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SnackbarOnSuccessTest {
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val fragment = Fragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, null).commitNow()
    }
    /**
     * A bare holder lets the test read back whatever snackbar SnackbarOnSuccess stored; null means
     * none was made.
     */
    private val holder = object : SnackbarHolder {
        override var snackbar: Snackbar? = null
    }
    private val updates = FakeAppUpdateManager(activity)

    private fun check() {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)!!
        updates.appUpdateInfo.addOnSuccessListener(SnackbarOnSuccess<Any>(holder, container, fragment, activity))
        // Without idling, the success listener would not have run yet and the holder would still
        // be empty.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun availableUpdateShowsSnackbarWhoseActionOpensSettings() {
        updates.setUpdateAvailable(2)
        check()

        val snackbar = holder.snackbar!!
        assertTrue(snackbar.isShownOrQueued)
        snackbar.view.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        assertEquals(SettingsNavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun noUpdateShowsNothing() {
        updates.setUpdateNotAvailable()
        check()

        assertNull(holder.snackbar)
    }

    @Test
    fun failuresReachTheAppLog() {
        // Tasks.forException gives a task that has already failed, so the failure listener is
        // queued at once and runs on the idle below.
        Tasks.forException<Any>(IllegalStateException("store unreachable")).addOnFailureListener(ExceptionLogger)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && "store unreachable" in it.msg })
    }
}
