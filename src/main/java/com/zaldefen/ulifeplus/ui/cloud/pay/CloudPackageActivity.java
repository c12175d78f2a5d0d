/*
 * Lets the user pick a cloud-recording package for a device and go on to payment. The presenter
 * feeds the screen through PayView callbacks: showPackageList inflates a selectable row for each
 * package that has a price, and showPackageInfo toggles the free button and records a package.
 * showError toasts and closes the screen, and setLoading either moves on to PackageOrderActivity
 * or reports a failure. Taps change the highlights, the ticket count and selectedIndex, and the
 * pay buttons send the package at selectedIndex, the count and a period to PayActivity.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.util.LanguageUtil;
import com.zaldefen.ulifeplus.util.SpannablesUtils;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

import java.util.ArrayList;
import java.util.List;

public class CloudPackageActivity extends BaseActivity<CloudPackagePresenter>  implements PayView{
    @BindView(R.id.tv_package_1)
    TextView mTvPackage1;
    @BindView(R.id.tv_package_2)
    TextView mTvPackage2;
    @BindView(R.id.tv_package_3)
    TextView mTvPackage3;
    @BindView(R.id.tv_package_type1)
    TextView mTvPackageType1;
    @BindView(R.id.tv_package_type2)
    TextView mTvPackageType2;
    @BindView(R.id.tv_minus)
    TextView mTvMinus;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.package_lin)
    LinearLayout packageLin;
    @BindView(R.id.ll_package)
    LinearLayout llPackage;
    @BindView(R.id.btn_free)
    Button btnFree;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Holds the latest list from showPackageList. It stays null until that list arrives, and the
     * pay buttons do nothing while it is null.
     */
    List<PackageInfo> packageList;

    /**
     * Set only by showPackageInfo with a non-null package, and the free button needs it.
     */
    PackageInfo selectedPackage;

    /**
     * Holds the rows in the order they were added, and the click listener checks the row whose
     * position equals the tapped tag.
     */
    List<View> packageViews = new ArrayList<View>();

    /**
     * ticketCount starts at 1 and the minus button never takes it below 1. selectedIndex 0 matches
     * the first row being drawn checked. A payPeriod of 2 sends 12 months to payment, and any
     * other value sends 1.
     */
    int ticketCount = 1;
    int selectedIndex = 0;
    int payPeriod = 1;
    boolean isChinese = false;

    /**
     * Gives the tapped tab the filled border and the other two the plain border. An id that
     * matches none of them resets all three.
     */
    private void highlightPackage(int id){
        mTvPackage1.setBackgroundResource(R.id.tv_package_1 == id ? R.drawable.background_border_shape : R.drawable.border_shape);
        mTvPackage2.setBackgroundResource(R.id.tv_package_2 == id ? R.drawable.background_border_shape : R.drawable.border_shape);
        mTvPackage3.setBackgroundResource(R.id.tv_package_3 == id ? R.drawable.background_border_shape : R.drawable.border_shape);
    }

    private void highlightPackageType(int id){
        mTvPackageType1.setBackgroundResource(R.id.tv_package_type1 == id ? R.drawable.background_border_shape : R.drawable.border_shape);
        mTvPackageType2.setBackgroundResource(R.id.tv_package_type2 == id ? R.drawable.background_border_shape : R.drawable.border_shape);
    }

    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, CloudPackageActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    /**
     * true opens PackageOrderActivity for the device and closes this screen, and false shows the
     * request-failed toast. The loading indicator started in initView is hidden either way.
     */
    @Override
    public void setLoading(boolean loading) {
        hideLoading();
        if (loading) {
            PackageOrderActivity.start(this, presenter.deviceId);
            finish();
        } else {
            showToast(getString(R.string.sofe_update_request_failed));
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.cloud_recording_package));

        // For any user_type other than 10000, the agreement link opens a web page with the
        // agreement title and cloud_uri. At 10000 the link gets an empty listener, so it looks
        // clickable but does nothing.
        if ( UlifeplusApp.app.getResources().getInteger(R.integer.user_type) != 10000) {
            tvAgreement.setText(SpannablesUtils.buildClickable(
                    new String[]{getResources().getString(R.string.cloud_agreement)},
                    new View.OnClickListener[]{
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebPageActivity.start(CloudPackageActivity.this, getResources().getString(R.string.cloud_agreement), getString(R.string.cloud_uri), "");
                                }
                            }
                    }));
        }else{
            tvAgreement.setText(SpannablesUtils.buildClickable(
                    new String[]{getResources().getString(R.string.cloud_agreement)},
                    new View.OnClickListener[]{
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }
                    }));
        }

        // Without LinkMovementMethod the clickable spans in tvAgreement would not respond to
        // touches.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        showLoading();
                // A null locale counts as not Chinese, and otherwise any language code starting
                // with "zh" counts as Chinese.
                if (LanguageUtil.getLocale(this) == null) {
                    isChinese = false;
                } else {
                    isChinese = LanguageUtil.getLanguage(LanguageUtil.getLocale(this)).startsWith("zh");
                }
        // init runs before setCurrentDevice, and the device id is taken from the presenter.
        AppConfig.getInstance().init();
        AppConfig.getInstance().setCurrentDevice(presenter.deviceId);
    }

    /**
     * A row is added only when its price is non-empty. A skipped package is neither shown nor
     * stored, yet the rows after it keep their list index as their tag.
     */
    public void addPackageView(PackageInfo pkgInfo, int index) {
        View v = LayoutInflater.from(this).inflate(R.layout.package_item, null);
        ImageView ivSelected  = (ImageView)v.findViewById(R.id.iv_selected);
        TextView tvDateLife = (TextView)v.findViewById(R.id.tv_date_life);
        TextView tvServiceLife = (TextView)v.findViewById(R.id.tv_service_life);
        ImageView ivDiscounts = (ImageView)v.findViewById(R.id.iv_discounts);
        TextView tvPrice = (TextView)v.findViewById(R.id.tv_price);
        TextView tvOriginalPrice = (TextView)v.findViewById(R.id.tv_original_price);

        // Only the first row starts checked, in step with selectedIndex 0.
        if (index == 0) {
            ivSelected.setImageResource(R.drawable.message_cbox_checked);
        }
        String price = pkgInfo.getPrice();
        String originalPrice = pkgInfo.getOriginalPrice();
        String dataLife = pkgInfo.getDataLife();
        String serviceLife = pkgInfo.getServiceLife();
        if (!TextUtils.isEmpty(price)) {
            // With no original price, or one equal to the price, both the badge and the
            // struck-through price are hidden. Otherwise the old price is shown struck through,
            // and the badge appears only when isChinese is set.
            if (TextUtils.isEmpty(originalPrice) || originalPrice.equals(price)) {
                ivDiscounts.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                if (isChinese) {
                    ivDiscounts.setVisibility(View.VISIBLE);
                } else {
                    ivDiscounts.setVisibility(View.GONE);
                }
                tvOriginalPrice.setText(getString(R.string.rmb)+originalPrice);
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvPrice.setText(getString(R.string.rmb)+price);

            tvDateLife.setText(dataLife + getString(R.string.day));
            // serviceLife is a number of days, and parseInt throws on non-numeric text. For
            // example, 20 gives month 0 and shows "20" plus day, 90 gives 3 months, and 365 gives
            // 12, which shows 1 year. 400 gives 13 and also shows 1 year, since 13/12 is 1 in
            // integer division.
            int month = Integer.parseInt(serviceLife) / 30;
            String pLifes = "";
            if (month < 1) {
                pLifes = serviceLife + getString(R.string.day);

            } else if (month / 12 < 1) {
                pLifes = month + getString(R.string.months);
            } else {
                pLifes = month / 12 + getString(R.string.year);
            }
            tvServiceLife.setText(pLifes);

            // The tag carries the list index that packageClickListener reads back.
            v.setTag(index);
            v.setOnClickListener(packageClickListener);

            llPackage.addView(v);
            packageViews.add(v);
        }
    }

    @Override
    public void showPackageInfo(boolean showFreeLayout, PackageInfo pkg) {
        btnFree.setVisibility(showFreeLayout ? View.VISIBLE : View.GONE);
        // A null package leaves any earlier selectedPackage in place.
        if (pkg != null){
            selectedPackage = pkg;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_package;
    }

    @Override
    public void showPackageList(List<PackageInfo> list) {
        // A null list is ignored, and the current rows stay.
        if (list == null) {
            return;
        }

        packageList = list;

        llPackage.removeAllViews();
        // An exception in any row, such as a non-numeric serviceLife, stops the loop, and the rows
        // already added stay on screen.
        try {
            for (int i = 0; i < list.size(); i++) {
                addPackageView(list.get(i), i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showError() {
        // The toast is shown with the application context, and then the screen closes.
        ToastUtil.show(getApplicationContext(), R.string.failed_to_query_package, Toast.LENGTH_LONG);
        finish();
    }


    @OnClick({R.id.tv_package_1, R.id.tv_package_2, R.id.tv_package_3, R.id.tv_package_type1, R.id.tv_package_type2, R.id.tv_minus, R.id.tv_add, R.id.btn_pay, R.id.btn_free,R.id.btn_to_pay})
    public void onClick(View view) {
        // The package tabs fall through to one highlight call, and so do the type tabs. These taps
        // change only the highlight, never selectedIndex or payPeriod.
        switch (view.getId()) {
            case R.id.tv_package_1:

            case R.id.tv_package_2:

            case R.id.tv_package_3:
                highlightPackage(view.getId());
                break;
            case R.id.tv_package_type1:

            case R.id.tv_package_type2:
                highlightPackageType(view.getId());
                break;
            case R.id.tv_minus:
                // At a count of 1, 1 - 1 > 0 is false, so the count stays at 1.
                if (ticketCount - 1 > 0) {
                    ticketCount--;
                    mTvCount.setText(ticketCount + "");
                }
                break;
            case R.id.tv_add:
                ticketCount++;
                mTvCount.setText(ticketCount + "");
                break;
            case R.id.btn_pay:
                // Guards against a missing list or an index past its end. The last argument is 12
                // when payPeriod is 2 and 1 otherwise.
                if (packageList != null && selectedIndex < packageList.size()) {
                    PackageInfo pkgInfo = packageList.get(selectedIndex);
                    PayActivity.start(this, presenter.deviceId, pkgInfo, ticketCount, payPeriod == 2 ? 12 : 1);
                }
                break;
            case R.id.btn_to_pay:
                if (packageList != null && selectedIndex < packageList.size()) {
                    PackageInfo pkgInfo = packageList.get(selectedIndex);
                    // This button always passes a period of 1.
                    PayActivity.start(this, presenter.deviceId, pkgInfo, ticketCount, 1);
                }
                break;
            case R.id.btn_free:
                // Nothing happens until showPackageInfo has supplied a package.
                if (selectedPackage != null) {
                    PayActivity.startFree(this, presenter.deviceId, selectedPackage, true);
                }
                break;

        }
    }

    View.OnClickListener packageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The tag is the index that addPackageView set, and the cast unboxes it.
            int index = (int)v.getTag();
            selectedIndex = index;
            // Each stored row is redrawn, checked if its position equals the tapped index and
            // unchecked otherwise.
            for (int i=0; i<packageViews.size(); i++) {
                View item = packageViews.get(i);
                ImageView ivSelected  = (ImageView)item.findViewById(R.id.iv_selected);
                ivSelected.setImageResource(index == i ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);

            }
        }
    };


}
