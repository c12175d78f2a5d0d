/*
 * Renders one purchase record row: the plan length followed by a loop-recording label, and a
 * validity line built from the start and end times.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import android.text.format.DateFormat;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.ItemBinder;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

public class PurchaseRecordItemBinder implements ItemBinder<CloudSetMenuInfo> {
    @Override
    public int getLayoutId() {
        return R.layout.item_cloud_purchase_record_list;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CloudSetMenuInfo cloudSetMenuInfo, int position) {
        TextView nameTextView = (TextView) holder.getView(R.id.tv_cloud_service_set_menu);
        TextView infoTextView = (TextView) holder.getView(R.id.tv_cloud_service_expiry_date);

        nameTextView.setText(cloudSetMenuInfo.getDateLife() + nameTextView.getResources().getString(R.string.loop_record_notice));
        // Start and preinvalid times are seconds, multiplied by 1000 for DateFormat's millisecond
        // input, so a stored 86400 becomes 86400000; both strings must parse as long.
        infoTextView.setText(infoTextView.getResources().getString(R.string.term_of_validity_of_cloud_service)
                + DateFormat.format("yyyy/MM/dd", Long.parseLong(cloudSetMenuInfo.getStartTime()) * 1000) + "-"
                + DateFormat.format("yyyy/MM/dd", Long.parseLong(cloudSetMenuInfo.getPreinvalidTime()) * 1000));
    }

    @Override
    public boolean isForItem(CloudSetMenuInfo cloudSetMenuInfo, int position) {
        return true;
    }
}
