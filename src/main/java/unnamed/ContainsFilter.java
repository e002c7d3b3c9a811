package unnamed;

/**
 * Passes the target text and the given range to z4.c0.m.K; both kinds behave alike. A null range
 * fails the check and throws.
 */
public final class ContainsFilter extends z4.w.c.j implements z4.w.b.l {
    public final int kind;
    public final Object target;

    public ContainsFilter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object j(Object range) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                if (range != null) {
                    return z4.c0.m.K((CharSequence) this.target, (z4.z.c) range);
                }
                z4.w.c.i.f("it");
                throw null;
            }
            throw null;
        } else if (range != null) {
            return z4.c0.m.K((CharSequence) this.target, (z4.z.c) range);
        } else {
            z4.w.c.i.f("it");
            throw null;
        }
    }
}
