/*
 * Filters RxJava events for the MediaControlView held in target by whether a value is present.
 * Kind 0 passes when getUploader() is non-null, and kind 1 when getTranslatorGroup() is non-null.
 * The event is only null-checked, and any other kind throws NullPointerException.
 */
package unnamed;

import me.raldavel.app.ui.view.MediaControlView;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class MediaControlPredicate<T> implements Predicate {
    public final int kind;
    public final Object target;

    public MediaControlPredicate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object unit) {
        int i = this.kind;
        // Starts false, so kind 1 returns false unless a translator group is set.
        boolean z = false;
        if (i == 0) {
            if (unit != null) {
                return ((MediaControlView) this.target).getUploader() != null;
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i == 1) {
            if (unit != null) {
                if (((MediaControlView) this.target).getTranslatorGroup() != null) {
                    z = true;
                }
                return z;
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else {
            throw null;
        }
    }
}
