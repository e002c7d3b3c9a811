package app.client.features.util.state

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ui.base.BaseViewHolder
import me.raldavel.app.R

/**
 * A row of a history list whose text is shown collapsed or, when its [historyStore] says so,
 * expanded up to [heightLimit].
 */
internal abstract class ExpandableTextHolder(view: View) : BaseViewHolder(view) {
    val textView: TextView = ViewCompat.requireViewById(view, R.id.history_text)

    /** The height an expanded text may take. */
    @JvmField
    val heightLimit: Lazy<Int> = lazy { view.resources.getDimensionPixelSize(R.dimen.history_text_expanded_height) }

    protected abstract val historyStore: HistoryStore

    fun bind(text: String) {
        textView.text = text
        updateState(text, false)
    }

    /** Sets the text's max height to its state in the store, animated or at once. */
    fun updateState(text: String, animate: Boolean) {
        val height = if (historyStore.states[text] == true) heightLimit.value
            else textView.resources.getDimensionPixelSize(R.dimen.history_text_collapsed_height)
        if (animate) ObjectAnimator.ofInt(textView, "maxHeight", textView.maxHeight, height).start()
        else textView.maxHeight = height
    }
}
