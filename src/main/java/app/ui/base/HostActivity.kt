package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.support.reactive.extensions.open
import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment
import okhttp3.HttpUrl
import kotlin.properties.Delegates

/** @constructor activity that opens urls for the screens it hosts
 * */
open class HostActivity : AppCompatActivity(), Host {
    /**
     * Set in onCreate; reading it before then throws, so openUrl works only after the activity is
     * created.
     */
    private var customTabsHelper by Delegates.notNull<CustomTabsHelperFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customTabsHelper = CustomTabsHelperFragment.attachTo(this)
    }

    override fun openUrl(url: HttpUrl, newTask: Boolean, inApp: Boolean) {
        customTabsHelper.open(this, url, newTask, inApp)
    }
}
