package components;

/** Looks up a registered dependency by its type (AlbumLoader.create reads the Context). */
public interface ComponentLookup {
    <T> T get(Class<T> type);
}
