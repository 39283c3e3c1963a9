package bus;

import finder.FindState;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subscriber-method lookup shared by all buses: found @Subscribe methods per subscriber class, and a
 * pool of up to four reusable FindState objects (lock the pool to take or return one).
 */
public final class SubscriberCache {
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> methodCache = new ConcurrentHashMap<>();
    public static final FindState[] pool = new FindState[4];
}
