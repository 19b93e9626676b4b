/*
 * Presenter that stores the root goods id and trace code from the screen's params and requests
 * similar goods through a use case built on the goods repository. Results come back through
 * onResultOk and onResultError. Both hide the loading view first. An OK result with the similar
 * goods tag either hands the list to the view or shows the server message.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam;

public class SimilarGoodsPresenter extends BasePresenter<SimilarGoodsViewParam, SimilarGoodsContract.SubPresenter, SimilarGoodsContract.SubView>
        implements SimilarGoodsContract.SubPresenter {

    private String goodsId;
    private String traceCode;

    SimilarGoodsPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public SimilarGoodsContract.SubPresenter getSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        ((SimilarGoodsContract.SubView)getView().getSub()).hideLoadingView();
        // 114 is the use case tag of the similar goods request
        if (resultModel.getUseCaseTag() != 114) {
            // Results from other use cases are reported as not consumed.
            return false;
        }
        SimilarGoodsListModel goodsListModel = (SimilarGoodsListModel) resultModel.getResult();
        // A delivered result can still carry a server-side failure, and then only its message is
        // shown and the grid is left as it is.
        if (goodsListModel.isServerDataOk()) {
            ((SimilarGoodsContract.SubView)getView().getSub()).processSimilarGoods(goodsListModel);
        } else {
            getView().getMsgBox().showErrorMsg(goodsListModel.getMessage());
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        ((SimilarGoodsContract.SubView)getView().getSub()).hideLoadingView();
        ((SimilarGoodsContract.SubView)getView().getSub()).showFirstVisitNetErrorTip();
        // Every request error both stops loading and shows the first-visit network tip, and
        // returning true marks it handled.
        return true;
    }

    @Override
    public void initVariable(SimilarGoodsViewParam viewParams) {
        this.goodsId = viewParams.getGoodsId();
        this.traceCode = viewParams.getTraceCode();
    }

    @Override
    public void requestSimilarGoods() {
        // Both values are required; without them nothing is sent and any loading indicator stays
        // as it was.
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(traceCode)) {
            return;
        }
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        SimilarGoodsUseCase.SimilarGoodsRequest request = new SimilarGoodsUseCase.SimilarGoodsRequest(goodsId, traceCode);
        // A new use case with a fresh bundle is built per call, so first load, refresh and retry
        // each run their own request.
        executeUseCase(new SimilarGoodsUseCase(createUseCaseBundle(), repository), request);
    }
}
