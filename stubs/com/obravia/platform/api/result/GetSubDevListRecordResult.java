/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getSubDevListRecord.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import sdk.platform.cloud.api.entity.SubDeviceRecord;

public class GetSubDevListRecordResult extends PlatResult {
    public final List<SubDeviceRecord> subDevList = new ArrayList<>();

    public GetSubDevListRecordResult(int responseCode) {
        super(PlatCmd.getSubDevListRecord, responseCode);
    }
}
