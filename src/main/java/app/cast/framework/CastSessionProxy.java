/*
 * Client-side wrapper tying a remote IBinder to the ICastSession descriptor string.
 */
package app.cast.framework;

import android.os.IBinder;

public final class CastSessionProxy extends com.google.android.gms.internal.cast.zzb implements
    CastSession {

  public CastSessionProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
  }
}
