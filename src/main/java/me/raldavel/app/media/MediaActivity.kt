/*
 * navigateTo starts the entry screen with the id, name and category as extras. onCreate shows the
 * name as the title.
 */
package me.raldavel.app.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.raldavel.library.enums.Category

/** An anime or manga entry. */
class MediaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the name extra is missing, getStringExtra gives null and that null becomes the title.
        title = intent.getStringExtra(EXTRA_NAME)
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_NAME = "name"
        const val EXTRA_CATEGORY = "category"

        fun navigateTo(context: Context, id: String, name: String, category: Category) {
            context.startActivity(
                Intent(context, MediaActivity::class.java)
                    .putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_CATEGORY, category)
            )
        }
    }
}
