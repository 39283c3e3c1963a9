package observers;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Passes each value on to a consumer; a failure of the consumer, and any error, goes to
 * RxJavaPlugins.onError.
 */
public final class ObserverWrapper {
    public final Object onNext;

    public ObserverWrapper(Object onNext) {
        this.onNext = onNext;
    }

    public void next(Object value) {
        try {
            ((Consumer) onNext).accept(value);
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

    public void error(Throwable e) {
        RxJavaPlugins.onError(e);
    }
}
