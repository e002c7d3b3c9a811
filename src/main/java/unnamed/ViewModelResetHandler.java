package unnamed;

import client.mobile.app.gallery.GalleryViewModel;
import client.mobile.app.selection.SelectionViewModel;
import client.mobile.app.stream.StreamViewModel;

/**
 * Clears a view model's pending value after an event. Kinds 0 and 2 also emit a completion signal.
 */
public final class ViewModelResetHandler extends z4.w.c.j implements z4.w.b.l {
    public final int kind;
    public final Object target;

    public ViewModelResetHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object j(Object event) {
        int i = this.kind;
        if (i == 0) {
            ((StreamViewModel) this.target).pendingData.k(null);
            ((StreamViewModel) this.target).completionEvent.k(z4.o.a);
        } else if (i == 1) {
            SelectionViewModel viewModel = (SelectionViewModel) this.target;
            // The pending selection is copied before it is cleared. Swapping these two lines would
            // store null as the last selection.
            viewModel.lastSelection.i(viewModel.pendingSelection.d());
            ((SelectionViewModel) this.target).pendingSelection.i(null);
        } else if (i == 2) {
            ((GalleryViewModel) this.target).pendingData.k(null);
            ((GalleryViewModel) this.target).completionEvent.k(z4.o.a);
        } else {
            throw null;
        }
        return z4.o.a;
    }
}
