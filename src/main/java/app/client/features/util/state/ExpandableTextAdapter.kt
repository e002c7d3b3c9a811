/*
 * Binds a fixed list of texts into rows inflated from one shared layout, and owns the store those
 * rows read their expanded state from.
 */
package app.client.features.util.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.raldavel.app.R

/** Shows history texts in [ExpandableTextHolder]s; [historyStore] keeps which ones are expanded. */
internal abstract class ExpandableTextAdapter<VH : ExpandableTextHolder>(private val items: List<String>) :
    RecyclerView.Adapter<VH>() {
    /**
     * Each adapter creates its own store, so expanded texts in one list do not expand in another.
     */
    @JvmField
    val historyStore = HistoryStore()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind()
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: VH) = holder.onRecycled()

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    protected fun inflate(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
}
