package app.device.connection.task;

import app.device.connection.common.log.DevLog;
import app.device.connection.type.ConnType;

import com.obravia.platform.device.result.DevResult.DevCmd;

/**
 * One queued device command. The connection's serial runner calls run(), which calls execute();
 * an exception thrown by execute() is logged and ends only this task.
 */
public abstract class DevTask implements Runnable {
    // private, so that they do not hide the connection's members inside anonymous tasks
    private final DevCmd cmd;
    private final ConnType connType;

    public DevTask(DevCmd cmd) {
        this(cmd, null);
    }

    public DevTask(DevCmd cmd, ConnType connType) {
        this.cmd = cmd;
        this.connType = connType;
    }

    public DevCmd getDevCmd() {
        return cmd;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            DevLog.error("DevTask", cmd + " failed: " + e);
        }
    }
}
