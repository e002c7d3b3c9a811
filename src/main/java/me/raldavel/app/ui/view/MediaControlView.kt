package me.raldavel.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import me.raldavel.app.R

/** Shows the episode playing, its uploader and its translator group; the last two only when known. */
class MediaControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val episodeView: TextView
    private val uploaderView: TextView
    private val translatorGroupView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_media_control, this, true)
        episodeView = findViewById<TextView>(R.id.media_control_episode)!!
        uploaderView = findViewById<TextView>(R.id.media_control_uploader)!!
        translatorGroupView = findViewById<TextView>(R.id.media_control_translator_group)!!
    }

    /** The episode playing; the previous and next episodes are counted from it. */
    var episodeInfo = EpisodeInfo(1)
        set(value) {
            field = value
            episodeView.text = context.getString(R.string.media_control_episode, value.current)
        }

    var uploader: String? = null
        set(value) {
            field = value
            show(uploaderView, value)
        }

    var translatorGroup: String? = null
        set(value) {
            field = value
            show(translatorGroupView, value)
        }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /** The number of the episode playing. */
    class EpisodeInfo(@JvmField val current: Int)
}
