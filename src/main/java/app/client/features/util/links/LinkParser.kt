package app.client.features.util.links

import okhttp3.HttpUrl

/** Turns a link of a user's text into the url that the app opens. */
object LinkParser {
    /** Fails with IllegalArgumentException when [link] is no http or https url. */
    @JvmStatic
    fun parse(link: String): HttpUrl = HttpUrl.get(link)
}
