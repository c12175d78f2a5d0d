/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getCloudRecordList.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import sdk.platform.cloud.api.entity.CloudRecord;

public class GetCloudRecordListResult extends PlatResult {
    public String deviceId;
    /** The recordings in the asked range, in the order they were uploaded. */
    public final List<CloudRecord> recordList = new ArrayList<>();

    public GetCloudRecordListResult(int responseCode) {
        super(PlatCmd.getCloudRecordList, responseCode);
    }
}
