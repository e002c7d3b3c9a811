package app.support.reactive

import android.app.Activity
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

class SnackbarOnSuccess<ResultT>(
    val owner: SnackbarHolder,
    val container: ViewGroup,
    val result: u4.i.a.f.a.a.c,
    val activity: Activity
) : u4.i.a.f.a.i.b<u4.i.a.f.a.a.l> {
  override fun onSuccess(o: u4.i.a.f.a.a.l) {
    // The snackbar appears only when o.c is 2 and o.a(u4.i.a.f.a.a.m.a(0)) is non-null; otherwise
    // nothing happens.
    if (o.c == 2 && o.a(u4.i.a.f.a.a.m.a(0)) != null) {
      // LENGTH_INDEFINITE keeps it up until it is dismissed or replaced.
      val snackbar = Snackbar.make(container, R.string.app_snackbar_plat_hud_available, Snackbar.LENGTH_INDEFINITE)
      snackbar.setAction(R.string.app_snackbar_plat_hud_available_give_it_a_shot) {
        result.A1(intent<SettingsNavigationActivity> {})
      }
      snackbar.l()
      // Kept on owner so it can be reached after this callback returns.
      owner.snackbar = snackbar
    }
  }
}
