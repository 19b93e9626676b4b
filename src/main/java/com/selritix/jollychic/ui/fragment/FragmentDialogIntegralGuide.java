/*
 * Shows a coin guide mask over the page with a 'got it' button and a check-in image. Tapping
 * either one dismisses the dialog and sends one click event whose label tells which was tapped.
 * getInstance stores the page-view id and the previous screen name in the arguments, and
 * initVariable reads the screen name back for that event. initView mirrors the arrow for
 * right-to-left languages, and initListener routes both views to onViewClick.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;

/**
 * Coins mask guide,including 'got it’ and ‘check-in'
 */
public class FragmentDialogIntegralGuide extends BaseDialogFragment {

    private static final String TAG = "Jollychic:" + FragmentDialogIntegralGuide.class.getSimpleName();

    /**
     * Labels sent with the click event: 1 for the 'got it' button and 2 for the check-in image.
     */
    private static final int GOT_IT = 1;
    private static final int CHECK_IN = 2;

    @BindView(R.id.btn_integral_guide)
    Button btnGuide;
    @BindView(R.id.iv_integral_guide_check_in)
    ImageView ivCheckIn;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    private String preScreenName;

    public static FragmentDialogIntegralGuide getInstance(String pvId, String preScreen) {
        FragmentDialogIntegralGuide filterGuide = new FragmentDialogIntegralGuide();
        Bundle bundle = new Bundle();
        bundle.putString(filterGuide.getBiPvidBundleKey(), pvId);
        // This key must match the one initVariable reads, or the event is sent with an empty
        // screen name.
        bundle.putString("key_previous_page_ga_name", preScreen);
        filterGuide.setArguments(bundle);
        return filterGuide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set the dialog style
        setStyle(STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Falls back to an empty string when the argument is missing, so the click event never
        // gets a null screen name.
        preScreenName = bundle.getString("key_previous_page_ga_name", "");
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        //mirror the arrow for right-to-left languages
        if(BusinessLanguage.isLanguageNeedRTL()){
            ivArrow.setRotationY(180);
        }
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(btnGuide, ivCheckIn);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_integral_guide_mask;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.iv_integral_guide_check_in:
                // Uses the state-loss variant so a tap that arrives after the host has saved its
                // state does not throw.
                dismissAllowingStateLoss();
                CountlyManager.getInstance().sendEvent("chiccoin_guide_click", preScreenName, "lbl", String.valueOf(CHECK_IN));
                break;
            case R.id.btn_integral_guide:
                dismissAllowingStateLoss();
                CountlyManager.getInstance().sendEvent("chiccoin_guide_click", preScreenName, "lbl", String.valueOf(GOT_IT));
                break;
        }
    }
}
