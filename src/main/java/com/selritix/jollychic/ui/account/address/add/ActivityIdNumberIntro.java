/*
 * Shows a fixed information page about the ID number. The base activity inflates the layout
 * returned here and calls the other hooks to build the centered title and back button and to name
 * the screen for analytics. A click on the title-left back button calls processBack, and every
 * other click is ignored.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.tool.ToolTitleBar;

@Route(path = "/app/ui/account/address/add/ActivityIdNumberIntro")
public class ActivityIdNumberIntro extends ActivityAnalyticsBase {
    private static final String TAG = "Jollychic:" + ActivityIdNumberIntro.class.getSimpleName();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_id_number_intro;
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        // The centered title is set before the left button here, which is the reverse of the order
        // used on the store shipping page.
        ToolTitleBar.showCenterButton(this, R.string.id_number_intro_title);
        ToolTitleBar.showTitleLeft(this, this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "IdNumber";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20056;
    }

    @Override
    public void onViewClick(View view) {
        // This is the only id acted on, so clicks from any other view do nothing.
        if (view.getId() == R.id.m_base_rl_title_left) {
            processBack();
        }
    }
}
