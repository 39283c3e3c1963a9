package executors;

import java.util.concurrent.Executor;

/** Kind 0: runs each task at once on the calling thread. */
public final class SimpleExecutor implements Executor {
    public final int kind;

    public SimpleExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
