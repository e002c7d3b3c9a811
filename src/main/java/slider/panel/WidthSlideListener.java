/*
 * Resizes the helper's content view as the pane slides, then forwards slide, open and close events
 * to the helper's listener if one is set.
 */
package slider.panel;

import android.view.View;
import android.view.ViewGroup;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class WidthSlideListener implements SlidingPaneLayout.PanelSlideListener {
    public final SlidingPanelHelper slider;
    public final int bigWidth;

    public WidthSlideListener(SlidingPanelHelper slider, int fullWidth) {
        super();
        this.slider = slider;
        bigWidth = fullWidth;
    }

    @Override
    public void onPanelSlide(View panelView, float slideOffset) {
        final ViewGroup.LayoutParams layoutParams = slider.contentView.getLayoutParams();
        // Width shrinks linearly from bigWidth - minWidth at offset 0 to bigWidth - maxWidth at
        // offset 1; with 1000, 100 and 400, offset 0.5 gives 1000 - 100 - 150 = 750, and the int
        // cast drops any fraction.
        layoutParams.width = (int) (bigWidth - slider.minWidth - (slider.maxWidth - slider.minWidth) * slideOffset);
        slider.contentView.setLayoutParams(layoutParams);
        if (slider.listener != null) {
            slider.listener.onPanelSlide(panelView, slideOffset);
        }
    }

    @Override
    public void onPanelOpened(View parent) {
        if (slider.listener != null) {
            slider.listener.onPanelOpened(parent);
        }
    }

    @Override
    public void onPanelClosed(View parent) {
        if (slider.listener != null) {
            slider.listener.onPanelClosed(parent);
        }
    }
}
