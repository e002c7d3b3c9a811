/*
 * Observable of a preference's clicks. On subscribe it installs a PreferenceClickDisposable as the
 * click listener. Only main-thread subscription is accepted; on any other thread the observer gets
 * an already-disposed handle and an IllegalStateException naming that thread.
 */
package app.support.reactive.source

import android.os.Looper
import androidx.preference.Preference
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class PreferenceClickObservable(
  val preference: Preference,
  val handled: (Unit) -> Boolean
) : Observable<Unit>() {
  override fun subscribeActual(observer: Observer<in Unit>) {
    val onMainThread = Looper.myLooper() == Looper.getMainLooper()
    if (!onMainThread) {
      observer.onSubscribe(Disposables.disposed())
      observer.onError(
          IllegalStateException(
              "Expected to be called on the main thread but was " +
                  Thread.currentThread().name
          )
      )
      return
    }
    val disposable = PreferenceClickDisposable(preference, handled, observer)
    observer.onSubscribe(disposable)
    // A preference holds a single click listener, so subscribing again displaces the previous
    // subscriber.
    preference.onPreferenceClickListener = disposable
  }
}
