/*
 * Runs RunnableSetFlag and ViewModelResetHandler against fresh view models under Robolectric and
 * checks which fields each integer selector changes. Each test seeds some state, runs the handler
 * with a selector and then asserts the result. Selector 2 for the flag runnable and selector 3 for
 * the reset handler are expected to throw NullPointerException.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import client.mobile.app.feed.FeedViewModel
import client.mobile.app.gallery.GalleryViewModel
import client.mobile.app.selection.SelectionViewModel
import client.mobile.app.stream.StreamItem
import client.mobile.app.stream.StreamViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelHandlersTest {

    @Test
    fun feedFlagsCleared() {
        val feed = FeedViewModel().apply { isLoading = true; loadingState.value = true }
        // Selector 0 clears only the plain isLoading field, so loadingState keeps its true value.
        RunnableSetFlag(0, feed).run()
        assertFalse(feed.isLoading)
        assertEquals(true, feed.loadingState.value)
        // Selector 1 acts on the observable loadingState instead.
        RunnableSetFlag(1, feed).run()
        assertEquals(false, feed.loadingState.value)
        assertThrows(NullPointerException::class.java) { RunnableSetFlag(2, feed).run() }
    }

    @Test
    fun pendingValuesClearedAndCompletionSignalled() {
        val stream = StreamViewModel().apply { pendingData.value = StreamItem("s") }
        ViewModelResetHandler(0, stream).invoke(null)
        // One list assertion checks both effects: the pending item becomes null and
        // completionEvent receives Unit.
        assertEquals(listOf(null, Unit), listOf(stream.pendingData.value, stream.completionEvent.value))

        val gallery = GalleryViewModel().apply { pendingData.value = Uri.parse("content://image/1") }
        // Selector 2 gives the gallery view model the same clear-and-signal result that selector 0
        // gives the stream.
        ViewModelResetHandler(2, gallery).invoke(null)
        assertEquals(listOf(null, Unit), listOf(gallery.pendingData.value, gallery.completionEvent.value))

        // The selection is posted, so it arrives once the main looper runs.
        val selection = SelectionViewModel().apply { pendingSelection.value = 4 }
        ViewModelResetHandler(1, selection).invoke(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, selection.lastSelection.value)
        assertNull(selection.pendingSelection.value)

        assertThrows(NullPointerException::class.java) { ViewModelResetHandler(3, stream).invoke(null) }
    }
}
