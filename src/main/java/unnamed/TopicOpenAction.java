/*
 * Both kinds act on the AboutFragment held in target, and any kind other than 0 or 1 throws
 * NullPointerException. Kind 0 calls openUrl with the page URL and the flags false and true. Kind
 * 1 needs the fragment attached, because requireActivity throws otherwise.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import client.mobile.app.about.AboutFragment;
import client.mobile.app.about.OnClickAction;

import kotlin.jvm.internal.Intrinsics;

import me.raldavel.app.forum.TopicActivity;

/**
 * Click action on the about screen. Kind 0 opens the about page in the app, and kind 1 opens a
 * fixed topic.
 */
public final class TopicOpenAction implements OnClickAction {
    public final int kind;
    public final Object target;

    public TopicOpenAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                FragmentActivity activity = ((AboutFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Passes two fixed strings and null as the last argument, so the same topic opens
                // on every click.
                TopicActivity.Companion.navigateTo(activity, "374605", "anwendungen", null);
                return;
            }
            throw null;
        }
        ((AboutFragment) this.target).openUrl(AboutFragment.Companion.getPageUrl(), false, true);
    }
}
