package unnamed;

/**
 * All three kinds map the same way: a non-null input gives its a_3 field.
 */
public final class ValueMapper<T, R> implements x4.a.y.e<T, R> {
   public static final ValueMapper FIRST = new ValueMapper<>(0);
   public static final ValueMapper SECOND = new ValueMapper<>(1);
   public static final ValueMapper THIRD = new ValueMapper<>(2);
   public final int kind;

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         // A null input goes to z4.w.c.i.f("it") before the cast, so it never returns null.
         if(input == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         return ((u4.h.a.c)input).a_3;
      case 1:
         if(input == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         return ((u4.h.a.c)input).a_3;
      case 2:
         if(input == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         return ((u4.h.a.c)input).a_3;
      default:
         throw null;
      }
   }

   public ValueMapper(int kind) {
      super();
      this.kind = kind;
   }
}
