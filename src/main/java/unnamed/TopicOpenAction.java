package unnamed;

import client.mobile.app.about.AboutFragment;

import me.raldavel.app.forum.TopicActivity;

/**
 * Click action on the about screen. Kind 0 calls the shared helper with the fragment, and kind 1
 * opens a fixed topic.
 */
public final class TopicOpenAction implements u4.d.a.g.f {
    public final int kind;
    public final Object target;

    public TopicOpenAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TopicActivity.Companion companion = TopicActivity.Companion;
                s4.o.d.o activity = ((AboutFragment) this.target).w0();
                z4.w.c.i.b(activity, "requireActivity()");
                // Topic id and category are fixed strings, and the last argument is null.
                companion.navigateTo(activity, "374605", "anwendungen", null);
                return;
            }
            throw null;
        }
        u4.i.a.e.c0.g.D2((AboutFragment) this.target, AboutFragment.Companion, false, true, 2, null);
    }
}
