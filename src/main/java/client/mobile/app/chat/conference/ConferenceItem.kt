package client.mobile.app.chat.conference

/** A conference as its list shows it: the topic and how many messages are unread. */
class ConferenceItem(val topic: String, val unreadMessageAmount: Int)
