package app.shift;

import java.util.ArrayList;

import app.model2.Area;

/** The shifts of an area (GET security/shift): the area and the shifts of its active schedules. */
public final class ShiftSchedule {
    public final Area area;
    public final ArrayList hours;
    /** The same list under the name HomeDataHandler reads. */
    public final ArrayList entries;
    /** The same list under the name ShiftHandler reads. */
    public final ArrayList shifts;

    public ShiftSchedule(Area area, ArrayList hours) {
        this.area = area;
        this.hours = hours;
        this.entries = hours;
        this.shifts = hours;
    }
}
