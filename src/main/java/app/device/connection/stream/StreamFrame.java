package app.device.connection.stream;

/**
 * One frame of a device stream, copied out of the session's buffer.
 */
public class StreamFrame {
    public int frameType;
    public byte[] data;
    public int length;
}
