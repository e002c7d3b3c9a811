/*
 * Clears pending state on one of three view models when an event arrives, and ignores the event's
 * value. Kinds 0 and 2 set pendingData to null and then emit Unit on completionEvent, in that
 * order, so the data is already cleared when the event is set. Kind 1 moves pendingSelection into
 * lastSelection, then clears pendingSelection.
 */
package unnamed;

import client.mobile.app.gallery.GalleryViewModel;
import client.mobile.app.selection.SelectionViewModel;
import client.mobile.app.stream.StreamViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelResetHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ViewModelResetHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object event) {
        int i = this.kind;
        if (i == 0) {
            ((StreamViewModel) this.target).pendingData.setValue(null);
            ((StreamViewModel) this.target).completionEvent.setValue(Unit.INSTANCE);
        } else if (i == 1) {
            SelectionViewModel viewModel = (SelectionViewModel) this.target;
            // The pending value is read before it is cleared, so lastSelection gets the old
            // selection. postValue delivers both updates to observers later on the main thread.
            viewModel.lastSelection.postValue(viewModel.pendingSelection.getValue());
            viewModel.pendingSelection.postValue(null);
        } else if (i == 2) {
            ((GalleryViewModel) this.target).pendingData.setValue(null);
            ((GalleryViewModel) this.target).completionEvent.setValue(Unit.INSTANCE);
        } else {
            throw null;
        }
        // Every handled kind returns Unit; other kinds throw before reaching this line.
        return Unit.INSTANCE;
    }
}
