/*
 * Multicast subject that hands each onNext value to the observers subscribed at that moment.
 * Subscribers live in an immutable array in an AtomicReference; subscribing swaps in a copy one
 * longer, and remove swaps in a copy one shorter, each by compare-and-set retry. onError or
 * onComplete swaps in TERMINATED, and later subscribers get the stored error or a completion at
 * once. SubjectSubscription.dispose calls back into remove.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject extends Observable implements Observer {
    /**
     * Both arrays are empty but distinct, and they are told apart only by identity.
     */
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];
    public static final SubjectSubscription[] EMPTY = new SubjectSubscription[0];
    /**
     * Written before TERMINATED is swapped in, so a subscriber that then sees TERMINATED can read
     * it.
     */
    public Throwable error;
    public final AtomicReference subscribers = new AtomicReference<>(EMPTY);

    @Override
    protected final void subscribeActual(Observer observer) {
        SubjectSubscription subjectSubscription = new SubjectSubscription(observer, this);
        // onSubscribe comes before the array update, so the observer can dispose early; that case
        // is caught after the swap below.
        observer.onSubscribe(subjectSubscription);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] current = (SubjectSubscription[]) atomicReference.get();
            if (current == TERMINATED) {
                break;
            }
            int length = current.length;
            SubjectSubscription[] updated = new SubjectSubscription[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subjectSubscription;
            // Retries the swap while the reference is unchanged and rebuilds the array when
            // another thread changed it.
            while (true) {
                if (atomicReference.compareAndSet(current, updated)) {
                    // Disposed during the race: the subscription just added is removed again.
                    if (subjectSubscription.get()) {
                        remove(subjectSubscription);
                        return;
                    }
                    return;
                } else if (atomicReference.get() != current) {
                    break;
                }
            }
        }
        // Reached only after termination: the observer gets the stored error, or a completion when
        // there is none.
        Throwable th = this.error;
        if (th != null) {
            observer.onError(th);
        } else {
            observer.onComplete();
        }
    }

    public final void remove(SubjectSubscription subjectSubscription) {
        SubjectSubscription[] updated;
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] current = (SubjectSubscription[]) atomicReference.get();
            // Removing from TERMINATED or EMPTY does nothing; updated starts as EMPTY, so removing
            // the last subscriber installs the shared EMPTY array.
            if (current == TERMINATED || current == (updated = EMPTY)) {
                return;
            }
            int length = current.length;
            int index = -1;
            int position = 0;
            while (true) {
                if (position >= length) {
                    break;
                } else if (current[position] == subjectSubscription) {
                    index = position;
                    break;
                } else {
                    position++;
                }
            }
            // A subscription not in the array is ignored.
            if (index < 0) {
                return;
            }
            if (length != 1) {
                updated = new SubjectSubscription[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                // Copies around the removed slot; length 4 and index 1 keep element 0 and elements
                // 2 to 3.
                System.arraycopy(current, index + 1, updated, index, (length - index) - 1);
            }
            while (true) {
                if (atomicReference.compareAndSet(current, updated)) {
                    return;
                }
                if (atomicReference.get() != current) {
                    break;
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // After termination, any upstream disposable given to the subject is disposed at once.
        if (this.subscribers.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        ObjectHelper.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference atomicReference = this.subscribers;
        // A second onError goes to the RxJavaPlugins global handler rather than to observers.
        if (atomicReference.get() == TERMINATED) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.error = th;
        // getAndSet hands the array to exactly one caller; disposed subscriptions get the error
        // through RxJavaPlugins instead.
        for (SubjectSubscription subjectSubscription : (SubjectSubscription[]) atomicReference.getAndSet(TERMINATED)) {
            if (subjectSubscription.get()) {
                RxJavaPlugins.onError(th);
            } else {
                subjectSubscription.observer.onError(th);
            }
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = this.subscribers;
        // A second onComplete, or one after onError, is ignored.
        if (atomicReference.get() == TERMINATED) {
            return;
        }
        for (SubjectSubscription subjectSubscription : (SubjectSubscription[]) atomicReference.getAndSet(TERMINATED)) {
            if (!subjectSubscription.get()) {
                subjectSubscription.observer.onComplete();
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        ObjectHelper.requireNonNull(obj, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot of the array, so observers added during delivery miss this value and
        // disposed ones are skipped.
        for (SubjectSubscription subjectSubscription : (SubjectSubscription[]) this.subscribers.get()) {
            if (!subjectSubscription.get()) {
                subjectSubscription.observer.onNext(obj);
            }
        }
    }
}
