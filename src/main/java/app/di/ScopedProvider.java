package app.di;

/**
 * Caches the first value from the wrapped provider and returns it on every later call.
 */
public final class ScopedProvider implements y4.a.a {
   public static final Object UNINITIALIZED = new Object();
   public volatile Object value;
   public volatile y4.a.a provider;

   /**
    * A delegate that is already scoped is returned as it is, so it never gets wrapped twice.
    */
   public static <P extends y4.a.a<T>, T> y4.a.a<T> of(P delegate) {
      y4.a.a<T> result;
      if(delegate instanceof ScopedProvider) {
         result = delegate;
      } else {
         result = new ScopedProvider(delegate);
      }

      return result;
   }

   /**
    * Fails when a nested call from inside creation has already stored a different value than the
    * one just created.
    */
   public static Object checkSameValue(Object current, Object created) {
      if(current != UNINITIALIZED && current != created) {
         throw new IllegalStateException("Scoped provider was invoked recursively returning " + "different results: " + current + " & " + created + "." + " This is likely due to a " + "circular dependency.");
      } else {
         return created;
      }
   }

   public ScopedProvider(y4.a.a provider) {
      // A sentinel marks "not yet created", so a null result is still cached.
      this.value = UNINITIALIZED;
      this.provider = provider;
   }

   // Double-checked locking: the wrapped provider is asked at most once.
   @Override
   public final Object get() {
      // Both fields are volatile, so a reader outside the lock sees a fully published value.
      Object result = this.value;
      if(result == UNINITIALIZED) {
         synchronized(this) {
            result = this.value;
            if(result == UNINITIALIZED) {
               Object instance = this.provider.get();
               checkSameValue(this.value, instance);
               this.value = instance;
               // The provider is dropped after first use so it can be garbage collected.
               this.provider = null;
               result = instance;
            }
         }
      }

      return result;
   }
}
