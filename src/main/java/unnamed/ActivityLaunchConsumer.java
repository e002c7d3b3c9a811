package unnamed;

import client.mobile.app.profile.comment.ProfileCommentFragment;
import client.mobile.app.profile.comment.UserComment;

import me.raldavel.app.comment.EditCommentActivity;
import me.raldavel.app.media.MediaActivity;

/**
 * Handles a chosen UserComment. Kind 0 opens the commented entry, kind 1 starts editing the
 * comment, and other kinds throw.
 */
public final class ActivityLaunchConsumer<T> implements x4.a.y.d {
    public final int kind;
    public final Object target;

    public ActivityLaunchConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void d(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The edit launcher gets the comment id, entry id and entry name; its second argument
            // is null.
            UserComment comment = (UserComment) obj;
            ((ProfileCommentFragment) this.target).editCommentLauncher.a(new EditCommentActivity.Contract.Input(comment.commentId, comment.entryId, comment.entryName), null);
            return;
        }
        UserComment mediaComment = (UserComment) obj;
        MediaActivity.Companion companion = MediaActivity.Companion;
        s4.o.d.o activity = ((ProfileCommentFragment) this.target).w0();
        z4.w.c.i.b(activity, "requireActivity()");
        // 16 is the default-argument bitmask, 1 << 4. It marks the fifth parameter, passed here as
        // null, to take its default.
        MediaActivity.Companion.navigateTo$default(companion, activity, mediaComment.entryId, mediaComment.entryName, mediaComment.entryCategory, null, 16);
    }
}
