/*
 * Drives the bottom input sheet of the InputSheetController held in target when an RxJava event
 * arrives, and ignores the event's value. Kind 0 toggles the sheet between expanded and collapsed.
 * Kind 1 closes input by clearing focus from the fragment's view, collapsing the sheet and
 * dismissing the input popup. Other kinds throw NullPointerException.
 */
package unnamed;

import client.mobile.app.discussion.input.InputSheetController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.functions.Consumer;

public final class BottomSheetConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;

    public BottomSheetConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object unit) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // requireView throws if the fragment has no view, so kind 1 is only valid while that
            // view exists.
            InputSheetController controller = (InputSheetController) this.target;
            // Kind 1 always ends collapsed, whatever the current state is.
            controller.fragment.requireView().clearFocus();
            controller.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            controller.inputPopup.dismiss();
            return;
        }
        InputSheetController sheetController = (InputSheetController) this.target;
        // The state is read once and its opposite written in the same call, so two quick events
        // expand the sheet and then collapse it again.
        BottomSheetBehavior bottomSheetBehavior = sheetController.bottomSheetBehavior;
        // Toggles: an expanded sheet collapses, and a sheet in any other state expands.
        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }
}
