package persistence;

/** A step run against a database or cursor, returning its result. */
public interface DbFunction {
    Object apply(Object input);
}
