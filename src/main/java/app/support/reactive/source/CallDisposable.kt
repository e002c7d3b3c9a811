/*
 * dispose cancels the call. The volatile flag lets the executing thread see a disposal made from
 * another thread.
 */
package app.support.reactive.source

import io.reactivex.disposables.Disposable
import okhttp3.Call

class CallDisposable(val call: Call) : Disposable {
  @Volatile
  var disposed = false
  override fun dispose() {
    disposed = true
    call.cancel()
  }

  override fun isDisposed() = disposed
}
