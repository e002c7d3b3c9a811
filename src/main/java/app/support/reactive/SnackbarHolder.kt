package app.support.reactive

import com.google.android.material.snackbar.Snackbar

/**
 * Keeps the snackbar last shown for it, so it can be reached after the callback that showed it.
 */
interface SnackbarHolder {
  var snackbar: Snackbar?
}
