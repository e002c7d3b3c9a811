package app.client.features.suggestions.list.adapter

import android.view.View
import app.client.features.util.state.ExpandableTextHolder

/** A row of the search suggestion list. */
internal class SuggestionViewHolder(@JvmField val outer: SuggestionAdapter, view: View) : ExpandableTextHolder(view) {
    override val historyStore get() = outer.historyStore
}
