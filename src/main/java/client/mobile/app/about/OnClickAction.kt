package client.mobile.app.about

/** What an item of the about screen does when clicked. */
fun interface OnClickAction {
    fun onClick()
}
