package app.support.reactive.x;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;

import unnamed.OperatorSource;

/**
 * Lets an OperatorSource be lifted into an Observable: each subscriber is handed to the source,
 * and the observer it returns is subscribed upstream.
 */
public final class OperatorWrapper<Downstream, Upstream> implements ObservableOperator<Downstream, Upstream> {
    private final OperatorSource<Downstream, Upstream> source;

    public OperatorWrapper(final OperatorSource<Downstream, Upstream> source) {
        this.source = source;
    }

    @Override
    public Observer<? super Upstream> apply(final Observer<? super Downstream> observer) {
        return source.observerFor(observer);
    }
}
