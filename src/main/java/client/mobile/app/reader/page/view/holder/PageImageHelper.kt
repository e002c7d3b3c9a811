package client.mobile.app.reader.page.view.holder

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

object PageImageHelper {

    /** Fits a loaded page to the view's width and shows its top edge. */
    fun adjustImage(imageView: SubsamplingScaleImageView) {
        val scale = imageView.width / imageView.sWidth.toFloat()
        imageView.setScaleAndCenter(scale, PointF(imageView.sWidth / 2f, 0f))
    }
}
