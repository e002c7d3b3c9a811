package unnamed;

import io.reactivex.Observer;

/**
 * Gives the observer that receives the upstream values for one downstream observer, passing on
 * to it what it makes of them.
 */
public interface OperatorSource<Downstream, Upstream> {
    Observer<? super Upstream> observerFor(Observer<? super Downstream> downstream);
}
