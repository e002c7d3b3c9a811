/*
 * Handles input events for the CreateConferenceFragment held in target. Kind 0 adds a participant:
 * it clears the participant text field, passes the fragment's input state to the view model's
 * addParticipant, then focuses the next input. Kind 1 only moves focus to the next input when
 * shouldFocusNextInput allows it. Other kinds throw NullPointerException.
 */
package unnamed;

import android.widget.EditText;

import client.mobile.app.chat.conference.create.CreateConferenceFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantInputHandler<T> implements Consumer {
    public final int kind;
    public final Object target;

    public ParticipantInputHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object unit) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            if (CreateConferenceFragment.shouldFocusNextInput((CreateConferenceFragment) this.target)) {
                CreateConferenceFragment.getNextInput((CreateConferenceFragment) this.target).requestFocus();
            }
            return;
        }
        EditText participantInput = CreateConferenceFragment.getParticipantInput((CreateConferenceFragment) this.target);
        // A null field fails here with a NullPointerException naming participantInput, before
        // anything is cleared or added.
        Intrinsics.checkNotNullExpressionValue(participantInput, "participantInput");
        participantInput.getText().clear();
        ((CreateConferenceFragment) this.target).getViewModel().addParticipant(CreateConferenceFragment.getInputState((CreateConferenceFragment) this.target));
        CreateConferenceFragment.getNextInput((CreateConferenceFragment) this.target).requestFocus();
    }
}
