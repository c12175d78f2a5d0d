/*
 * Connects StreamPswActivity's annotated fields and click handler to the views of a layout. The
 * constructor finds each required view by id in source, casts it and stores it in the activity,
 * and gives the Save and back views listeners that call target.onClick. unbind clears those fields
 * and listeners and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class StreamPswActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbind.
   */
  private StreamPswActivity target;

  private View btnSaveView;

  private View backImgView;

  @UiThread
  public StreamPswActivity_ViewBinding(StreamPswActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, and the quoted description names the field in
    // the error.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw_1, "field 'mEtPsw1'", EditText.class);
    target.mLlStreamPsw1 = Utils.findRequiredViewAsType(source, R.id.ll_stream_psw_1, "field 'mLlStreamPsw1'", LinearLayout.class);
    target.mEtPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw_2, "field 'mEtPsw2'", EditText.class);
    target.mLlStreamPsw2 = Utils.findRequiredViewAsType(source, R.id.ll_stream_psw_2, "field 'mLlStreamPsw2'", LinearLayout.class);
    target.mEtPsw3 = Utils.findRequiredViewAsType(source, R.id.et_psw_3, "field 'mEtPsw3'", EditText.class);
    target.mLlStreamPsw3 = Utils.findRequiredViewAsType(source, R.id.ll_stream_psw_3, "field 'mLlStreamPsw3'", LinearLayout.class);
    // Save is both a field and a click source, so it is found as a plain view, cast for the field,
    // and kept in btnSaveView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is only a click source, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamPswActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextTitle = null;
    target.mEtPsw1 = null;
    target.mLlStreamPsw1 = null;
    target.mEtPsw2 = null;
    target.mLlStreamPsw2 = null;
    target.mEtPsw3 = null;
    target.mLlStreamPsw3 = null;
    target.mBtnSave = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
