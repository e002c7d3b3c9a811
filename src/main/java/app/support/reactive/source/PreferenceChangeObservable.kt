/*
 * Observable of a preference's accepted new values. On subscribe it installs a
 * PreferenceChangeDisposable as the change listener. Subscription must happen on the main thread;
 * on any other thread the observer gets an already-disposed handle and an IllegalStateException
 * naming that thread.
 */
package app.support.reactive.source

import android.os.Looper
import androidx.preference.Preference
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class PreferenceChangeObservable<T : Any>(
  val preference: Preference,
  val handled: (T) -> Boolean
) : Observable<T>() {
  override fun subscribeActual(observer: Observer<in T>) {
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
    val disposable = PreferenceChangeDisposable(preference, handled, observer)
    observer.onSubscribe(disposable)
    // A preference holds a single change listener, so a new subscription displaces the previous
    // subscriber.
    preference.onPreferenceChangeListener = disposable
  }
}
