package pool;

/**
 * A pooled holder of a payload and its listener; both are cleared before it goes back to the
 * pool.
 */
public final class PoolItem {
    public Object payload;
    public Object listener;
}
