/*
 * Holds the outcome of a connect event. ResultFactory.create builds it with status 0 or 1 and the
 * transport's native number, which is kept as an int.
 */
package com.obravia.platform.device.result;

import app.device.connection.type.ConnType;

/**
 * Outcome of a connect: status 0 connected, 1 failed, 11 not yet known or lost.
 */
public class ConnectResult extends DevResult {
    private int connectStatus;
    private int connType;

    public ConnectResult(int channel, int connectStatus, int responseCode, int connType, String json) {
        super(channel, DevCmd.connect, connectStatus, responseCode, json);
        this.connectStatus = connectStatus;
        this.connType = connType;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    /**
     * Converts through ConnType.valueOf, so an unknown number gives null: 3 gives TYPE_TUTK, 7
     * gives null.
     */
    public ConnType getConnType() {
        return ConnType.valueOf(connType);
    }

    @Override
    public String toString() {
        return "ConnectResult[status=" + connectStatus + ", connType=" + connType + ", " + super.toString() + "]";
    }
}
