/*
 * ButterKnife binding for a PreparationLiveHolder row. The constructor finds eight views under
 * source, checks each one's class and stores them in the holder. unbind clears both the binding's
 * reference and all eight holder fields. A missing id or a mismatched class throws an
 * IllegalStateException naming the field.
 */
package com.selritix.jollychic.ui.account.live.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selritix.jollychic.ui.widget.TextViewTime;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/** Binds the views of AdapterPreparationLive.PreparationLiveHolder (written from its @BindView fields). */
public class AdapterPreparationLive$PreparationLiveHolder_ViewBinding implements Unbinder {
    private AdapterPreparationLive.PreparationLiveHolder target;

    @UiThread
    public AdapterPreparationLive$PreparationLiveHolder_ViewBinding(AdapterPreparationLive.PreparationLiveHolder target, View source) {
        this.target = target;

        target.clNoticeLive = Utils.findRequiredViewAsType(source, R.id.cl_notice_live, "field 'clNoticeLive'", ConstraintLayout.class);
        target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notice_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        // A separate view from tvTime, with its own id and the TextViewTime class; changing one in
        // the layout leaves the other bound as before.
        target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_time, "field 'tvtTime'", TextViewTime.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterPreparationLive.PreparationLiveHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Checking and then nulling the target first makes a repeated unbind throw instead of
        // clearing the fields again.
        this.target = null;

        // After unbind, every one of these holder fields reads null, so later code must not touch
        // them without binding again.
        target.clNoticeLive = null;
        target.ivLiving = null;
        target.tvTime = null;
        target.tvDate = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvFollow = null;
        target.tvtTime = null;
    }
}
