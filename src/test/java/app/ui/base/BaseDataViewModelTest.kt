/*
 * Tests BaseDataViewModel through a subclass whose data is a count of load attempts, with Koin
 * supplying the EventBus, preference helpers and StorageGuard. The IO scheduler is replaced by
 * trampoline, and results are read after idling the main looper. The tests cover the loading flag,
 * reloads when login or age-restriction preferences change, and captcha and storage preconditions
 * that fail before any load and are retried by their matching bus event. General failures are left
 * alone by those events.
 */
package app.ui.base

import android.os.Looper
import app.support.errors.StorageUnavailableException
import app.support.reactive.StorageGuard
import app.support.reactive.error.ErrorState
import app.support.reactive.helper.PreferenceHelper
import app.support.reactive.helper.StorageHelper
import common.EventBus
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseDataViewModelTest {
    /**
     * The captcha and network flags choose which preconditions the base model checks before it
     * calls createDataSingle.
     */
    class CountModel(private val captcha: Boolean = false, private val network: Boolean = false) :
        BaseDataViewModel<Int>() {
        var loads = 0
        var failure: Throwable? = null
        val state get() = errorState.value
        val data get() = results.value
        val busy get() = loading.value
        override val isCaptchaRequired get() = captcha
        override val isNetworkRequired get() = network
        /**
         * loads is incremented before failure is thrown, so a failed attempt still counts.
         */
        override fun createDataSingle() = Single.fromCallable { ++loads; failure?.let { throw it }; loads }
    }

    private val koin = GlobalContext.get()
    private val bus = koin.get<EventBus>()

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun set(key: String, value: Boolean) {
        // Idling after the write lets preference change listeners, and any reload they start,
        // complete before the test asserts.
        koin.get<PreferenceHelper>().sharedPreferences.edit().putBoolean(key, value).apply()
        idle()
    }

    @Test
    fun loadsAndResetsOnLoginOrAgeRestrictionChange() {
        val model = CountModel()
        model.retry()
        assertEquals(true, model.busy)
        idle()
        assertEquals(1, model.data)
        assertEquals(false, model.busy)

        set(StorageHelper.KEY_LOGGED_IN, true)
        set(PreferenceHelper.KEY_AGE_RESTRICTION, true)
        // Each of the two preference changes starts one reload after the first load: 1 + 2 = 3.
        assertEquals(3, model.data)
    }

    @Test
    fun missingCaptchaFailsUntilSolvedAndRetriesOnlyInItsKind() {
        val model = CountModel(captcha = true)
        model.retry(); idle()
        assertEquals(ErrorState.Kind.CAPTCHA, model.state!!.kind)
        // The captcha check fails before createDataSingle runs, so no load is counted.
        assertEquals(0, model.loads)

        set(PreferenceHelper.KEY_CAPTCHA_SOLVED, true)
        // The event makes the model retry. With the preference now set the check passes, and the
        // first load yields 1 and clears the error.
        bus.post(CaptchaSolvedEvent()); idle()
        assertEquals(1, model.data)
        assertNull(model.state)
    }

    @Test
    fun storageGuardRefusesWithoutStorage() {
        set(StorageHelper.KEY_STORAGE_AVAILABLE, false)
        assertThrows(StorageUnavailableException::class.java) { koin.get<StorageGuard>().ensureStorageAvailable() }
    }

    @Test
    fun missingStorageFailsUntilNetworkSettingsChange() {
        set(StorageHelper.KEY_STORAGE_AVAILABLE, false)
        val model = CountModel(network = true)
        model.retry(); idle()
        // Missing storage is reported as the NETWORK_SETTINGS kind, which is why
        // NetworkSettingsEvent is the event that retries it.
        assertEquals(ErrorState.Kind.NETWORK_SETTINGS, model.state!!.kind)

        set(StorageHelper.KEY_STORAGE_AVAILABLE, true)
        bus.post(NetworkSettingsEvent()); idle()
        assertEquals(1, model.data)
    }

    @Test
    fun otherFailuresAreGeneralAndNotRetriedByEvents() {
        val model = CountModel().apply { failure = IllegalArgumentException() }
        model.retry(); idle()
        assertEquals(ErrorState.Kind.GENERAL, model.state!!.kind)
        assertNull(model.data)

        bus.post(CaptchaSolvedEvent()); bus.post(NetworkSettingsEvent()); idle()
        // Neither event reruns a GENERAL failure, so loads stays at the single attempt made by
        // retry.
        assertEquals(1, model.loads)
    }
}
