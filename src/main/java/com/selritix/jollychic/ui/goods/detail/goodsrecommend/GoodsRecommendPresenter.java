/*
 * Loads recommended goods for one product and hands successful results to the sub view.
 * initVariable copies the product id and the add-to-bag flag from the view params.
 * requestRecommend then runs one of two recommendation use cases, chosen by that flag, and
 * onResultOk routes matching results back to the view together with the page counter. loadMore
 * advances the shared page counter before requesting again.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase.RelRecommendGoodsParams;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.RecommendMainViewParams;

public class GoodsRecommendPresenter extends BasePresenter implements GoodsRecommendContract.SubPresenter {

    private boolean addToBag;
    private int goodsId;
    /**
     * Page counter starting at 1, changed only by loadMore. Its current value is read when a reply
     * arrives, so after two quick loadMore calls both replies carry the later page.
     */
    private int page = 1;

    public GoodsRecommendPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every error is answered with true, and nothing is shown to the user here.
        return true;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        int tag = resultOkModel.getUseCaseTag();
        // tags of the two recommend use cases
        if (tag != 170 && tag != 240) {
            return false;
        }

        // Only reached for the two recommendation tags, so the result is cast to the
        // recommendation model.
        showRecommendList((RelRecommendGoodsModel) resultOkModel.getResult());
        return true;
    }

    private void showRecommendList(RelRecommendGoodsModel responseModel) {
        // A reply the server marks as not ok shows its message as a toast and leaves the list
        // untouched.
        if (responseModel.isServerDataOk()) {
            ((GoodsRecommendContract.SubView)getView().getSub()).showList(responseModel, page);
        } else {
            CustomToast.showToast(responseModel.getMessage());
        }
    }

    public GoodsRecommendContract.SubPresenter asSubPresenter() {
        return this;
    }

    @Override
    public void initVariable() {
        // Must run before requestRecommend. Until then goodsId stays 0 and addToBag stays false,
        // so the paged branch would be taken.
        RecommendMainViewParams params = (RecommendMainViewParams) getView().getViewParams();
        goodsId = params.getGoodsId();
        addToBag = params.isAddToBagRecommend();
    }

    @Override
    public void requestRecommend() {
        GoodsRepository goodsRepository = RepositoryProvider.getGoodsRepository();
        if (!addToBag) {
            RelRecommendGoodsUseCase.RelRecommendGoodsRequest relRecommendGoodsRequest = new RelRecommendGoodsUseCase.RelRecommendGoodsRequest(1, page, 0);
            relRecommendGoodsRequest.setPage(goodsId);
            relRecommendGoodsRequest.setParams(createExposureMap());
            executeUseCase(new RelRecommendGoodsUseCase(createUseCaseBundle(), goodsRepository), relRecommendGoodsRequest);
            return;
        }

        RelRecommendGoodsParams relRecommendGoodsParams = new RelRecommendGoodsParams(goodsId);
        executeUseCase(new com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase(createUseCaseBundle(), goodsRepository), relRecommendGoodsParams);
    }

    @Override
    public void loadMore() {
        page++;
        requestRecommend();
    }

}
