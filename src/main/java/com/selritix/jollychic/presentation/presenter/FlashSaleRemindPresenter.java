/*
 * Pages through flash-sale goods for a reminder screen. A logged-in user gets their followed
 * goods, and anyone else gets the general flash-sale list. The mutable fields mReqType, mPageNum
 * and mNoMoreData are shared by the request methods and the response handlers. If page 1 of
 * followed goods comes back empty, the presenter switches mReqType and requests the general list
 * instead. Errors are routed by the view's state: first visit, pull-to-refresh, or load-more.
 */
package com.selritix.jollychic.presentation.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.domain.interactor.flashsale.GetFlashSaleGoodsList;
import com.selritix.jollychic.domain.interactor.flashsale.remind.GetFollowGoodsList;
import com.selritix.jollychic.presentation.contact.FlashSaleRemindContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.presentation.model.remote.GoodsFlashSaleListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleRemindPresenter
        extends BasePresenter<FlashSaleRemindContract.SubPresenter, FlashSaleRemindContract.SubView>
        implements FlashSaleRemindContract.SubPresenter {

    /**
     * Sent as the time-tab and category arguments of the general list request, so that list is not
     * filtered.
     */
    private final long TAB_TIME_ALL = 0;
    private final String CATEGORY_ALL = null;
    /**
     * Stamped onto every followed item before it reaches the view.
     */
    private final byte IS_FOLLOW = 1;

    /**
     * Chooses which list requestNextPage keeps paging. It is set from login state on each fresh
     * request and can change when a response arrives.
     */
    private final byte TYPE_HAS_REMIND = 1;
    private final byte TYPE_NO_REMIND = 2;
    private byte mReqType = TYPE_HAS_REMIND;
    /**
     * Set from each response's isLastPage and read by hasMoreData.
     */
    private boolean mNoMoreData;
    /**
     * One-based page index. It is raised before a load-more request and reset to 1 on refresh.
     */
    private int mPageNum = 1;
    private SettingsManager mSettingMgr;

    public FlashSaleRemindPresenter(IBaseView<FlashSaleRemindContract.SubPresenter, FlashSaleRemindContract.SubView> view){
        super(view);
        // Kept so that login state can be read again on every fresh or refresh request.
        mSettingMgr = SettingsManager.getSettingsManager(getActivityCtx());
    }

    @Override
    public FlashSaleRemindContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Done for every successful result before the tag is checked, so even unhandled tags end
        // the refresh and clear the first-visit state.
        getView().getSubView().finishRefresh();
        getView().getSubView().setFirstVisitNet(false);
        switch (resultOkModel.getUseCaseTag()){
            case 224://获取关注列表
                doGetFollowGoodsResponse(resultOkModel);
                return true;
            case 223://获取会场商品列表
                // Loading is hidden at once for the general list. For followed goods it is hidden
                // in processRemindGoodsList, because an empty first page triggers another request.
                getView().hideLoading();
                doGetFlashSaleGoodsResponse(resultOkModel);
                return true;
            default:
                break;}
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every error hides loading and is reported as handled.
        getView().hideLoading();
        // First visit takes precedence over refreshing. Any other failure counts as load-more, and
        // the page is stepped back: page 3 failing leaves mPageNum at 2, so the next
        // requestNextPage asks for 3 again.
        if(getView().getSubView().isFirstVisitNet()){
            //进入界面请求接口失败
            getView().getSubView().showFirstVisitNetErrorTip();
        }else if(getView().getSubView().isRefreshing()){
            //下拉刷新数据失败
            getView().getSubView().showRefreshErrorTip();
        }else{
            //上拉加载数据失败
            mPageNum--;
            getView().getSubView().showLoadMoreErrorTip();
        }

        return true;
    }

    private void doGetFollowGoodsResponse(ResultOkModel resultOkModel){

        GoodsFlashSaleListModel followGoodsList = (GoodsFlashSaleListModel) resultOkModel.getResult();
        if(followGoodsList.isServerDataOk()){
            processRemindGoodsList(followGoodsList);
        }else{
            //接口返回错误码标签
            getView().getSubView().showResponseErrorCodeTip(followGoodsList.getMessage());
        }
    }

    private void doGetFlashSaleGoodsResponse(ResultOkModel resultOkModel){
        GoodsFlashSaleListModel followGoodsList = (GoodsFlashSaleListModel) resultOkModel.getResult();
        if(followGoodsList.isServerDataOk()){
            processFlashGoodsList(followGoodsList);
        }else{
            //接口返回错误码标签
            getView().getSubView().showResponseErrorCodeTip(followGoodsList.getMessage());
        }
    }

    @Override
    public boolean hasMoreData() {
        return !mNoMoreData;
    }

    @Override
    public void requestGoodsList() {
        // Login state is read on each call, so logging in or out between calls changes which list
        // is requested.
        mReqType = mSettingMgr.isLogin() ? TYPE_HAS_REMIND : TYPE_NO_REMIND;
        requestGoodsList(mReqType);
    }

    private void requestGoodsList(int reqMode){
        // An int is compared with the byte constants. Any other value sends no request.
        switch (reqMode){
            case TYPE_HAS_REMIND:
                requestRemindList();
                break;
            case TYPE_NO_REMIND:
                requestNextFlashSale();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestNextPage() {
        // Incremented before the request so that the request values carry the new page.
        mPageNum++;
        requestGoodsList(mReqType);
    }

    @Override
    public void requestGoodsList4Refresh() {
        // mNoMoreData is not reset here; it stays as it was until the refreshed response arrives.
        mPageNum = 1;
        //下拉刷新
        mReqType = mSettingMgr.isLogin() ? TYPE_HAS_REMIND : TYPE_NO_REMIND;
        requestGoodsList(mReqType);
    }

    private void requestRemindList(){
        GetFollowGoodsList mUseCase = new GetFollowGoodsList(createUseCaseBundle(), GlobalInjection.provideFlashSaleRepository());
        // Only the page number and the exposure map vary between calls.
        GetFollowGoodsList.RequestValues values = new GetFollowGoodsList.RequestValues(mPageNum, createExposureMap());
        executeUseCase(mUseCase, values);
    }

    private void requestNextFlashSale(){
        GetFlashSaleGoodsList mUseCase = new GetFlashSaleGoodsList(createUseCaseBundle(), GlobalInjection.provideFlashSaleRepository());
        // The request uses no category, a time tab of 0, and the current page.
        GetFlashSaleGoodsList.RequestValues values = new GetFlashSaleGoodsList.RequestValues(CATEGORY_ALL, mPageNum, TAB_TIME_ALL, createExposureMap());
        executeUseCase(mUseCase, values);
    }

    private void processRemindGoodsList(GoodsFlashSaleListModel followGoodsList){

        List<GoodsFlashSaleModel> goodsList = followGoodsList.getGoodsList();
        // Falls back only on page 1. An empty later page goes to the view as a normal, empty
        // append. With the fallback, loading stays visible until the general-list response hides
        // it.
        if(goodsList.size() == 0 && mPageNum == 1){
            //当前无关注数据且为第一页时，切换为另一种适配器
            mReqType = TYPE_NO_REMIND;
            requestNextFlashSale();
        }else{
            getView().hideLoading();
            mNoMoreData = followGoodsList.isLastPage();
            // The type is restored here because a refresh may have briefly switched it after an
            // earlier fallback.
            mReqType = TYPE_HAS_REMIND;
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setIsFollow(IS_FOLLOW);
            }
            // A page-1 flag lets the view tell a first page from an append. The last argument is
            // false here and true for the general list, which separates the two response kinds.
            getView().getSubView().refreshAdapterView(goodsList, mPageNum == 1,
                    mNoMoreData,
                    false);

        }
    }

    private void processFlashGoodsList(GoodsFlashSaleListModel followGoodsList){
        List<GoodsFlashSaleModel> goodsList = followGoodsList.getGoodsList();
        // A missing list is swapped for an empty one, so the view always gets a non-null list.
        if(goodsList == null){
            goodsList = new ArrayList<>();
        }

        //刷新界面
        mNoMoreData = followGoodsList.isLastPage();
        getView().getSubView().refreshAdapterView(goodsList, mPageNum == 1,
                mNoMoreData,
                true);
    }
}
