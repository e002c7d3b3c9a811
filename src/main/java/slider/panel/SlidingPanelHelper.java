package slider.panel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import slider.panel.listener.SlideControl;

/**
 * Helper class for slider-panels
 */
public class SlidingPanelHelper<T extends SlidingPaneLayout & SlideControl> {

    /**
     * Widths start at -1 and views at null. They must be assigned before sliding, because the
     * width listener reads them on every slide.
     */
    public int baseLayoutId = PanelLayouts.crossfader_base;
    public T panel;
    public Bundle savedState;
    public SlidingPaneLayout.PanelSlideListener listener;

    public View contentView = null;
    public View placeholderView = null;
    public int maxWidth = -1;
    public View handleView = null;
    public int minWidth = -1;

    public boolean slideEnabled = true;
    public boolean slidingLocked = false;


    /**
     * Joins the helper to its panel; the content then resizes against fullWidth as the panel slides.
     */
    public void setPanel(T panel, int fullWidth) {
        this.panel = panel;
        panel.addPanelSlideListener(new WidthSlideListener(this, fullWidth));
    }

    public void toggle() {
        // Closes when isOpen() is true and opens otherwise, which is the same isOpen() that
        // isPanelOpen reports.
        if (panel.isOpen()) {
            panel.closePane();
        } else {
            panel.openPane();
        }
    }

    public void setWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The returned parameters are changed in place and then set back on the view so that it
        // lays out again.
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public boolean isPanelOpen() {
        return panel.isOpen();
    }
}
