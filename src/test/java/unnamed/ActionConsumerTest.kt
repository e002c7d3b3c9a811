/*
 * Exercises ActionConsumer and ProviderGetter, which choose their behaviour by an integer kind.
 * They are run against a tag-search presenter and view, history and suggestion view holders, and a
 * BBCode view. Holders come from a real RecyclerView laid out on the main looper. After each
 * expand or collapse step the looper idles for one second before the text view's max height is
 * read. A kind outside those handled, or null text where text is read, ends in a
 * NullPointerException.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.features.history.search.adapter.SearchHistoryAdapter
import app.client.features.history.search.adapter.SearchHistoryViewHolder
import app.client.features.recent.adapter.HistoryAdapter
import app.client.features.suggestions.list.adapter.SuggestionAdapter
import app.client.features.suggestions.list.adapter.SuggestionViewHolder
import app.client.features.tags.search.presenter.TagSearchPresenter
import app.client.features.tags.view.widget.TagSearchView
import app.client.features.util.state.ExpandableTextHolder
import app.ui.base.HostActivity
import me.raldavel.app.R
import me.raldavel.app.profile.ProfileActivity
import me.raldavel.app.ui.view.bbcode.BBCodeView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActionConsumerTest {
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    private fun <VH : ExpandableTextHolder> holderAt(adapter: RecyclerView.Adapter<VH>, position: Int): VH {
        // The list must be the activity's content, and the looper must be idled, so that layout
        // runs and a holder exists at the position.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return list.findViewHolderForAdapterPosition(position) as VH
    }

    /**
     * Advances the main looper clock by one second, so that delayed work started by a toggle
     * finishes before the asserts run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Pixel height of a collapsed history text; collapsed-state assertions compare against it.
     */
    private val ExpandableTextHolder.collapsed get() = itemView.resources.getDimensionPixelSize(R.dimen.history_text_collapsed_height)

    @Test
    fun tagSearchTextReachesPresenterAndView() {
        val presenter = TagSearchPresenter()
        val view = TagSearchView(activity)
        // Kind 0 writes to the presenter's search input, and kind 1 writes to the view's search
        // input.
        ActionConsumer<String>(0, presenter).accept("mecha")
        ActionConsumer<String>(1, view).accept("isekai")
        assertEquals("mecha", presenter.searchInput.value)
        assertEquals("isekai", view.searchInput.value)
    }

    @Test
    fun searchHistoryTogglesAndSyncsWithItsView() {
        val adapter = SearchHistoryAdapter(listOf("a", "b"))
        val holder = holderAt(adapter, 1)
        val store = adapter.historyStore.states
        // For the holder at position 1, the getter returns 1.
        assertEquals(1, ProviderGetter(0, holder).invoke(Unit))
        assertEquals(holder.collapsed, holder.textView.maxHeight)

        // Kind 3 toggles. The first call stores true for the text and expands the view to
        // heightLimit. The second call removes the key and collapses the view, so a collapsed item
        // is never stored as false.
        ActionConsumer<String>(3, holder).accept("b")
        settle()
        assertEquals(mapOf("b" to true), store)
        assertEquals(holder.heightLimit.value, holder.textView.maxHeight)
        ActionConsumer<String>(3, holder).accept("b")
        settle()
        assertTrue(store.isEmpty())
        assertEquals(holder.collapsed, holder.textView.maxHeight)

        // Kind 2 takes the state the view shows: expanded is stored, collapsed removed.
        holder.textView.maxHeight = holder.heightLimit.value + 1
        ActionConsumer<String>(2, holder).accept("b")
        assertEquals(mapOf("b" to true), store)
        holder.textView.maxHeight = holder.collapsed
        ActionConsumer<String>(2, holder).accept("b")
        assertTrue(store.isEmpty())
    }

    @Test
    fun recentHistoryAndSuggestionsToggle() {
        val recent = HistoryAdapter(listOf("x"))
        val recentHolder = holderAt(recent, 0)
        // Kind 4 does the same toggle for the recent-history adapter.
        ActionConsumer<String>(4, recentHolder).accept("x")
        settle()
        assertEquals(true, recent.historyStore.states["x"])
        assertEquals(recentHolder.heightLimit.value, recentHolder.textView.maxHeight)

        val suggestions = SuggestionAdapter(listOf("s", "t"))
        val holder: SuggestionViewHolder = holderAt(suggestions, 1)
        assertEquals(1, ProviderGetter(1, holder).invoke(Unit))
        // Kind 6 changes only the stored state, and kind 7 below then expands the view.
        ActionConsumer<String>(6, holder).accept("t")
        settle()
        assertEquals(true, suggestions.historyStore.states["t"])
        assertEquals("kind 6 leaves the view", holder.collapsed, holder.textView.maxHeight)
        ActionConsumer<String>(7, holder).accept("t")
        settle()
        assertEquals(holder.heightLimit.value, holder.textView.maxHeight)
        // Kind 5 leaves the stored true in place; at this point the view is expanded.
        ActionConsumer<String>(5, holder).accept("t")
        assertEquals(true, suggestions.historyStore.states["t"])
    }

    @Test
    fun bbCodeLinksOpenProfilesOrThroughTheHost() {
        val view = BBCodeView(activity)
        val started = shadowOf(activity)
        // A mention is passed with a leading at sign and a trailing space, and the profile screen
        // receives only the bare name.
        ActionConsumer<String>(8, view).accept("@Sakura ")
        val profile = started.nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("Sakura", profile.getStringExtra(ProfileActivity.EXTRA_USERNAME))

        // A web URL goes out as ACTION_VIEW, with the string unchanged as its data.
        ActionConsumer<String>(8, view).accept("https://example.org/a?b=1")
        val link = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.org/a?b=1", link.dataString)

        // A javascript: link starts nothing.
        ActionConsumer<String>(8, view).accept("javascript:alert(1)")
        assertNull(started.nextStartedActivity)
        // Without a host activity, nothing opens.
        ActionConsumer<String>(8, BBCodeView(RuntimeEnvironment.getApplication())).accept("@Sakura")
        // The application's shadow is checked because the view's context is the application
        // itself.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun unknownKindAndNullTextFail() {
        val holder = holderAt(SearchHistoryAdapter(listOf("a")), 0)
        // Kind 9 is not handled and ends in a NullPointerException rather than doing nothing.
        assertThrows(NullPointerException::class.java) { ActionConsumer<String>(9, holder).accept("a") }
        // Kinds 2 and 3 need a text to look up in the store.
        for (kind in 2..3) assertThrows(NullPointerException::class.java) { ActionConsumer<String>(kind, holder).accept(null) }
        assertThrows(NullPointerException::class.java) { ProviderGetter(2, holder).invoke(Unit) }
        assertThrows(NullPointerException::class.java) { ActionConsumer<String>(8, BBCodeView(activity)).accept(null) }
    }
}
