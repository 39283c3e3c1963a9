package checks;

import app.model.ItemIncident;

/**
 * Checks on an incident's texts that the detail screen makes before it writes a location line.
 */
public final class IncidentChecks {
    private IncidentChecks() {
    }

    /**
     * True when the incident's witel name reads as the given text; a missing name reads "null", as
     * the screen's other texts do, so the screen falls back to the building's TRO.
     */
    public static boolean matches(ItemIncident incident, String text) {
        return String.valueOf(incident.getWitelName()).equals(text);
    }
}
