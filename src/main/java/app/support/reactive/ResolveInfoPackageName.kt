/*
 * Reads the package of a resolved activity; packageNames maps each ResolveInfo through it.
 */
package app.support.reactive

import android.content.pm.ResolveInfo
import kotlin.jvm.internal.Lambda

object ResolveInfoPackageName : Lambda<String>(
    1
), Function1<ResolveInfo, String> {
  override fun invoke(info: ResolveInfo): String = info.activityInfo.packageName
}
