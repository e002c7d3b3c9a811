package unnamed;

import app.client.features.suggestions.list.adapter.SuggestionViewHolder;
import app.client.features.history.search.adapter.SearchHistoryViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The incoming value is only cast and never read. Each kind returns the adapter position of its
 * holder, the one that was clicked.
 */
public final class ProviderGetter extends Lambda implements Function1 {
   public final int kind;
   public final Object holder;

   @Override
   public final Object invoke(Object input) {
      switch(this.kind) {
      case 0:
         Unit clicked = (Unit)input;
         return ((SearchHistoryViewHolder)this.holder).getBindingAdapterPosition();
      case 1:
         Unit event = (Unit)input;
         return ((SuggestionViewHolder)this.holder).getBindingAdapterPosition();
      default:
         throw null;
      }
   }

   public ProviderGetter(int kind, Object holder) {
      super(1);
      this.kind = kind;
      this.holder = holder;
   }
}
