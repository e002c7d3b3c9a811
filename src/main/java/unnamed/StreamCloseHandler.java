package unnamed;

import me.raldavel.app.anime.stream.StreamActivity;

/**
 * kind 0 calls h() on the stream activity's controller. Kinds 1 and 2 both finish the activity.
 */
public final class StreamCloseHandler extends z4.w.c.j implements z4.w.b.l {
   public final int kind;
   public final Object listener;

   @Override
   public final Object j(Object dialog) {
      switch(this.kind) {
      case 0:
         // Every kind rejects a null dialog before acting.
         if(dialog == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         StreamActivity.getController(((StreamActivity.DialogHandler)this.listener).outer).h();
         return z4.o.a;
      case 1:
         if(dialog == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         ((StreamActivity.DialogHandler)this.listener).outer.finish();
         return z4.o.a;
      case 2:
         if(dialog == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         ((StreamActivity.DialogHandler)this.listener).outer.finish();
         return z4.o.a;
      default:
         throw null;
      }
   }

   public StreamCloseHandler(int kind, Object listener) {
      super(1);
      this.kind = kind;
      this.listener = listener;
   }
}
