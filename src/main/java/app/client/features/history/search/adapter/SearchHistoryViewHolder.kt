package app.client.features.history.search.adapter

import android.view.View
import app.client.features.util.state.ExpandableTextHolder

/** A row of the search history list. */
internal class SearchHistoryViewHolder(@JvmField val outer: SearchHistoryAdapter, view: View) : ExpandableTextHolder(view) {
    override val historyStore get() = outer.historyStore
}
