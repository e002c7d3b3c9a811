package client.mobile.app.stream

/** A stream of an episode, listed by its name. */
class StreamItem(val name: String)
