package unnamed;

import client.mobile.app.feed.FeedViewModel;

import io.reactivex.functions.Action;

/**
 * Completion action for the feed. Kind 0 resets isLoading directly, kind 1 sets false on
 * loadingState, and other kinds throw.
 */
public final class RunnableSetFlag implements Action {
    public final int kind;
    public final Object target;

    public RunnableSetFlag(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((FeedViewModel) this.target).loadingState.setValue(Boolean.FALSE);
                return;
            }
            throw null;
        }
        ((FeedViewModel) this.target).isLoading = false;
    }
}
