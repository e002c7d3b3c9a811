package app.support.reactive.source

import com.github.rubensousa.previewseekbar.PreviewLoader
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class PreviewLoaderDisposable(
  val view: PreviewTimeBar,
  val observer: Observer<in Long>
) : MainThreadDisposable(), PreviewLoader {
  override fun loadPreview(currentPosition: Long, max: Long) {
    // The bar calls this as the user scrubs; once disposed, positions are dropped.
    if (!isDisposed) observer.onNext(currentPosition)
  }

  override fun onDispose() {
    // Runs on the main thread; detaches this loader from the bar.
    view.setPreviewLoader(null)
  }
}
