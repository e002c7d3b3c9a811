package client.mobile.app.about

import app.ui.base.BaseCustomTabsFragment
import me.raldavel.app.R
import okhttp3.HttpUrl

/** The about screen; its page opens in the app. */
class AboutFragment : BaseCustomTabsFragment(R.layout.fragment_about) {

    companion object {
        /** The app's page. */
        val pageUrl: HttpUrl = HttpUrl.get("https://raldavel.me/")
    }
}
