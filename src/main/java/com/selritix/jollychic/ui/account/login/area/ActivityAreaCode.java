/*
 * Shows a screen listing area codes grouped under letter headers, with a letter index bar beside
 * the list; tapping a code row returns it to the calling screen. The data comes from the view
 * params the screen was opened with, read in initVariable. When either list is missing there,
 * bindData shows a loading indicator and asks the presenter to loadAreaCodes, and the presenter
 * answers through onAreaCodesLoaded. Both paths fill the same two fields and then build the index
 * bar and the adapter. The letter listener and the item click listener read those fields and the
 * adapter afterwards.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.WordsNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * description：Choose area code
 *
 * @see IBasePresenter.ISubPresenter
 * @see IBasePresenter
 * @see IBaseView.ISubView
 * @see IBaseView
 */
@Route(path = "/app/ui/account/login/area/ActivityAreaCode", extras = 1)
public class ActivityAreaCode extends ActivityAnalyticsBase implements AreaCodeContract.SubView {

    /**
     * Logging tag, also returned by getTagClassName.
     */
    public static final String TAG = "ShopApp:" + ActivityAreaCode.class.getSimpleName();


    @BindView(R.id.rl_region)
    RecyclerView rlRegion;
    @BindView(R.id.sb_region)
    WordsNavigation sbRegion;

    /**
     * Header letters in display order; they become the index bar's items and set its height.
     */
    private List<String> firstLetters;
    /**
     * Flat list holding both letter header entries and area code entries; the adapter renders it
     * and click positions index straight into it.
     */
    private ArrayList<AreaCodeModel> areaCodeModels;

    /**
     * Stays null until setupAdapter runs, which the letter listener checks before scrolling.
     */
    private AdapterAreaCode adapter;

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Both lists come from the params the screen was opened with and either may be null, which
        // decides in bindData whether a network load is needed.
        areaCodeModels = ((AreaCodeViewParams) getViewParams()).getAreaCodeModelList();
        firstLetters = ((AreaCodeViewParams) getViewParams()).getFirstLetterList();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Builds the index bar from the passed-in lists; when none were passed it is built later
        // in onAreaCodesLoaded.
        if (areaCodeModels != null || firstLetters != null) {
            setupIndexBar();
        }
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, R.string.select_area);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Registered before any data arrives; the listener itself returns early while adapter is
        // null.
        sbRegion.setOnTouchingLetterChangedListener(letterChangedListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        if (areaCodeModels != null || firstLetters != null) {
            setupAdapter();
        }
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // A load starts when either list is missing, so the server result replaces any partial
        // params.
        if (areaCodeModels == null || firstLetters == null) {
            // The presenter hides this indicator in both its success and its error handler.
            getMsgBox().showLoading();
            ((AreaCodeContract.SubPresenter) getPre().getSub()).loadAreaCodes();
        }
    }

    @Override
    public IBasePresenter<AreaCodeViewParams, AreaCodeContract.SubPresenter, AreaCodeContract.SubView> createPresenter() {
        return new AreaCodePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_area_code_list;
    }

    public AreaCodeContract.SubView getSubView() {
        return this;
    }

    @Override
    public String getTagGAScreenName() {
        return "AreaCodeList";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20063;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onAreaCodesLoaded(AllAreaCodeModel allAreaCode) {
        // Overwrites whatever the params supplied, and the index bar and list are then rebuilt
        // from the server data.
        areaCodeModels = allAreaCode.getAreaCodeList();
        firstLetters = allAreaCode.getFirstLetterList();
        if (areaCodeModels != null || firstLetters != null) {
            setupIndexBar();
            setupAdapter();
        }
    }

    private void setupIndexBar() {
        // The bar is hidden when there are no letters to show.
        sbRegion.setVisibility(CollectionUtil.isEmpty(firstLetters) ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams sbRegionParams = (FrameLayout.LayoutParams) sbRegion.getLayoutParams();
        int sbRegionHeight = DensityUtil.dp2px(this, 20f);
        // The bar is 20dp tall per letter, e.g. 26 letters give 520dp converted to pixels.
        sbRegionParams.height = sbRegionHeight * CollectionUtil.size(firstLetters);
        sbRegion.setLayoutParams(sbRegionParams);
        // The bar's selectable items are exactly the letters, in the same order.
        sbRegion.setSelectItemArr(firstLetters.toArray(new String[0]));
    }

    private void setupAdapter() {
        // A new adapter is built on each call, so a server load after passed-in data replaces the
        // list as a whole.
        adapter = new AdapterAreaCode(this, areaCodeModels);
        adapter.setOnItemClickListener(itemClickListener);
        rlRegion.setAdapter(adapter);
        ExceptionLinearLayoutManager layoutManager = new ExceptionLinearLayoutManager(this, getTagGAScreenName());
        rlRegion.setLayoutManager(layoutManager);
        rlRegion.setItemAnimator(null);
    }

    private WordsNavigation.OnTouchingLetterChangedListener letterChangedListener = new WordsNavigation.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // A touch can arrive before data has loaded, and then nothing happens.
            if ((adapter == null) || (rlRegion == null)) {
                return;
            }
            // The touched letter is trimmed before matching; the result is the index of that
            // letter's header entry, or -1 when none matches, which the range check below drops.
            int position = adapter.findPositionByLetter(StringUtils.trim(s));
            if ((position >= 0) && (position < CollectionUtil.size(areaCodeModels))) {
                rlRegion.scrollToPosition(position);
            }
        }
    };

    AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Drops positions beyond the end of the current list.
            if (CollectionUtil.size(areaCodeModels) <= position) {
                return;
            }
            AreaCodeModel model = areaCodeModels.get(position);
            // Header rows cannot be picked; only area code entries are returned.
            if ((model == null) || model.isFirstLetterType()) {
                return;
            }
            Intent intent = new Intent();
            // The caller reads the chosen model and whether the picker was opened from the login
            // page from these two extras.
            intent.putExtra("key_area_code_model", model);
            intent.putExtra("key_is_login", ((AreaCodeViewParams) getViewParams()).isLoginPage());
            // Closes this screen, passing 1023 as the result code together with the intent.
            getNavi().goBackWithResult(1023, intent);
        }
    };

}
