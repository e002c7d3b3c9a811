package app.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stands for the host's PdfRenderer, whose native part Robolectric lacks on SDK 35: every page is
 * 101×60 points, and what it is asked to render or close is written to [log]. Nothing is rasterised.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {}

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, null), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() {
        log += "renderer closed"
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        @Implementation
        fun __constructor__(renderer: PdfRenderer?, index: Int) {}

        @Implementation
        fun getWidth() = 101

        @Implementation
        fun getHeight() = 60

        @Implementation
        fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            log += "render ${bitmap.width}x${bitmap.height} ${transform?.let { m -> FloatArray(9).also(m::getValues).take(6) }}"
        }

        @Implementation
        fun close() {
            log += "page closed"
        }
    }

    companion object {
        val log = mutableListOf<String>()
    }
}
