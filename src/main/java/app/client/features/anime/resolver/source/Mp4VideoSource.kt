package app.client.features.anime.resolver.source

import okhttp3.HttpUrl

/**
 * An MP4 video a resolver found: where it is, its MIME type, the page to send as referer when
 * fetching it, and whether the url is the video file itself.
 */
class Mp4VideoSource(val url: HttpUrl, val mimeType: String, val referer: String, val isDirect: Boolean)
