/*
 * dispose cancels the request's underlying call. The flag is volatile, so isDisposed reflects the
 * disposal across threads.
 */
package app.support.reactive.source

import app.loader.LoaderRequest
import io.reactivex.disposables.Disposable

class RequestDisposable(val request: LoaderRequest<*>) : Disposable {
  @Volatile
  var disposed = false
  override fun dispose() {
    disposed = true
    request.call.cancel()
  }

  override fun isDisposed() = disposed
}
