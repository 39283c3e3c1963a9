package snapshot;

/**
 * Where a ValueWriter writes; it declares no methods of its own.
 */
public interface WriteTarget {
}
