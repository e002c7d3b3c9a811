package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * State carried through a fold over a coroutine context by ThreadNamer: one slot for each thread
 * context element, filled while collecting and read back in the same order while restoring.
 */
public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] values;
    public int index;

    public ThreadContextState(CoroutineContext context, int count) {
        this.context = context;
        this.values = new Object[count];
    }
}
