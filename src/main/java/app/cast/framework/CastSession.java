/*
 * Binder interface for the remote ICastSession; the nested stub's asInterface turns an IBinder
 * into a CastSession, returning the in-process object when one is registered under the descriptor,
 * otherwise wrapping the binder in a CastSessionProxy.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

public interface CastSession extends IInterface {

  abstract class CastSessionStub extends com.google.android.gms.internal.cast.zza implements
      CastSession {

    public static CastSession asInterface(IBinder iBinder) {
      // A null binder yields null rather than a proxy.
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface = iBinder
          .queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
      if (queryLocalInterface instanceof CastSession) {
        return (CastSession) queryLocalInterface;
      }
      // No local implementation was found, so calls go through the proxy.
      return new CastSessionProxy(iBinder);
    }

    protected CastSessionStub() {
      super("com.google.android.gms.cast.framework.ICastSession");
    }
  }

}
