/*
 * Client-side wrapper tying a remote IBinder to the ICastContext descriptor string.
 */
package app.cast.framework;

import android.os.IBinder;

public final class CastContextProxy extends com.google.android.gms.internal.cast.zzb implements
    CastContext {

  public CastContextProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.cast.framework.ICastContext");
  }
}
