/*
 * Drives an edition content page: requestData loads the layout, and processEdtionInfo turns its
 * operation models into the list the sub-view shows, then starts the follow-up loads.
 * operationModels is the one list every result handler edits. Flash-sale, seckill and score-store
 * results change rows in place or remove them, while followed and recommended store pages insert
 * rows, and each change tells the view which indices moved, so the list and the view must change
 * in step. A store-list module is taken out of the layout and replaced by pages of followed stores
 * inserted at storeListPosition and recommended stores appended at the end. followStorePage and
 * recommendPage go back one step when a later page fails.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.domain.nativeedition.EdtionCouponUseCase;
import com.selritix.jollychic.domain.nativeedition.EdtionFlashSaleUseCase;
import com.selritix.jollychic.domain.nativeedition.NativeEdtionUseCase;
import com.selritix.jollychic.domain.usecase.store.FollowingStoreUseCase;
import com.selritix.jollychic.domain.usecase.store.RecommendStoreUseCase;
import com.selritix.jollychic.domain.usecase.wishlist.CancelOrAddWishShopUseCase;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSecKillListModel;
import com.selritix.jollychic.ui.sale.tetris.help.GoodsIdFilter;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisEdtionHelper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleMapper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.ScoreStoreRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.StoreListContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SecKillEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.FlashSaleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ScoreStoreOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SecKillOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.EdtionContentViewParams;

import java.util.List;

/**
 * <pre>
 *     @desc     : 版面内容页数据处理类
 * </pre>
 */
public class EdtionContentPresenter
        extends BasePresenter
        implements EdtionContentContract.SubPresenter {

    //加载完成的参数
    private static final int LOAD_MODULE = 1;
    /**
     * Keys into loadingStates; each is set true when its request is sent and false when a result
     * arrives.
     */
    private static final int LOAD_FLASHSALE = 1 << 1;

    /**
     * Followed-store page last asked for, starting at 1. appendStoreList inserts the title row
     * only on page 1, and from page 2 on it first removes the previous view-more row.
     */
    private int followStorePage = 1;
    /**
     * Recommended-store page last asked for; onLoadMore raises it before each request, and a
     * failed page above 1 lowers it again, so the same page is asked for next time.
     */
    private int recommendPage = 1;
    /**
     * Index in operationModels where the next followed-store rows go. It starts where the
     * store-list module was removed and is moved past each inserted title and store row, but not
     * past the view-more row.
     */
    private int storeListPosition;
    /**
     * Store-list module found in the layout, or null when the edition has none, in which case
     * store requests and load-more do nothing.
     */
    private StoreListOperationModel storeListModel;
    /**
     * List the view shows; every index passed to a notify call is an index into this list.
     */
    private List<BaseEdtionOperationModel> operationModels;
    private EdtionFsContainerModel flashSaleContainer;//秒杀频道数据集合
    /**
     * Copy of the last good layout result, returned by getCacheEdtionModel.
     */
    private NativeEdtionContainerModel cacheEdtionModel;
    /**
     * Field initializers run after super(view) returns, so getActivityCtx can already reach the
     * view here.
     */
    private TetrisEdtionHelper edtionHelper = new TetrisEdtionHelper(getActivityCtx());

    private SparseBooleanArray loadingStates;

    /**
     * Returns this presenter itself, through getSubPresenter.
     */
    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    /**
     * Package-private, so only code in this package can create it.
     */
    EdtionContentPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 109://获取编辑数据
                getView().getMsgBox().hideProcessLoading();
                getView().getMsgBox().hideLoading();
                // On a bad server result the refresh-failed view is shown; refreshOver runs in
                // both cases to end the pull-to-refresh.
                getLoadingStates().put(LOAD_MODULE, false);
                NativeEdtionContainerModel requestModel = (NativeEdtionContainerModel) resultOkModel.getResult();
                if(requestModel.isServerDataOk()) {
                    // Parsed before the copy is taken, so cacheEdtionModel carries the operation
                    // models; false marks this as a normal load, so the store-list module is set
                    // up.
                    requestModel.setOpModelList(edtionHelper.parseOperationModels(requestModel.getModules(), requestModel.getCurrency()));
                    cacheEdtionModel = requestModel.copyModel(requestModel);
                    processEdtionInfo(requestModel.getOpModelList(), requestModel.getBaseInfo().getEdtionId(), false);
                } else {
                    ((EdtionContentContract.SubView) getView().getSub()).showRefreshFailedView();
                }
                ((EdtionContentContract.SubView) getView().getSub()).refreshOver();
                break;

            case 110://秒杀频道数据加载
                flashSaleContainer = (EdtionFsContainerModel) resultOkModel.getResult();
                // bindFlashSaleData returns early while operationModels is empty, so the stored
                // container is bound only to flash-sale rows that exist when it arrives.
                getLoadingStates().put(LOAD_FLASHSALE, false);
                if(flashSaleContainer.isServerDataOk()) {
                    bindFlashSaleData();
                }
                break;

            case 107:
                FlashSecKillListModel fsModel = (FlashSecKillListModel) resultOkModel.getResult();
                if(fsModel.isServerDataOk()) {
                    updateFlashSecKillList(fsModel);
                }
                break;

            case 125:
                StoreListContainerModel recommendStoreListModel = (StoreListContainerModel) resultOkModel.getResult();
                if(recommendStoreListModel.isServerDataOk()) {
                    appendRecommendStores(recommendStoreListModel);
                } else {
                    // A failed first page is dropped silently. A later page is rolled back, so if
                    // onLoadMore had raised the page to 3, it goes back to 2 and the next
                    // load-more asks for 3 again.
                    if(recommendPage <= 1) {
                        break;
                    }

                    recommendPage -= 1;
                    ((EdtionContentContract.SubView) getView().getSub()).showLoadMoreFailedView();
                }
                break;

            case 126:
                StoreListContainerModel storeListModel1 = (StoreListContainerModel) resultOkModel.getResult();
                if(storeListModel1.isServerDataOk()) {
                    appendStoreList(storeListModel1);
                } else {
                    // A failed followed-stores page rolls the page back and shows the server's
                    // message as a toast.
                    rollbackFollowPage();
                    CustomToast.showToast(storeListModel1.getMessage());
                }
                break;

            case 252:
                showResultMessage(resultOkModel);
                break;

            case 112:
                DefaultRemoteModel couponModel = (DefaultRemoteModel) resultOkModel.getResult();
                // Message code "69" shows no message box, but couponResult always receives the
                // code.
                if(!"69".equals(couponModel.getMessageCode())) {
                    getView().getMsgBox().showMsg(couponModel.getMessage());
                }
                ((EdtionContentContract.SubView) getView().getSub()).couponResult(couponModel.getMessageCode());
                break;

            case 123:
                ScoreStoreRemoteModel scoreStoreRemoteModel = (ScoreStoreRemoteModel) resultOkModel.getResult();
                if(scoreStoreRemoteModel.isServerDataOk()) {
                    updateScoreStoreList(scoreStoreRemoteModel);
                }
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        ((EdtionContentContract.SubView) getView().getSub()).refreshOver();
        switch (resultErrorModel.getUseCaseTag()) {
            case 109:
                getView().getMsgBox().hideProcessLoading();
                ((EdtionContentContract.SubView) getView().getSub()).showRefreshFailedView();
                break;
            // Same rollback as a bad server answer: page 1 is left alone, and a higher page goes
            // down by one before the failure view is shown.
            case 125:
                if(recommendPage <= 1) {
                    break;
                }

                recommendPage -= 1;
                ((EdtionContentContract.SubView) getView().getSub()).showLoadMoreFailedView();
                break;
            case 126:
                rollbackFollowPage();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void requestData() {
        // Marks the layout load as running; the flag is cleared when a good result arrives.
        getLoadingStates().put(LOAD_MODULE, true);
        NativeEdtionRepository repository = RepositoryProvider.getNativeEditionRepository();
        NativeEdtionUseCase.NativeEdtionRequestValues requestValues =
                new NativeEdtionUseCase.NativeEdtionRequestValues(((EdtionContentViewParams) getView().getViewParams()).getEdtionId(),
                        ((EdtionContentViewParams) getView().getViewParams()).getEdtionVType());
        executeUseCase(new NativeEdtionUseCase(createUseCaseBundle(), repository), requestValues);
    }

    @Override
    public void onLoadMore() {
        // Load-more only pages recommended stores, and only when the layout had a store-list
        // module; the page number is raised before it is sent.
        if(storeListModel != null) {
            requestRecommendStores(++recommendPage);
        }
    }

    @Override
    public void requestFsData() {
        // Nothing is sent while the view is missing or inactive, and the flash-sale flag is left
        // as it was.
        if(getView() == null || !getView().isActive()) {
            return;
        }

        getLoadingStates().put(LOAD_FLASHSALE, true);
        NativeEdtionRepository repository = RepositoryProvider.getNativeEditionRepository();
        executeUseCase(new EdtionFlashSaleUseCase(createUseCaseBundle(), repository));
    }

    @Override
    public int getPositionByModelId(int id) {
        // Linear search by module id that returns -1 for an empty list or no match. Store rows are
        // inserted and seckill rows removed, so an index is only valid against the list as it is
        // now.
        if(CollectionUtil.isEmpty(operationModels)) {
            return -1;
        }

        for(int i = 0; i < operationModels.size(); i ++) {
            if(id == operationModels.get(i).getEdtionModule().getId()) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void requestFollowStore(int shopId) {
        CancelOrAddWishShopUseCase.CancelOrAddWishShopParams requestValues =
                new CancelOrAddWishShopUseCase.CancelOrAddWishShopParams(String.valueOf(shopId), 1);
        executeUseCase(new CancelOrAddWishShopUseCase(createUseCaseBundle(), RepositoryProvider.getWishListRepository()), requestValues);
    }

    @Override
    public void requestCoupon(String couponId, int position) {
        EdtionCouponUseCase.CouponRequestValues requestValues =
                new EdtionCouponUseCase.CouponRequestValues(couponId, position,
                        ((EdtionContentViewParams) getView().getViewParams()).getEdtionVType());
        executeUseCase(new EdtionCouponUseCase(createUseCaseBundle(), RepositoryProvider.getNativeEditionRepository()), requestValues);
    }

    @Override
    public void requestFollowStoreListMore() {
        // The page is raised before sending; if the result fails, rollbackFollowPage lowers it
        // again.
        followStorePage ++;
        requestFollowStores();
    }

    @Nullable
    @Override
    public NativeEdtionContainerModel getCacheEdtionModel() {
        return cacheEdtionModel;
    }

    @Override
    public void processEdtionInfo(List<BaseEdtionOperationModel> opModelList, int edtionId, boolean fromDeepLink) {
        // An empty layout shows the no-data view and leaves operationModels and storeListModel as
        // they were.
        if(CollectionUtil.isEmpty(opModelList)) {
            ((EdtionContentContract.SubView) getView().getSub()).processViewForNoData();
            return;
        }

        // Page-tab models are removed first, so every index the view later receives is counted
        // without them.
        operationModels = edtionHelper.removePageTabModels(opModelList);

        // Deep-link calls skip store-list setup, so storeListModel keeps its previous value.
        if(!fromDeepLink) {
            initStoreListModule(operationModels);
        }

        // The shared GoodsIdFilter is cleared before the new rows are shown.
        GoodsIdFilter.getInstance().clear();
        ((EdtionContentContract.SubView) getView().getSub()).showViews(operationModels, edtionId);

        // These loads start only after the view holds operationModels, because the later updates
        // notify the view by index into that list.
        edtionHelper.loadSecKillData(createUseCaseBundle(), operationModels, fromDeepLink);
        edtionHelper.loadScoreStoreData(createUseCaseBundle(), operationModels, fromDeepLink);

        // Without a store-list module there is nothing more to page, so load-more is closed at
        // once.
        if(storeListModel == null) {
            ((EdtionContentContract.SubView) getView().getSub()).loadMoreFinish(false);
        }
    }

    private void initStoreListModule(List<BaseEdtionOperationModel> opModelList) {
        // storeListPosition receives the index returned by removeStoreListModels, and
        // followed-store rows are inserted there; each request below resets its page to 1 before
        // it is sent.
        storeListModel = edtionHelper.findStoreListOperationModel(opModelList);
        if(storeListModel == null) {
            return;
        }

        storeListPosition = edtionHelper.removeStoreListModels(opModelList);

        if(storeListModel.getEdtionModule().isNeedRequestFollowing()) {
            followStorePage = 1;
            requestFollowStores();
        }

        if(storeListModel.getEdtionModule().isNeedRequestRecommend()) {
            recommendPage = 1;
            requestRecommendStores(recommendPage);
        }
    }

    /**
     * Does nothing without a store-list module; sends the module id with the current
     * followStorePage.
     */
    private void requestFollowStores() {
        if(storeListModel == null) {
            return;
        }

        NativeEdtionRepository repository = RepositoryProvider.getNativeEditionRepository();
        FollowingStoreUseCase.FollowingStoreRequest request = new FollowingStoreUseCase.FollowingStoreRequest(
                storeListModel.getEdtionModule().getModuleId(), followStorePage
        );
        executeUseCase(new FollowingStoreUseCase(createUseCaseBundle(), repository), request);
    }

    /**
     * Does nothing without a store-list module; sends the module id with the given page.
     */
    private void requestRecommendStores(int page) {
        if(storeListModel == null) {
            return;
        }

        NativeEdtionRepository repository = RepositoryProvider.getNativeEditionRepository();
        RecommendStoreUseCase.RecommendStoreRequest request = new RecommendStoreUseCase.RecommendStoreRequest(
                storeListModel.getEdtionModule().getModuleId(), page
        );
        executeUseCase(new RecommendStoreUseCase(createUseCaseBundle(), repository), request);
    }

    //绑定秒杀频道数据
    private void bindFlashSaleData() {
        // Fills every flash-sale row from the one stored container, using a new mapper per row,
        // and redraws only that row.
        if(CollectionUtil.isEmpty(operationModels) || flashSaleContainer == null) {
            return;
        }
        for(int i = 0; i < operationModels.size(); i ++) {
            BaseEdtionOperationModel operationModel = operationModels.get(i);
            if(!(operationModel instanceof FlashSaleOperationModel)) {
                continue;
            }

            FlashSaleEdtionModule module = (FlashSaleEdtionModule) operationModel.getEdtionModule();
            new EdtionFlashSaleMapper().transform(module, flashSaleContainer);
            ((EdtionContentContract.SubView) getView().getSub()).notifyItemView(i);
        }
    }

    /**
     * Only seckill rows whose module id equals the result's seq are changed. An empty tab list
     * removes the row: the view is told before the removal, and i is decremented so the row that
     * shifts into index i is not skipped.
     */
    private void updateFlashSecKillList(@NonNull FlashSecKillListModel killListModel) {
        if(CollectionUtil.isEmpty(operationModels)) {
            return;
        }

        for(int i = 0; i < operationModels.size(); i ++) {
            BaseEdtionOperationModel operationModel = operationModels.get(i);
            if(!(operationModel instanceof SecKillOperationModel)) {
                continue;
            }
            SecKillEdtionModule module = (SecKillEdtionModule) operationModel.getEdtionModule();
            if(module.getModuleId() == killListModel.getSeq()) {
                if(CollectionUtil.isEmpty(killListModel.getTabList())) {
                    ((EdtionContentContract.SubView) getView().getSub()).notifyItemRemoved(i);
                    operationModels.remove(i);
                    i --;
                } else {
                    module.setTabList(killListModel.getTabList());
                    ((EdtionContentContract.SubView) getView().getSub()).notifyItemView(i);
                }
            }
        }
    }

    //显示相关结果消息
    private void showResultMessage(ResultOkModel resultOkModel) {
        // Loading is always hidden, but the message is shown only on a good server answer.
        getView().getMsgBox().hideLoading();
        DefaultRemoteModel defModel = (DefaultRemoteModel) resultOkModel.getResult();
        if(defModel.isServerDataOk()) {
            getView().getMsgBox().showMsg(defModel.getMessage());
        }
    }

    /**
     * Page 1 is never rolled back. Otherwise the page goes down by one, and if the row at
     * storeListPosition is a view-more module, its pressed state is cleared and the view redraws
     * index storeListPosition + 1.
     */
    private void rollbackFollowPage() {
        if(followStorePage <= 1) {
            return;
        }

        followStorePage -= 1;
        BaseNativeEdtionModule followModule = operationModels.get(storeListPosition).getEdtionModule();
        if(followModule instanceof StoreListViewMoreEdtionModule) {
            ((StoreListViewMoreEdtionModule) followModule).setPressClick(false);
            ((EdtionContentContract.SubView) getView().getSub()).notifyItemView(storeListPosition + 1);
        }
    }

    /**
     * Example for page 1, storeListPosition 4, a list of 10 and 3 stores that are not the last
     * page: the title goes to 4, the stores to 5 to 7 and view-more to 8, giving 15 rows, so 5 are
     * reported from 4, and storeListPosition stays 8, on view-more. On page 2 that row is removed
     * first (14 rows), and 2 last-page stores then report 2 inserted from 8.
     */
    private void appendStoreList(StoreListContainerModel listModelResult) {
        List<BaseEdtionOperationModel> storeModels =
                edtionHelper.createStoreListModels(listModelResult, storeListModel, 1);
        // The position is clamped first, so add and remove stay in bounds if the list has shrunk
        // below it.
        clampStoreListPosition();
        int cachePosition = storeListPosition;
        int cacheListSize = operationModels.size();
        if(CollectionUtil.isNotEmpty(storeModels) && followStorePage == 1) {
            operationModels.add(
                    storeListPosition,
                    edtionHelper.createStoreListTitleModel(getActivityCtx().getResources().getString(R.string.store_list_following_title))
            );
            storeListPosition ++;
        }
        // cacheListSize is lowered with the removal, so insertedCount counts only the new rows.
        if(followStorePage != 1) {//如果不是第一页，则要先删除上一页的查看更多模块数据，再做处理
            operationModels.remove(storeListPosition);
            cacheListSize --;
            ((EdtionContentContract.SubView) getView().getSub()).notifyItemRemoved(storeListPosition);
        }

        if(CollectionUtil.isNotEmpty(storeModels)) {
            operationModels.addAll(storeListPosition, storeModels);
            storeListPosition += storeModels.size();
        }
        // view-more is added without moving storeListPosition, so the next page's removal hits it.
        if(CollectionUtil.isNotEmpty(storeModels) && !listModelResult.isLastPage()) {
            operationModels.add(storeListPosition, edtionHelper.createStoreListViewMoreModel());
        }

        int insertedCount = operationModels.size() - cacheListSize;
        ((EdtionContentContract.SubView) getView().getSub()).notifyItemRangeInserted(cachePosition, insertedCount);
        // When recommended stores follow, load-more stays open for them; otherwise the view is
        // told nothing more will load.
        if(storeListModel.getEdtionModule().isNeedRequestRecommend()) {
            return;
        }

        ((EdtionContentContract.SubView) getView().getSub()).loadMoreFinish(false);
    }

    private void clampStoreListPosition() {
        if(storeListPosition > operationModels.size()) {
            storeListPosition = operationModels.size();
        }
    }

    /**
     * Recommended rows go to the end of the list, with a title row on page 1. For example, a list
     * of 20 with 4 stores on page 1 reports 5 rows inserted from 20. An empty page closes
     * load-more, and any other page keeps it open until the server reports the last page.
     */
    private void appendRecommendStores(StoreListContainerModel listModelResult) {
        if(CollectionUtil.isEmpty(listModelResult.getStoreList())) {
            ((EdtionContentContract.SubView) getView().getSub()).loadMoreFinish(false);
            return;
        }

        List<BaseEdtionOperationModel> storeListModels =
                edtionHelper.createStoreListModels(listModelResult, storeListModel, 2);
        int cacheListSize = operationModels.size();
        if(CollectionUtil.isNotEmpty(storeListModels) && recommendPage == 1) {
            operationModels.add(
                    edtionHelper.createStoreListTitleModel(getActivityCtx().getResources().getString(R.string.in_style_recommend))
            );
        }
        if(CollectionUtil.isNotEmpty(storeListModels)) {
            operationModels.addAll(storeListModels);
        }

        ((EdtionContentContract.SubView) getView().getSub()).loadMoreFinish(!listModelResult.isLastPage());
        ((EdtionContentContract.SubView) getView().getSub()).notifyItemRangeInserted(cacheListSize, operationModels.size() - cacheListSize);
    }
    
    private void updateScoreStoreList(ScoreStoreRemoteModel scoreStoreModel) {
        // Holds the presenter's lock while it scans the list and writes store lists.
        synchronized (this) {//线程同步
            if(CollectionUtil.isEmpty(operationModels) || scoreStoreModel == null) {
                return;
            }

            for(int i = 0; i < operationModels.size(); i++) {
                BaseEdtionOperationModel operationModel = operationModels.get(i);
                if(!(operationModel instanceof ScoreStoreOperationModel)) {
                    continue;
                }

                ScoreStoreEdtionModule module = ((ScoreStoreOperationModel) operationModel).getEdtionModule();
                // Every score-store row whose module id matches is given the new store list and
                // redrawn.
                if(module.getModuleId() == scoreStoreModel.getModuleId()) {
                    module.setStoreList(scoreStoreModel.getStoreList());
                    ((EdtionContentContract.SubView) getView().getSub()).notifyItemView(i);
                }
            }
        }
    }

    /**
     * Created on first use, so the flags are available from the first requestData or requestFsData
     * call.
     */
    private SparseBooleanArray getLoadingStates() {
        if(loadingStates == null) {
            loadingStates = new SparseBooleanArray();
        }
        return loadingStates;
    }

    public EdtionContentContract.SubPresenter getSubPresenter() {
        return this;
    }

}
