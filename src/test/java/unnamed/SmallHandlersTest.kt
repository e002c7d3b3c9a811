/*
 * Covers small kind-switched objects used as lambdas: selectors, filters and mappers, a pair
 * predicate, a position-mapped item lookup, retry delays, call cancellation and a thread-context
 * fold. Each test checks the handled kinds on real inputs. It then checks that a null input or an
 * unhandled kind throws a NullPointerException. Retry delays run on an RxJava TestScheduler, which
 * is installed as the computation scheduler and removed afterwards.
 */
package unnamed

import android.widget.FrameLayout
import app.client.features.anime.resolver.source.Mp4VideoSource
import client.mobile.app.discussion.DiscussionEntry
import client.mobile.app.stream.StreamAdapter
import client.mobile.app.stream.StreamItem
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class SmallHandlersTest {

    /**
     * Asserts that the block throws a NullPointerException; it is used for both null inputs and
     * unhandled kinds.
     */
    private fun npe(block: () -> Unit) = assertThrows(NullPointerException::class.java) { block() }

    /** A null of platform type: Kotlin lets it through to the Rx parameters it reads as non-null. */
    private val javaNull = System.getProperty("absent.property")

    @Test
    fun selectorsAndMappers() {
        // Both selector constants return the entry's comment id.
        for (selector in listOf(CommentIdSelector.firstSelector, CommentIdSelector.fourthSelector)) {
            assertEquals("c7", selector.invoke(DiscussionEntry("c7")))
            npe { selector.invoke(null) }
        }
        npe { CommentIdSelector(4).invoke(DiscussionEntry("c7")) }

        // Kind 1 cuts the text to the range, so indices 0..2 of "episode" give "epi".
        assertEquals("epi", ContainsFilter(1, "episode").invoke(0..2))
        npe { ContainsFilter(0, "episode").invoke(null) }
        npe { ContainsFilter(2, "episode").invoke(0..2) }

        // THIRD unwraps the value held by the ValueHolder.
        assertEquals(42, ValueMapper.THIRD.apply(ValueHolder(42)))
        npe { ValueMapper.FIRST.apply(javaNull) }
        npe { ValueMapper<Any, Any>(3).apply(ValueHolder(42)) }

        // Kind 1 wraps the URL in a direct MP4 source and uses the constructor's page as the
        // referer.
        val source = VideoSourceMapper<Any, Any>(1, "https://host/page")
            .apply("https://cdn/v.mp4".toHttpUrl()) as Mp4VideoSource
        assertEquals(listOf("https://cdn/v.mp4", "video/mp4", "https://host/page", true),
            listOf(source.url.toString(), source.mimeType, source.referer, source.isDirect))
        npe { VideoSourceMapper<Any, Any>(0, "https://host/page").apply(javaNull) }
    }

    @Test
    fun rangeCompareSplitsEveryPair() {
        val pairs = listOf(1 to 2, 2 to 2, 3 to 2)
        // lessThanCheck holds only when the first value is below the second. greaterOrEqualCheck
        // is its complement, so each pair passes exactly one of the two.
        assertEquals(listOf(true, false, false), pairs.map { RangeComparePredicate.lessThanCheck.test(it) })
        assertEquals(listOf(false, true, true), pairs.map { RangeComparePredicate.greaterOrEqualCheck.test(it) })
        npe { RangeComparePredicate.lessThanCheck.test(javaNull) }
        npe { RangeComparePredicate<Any>(2).test(1 to 2) }
    }

    @Test
    fun itemComesThroughThePositionMapper() {
        val adapter = StreamAdapter(listOf(StreamItem("a"), StreamItem("b")))
        // The mapper subtracts one, so position 1 resolves to the first item, "a".
        adapter.positionMapper = StreamAdapter.PositionMapper { it - 1 }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        assertEquals("a", (ItemByIndexMapper(2, holder).invoke(1) as StreamItem).name)
        npe { ItemByIndexMapper(3, holder).invoke(1) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun retryWaitsThreeOrTenSeconds() {
        val scheduler = TestScheduler()
        // Routes the computation scheduler to the test scheduler, so delays advance only through
        // advanceTimeBy; the reset in finally removes the hook for other tests.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val short = (RetryDelayMapper.shortDelay.apply(Exception()) as Flowable<Long>).test()
            val long = (RetryDelayMapper.longDelay.apply(Exception()) as Flowable<Long>).test()
            // After 3 s only the short delay has emitted; 7 more seconds, 10 in all, release the
            // long one.
            scheduler.advanceTimeBy(3, TimeUnit.SECONDS)
            short.assertValue(0L)
            long.assertNoValues()
            scheduler.advanceTimeBy(7, TimeUnit.SECONDS)
            long.assertValue(0L)
        } finally {
            RxJavaPlugins.reset()
        }
        npe { RetryDelayMapper.longDelay.apply(javaNull) }
        npe { RetryDelayMapper<Any, Any>(2).apply(Exception()) }
    }

    /**
     * Retrofit needs an interface to build a Call, and creating the call does not run the request.
     */
    interface Api {
        @GET("x")
        fun get(): Call<ResponseBody>
    }

    @Test
    fun cancelsTheCall() {
        val call = Retrofit.Builder().baseUrl("http://localhost/").build().create(Api::class.java).get()
        // Kind 2 cancels the call; the cause passed here is null.
        JobCancelHandler(2, call).invoke(null)
        assertTrue(call.isCanceled)
        npe { JobCancelHandler(3, call).invoke(null) }
    }

    /**
     * Renames the current thread on entry and returns the previous name, so that it can be
     * restored.
     */
    class NameElement(private val name: String) : AbstractCoroutineContextElement(Key), ThreadContextElement<String> {
        companion object Key : CoroutineContext.Key<NameElement>

        override fun updateThreadContext(context: CoroutineContext): String =
            Thread.currentThread().name.also { Thread.currentThread().name = name }

        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            Thread.currentThread().name = oldState
        }
    }

    @Test
    fun threadNameCollectedThenRestored() {
        val original = Thread.currentThread().name
        // CoroutineName is not a ThreadContextElement, so the collect fold skips it and only
        // NameElement is applied.
        val context = CoroutineName("skipped") + NameElement("worker")
        val state = ThreadContextState(context, 1)
        // Collecting renames the thread to "worker", stores the previous name in values[0] and
        // moves index to 1.
        context.fold<Any?>(state, ThreadNamer.collectAction)
        assertEquals(listOf("worker", original, 1), listOf(Thread.currentThread().name, state.values[0], state.index))
        // The restore fold reads saved names starting at index 0, so the index is rewound first.
        state.index = 0
        context.fold<Any?>(state, ThreadNamer.setNameAction)
        assertEquals(original, Thread.currentThread().name)
        npe { ThreadNamer(2).invoke(state, NameElement("x")) }
    }
}
