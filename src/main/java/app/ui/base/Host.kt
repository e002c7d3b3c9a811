package app.ui.base

import okhttp3.HttpUrl

/** Opens urls for the screens it hosts
 * */
interface Host {
    /** Opens [url] in a custom tab when [inApp], else in the app that handles it; in a new task when [newTask]
     * */
    fun openUrl(url: HttpUrl, newTask: Boolean, inApp: Boolean)
}
