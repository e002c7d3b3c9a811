// Stand-in for the Cast framework's parcel helper (play-services-cast-framework is not served).
package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.os.Parcel;

public final class zzd {
  private zzd() {
  }

  /** Writes the interface's binder, or null for no interface. */
  public static void zza(Parcel parcel, IInterface iInterface) {
    parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
  }
}
