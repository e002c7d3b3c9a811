@file:JvmName("PackageManagerExtensions")

package client.mobile.app.util.extension

import android.content.pm.PackageManager

/** Whether an app with [packageName] is installed. */
fun PackageManager.isPackageInstalled(packageName: String): Boolean = try {
    getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
