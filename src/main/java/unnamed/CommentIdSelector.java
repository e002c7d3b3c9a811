/*
 * Maps a DiscussionEntry to its id as a Kotlin Function1. All four kinds run identical code. A
 * null entry throws through Intrinsics.throwJavaNpe under the parameter name it, and a non-null
 * entry yields entry.id. Any kind outside 0 to 3 throws NullPointerException.
 */
package unnamed;

import client.mobile.app.discussion.DiscussionEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentIdSelector extends Lambda implements Function1 {
    public final int kind;
    /**
     * The four shared instances differ only in kind and return the same result for the same entry.
     */
    public static final CommentIdSelector firstSelector = new CommentIdSelector(0);
    public static final CommentIdSelector secondSelector = new CommentIdSelector(1);
    public static final CommentIdSelector thirdSelector = new CommentIdSelector(2);
    public static final CommentIdSelector fourthSelector = new CommentIdSelector(3);

    /**
     * super(1) sets the lambda's arity to one argument, matching Function1.
     */
    public CommentIdSelector(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before any check, so an argument of another type fails with
        // ClassCastException whatever the kind.
        DiscussionEntry entry = (DiscussionEntry) obj;
        int i = this.kind;
        if (i == 0) {
            if (entry != null) {
                return entry.id;
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i == 1) {
            if (entry != null) {
                return entry.id;
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i == 2) {
            if (entry != null) {
                return entry.id;
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i == 3) {
            if (entry != null) {
                return entry.id;
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else {
            throw null;
        }
    }
}
