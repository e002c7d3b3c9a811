package client.mobile.app.chat.conference.list.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import client.mobile.app.chat.conference.ConferenceItem
import me.raldavel.app.R

/** A conference row (R.layout.item_conference). */
class ConferenceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The view group the row's views sit in. */
    val container: ViewGroup
        get() = itemView as ViewGroup

    /** Shows the whole item. */
    fun bindItem(container: ViewGroup, item: ConferenceItem) {
        container.findViewById<TextView>(R.id.conference_topic)!!.text = item.topic
        updateItem(container, item)
    }

    /** Shows what changes while the conference is listed: its unread message count. */
    fun updateItem(container: ViewGroup, item: ConferenceItem) {
        container.findViewById<TextView>(R.id.conference_unread)!!.text = item.unreadMessageAmount.toString()
    }
}
