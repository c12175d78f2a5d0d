/*
 * Stand-in for the maker's platform API (cannot be had): the answer to querySubDevReport.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import platform.sdk.api.bean.entity.FileUtils;

public class QuerySubDevReportResult extends PlatResult {
    public String deviceId;
    public final List<FileUtils> subDevList = new ArrayList<>();

    public QuerySubDevReportResult(int responseCode) {
        super(PlatCmd.querySubDevReport, responseCode);
    }
}
