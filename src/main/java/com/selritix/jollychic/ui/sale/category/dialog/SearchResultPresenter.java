/*
 * Runs the search requests for the category filter dialog and routes their responses back to
 * CategoryFilterPresenter. Each request's use-case id is kept in pendingSeqs until a response
 * carrying that seq arrives, which lets the filter presenter refuse taps while a search is in
 * flight. Only responses tagged 116 are handled. The id of the last request sent with isClear
 * decides which successful response closes the dialog. setFilterPresenter must be called before
 * any response arrives, because onResultOk uses filterPresenter directly.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.SoftKeyboardUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.search.SearchResultUseCase;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter extends BasePresenter implements IDefaultContract.SubPresenter {
    /**
     * Use-case ids of searches that have been sent but not yet answered.
     */
    private List<Integer> pendingSeqs;
    /**
     * Id of the latest search sent with isClear; it is 0 until such a search is sent.
     */
    private int requestSeq;
    private CategoryFilterPresenter filterPresenter;

    SearchResultPresenter(IBaseView view) {
        super(view);
        pendingSeqs = new ArrayList<>();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().getMsgBox().hideLoading();
        SoftKeyboardUtil.hideSoftInput(getActivityCtx());

        // Tag 116 marks search results; a response with any other tag only hides the loading state
        // and the keyboard.
        if (resultOkModel.getUseCaseTag() == 116) {
            SearchResultModel result = (SearchResultModel) resultOkModel.getResult();
            if (result.isServerDataOk()) {
                // When the result's seq matches requestSeq, true is passed, and the dialog closes
                // after rebinding.
                filterPresenter.onResultReceived(result, requestSeq == result.getRequestSeq());

            } else {
                filterPresenter.dialog.getMsgBox().showErrorMsg(result.getMessage());
            }

            // The seq is removed for both good and bad server data, so a failed search still
            // unblocks taps.
            removePendingSeq(result.getRequestSeq());
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().getMsgBox().hideLoading();
        SoftKeyboardUtil.hideSoftInput(getActivityCtx());

        if (resultErrorModel.getUseCaseTag() == 116) {
            // Only an error carrying a SearchResultModel can be matched to its seq; any other
            // error leaves its id in pendingSeqs, and hasNoPendingRequests stays false.
            if (resultErrorModel.getError() instanceof SearchResultModel) {
                removePendingSeq(((SearchResultModel) resultErrorModel.getError()).getRequestSeq());
            }
        }

        return true;
    }

    void requestSearch(GetSearchResultParamModel paramVO, boolean isClear) {
        /*请求搜索结果*/
        SearchRepository repository = RepositoryProvider.getSearchRepository();
        SearchResultUseCase getSearchResultUseCase = new SearchResultUseCase(createUseCaseBundle(), repository);

        // Registered before execute, so the id is already pending when the response arrives.
        pendingSeqs.add(getSearchResultUseCase.getUseCaseId());
        SearchResultUseCase.SearchResultRequestValues requestValues = new SearchResultUseCase.SearchResultRequestValues(paramVO);
        UseCaseExecutor.getInstance().execute(getSearchResultUseCase, requestValues);//发起获取搜索结果请求

        // Only isClear searches overwrite requestSeq, so a later plain search does not change
        // which response closes the dialog.
        if (isClear) {
            this.requestSeq = getSearchResultUseCase.getUseCaseId();
        }
    }

    boolean hasNoPendingRequests() {
        return CollectionUtil.isEmpty(pendingSeqs);
    }

    private void removePendingSeq(int seq) {
        if (CollectionUtil.isNotEmpty(pendingSeqs)) {
            // Integer.valueOf makes this call remove(Object), which deletes the first matching id;
            // remove(int) would treat the seq as an index.
            pendingSeqs.remove(Integer.valueOf(seq));
        }
    }

    public void setFilterPresenter(CategoryFilterPresenter presenter) {
        this.filterPresenter = presenter;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public IDefaultContract.SubPresenter asSubPresenter() {
        return this;
    }
}
