/*
 * Bundles a snackbar owner, its container view and the hosting fragment into one value.
 */
package app.support.reactive

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SnackbarSetup(
    val owner: SnackbarHolder,
    val container: ViewGroup,
    val fragment: Fragment
)
