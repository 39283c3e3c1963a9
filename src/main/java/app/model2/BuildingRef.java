package app.model2;

/** A reference to a building by id. */
public final class BuildingRef {
    public Integer id;
}
