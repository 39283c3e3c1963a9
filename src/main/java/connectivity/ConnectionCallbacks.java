package connectivity;

/**
 * Asked to open the camera.
 */
public interface ConnectionCallbacks {
    void launchCamera();
}
