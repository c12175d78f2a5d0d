/*
 * Connects AccessActivity to its layout. The constructor looks up each view by id, stores eight of
 * them in the activity's fields and gives seven a click listener that forwards to onViewClicked,
 * where the view id decides the action. Every clicked view is also kept in a field of this object,
 * so unbind can detach its listener later. unbind must be called at most once; it clears the
 * activity's fields and every listener, so no view keeps a path back to the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class AccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AccessActivity target;

  private View backImgView;

  private View btnGuideAlexaView;

  private View btnJumpToAlexaView;

  private View btnGuideGoogleAssistantView;

  private View btnJumpToGoogleAssistantView;

  /**
   * The two frame views have no matching field on the activity, so these references are the only
   * way unbind can reach them to clear their listeners.
   */
  private View flAlexaView;

  private View flGoogleAssistantView;

  @UiThread
  public AccessActivity_ViewBinding(AccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, and castView throws when the view is not
    // of the expected class. The layout must therefore contain every bound id with the right
    // widget type; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores further clicks, on this view or any other debounced view,
    // until a runnable posted after the first click has run. A fast double tap therefore reaches
    // onViewClicked only once, and the view passed on carries the id the activity switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_alexa, "field 'btnGuideAlexa' and method 'onViewClicked'");
    target.btnGuideAlexa = Utils.castView(view, R.id.btn_guide_alexa, "field 'btnGuideAlexa'", Button.class);
    btnGuideAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump_to_alexa, "field 'btnJumpToAlexa' and method 'onViewClicked'");
    target.btnJumpToAlexa = Utils.castView(view, R.id.btn_jump_to_alexa, "field 'btnJumpToAlexa'", Button.class);
    btnJumpToAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAlexa = Utils.findRequiredViewAsType(source, R.id.ll_alexa, "field 'llAlexa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_google_assistant, "field 'btnGuideGoogleAssistant' and method 'onViewClicked'");
    target.btnGuideGoogleAssistant = Utils.castView(view, R.id.btn_guide_google_assistant, "field 'btnGuideGoogleAssistant'", Button.class);
    btnGuideGoogleAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump_to_google_assistant, "field 'btnJumpToGoogleAssistant' and method 'onViewClicked'");
    target.btnJumpToGoogleAssistant = Utils.castView(view, R.id.btn_jump_to_google_assistant, "field 'btnJumpToGoogleAssistant'", Button.class);
    btnJumpToGoogleAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGoogleAssistant = Utils.findRequiredViewAsType(source, R.id.ll_google_assistant, "field 'llGoogleAssistant'", LinearLayout.class);
    // This view is bound only for its click, since the activity has no field for it, so no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.fl_alexa, "method 'onViewClicked'");
    flAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_google_assistant, "method 'onViewClicked'");
    flGoogleAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the field before clearing anything. A second call then finds
    // null and throws IllegalStateException instead of clearing again.
    AccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this point, activity code that reads these fields sees null, so such code must not run
    // after unbind.
    target.backImg = null;
    target.textTitle = null;
    target.btnGuideAlexa = null;
    target.btnJumpToAlexa = null;
    target.llAlexa = null;
    target.btnGuideGoogleAssistant = null;
    target.btnJumpToGoogleAssistant = null;
    target.llGoogleAssistant = null;

    // Each listener reaches the activity through the captured target, so it is detached before the
    // stored view reference is dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnGuideAlexaView.setOnClickListener(null);
    btnGuideAlexaView = null;
    btnJumpToAlexaView.setOnClickListener(null);
    btnJumpToAlexaView = null;
    btnGuideGoogleAssistantView.setOnClickListener(null);
    btnGuideGoogleAssistantView = null;
    btnJumpToGoogleAssistantView.setOnClickListener(null);
    btnJumpToGoogleAssistantView = null;
    flAlexaView.setOnClickListener(null);
    flAlexaView = null;
    flGoogleAssistantView.setOnClickListener(null);
    flGoogleAssistantView = null;
  }
}
