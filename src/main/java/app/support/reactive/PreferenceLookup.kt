/*
 * Resolves a preference by a fixed key through the given finder, for delegated preference
 * properties on a fragment.
 */
package app.support.reactive

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class PreferenceLookup(val finder: (PreferenceFragmentCompat, CharSequence) -> Any?, val key: CharSequence) : Lambda<Preference>(2),
    (PreferenceFragmentCompat, KProperty<*>) -> Preference {
  /**
   * A null result fails with the key and the property name; a non-null result that is not a
   * Preference fails the cast.
   */
  override fun invoke(thisRef: PreferenceFragmentCompat, property: KProperty<*>) =
      finder(thisRef, key) as Preference? ?: throw IllegalStateException("Preference KEY ${key} for '${property.name}' not found.")
}
