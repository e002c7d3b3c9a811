/*
 * Uses SearchHistoryAdapter's view holder as an AutoDispose scope to check the BaseViewHolder
 * lifecycle. Binding starts the scope, and recycling ends it and disposes the subscriptions tied
 * to it. Subscribing before any bind fails with LifecycleNotStartedException, and subscribing
 * after recycling fails with a LifecycleEndedException carrying the holder's own message.
 */
package app.ui.base

import android.widget.FrameLayout
import app.client.features.history.search.adapter.SearchHistoryAdapter
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleNotStartedException
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseViewHolderTest {
    private val adapter = SearchHistoryAdapter(listOf("query"))
    private val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)

    /**
     * Observable.never never terminates by itself, so any error the test sees can only come from
     * the scope check.
     */
    private fun subscribe() = Observable.never<Unit>().`as`(autoDisposable(holder)).test()

    @Test
    fun subscriptionsEndAtUnbind() {
        val events = PublishSubject.create<Unit>()
        adapter.bindViewHolder(holder, 0)
        events.`as`(autoDisposable(holder)).test().assertNoErrors()
        assertTrue(events.hasObservers())

        // Recycling is the unbind point: the subject must lose its observer here without the test
        // disposing anything.
        adapter.onViewRecycled(holder)

        assertFalse(events.hasObservers())
    }

    @Test
    fun useOutsideBindingFails() {
        subscribe().assertError(LifecycleNotStartedException::class.java)

        adapter.bindViewHolder(holder, 0)
        adapter.onViewRecycled(holder)

        subscribe().assertError { it is LifecycleEndedException && it.message == "Cannot use ViewHolder lifecycle after unbind." }
    }
}
