/*
 * Holds a report type's id and name; its text form is the name alone.
 */
package app.report;

/** A regular report (laporan) type. */
public final class ReportType {
    public final Integer id;
    public final String name;

    public ReportType(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        // A null name gives the text "null" instead of throwing.
        return String.valueOf(name);
    }
}
