/*
 * Drives the free-shipping goods screen. It starts use cases for the price-range table, the paged
 * goods list and the cart's free-shipping money, then routes each result or error to the sub-view
 * by its use-case tag. The three known tags return true and any other tag returns false. Goods
 * requests share one page counter: a new search sets it to 1, load-more raises it, and a failed
 * load-more lowers it again.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cart.usecase.CartFreeShippingUseCase;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.FreeShippingPriceUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.base.FreeShippingGoodsContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;

import java.util.List;

public class FreeShippingGoodsPresenter extends BasePresenter implements FreeShippingGoodsContract.SubPresenter {

    /**
     * Stays 0 until the first goods request.
     */
    private int            pageNum;
    /**
     * Maps a goods use case's id to the caller's request sequence. Entries are added for each
     * goods request and are not removed here.
     */
    private SparseIntArray requestIndexMap = new SparseIntArray();

    public FreeShippingGoodsPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {

        Object result = okModel.getResult();
        int useCaseTag = okModel.getUseCaseTag();
        switch (useCaseTag) {

            // price range list
            case 228: {
                // A result of an unexpected type is still reported as handled, because the return
                // below is outside the type check.
                if (result instanceof FreeShippingPriceModel) {
                    FreeShippingPriceModel resultData = (FreeShippingPriceModel) result;
                    if (resultData.isServerDataOk()) {
                        ((FreeShippingGoodsContract.SubView) getView().getSub()).refreshPriceTable(resultData);
                    } else {
                        // Only this failure branch hides the message box's loading indicator
                        // before showing the server message.
                        getView().getMsgBox().hideLoading();
                        getView().getMsgBox().showErrorMsg(resultData.getMessage());
                    }
                }
                return true;
            }


            // collected goods
            case 234: {

                ((FreeShippingGoodsContract.SubView) getView().getSub()).hideLoadingView();
                // The loading view has already been hidden above for any result type, so it closes
                // even when this check fails.
                if (result instanceof CollectGoodsModel) {
                    CollectGoodsModel resultData    = (CollectGoodsModel) result;
                    // SparseIntArray returns 0 for a missing key, so a request sequence that was
                    // never stored comes back as index 0.
                    int              requestIndex = requestIndexMap.get(resultData.getRequestSeq());
                    ((FreeShippingGoodsContract.SubView) getView().getSub()).refreshGoodsView(resultData, requestIndex, pageNum);
                    // The goods view is refreshed even when the server reports failure, and the
                    // message is shown afterwards.
                    if (!resultData.isServerDataOk()) {
                        getView().getMsgBox().showErrorMsg(resultData.getMessage());
                    }
                }
                return true;
            }


            // cart free shipping money
            case 231: {

                if (result instanceof CartFreeShippingModel) {
                    CartFreeShippingModel resultData = (CartFreeShippingModel) result;
                    if (resultData.isServerDataOk()) {
                        ((FreeShippingGoodsContract.SubView) getView().getSub()).refreshBottomView(resultData);
                    }else {
                        getView().getMsgBox().showErrorMsg(resultData.getMessage());
                    }
                }
                return true;

            }


            default:
                break;
        }
        return false;

    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {

        switch (errorModel.getUseCaseTag()) {

            // Errors for this tag are counted as handled but change nothing on screen.
            case 231: {

                break;
            }


            case 228: {

                getView().getMsgBox().hideLoading();
                break;
            }


            case 234: {

                ((FreeShippingGoodsContract.SubView) getView().getSub()).hideLoadingView();
                // Rolls back the page that failed. If load-more raised pageNum to 3 and fails, it
                // drops to 2, so the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    ((FreeShippingGoodsContract.SubView) getView().getSub()).onLoadMoreFailed();
                }else {
                    //first page error.
                    ((FreeShippingGoodsContract.SubView) getView().getSub()).showSnackForRefreshFailed();
                }
                break;
            }


            default:
                // Unknown tags are reported as unhandled so other handling can take them.
                return false;
        }
        return true;
    }

    @Override
    public void getCollectFreeShippingMoney(int country, int priceGoodMode, int orderBy,
                                            List<String> cartIdList) {
        CartRepository cartRepository = RepositoryProvider.getCartRepository();

        CartFreeShippingUseCase useCase = new CartFreeShippingUseCase(createUseCaseBundle(),
                cartRepository);
        // The params constructor takes priceGoodMode before country, the reverse of this method's
        // parameter order.
        CartFreeShippingUseCase.CartFreeShippingParams good = new CartFreeShippingUseCase.CartFreeShippingParams(priceGoodMode, country, orderBy, cartIdList);
        executeUseCase(useCase, good);
    }

    @Override
    public void getCollectFreeShippingGoods(CollectFreeShippingGoodsUseCase.CollectGoodsParams collectGoodsParams,
                                            int requestSeq) {

        // A new search always starts from page 1. The page is written into the caller's params
        // object, which changes that object.
        pageNum = 1;
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        CollectFreeShippingGoodsUseCase useCase = new CollectFreeShippingGoodsUseCase(createUseCaseBundle(),
                cartRepository);
        collectGoodsParams.setPageNum(pageNum);
        executeUseCase(useCase, collectGoodsParams);

        // The use case id is the key under which onResultOk later finds requestSeq, using the
        // result's request sequence.
        requestIndexMap.put(useCase.getUseCaseId(), requestSeq);
    }

    @Override
    public void requestLoadMoreGoods(List<Integer> priceGoodModeList, List<Integer> freeShippingList,
            double minMoney, double maxMoney, int requestSeq) {
        // Raised before the params are built, so the request asks for the next page; after a first
        // search, pageNum goes from 1 to 2.
        pageNum++;
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        CollectFreeShippingGoodsUseCase useCase = new CollectFreeShippingGoodsUseCase(createUseCaseBundle(),
                cartRepository);
        CollectFreeShippingGoodsUseCase.CollectGoodsParams collectGoodsParams =
                new CollectFreeShippingGoodsUseCase.CollectGoodsParams(priceGoodModeList, freeShippingList,
                        minMoney, maxMoney, pageNum);
        executeUseCase(useCase, collectGoodsParams);
        requestIndexMap.put(useCase.getUseCaseId(), requestSeq);
    }

    @Override
    public void resetPageNum() {
        // Only resets the counter and sends no request.
        pageNum = 1;
    }

    @Override
    public void getCollectFreeShippingPriceRangeList(int country) {
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        FreeShippingPriceUseCase useCase = new FreeShippingPriceUseCase(createUseCaseBundle(),
                cartRepository);
        FreeShippingPriceUseCase.FreeShippingPriceParams priceParams =
                new FreeShippingPriceUseCase.FreeShippingPriceParams(country);
        executeUseCase(useCase, priceParams);
    }

    @Override
    public FreeShippingGoodsContract.SubPresenter getSub() {
        // The presenter serves as its own sub-presenter.
        return this;
    }

}
