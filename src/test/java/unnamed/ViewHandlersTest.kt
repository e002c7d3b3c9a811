/*
 * Checks kind-switched handlers bound to views. They cover episode number mapping and control
 * predicates on MediaControlView, participant entry in CreateConferenceFragment, binding a
 * conference row, and zoom limits on SubsamplingScaleImageView holders. There is no window, so
 * image views are laid out and drawn by hand on a bitmap canvas before their scales are read. A
 * null input or an unhandled kind throws a NullPointerException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import client.mobile.app.chat.conference.ConferenceItem
import client.mobile.app.chat.conference.create.CreateConferenceFragment
import client.mobile.app.chat.conference.list.holder.ConferenceViewHolder
import client.mobile.app.gallery.ImageAdapter
import client.mobile.app.reader.page.view.holder.PageImageBinding
import client.mobile.app.reader.page.view.holder.PageViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import me.raldavel.app.R
import me.raldavel.app.ui.view.MediaControlView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewHandlersTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun npe(block: () -> Unit) = assertThrows(NullPointerException::class.java) { block() }

    /** A null of platform type: Kotlin lets it through to the Rx parameters it reads as non-null. */
    private val javaNull = System.getProperty("absent.property")

    @Test
    fun mediaControls() {
        val view = MediaControlView(context)
        view.episodeInfo = MediaControlView.EpisodeInfo(5)
        // For episode 5, kind 0 gives the previous episode 4, kind 1 the next episode 6 and kind 2
        // the current episode 5.
        assertEquals(listOf(4, 6, 5), (0..2).map { EpisodeNumberMapper<Any, Any>(it, view).apply(Unit) })
        // Kind 0 tests whether an uploader is set, and kind 1 tests whether a translator group is
        // set.
        assertFalse(MediaControlPredicate<Any>(0, view).test(Unit))
        view.uploader = "uploader"
        assertTrue(MediaControlPredicate<Any>(0, view).test(Unit))
        assertFalse(MediaControlPredicate<Any>(1, view).test(Unit))
        view.translatorGroup = "group"
        assertTrue(MediaControlPredicate<Any>(1, view).test(Unit))
        // Setting a translator group also makes its row visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.media_control_translator_group)!!.visibility)

        npe { EpisodeNumberMapper<Any, Any>(1, view).apply(javaNull) }
        npe { EpisodeNumberMapper<Any, Any>(3, view).apply(Unit) }
        npe { MediaControlPredicate<Any>(0, view).test(javaNull) }
        npe { MediaControlPredicate<Any>(2, view).test(Unit) }
    }

    @Test
    fun typedParticipantIsAddedAndFocusMovesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CreateConferenceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val participant = CreateConferenceFragment.getParticipantInput(fragment)
        val topic = CreateConferenceFragment.getNextInput(fragment)

        // With no participant yet, focus stays.
        participant.requestFocus()
        // Kind 1 leaves focus on the empty input.
        ParticipantInputHandler<Any>(1, fragment).accept(Unit)
        assertTrue(participant.isFocused)

        participant.setText("alice")
        // IME_ACTION_NEXT with text adds the participant, clears the field and moves focus to the
        // next input.
        participant.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(listOf("alice"), fragment.viewModel.participants.value)
        assertEquals("", participant.text.toString())
        assertTrue(topic.isFocused)

        participant.requestFocus()
        // Once a participant exists, an empty field no longer keeps focus, and kind 1 moves it to
        // the topic input.
        ParticipantInputHandler<Any>(1, fragment).accept(Unit)
        assertTrue(topic.isFocused)
        npe { ParticipantInputHandler<Any>(2, fragment).accept(Unit) }
    }

    @Test
    fun conferenceItemBoundThenUpdated() {
        val row = LayoutInflater.from(context).inflate(R.layout.item_conference, FrameLayout(context), false)
        val holder = ConferenceViewHolder(row)
        // Reads the topic text and the unread-count text of the row.
        fun shown() = listOf(R.id.conference_topic, R.id.conference_unread).map { row.findViewById<TextView>(it)!!.text.toString() }
        // Kind 0 binds both fields.
        ViewGroupUpdater<Any>(0, holder).accept(ConferenceItem("Topic", 3))
        assertEquals(listOf("Topic", "3"), shown())
        // Kind 1 updates only the unread count, and the topic keeps its first value.
        ViewGroupUpdater<Any>(1, holder).accept(ConferenceItem("Other", 0))
        assertEquals(listOf("Topic", "0"), shown())
        npe { ViewGroupUpdater<Any>(0, holder).accept(javaNull) }
        npe { ViewGroupUpdater<Any>(2, holder).accept(ConferenceItem("Topic", 3)) }
    }

    /**
     * Draws the view onto an offscreen 100 x 100 bitmap canvas.
     */
    private fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))

    /** A 100 x 100 view showing a 200 x 400 image, drawn once so that it is ready. */
    private fun readyImage() = SubsamplingScaleImageView(context).apply {
        setImage(ImageSource.bitmap(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)))
        layout(0, 0, 100, 100)
        draw(this)
    }

    @Test
    fun zoomLimits() {
        val gallery = ImageAdapter.ViewHolder(readyImage())
        // A custom minimum scale of 0.4 is set before kind 0 derives the maximum scale, which is
        // asserted as 1.0.
        gallery.imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        gallery.imageView.setMinScale(0.4f)
        ZoomScaleHandler<Any>(0, gallery).accept(Unit)
        assertEquals(1.0f, gallery.imageView.maxScale, 1e-4f)

        val heights = mutableMapOf<String, Int>()
        val page = PageViewHolder(View(context), heights).apply { pageKey = "p1" }
        val binding = PageImageBinding(page, readyImage())
        // Kind 1 sets the page's scale. After a redraw, the 200-wide image in the 100-wide view
        // sits at 100 / 200 = 0.5, which fills the width.
        ZoomScaleHandler<Any>(1, binding).accept(Unit)
        draw(binding.imageView)
        assertEquals(0.5f, binding.imageView.scale, 1e-4f)
        // Kind 2 raises the maximum scale to 1.25 and records 100 under the page key in the
        // holder's height map.
        ZoomScaleHandler<Any>(2, binding).accept(Unit)
        assertEquals(1.25f, binding.imageView.maxScale, 1e-4f)
        assertEquals(mapOf("p1" to 100), heights)

        // Without a cache map only the limits change.
        ZoomScaleHandler<Any>(2, PageImageBinding(PageViewHolder(View(context), null), readyImage())).accept(Unit)
        // Kind 3 is not handled.
        npe { ZoomScaleHandler<Any>(3, binding).accept(Unit) }
    }
}
