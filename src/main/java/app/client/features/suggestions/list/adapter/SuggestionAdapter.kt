/*
 * Lists search suggestions in expandable rows; each row reads expanded states from this adapter's
 * store.
 */
package app.client.features.suggestions.list.adapter

import android.view.ViewGroup
import app.client.features.util.state.ExpandableTextAdapter

/** The search suggestion list. */
internal class SuggestionAdapter(items: List<String>) : ExpandableTextAdapter<SuggestionViewHolder>(items) {
    /**
     * Passing this lets the holder reach this adapter's historyStore.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestionViewHolder(this, inflate(parent))
}
