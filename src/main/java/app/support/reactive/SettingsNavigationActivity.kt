package app.support.reactive

import android.os.Bundle
import app.ui.base.HostActivity
import me.raldavel.app.R

/**
 * The settings screen that the update snackbar's action opens.
 */
class SettingsNavigationActivity : HostActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setTitle(R.string.support_settings_title)
  }
}
