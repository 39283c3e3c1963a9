package app.info;

/**
 * A consumer that InfoController notifies; it declares no callbacks of its own.
 */
public interface InfoListener {
}
