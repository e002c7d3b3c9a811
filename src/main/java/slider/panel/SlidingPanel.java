package slider.panel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.lang.reflect.Field;

import slider.panel.listener.SlideControl;

/**
 * A SlidingPaneLayout whose slide offset and whether it may slide are set from code.
 */
public class SlidingPanel extends SlidingPaneLayout implements SlideControl {

    public SlidingPanel(Context context) {
        super(context);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 is open and 1 is closed, as in SlidingPaneLayout. The layout keeps the offset in a field of
     * its own package and places the sliding pane by it on the next layout.
     */
    @Override
    public void setOffset(float value) {
        try {
            Field slideOffset = SlidingPaneLayout.class.getDeclaredField("mSlideOffset");
            slideOffset.setAccessible(true);
            slideOffset.setFloat(this, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        requestLayout();
    }

    @Override
    public void setCanSlide(boolean value) {
        setLockMode(value ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED);
    }
}
