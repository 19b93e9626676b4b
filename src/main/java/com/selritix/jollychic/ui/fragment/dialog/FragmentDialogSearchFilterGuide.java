/*
 * Shows the search filter's first-use guide as a frameless dialog styled by
 * search_filter_guide_dialog, whose only control is an OK button that closes it. getInstance
 * stores the BI page id in the arguments. initView registers the button through the base class,
 * and onViewClick dismisses the dialog.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;

/**
 * <p>类描述：
 * 搜索筛选功能的新手引导弹框
 */

public class FragmentDialogSearchFilterGuide extends BaseDialogFragment {

    public static final String TAG = "Jollychic:" + FragmentDialogSearchFilterGuide.class.getSimpleName();

    @BindView(R.id.tv_filter_guide_ok)
    TextView tvFilterGuideOk;

    public static FragmentDialogSearchFilterGuide getInstance(String pvid){
        FragmentDialogSearchFilterGuide filterGuide = new FragmentDialogSearchFilterGuide();

        Bundle bundle = new Bundle();
        bundle.putString(filterGuide.getBiPvidBundleKey(),pvid);
        filterGuide.setArguments(bundle);

        return filterGuide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it applies when the dialog is created.
        setStyle(STYLE_NO_FRAME,R.style.search_filter_guide_dialog);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        setViewsOnClickListener(tvFilterGuideOk);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_filter_guide_layout;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_filter_guide_ok://关闭
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
