package app.support.reactive.error

import app.exceptions.CaptchaRequiredException
import app.support.errors.StorageUnavailableException

/**
 * An error to show, with the kind that tells the screen what the user can do about it.
 */
data class ErrorState(val kind: Kind, val error: Throwable) {
  enum class Kind {
    /** A captcha has to be solved first. */
    CAPTCHA,
    /** The network settings have to be changed first. */
    NETWORK_SETTINGS,
    /** Any other failure. */
    GENERAL
  }
}

/**
 * Gives the error state for a failed load.
 */
fun mapError(error: Throwable) = when (error) {
  is CaptchaRequiredException -> ErrorState(ErrorState.Kind.CAPTCHA, error)
  is StorageUnavailableException -> ErrorState(ErrorState.Kind.NETWORK_SETTINGS, error)
  else -> ErrorState(ErrorState.Kind.GENERAL, error)
}
