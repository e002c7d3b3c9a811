package unnamed;

/**
 * Cancellation callback. Every kind from 0 to 2 cancels the same target and returns z4.o.a,
 * ignoring the argument; other kinds throw.
 */
public final class JobCancelHandler extends z4.w.c.j implements z4.w.b.l {
    public final int kind;
    public final Object target;

    public JobCancelHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object j(Object error) {
        int i = this.kind;
        if (i == 0) {
            ((h5.i) this.target).cancel();
        } else if (i == 1) {
            ((h5.i) this.target).cancel();
        } else if (i == 2) {
            ((h5.i) this.target).cancel();
        } else {
            throw null;
        }
        return z4.o.a;
    }
}
