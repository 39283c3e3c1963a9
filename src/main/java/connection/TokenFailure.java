/*
 * Decides whether a failed token fetch may reset the connection by comparing its attempt number
 * with the fetcher's counter.
 */
package connection;

import com.google.android.gms.tasks.OnFailureListener;

/** A token fetch of the latest attempt failed: back to Disconnected. */
public final class TokenFailure implements OnFailureListener {
    public final TokenFetcher fetcher;
    public final long attempt;

    public TokenFailure(TokenFetcher fetcher, long attempt) {
        this.fetcher = fetcher;
        this.attempt = attempt;
    }

    @Override
    public void onFailure(Exception error) {
        // Only the newest attempt resets the state. For example, attempt 2 failing after attempt 3
        // began only logs and leaves attempt 3 running.
        if (attempt == fetcher.attempts) {
            fetcher.state = ConnectionState.Disconnected;
            fetcher.logger.log("Error fetching token: " + error, null);
        } else {
            fetcher.logger.log("Ignoring getToken error, because this was not the latest attempt.", null);
        }
    }
}
