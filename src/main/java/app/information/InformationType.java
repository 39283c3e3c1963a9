/*
 * An information category's id and name, both fixed once the object is built.
 */
package app.information;

public final class InformationType {
    public final Integer id;
    public final String name;

    public InformationType(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
