package client.mobile.app.profile.comment

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import me.raldavel.app.comment.EditCommentActivity

/** The comments of a profile; a comment of the user's own opens in the comment editor. */
class ProfileCommentFragment : Fragment() {
    /** Opens the comment editor; whether the comment was saved is not read here. */
    @JvmField
    val editCommentLauncher: ActivityResultLauncher<EditCommentActivity.Contract.Input> =
        registerForActivityResult(EditCommentActivity.Contract()) {}
}
