package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.exceptions.CaptchaRequiredException
import app.support.reactive.StorageGuard
import app.support.reactive.error.ErrorState
import app.support.reactive.error.mapError
import app.support.reactive.helper.PreferenceHelper
import app.support.reactive.helper.StorageHelper
import common.EventBus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** @constructor base data viewmodel
 * */
abstract class BaseDataViewModel<T> : ViewModel(), KoinComponent {
    /** Completes all operations when ViewModel is no longer required
     * */
    protected val disposables = CompositeDisposable()
    /**
     * Holds only the running load and is kept apart from disposables, so a new load can cancel the
     * previous one without dropping the subscriptions made in init.
     */
    private var currentDisposable: Disposable? = null

    /** Stores fetched data in memory, allows ViewModel to survive screen rotation and other transformations
     * */
    protected open val results = MutableLiveData<T>()
    /** Holds current error state
     * */
    protected val errorState = MutableLiveData<ErrorState>()
    /** Reports current status: true = loading, false = done
     * */
    protected val loading = MutableLiveData<Boolean>()

    /** Retrieves session object
     * */
    protected val session: EventBus by inject()
    /** Retrieves event bus object
     * */
    protected val eventBus: EventBus by inject()
    /** Retrieves base storage helper object
     * */
    protected val storageHelper: StorageHelper by inject()
    /** Retrieves base preference helper object
     * */
    protected val preferenceHelper: PreferenceHelper by inject()
    /** Retrieves settings helper object
     * */
    protected val settingsHelper: StorageGuard by inject()

    /**
     * Any emission of login state or the age restriction setting clears shown data and loads again
     * from scratch.
     */
    init {
        disposables += storageHelper.isLoggedIn
                .subscribe { reset() }

        disposables += preferenceHelper.isAgeRestrictionRequired
                .subscribe { reset() }

        // Retries only while a captcha error is shown, so a solved captcha does not reload data
        // already on screen.
        disposables += session.events(CaptchaSolvedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (errorState.value?.kind == ErrorState.Kind.CAPTCHA) retry() }

        disposables += session.events(NetworkSettingsEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (errorState.value?.kind == ErrorState.Kind.NETWORK_SETTINGS) retry() }
    }

    override fun onCleared() {
        // The running load is disposed separately because it is not part of disposables.
        currentDisposable?.dispose()
        disposables.dispose()

        currentDisposable = null
    }

    /** Implement single data source
     * */
    protected abstract fun createDataSingle(): Single<T>

    /** Goes through all steps required to execute data source operation
     * */
    protected open fun loadData() {
        // Cancels the previous request so its late result cannot overwrite the state of this one.
        currentDisposable?.dispose()

        // validate runs first, so a missing captcha or storage reaches errorState through mapError.
        currentDisposable = Single.defer { validate(); createDataSingle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true; errorState.value = null; results.value = null }
                .doFinally { loading.value = false }
                .subscribe({ errorState.value = null; results.value = it },
                        { results.value = null; errorState.value = mapError(it) })
    }

    /** Retry should be used when error occurred while trying to fetch data
     * */
    open fun retry() = loadData()
    /** Reset should be used when view is in _initial_ state
     * */
    open fun reset() {
        errorState.value = null
        results.value = null

        loadData()
    }

    /** Validates requirements before starting data download
     * */
    protected open fun validate() {
        // The storage check runs first, so missing storage is reported before an unsolved captcha.
        if (isNetworkRequired) settingsHelper.ensureStorageAvailable()
        if (isCaptchaRequired && !settingsHelper.preferences.isSolved) throw CaptchaRequiredException()
    }

    /** Override if network is required
     * */
    protected open val isNetworkRequired: Boolean get() = false
    /** Override if captcha solve is required
     * */
    protected open val isCaptchaRequired: Boolean get() = false
}
