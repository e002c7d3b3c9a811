/*
 * A one-argument Kotlin function that acts on the stream activity held by the listener's outer
 * field, chosen by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import me.raldavel.app.anime.stream.StreamActivity;

/**
 * kind 0 calls play() on the stream activity's controller. Kinds 1 and 2 both finish the activity.
 */
public final class StreamCloseHandler extends Lambda implements Function1 {
   public final int kind;
   /**
    * Must be a StreamActivity.DialogHandler; every kind casts it and reaches the activity through
    * outer.
    */
   public final Object listener;

   @Override
   public final Object invoke(Object dialog) {
      switch(this.kind) {
      case 0:
         // A null argument throws a NullPointerException naming it before any action runs; each
         // kind repeats this check.
         if(dialog == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         StreamActivity.getController(((StreamActivity.DialogHandler)this.listener).outer).play();
         return Unit.INSTANCE;
      case 1:
         if(dialog == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         ((StreamActivity.DialogHandler)this.listener).outer.finish();
         return Unit.INSTANCE;
      case 2:
         if(dialog == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         ((StreamActivity.DialogHandler)this.listener).outer.finish();
         return Unit.INSTANCE;
      default:
         // Any kind other than 0, 1 or 2 throws.
         throw null;
      }
   }

   public StreamCloseHandler(int kind, Object listener) {
      super(1);
      this.kind = kind;
      this.listener = listener;
   }
}
