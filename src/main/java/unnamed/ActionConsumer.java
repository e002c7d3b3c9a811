/*
 * Runs one of nine handlers, chosen by kind, on each value an RxJava stream emits, casting target
 * to the type that handler needs. Kinds 0 and 1 copy search text into a search input; kinds 2 to 7
 * update a history store and the state of a search-history or suggestion view holder; kind 8 opens
 * a profile or a link from a BBCode view. The kind and target pairing is fixed at construction, so
 * a mismatched pair fails with a ClassCastException on the first value.
 */
package unnamed;

import android.content.Context;

import me.raldavel.app.profile.ProfileActivity;
import me.raldavel.app.ui.view.bbcode.BBCodeView;
import app.client.features.tags.search.presenter.TagSearchPresenter;
import app.client.features.tags.view.widget.TagSearchView;
import app.client.features.history.search.adapter.SearchHistoryViewHolder;
import app.client.features.recent.adapter.HistoryViewHolder;
import app.client.features.suggestions.list.adapter.SuggestionViewHolder;
import app.client.features.util.state.HistoryStore;
import app.client.features.ui.view.bbcode.SessionHelper;
import app.ui.base.HostActivity;
import app.ui.span.UsernameValidator;
import app.client.features.util.links.LinkParser;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionConsumer<T> implements Consumer {
   /**
    * Values 0 to 8 are handled; any other kind throws on the first value.
    */
   public final int kind;
   public final Object target;

   // kind selects which of the merged handlers runs for the emitted value
   @Override
   public final void accept(Object value) {
      // Only kinds 2 and 5 set this; it holds the result of their height test.
      boolean expanded = false;
      switch(this.kind) {
      case 0:
         ((TagSearchPresenter)this.target).searchInput.setValue((String)value);
         break;
      case 1:
         ((TagSearchView)this.target).searchInput.setValue((String)value);
         break;
      case 2:
         String query = (String)value;
         // Text view max height at or above heightLimit counts as expanded; e.g. max height 300
         // against a limit of 200 stores true for the query, while 150 removes its entry.
         if(((SearchHistoryViewHolder)this.target).getTextView().getMaxHeight() >= ((SearchHistoryViewHolder)this.target).heightLimit.getValue().intValue()) {
            expanded = true;
         }

         if(expanded) {
            HistoryStore store = ((SearchHistoryViewHolder)this.target).outer.historyStore;
            // Throws a NullPointerException if the query is null, before the store is touched.
            Intrinsics.checkNotNullExpressionValue(query, "it");
            store.put(query, true);
         } else {
            HistoryStore store = ((SearchHistoryViewHolder)this.target).outer.historyStore;
            Intrinsics.checkNotNullExpressionValue(query, "it");
            store.states.remove(query);
         }

         // Runs in both branches, after the store has been changed.
         SearchHistoryViewHolder searchHolder = (SearchHistoryViewHolder)this.target;
         Intrinsics.checkNotNullExpressionValue(query, "it");
         searchHolder.updateState(query, true);
         break;
      case 3:
         // Toggles the query's store entry, then refreshes the holder; kind 4 does the same for a
         // history holder.
         HistoryStore searchStore = ((SearchHistoryViewHolder)this.target).outer.historyStore;
         Intrinsics.checkNotNullExpressionValue(value, "it");
         searchStore.toggle((String)value);
         ((SearchHistoryViewHolder)this.target).updateState((String)value, true);
         break;
      case 4:
         HistoryStore historyStore = ((HistoryViewHolder)this.target).outer.historyStore;
         Intrinsics.checkNotNullExpressionValue(value, "it");
         historyStore.toggle((String)value);
         ((HistoryViewHolder)this.target).updateState((String)value, true);
         break;
      case 5:
         String suggestion = (String)value;
         // Same test as case 2, but for the suggestion holder.
         if(((SuggestionViewHolder)this.target).getTextView().getMaxHeight() >= ((SuggestionViewHolder)this.target).heightLimit.getValue().intValue()) {
            expanded = true;
         } else {
            expanded = false;
         }

         if(expanded) {
            HistoryStore store = ((SuggestionViewHolder)this.target).outer.historyStore;
            Intrinsics.checkNotNullExpressionValue(suggestion, "it");
            store.put(suggestion, true);
         } else {
            HistoryStore store = ((SuggestionViewHolder)this.target).outer.historyStore;
            Intrinsics.checkNotNullExpressionValue(suggestion, "it");
            store.states.remove(suggestion);
         }

         SuggestionViewHolder suggestionHolder = (SuggestionViewHolder)this.target;
         Intrinsics.checkNotNullExpressionValue(suggestion, "it");
         suggestionHolder.updateState(suggestion, true);
         break;
      case 6:
         // Only toggles the entry, unlike kind 3; refreshing the holder is kind 7's job.
         HistoryStore suggestionStore = ((SuggestionViewHolder)this.target).outer.historyStore;
         Intrinsics.checkNotNullExpressionValue(value, "it");
         suggestionStore.toggle((String)value);
         break;
      case 7:
         SuggestionViewHolder holder = (SuggestionViewHolder)this.target;
         Intrinsics.checkNotNullExpressionValue(value, "it");
         holder.updateState((String)value, true);
         break;
      case 8:
         String link = (String)value;
         Context context = ((BBCodeView)this.target).getContext();
         Intrinsics.checkNotNullExpressionValue(context, "parent.context");
         // With no host activity for the context, the link is ignored.
         HostActivity host = SessionHelper.fromContext(context);
         if(host != null) {
            Intrinsics.checkNotNullExpressionValue(link, "it");
            // Tested on the raw link, before trimming: "@name " is trimmed to "@name" and loses
            // its first character, giving the profile name "name".
            if(StringsKt.startsWith(link, "@", false)) {
               ProfileActivity.NAVIGATOR.navigate(host, null, StringsKt.drop(StringsKt.trim(link).toString(), 1));
            } else {
               // Other links open only if they match this pattern; a non-matching one is ignored.
               if(UsernameValidator.pattern.matches(link)) {
                  host.openUrl(LinkParser.parse(link), false, false);
               }
            }
         }
         break;
      default:
         throw null;
      }

   }

   public ActionConsumer(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
