/*
 * Looks up the UserComment at an adapter position for the ProfileCommentAdapter.ViewHolder held in
 * target. Unlike ItemByIndexMapper, it uses the position directly as the list index, with no
 * mapper in between. Kinds 0, 1 and 2 run the same lookup, and others throw NullPointerException.
 */
package unnamed;

import client.mobile.app.profile.comment.ProfileCommentAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.raldavel.library.entity.user.UserComment;

public final class UserCommentGetter extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public UserCommentGetter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object position) {
        // A null position fails at unboxing, before kind is checked.
        int intValue = ((Number) position).intValue();
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return (UserComment) ProfileCommentAdapter.getItems(((ProfileCommentAdapter.ViewHolder) this.target).outer).get(intValue);
            }
            if (i == 2) {
                return (UserComment) ProfileCommentAdapter.getItems(((ProfileCommentAdapter.ViewHolder) this.target).outer).get(intValue);
            }
            throw null;
        }
        // The items are read at call time, so the result comes from the adapter's current list and
        // not from the list at bind time.
        return (UserComment) ProfileCommentAdapter.getItems(((ProfileCommentAdapter.ViewHolder) this.target).outer).get(intValue);
    }
}
