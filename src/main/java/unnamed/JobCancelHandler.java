package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

/**
 * Cancellation callback. Every kind from 0 to 2 cancels the same target and returns Unit.INSTANCE,
 * ignoring the argument; other kinds throw.
 */
public final class JobCancelHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public JobCancelHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object error) {
        int i = this.kind;
        if (i == 0) {
            ((Call) this.target).cancel();
        } else if (i == 1) {
            ((Call) this.target).cancel();
        } else if (i == 2) {
            ((Call) this.target).cancel();
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
