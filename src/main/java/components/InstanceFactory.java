package components;

/** Creates one component from the dependencies a lookup provides. */
public interface InstanceFactory {
    Object create(ComponentLookup lookup);
}
