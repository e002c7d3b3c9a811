package app.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.support.reactive.DelegateRegistry
import app.support.reactive.UninitializedValue
import app.support.reactive.extensions.open
import app.support.reactive.helper.PreferenceHelper
import app.support.reactive.helper.StorageHelper
import common.EventBus
import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment
import okhttp3.HttpUrl
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates

/** @constructor add custom layout
 * @param layoutResourceId layout resource id
 * */
abstract class BaseCustomTabsFragment(@LayoutRes layoutResourceId: Int) : Fragment(layoutResourceId),
        Host {
    /** Retrieves a reference to host activity
     * */
    protected open val hostActivity get() = requireActivity() as HostActivity
    /** Retrieves base session helper object
     * */
    protected val session: EventBus by inject()
    /** Retrieves base storage helper object
     * */
    protected val storageHelper: StorageHelper by inject()
    /** Retrieves base preference helper object
     * */
    protected val preferenceHelper: PreferenceHelper by inject()

    /**
     * Set in onCreate; reading it before then throws, so openUrl works only after the fragment is
     * created.
     */
    private var customTabsHelper by Delegates.notNull<CustomTabsHelperFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customTabsHelper = CustomTabsHelperFragment.attachTo(this)
    }

    override fun onDestroy() {
        // Resets the lazy values registered for this fragment
        DelegateRegistry.delegatesByOwner[this]?.forEach { it.value = UninitializedValue }

        super.onDestroy()
    }

    /** Handles urls opened within application using custom tabs
     * */

    override fun openUrl(url: HttpUrl, newTask: Boolean, inApp: Boolean) {
        // requireActivity throws if the fragment is not attached to an activity at this point.
        customTabsHelper.open(requireActivity(), url, newTask, inApp)
    }
}
