/*
 * Opens a profile by id, by username or by both, through the shared Navigator instance. onCreate
 * titles the screen with the username when present and falls back to the id.
 */
package me.raldavel.app.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The profile of a user, given by id or by username. */
class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_USERNAME) ?: intent.getStringExtra(EXTRA_ID)
    }

    /** Opens profiles. */
    class Navigator {
        /**
         * Either argument may be null. putExtra with a null string still stores the key, and
         * getStringExtra then reads null, so the elvis fallback in onCreate picks the id.
         */
        fun navigate(context: Context, id: String?, username: String?) {
            context.startActivity(
                Intent(context, ProfileActivity::class.java)
                    .putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_USERNAME, username)
            )
        }
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_USERNAME = "username"

        @JvmField
        val NAVIGATOR = Navigator()
    }
}
