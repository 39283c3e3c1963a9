/*
 * Subscription handle held by a PublishSubject for one observer; the inherited boolean is true
 * once it is disposed. dispose flips it by compare-and-set and then removes the handle from the
 * subject's array, so repeated calls do nothing.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubjectSubscription extends AtomicBoolean implements Disposable {
    public final Observer observer;
    public final PublishSubject subject;

    public SubjectSubscription(Observer observer, PublishSubject publishSubject) {
        this.observer = observer;
        this.subject = publishSubject;
    }

    @Override
    public final void dispose() {
        // Only the call that flips false to true reaches remove.
        if (compareAndSet(false, true)) {
            this.subject.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
