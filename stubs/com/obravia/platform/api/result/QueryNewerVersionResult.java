/*
 * Stand-in for the maker's platform API (cannot be had): the answer to queryNewerVersion.
 */
package com.obravia.platform.api.result;

import sdk.core.lib.platform.entity.QueryVersionInfo;

public class QueryNewerVersionResult extends PlatResult {
    public final QueryVersionInfo queryVersionInfo = new QueryVersionInfo();

    public QueryVersionInfo getQueryVersionInfo() {
        return queryVersionInfo;
    }

    public QueryNewerVersionResult(int responseCode) {
        super(PlatCmd.queryNewerVersion, responseCode);
    }
}
