package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A binder that carries a local object, so the object can be handed back through a reply parcel. */
public final class BinderWrapper extends Binder implements IInterface {
  public final Object wrapped;

  public BinderWrapper(Object wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
