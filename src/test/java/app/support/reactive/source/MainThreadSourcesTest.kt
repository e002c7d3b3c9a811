/*
 * Covers Observables that wrap listeners on main-thread views: preference clicks, preference
 * changes and PreviewTimeBar scrub positions. The tests check which values are emitted while
 * subscribed, that the listener is cleared on dispose or after an error, and that subscribing from
 * a background thread fails with an IllegalStateException naming that thread. Robolectric runs the
 * test bodies on its main thread, which is why the plain subscriptions pass that check.
 */
package app.support.reactive.source

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.preference.Preference
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import me.raldavel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainThreadSourcesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preference = Preference(context)
    private val themed = ContextThemeWrapper(context, R.style.AppTheme)

    @Test
    fun clicksAreEmittedWhileSubscribed() {
        var accept = true
        // The lambda decides whether a click counts. After accept turns false the second click is
        // not emitted, leaving one value.
        val clicks = PreferenceClickObservable(preference) { accept }.test()

        preference.performClick()
        accept = false
        preference.performClick()
        clicks.assertValueCount(1)

        clicks.dispose()
        // Disposing the subscription must remove the click listener it installed.
        assertNull(preference.onPreferenceClickListener)
    }

    @Test
    fun changesAreAcceptedOnlyWhenHandledAndEndOnError() {
        // The handler's result becomes the listener's return value. "1" passes and is emitted, "0"
        // is refused and not emitted, and "x" makes toInt throw, which ends the stream with
        // NumberFormatException while the listener returns false.
        val changes = PreferenceChangeObservable<String>(preference) { it.toInt() > 0 }.test()

        assertTrue(preference.callChangeListener("1"))
        assertFalse(preference.callChangeListener("0"))
        assertFalse(preference.callChangeListener("x"))
        changes.assertValues("1").assertError(NumberFormatException::class.java)
        assertNull(preference.onPreferenceChangeListener)
    }

    @Test
    fun offTheMainThreadFailsNamingTheThread() {
        // RxJava's newThread scheduler names its threads with the RxNewThreadScheduler prefix, so
        // the error message must contain that name.
        fun check(source: Observable<*>) = source.subscribeOn(Schedulers.newThread()).test().await()
            .assertError { it is IllegalStateException && it.message!!.contains("but was RxNewThreadScheduler") }

        check(PreferenceClickObservable(preference) { true })
        check(PreferenceChangeObservable<Any>(preference) { true })
        check(PreviewLoaderObservable(PreviewTimeBar(themed)))
    }

    @Test
    fun scrubPositionsAreEmitted() {
        val bar = PreviewTimeBar(themed)
        val preview = FrameLayout(context)
        FrameLayout(context).apply { addView(bar); addView(preview) }
        bar.attachPreviewView(preview)
        bar.setPreviewAnimationEnabled(false)
        bar.max = 100
        val positions = PreviewLoaderObservable(bar).test()

        bar.showPreview()
        bar.progress = 40
        bar.progress = 70
        // Progress set after dispose (90) must not appear among the emitted positions.
        positions.dispose()
        bar.progress = 90

        // The bar may call its loader more than once for one position.
        assertEquals(listOf(40L, 70L), positions.values().distinct())
    }
}
