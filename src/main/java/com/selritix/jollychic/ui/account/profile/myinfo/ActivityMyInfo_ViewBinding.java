/*
 * Binds the views of the my-info screen to the fields of ActivityMyInfo by resource id when
 * constructed, and unbind clears them. The constructor is marked for the UI thread and expects the
 * layout to be inflated. unbind may be called only once, and a second call throws.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * ActivityMyInfo_ViewBinding
 */
public final class ActivityMyInfo_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which activity's fields to clear. unbind sets it to null so that a
     * repeated call can be detected.
     */
    private ActivityMyInfo target;

    @UiThread
    public ActivityMyInfo_ViewBinding(ActivityMyInfo target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type. Each id here must therefore exist in the inflated layout with
        // this type.
        target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name_value, "field 'tvDisplayName'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'tvBirth'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_value, "field 'tvGender'", TextView.class);
        target.rlHeadPortrait = Utils.findRequiredViewAsType(source, R.id.rl_head_portrait, "field 'rlHeadPortrait'", RelativeLayout.class);
        target.rlDisplayName = Utils.findRequiredViewAsType(source, R.id.rl_display_name, "field 'rlDisplayName'", RelativeLayout.class);
        target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_info_head_portrait, "field 'ivAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityMyInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.tvDisplayName = null;
        target.tvBirth = null;
        target.tvGender = null;
        target.rlHeadPortrait = null;
        target.rlDisplayName = null;
        target.rlBirthday = null;
        target.rlGender = null;
        target.ivAvatar = null;
    }
}
