/*
 * Lists search history texts in expandable rows; each row reads its expanded state from this
 * adapter's store.
 */
package app.client.features.history.search.adapter

import android.view.ViewGroup
import app.client.features.util.state.ExpandableTextAdapter

/** The search history list. */
internal class SearchHistoryAdapter(items: List<String>) : ExpandableTextAdapter<SearchHistoryViewHolder>(items) {
    /**
     * Passing this lets the holder reach this adapter's historyStore.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchHistoryViewHolder(this, inflate(parent))
}
