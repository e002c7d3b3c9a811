// Stand-in for the Cast framework's binder base class (play-services-cast-framework is not served):
// a Binder that is its own interface and hands each call transaction to dispatchTransaction.
package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza extends Binder implements IInterface {

  /** Attaches itself as the local interface that queryLocalInterface finds for the descriptor. */
  protected zza(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return dispatchTransaction(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
  }

  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return false;
  }
}
