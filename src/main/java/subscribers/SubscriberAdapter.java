/*
 * Bridges an RxJava stream into an ObserverWrapper. onNext and onError pass straight through, the
 * subscription handle is kept in upstream, and completion ends without telling the wrapper.
 */
package subscribers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import observers.ObserverWrapper;

/**
 * An RxJava Observer that forwards values and errors to an ObserverWrapper.
 */
public final class SubscriberAdapter implements Observer {
    public final ObserverWrapper observer;
    public Disposable upstream;

    public SubscriberAdapter(ObserverWrapper observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stays null until the source calls onSubscribe.
        this.upstream = d;
    }

    @Override
    public void onNext(Object value) {
        observer.next(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.error(e);
    }

    @Override
    public void onComplete() {
    }
}
