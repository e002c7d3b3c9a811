/*
 * Caches the first result of a wrapped Provider and returns it from every later get(), asking the
 * provider once under a lock.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
   /**
    * Sentinel for "not yet computed", so a null result is still cached.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Object value;
   public volatile Provider provider;

   public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
      Provider<T> result;
      // An existing ScopedProvider is returned as is, not wrapped twice.
      if(delegate instanceof ScopedProvider) {
         result = delegate;
      } else {
         result = new ScopedProvider(delegate);
      }

      return result;
   }

   public static Object checkSameValue(Object current, Object created) {
      if(current != UNINITIALIZED && current != created) {
         throw new IllegalStateException("Scoped provider was invoked recursively returning " + "different results: " + current + " & " + created + "." + " This is likely due to a " + "circular dependency.");
      } else {
         return created;
      }
   }

   public ScopedProvider(Provider provider) {
      this.value = UNINITIALIZED;
      this.provider = provider;
   }

   // Double-checked locking: the wrapped provider is asked at most once.
   @Override
   public final Object get() {
      Object result = this.value;
      if(result == UNINITIALIZED) {
         synchronized(this) {
            result = this.value;
            if(result == UNINITIALIZED) {
               Object instance = this.provider.get();
               // A recursive get() on this thread re-enters the lock and may have set value
               // already; a different result then throws.
               checkSameValue(this.value, instance);
               this.value = instance;
               // Drops the wrapped provider once its result is stored.
               this.provider = null;
               result = instance;
            }
         }
      }

      return result;
   }
}
