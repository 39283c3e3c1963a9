package app.storage;

/**
 * A step run against an open database (the argument) that returns a result.
 */
public interface DatabaseFunction {
    Object apply(Object database);
}
