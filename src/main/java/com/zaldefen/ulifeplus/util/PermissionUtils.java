/*
 * Static helpers that check runtime permissions and ask for the missing ones. Each request method
 * returns true only when the permission it checks is already granted. Otherwise it starts the
 * system request with its own request code and returns false, so the answer has to be handled in
 * the activity's permission-result callback. showLocationTip puts an explanation dialog in front
 * of the location request. It stores the user's choice in preferences and keeps the dialog in a
 * static field shared across calls.
 */
package com.zaldefen.ulifeplus.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import dev.tools.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限帮助类
 */
public class PermissionUtils {

	
	// 请求相机权限
	public static boolean requestCameraPermission(Activity activity) {
		return requestPermission(activity, Manifest.permission.CAMERA, new String[]{Manifest.permission.CAMERA}, 2);
	}

	// 请求麦克风权限
	public static boolean requestRecordAudioPermission(Activity activity) {
		return requestPermission(activity, Manifest.permission.RECORD_AUDIO, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
	}

	/**
	 * 动态申请存储权限
	 * @param activity
	 * @return 中途没返回false
	 */

	public static boolean requestStoragePermission(Activity activity) {
		// Only WRITE is checked, although both READ and WRITE are requested. If WRITE is already
		// granted, the method returns true without asking for READ.
		return requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
	}

	/**
	 * 请求wifi权限
	 * @param activity
	 * @return
	 */
	public static boolean requestChangeWifiPermission(Activity activity) {
		return requestPermission(activity, Manifest.permission.CHANGE_WIFI_STATE, new String[]{Manifest.permission.CHANGE_WIFI_STATE}, 3);
	}

	/**
	 * 请求位置权限
	 *
	 * @param activity activity
	 * @return 是否已经获取权限
	 */
	public static boolean requestLocationPermission(Activity activity) {
		List<String> deniedPermissions = new ArrayList<>();

		deniedPermissions.add(Manifest.permission.ACCESS_WIFI_STATE);
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			deniedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		// Fine location and wifi state are always requested together, at any SDK level. The check
		// uses fine location alone, so true means only that fine location is granted.
		String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_WIFI_STATE};
		String[] deniedPermissionArray = new String[deniedPermissions.size()];
		for (int i = 0; i < deniedPermissions.size(); i++) {
			deniedPermissionArray[i] = deniedPermissions.get(i);
		}

		return requestPermission(activity,
				Manifest.permission.ACCESS_FINE_LOCATION,
				permissions,
				7);
	}

	/**
	 * 动态申请权限
	 *
	 * @param activity    activity
	 * @param reqPermission  需要申请的权限
	 * @param permissions 申请权限
	 * @param requestId   对应返回参数
	 * @return 是否已经申请了权限
	 */
	private static boolean requestPermission(Activity activity, String reqPermission,String[] permissions, int requestId) {
		try {
			// Only reqPermission decides the result. The permissions array is what the system
			// dialog asks for, and it may list more than reqPermission.
			int hasPermission = ContextCompat.checkSelfPermission(activity, reqPermission);
			if (hasPermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, permissions, requestId);
				// false means a request has been started, or that the check threw; it does not
				// mean the user refused. The answer arrives later with requestId.
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 *判断gps是否打开
	 */
	public static boolean isGpsEnabled(Context context) {

		LocationManager lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

		// Only the GPS provider is checked, so this returns false when GPS is off even if other
		// location sources are on.
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	/**
	 * 动态申请所需权限
	 *
	 * @param activity
	 * @return 中途没返回false
	 */

	public static boolean requestAllPermissions(Activity activity) {
		// Collects every listed permission that is not yet granted and asks for all of them in one
		// request with code 5. It returns true only when none are missing. For example, if camera
		// and audio are missing, the dialog asks for those two and the method returns false.
		try {
			int gexternal = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

			int tiexternal = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

			int cCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

			int reA = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
			int mPhonestate = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
			int mWifiState = ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE);
			int mWakeLock = ContextCompat.checkSelfPermission(activity, Manifest.permission.WAKE_LOCK);

			int mdisableLive = ContextCompat.checkSelfPermission(activity, Manifest.permission.DISABLE_KEYGUARD);

			List<String> deniedPermissions = new ArrayList<>();

			if (mWifiState != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.CHANGE_WIFI_STATE);
			}
			if (gexternal != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (tiexternal != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}

			if (cCamera != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.CAMERA);
			}

			if (reA != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.RECORD_AUDIO);
			}

			if (mPhonestate != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.READ_PHONE_STATE);
			}
			if (mdisableLive != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.DISABLE_KEYGUARD);
			}
			if (mWakeLock != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(Manifest.permission.WAKE_LOCK);
			}

			Logger.log("permiss", deniedPermissions + "");
			if (deniedPermissions.size() > 0) {
				String[] permissions = new String[deniedPermissions.size()];

				for (int i = 0; i < deniedPermissions.size(); i++) {
					permissions[i] = deniedPermissions.get(i);
				}
				Logger.log("permiss", permissions + "");
				// All missing permissions share request code 5. The callback's results come back
				// in the same order as this array.
				ActivityCompat.requestPermissions(activity, permissions, 5);

				return false;
			}
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Kept static so repeated calls reuse one dialog instead of stacking new ones. Both buttons
	 * set it back to null, so the next call builds a fresh dialog.
	 */
	static Dialog loginTipDialog;

	public static void showLocationTip(final Activity activity){
		// Once the user has confirmed, or has refused with the box ticked, the tip is skipped and
		// the location request goes out directly.
		boolean isChecked = PrefUtils.getBoolean("LOCATION_TIP_CHECKED", false);
		if(isChecked){
			requestLocationPermission(activity);
		}else {
			// While a dialog exists for this same activity it is reused, and its buttons act on
			// the activity it was created with.
			if(loginTipDialog==null || loginTipDialog.getOwnerActivity()!=activity){
				loginTipDialog = new Dialog(activity, R.style.Dialog_FS);
				loginTipDialog.setOwnerActivity(activity);

				// Back and outside touches cannot close the dialog, so the user must choose one of
				// the two buttons.
				loginTipDialog.setCancelable(false);

				loginTipDialog.setCanceledOnTouchOutside(false);

				View view = View.inflate(activity, R.layout.dialog_user_agreement_notice, null);

				loginTipDialog.setContentView(view);

				LinearLayout ll_check = (LinearLayout) view.findViewById(R.id.ll_check);
				ll_check.setVisibility(View.VISIBLE);

				final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_dialog_check);

				LinearLayout llView = (LinearLayout) view.findViewById(R.id.ll_view);
				llView.setVisibility(View.GONE);

				TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
				tvContent.setText(R.string.permission_tip);

				view.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Refusing stores the checkbox state. Ticked means the tip is skipped on
						// later calls; unticked means it shows again. The activity is finished in
						// both cases.
						PrefUtils.putBoolean("LOCATION_TIP_CHECKED", checkBox.isChecked());
						loginTipDialog.dismiss();
						loginTipDialog = null;
						activity.finish();
					}
				});
				view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loginTipDialog.dismiss();
						loginTipDialog = null;
						// Confirming stores true, so the tip is not shown again, and then requests
						// location. The result of that request is not used here.
						PrefUtils.putBoolean("LOCATION_TIP_CHECKED", true);
						requestLocationPermission(activity);
					}
				});
			}
			// Prevents showing the reused dialog a second time if this method is called while the
			// dialog is already visible.
			if(!loginTipDialog.isShowing()){
				loginTipDialog.show();
			}
		}
	}


}
