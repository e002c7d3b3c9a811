package app.support.reactive.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import io.reactivex.Observable

/**
 * The user's settings, kept in the app's default shared preferences (where the settings screens
 * write them).
 */
class PreferenceHelper(context: Context) {
  @JvmField
  val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  /** Emits the age restriction setting each time it changes. */
  val isAgeRestrictionRequired: Observable<Boolean> =
      sharedPreferences.booleanChanges(KEY_AGE_RESTRICTION, false)

  /** Whether the captcha has been solved. */
  val isSolved: Boolean get() = sharedPreferences.getBoolean(KEY_CAPTCHA_SOLVED, false)

  companion object {
    const val KEY_AGE_RESTRICTION = "age_restriction"
    const val KEY_CAPTCHA_SOLVED = "captcha_solved"
  }
}
