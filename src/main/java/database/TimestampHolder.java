package database;

/**
 * A timestamp (milliseconds) that tags a listen.
 */
public final class TimestampHolder {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }
}
