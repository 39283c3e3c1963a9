/*
 * Holds the answer of the checkpoint-sequence call. Status tells whether the tour is active, and
 * Detail gives the next checkpoint's label and coordinates. The coordinates are kept as the
 * strings received.
 */
package app.sequence;

/**
 * Answer of GET start/me/checkpoint/sequence: whether the tour is active and the next checkpoint.
 */
public final class SequenceResult {
    public final Status status;
    public final Detail detail;

    public SequenceResult(Status status, Detail detail) {
        this.status = status;
        this.detail = detail;
    }

    public static final class Status {
        public final boolean active;

        public Status(boolean active) {
            this.active = active;
        }
    }

    public static final class Detail {
        public final String label;
        public final String latitude;
        public final String longitude;

        public Detail(String label, String latitude, String longitude) {
            this.label = label;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public String toString() {
        // Null-safe. A missing status prints active=false, and a missing detail prints next=null,
        // e.g. "SequenceResult(active=false, next=null)".
        return "SequenceResult(active=" + (status != null && status.active) + ", next="
                + (detail != null ? detail.label : null) + ")";
    }
}
