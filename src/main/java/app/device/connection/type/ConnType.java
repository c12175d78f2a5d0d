package app.device.connection.type;

/**
 * Transport a device connection uses; getValue() is the number the native session takes.
 */
public enum ConnType {
    TYPE_P2P(0),
    TYPE_TCP(1),
    TYPE_P2P_TCP(2),
    TYPE_TUTK(3);

    private final int value;

    ConnType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, or null. */
    public static ConnType valueOf(int value) {
        for (ConnType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return null;
    }
}
