/*
 * Drives the coupon goods list: it sends search requests through SearchResultUseCase and handles
 * their results and errors. The promotion info from the first successful search is cached along
 * with its suggest filter list, and it is attached to every later result so the filter state
 * carries across requests. Category selection and reset both rebuild the filter list from the
 * cached one with all checks cleared, then store it back on the cached promotion info.
 */
package com.selritix.jollychic.ui.account.bonus;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.search.SearchResultUseCase;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.PromoteInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;

/**
 * des: 优惠券商品列表的presenter
 */

public class CouponGoodsPresenter extends BasePresenter implements CouponGoodsContract.SubPresenter {

    /**
     * Set once from the first successful result. It stays null if that result carried none.
     */
    private PromoteInfoModel promoteInfo;
    private ArrayList<SuggestFilterInfoModel> suggestInfoList;
    private boolean promoteInfoLoaded = false;

    CouponGoodsPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        ((CouponGoodsContract.SubView) getView().getSub()).hideViewLoading();
        // Loading is hidden for every tag before this check. Only tag 116 is handled here, and
        // other tags return false.
        if (resultModel.getUseCaseTag() == 116) {
            SearchResultModel searchResultModel = (SearchResultModel) resultModel.getResult();

            if (searchResultModel.isServerDataOk()) {
                // The latch is set before the null check, so if the first successful response has
                // no promotion info, none is ever cached.
                if (!promoteInfoLoaded) {
                    promoteInfoLoaded = true;
                    promoteInfo = searchResultModel.getPromoteInfo();
                    if (promoteInfo != null) {
                        suggestInfoList = promoteInfo.getSuggestInfoList();
                    }
                }
                // Replaces whatever promotion info a later page carried with the cached one, which
                // holds the current filter checks.
                searchResultModel.setPromoteInfo(promoteInfo);
                ((CouponGoodsContract.SubView) getView().getSub()).processSearchResult(searchResultModel);
            } else {
                getView().getMsgBox().showErrorMsg(searchResultModel.getMessage());
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Tag 171 only closes the message box loading and skips the view's error handling.
        if (errorModel.getUseCaseTag() == 171) {
            getView().getMsgBox().hideLoading();
            return true;
        }

        ((CouponGoodsContract.SubView) getView().getSub()).hideViewLoading();
        ((CouponGoodsContract.SubView) getView().getSub()).processVolleyError(errorModel.getUseCaseTag() == 116);

        // Every error is reported as handled. The view was told whether the error came from the
        // search request (tag 116).
        return true;
    }

    @Override
    public void requestSearchResult(GetSearchResultParamModel searchResultParam) {
        // promote info is only needed on the first request
        if (promoteInfoLoaded && searchResultParam.getNeedPromoteInfo() == 1) {
            searchResultParam.setNeedPromoteInfo(0);
        }
        SearchRepository searchRepository = RepositoryProvider.getSearchRepository();
        executeUseCase(new SearchResultUseCase(createUseCaseBundle(), searchRepository),
                new SearchResultUseCase.SearchResultRequestValues(searchResultParam));
    }

    @Override
    public void changeSelectCategory(SubSuggestFilterInfoModel selectCategory, int isChecked) {
        // Only type-1 filters are handled. The selection object itself is modified, so the caller
        // sees its new parent id.
        if (selectCategory == null || selectCategory.getType() != 1) {
            return;
        }

        // Starting from a copy with every check cleared means only the current selection ends up
        // checked.
        ArrayList<SuggestFilterInfoModel> newSuggestInfoList = cloneSuggestInfoList();
        for (SuggestFilterInfoModel suggestFilterInfoModel : newSuggestInfoList) {
            // A parent id of 0 marks a top-level category, so it is pointed at its own id to match
            // its own entry: id 5 becomes parent 5. Later passes see the new value.
            if (selectCategory.getParentId() == 0) {
                selectCategory.setParentId(selectCategory.getId());
            }
            //选中高层区域id
            if (selectCategory.getParentId() == suggestFilterInfoModel.getId()) {
                suggestFilterInfoModel.setChecked(isChecked);
                ArrayList<SubSuggestFilterInfoModel> subSuggestFilterInfoModels
                        = suggestFilterInfoModel.getSubFilterInfoList();
                for (SubSuggestFilterInfoModel subSuggestFilterInfoModel : subSuggestFilterInfoModels) {
                    //选中当前选择的分类
                    if (subSuggestFilterInfoModel.getId() == selectCategory.getId()) {
                        subSuggestFilterInfoModel.setChecked(isChecked);
                        break;
                    }
                }
            }
        }
        // Stored on the cached promotion info, which later results receive through onResultOk and
        // changePromoteInfo.
        promoteInfo.setSuggestInfoList(newSuggestInfoList);
    }

    @Override
    public void changePromoteInfo(SearchResultModel searchResult) {
        if (searchResult != null) {
            searchResult.setPromoteInfo(promoteInfo);
        }
    }

    @Override
    public void resetSuggestFilterInfo() {
        if (promoteInfo != null) {
            promoteInfo.setSuggestInfoList(cloneSuggestInfoList());
        }
    }

    /**
     * Top-level entries are new objects with checked set to 0. Each sub-filter list, however, is
     * the same list as in the cached data, and its checks are cleared in place. A null or empty
     * cached list gives an empty result.
     */
    private ArrayList<SuggestFilterInfoModel> cloneSuggestInfoList() {
        ArrayList<SuggestFilterInfoModel> result
                = new ArrayList<>(CollectionUtil.size(suggestInfoList));
        if (CollectionUtil.size(suggestInfoList) > 0) {
            for (SuggestFilterInfoModel suggestFilterInfo : suggestInfoList) {
                SuggestFilterInfoModel copy = new SuggestFilterInfoModel();
                copy.setId(suggestFilterInfo.getId());
                copy.setName(suggestFilterInfo.getName());
                copy.setType(suggestFilterInfo.getType());
                copy.setChecked(0);

                ArrayList<SubSuggestFilterInfoModel> subFilterInfoList = suggestFilterInfo.getSubFilterInfoList();
                for (SubSuggestFilterInfoModel subSuggestFilterInfo : subFilterInfoList) {
                    subSuggestFilterInfo.setChecked(0);
                }
                copy.setSubFilterInfoList(subFilterInfoList);

                result.add(copy);
            }
        }

        return result;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public CouponGoodsContract.SubPresenter asSubPresenter() {
        return this;
    }

}
