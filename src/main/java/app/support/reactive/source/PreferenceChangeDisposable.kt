/*
 * Bridges a preference's change callback to an Observer. A value is emitted when handled returns
 * true. An exception from handled or onNext ends the stream with onError and removes the listener.
 */
package app.support.reactive.source

import androidx.preference.Preference
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class PreferenceChangeDisposable<T : Any>(
  val preference: Preference,
  val handled: (T) -> Boolean,
  val observer: Observer<in T>
) : MainThreadDisposable(), Preference.OnPreferenceChangeListener {
  override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
    // Once disposed, changes are not accepted.
    if (!isDisposed) {
      try {
        @Suppress("UNCHECKED_CAST")
        val value = newValue as T
        // Returns true, accepting the change, only when handled accepts it.
        if (handled(value)) {
          observer.onNext(value)
          return true
        }
      } catch (e: Exception) {
        observer.onError(e)
        // dispose() runs onDispose, which clears the listener, so this observer gets no further
        // changes.
        dispose()
      }
    }
    return false
  }

  override fun onDispose() {
    preference.onPreferenceChangeListener = null
  }
}
