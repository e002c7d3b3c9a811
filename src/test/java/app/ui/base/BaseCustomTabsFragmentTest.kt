/*
 * Checks openUrl when called from a BaseCustomTabsFragment and from an activity. With inApp false
 * it starts a plain ACTION_VIEW intent without the Custom Tabs session extra, and with inApp true
 * it starts one that carries that extra. newTask sets or leaves out FLAG_ACTIVITY_NEW_TASK. A
 * second test checks that a WeakLazyProperty value held by the fragment is dropped when the
 * fragment is destroyed, so the next read computes it again.
 */
package app.ui.base

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.support.reactive.WeakLazyProperty
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseCustomTabsFragmentTest {
    class PageFragment : BaseCustomTabsFragment(0) {
        var created = 0
        /**
         * The initializer counts its runs, so the value read shows how many times it was computed.
         */
        val page: Int by WeakLazyProperty<Fragment, Int> { _, _ -> ++created }
    }

    private val url = "https://example.org/page".toHttpUrl()
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val fragment = PageFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, null).commitNow()
    }

    private fun next() = shadowOf(activity).nextStartedActivity

    @Test
    fun opensUrlInAnotherAppOrInACustomTab() {
        fragment.openUrl(url, newTask = true, inApp = false)
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(url.toString(), it.dataString)
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            assertTrue(!it.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }

        activity.openUrl(url, newTask = false, inApp = true)
        next().let {
            assertEquals(url.toString(), it.dataString)
            assertTrue(it.hasExtra(CustomTabsIntent.EXTRA_SESSION))
            // With newTask false the new-task bit must be clear, as the masked flags equal zero.
            assertEquals(0, it.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    @Test
    fun lazyValuesAreResetOnDestroy() {
        assertEquals(1, fragment.page)
        assertEquals(1, fragment.page)

        // Removing the fragment destroys it. The next read runs the initializer again, which gives
        // 2.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()

        assertEquals(2, fragment.page)
    }
}
