package client.mobile.app.discussion

/** An entry of a discussion, known by its id. */
class DiscussionEntry(@JvmField val id: String)
