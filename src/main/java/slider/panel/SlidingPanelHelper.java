package slider.panel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import s4.c0.a.e;
import slider.panel.listener.SlideControl;

/**
 * Helper class for slider-panels
 */
public class SlidingPanelHelper<T extends e & SlideControl> {

    /**
     * Widths start at -1 and views at null. They must be assigned before sliding, because the
     * width listener reads them on every slide.
     */
    public int baseLayoutId = PanelLayouts.crossfader_base;
    public T panel;
    public Bundle savedState;
    public e.a listener;

    public View contentView = null;
    public View placeholderView = null;
    public int maxWidth = -1;
    public View handleView = null;
    public int minWidth = -1;

    public boolean slideEnabled = true;
    public boolean slidingLocked = false;


    public void toggle() {
        // Picks a(0) when e() is true and f(0) otherwise, which is the same e() that isPanelOpen
        // reports.
        if (panel.e()) {
            panel.a(0);
        } else {
            panel.f(0);
        }
    }

    public void setWidth(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The returned parameters are changed in place and then set back on the view so that it
        // lays out again.
        layoutParams.width = i;
        view.setLayoutParams(layoutParams);
    }

    public boolean isPanelOpen() {
        return panel.e();
    }
}
