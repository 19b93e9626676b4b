/*
 * Drives a screen of browsing history that falls back to recommended goods when the history is
 * empty. Requests go out through use cases built on the goods repository, and their results come
 * back through onResultOk and onResultError, which dispatch by use-case tag. The tags are 213 for
 * a history page, 215 for a recommend page and 214 for a batch delete. One page counter,
 * mGoodsCurrPageNum, is shared by history and recommend paging. Load-more increments it before a
 * request and a failed load-more decrements it again. The sparse array of selected ids collects
 * goods chosen for deletion until a delete succeeds.
 */
package com.selritix.jollychic.presentation.presenter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.domain.interactor.history.DeleteHistoryGoods;
import com.selritix.jollychic.domain.interactor.history.GetHistoryGoods;
import com.selritix.jollychic.domain.interactor.history.GetRecommendGoods4History;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessHistroy;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.contact.HistoryContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;
import com.selritix.jollychic.presentation.model.remote.HistoryGoodsListModel;
import com.selritix.jollychic.presentation.model.remote.RecommendGoodsListModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterHistory;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.SubPresenter, HistoryContract.SubView>
                                                            implements HistoryContract.SubPresenter{
    private static final int REQUEST_HISTORY_GOODS = 1;
    private static final int REQUEST_RECOMMEND_GOODS = 2;
    private static final int PAGE_TOTAL_NUM = 12;
    /**
     * Cap on recommended goods: paging stops once the page number times PAGE_TOTAL_NUM passes this
     * value.
     */
    private static final int MAX_GOODS_COUNT = 100;//推荐商品最大数量
    private int mGoodsCurrPageNum;// 已请求的页数  获取当前历史的列表
    private int mTotalNum;//总历史数
    /**
     * Keys and values are both the goods id, so a lookup by id tells whether that item is
     * selected; it is created lazily by getDeletedIdSa.
     */
    private SparseArray<Integer> mDeletedIdsSa;//已经删除的列表
    private boolean mHasMoreData ;//推荐商品是否更多数据
    private boolean mHasHistory ;//是否有历史
    private ArrayList<HistoryGoodsModel> mHistoryGoodsList = new ArrayList<>();
    /**
     * Starts at -1 before any response arrives; only the value 1 is treated as the last page.
     */
    private int mIsLastPage  = -1;

    public HistoryPresenter(IBaseView<HistoryContract.SubPresenter, HistoryContract.SubView> view) {
        super(view);
    }

    @Override
    public HistoryContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        getView().getSubView().hideLoadingView();
        getView().getSubView().setFirstVisitNet(false);
        boolean dealResult = true;
        switch (resultModel.getUseCaseTag()) {
            case 213:
                HistoryGoodsListModel historyGoodsListModel =
                        (HistoryGoodsListModel) resultModel.getResult();
                if (historyGoodsListModel.isServerDataOk()) {
                    ProgressHistoryGoodsList(historyGoodsListModel);
                } else {
                    getView().showErrorMsg(historyGoodsListModel.getMessage());
                }
                break;
            case 215:
                RecommendGoodsListModel recommendGoodsListModel =
                        (RecommendGoodsListModel) resultModel.getResult();
                if (recommendGoodsListModel.isServerDataOk()) {
                    ProgressRecommendGoodsList(recommendGoodsListModel);
                } else {
                    getView().showErrorMsg(recommendGoodsListModel.getMessage());
                }
                break;
            case 214:
                BaseRemoteModel baseRemoteModel =
                        (BaseRemoteModel) resultModel.getResult();
                if (baseRemoteModel.isServerDataOk()) {
                    ProgressDeleteHistory();
                } else {
                    getView().showErrorMsg(baseRemoteModel.getMessage());
                }
                break;
            default:
                dealResult = false;
                break;
        }
        return dealResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        getView().getSubView().hideLoadingView();
        boolean dealResult = true;
        if (getView().getSubView().isFirstVisitNet()) {
            getView().getSubView().showFirstVisitNetErrorTip();
        } else {
            switch (resultModel.getUseCaseTag()) {
                case 213:
                    getView().getSubView().setRequestFlag(REQUEST_HISTORY_GOODS);
                    if (getView().getSubView().HistoryIsRefreshing()){
                        getView().getSubView().setHistoryNotRefreshing();
                        getView().getSubView().showRefreshFailedTip();
                    }else{
                        getView().getSubView().historyLoadMoreFailed();
                        // Undoes the increment made by the load-more request, so a retry asks for
                        // the same page again.
                        mGoodsCurrPageNum --;
                        getView().getSubView().showLoadMoreFailedTip();
                    }
                    break;
                case 215:
                    getView().getSubView().setRequestFlag(REQUEST_RECOMMEND_GOODS);
                    if (getView().getSubView().RecommendIsRefreshing()){
                        getView().getSubView().seRecommendNotRefreshing();
                        getView().getSubView().showRefreshFailedTip();
                    }else{
                        getView().getSubView().recommendLoadMoreFailed();
                        mGoodsCurrPageNum --;
                        getView().getSubView().showLoadMoreFailedTip();
                    }
                    break;
                default:
                    dealResult = false;
                    break;
            }
        }
        return dealResult;
    }

    @Override
    public void getHistoryGoodsList(int pagNum) {
        GoodsRepository repository = GlobalInjection.provideGoodsRepository();
        GetHistoryGoods.RequestValues requestValues =
                new GetHistoryGoods.RequestValues(pagNum, createExposureMap());
        executeUseCase(
                new GetHistoryGoods(createUseCaseBundle(), repository),
                requestValues);
    }

    @Override
    public void getRecommendGoodsList(int rowsPerpage, int pageNum, int fetchCount, String cookieId) {
        GoodsRepository repository = GlobalInjection.provideGoodsRepository();
        GetRecommendGoods4History.RequestValues requestValues =
                new GetRecommendGoods4History.RequestValues(rowsPerpage, pageNum, fetchCount, createExposureMap());
        executeUseCase(
                new GetRecommendGoods4History(createUseCaseBundle(), repository),
                requestValues);
    }

    @Override
    public void deleteHistory(SparseArray<Integer> deleteIdsSa) {
        String goodsIdsBat = BusinessHistroy.getDeletedIdBat(deleteIdsSa);
        GoodsRepository repository = GlobalInjection.provideGoodsRepository();
        DeleteHistoryGoods.RequestValues requestValues = new DeleteHistoryGoods.RequestValues(goodsIdsBat);
        executeUseCase(new DeleteHistoryGoods(createUseCaseBundle(), repository),
                requestValues);
    }

    /**
     * 处理历史接口返回的数据
     * @param model
     */
    @Override
    public void changeModelData(Context context,HistoryGoodsListModel model) {
        SettingsManager settingsManager = SettingsManager.getSettingsManager(context);

        for (int i = 0; i <model.getHistoryGoodsModelList().size() ; i++) {
            HistoryGoodsModel newModel = model.getHistoryGoodsModelList().get(i);
            String imgUrl = newModel.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrl = BusinessCommon.fixImageUrl(
                        settingsManager.getCfgImgHostNew(),
                        newModel.getImgUrl(),
                        settingsManager.getCfgImgSX4());
                newModel.setImgUrl(imgUrl);
            }
        }
    }

    @Override
    public SparseArray<Integer> getDeletedIdSa() {
        if (mDeletedIdsSa == null) {
            mDeletedIdsSa = new SparseArray<Integer>(5);
        }
        return mDeletedIdsSa;
    }

    @Override
    public void switchCheckAll(boolean isCheckAll, List<HistoryGoodsModel> list) {
        if (isCheckAll) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTimeTitle())continue;
                int goodsId = list.get(i).getGoodsId();
                getDeletedIdSa().put(goodsId, goodsId);
            }
        } else {
            getDeletedIdSa().clear();
        }
    }

    @Override
    public void processGoodsCollected(Context context, List<GoodsGeneralModel> goodsList) {
        String collectedCodeBat = BusinessWishGoods.getCodeCollectedGoods(context);
        if (ToolList.isEmpty(goodsList) || TextUtils.isEmpty(collectedCodeBat)) {
            return;
        }
        String goodsCode;
        final int listSize = goodsList.size();
        GoodsGeneralModel goodsGeneralModel;
        for (int i = 0; i < listSize; i++) {
            goodsGeneralModel = goodsList.get(i);
            goodsCode = BusinessCommon.getGoodsCode(goodsGeneralModel.getGoodsId() + "");
            goodsGeneralModel.setWished(collectedCodeBat.contains(goodsCode));
        }
    }

    @Override
    public void requestHistoryGoods() {
        mGoodsCurrPageNum = 1;
        getHistoryGoodsList(mGoodsCurrPageNum);
    }

    @Override
    public int getCurrentPageNum() {
        return mGoodsCurrPageNum;
    }

    @Override
    public int getTotalNum() {
        return mTotalNum;
    }

    @Override
    public void loadMoreHistory() {
        if(mHasHistory ){
            if (mIsLastPage == 1 ){
                return;
            }
            getView().getSubView().setAllCheckState();
            requestHistoryGoodsMore();
        }
    }
    @Override
    public void loadMoreRecommend() {
        // Example: at page 8, 100 > 96, so page 9 is requested. At page 9, 100 > 108 fails, so
        // load-more finishes with no more data.
        if (MAX_GOODS_COUNT > mGoodsCurrPageNum * PAGE_TOTAL_NUM) {
            requestGoodsMore();
            return;
        }
        getView().getSubView().finishLoadMoreRecommend(false);
    }
    @Override
    public void refreshHistoryGoods() {
        // Clears the accumulated list before reloading from page 1 so that old pages are not
        // appended twice.
        mHistoryGoodsList.clear();
        requestHistoryGoods();
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    @Override
    public boolean hasHistory() {
        return mHasHistory;
    }

    @Override
    public void requestGoods() {
        mGoodsCurrPageNum =1;
        getRecommendGoodsList(PAGE_TOTAL_NUM,mGoodsCurrPageNum,MAX_GOODS_COUNT,CookieManager.getInstance().getCookieId());
    }
    /**
     * 请求更多的历史商品信息
     */
    private void requestHistoryGoodsMore() {
        mGoodsCurrPageNum++;
        getHistoryGoodsList(mGoodsCurrPageNum);
    }

    private void requestGoodsMore() {
        mGoodsCurrPageNum++;
        getRecommendGoodsList(PAGE_TOTAL_NUM,mGoodsCurrPageNum,MAX_GOODS_COUNT,CookieManager.getInstance().getCookieId());
    }
    /**
     * 处理返回的历史列表的数据
     *
     * @param model 实体类
     */
    private void ProgressHistoryGoodsList(HistoryGoodsListModel model) {
        // An empty first page means the user has no history at all, so the screen switches to
        // recommendations. An empty later page only ends load-more and still falls through to
        // update the totals and UI.
        if(model.getHistoryGoodsModelList() == null ||
                ToolList.isEmpty(model.getHistoryGoodsModelList())) {
            if (mGoodsCurrPageNum == 1){
                mHasHistory = false;
                requestGoods();
                return;
            }
            getView().getSubView().finishLoadMoreHistory(false);
        } else {
            mHasHistory = true;
        }
        mTotalNum = model.getTotal();
        getView().getSubView().showEditMenuIcon(true);
        changeModelData(getApplicationCtx(),model);
        // Pages accumulate in mHistoryGoodsList until refreshHistoryGoods clears it.
        mHistoryGoodsList.addAll(model.getHistoryGoodsModelList());
        mIsLastPage = model.getIsLastPage();
        getView().getSubView().showHasHistoryUI(mIsLastPage,model);
    }

    /**
     * 处理返回的推荐列表的数据
     *
     * @param model
     */
    private void ProgressRecommendGoodsList(RecommendGoodsListModel model) {
        // Receiving recommendations always means the history view is not in use, so mHasHistory is
        // reset here.
        getView().getSubView().showHasRecommendUI();
        mHasHistory = false;
        List<GoodsGeneralModel> arrayList= new ArrayList<>();
        if (model != null) {
            mIsLastPage = model.getIsLastPage();
            mHasMoreData = mIsLastPage != 1;
            arrayList = model.getGoodsList();
            // Past the cap (for example, page 9 gives 108 > 100), load-more is closed even though
            // this page's goods are still shown.
            if (MAX_GOODS_COUNT < mGoodsCurrPageNum * PAGE_TOTAL_NUM) {
                getView().getSubView().finishLoadMoreRecommend(false);
            }
        } else {
            getView().getSubView().finishLoadMoreRecommend(false);
        }
        getView().getSubView().processRecommendAdapterData(arrayList);
    }

    /**
     * 当删除历史记录成功的时候刷新界面
     *
     */
    private void ProgressDeleteHistory() {
        // deletedCount is read before doResponseDeleted clears the selection. Reading it
        // afterwards would always give zero.
        getView().getSubView().hideLoadingView();
        int deletedCount = getDeletedIdSa().size();

        initGoodsCurrPageNum(deletedCount);

        AdapterHistory adapterHasHistory = getView().getSubView().getHasHistoryAdapter();
        if (adapterHasHistory != null) {
            doResponseDeleted(adapterHasHistory, getDeletedIdSa());
        }

        // Compares the last server total with the number just deleted. When they match, nothing is
        // left and the whole history view is cleared.
        if (getTotalNum() == deletedCount){
            getView().getSubView().clearAllHistoryView();
        } else {
            getView().getSubView().deleteHistoryView();
        }

        getView().getSubView().showDeleteSuccessTip();
    }

    private void initGoodsCurrPageNum(int deletedCount) {
        // Shrinks the page counter by the number of whole pages deleted, using integer division.
        // Example: 25 deleted gives 2 pages, so page 4 becomes 2. Fewer than 12 deletions leave it
        // unchanged, and page 1 is never reduced.
        int pageNum = deletedCount / PAGE_TOTAL_NUM;
        boolean currentTag = mGoodsCurrPageNum > 1 && mGoodsCurrPageNum > pageNum;
        if (currentTag) {
            mGoodsCurrPageNum = mGoodsCurrPageNum - pageNum;
        }
    }

    private void doResponseDeleted(AdapterHistory adapterHasHistory, SparseArray<Integer> deletedIdSa) {
        // Removes every time-title row as well as each selected goods row from the adapter's list
        // while iterating. Removal goes through the iterator to avoid a concurrent modification
        // error.
        List<HistoryGoodsModel> preDeleteList = adapterHasHistory.getList();
        Iterator<HistoryGoodsModel> iterator = preDeleteList.iterator();
        HistoryGoodsModel curItemData;
        while (iterator.hasNext()) {
            curItemData = iterator.next();
            if(curItemData.isTimeTitle()){
                iterator.remove();
            }else if (deletedIdSa.get(curItemData.getGoodsId()) != null) {
                iterator.remove();
            }
        }
        if (!ToolList.isEmpty(preDeleteList)) {
            adapterHasHistory.setList(preDeleteList);
        }
        deletedIdSa.clear();
        adapterHasHistory.notifyDataSetChanged();
        // The selection was cleared just above, so this disables the delete button.
        getView().getSubView().setDeleteButtonEnable(deletedIdSa.size() != 0);
    }
}
