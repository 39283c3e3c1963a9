package auth.signin;

/**
 * Told when a client connects (start) and when its connection is suspended (setProgress with the
 * cause).
 */
public interface ClientCallbacks {
    void start();

    void setProgress(int progress);
}
