/*
 * Declares a binder interface for a cast device service, with no methods.
 */
package app.cast.framework;

import android.os.IInterface;

public interface CastDeviceService extends IInterface {

}
