package metrics;

/** Why stored events were dropped, with the number stored in the drop counter table. */
public enum DropReason {
    INVALID_PAYLOD(5);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
