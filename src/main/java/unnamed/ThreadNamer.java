package unnamed;

/**
 * Fold step over context elements. Kind 0 restores saved values and kind 1 collects them; any
 * other kind throws. Both advance the shared index by one per a5.a.j1 element, so collecting and
 * restoring must visit elements in the same order.
 */
public final class ThreadNamer extends z4.w.c.j implements z4.w.b.p {
    public final int kind;
    public static final ThreadNamer setNameAction = new ThreadNamer(0);
    public static final ThreadNamer collectAction = new ThreadNamer(1);

    public ThreadNamer(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object g(Object stateObject, Object elementObject) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Updates the thread context and stores the previous value for restoring later
            a5.a.n1.q state = (a5.a.n1.q) stateObject;
            z4.t.i element = (z4.t.i) elementObject;
            if (element instanceof a5.a.j1) {
                a5.a.j1 threadElement = (a5.a.j1) element;
                z4.t.l context = state.c;
                Object previous = ((a5.a.w) threadElement).f(context);
                Object[] values = state.a;
                int index = state.b;
                // Post-increment: the value goes into the slot at the old index. For example,
                // index 0 fills values[0] and leaves the cursor at 1.
                state.b = index + 1;
                values[index] = previous;
            }
            return state;
        }
        // Restores the thread name stored before
        a5.a.n1.q state = (a5.a.n1.q) stateObject;
        z4.t.i element = (z4.t.i) elementObject;
        if (element instanceof a5.a.j1) {
            a5.a.j1 threadElement = (a5.a.j1) element;
            z4.t.l context = state.c;
            Object[] values = state.a;
            int index = state.b;
            state.b = index + 1;
            // Slots are read in the order they were filled, so the n-th matching element gets the
            // n-th saved value.
            Object previous = values[index];
            if ((a5.a.w) threadElement == null) {
                throw null;
            }
            // The saved value must be a String, or the cast fails.
            Thread.currentThread().setName((String) previous);
        }
        return state;
    }
}
