/*
 * Handles a UserComment emitted to an RxJava Consumer on behalf of the ProfileCommentFragment held
 * in target. Kind 0 opens the media screen for the comment's entry. Kind 1 starts the fragment's
 * edit-comment launcher with the comment's id, entry id and entry name. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import client.mobile.app.profile.comment.ProfileCommentFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import me.raldavel.app.comment.EditCommentActivity;
import me.raldavel.app.media.MediaActivity;
import me.raldavel.library.entity.user.UserComment;

public final class ActivityLaunchConsumer<T> implements Consumer {
    /**
     * Selects the branch in accept, where only 0 and 1 are handled.
     */
    public final int kind;
    public final Object target;

    public ActivityLaunchConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            UserComment comment = (UserComment) obj;
            ((ProfileCommentFragment) this.target).editCommentLauncher.launch(new EditCommentActivity.Contract.Input(comment.getId(), comment.getEntryId(), comment.getEntryName()), null);
            return;
        }
        // Kind 0 path: the comment's entry id, entry name and category tell MediaActivity what to
        // show.
        UserComment mediaComment = (UserComment) obj;
        // requireActivity throws if the fragment is not attached, so kind 0 only works while it
        // is; the null check after it reports a null result under the name requireActivity().
        FragmentActivity activity = ((ProfileCommentFragment) this.target).requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        MediaActivity.Companion.navigateTo(activity, mediaComment.getEntryId(), mediaComment.getEntryName(), mediaComment.getCategory());
    }
}
