package unnamed;

import me.raldavel.app.ui.view.MediaControlView;

/**
 * Derives an episode number from the current b. Kind 0 gives b - 1, kind 1 gives b + 1 and kind 2
 * gives b itself. For b = 5 that is 4, 6 and 5. Results are not range-checked here.
 */
public final class EpisodeNumberMapper<T, R> implements x4.a.y.e {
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
                return Integer.valueOf(((MediaControlView) this.target).getEpisodeInfo().b - 1);
            }
            z4.w.c.i.f("it");
            throw null;
        } else if (i == 1) {
            if (unit != null) {
                return Integer.valueOf(((MediaControlView) this.target).getEpisodeInfo().b + 1);
            }
            z4.w.c.i.f("it");
            throw null;
        } else if (i == 2) {
            if (unit != null) {
                return Integer.valueOf(((MediaControlView) this.target).getEpisodeInfo().b);
            }
            z4.w.c.i.f("it");
            throw null;
        } else {
            throw null;
        }
    }
}
