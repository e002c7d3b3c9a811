package app.support.reactive

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * Every exception handed to onFailure() goes to Timber.e; nothing is rethrown.
 */
object ExceptionLogger : OnFailureListener {
  override fun onFailure(e: Exception) {
    Timber.e(e)
  }
}
