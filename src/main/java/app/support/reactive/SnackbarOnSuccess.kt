/*
 * Acts on the result of a Play update check. When the update qualifies, it shows an indefinite
 * snackbar in the container; the snackbar's action opens the settings navigation screen from the
 * fragment. The shown snackbar is then handed to the owner. Nothing is shown or stored for any
 * other result.
 */
package app.support.reactive

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.material.snackbar.Snackbar
import me.raldavel.app.R

class SnackbarOnSuccess<ResultT>(
    val owner: SnackbarHolder,
    val container: ViewGroup,
    val fragment: Fragment,
    val activity: Activity
) : OnSuccessListener<AppUpdateInfo> {
  override fun onSuccess(info: AppUpdateInfo) {
    // The snackbar appears only when an update is available (2) and a flexible update (0) is
    // allowed; otherwise nothing happens.
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
      // LENGTH_INDEFINITE keeps the prompt on screen until it is dismissed or replaced, instead of
      // letting it time out.
      val snackbar = Snackbar.make(container, R.string.app_snackbar_plat_hud_available, Snackbar.LENGTH_INDEFINITE)
      snackbar.setAction(R.string.app_snackbar_plat_hud_available_give_it_a_shot) {
        // The fragment launches the intent; the activity serves only as the intent's context.
        fragment.startActivity(Intent(activity, SettingsNavigationActivity::class.java))
      }
      snackbar.show()
      // This is assigned only after show(), so the owner receives a snackbar only when one was
      // actually displayed.
      owner.snackbar = snackbar
    }
  }
}
