package app.shift;

/** One shift of the area's schedule: times "HH:mm:ss"; changeOfDay when it ends the next day. */
public final class ShiftHour {
    public final Integer shiftId;
    public final String name;
    public final String begin;
    public final String end;
    public final boolean changeOfDay;
    /** The same values under the names HomeDataHandler reads. */
    public final String label;
    public final String startTime;
    public final String endTime;
    /** The start time under the name CheckinDataHandler reads. */
    public final String start;

    public ShiftHour(Integer shiftId, String name, String begin, String end, boolean changeOfDay) {
        this.shiftId = shiftId;
        this.name = name;
        this.begin = begin;
        this.end = end;
        this.changeOfDay = changeOfDay;
        this.label = name;
        this.startTime = begin;
        this.endTime = end;
        this.start = begin;
    }
}
