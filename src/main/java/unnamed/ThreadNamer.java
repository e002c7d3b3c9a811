package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Fold step over context elements. Kind 0 restores saved values and kind 1 collects them; any
 * other kind throws. Both advance the shared index by one per thread context element, so collecting
 * and restoring must visit elements in the same order.
 */
public final class ThreadNamer extends Lambda implements Function2 {
    public final int kind;
    public static final ThreadNamer setNameAction = new ThreadNamer(0);
    public static final ThreadNamer collectAction = new ThreadNamer(1);

    public ThreadNamer(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object stateObject, Object elementObject) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Updates the thread context and stores the previous value for restoring later
            ThreadContextState state = (ThreadContextState) stateObject;
            CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
            if (element instanceof ThreadContextElement) {
                ThreadContextElement threadElement = (ThreadContextElement) element;
                CoroutineContext context = state.context;
                Object previous = threadElement.updateThreadContext(context);
                Object[] values = state.values;
                int index = state.index;
                // Post-increment: the value goes into the slot at the old index. For example,
                // index 0 fills values[0] and leaves the cursor at 1.
                state.index = index + 1;
                values[index] = previous;
            }
            return state;
        }
        // Restores the thread name stored before
        ThreadContextState state = (ThreadContextState) stateObject;
        CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
        if (element instanceof ThreadContextElement) {
            ThreadContextElement threadElement = (ThreadContextElement) element;
            Object[] values = state.values;
            int index = state.index;
            state.index = index + 1;
            // Slots are read in the order they were filled, so the n-th matching element gets the
            // n-th saved value.
            Object previous = values[index];
            if (threadElement == null) {
                throw null;
            }
            // The saved value must be a String, or the cast fails.
            Thread.currentThread().setName((String) previous);
        }
        return state;
    }
}
