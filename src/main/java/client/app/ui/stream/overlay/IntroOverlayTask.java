package client.app.ui.stream.overlay;

import android.view.MenuItem;

import app.cast.framework.IntroOverlay;

import me.raldavel.app.R;
import me.raldavel.app.anime.stream.StreamActivity;

/** Builds the intro overlay over the cast menu item, shows it and keeps it as the screen's. */
public final class IntroOverlayTask implements Runnable {
  private final StreamActivity activity;
  private final MenuItem menuItem;

  public IntroOverlayTask(StreamActivity activity, MenuItem menuItem) {
    this.activity = activity;
    this.menuItem = menuItem;
  }

  @Override
  public void run() {
    IntroOverlay.IntroOverlayBuilder builder =
        new IntroOverlay.IntroOverlayBuilder(activity, menuItem);
    builder.title = activity.getString(R.string.stream_cast_intro);
    // Dismissing the overlay records it as shown, so it is not shown again.
    builder.listener = () -> {
      StreamActivity.getPreferenceHelper(activity).sharedPreferences.edit()
          .putBoolean("cast_introductory_overlay_shown", true).apply();
      activity.introductoryOverlay = null;
    };
    IntroOverlayView overlay = new IntroOverlayView(builder);
    overlay.show();
    activity.introductoryOverlay = overlay;
  }
}
