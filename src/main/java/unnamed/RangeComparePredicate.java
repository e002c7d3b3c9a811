package unnamed;

/**
 * Tests a pair of numbers. Kind 0 passes when first < second and kind 1 when first >= second, so
 * the two kinds split every pair.
 */
public final class RangeComparePredicate<T> implements x4.a.y.f {
    public final int kind;
    public static final RangeComparePredicate lessThanCheck = new RangeComparePredicate(0);
    public static final RangeComparePredicate greaterOrEqualCheck = new RangeComparePredicate(1);

    public RangeComparePredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean d(Object obj) {
        z4.g pair = (z4.g) obj;
        int i = this.kind;
        boolean z = false;
        if (i == 0) {
            if (pair == null) {
                z4.w.c.i.f("<name for destructuring parameter 0>");
                throw null;
            } else if (((Number) pair.a).intValue() < ((Number) pair.b).intValue()) {
                z = true;
            }
            return z;
        } else if (i == 1) {
            if (pair == null) {
                z4.w.c.i.f("<name for destructuring parameter 0>");
                throw null;
            } else if (((Number) pair.a).intValue() >= ((Number) pair.b).intValue()) {
                z = true;
            }
            return z;
        } else {
            throw null;
        }
    }
}
