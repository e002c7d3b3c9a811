package app.support.reactive.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment
import okhttp3.HttpUrl

/**
 * Opens [url] from [activity]: in a custom tab when [inApp], else with an ACTION_VIEW intent for
 * the app that handles it; in a new task when [newTask].
 */
fun CustomTabsHelperFragment.open(activity: Activity, url: HttpUrl, newTask: Boolean, inApp: Boolean) {
  val uri = Uri.parse(url.toString())
  if (inApp) {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    if (newTask) customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    customTabsIntent.launchUrl(activity, uri)
  } else {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
  }
}
