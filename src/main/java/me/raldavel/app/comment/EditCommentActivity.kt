/*
 * Pairs the comment editor with the ActivityResultContract that starts it. createIntent packs the
 * comment's id, the entry id and the entry name into extras under the companion's keys. onCreate
 * reads the entry name back as the screen title.
 */
package me.raldavel.app.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

/** Edits the comment of a user on an entry. */
class EditCommentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_ENTRY_NAME)
    }

    /** Opens the editor for a comment; the result tells whether the comment was saved. */
    class Contract : ActivityResultContract<Contract.Input, Boolean>() {

        class Input(val id: String, val entryId: String, val entryName: String)

        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, EditCommentActivity::class.java)
                .putExtra(EXTRA_ID, input.id)
                .putExtra(EXTRA_ENTRY_ID, input.entryId)
                .putExtra(EXTRA_ENTRY_NAME, input.entryName)

        /**
         * Only RESULT_OK counts as saved. RESULT_CANCELED, such as from pressing back, or any
         * other code gives false, and the returned intent is not read.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    /**
     * The contract and the activity must use these same keys; changing one side alone breaks the
     * handoff.
     */
    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_ENTRY_ID = "entryId"
        const val EXTRA_ENTRY_NAME = "entryName"
    }
}
