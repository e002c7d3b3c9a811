package app.support.reactive.helper

import android.content.Context
import androidx.preference.PreferenceManager
import io.reactivex.Observable

/**
 * The login and storage state, kept in the app's default shared preferences.
 */
class StorageHelper(context: Context) {
  private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

  /** Emits the login state each time it changes. */
  val isLoggedIn: Observable<Boolean> = preferences.booleanChanges(KEY_LOGGED_IN, false)

  /** The storage counts as available until it is marked otherwise. */
  fun isAvailable() = preferences.getBoolean(KEY_STORAGE_AVAILABLE, true)

  companion object {
    const val KEY_LOGGED_IN = "logged_in"
    const val KEY_STORAGE_AVAILABLE = "storage_available"
  }
}
