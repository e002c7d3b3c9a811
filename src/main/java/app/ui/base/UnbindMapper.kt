/*
 * Pairs a bind with the UNBIND event that ends a view holder's AutoDispose scope.
 */
package app.ui.base

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException

internal object UnbindMapper : CorrespondingEventsFunction<BindEvent> {
    override fun apply(viewHolderEvent: BindEvent): BindEvent {
        return if (viewHolderEvent == BindEvent.BIND) {
            BindEvent.UNBIND
        } else {
            // UNBIND as the latest event means the binding already ended, so scoping fails here.
            throw LifecycleEndedException("Cannot use ViewHolder lifecycle after unbind.")
        }
    }
}
