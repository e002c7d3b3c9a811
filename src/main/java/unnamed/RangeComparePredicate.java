/*
 * Compares the two numbers of a kotlin Pair as an RxJava Predicate. Kind 0 passes when first is
 * less than second, and kind 1 when first is at least second, so for the same pair exactly one of
 * the two shared instances passes. Both read the values through intValue(), so longs and fractions
 * are narrowed before comparing.
 */
package unnamed;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RangeComparePredicate<T> implements Predicate {
    public final int kind;
    public static final RangeComparePredicate lessThanCheck = new RangeComparePredicate(0);
    public static final RangeComparePredicate greaterOrEqualCheck = new RangeComparePredicate(1);

    public RangeComparePredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair) obj;
        int i = this.kind;
        boolean z = false;
        if (i == 0) {
            if (pair == null) {
                // A null pair is reported under the name of the destructured parameter.
                Intrinsics.throwJavaNpe("<name for destructuring parameter 0>");
                throw null;
            } else if (((Number) pair.getFirst()).intValue() < ((Number) pair.getSecond()).intValue()) {
                // Example: (2, 5) passes, (5, 5) does not.
                z = true;
            }
            return z;
        } else if (i == 1) {
            if (pair == null) {
                Intrinsics.throwJavaNpe("<name for destructuring parameter 0>");
                throw null;
            } else if (((Number) pair.getFirst()).intValue() >= ((Number) pair.getSecond()).intValue()) {
                // Example: (5, 5) and (7, 5) pass, (2, 5) does not.
                z = true;
            }
            return z;
        } else {
            throw null;
        }
    }
}
