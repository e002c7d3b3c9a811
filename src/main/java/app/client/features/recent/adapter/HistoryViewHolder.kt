package app.client.features.recent.adapter

import android.view.View
import app.client.features.util.state.ExpandableTextHolder

/** A row of the recent history list. */
internal class HistoryViewHolder(@JvmField val outer: HistoryAdapter, view: View) : ExpandableTextHolder(view) {
    override val historyStore get() = outer.historyStore
}
