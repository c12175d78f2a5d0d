package com.zaldefen.ulifeplus.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import co.jp.kkcustom.carecam.R;

/**
 * Tells that the camera can't take another viewer now and asks whether to try again; "try again"
 * calls onConfirm, which callers override.
 */
public class CloudTipDialog extends AlertDialog {
    protected final String deviceId;

    public CloudTipDialog(Context context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        setMessage(context.getString(R.string.views_dev_limit_tip));
        setButton(BUTTON_POSITIVE, context.getString(R.string.views_retry), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
    }

    public void onConfirm() {
        dismiss();
    }
}
