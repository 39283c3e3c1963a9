package app.checkpoint;

/**
 * A patrol checkpoint of the active tour (GET start/me/checkpoint, or a scanned checkpoint).
 * number is a client-made id (random UUID) used as the geofence request id and marker tag.
 * Also stored as JSON (Gson) under "REMINDERS" in the "CheckpointRepository" preferences.
 */
public final class CheckpointItem {
    public String number;
    public Integer id;
    public String code;
    public String name;
    public String description;
    public String longitude;
    public String latitude;
    public String radius;
    public boolean geofence;
    public boolean active;

    public CheckpointItem(String number, Integer id, String code, String name, String description, String longitude,
            String latitude, String radius, boolean geofence, boolean active) {
        this.number = number;
        this.id = id;
        this.code = code;
        this.name = name;
        this.description = description;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.geofence = geofence;
        this.active = active;
    }

    /** The name under the name StartActivityHandler reads. */
    public String getTitle() {
        return name;
    }

    /** The number, used as the geofence request id. */
    public String getRequestId() {
        return number;
    }
}
