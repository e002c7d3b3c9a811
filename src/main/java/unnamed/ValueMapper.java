package unnamed;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three kinds map the same way: a non-null input gives its value.
 */
public final class ValueMapper<T, R> implements Function<T, R> {
   public static final ValueMapper FIRST = new ValueMapper<>(0);
   public static final ValueMapper SECOND = new ValueMapper<>(1);
   public static final ValueMapper THIRD = new ValueMapper<>(2);
   public final int kind;

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         // A null input throws in Intrinsics.throwJavaNpe before the cast, so it never returns null.
         if(input == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         return ((ValueHolder)input).value;
      case 1:
         if(input == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         return ((ValueHolder)input).value;
      case 2:
         if(input == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         return ((ValueHolder)input).value;
      default:
         throw null;
      }
   }

   public ValueMapper(int kind) {
      super();
      this.kind = kind;
   }
}
