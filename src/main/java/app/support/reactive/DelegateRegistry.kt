/*
 * Maps each owner to the lazy delegates it has read; weak keys let the owners be collected.
 */
package app.support.reactive

import java.util.WeakHashMap

abstract class DelegateRegistry {
  companion object {
    val delegatesByOwner = WeakHashMap<Any?, MutableCollection<WeakLazyProperty<*, *>>>()
  }
}
