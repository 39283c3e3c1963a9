package listeners;

/**
 * Marks a listener of database value events; it declares no methods of its own.
 */
public interface ValueEventListener {
}
