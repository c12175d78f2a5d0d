/*
 * Binds ExperienceActivity's eight view fields from the inflated layout and routes taps on the
 * four tile containers to its onViewClicked. The constructor does all lookups and listener setup
 * at once. unbind reverses them and can be called only once. The container views are kept in their
 * own fields so their click listeners can be detached even after the activity's fields are
 * cleared.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. The null check in unbind uses it to detect a
     * second call.
     */
    private ExperienceActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View itemOneView;
    private View itemTwoView;
    private View itemThrView;
    private View itemFouView;

    @UiThread
    public ExperienceActivity_ViewBinding(ExperienceActivity target, View source) {
        this.target = target;

        // The string names the field in the error thrown when the view is missing or of the wrong
        // type, so a layout change fails at bind time rather than later.
        target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", ImageView.class);
        // One lookup serves both the field and the click handler; castView then checks that it is
        // a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.item_one, "field 'mItemOne' and method 'onViewClicked'");
        target.mItemOne = Utils.castView(view, R.id.item_one, "field 'mItemOne'", RelativeLayout.class);
        itemOneView = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled. This keeps a double tap from launching a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mItemImageTwo = Utils.findRequiredViewAsType(source, R.id.item_image_two, "field 'mItemImageTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_two, "field 'mItemTwo' and method 'onViewClicked'");
        target.mItemTwo = Utils.castView(view, R.id.item_two, "field 'mItemTwo'", RelativeLayout.class);
        itemTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mItemImageThr = Utils.findRequiredViewAsType(source, R.id.item_image_thr, "field 'mItemImageThr'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_thr, "field 'mItemThr' and method 'onViewClicked'");
        target.mItemThr = Utils.castView(view, R.id.item_thr, "field 'mItemThr'", RelativeLayout.class);
        itemThrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mItemImageFou = Utils.findRequiredViewAsType(source, R.id.item_image_fou, "field 'mItemImageFou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_fou, "field 'mItemFou' and method 'onViewClicked'");
        target.mItemFou = Utils.castView(view, R.id.item_fou, "field 'mItemFou'", RelativeLayout.class);
        itemFouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemImage = null;
        target.mItemOne = null;
        target.mItemImageTwo = null;
        target.mItemTwo = null;
        target.mItemImageThr = null;
        target.mItemThr = null;
        target.mItemImageFou = null;
        target.mItemFou = null;

        // The listeners hold the activity, so they are cleared before the view references are
        // dropped.
        itemOneView.setOnClickListener(null);
        itemOneView = null;
        itemTwoView.setOnClickListener(null);
        itemTwoView = null;
        itemThrView.setOnClickListener(null);
        itemThrView = null;
        itemFouView.setOnClickListener(null);
        itemFouView = null;
    }
}
