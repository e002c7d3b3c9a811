/*
 * Read-only delegate that computes its value once, on the first read, and then returns the cache.
 * The cache belongs to the delegate, not to the owner. Every read also records the delegate under
 * its owner in DelegateRegistry.
 */
package app.support.reactive

import java.util.Collections
import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class WeakLazyProperty<T, V>(val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
  internal var value: Any? = UninitializedValue

  override fun getValue(thisRef: T, property: KProperty<*>): V {
    // The per-owner set is backed by a WeakHashMap, so a delegate is listed at most once and is
    // not kept alive by the set.
    DelegateRegistry.delegatesByOwner.getOrPut(thisRef) {
      Collections.newSetFromMap(WeakHashMap<WeakLazyProperty<*, *>, Boolean>())
    }.add(this)
    if (value == UninitializedValue)
      value = initializer(thisRef, property)
    @Suppress("UNCHECKED_CAST")
    return value as V
  }
}
