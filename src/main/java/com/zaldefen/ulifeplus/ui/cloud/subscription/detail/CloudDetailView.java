/*
 * The one callback the presenter uses to hand purchase records to the screen.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

public interface CloudDetailView {
    void showPurchaseRecords(List<CloudSetMenuInfo> purchaseRecordList);
}
