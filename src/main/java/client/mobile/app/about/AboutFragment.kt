package client.mobile.app.about

import app.ui.base.BaseCustomTabsFragment
import me.raldavel.app.R
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The about screen; its page opens in the app. */
class AboutFragment : BaseCustomTabsFragment(R.layout.fragment_about) {

    companion object {
        /** The app's page. */
        val pageUrl: HttpUrl = "https://raldavel.me/".toHttpUrl()
    }
}
