package client.mobile.app.stream

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The streams of an episode, one row each with the stream's name. */
class StreamAdapter(private val items: List<StreamItem>) : RecyclerView.Adapter<StreamAdapter.ViewHolder>() {

    /**
     * Turns an adapter position into an index of the list; each position is its own index unless
     * the screen sets another mapper.
     */
    @JvmField
    var positionMapper = PositionMapper { it }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        this, LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[positionMapper.toIndex(position)].name
    }

    /** Maps an adapter position to the index of its item. */
    fun interface PositionMapper {
        fun toIndex(position: Int): Int
    }

    /** A stream row. */
    class ViewHolder(@JvmField val outer: StreamAdapter, view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }

    companion object {
        @JvmStatic
        fun getItems(adapter: StreamAdapter) = adapter.items
    }
}
