/*
 * Checks that BottomSheetConsumer drives an InputSheetController. Kind 0 flips the sheet between
 * expanded and collapsed. Kind 1 collapses the sheet and dismisses the list popup anchored to the
 * fragment's view.
 */
package unnamed

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import app.ui.base.HostActivity
import client.mobile.app.discussion.input.InputSheetController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.*
import me.raldavel.app.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetConsumerTest {
    @Test
    fun inputSheetTogglesOrCollapsesAndClosesItsPopup() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // item_history only gives the fragment a view to anchor the popup to.
        val fragment = Fragment(R.layout.item_history)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val input = fragment.requireView()
        val popup = ListPopupWindow(activity).apply {
            anchorView = input
            setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("@sakura")))
            show()
        }
        // A new BottomSheetBehavior starts in STATE_COLLAPSED, so the first kind 0 call expands
        // it.
        val behavior = BottomSheetBehavior<View>()
        val controller = InputSheetController(fragment, behavior, popup)

        BottomSheetConsumer<Unit>(0, controller).accept(Unit)
        assertEquals(STATE_EXPANDED, behavior.state)
        BottomSheetConsumer<Unit>(0, controller).accept(Unit)
        assertEquals(STATE_COLLAPSED, behavior.state)
        // A half-expanded sheet counts as not expanded, so kind 0 expands it instead of collapsing
        // it.
        behavior.state = STATE_HALF_EXPANDED
        BottomSheetConsumer<Unit>(0, controller).accept(Unit)
        assertEquals(STATE_EXPANDED, behavior.state)

        assertTrue(popup.isShowing)
        BottomSheetConsumer<Unit>(1, controller).accept(Unit)
        assertEquals(STATE_COLLAPSED, behavior.state)
        assertFalse(popup.isShowing)
        // Kind 2 is not handled and throws.
        assertThrows(NullPointerException::class.java) { BottomSheetConsumer<Unit>(2, controller).accept(Unit) }
    }
}
