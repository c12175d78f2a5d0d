package app.core.device.sdk.connection;

import app.device.connection.result.ResultFactory;
import app.device.connection.type.ConnType;

import com.obravia.platform.device.result.DevResult.DevCmd;

/**
 * The connection the app makes for each device (Device.getConnection()): TUTK transport over the
 * device's DevSession.
 */
public class DeviceConnection extends app.device.connection.DeviceConnection {

    public DeviceConnection(String devId, String username, String password) {
        super(devId, username, password, ConnType.TYPE_TUTK, true);
    }

    @Override
    protected void sendCommand(DevCmd cmd, int channel, String json) {
        int eventType = ResultFactory.eventType(cmd);
        if (!isConnected() || session.NativeSendCommand(channel, eventType, json) < 0) {
            onEventCallback(0, eventType, -1, connType.getValue(), null);
        }
    }
}
