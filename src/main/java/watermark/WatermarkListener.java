package watermark;

/**
 * The tour screen the geofence service reports to (StartActivity registers itself).
 */
public interface WatermarkListener {
}
