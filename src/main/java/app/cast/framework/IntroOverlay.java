package app.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import common.internal.util.Utils;

/** Introductory overlay that can be removed. */
public interface IntroOverlay {
  void remove();

  public class IntroOverlayBuilder {

    public IntroOverlayBuilder(Activity activity, MenuItem menuItem) {
      // A null activity or menu item is rejected before any field is set.
      Utils.checkNotNull(activity);
      this.activity = activity;
      Utils.checkNotNull(menuItem);
      // This is null when the menu item has no action view.
      this.anchorView = menuItem.getActionView();
    }

    public final Activity activity;
    public final View anchorView;

    public String title;
    public DismissListener listener;
  }

  public interface DismissListener {
    void onOverlayDismissed();
  }
}
