/*
 * Shows a fixed not-found page: the fragment_not_found layout under a title bar with the default
 * left button and the app name in the centre. It loads no data of its own. The rest only supplies
 * the identifiers the base fragment asks for: the class tag, the screen name "NotFound" and a page
 * code.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * 404页面
 * */
public class FragmentNotFound extends BaseFragment{

    private static final String TAG     = "Jollychic:" + FragmentNotFound.class.getSimpleName();

    /**
     * Takes no arguments, so getArguments() stays null for this page.
     */
    public static FragmentNotFound getInstance() {
        return new FragmentNotFound();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2,
                R.string.app_name, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "NotFound";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_not_found;
    }

    @Override
    public short getPageCode() {
        return 76;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
