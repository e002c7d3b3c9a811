package app.client.features.ui.view.bbcode

import android.content.Context
import app.ui.base.HostActivity

object SessionHelper {
    /** The activity that hosts views of [context], or null when the context is no such activity. */
    @JvmStatic
    fun fromContext(context: Context): HostActivity? = context as? HostActivity
}
