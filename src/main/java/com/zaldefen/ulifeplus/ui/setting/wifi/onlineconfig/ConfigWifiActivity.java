/*
 * Lists the Wi-Fi networks a device reports and lets the user send one network and its password
 * back to the device. initView asks the presenter for the list, and the presenter calls
 * showWifiList to fill the RecyclerView. Tapping a row opens a password dialog prefilled with that
 * row's SSID. Pressing Set checks the password length and passes the SSID and password to
 * presenter.setWifiInfo. The page title reads as the set page while the dialog is open and
 * switches back when it closes.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import app.device.connection.model.wifi.WifiInfo2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;

import java.util.List;

public class ConfigWifiActivity extends BaseActivity<ConfigWifiPresenter> implements ConfigWifiView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ConfigWifiAdapter mAdapter;
    /**
     * The listeners below use this field. Each call to showPasswordDialog replaces it with a new
     * dialog.
     */
    Dialog mPasswordDialog;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.wifi_setting_config_page_title));
        // The presenter answers through showWifiList once the device replies, so the list starts
        // empty.
        presenter.requestWifiList();
    }

    @Override
    public void showWifiList(List<WifiInfo2> wifiInfoList) {
        // A fresh layout manager and adapter are made on each call, replacing whatever list was
        // shown before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfigWifiAdapter(this, R.layout.layout_wifi_setting_configure_list_item, wifiInfoList);
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                // The position indexes the adapter's own data list, which is the list the
                // presenter passed in.
                WifiInfo2 wifiInfo2 = mAdapter.getData().get(position);
                showPasswordDialog(wifiInfo2.ssid);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                return false;
            }

            @Override
            public void onItemSelected(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting_online_config;
    }

    /**
     * The dialog can be cancelled, and every way of closing it runs the dismiss listener, which
     * puts the list-page title back.
     */
    public void showPasswordDialog(String ssid) {
        mPasswordDialog = new Dialog(this, R.style.DialogNoBackground);
        mPasswordDialog.setContentView(createPasswordDialogView(ssid));
        mPasswordDialog.setCancelable(true);
        mPasswordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mTextTitle.setText(getString(R.string.wifi_setting_set_page_title));
                // The password field is looked up through the dialog because its content view was
                // set just above.
                mPasswordDialog.findViewById(R.id.et_password).requestFocus();
            }
        });
        mPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTextTitle.setText(getString(R.string.wifi_setting_config_page_title));
            }
        });
        mPasswordDialog.show();

    }

    /**
     * Create view for password dialog
     *
     * @param ssid SSID
     * @return View
     */
    private View createPasswordDialogView(final String ssid) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_wifi_setting_config_wifi_dialog, null, false);
        final EditText passwordEdit = (EditText) layout.findViewById(R.id.et_password);
        // 默认不显示密码
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //Set buttons

        layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordDialog.dismiss();
            }
        });

        layout.findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String pwd = CommonUtils.getTrimmedText(passwordEdit);
                // An empty password is allowed through. Only lengths 1 to 7 are rejected here, so
                // "abc" (length 3) shows the format tip.
                if (!TextUtils.isEmpty(pwd) && pwd.length() < 8) {
                    showToast(getString(R.string.password_format_error_tip));
                    return;
                }
                // A length of 64 passes and 65 fails. An empty password also reaches this check
                // and passes it.
                if (pwd.length() > 64) {
                    showToast(getString(R.string.psw_length_more_than_));
                    return;
                }
                // The dialog closes before the request is sent, which restores the list-page
                // title.
                mPasswordDialog.dismiss();
                presenter.setWifiInfo(ssid, pwd);
            }
        });

        CheckBox cboxShowPwd = (CheckBox) layout.findViewById(R.id.cbox_showPwd);
        cboxShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // This moves the cursor to the end of the text after the masking changes.
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        });

        final EditText etSSID = (EditText) layout.findViewById(R.id.et_ssid);
        // Only for display. Set sends the ssid argument, not this field's text.
        etSSID.setText(ssid);

        return layout;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The Intent targets ConfigWifiActivityCM, not this class, and carries the device id under
     * "EXTRA_DEVICE_ID".
     */
    public static void launch(Activity baseAc, String deviceId) {
        Intent intent = new Intent(baseAc, ConfigWifiActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        baseAc.startActivity(intent);
    }
}
