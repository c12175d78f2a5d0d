package app.device.connection.common.entity;

/**
 * One recording of a day: seconds since midnight, as text.
 */
public class DayEvent {
    public String startTime;
    public String endTime;
    public int type;
}
