/*
 * Checks AppUtils helpers under Robolectric: package names of resolved activities, the choice of a
 * local IP address, loading a bitmap over HTTP, and the time and date formatters.
 * LoopbackOrLinkLocalFilter and HostAddressString are used directly as functions on InetAddress.
 */
package app.support.reactive

import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun packageNamesOfResolvedActivitiesInOrderOnce() {
        val infos = listOf("b.app", "a.app", "b.app").map { name ->
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = name } }
        }
        // Package names keep the order in which they first appear, and the repeated b.app is
        // dropped.
        assertEquals(listOf("b.app", "a.app"), AppUtils.packageNames(infos).toList())
    }

    @Test
    fun localIpAddressIsNeitherLoopbackNorLinkLocal() {
        val given = listOf("127.0.0.1", "fe80::1", "192.0.2.2").map(InetAddress::getByName)
        assertEquals(listOf("192.0.2.2"), given.filterNot(LoopbackOrLinkLocalFilter).map(HostAddressString))
        // The host may have no fitting address, so a null result passes. An IPv6 zone after % is
        // cut off before parsing.
        AppUtils.localIpAddress()?.let { assertFalse(LoopbackOrLinkLocalFilter(InetAddress.getByName(it.substringBefore('%')))) }
    }

    @Test
    fun bitmapIsLoadedThroughGlide() {
        // A real 4×3 PNG served by a MockWebServer, so the width shows that the image was decoded.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(png.toByteArray())))
            val executor = Executors.newSingleThreadExecutor()
            // Both loads run on one worker thread rather than the test thread, and get() waits for
            // each result.
            val bitmap = executor.submit<Any?> { AppUtils.loadBitmap(context, server.url("/a.png")) }.get()
            val none = executor.submit<Any?> { AppUtils.loadBitmap(context, null) }.get()
            executor.shutdown()

            assertEquals(4, (bitmap as android.graphics.Bitmap).width)
            // A null URL gives null.
            assertNull(none)
        }
    }

    @Test
    fun timeAndDateFormats() {
        val moment = LocalDateTime.of(2021, 3, 4, 9, 5)
        // Hour and minute are padded to two digits, and the date is day, month and year joined by
        // dots.
        assertEquals("09:05", AppUtils.timeFormatter.format(moment))
        assertEquals("04.03.2021", AppUtils.dateFormatter.format(moment))
    }
}
