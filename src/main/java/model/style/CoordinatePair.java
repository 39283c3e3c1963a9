/*
 * Mutable pair of latitude and longitude doubles, both starting at zero.
 */
package model.style;

public final class CoordinatePair {
    public double latitude;
    public double longitude;
}
