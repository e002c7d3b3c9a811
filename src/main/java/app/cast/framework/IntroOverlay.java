/*
 * Defines a removable intro overlay, a builder that stores the activity and the menu item's action
 * view as its anchor, and a dismissal callback; title and listener are set through the builder's
 * public fields.
 */
package app.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;

/** Introductory overlay that can be removed. */
public interface IntroOverlay {
  void remove();

  public class IntroOverlayBuilder {

    public IntroOverlayBuilder(Activity activity, MenuItem menuItem) {
      Preconditions.checkNotNull(activity);
      this.activity = activity;
      Preconditions.checkNotNull(menuItem);
      // getActionView returns null when the item has no action view, so anchorView may be null.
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
