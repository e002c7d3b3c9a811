/*
 * Builds the app's dependency graph at startup. onCreate replaces any running Koin graph with one
 * built from appModule and resets Timber logging to a single debug tree. Every definition in
 * appModule is a single, so each type is built once, on first request, and then shared.
 */
package me.raldavel.app

import android.app.Application
import app.support.reactive.StorageGuard
import app.support.reactive.helper.PreferenceHelper
import app.support.reactive.helper.StorageHelper
import com.squareup.moshi.Moshi
import common.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import timber.log.Timber

/** Starts the app: one Koin module with what the screens and view models inject. */
class App : Application() {

    val appModule = module {
        single { EventBus() }
        single { StorageHelper(androidContext()) }
        single { PreferenceHelper(androidContext()) }
        // StorageGuard's two arguments are resolved from this graph by type.
        single { StorageGuard(get(), get()) }
        single {
            // Moshi gets the custom adapter factories, and the Date and Instant adapters are
            // wrapped in nullSafe, so a JSON null for those types reads as null instead of
            // reaching the adapter.
            Moshi.Builder()
                .add(app.library.core.adapter.json.NumberBasedBooleanAdapterFactory())
                .add(me.raldavel.library.internal.adapter.DelimitedStringSetAdapterFactory())
                .add(me.raldavel.library.internal.adapter.DelimitedEnumSetAdapterFactory())
                .add(java.util.Date::class.java, me.raldavel.library.internal.adapter.TimestampDateAdapter().nullSafe())
                .add(org.threeten.bp.Instant::class.java, me.raldavel.library.internal.adapter.InstantAdapter().nullSafe())
                .build()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A new Application in a running process (as under Robolectric) replaces the old graph and tree.
        stopKoin()
        // Uprooting before planting keeps a repeated onCreate from stacking debug trees and
        // logging each line twice.
        Timber.uprootAll()
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
