/*
 * Binder interface for the remote ICastContext; the nested stub's asInterface turns an IBinder
 * into a CastContext, returning the in-process object when one is registered under the descriptor,
 * otherwise wrapping the binder in a CastContextProxy.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

public interface CastContext extends IInterface {

  abstract class CastContextStub extends com.google.android.gms.internal.cast.zza implements
      CastContext {

    public static CastContext asInterface(IBinder iBinder) {
      // A null binder yields null rather than a proxy.
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface = iBinder
          .queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
      if (queryLocalInterface instanceof CastContext) {
        return (CastContext) queryLocalInterface;
      }
      // No local implementation was found, so calls go through the proxy.
      return new CastContextProxy(iBinder);
    }

    protected CastContextStub() {
      super("com.google.android.gms.cast.framework.ICastContext");
    }
  }

}
