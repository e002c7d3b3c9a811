/*
 * Wraps a ready object as a Provider whose get() always returns that same instance.
 */
package app.di;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
   public final Object instance;
   public InstanceProvider(Object instance) {
      this.instance = instance;
   }
   @Override
   public final Object get() {
      return this.instance;
   }
}
