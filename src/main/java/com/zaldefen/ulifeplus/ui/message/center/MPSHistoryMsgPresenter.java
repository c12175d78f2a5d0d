/*
 * Loads history messages for MPSHistoryMsgActivity. loadMessages sends a getMsg request through
 * platApi, and the answer comes back in onPlatResult, which turns it into a list for the view's
 * showMessages. Device results are ignored.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import sdk.client.base.api.entity.MsgInfo;
import sdk.client.base.api.enums.MsgQueryMode;

import com.obravia.platform.api.result.GetMsgResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class MPSHistoryMsgPresenter extends BasePresenter<MPSHistoryView> {

    @Override
    public void onPlatResult(PlatResult platResult) {
        // hideLoading runs for every platform result, including ones the branch below does not
        // handle.
        hideLoading();
        PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
        int resultCode = platResult.getResponseCode();

        if (platCmd == PlatResult.PlatCmd.getMsg) {

            List<MsgInfo> msgList;
            if (resultCode == 0) {
                msgList = ((GetMsgResult) platResult).getMsgInfos();
            } else {
                showToast(ErrorMessages.describe(resultCode));
                msgList = new ArrayList<>();
            }


            view.showMessages(msgList);
        }
    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {

    }

    /**
     * dates is yyyyMMdd text. currTs is -1 for a first page, otherwise the last loaded message's
     * timestamp, and it goes into both timestamp arguments together with a fixed 20 and the
     * history query mode.
     */
    public void loadMessages(String dates, int currTs) {
        platApi.getMsg(dates, "", currTs, currTs, 20, MsgQueryMode.HISTORY);
    }
}
