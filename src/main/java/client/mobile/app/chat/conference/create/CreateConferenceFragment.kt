package client.mobile.app.chat.conference.create

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.raldavel.app.R
import unnamed.ParticipantInputHandler

/** Creates a conference: participants are typed one at a time, then the topic. */
class CreateConferenceFragment : Fragment(R.layout.fragment_create_conference) {

    val viewModel: CreateConferenceViewModel by lazy {
        ViewModelProvider(this).get(CreateConferenceViewModel::class.java)
    }

    private lateinit var participantInput: EditText
    private lateinit var topicInput: EditText

    /** The participant as typed when the keyboard's action was pressed. */
    private var inputState = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        participantInput = view.findViewById<EditText>(R.id.create_conference_participant)!!
        topicInput = view.findViewById<EditText>(R.id.create_conference_topic)!!
        participantInput.setOnEditorActionListener { field, _, _ ->
            inputState = field.text.toString()
            ParticipantInputHandler<Unit>(0, this).accept(Unit)
            true
        }
    }

    companion object {
        @JvmStatic
        fun getParticipantInput(fragment: CreateConferenceFragment) = fragment.participantInput

        /** The input after the participants: the topic. */
        @JvmStatic
        fun getNextInput(fragment: CreateConferenceFragment) = fragment.topicInput

        @JvmStatic
        fun getInputState(fragment: CreateConferenceFragment) = fragment.inputState

        /** Focus leaves the participants only once there is at least one. */
        @JvmStatic
        fun shouldFocusNextInput(fragment: CreateConferenceFragment) =
            !fragment.viewModel.participants.value.isNullOrEmpty()
    }
}
