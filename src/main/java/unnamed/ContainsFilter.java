package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Passes the target text and the given range to StringsKt.substring; both kinds behave alike. A null range
 * fails the check and throws.
 */
public final class ContainsFilter extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ContainsFilter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object range) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                if (range != null) {
                    return StringsKt.substring((CharSequence) this.target, (IntRange) range);
                }
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
            throw null;
        } else if (range != null) {
            return StringsKt.substring((CharSequence) this.target, (IntRange) range);
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
