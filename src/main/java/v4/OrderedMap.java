package v4;

import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in insertion order.
 */
public final class OrderedMap<K, V> extends LinkedHashMap<K, V> {
}
