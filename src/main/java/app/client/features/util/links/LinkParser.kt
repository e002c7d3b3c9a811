package app.client.features.util.links

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Turns a link of a user's text into the url that the app opens. */
object LinkParser {
    /** Fails with IllegalArgumentException when [link] is no http or https url. */
    @JvmStatic
    fun parse(link: String): HttpUrl = link.toHttpUrl()
}
