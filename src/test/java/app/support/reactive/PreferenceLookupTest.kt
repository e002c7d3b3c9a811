/*
 * Checks a preference delegate built from WeakLazyProperty and PreferenceLookup. On its first read
 * it finds a preference by key, later reads return that same instance, and a key that no
 * preference has fails with a message naming both the key and the property. A fragment with a
 * one-preference screen is added to a Robolectric host activity so the delegates have a screen to
 * search.
 */
package app.support.reactive

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ui.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceLookupTest {
    class SettingsFragment : PreferenceFragmentCompat() {
        val known: Preference by WeakLazyProperty(PreferenceLookup(ReceiverInvoker, "known"))
        val missing: Preference by WeakLazyProperty(PreferenceLookup(ReceiverInvoker, "absent"))

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).also {
                it.addPreference(Preference(requireContext()).apply { key = "known" })
            }
        }
    }

    @Test
    fun preferencesAreLookedUpOnceByKey() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()

        val first = fragment.known
        assertEquals("known", first.key)
        // Emptying the screen shows that the second read comes from the stored value, since a new
        // lookup would now find nothing.
        fragment.preferenceScreen.removeAll()
        assertSame(first, fragment.known)

        val error = runCatching { fragment.missing }.exceptionOrNull()!!
        // The message names the key that was looked up ("absent") and the property it backs
        // ("missing").
        assertEquals("Preference KEY absent for 'missing' not found.", error.message)
    }
}
