/*
 * Checks that a stream check passes only when its app's package is installed in the shadowed
 * package manager. Otherwise it throws AppRequiredException, which carries the app's display and
 * package names.
 */
package unnamed

import android.content.pm.PackageInfo
import client.mobile.app.exception.AppRequiredException
import client.mobile.app.stream.resolver.NetflixStreamResolver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInstalledCheckerTest {
    @Test
    fun streamPassesOnlyWithItsAppInstalled() {
        // Only the first check's package is installed; the second is left missing to reach the
        // exception path.
        shadowOf(NetflixStreamResolver.packageManagerDelegate.value)
            .installPackage(PackageInfo().apply { packageName = "com.netflix.mediaclient" })
        assertEquals(Unit, AppInstalledChecker.netflixCheck.call())

        val missing = assertThrows(AppRequiredException::class.java) { AppInstalledChecker.crunchyrollCheck.call() }
        assertEquals("Crunchyroll", missing.name)
        assertEquals("com.crunchyroll.crunchyroid", missing.packageName)
        // Kind 2 has no check and fails.
        assertThrows(NullPointerException::class.java) { AppInstalledChecker<Unit>(2).call() }
    }
}
