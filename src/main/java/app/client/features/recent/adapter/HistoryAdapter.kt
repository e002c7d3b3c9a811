/*
 * Lists recent history texts in expandable rows backed by this adapter's own store.
 */
package app.client.features.recent.adapter

import android.view.ViewGroup
import app.client.features.util.state.ExpandableTextAdapter

/** The recent history list. */
internal class HistoryAdapter(items: List<String>) : ExpandableTextAdapter<HistoryViewHolder>(items) {
    /**
     * Passing this lets the holder reach this adapter's historyStore.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryViewHolder(this, inflate(parent))
}
