/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getMsg.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import sdk.client.base.api.entity.MsgInfo;

public class GetMsgResult extends PlatResult {
    public final List<MsgInfo> msgInfos = new ArrayList<>();

    public List<MsgInfo> getMsgInfos() {
        return msgInfos;
    }

    public GetMsgResult(int responseCode) {
        super(PlatCmd.getMsg, responseCode);
    }
}
