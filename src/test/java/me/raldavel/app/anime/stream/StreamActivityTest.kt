/*
 * Starts StreamActivity through Robolectric with a stream URI as the intent data. The VideoView
 * must be given that URI and started, and the cast menu item must be visible with an ImageView
 * action view. The volume and brightness indicator shows an icon chosen by level band plus the
 * level as text. The end-of-playback dialog either restarts the video or finishes the activity.
 * ShadowVideoView exposes the URI, playback state and completion listener that the tests read.
 */
package me.raldavel.app.anime.stream

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import me.raldavel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import unnamed.VolumeIconUpdater

@RunWith(RobolectricTestRunner::class)
class StreamActivityTest {
    private val uri = "https://example.com/stream.m3u8"

    private fun start(): StreamActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StreamActivity::class.java).setData(Uri.parse(uri))
        return Robolectric.buildActivity(StreamActivity::class.java, intent).setup().get()
    }

    private fun video(activity: StreamActivity) = shadowOf(activity.findViewById<VideoView>(R.id.stream_video)!!)

    @Test
    fun startsPlayingTheIntentsStreamWithTheCastItem() {
        val activity = start()
        assertEquals(uri, video(activity).videoURIString)
        assertEquals(ShadowVideoView.START, video(activity).currentVideoState)
        assertTrue(activity.castMenuItem.isVisible)
        assertTrue(activity.castMenuItem.actionView is ImageView)
    }

    @Test
    fun volumeAndBrightnessBandsShowTheirIconsAndLevel() {
        val activity = start()
        val icon = activity.findViewById<ImageView>(R.id.stream_indicator_icon)!!
        // Pushes level through VolumeIconUpdater for a kind (0 for volume, 1 for brightness),
        // checks that the level text matches, and returns the icon now shown.
        fun shown(kind: Int, level: Int): IIcon {
            VolumeIconUpdater<Int>(kind, activity).accept(level)
            assertEquals("$level", activity.findViewById<TextView>(R.id.stream_indicator_level)!!.text.toString())
            return (icon.drawable as IconicsDrawable).icon!!
        }
        // The indicator stays hidden until the first update.
        assertFalse(activity.findViewById<View>(R.id.stream_indicator)!!.isShown)
        val volume = CommunityMaterial.Icon3.cmd_volume_mute
        // Levels at or below 0 show the mute icon, and -5 appears in the text as is.
        assertEquals(volume, shown(0, -5))
        assertEquals(volume, shown(0, 0))
        assertTrue(activity.findViewById<View>(R.id.stream_indicator)!!.isShown)
        // Volume bands: 1 to 33 is low, 34 to 66 medium, 67 and up high. Each boundary is checked
        // on both sides.
        assertEquals(CommunityMaterial.Icon3.cmd_volume_low, shown(0, 1))
        assertEquals(CommunityMaterial.Icon3.cmd_volume_low, shown(0, 33))
        assertEquals(CommunityMaterial.Icon3.cmd_volume_medium, shown(0, 34))
        assertEquals(CommunityMaterial.Icon3.cmd_volume_medium, shown(0, 66))
        assertEquals(CommunityMaterial.Icon3.cmd_volume_high, shown(0, 67))
        // Brightness has no mute band: 0 to 33, 34 to 66 and 67 and up map to brightness 5, 6 and
        // 7.
        assertEquals(CommunityMaterial.Icon.cmd_brightness_5, shown(1, 0))
        assertEquals(CommunityMaterial.Icon.cmd_brightness_5, shown(1, 33))
        assertEquals(CommunityMaterial.Icon.cmd_brightness_6, shown(1, 34))
        assertEquals(CommunityMaterial.Icon.cmd_brightness_6, shown(1, 66))
        assertEquals(CommunityMaterial.Icon.cmd_brightness_7, shown(1, 67))
    }

    @Test
    fun endDialogPlaysAgainOrFinishesTheScreen() {
        fun endDialog(activity: StreamActivity): AlertDialog {
            // Calling the completion listener directly acts as the video reaching its end. The
            // player argument is null, which the listener handles.
            video(activity).onCompletionListener.onCompletion(null)
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val activity = start()
        // Playback is stopped first, so the START state read after the positive button comes from
        // a restart and not from setup.
        activity.findViewById<VideoView>(R.id.stream_video)!!.stopPlayback()
        endDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowVideoView.START, video(activity).currentVideoState)
        assertFalse(activity.isFinishing)

        endDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)

        // A fresh activity is used because the first is already finishing. Cancelling its dialog
        // must finish the activity just as the negative button does.
        val other = start()
        endDialog(other).cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(other.isFinishing)
    }
}
