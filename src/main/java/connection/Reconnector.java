package connection;

/** Something that re-opens a dropped connection (TaskRunner type 2). */
public interface Reconnector {
    void reconnect();
}
