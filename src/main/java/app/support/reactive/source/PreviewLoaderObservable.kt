/*
 * Emits the scrub positions of a PreviewTimeBar by installing a PreviewLoaderDisposable as its
 * preview loader on subscribe. Subscribing off the main thread gives an already-disposed handle
 * and an IllegalStateException naming that thread.
 */
package app.support.reactive.source

import android.os.Looper
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class PreviewLoaderObservable(val view: PreviewTimeBar) : Observable<Long>() {
  override fun subscribeActual(observer: Observer<in Long>) {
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
    val disposable = PreviewLoaderDisposable(view, observer)
    observer.onSubscribe(disposable)
    // The bar holds one loader, so a new subscription replaces the previous one.
    view.setPreviewLoader(disposable)
  }
}
