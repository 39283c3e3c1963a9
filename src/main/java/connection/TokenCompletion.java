package connection;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Both token fetches of one attempt succeeded: keeps the tokens and moves on to connecting,
 * unless a newer attempt has started or the state has changed meanwhile.
 */
public final class TokenCompletion implements OnSuccessListener<Object> {
    public final TokenFetcher fetcher;
    public final long attempt;
    public final Task authTask;
    public final Task appCheckTask;

    public TokenCompletion(TokenFetcher fetcher, long attempt, Task authTask, Task appCheckTask) {
        this.fetcher = fetcher;
        this.attempt = attempt;
        this.authTask = authTask;
        this.appCheckTask = appCheckTask;
    }

    @Override
    public void onSuccess(Object ignored) {
        if (attempt != fetcher.attempts || fetcher.state != ConnectionState.GettingToken) {
            fetcher.logger.log("Ignoring getToken result, because this was not the latest attempt.", null);
            return;
        }
        fetcher.logger.log("Successfully fetched token, opening connection", null);
        fetcher.authToken = (String) authTask.getResult();
        fetcher.appCheckToken = (String) appCheckTask.getResult();
        fetcher.state = ConnectionState.Connecting;
    }
}
