package app.support.reactive.helper

import android.content.SharedPreferences
import io.reactivex.Observable

/**
 * Emits the boolean stored under [key] each time it changes; nothing on subscribe.
 */
internal fun SharedPreferences.booleanChanges(key: String, defaultValue: Boolean): Observable<Boolean> =
    Observable.create { emitter ->
      // The preferences hold their listeners weakly; the emitter keeps this one until disposed.
      val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, changed ->
        if (changed == key) emitter.onNext(preferences.getBoolean(key, defaultValue))
      }
      registerOnSharedPreferenceChangeListener(listener)
      emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
    }
