package app.support.reactive.source

import androidx.preference.Preference
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class PreferenceChangeDisposable<T : Any>(
  val preference: Preference,
  val handled: (T) -> Boolean,
  val observer: Observer<in T>
) : MainThreadDisposable(), Preference.OnPreferenceChangeListener {
  override fun onDispose() {
    // MainThreadDisposable runs this on the main thread; it clears whatever change listener is
    // set.
    preference.onPreferenceChangeListener = null
  }
}
