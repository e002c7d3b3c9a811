package client.app.ui.stream.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.cast.framework.IntroOverlay;

/**
 * An intro overlay: it dims the screen and shows its title below the anchor view. A touch
 * removes it and tells its dismiss listener.
 */
public final class IntroOverlayView extends FrameLayout implements IntroOverlay {
  private final Activity activity;
  private final View anchorView;
  private final TextView titleView;

  public IntroOverlayView(IntroOverlayBuilder builder) {
    super(builder.activity);
    activity = builder.activity;
    anchorView = builder.anchorView;
    setBackgroundColor(0xCC000000);
    titleView = new TextView(activity);
    titleView.setText(builder.title);
    titleView.setTextColor(Color.WHITE);
    titleView.setTextSize(20);
    addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.END));
    DismissListener listener = builder.listener;
    setOnClickListener(view -> {
      remove();
      if (listener != null) {
        listener.onOverlayDismissed();
      }
    });
  }

  /** Puts the overlay over the activity's window, its title just below the anchor view. */
  public void show() {
    if (anchorView != null) {
      int[] location = new int[2];
      anchorView.getLocationInWindow(location);
      ((LayoutParams) titleView.getLayoutParams()).topMargin = location[1] + anchorView.getHeight();
    }
    ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @Override
  public void remove() {
    ViewGroup parent = (ViewGroup) getParent();
    if (parent != null) {
      parent.removeView(this);
    }
  }
}
