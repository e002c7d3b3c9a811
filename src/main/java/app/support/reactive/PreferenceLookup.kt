package app.support.reactive

import androidx.preference.Preference
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class PreferenceLookup(val finder: (s4.x.j, CharSequence) -> Any?, val key: CharSequence) : Lambda<Preference>(2),
    (s4.x.j, KProperty<*>) -> Preference {
  override fun invoke(thisRef: s4.x.j, property: KProperty<*>) =
      finder(thisRef, key) as Preference? ?: throw IllegalStateException("Preference KEY ${key} for '${property.name}' not found.")
}
