package unnamed;

import app.client.features.suggestions.list.adapter.SuggestionFragment;
import app.client.features.history.search.adapter.SearchHistoryFragment;

/**
 * The incoming value is only cast and never read. Each kind returns the k() result of its
 * provider.
 */
public final class ProviderGetter extends z4.w.c.j implements z4.w.b.l {
   public final int kind;
   public final Object provider;

   @Override
   public final Object j(Object input) {
      switch(this.kind) {
      case 0:
         z4.o clicked = (z4.o)input;
         return ((SearchHistoryFragment)this.provider).k();
      case 1:
         z4.o event = (z4.o)input;
         return ((SuggestionFragment)this.provider).k();
      default:
         throw null;
      }
   }

   public ProviderGetter(int kind, Object provider) {
      super(1);
      this.kind = kind;
      this.provider = provider;
   }
}
