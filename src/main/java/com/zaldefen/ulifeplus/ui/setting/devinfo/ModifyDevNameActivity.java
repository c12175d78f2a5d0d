/*
 * Screen for renaming a camera, with a text field and a list of six preset names from string
 * resources. Tapping a preset that passes checkNameValid fills the field and saves it at once
 * through the presenter. The done text trims the name and checks its length and validity before
 * saving. Back asks whether to save when the presenter reports a change. Here checkNameValid
 * accepts everything; the start helpers launch the CM subclass, which overrides it.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyDevNameActivity extends BaseActivity<ModifyDevNamePresenter> implements ModifyDevNameView, BaseListAdapter.OnItemClickListener2{

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.et_dev_name)
    EditText mEtDevName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled in initViews in the same order as the adapter rows, so a click position indexes it
     * directly.
     */
    List<String> deviceNames; // 预设的摄像机名字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mofidy_dev_name;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    /**
     * Both launchers open ModifyDevNameActivityCM, not this class. start passes the device id with
     * type 1003. startForResult passes a name with type 1004 and request code 100. handleIntent
     * here reads none of these extras.
     */
    public static void start(Activity activity, String devUid) {
        Intent intent = new Intent(activity, ModifyDevNameActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devUid);
        intent.putExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1003);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity, String name) {
        Intent intent = new Intent(activity, ModifyDevNameActivityCM.class);
        intent.putExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1004);
        intent.putExtra("EXTRA_SELECTED_DEV_NAME", name);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.camera_name);
        mRightImg.setVisibility(View.GONE);
        mRightText.setText(R.string.done);

        deviceNames = new ArrayList<>();
        deviceNames.add(getString(R.string.ke_ting));
        deviceNames.add(getString(R.string.wo_shi));
        deviceNames.add(getString(R.string.ying_er_fang));
        deviceNames.add(getString(R.string.da_men));
        deviceNames.add(getString(R.string.che_ku));
        deviceNames.add(getString(R.string.ban_gong_shi));

        // The adapter is given the same list object, so rows and click positions line up.
        BaseListAdapter<String> adapter = new BaseAdapter2<String>(this, R.layout.item_modify_dev_name, deviceNames) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                viewHolder.setText(R.id.tv_device_name, item);
            }

        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // Runs after the list is wired to its adapter and click listener.
        presenter.loadInitialName();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Tapping a preset skips the 63-character and empty-name checks that saveDevName applies,
        // and saves immediately if checkNameValid passes.
        String deviceName = deviceNames.get(position);
        boolean nameValid = checkNameValid(deviceName, presenter.deviceId);
        if (nameValid) {
            mEtDevName.setText(deviceName);
            presenter.saveName(deviceName);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * The base version accepts every name; the CM subclass overrides it to reject duplicates.
     */
    public boolean checkNameValid(String name, String deviceUid) {
        return true;
    }

    @Override
    public void showDevName(String devName) {
        mEtDevName.setText(devName);
        if (!TextUtils.isEmpty(devName)) {
            // Moves the cursor to the end of the name; this is skipped for an empty name.
            mEtDevName.setSelection(devName.length());
        }
    }

    @OnClick({R.id.back_img, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                saveDevName();
                break;
            default:
                break;
        }
    }

    void saveDevName() {
        String devName = mEtDevName.getText().toString().trim();
        getResources().getInteger(R.integer.user_type);
        if (!TextUtils.isEmpty(devName)) {
            // The length is counted after trimming. For example, a 64-character name shows a
            // toast, while a 63-character one is saved if valid.
            if (devName.length() > 63) {
                showToast(R.string.device_name_is_too_long);
            } else if (checkNameValid(devName, presenter.deviceId)) {
                presenter.saveName(devName);
            }
        } else {
            showToast(getString(R.string.device_name_empty));
        }
    }

    @Override
    public void onBackPressed() {
        String devName = mEtDevName.getText().toString().trim();
        // Back leaves at once when the name is unchanged, and also when it changed to empty.
        // Otherwise a dialog offers saveDevName, which may show a toast and stay on the screen, or
        // finish, which discards the edit.
        if (presenter.isNameChanged(devName)) {
            if (TextUtils.isEmpty(devName)) {
                super.onBackPressed();
                return;
            }
            CommonUtils.showConfirmDialog(this, getString(R.string.save_dialog_title), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveDevName();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Behaves the same as onItemClick for the selected position.
        String deviceName = deviceNames.get(position);
        boolean nameValid = checkNameValid(deviceName, presenter.deviceId);
        if (nameValid) {
            mEtDevName.setText(deviceName);
            presenter.saveName(deviceName);
        }
    }
}
