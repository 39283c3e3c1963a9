package app.components;

import java.util.Set;

/**
 * The container a ComponentCreator reads its dependencies from: one instance, every instance
 * registered for a type, or a provider that yields it later.
 */
public interface DependencyResolver {
    <T> T get(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> Object getProvider(Class<T> type);
}
