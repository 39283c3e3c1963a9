package v4;

/**
 * Makes a new empty object of the kind the factory stands for.
 */
public interface ObjectFactory {
    Object createCollection();

    Object createDigest();
}
