package com.zaldefen.ulifeplus.util;

import android.util.SparseIntArray;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;

/**
 * Turns the response codes of the platform and the devices into text for the user.
 */
public class ErrorMessages {

    private static final SparseIntArray MESSAGES = new SparseIntArray();

    static {
        MESSAGES.put(-101, R.string.error_network);
        MESSAGES.put(-105, R.string.error_network);
        MESSAGES.put(-10001, R.string.error_unknown_account);
        MESSAGES.put(-10002, R.string.error_wrong_password);
        MESSAGES.put(-10003, R.string.error_account_taken);
        MESSAGES.put(-10004, R.string.error_wrong_verify_code);
        MESSAGES.put(-10005, R.string.error_not_logged_in);
        MESSAGES.put(-10006, R.string.error_device_not_bound);
        MESSAGES.put(-10007, R.string.dev_name_chong_fu);
        MESSAGES.put(-10008, R.string.have_no_update_tip);
        MESSAGES.put(-10009, R.string.error_unknown_order);
        MESSAGES.put(-10010, R.string.error_free_plan_used);
        MESSAGES.put(-10011, R.string.error_no_cloud_plan);
        MESSAGES.put(-10012, R.string.no_data);
        MESSAGES.put(-10093, R.string.error_code_10093);
        MESSAGES.put(10093, R.string.error_code_10093);
        MESSAGES.put(-10101, R.string.dev_already_bind);
    }

    public static String getMessage(int code) {
        int resId = MESSAGES.get(code);
        if (resId != 0) {
            return UlifeplusApp.app.getString(resId);
        }
        return UlifeplusApp.app.getString(R.string.error_code_unknown, code);
    }

    /** Second name of getMessage. */
    public static String forCode(int code) {
        return getMessage(code);
    }

    /** Second name of getMessage. */
    public static String getErrorMessage(int code) {
        return getMessage(code);
    }

    /** Second name of getMessage. */
    public static String describe(int code) {
        return getMessage(code);
    }

    /** A recording that could not start. */
    public static String forRecordCode(int code) {
        return UlifeplusApp.app.getString(R.string.record_start_failed) + " (" + code + ")";
    }

    /** A setting that could not be read from the device. */
    public static String getQueryError(int code) {
        return UlifeplusApp.app.getString(R.string.request_info_failed) + " (" + code + ")";
    }

    /** A setting that the device did not take. */
    public static String getSetError(int code) {
        return UlifeplusApp.app.getString(R.string.set_failed) + " (" + code + ")";
    }
}
