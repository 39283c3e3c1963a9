/*
 * Callable that returns a holder's INSTANCE chosen by a fixed index, so Dispatchers can hand each
 * scheduler choice to RxJavaPlugins' init methods.
 */
package app.coroutines;

import java.util.concurrent.Callable;

public final class SharedInstanceCall implements Callable {
    public final int index;

    public SharedInstanceCall(int i) {
        this.index = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.index) {
            case 0:
                return IoHolder.INSTANCE;
            case 1:
                return SharedHolder.INSTANCE;
            case 2:
                return MainHolder.INSTANCE;
            // Any index other than 0, 1 or 2, such as the 3 used for the single scheduler, lands
            // here.
            default:
                return UnconfinedHolder.INSTANCE;
        }
    }
}
