package network;

/** Upload progress of a request body, on the main thread. */
public interface ProgressCallback {

    void onProgress(long bytesUploaded, long totalBytes);
}
