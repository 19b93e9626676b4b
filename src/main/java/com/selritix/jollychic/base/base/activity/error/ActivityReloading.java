/*
 * Bare Activity that shows a reloading layout and starts the loading screen route through
 * greenChannel, which bypasses ARouter interceptors. It finishes itself at once, so it never stays
 * in the back stack.
 */
package com.selritix.jollychic.base.base.activity.error;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.common.arouter.navigator.ActivityNavigator;

@Route(path = "/base/base/activity/error/ActivityReloading", extras = 3)
public class ActivityReloading extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.m_base_activity_reloading);


        ActivityNavigator.buildPostcard("/app/other/loading/ActivityLoading")
                .greenChannel()
                .navigation();

        finish();
    }
}
