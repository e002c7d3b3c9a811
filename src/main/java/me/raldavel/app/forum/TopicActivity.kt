package me.raldavel.app.forum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A forum topic, given by its id and the category it stands in. */
class TopicActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_CATEGORY = "category"
        const val EXTRA_TITLE = "title"

        /** Opens the topic; [title] names it in the action bar when known. */
        fun navigateTo(context: Context, id: String, category: String, title: String?) {
            context.startActivity(
                Intent(context, TopicActivity::class.java)
                    .putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_CATEGORY, category)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
