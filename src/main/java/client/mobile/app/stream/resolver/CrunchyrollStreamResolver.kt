package client.mobile.app.stream.resolver

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Streams hosted by Crunchyroll, which play only in its app. */
object CrunchyrollStreamResolver : KoinComponent {
    const val name = "Crunchyroll"

    /** The app's package manager, taken when first needed. */
    @JvmField
    val packageManagerDelegate: Lazy<PackageManager> = lazy { get<Context>().packageManager }
}
