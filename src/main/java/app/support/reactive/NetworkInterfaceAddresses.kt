/*
 * Turns one interface's address enumeration into a lazy sequence, so the lookup can flatMap the
 * addresses of every interface into one stream.
 */
package app.support.reactive

import java.net.InetAddress
import java.net.NetworkInterface
import kotlin.jvm.internal.Lambda

object NetworkInterfaceAddresses : Lambda<Sequence<InetAddress>>(1),
    Function1<NetworkInterface, Sequence<InetAddress>> {
  override fun invoke(ni: NetworkInterface) = ni.inetAddresses.iterator().asSequence()
}
