package app.support.reactive

import kotlin.jvm.internal.Lambda

object ReceiverInvoker : Lambda<Any?>(2), Function2<s4.x.j, CharSequence, Any?> {
  /**
   * Lambda arity 2 matches the two invoke parameters; the result is whatever O0 returns.
   */
  override fun invoke(receiver: s4.x.j, key: CharSequence) = receiver.O0(key)
}
