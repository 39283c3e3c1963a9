package app.components;

/**
 * Builds one component from the dependencies the container resolves.
 */
public interface ComponentCreator {
    Object create(DependencyResolver container);
}
