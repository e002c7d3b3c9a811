package app.client.features.util.state

/** Which history texts are shown expanded. An expanded text is stored as true; a collapsed one is not stored. */
class HistoryStore {
    @JvmField
    val states: MutableMap<String, Boolean> = HashMap()

    fun put(text: String, expanded: Boolean) {
        states[text] = expanded
    }

    /** Expands a collapsed text and collapses an expanded one. */
    fun toggle(text: String) {
        if (states[text] == true) states.remove(text) else states[text] = true
    }
}
