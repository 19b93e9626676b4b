/*
 * Presents the search result screen: it turns the screen's requests into use cases run through the
 * base presenter and routes each finished use case back to the view by its numeric tag. Search
 * results and coupon list results also go to a SearchResultCouponHelper, which combines them to
 * decide on a coupon display. Recommendation results are converted to the search result item model
 * before they reach the view. The destroy call also cancels the helper's pending timeout and drops
 * its presenter reference.
 */
package com.selritix.jollychic.ui.sale.search.result;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.goods.RecommendGoodsUseCase;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.search.SearchResultUseCase;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.ListDiscountCouponModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter extends BasePresenter implements SearchResultContract.SubPresenter {

    /**
     * Created in the constructor with this presenter and released in destroy; it reaches the view
     * through this presenter.
     */
    private SearchResultCouponHelper couponHelper;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    public SearchResultPresenter(IBaseView activityView) {
        super(activityView);
        couponHelper = new SearchResultCouponHelper(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base cleanup and cancels the helper's two second timeout, so the timeout
        // cannot fire after the screen is gone.
        couponHelper.onDestroy();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((SearchResultContract.SubView) getView().getSub()).hideViewLoading();

        switch (resultOkModel.getUseCaseTag()) {
            case 116: // search result
                SearchResultModel resultModel = (SearchResultModel) resultOkModel.getResult();
                // A failed server response shows the error message instead of results.
                if (resultModel.isServerDataOk()) {
                    ((SearchResultContract.SubView) getView().getSub()).processSearchResult(resultModel);
                } else {
                    getView().getMsgBox().showErrorMsg(resultModel.getMessage());
                }
                // Runs whether or not the server data was OK, so the coupon decision still happens
                // for a failed search.
                couponHelper.onSuggestFilterLoaded(resultModel.getSuggestInfoList());
                return true;
            case 120: // discount coupon list
                // The helper checks the server status and the keyword itself, so nothing is shown
                // from here.
                couponHelper.onCouponLoaded((ListDiscountCouponModel) resultOkModel.getResult());
                return true;
            case 176: // global recommended goods
                ((SearchResultContract.SubView) getView().getSub()).hideLoadMore();
                // Load-more is already hidden at this point, whether or not the server data is OK.
                RecommendGoodsListModel recommendGoodsListModel = (RecommendGoodsListModel) resultOkModel.getResult();
                if(recommendGoodsListModel.isServerDataOk()){
                    List<SearchResultGoodModel> results = convertGoods(recommendGoodsListModel.getGoodsList());
                    ((SearchResultContract.SubView) getView().getSub()).processMayLike(results, recommendGoodsListModel.getImgeShowType());
                }else{
                    getView().getMsgBox().showErrorMsg(recommendGoodsListModel.getMessage());
                }
                return true;
            case 170: // related recommended goods
                // Unlike the global recommendation case, load-more is not hidden here; instead the
                // view receives a last-page flag along with the goods.
                RelRecommendGoodsModel relRecommendGoodsModel = (RelRecommendGoodsModel) resultOkModel.getResult();
                if(relRecommendGoodsModel.isServerDataOk()){
                    List<SearchResultGoodModel> results = convertGoods(relRecommendGoodsModel.getGoods());
                    ((SearchResultContract.SubView) getView().getSub()).processGoodsRecMayLike(results,relRecommendGoodsModel.isLastPage(),relRecommendGoodsModel.getImgeShowType());
                }else{
                    getView().getMsgBox().showErrorMsg(relRecommendGoodsModel.getMessage());
                }
                return true;
            case 171: // receive coupon
                // The blocking loader is hidden before the status check, so it clears on both
                // success and failure. Success shows a fixed string resource, and failure shows
                // the server message as a toast.
                getView().getMsgBox().hideLoading();
                ReceiveCouponModel couponModel = (ReceiveCouponModel) resultOkModel.getResult();
                if(couponModel.isServerDataOk()){
                    getView().getMsgBox().showMsg(R.string.coupon_success_toast);
                }else {
                    CustomToast.showToast(couponModel.getMessage());
                }
                return true;
        }

        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            // Coupon list failures are swallowed, so the helper never receives a model. If the
            // filters come back empty, the timeout then ends the wait.
            case 120: // discount coupon list
                return true;
            case 171: // receive coupon
                getView().getMsgBox().hideLoading();
                return true;
            // Every other failure, including unknown tags, hides loading and reports to the view,
            // passing true only when the search itself (tag 116) failed. This method always
            // consumes the error.
            default:
                ((SearchResultContract.SubView) getView().getSub()).hideViewLoading();
                ((SearchResultContract.SubView) getView().getSub()).processVolleyError(resultErrorModel.getUseCaseTag() == 116);
                return true;
        }
    }

    @Override
    public void requestSearchResult(GetSearchResultParamModel getSearchResultParamModel) {
        SearchRepository searchRepository = RepositoryProvider.getSearchRepository();
        SearchResultUseCase searchResultUseCase = new SearchResultUseCase(createUseCaseBundle(),
                searchRepository);
        SearchResultUseCase.SearchResultRequestValues requestValues = new SearchResultUseCase.SearchResultRequestValues(getSearchResultParamModel);
        executeUseCase(searchResultUseCase, requestValues);

        // Runs after the search is dispatched; the helper fetches coupons only when the keyword
        // differs from the previous search.
        couponHelper.refreshSearch(getSearchResultParamModel.getSearchValue(), createUseCaseBundle());
    }

    @Override
    public void requestGlobalRecommendGoods() {
        GoodsRepository goodsRepository = RepositoryProvider.getGoodsRepository();
        RecommendGoodsUseCase recommendGoodsUseCase = new RecommendGoodsUseCase(createUseCaseBundle(), goodsRepository);
        RecommendGoodsUseCase.RecommendGoodsRequestValues requestValues =
                new RecommendGoodsUseCase.RecommendGoodsRequestValues(24, 1, 24, createExposureMap());
        executeUseCase(recommendGoodsUseCase,requestValues);
    }

    @Override
    public void requestRelRecommendGoods(int searchValue) {
        GoodsRepository goodsRepository = RepositoryProvider.getGoodsRepository();
        RelRecommendGoodsUseCase useCase = new RelRecommendGoodsUseCase(createUseCaseBundle(), goodsRepository);
        RelRecommendGoodsUseCase.RelRecommendGoodsRequest requestValues = new RelRecommendGoodsUseCase.RelRecommendGoodsRequest(2,searchValue,0);
        requestValues.setParams(createExposureMap());
        executeUseCase(useCase,requestValues);
    }

    @Override
    public void getCoupon(String searchValue) {
        couponHelper.loadGoodsDetail(searchValue, createUseCaseBundle());
    }

    /**
     * Wraps each non-null goods entry in a new SearchResultGoodModel and skips null entries, so
     * [a, null, b] gives two items. The loop bound comes from CollectionUtil.getSize, and the
     * method always returns a new list.
     */
    private List<SearchResultGoodModel> convertGoods(List<GoodsGeneralModel> goods) {
        List<SearchResultGoodModel> result = new ArrayList<>();

        for (int i = 0; i < CollectionUtil.getSize(goods); i++) {
            GoodsGeneralModel itemData = goods.get(i);
            if (itemData != null) {
                SearchResultGoodModel hwModel = new SearchResultGoodModel();
                hwModel.setGoodsGeneralModel(itemData);

                result.add(hwModel);
            }
        }

        return result;
    }

    /**
     * Returns this presenter typed as the contract interface.
     */
    public SearchResultContract.SubPresenter getSubPresenter() {
        return this;
    }

}
