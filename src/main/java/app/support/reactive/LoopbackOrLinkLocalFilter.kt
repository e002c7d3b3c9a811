package app.support.reactive

import java.net.InetAddress
import kotlin.jvm.internal.Lambda

object LoopbackOrLinkLocalFilter : Lambda<Boolean>(1), Function1<InetAddress, Boolean> {
  override fun invoke(address: InetAddress) = address.isLoopbackAddress || address.isLinkLocalAddress
}
