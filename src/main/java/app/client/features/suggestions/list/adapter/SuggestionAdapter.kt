package app.client.features.suggestions.list.adapter

import android.view.ViewGroup
import app.client.features.util.state.ExpandableTextAdapter

/** The search suggestion list. */
internal class SuggestionAdapter(items: List<String>) : ExpandableTextAdapter<SuggestionFragment>(items) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestionFragment(this, inflate(parent))
}
