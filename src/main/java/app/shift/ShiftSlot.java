package app.shift;

/**
 * One shift reduced to its start and end hour and minute, for matching the current time.
 */
public final class ShiftSlot {
    public final String name;
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;

    public ShiftSlot(String name, int startHour, int startMinute, int endHour, int endMinute) {
        this.name = name;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
