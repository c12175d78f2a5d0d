package com.zaldefen.ulifeplus.data.cloud.entity;

import java.io.Serializable;

/**
 * A bought cloud plan of a device: the days recordings are kept and its start and end in epoch
 * seconds. Its status is "7" once the device is no longer its buyer's, else "1" while it runs and
 * "0" after its end.
 */
public class CloudSetMenuInfo implements Serializable {

    private final String orderNo;
    private final String planId;
    private final int dateLife;
    private final long startTime;
    private final long preinvalidTime;
    public boolean deviceRemoved;

    public CloudSetMenuInfo(String orderNo, String planId, int dateLife, long startTime, long preinvalidTime) {
        this.orderNo = orderNo;
        this.planId = planId;
        this.dateLife = dateLife;
        this.startTime = startTime;
        this.preinvalidTime = preinvalidTime;
    }

    public String getPlanId() {
        return planId;
    }

    public String getStatus() {
        if (deviceRemoved) {
            return "7";
        }
        return preinvalidTime > System.currentTimeMillis() / 1000 ? "1" : "0";
    }

    public int getDateLife() {
        return dateLife;
    }

    public String getStartTime() {
        return String.valueOf(startTime);
    }

    public String getPreinvalidTime() {
        return String.valueOf(preinvalidTime);
    }
}
