/*
 * Single that runs a fresh clone of an OkHttp call synchronously on subscribe and emits the
 * response body as a string. Disposing cancels that clone, and any result arriving after disposal
 * is dropped.
 */
package app.support.reactive.source

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import okhttp3.Call

class CallBodyObservable(val call: Call) : Single<String>() {
  override fun subscribeActual(observer: SingleObserver<in String>) {
    // A Call can run only once, so cloning lets every subscription make its own request.
    val call = call.clone()
    val disposable = RequestCallDisposable(call)
    observer.onSubscribe(disposable)
    // The observer may dispose inside onSubscribe; in that case the request never starts.
    if (disposable.disposed) return
    var success = false
    try {
      call.execute().use {
        // The body is read fully inside use, before use closes the response.
        val text = it.body?.string()
        if (!disposable.disposed) {
          success = true
          when {
            text != null -> observer.onSuccess(text)
            else -> observer.onError(IOException(NullPointerException("body is null")))
          }
        }
      }
    } catch (t: Throwable) {
      Exceptions.throwIfFatal(t)
      // Once success is set, the observer has already had its terminal event, so a later throw
      // (for example from close) goes to RxJavaPlugins instead.
      if (success) {
        RxJavaPlugins.onError(t)
      } else if (!disposable.disposed) {
        try {
          observer.onError(t)
        } catch (inner: Throwable) {
          Exceptions.throwIfFatal(inner)
          RxJavaPlugins.onError(CompositeException(t, inner))
        }
      }
    }
  }
}
