package connection;

import android.util.Log;

import java.util.concurrent.Executor;

import scheduler.StartMeViewModel;

/**
 * State of a connection that fetches an auth token and an app-check token before connecting
 * (TaskRunner type 1 starts a fetch). attempts numbers the fetches so a late answer of an older
 * fetch is ignored.
 */
public final class TokenFetcher {
    public ConnectionState state = ConnectionState.Disconnected;
    public long attempts;
    public String authToken;
    public String appCheckToken;
    public final Logger logger;
    public final TokenSource authLoader;
    public final TokenSource appCheckLoader;
    public final Executor callbackExecutor;

    public TokenFetcher(String tag, TokenSource authLoader, TokenSource appCheckLoader, Executor callbackExecutor) {
        this.logger = new Logger(tag);
        this.authLoader = authLoader;
        this.appCheckLoader = appCheckLoader;
        this.callbackExecutor = callbackExecutor;
    }

    /** A token provider and the executor its answer is delivered on. */
    public static final class TokenSource {
        public final Executor source;
        public final StartMeViewModel target;

        public TokenSource(Executor source, StartMeViewModel target) {
            this.source = source;
            this.target = target;
        }
    }

    /** Debug log with String.format arguments. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message, Throwable error, Object... args) {
            String text = args.length == 0 ? message : String.format(message, args);
            if (error != null) {
                Log.d(tag, text, error);
            } else {
                Log.d(tag, text);
            }
        }
    }
}
