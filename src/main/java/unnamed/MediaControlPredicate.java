package unnamed;

import me.raldavel.app.ui.view.MediaControlView;

/**
 * Visibility tests for the media controls. Kind 0 passes when an uploader is set and kind 1 when a
 * translator group is set. The event is only null-checked, and null throws.
 */
public final class MediaControlPredicate<T> implements x4.a.y.f {
    public final int kind;
    public final Object target;

    public MediaControlPredicate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean d(Object unit) {
        int i = this.kind;
        boolean z = false;
        if (i == 0) {
            if (unit != null) {
                return ((MediaControlView) this.target).getUploader() != null;
            }
            z4.w.c.i.f("it");
            throw null;
        } else if (i == 1) {
            if (unit != null) {
                if (((MediaControlView) this.target).getTranslatorGroup() != null) {
                    z = true;
                }
                return z;
            }
            z4.w.c.i.f("it");
            throw null;
        } else {
            throw null;
        }
    }
}
