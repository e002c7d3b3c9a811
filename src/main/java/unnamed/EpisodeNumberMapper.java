package unnamed;

import me.raldavel.app.ui.view.MediaControlView;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Derives an episode number from the current episode. Kind 0 gives current - 1, kind 1 gives
 * current + 1 and kind 2 gives current itself. For current = 5 that is 4, 6 and 5. Results are not
 * range-checked here.
 */
public final class EpisodeNumberMapper<T, R> implements Function {
    public final int kind;
    public final Object target;

    public EpisodeNumberMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object unit) {
        int i = this.kind;
        if (i == 0) {
            if (unit != null) {
                return Integer.valueOf(((MediaControlView) this.target).getEpisodeInfo().current - 1);
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i == 1) {
            if (unit != null) {
                return Integer.valueOf(((MediaControlView) this.target).getEpisodeInfo().current + 1);
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i == 2) {
            if (unit != null) {
                return Integer.valueOf(((MediaControlView) this.target).getEpisodeInfo().current);
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else {
            throw null;
        }
    }
}
