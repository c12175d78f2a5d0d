package com.zaldefen.ulifeplus.data.cloud.entity;

import java.io.Serializable;

/**
 * A cloud recording plan on sale: prices as text, the days recordings are kept (dataLife) and the
 * days one unit of the plan runs (serviceLife).
 */
public class PackageInfo implements Serializable {

    private final String planId;
    private final String price;
    private final String originalPrice;
    private final int dataLife;
    private final int serviceLife;

    public PackageInfo(String planId, String price, String originalPrice, int dataLife, int serviceLife) {
        this.planId = planId;
        this.price = price;
        this.originalPrice = originalPrice;
        this.dataLife = dataLife;
        this.serviceLife = serviceLife;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDataLife() {
        return String.valueOf(dataLife);
    }

    public String getServiceLife() {
        return String.valueOf(serviceLife);
    }
}
