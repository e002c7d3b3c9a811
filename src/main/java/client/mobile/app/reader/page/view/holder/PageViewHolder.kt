package client.mobile.app.reader.page.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of the reader. Heights measured for its pages go to heightCache when the screen keeps one. */
class PageViewHolder(view: View, @JvmField val heightCache: MutableMap<String, Int>?) : RecyclerView.ViewHolder(view) {
    /** The key of the page bound to this holder. */
    @JvmField
    var pageKey: String? = null
}
