package unnamed;

import client.mobile.app.discussion.input.InputSheetController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click consumer for the input sheet; kind picks the action, and any other kind throws.
 */
public final class BottomSheetConsumer<T> implements x4.a.y.d {
    public final int kind;
    public final Object target;

    public BottomSheetConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void d(Object unit) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            InputSheetController controller = (InputSheetController) this.target;
            // Kind 1 always ends in state 4, whatever the current state is.
            controller.fragment.y1().clearFocus();
            controller.bottomSheetBehavior.K(4);
            controller.inputPopup.m();
            return;
        }
        InputSheetController sheetController = (InputSheetController) this.target;
        BottomSheetBehavior bottomSheetBehavior = sheetController.bottomSheetBehavior;
        // Toggles between 3 and 4: a current state of 3 gives 4, and any other state gives 3.
        bottomSheetBehavior.K(bottomSheetBehavior.x == 3 ? 4 : 3);
    }
}
