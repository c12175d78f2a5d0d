/*
 * Shows one device's cloud storage subscription: a cover image, a playback entry, a button to buy,
 * renew or transfer the service, and past purchase records. handleIntent lets CloudDetailPresenter
 * parse the extras, and initView lays out the screen from the presenter's cloudServiceInfo and
 * asks it to query the service. The answer comes back through showPurchaseRecords. After a payment
 * the presenter sets pendingRefresh, which onStart consumes to unlock playback and query again.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.common.adapter.ItemBinder;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.util.FileUtils;

import dev.tools.common.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudDetailActivity extends BaseActivity<CloudDetailPresenter> implements CloudDetailView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.iv_play_cloud_record)
    ImageView mIvPlayCloudRecord;
    @BindView(R.id.view_shadow)
    View mViewShadow;
    @BindView(R.id.tv_play_cloud_record)
    TextView mTvPlayCloudRecord;
    @BindView(R.id.ll_play_cloud_record)
    LinearLayout mLlPlayCloudRecord;
    @BindView(R.id.iv_handle_cloud_service)
    ImageView mIvHandleCloudService;
    @BindView(R.id.tv_handle_cloud_service)
    TextView mTvHandleCloudService;
    @BindView(R.id.ll_handle_cloud_service)
    LinearLayout mLlHandleCloudService;
    @BindView(R.id.tv_purchase_record)
    TextView mTvPurchaseRecord;
    @BindView(R.id.recycler_view_purchase_record)
    RecyclerView mRecyclerViewPurchaseRecord;
    @BindView(R.id.ll_purchase_record)
    LinearLayout mLlPurchaseRecord;

    /**
     * Created on the first non-empty record list and reused afterwards, so its null state tells
     * showPurchaseRecords whether the list section was already set up.
     */
    protected BaseListAdapter mPurchaseRecordAdapter;

    /**
     * Launches CloudDetailActivityCM with the selected device id and the full device list, under
     * the extra keys that CloudDetailPresenter.parseIntent reads; both keys must stay in step with
     * it.
     */
    public static void start(Activity context, String targetDeviceId, ArrayList<DeviceCloudServiceInfo> deviceCloudServiceInfoList) {

        Intent intent = new Intent(context, CloudDetailActivityCM.class);
        intent.putExtra("EXTRA_CLOUD_DEVICE_ID", targetDeviceId);
        intent.putParcelableArrayListExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO_LIST", deviceCloudServiceInfoList);
        // Started for a result with request code 100, so the caller learns what changed: RESULT_OK
        // by default, 2 after a payment, or RESULT_FIRST_USER with the target id after a transfer.
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // parseIntent fills the title, device id and cloudServiceInfo that initView and onClick
        // read.
        presenter.parseIntent(intent);
        setResult(RESULT_OK);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_cloud_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextTitle.setText(presenter.title);
        mTvPlayCloudRecord.setText(R.string.string_playback);
        // Loads the current user's cached cover for this device from local storage; a missing file
        // falls through to the error drawable.
        File file = new File(FileUtils.getDeviceCoverPath(UlifeplusApp.instance.userInfo.userName, presenter.deviceId));
        String time = "";
        // The file's last-modified time becomes the cache signature, so Glide reloads the image
        // when the cover is rewritten instead of reusing its cached copy for the same path.
        if (file.exists()) {
            time += file.lastModified();
        }
        DrawableRequestBuilder<String> drawableTypeRequest = Glide.with(UlifeplusApp.instance).load(file.getAbsolutePath());
        drawableTypeRequest.placeholder(mIvPlayCloudRecord.getDrawable());
        drawableTypeRequest.signature(new StringSignature(time));
        drawableTypeRequest.crossFade(300);
        drawableTypeRequest.error(R.drawable.ic_fg_device_item);
        drawableTypeRequest.into(mIvPlayCloudRecord);

        // With no set-menu info the button offers purchase, playback is shaded and unclickable,
        // and the method returns before queryCloudService, so no purchase records are requested.
        if (presenter.cloudServiceInfo.getCloudSetMenuInfo() == null) {
            mTvHandleCloudService.setText(R.string.purchase);
            mViewShadow.setVisibility(View.VISIBLE);
            mLlPlayCloudRecord.setClickable(false);
            return;
        } else {
            // Status must parse as an integer here, while onClick and onStart compare it as a
            // string. Status 0 locks playback like the no-plan case, 1 only relabels the button, 7
            // switches it to transfer; other values keep the layout defaults.
            int cloudStatus = Integer.parseInt(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus());
            if (cloudStatus == 0) {
                mTvHandleCloudService.setText(R.string.renew);
                mViewShadow.setVisibility(View.VISIBLE);
                mLlPlayCloudRecord.setClickable(false);
            } else if (cloudStatus == 1) {
                mTvHandleCloudService.setText(R.string.renew);
            } else if (cloudStatus == 7) {
                mIvHandleCloudService.setImageResource(R.drawable.img_transfer_service);
                mTvHandleCloudService.setText(R.string.transfer_cloud_service);
            }
        }
        presenter.queryCloudService();
    }

    @Override
    public void showPurchaseRecords(List<CloudSetMenuInfo> purchaseRecordList) {
        // An empty list changes nothing, so records already shown stay on screen.
        if (purchaseRecordList.size() > 0) {
            if (mPurchaseRecordAdapter == null) {
                mLlPurchaseRecord.setVisibility(View.VISIBLE);
                mPurchaseRecordAdapter = new BaseListAdapter<>(this, purchaseRecordList);
                ItemBinder itemBinder = new PurchaseRecordItemBinder();
                mPurchaseRecordAdapter.addItemBinder(itemBinder);
                mRecyclerViewPurchaseRecord.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerViewPurchaseRecord.setAdapter(mPurchaseRecordAdapter);
            } else {
                mPurchaseRecordAdapter.getDataList().clear();
                mPurchaseRecordAdapter.getDataList().addAll(purchaseRecordList);
                mPurchaseRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back_img, R.id.ll_handle_cloud_service, R.id.ll_play_cloud_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_play_cloud_record:
                // A tap does nothing without a plan or with status "0", matching the lock set in
                // initView.
                if (presenter.cloudServiceInfo.getCloudSetMenuInfo() == null ||
                        TextUtils.equals(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus(), "0")) {
                    return;
                }
                Dialog subDeviceDialog = null;
                // A multi-split device needs a sub-device picked first, so it gets the presenter's
                // list dialog, or a toast when none are known; other devices open playback
                // directly on channel 0.
                if (presenter.isMultiSplit) {
                    if (presenter.subDevices == null || presenter.subDevices.isEmpty()) {
                        showToast(getString(R.string.no_sub_device_to_choose));
                        return;
                    }
                    subDeviceDialog = presenter.buildSubDeviceDialog();
                } else {
                    CloudPlayActivity.start(this, presenter.cloudServiceInfo.getDeviceId(), 0, 2, 0, false, true, -1L);
                }
                if (subDeviceDialog != null) {
                    subDeviceDialog.show();
                }
                break;
            case R.id.ll_handle_cloud_service:
                Dialog dialog = null;
                // Status "7" marks a removed device, whose service can only be transferred; the
                // dialog is null, with a message already shown, when no other device exists. Every
                // other state opens the package purchase screen.
                if (presenter.cloudServiceInfo.getCloudSetMenuInfo() != null &&
                        TextUtils.equals(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus(), "7")) {
                    Logger.debug("CloudDetailActivity", "onClick >>> showDialog()");
                    dialog = presenter.buildTransferDialog();
                } else {
                    CloudPackageActivity.start(this, presenter.deviceId);
                }
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter sets pendingRefresh when an order query reports status "1" or a free
        // payment succeeds; clearing it first makes the refresh run once per payment.
        if (presenter.pendingRefresh) {
            presenter.pendingRefresh = false;
            // If the screen was locked for having no plan or status "0", the shadow goes, playback
            // is re-enabled and the button reads renew.
            if (presenter.cloudServiceInfo.getCloudSetMenuInfo() == null ||
                    TextUtils.equals(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus(), "0")) {
                mViewShadow.setVisibility(View.GONE);
                mTvHandleCloudService.setText(R.string.renew);
                mLlPlayCloudRecord.setClickable(true);
            }
            presenter.queryCloudService();
        }
    }
}
