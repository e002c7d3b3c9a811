/*
 * Turns preference clicks into Unit events. A click is emitted and consumed only when the
 * disposable is live and handled returns true; an exception from handled or onNext ends the
 * stream.
 */
package app.support.reactive.source

import androidx.preference.Preference
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class PreferenceClickDisposable(
  val preference: Preference,
  val handled: (Unit) -> Boolean,
  val observer: Observer<in Unit>
) : MainThreadDisposable(), Preference.OnPreferenceClickListener {
  override fun onPreferenceClick(preference: Preference?): Boolean {
    if (!isDisposed) {
      try {
        if (handled(Unit)) {
          observer.onNext(Unit)
          return true
        }
      } catch (e: Exception) {
        observer.onError(e)
        dispose()
      }
    }
    // Returning false lets the preference go on with its default click handling.
    return false
  }

  override fun onDispose() {
    preference.onPreferenceClickListener = null
  }
}
