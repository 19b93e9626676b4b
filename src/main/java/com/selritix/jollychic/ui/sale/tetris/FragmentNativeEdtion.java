/*
 * Shows a native edition page as an edition fragment with a tab layout, a content container and a
 * loading bar, driven by a DefaultNativeEdtionPresenter. On bind it gives the presenter the
 * edition id from its params and then asks it for data, so the id is always set before the
 * request. The offsets for an embedded goods table are computed from the heights of the status bar
 * and the title bar, plus the tabs when they are shown.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.NativeEdtionParamsModel;

@Route(path = "/app/ui/sale/tetris/FragmentNativeEdtion")
public class FragmentNativeEdtion extends FragmentEdtionBase implements DefaultNativeEdtionContact.SubView {

    private static final String TAG = "Jollychic:" + FragmentNativeEdtion.class.getSimpleName();

    @BindView(R.id.tl_default_native_tab)
    TabLayout tlTab;
    @BindView(R.id.v_default_native_status_bar)
    View vStatusBar;
    @BindView(2131297829)
    ProgressBar pbLoading;

    /**
     * Returns this fragment typed as the contract's view; getSub hands it to the base as the sub
     * view.
     */
    public DefaultNativeEdtionContact.SubView getSubView() {
        return this;
    }

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_default_native_edtion;
    }

    @Override
    public String getTagGAScreenName() {
        return "NativeEdtion";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20015;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlTab;
    }

    @Override
    public int getContainerId() {
        return R.id.fl_default_native_content;
    }

    @Override
    public int getEdtionVType() {
        return ((NativeEdtionParamsModel) getViewParams()).getEdtionVType();
    }

    @Override
    public int getEdtionEntryType() {
        // The entry type is fixed here and is also passed to the presenter when it is created.
        return -2;
    }

    @Override
    public IBasePresenter<NativeEdtionParamsModel, DefaultNativeEdtionContact.SubPresenter, DefaultNativeEdtionContact.SubView> createPresenter() {
        return new DefaultNativeEdtionPresenter(this, getEdtionEntryType());
    }

    @Override
    public int getOtherViewHeight() {
        // On KitKat or later nothing is subtracted; before that, the status bar height is taken
        // off the table Y. For example, a table Y of 200 px with a 24 px status bar gives 200 on
        // KitKat or later and 176 before it.
        int value = getRecommendGoodsTableY() - (ToolAppExt.isKitKatOrLater() ? 0 : ScreenManager.getInstance().getStatusBarHeight());
        return value;
    }

    @Override
    public int getInnerRecyclerViewMaxY() {
        int maxY = getRecommendGoodsTableY();

        // Adds 44 dp, converted to pixels, below the table's top. For example, at density 3 a
        // table Y of 300 px gives 300 + 132 = 432.
        maxY += DensityUtil.dp2px(getActivityCtx(), 44F);

        return maxY;
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // With refresh enabled, the tabs are shown and the content hangs under them; with refresh
        // disabled, the tabs are hidden and the content hangs directly under the title bar
        // container.
        FrameLayout flContent = (FrameLayout) findView(getContainerId());
        if (flContent != null) {
            // The cast requires the container's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flContent.getLayoutParams();
            layoutParams.topToBottom = enabled? R.id.tl_default_native_tab : R.id.m_base_tb_title_container;
            flContent.setLayoutParams(layoutParams);
        }
        ViewUtils.setVisibility(enabled? View.VISIBLE : View.GONE, tlTab);
    }

    @Override
    public int getRecommendGoodsTableY() {
        // Adds the status bar height, the title bar height and, when the tab helper reports that
        // tabs are shown, the tab module height. For example, 24 + 56 + 40 = 120 px with tabs and
        // 80 px without them.
        int statusBarHeight = ScreenManager.getInstance().getStatusBarHeight();

        // getDimension is truncated by the int cast, whereas getDimensionPixelSize below rounds to
        // a pixel size.
        statusBarHeight += (int) getResources().getDimension(R.dimen.m_base_title_height);

        if (tabHelper.isTabShown()) {
            statusBarHeight += getResources().getDimensionPixelSize(R.dimen.native_edtion_tab_module_height);
        }

        return statusBarHeight;
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Created once and reused; it overrides the loading calls so they show and hide pbLoading.
        if (msgBox == null) {
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void showProcessLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }

            };
        }
        return msgBox;
    }

    /**
     * Sets the edition id on the presenter before requestData is called.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((DefaultNativeEdtionContact.SubPresenter) getPre().getSub())
                .resetRequestEdtionId(((NativeEdtionParamsModel) getViewParams()).getEditionId());
        ((DefaultNativeEdtionContact.SubPresenter) getPre().getSub()).requestData();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        // The title text comes from the edition params.
        ToolTitleBar.showCenterButton(this, ((NativeEdtionParamsModel) getViewParams()).getEditionTitle());
        ToolTitleBar.showTitleLeft(this, this);
        initStatusBar();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.m_base_rl_title_left) {
            // Back navigation goes through the navigator with a result, and the base click
            // handling still runs afterwards.
            getNavi().goBackWithResult();
        }
        super.onViewClick(v);
    }

    private void initStatusBar() {
        StatusBarHelper statusBarHelper = new StatusBarHelper();
        statusBarHelper.setStatusBarView(vStatusBar);

        // On KitKat or later the toolbar loses its elevation and is constrained below the status
        // bar view in the ConstraintLayout.
        if (ToolAppExt.isKitKatOrLater()) {
            Toolbar toolBar = (Toolbar) ToolTitleBar.getTitleView(this, R.id.m_base_tb_title_container);
            ViewCompat.setElevation(toolBar, 0f);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topToBottom = R.id.v_default_native_status_bar;
            toolBar.setLayoutParams(layoutParams);
        }
    }

}
