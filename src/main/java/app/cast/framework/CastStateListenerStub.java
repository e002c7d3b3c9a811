/*
 * Receives ICastStateListener binder calls: dispatchTransaction forwards to handleTransaction,
 * which switches on the code. Code 1 replies with the listener wrapped in a BinderWrapper. Code 2
 * reads a cast state and, unless it is 1 or preferences record the intro overlay as shown, removes
 * an overlay already showing or schedules a new one on the cast menu item. Code 3 replies with a
 * fixed integer, and any other code returns false as unhandled.
 */
package app.cast.framework;

import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.view.MenuItem;

import app.binder.BinderWrapper;
import client.app.ui.stream.overlay.IntroOverlayTask;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzd;

import me.raldavel.app.anime.stream.StreamActivity;

public final class CastStateListenerStub extends zza implements IInterface {
  public final CastStateListener listener;

  public CastStateListenerStub(CastStateListener castStateListener) {
    super("com.google.android.gms.cast.framework.ICastStateListener");
    this.listener = castStateListener;
  }

  private final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      BinderWrapper wrapper = new BinderWrapper(this.listener);
      reply.writeNoException();
      zzd.zza(reply, wrapper);
      return true;
    } else if (code == 2) {
      int state = data.readInt();
      // Throws ClassCastException if the listener is any other CastStateListener type.
      StreamActivity.CastStateCallback callback = (StreamActivity.CastStateCallback) this.listener;

      if (callback == null) {
        throw null;
      }

      if (state != 1) {
        boolean overlayShown = StreamActivity.getPreferenceHelper(callback.activity).sharedPreferences.getBoolean("cast_introductory_overlay_shown", false);
        StreamActivity streamActivity = callback.activity;
        MenuItem menuItem = streamActivity.castMenuItem;

        // Toggles the overlay: an existing one is removed and cleared; otherwise one is built only
        // when the menu item exists and is visible.
        if (!overlayShown) {
          if (streamActivity.introductoryOverlay != null) {
            streamActivity.introductoryOverlay.remove();
            callback.activity.introductoryOverlay = null;
          } else if (menuItem != null && menuItem.isVisible()) {
            callback.activity.prepareIntroOverlay(true);
            // new Handler() binds to this thread's Looper, so the task runs there 50 ms later.
            new Handler().postDelayed(new IntroOverlayTask(streamActivity, menuItem), 50L);
          }
          reply.writeNoException();

          return true;
        }

        reply.writeNoException();
        return true;
      } else {
        reply.writeNoException();
        return true;
      }
    } else if (code != 3) {
      return false;
    } else {
      reply.writeNoException();
      reply.writeInt(12451009);
      return true;
    }
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    return handleTransaction(code, data, reply, flags);
  }
}
