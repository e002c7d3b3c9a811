/*
 * Applies an emitted ConferenceItem to the ConferenceViewHolder held in target, using the holder's
 * container view. Kind 0 binds the item through bindItem, and kind 1 refreshes it through
 * updateItem. Both reject a null item with a NullPointerException naming it, and other kinds throw
 * NullPointerException.
 */
package unnamed;

import android.view.ViewGroup;

import client.mobile.app.chat.conference.ConferenceItem;
import client.mobile.app.chat.conference.list.holder.ConferenceViewHolder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupUpdater<T> implements Consumer {
    public final int kind;
    public final Object target;

    public ViewGroupUpdater(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ConferenceItem item = (ConferenceItem) obj;
            ConferenceViewHolder holder = (ConferenceViewHolder) this.target;
            // The container is fetched before the null check, so getContainer runs even when the
            // item is null.
            ViewGroup container = holder.getContainer();
            Intrinsics.checkNotNullExpressionValue(item, "it");
            holder.bindItem(container, item);
        } else if (i == 1) {
            ConferenceItem item = (ConferenceItem) obj;
            ConferenceViewHolder holder = (ConferenceViewHolder) this.target;
            ViewGroup container = holder.getContainer();
            Intrinsics.checkNotNullExpressionValue(item, "it");
            holder.updateItem(container, item);
        } else {
            throw null;
        }
    }
}
