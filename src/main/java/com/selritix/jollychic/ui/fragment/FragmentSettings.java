/*
 * Shows the settings menu as a RecyclerView list whose items come from the presenter. A click is
 * routed by a short id stored as a tag on each row's first child, and it opens sub pages, sends to
 * login, clears the cache or opens the store page. The presenter reports the cache size and the
 * clear result back through the SubView callbacks. Any result returning from a sub page compares
 * the current currency with the one captured at start, and the outcome is sent back to the page
 * that opened settings in the back bundle.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.contact.SettingsContract;
import com.selritix.jollychic.presentation.presenter.SettingsPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterSettingsMenu;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;

public class FragmentSettings extends BaseFragment<SettingsContract.SubPresenter, SettingsContract.SubView>
        implements SettingsContract.SubView {

    private static final String TAG = "Jollychic:" + FragmentSettings.class.getSimpleName();

    /**
     * Assigned by FragmentSettings$$ViewBinder from rv_settings_about.
     */
    @BindView(R.id.rv_settings_about) RecyclerView rvSettings;

    /**
     * Last size reported by the presenter; it is set to null after a successful clear, and the
     * clear event then sends "0".
     */
    private String mCacheSize;
    /**
     * Symbol read once at init and compared with the current currency whenever a sub page returns
     * a result.
     */
    private String mCurSymbol;
    private AdapterSettingsMenu mAdapterSettingsMenu;

    /**
     * Only ever set to true, never back to false, and sent to the opener through getBackBundle.
     */
    private boolean mIsChangeCurrency;

    public static FragmentSettings getInstance() {
        return new FragmentSettings();
    }

    @Override
    public IBasePresenter<SettingsContract.SubPresenter, SettingsContract.SubView> createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public SettingsContract.SubView getSubView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.menu_settings, null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        mCurSymbol = ExchangeRateManager.getInstance().getUSDSymbol();
        // The size comes back asynchronously through refreshCacheSizeView.
        getPresenter().getSubPresenter().calculateCacheSize();
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        // Menu rows come from the presenter; the adapter also shows the cache size.
        mAdapterSettingsMenu = new AdapterSettingsMenu(getActivity()
                , getPresenter().getSubPresenter().getSettingsMenu(getActivity()));
        mAdapterSettingsMenu.setOnItemClickListener(mMenuOnClickListener);

        rvSettings.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSettings.setAdapter(mAdapterSettingsMenu);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getTagGAScreenName() {
        return "Settings";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 40;
    }

    private AdapterRecyclerBase.OnRecyclerItemClickListener mMenuOnClickListener
            = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            CountlyManager countlyManager = CountlyManager.getInstance();
            // Each clicked row must be a RelativeLayout whose first child carries a Short tag; the
            // switch below routes on that id.
            short id = (short)((RelativeLayout)view).getChildAt(0).getTag();
            switch (id) {
                case 20023:
                    addBackFragmentForResult(FragmentSettings.this, FragmentAboutJollyChic.getInstance());
                    countlyManager.sendEvent("setting_aboutjollychic_click", getTagGAScreenName());
                    break;
                case 20021:
                    addBackFragmentForResult(FragmentSettings.this, FragmentLanguage.getInstance());
                    break;
                case 20024:
                    clearCache();
                    countlyManager.sendEvent("setting_clearcache_click", getTagGAScreenName()
                        , "lbl", TextUtils.isEmpty(mCacheSize) ? "0" : mCacheSize);
                    break;
                case 20017:
                    addBackFragmentForResult(FragmentSettings.this, FragmentCurrency.getInstance());
                    countlyManager.sendEvent("setting_currency_click", getTagGAScreenName());
                    break;
                case 20019:
                    // A user who is not logged in goes to login with request code 2001, and
                    // onActivityResult opens the notification settings once login succeeds.
                    if(!SettingsManager.getSettingsManager(getActivity()).isLogin()) {
                        mainActivity.gotoLogin(7, 2001
                                , getTagGAScreenName());
                    } else {
                        addBackFragmentForResult(FragmentSettings.this, FragmentNotificationSettings.getInstance());
                    }
                    countlyManager.sendEvent("setting_pushnotifications_click", getTagGAScreenName());
                    break;
                case 20014:
                    // The rate-us row opens the app's Google Play page through ToolApp.
                    ToolApp.showGooglePlay(getActivity());
                    CountlyManager.getInstance().sendEvent("setting_rateus_click", getTagGAScreenName());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onFragmentResult(short requestCode, short responseCode, short flag, Bundle data) {
        // Runs for a result from any sub page, not only the currency page, and flags a change
        // whenever the current currency differs from the captured symbol.
        if(!ExchangeRateManager.getInstance().getCurrentCurrency().equals(mCurSymbol)) {
            mIsChangeCurrency = true;
        }
    }

    /**
     * Only a successful login started with request code 2001 leads on to notification settings;
     * other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //登录成功返回后进入通知设置
        if(resultCode == Activity.RESULT_OK && requestCode == 2001) {
            addBackFragmentForResult(FragmentSettings.this, FragmentNotificationSettings.getInstance());
        }
    }

    @Override
    public Bundle getBackBundle() {
        Bundle bundle = new Bundle();
        // The opener reads this key to learn whether the currency changed while settings was open.
        bundle.putBoolean("key_currency_change_form_setting", mIsChangeCurrency);
        return bundle;
    }

    //消除缓存
    private void clearCache() {
        // Clearing happens only after the user confirms. The confirm button shows a loading dialog
        // and asks the presenter to clear, and the cancel button only logs an event.
        CustomDialogVHelper manager = new CustomDialogVHelper(this);
        manager.showDialog(null, R.string.setting_confirm_clear_cache, R.string.clear, R.string.cancel
                , new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int button) {
                        ToolProgressDialog.showCustomLoading(getContext(), false);
                        getPresenter().getSubPresenter().clearCache();
                    }
                }, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int button) {
                        CountlyManager.getInstance().sendEvent("setting_clear_cancel_click", getTagGAScreenName());
                    }
                });
    }

    @Override
    public void doClearCacheResult(boolean isSuccess) {
        // The loading dialog is dismissed on both outcomes. On failure the shown size is left
        // unchanged, and on success it is reset to null and a toast is shown.
        ToolProgressDialog.dismissLoading();
        if(isSuccess) {
            refreshCacheSizeView(null);
            CustomToast.showToast(getContext(), R.string.cache_cleared);
        }
    }

    @Override
    public void refreshCacheSizeView(String cacheSize) {
        // The size is kept for the clear-cache event and passed to the adapter, and the list is
        // redrawn so the row shows it.
        mCacheSize = cacheSize;
        mAdapterSettingsMenu.setCacheSize(mCacheSize);
        rvSettings.getAdapter().notifyDataSetChanged();
    }
}
