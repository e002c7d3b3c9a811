/*
 * Static helpers for collecting package names from resolved activities, loading a bitmap through
 * Glide, finding a usable local IP address, and two shared formatters. The package-name and
 * address helpers chain the function objects declared beside them in sequence pipelines.
 */
package app.support.reactive

import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import okhttp3.HttpUrl
import java.net.NetworkInterface
import java.util.LinkedHashSet
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

abstract class AppUtils {
  companion object {
    /**
     * Insertion order is kept and duplicates collapse, so activities from packages a, b, a give
     * {a, b}.
     */
    fun packageNames(list: List<ResolveInfo>): Set<String> =
        list.asSequence().map(ResolveInfoPackageName).toCollection(LinkedHashSet())

    fun loadBitmap(context: Context, url: HttpUrl?): Bitmap? {
      try {
        // get() blocks until the load ends; a null url fails at url!! and, like any failure,
        // returns null.
        return Glide.with(context)
            .asBitmap()
            .load(url!!.toString())
            .submit()
            .get()
      } catch (e: Throwable) {
        Timber.e(e)
        return null
      }
    }

    /**
     * Interfaces and their addresses are walked in enumeration order, and the first address that
     * is neither loopback nor link-local wins. Having no such address, or any exception, gives
     * null.
     */
    fun localIpAddress(): String? {
      try {
        return NetworkInterface.getNetworkInterfaces()
            .iterator()
            .asSequence()
            .flatMap(NetworkInterfaceAddresses)
            .filterNot(LoopbackOrLinkLocalFilter)
            .map(HostAddressString)
            .firstOrNull()
      } catch (e: Throwable) {
        Timber.e(
            e,
            "Error trying to get ip address"
        )
      }

      return null
    }

    /**
     * HH is the 24-hour clock, so a quarter past two in the afternoon prints 14:15.
     */
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
  }
}
