package errors;

/**
 * Unchecked failure tagged with a kind; thrown for unexpected states and for wrapped checked
 * exceptions (kind 4 wraps a cause, kind 5 is an unreachable branch).
 */
public final class RuntimeRemoteFailure extends RuntimeException {
    public final int kind;

    public RuntimeRemoteFailure(int kind) {
        super("Unexpected state (" + kind + ")");
        this.kind = kind;
    }

    public RuntimeRemoteFailure(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    public RuntimeRemoteFailure(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    public RuntimeRemoteFailure(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
