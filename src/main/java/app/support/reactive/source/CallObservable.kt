/*
 * Runs a clone of the call on subscribe and emits the Response itself. use closes that response as
 * soon as onSuccess returns, so observers must read the body synchronously inside onSuccess.
 */
package app.support.reactive.source

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.Call
import okhttp3.Response

class CallObservable(val call: Call) : Single<Response>() {
  override fun subscribeActual(observer: SingleObserver<in Response>) {
    val call = call.clone()
    val disposable = CallDisposable(call)
    observer.onSubscribe(disposable)
    if (disposable.disposed) return
    var success = false
    try {
      call.execute().use {
        if (!disposable.disposed) {
          success = true
          observer.onSuccess(it)
        }
      }
    } catch (t: Throwable) {
      Exceptions.throwIfFatal(t)
      if (success) {
        // This is reached when onSuccess or closing the response throws; the observer has already
        // been terminated.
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
