/*
 * Binds the title field and routes the next-step button and the help text to onClick. The
 * constructor finds each view, and the two clickable views are kept so unbind can clear their
 * listeners. After unbind the target is null, so a second unbind throws.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

/**
 * Binds the title and routes the next-step button and the help link to onClick.
 */
public class AddVoiceNoticeActivity_ViewBinding implements Unbinder {
  private AddVoiceNoticeActivity target;

  private View viewNextStep;

  private View viewVoiceQuest;

  @UiThread
  public AddVoiceNoticeActivity_ViewBinding(AddVoiceNoticeActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVoiceNoticeActivity_ViewBinding(final AddVoiceNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view or it is not a TextView.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "method 'onClick'");
    viewNextStep = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so the step
    // is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_quest, "method 'onClick'");
    viewVoiceQuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceNoticeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    // Clears the listeners, which hold the target, so the activity can be collected.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewVoiceQuest.setOnClickListener(null);
    viewVoiceQuest = null;
  }
}
