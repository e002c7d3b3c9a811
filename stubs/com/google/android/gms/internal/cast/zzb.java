// Stand-in for the Cast framework's proxy base class (play-services-cast-framework is not served):
// the local face of a remote binder that implements the interface named by the descriptor.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.IInterface;

public class zzb implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected zzb(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
