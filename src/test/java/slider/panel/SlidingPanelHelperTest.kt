/*
 * Drives a SlidingPanelHelper against a real SlidingPanel and checks how the content view's width
 * follows the panel. The helper gets a 100 minimum and a 300 maximum width before any panel
 * exists. setPanel then supplies a total width of 1000, so the content width is 1000 minus a side
 * width between those two limits.
 */
package slider.panel

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SlidingPanelHelperTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val helper = SlidingPanelHelper<SlidingPanel>()
    private val content = View(activity)

    init {
        helper.minWidth = 100
        helper.maxWidth = 300
        helper.contentView = content
    }

    /** Robolectric draws no frames, so each frame's computeScroll (the panel's settling) is run by hand. */
    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        helper.panel?.computeScroll()
    }

    @Test
    fun togglesOpenAndClosedResizingContent() {
        val panel = LayoutInflater.from(activity).inflate(helper.baseLayoutId, null) as SlidingPanel
        // Index 0 is a 200-wide side view and index 1 is the content, which fills the parent (-1
        // is MATCH_PARENT).
        panel.addView(View(activity), ViewGroup.LayoutParams(200, -1))
        panel.addView(content, ViewGroup.LayoutParams(-1, -1))
        activity.setContentView(panel)
        helper.setPanel(panel, 1000)
        settle()

        helper.toggle()
        settle()
        assertTrue(helper.isPanelOpen)
        // Open leaves 1000 − 100 = 900 for the content; closed, below, leaves 1000 − 300 = 700.
        assertEquals(900, content.layoutParams.width)

        helper.toggle()
        settle()
        assertFalse(helper.isPanelOpen)
        assertEquals(700, content.layoutParams.width)

        panel.setOffset(0.5f)
        settle()
        // A half offset puts the left edge of the content child at the middle of the panel.
        assertEquals(panel.width / 2, panel.getChildAt(1).left)

        helper.setWidth(content, 42)
        assertEquals(42, content.layoutParams.width)
    }

    @Test
    fun widthFollowsOffsetAndCallbacksPassOnWhenListenerSet() {
        content.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val calls = mutableListOf<String>()
        val slide = WidthSlideListener(helper, 1000)
        val widths = listOf(0f, 0.5f, 1f).map { slide.onPanelSlide(content, it); content.layoutParams.width }
        // Width = 1000 − (100 + offset × 200), so offset 0.5 gives 1000 − 200 = 800.
        assertEquals(listOf(900, 800, 700), widths)
        // With no listener set, these callbacks must simply return.
        slide.onPanelOpened(content)
        slide.onPanelClosed(content)

        helper.listener = object : SlidingPaneLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) { calls += "slide $slideOffset ${content.layoutParams.width}" }
            override fun onPanelOpened(panel: View) { calls += "opened" }
            override fun onPanelClosed(panel: View) { calls += "closed" }
        }
        slide.onPanelSlide(content, 0.5f)
        slide.onPanelOpened(content)
        slide.onPanelClosed(content)
        // The width is already 800 when the listener's slide runs, so the width is updated before
        // the call is passed on.
        assertEquals(listOf("slide 0.5 800", "opened", "closed"), calls)
    }
}
