/*
 * Maps an address to its textual form, the last step of the local address lookup.
 */
package app.support.reactive

import java.net.InetAddress
import kotlin.jvm.internal.Lambda

object HostAddressString : Lambda<String>(1), Function1<InetAddress, String> {
  override fun invoke(address: InetAddress): String = address.hostAddress
}
