package client.mobile.app.chat.conference.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The participants of a conference being created. */
class CreateConferenceViewModel : ViewModel() {
    /** The participants added so far, in the order they were typed. */
    val participants = MutableLiveData<List<String>>(emptyList())

    /** Adds the typed participant after those added before. */
    fun addParticipant(name: String) {
        participants.value = participants.value.orEmpty() + name
    }
}
