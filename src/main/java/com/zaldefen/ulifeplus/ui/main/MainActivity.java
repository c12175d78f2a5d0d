/*
 * Runs the main device-list screen: a swipe-to-refresh list of the user's cameras plus a side
 * drawer of account and app actions. initView fills the list from DeviceManager, shows the spinner
 * and asks the presenter for a refresh and a version check. The presenter answers through the view
 * callbacks (showDeviceList, setEmptyState, refreshDeviceStatus, setUpdateVisible), which stop the
 * spinner and swap the adapter's data. Taps on a list row open a player chosen by device type, and
 * drawer taps either open another screen or act in place. The "isShow" preference shared by
 * initView, clean_img, the logout paths and onActivityResult decides whether the experience button
 * appears.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.adapter.delegate.IpcItemDelegate;
import com.zaldefen.ulifeplus.adapter.delegate.NvrItemDelegate;
import com.zaldefen.ulifeplus.adapter.delegate.VrItemDelegate;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.PlayServicesHelper;
import com.zaldefen.ulifeplus.util.PrefUtils;
import com.zaldefen.ulifeplus.ui.about.AboutActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.subscription.CloudStatusListActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.way.AddWaySelectActivityCM;
import com.zaldefen.ulifeplus.ui.feedback.FeedbackActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterActivityCM;
import com.zaldefen.ulifeplus.ui.modifypsw.ModifyPswActivityCM;
import com.zaldefen.ulifeplus.ui.nvr.NvrFourActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.ui.update.UpdateActivity;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.zaldefen.ulifeplus.views.SlideMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 主界面,摄像机列表界面
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_user_tag)
    TextView mTvUserTag;
    @BindView(R.id.tv_msg_center)
    TextView mTvMsgCenter;
    @BindView(R.id.tv_modify_psw)
    TextView mTvModifyPsw;
    @BindView(R.id.tv_zhu_xiao)
    TextView mTvZhuXiao;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.recycler_view)
    GosSwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.dl_maim)
    SlideMenu mDlMaim;
    @BindView(R.id.tv_refresh_tag)
    TextView mTvRefreshTag;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.view_version_tag)
    View mViewVerTag;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.experience_btn)
    RelativeLayout mExperienceBtn;
    @BindView(R.id.clean_img)
    ImageView mCleanImg;
    /**
     * initView replaces this list with DeviceManager's, sorted in place before the adapter wraps
     * it.
     */
    List<Device> devices = new ArrayList<>();
    BaseListAdapter adapter;
    /** The password change screen; a change it made ends the session. */
    private static final int REQUEST_MODIFY_PSW = 1;

    @Override
    public void showNewVersion() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.ic_main_title_user_tag);
        mBackImg.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);

        mTextTitle.setText(R.string.dev_list);
        mTextTitle.setTextColor(getResources().getColor(R.color.white));
        //获取设备列表
        devices = DeviceManager.getInstance().getDevices();
        // Uses the natural ordering of Device, so the list appears in that order before the first
        // refresh result arrives.
        Collections.sort(devices);
        initAdapter();
        UserInfo bean = UlifeplusApp.instance.userInfo;
        if (bean != null) {
            mTvUserTag.setText(bean.userName);
        }
        // Shows the spinner before the first refresh; it is cleared in setEmptyState or
        // showDeviceList.
        mRefreshView.setRefreshing(true);
        // The presenter's version check runs right after the refresh request; its answer arrives
        // through setUpdateVisible.
        onRefresh();
        mPresenter.checkVersion();

        // Defaults to visible. clean_img sets the flag to false, and both logout paths set it back
        // to true.
        mExperienceBtn.setVisibility(PrefUtils.getBoolean("isShow", true) ? View.VISIBLE : View.GONE);
        // The prompt is shown at most once, and only when Google services are enabled, no earlier
        // prompt was made, and the helper finds one needed.
        if (CommonUtils.isGoogleServiceEnabled() && !PlayServicesHelper.hasPrompted()
                && PlayServicesHelper.needsPrompt(this)) {
            PlayServicesHelper.prompt(this);
        }
        try {
            // The return value is unused. If the call throws, the user is told of missing Google
            // support, but only when Google services count as enabled.
            FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            if (CommonUtils.isGoogleServiceEnabled())
                showToast(getString(R.string.not_include_google));
        }

        // Both the drawer entry and its view_cloud_service_subscription sibling are hidden, so no
        // leftover gap is shown.
        if (!UlifeplusApp.instance.cloudServiceEnabled) {
            findViewById(R.id.tv_cloud_service_subscription).setVisibility(View.GONE);
            findViewById(R.id.view_cloud_service_subscription).setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpdateVisible(boolean flag) {
        // INVISIBLE rather than GONE keeps the tag's space in the layout whether or not an update
        // exists.
        mViewVerTag.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void refreshDevCapability() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public void setRefreshTagVisible(boolean visible) {
        // Also INVISIBLE rather than GONE, so toggling the tag never shifts the list.
        mTvRefreshTag.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * brief:获取设备列表
     *
     * @param dlist
     */
    @Override
    public void refreshDeviceStatus(List<Device> dlist) {
        adapter.setDatas(dlist);
    }

    @Override
    public void setEmptyState(boolean isRefreshing) {
        // Ends the spinner that initView, tv_my_camera or onNewIntent turned on. The argument
        // decides whether the refresh hint stays visible.
        mRefreshView.setRefreshing(false);
        adapter.notifyDataSetChanged();
        setRefreshTagVisible(isRefreshing);
    }

    @Override
    public void showDeviceList(List<Device> dlist) {
        // Same spinner reset as setEmptyState, but with new data and the hint always hidden.
        mRefreshView.setRefreshing(false);
        adapter.setDatas(dlist);
        setRefreshTagVisible(false);
    }

    @Override
    public void showModifyResult(int updateStatus) {

    }

    protected void initAdapter() {
        // Each delegate supplies the row layout for one kind of device, and the adapter picks a
        // delegate per item.
        adapter = new BaseListAdapter<>(this, devices);
        adapter.addItemViewDelegate(new IpcItemDelegate());
        adapter.addItemViewDelegate(new VrItemDelegate());
        adapter.addItemViewDelegate(new NvrItemDelegate());
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the row from the adapter's current data, not the devices field, because
                // setDatas may have replaced the list since initAdapter.
                Device device = (Device) adapter.getDatas().get(position);
                // Type 1 opens PlayActivityCM and type 2 opens NvrFourActivity. Types 3 and 4 open
                // VrPlayActivity with 1 for type 3 and 0 for type 4. Any other type does nothing.
                switch (device.deviceType) {
                    case 1:
                        PlayActivityCM.start(MainActivity.this, device.deviceUid);
                        break;
                    case 3:
                    case 4:
                        VrPlayActivity.start(MainActivity.this, device.deviceUid, device.deviceName,
                                device.deviceType == 3 ? 1 : 0, device.isPlatDevOnline());
                        break;
                    case 2:
                        NvrFourActivity.start(MainActivity.this, device.deviceUid, device.deviceName, device.isPlatDevOnline());
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }

            @Override
            public void onChildClick(View view, int position) {
                int viewId = view.getId();
                // Only the settings button in a row reacts; other child views are ignored.
                if (viewId == R.id.ibtn_setting) {
                    Device device = (Device) adapter.getDatas().get(position);
                    DevSettingActivity.openDevSetting(MainActivity.this, device.deviceUid);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Registered here so a pull gesture runs the same onRefresh as the code paths.
        mRefreshView.setOnRefreshListener(this);
    }

    public void openAddDevice() {
        openActivity(AddWaySelectActivityCM.class);
    }

    @OnClick({R.id.back_img, R.id.btn_add_dev, R.id.tv_msg_center, R.id.tv_modify_psw, R.id.experience_btn, R.id.clean_img, R.id.tv_experience_center, R.id.rl_check_update,
            R.id.tv_zhu_xiao, R.id.tv_my_camera, R.id.tv_cloud_service_subscription, R.id.tv_feedback, R.id.tv_faq, R.id.tv_about})
    public void onClick(View view) {
        // Cases that only set targetClazz are opened together after the switch. Cases that act
        // directly leave it null.
        Class<?> targetClazz = null;
        switch (view.getId()) {
            case R.id.back_img:
                mDlMaim.openDrawer(Gravity.START);
                break;
            case R.id.btn_add_dev:
                openAddDevice();
                break;
            case R.id.tv_msg_center:
                targetClazz = MessageCenterActivityCM.class;
                break;
            case R.id.tv_modify_psw:
                // Started for a result so onActivityResult can log out after a successful password
                // change.
                startActivityForResult(new Intent(this, ModifyPswActivityCM.class), REQUEST_MODIFY_PSW);
                break;
            case R.id.clean_img:
                // Hides the experience button now and, through the preference, on later launches
                // until a logout.
                PrefUtils.putBoolean("isShow", false);
                mExperienceBtn.setVisibility(View.GONE);
                break;
            case R.id.experience_btn:
                ExperienceActivity.start(this);
                break;
            case R.id.tv_zhu_xiao:
                // When the is_voxx resource is true, this entry does nothing.
                if (!getResources().getBoolean(R.bool.is_voxx)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.notice);
                    builder.setMessage(R.string.logout_confirm);
                    builder.setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Restores the experience button for the next account before the
                            // presenter logs out.
                            PrefUtils.putBoolean("isShow", true);
                            mPresenter.logout();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.tv_experience_center:
                ExperienceActivity.start(this);
                break;
            case R.id.tv_my_camera:
                mDlMaim.closeDrawers();
                // Skips the request when a refresh is already running, so two loads never overlap.
                if (!mRefreshView.isRefreshing()) {
                    mRefreshView.setRefreshing(true);
                    onRefresh();
                }
                break;
            case R.id.tv_cloud_service_subscription:
                targetClazz = CloudStatusListActivityCM.class;
                break;
            case R.id.tv_feedback:
                targetClazz = FeedbackActivityCM.class;
                break;
            case R.id.rl_check_update:
                // An update is offered only when the server version code is higher than the
                // installed one and an MD5 is present. Otherwise a "no update" toast is shown.
                if (UpdateInfo.getInstance().getNewVersionCode() > CommonUtils.getVersionCode(this)
                        && !TextUtils.isEmpty(UpdateInfo.getInstance().getMd5())) {
                    UpdateActivity.start(this, UpdateInfo.getInstance());
                } else {
                    showToast(getString(R.string.have_no_update_tip));
                }
                break;
            case R.id.tv_about:
                targetClazz = AboutActivityCM.class;
                break;
            case R.id.tv_faq:
            // Ids not matched above also end up here and open the FAQ page.
            default:
                WebPageActivity.start(this, getString(R.string.faq), getString(R.string.faq_url), "");
                break;
        }
        if (targetClazz != null) {
            openActivity(targetClazz);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result is first passed to the Play services helper, which handles its own prompt's
        // request code.
        if (CommonUtils.isGoogleServiceEnabled()) {
            PlayServicesHelper.onActivityResult(this, requestCode, resultCode, data);
        }
        // A changed password logs out as the drawer's log-out does, and the login screen says so.
        if (requestCode == REQUEST_MODIFY_PSW && resultCode == RESULT_OK) {
            PrefUtils.putBoolean("isShow", true);
            mPresenter.logout(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer shut does the presenter decide
        // whether the app may exit.
        if (mDlMaim.isDrawerOpen(Gravity.START)) {
            mDlMaim.closeDrawer(Gravity.START, true);
        } else {
            if (mPresenter.canExit()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because onDestroy can run without a bound drawer.
        if (mDlMaim != null) mDlMaim.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the two type values 1001 and 1002 trigger a refresh; a missing extra gives -1 and
        // is ignored.
        int newIntentType = intent.getIntExtra("EXTRA_NEW_INTENT_TYPE", -1);
        if (1001 == newIntentType || 1002 == newIntentType) {
            // The refresh runs 500 ms later on a Handler bound to the main looper, as it is
            // created on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.setRefreshing(true);
                    onRefresh();
                }
            }, 500);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshDeviceList();
        // The hint is hidden as soon as a request starts; setEmptyState may show it again.
        setRefreshTagVisible(false);
    }

    @Override
    protected void onResume() {
        // Reset before super.onResume so any add-device flow begins with the flag cleared.
        AddDeviceInfo.isAddByAp = false;
        super.onResume();
        refreshDevCapability();
    }
}
