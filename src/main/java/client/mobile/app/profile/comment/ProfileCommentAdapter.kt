/*
 * Shows a fixed list of UserComment entities. Each row is inflated from item_profile_comment, and
 * the holder looks up its two text views once. Binding then copies the entry's name and the
 * comment text into those views.
 */
package client.mobile.app.profile.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import me.raldavel.app.R
import me.raldavel.library.entity.user.UserComment

/** The comments a user wrote on entries, each with the entry's name. */
class ProfileCommentAdapter(private val items: List<UserComment>) :
    RecyclerView.Adapter<ProfileCommentAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        this, LayoutInflater.from(parent.context).inflate(R.layout.item_profile_comment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = items[position]
        holder.entryName.text = comment.entryName
        holder.content.text = comment.content
    }

    /** A comment row. */
    class ViewHolder(@JvmField val outer: ProfileCommentAdapter, view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the layout lacks the id, so a missing view fails when the
         * row is created rather than when it is bound.
         */
        val entryName: TextView = ViewCompat.requireViewById(view, R.id.comment_entry_name)
        val content: TextView = ViewCompat.requireViewById(view, R.id.comment_content)
    }

    /**
     * getItems is static for Java callers and returns the very list the adapter shows, not a copy.
     */
    companion object {
        @JvmStatic
        fun getItems(adapter: ProfileCommentAdapter) = adapter.items
    }
}
