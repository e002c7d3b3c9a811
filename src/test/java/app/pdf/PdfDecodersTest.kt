/*
 * Checks the PDF page and region decoders against ShadowPdfRenderer, whose pages always measure
 * 101×60 and whose shared log records each render and close. Every case uses page 0 at scale 1.5.
 */
package app.pdf

import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfDecodersTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var file: File

    @Before
    fun pdf() {
        // A bare PDF header is enough because the shadow never reads the file. Clearing the shared
        // log lets each test see only its own calls.
        file = File(context.cacheDir, "page.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        ShadowPdfRenderer.log.clear()
    }

    @Test
    fun pageDecodesToScaledRoundedSizeAndCloses() {
        val bitmap = PdfPageDecoder(0, file, 1.5f).decode(context, Uri.fromFile(file))

        // 101 × 1.5 = 151.5 rounds to 152, and 60 × 1.5 = 90; the whole page is rendered with no
        // transform.
        assertEquals(listOf(152, 90), listOf(bitmap.width, bitmap.height))
        assertEquals(listOf("render 152x90 null", "page closed", "renderer closed"), ShadowPdfRenderer.log)
    }

    @Test
    fun regionDecoderSizesRegionsAndRecyclesAll() {
        val decoder = PdfRegionDecoder(0, file, 1.5f)
        assertEquals(Point(152, 90), decoder.init(context, Uri.fromFile(file)))

        // The 64×40 region at sample size 2 becomes 32×20. The transform scales by 1.5 / 2 = 0.75
        // and shifts by −20 / 2 and −10 / 2, the region's left and top.
        val bitmap = decoder.decodeRegion(Rect(20, 10, 84, 50), 2)
        assertEquals(listOf(32, 20), listOf(bitmap.width, bitmap.height))
        assertEquals("render 32x20 [0.75, 0.0, -10.0, 0.0, 0.75, -5.0]", ShadowPdfRenderer.log.single())

        // recycle closes the page, then the renderer, and leaves the file descriptor invalid.
        decoder.recycle()
        assertEquals(listOf("page closed", "renderer closed"), ShadowPdfRenderer.log.drop(1))
        assertFalse(decoder.fileDescriptor.fileDescriptor.valid())
    }
}
