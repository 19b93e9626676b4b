/*
 * Loads recommended goods page by page for a view, and caches goods for similar topics by topic
 * id. requestData resets the page from the view params and calls loadPage, which fills request
 * values from the user config and view params and runs the recommend-goods use case. Its result
 * comes back through onResultOk or onResultError, matched by use case tag 113. showGoodsList
 * filters the first page by tab, then either passes converted models to the sub view or, for an
 * empty page that is not the last, loads the next page through retryLoadMore. pageNum and
 * retryCount are shared by all these steps, so onLoadMore and retries advance the same counter
 * that requestData resets.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.net.http.request.Request;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.nativeedition.EdtionRecommendGoodsUseCase;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel;
import com.selritix.jollychic.ui.sale.request.GoodsRequests;
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsListBean;
import com.selritix.jollychic.ui.sale.tetris.help.GoodsIdFilter;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisEdtionHelper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsListModel;
import com.selritix.jollychic.ui.sale.tetris.model.RecommendDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.RecommendGoodsViewParams;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsSubPresenter extends BasePresenter implements RecommedGoodsContract.SubPresenter {

    /**
     * The page last requested. It is read again when the response arrives, both to decide on tab
     * filtering and to pass to the view, so it must hold that page before the response comes back.
     */
    protected int pageNum = 1;
    /**
     * Counts the loads in the current run of empty pages. It starts at 1 and goes back to 1 once a
     * page yields goods.
     */
    private int retryCount = 1;

    protected GoodsIdFilter recommendHelper;
    protected TetrisEdtionHelper activityHelper;
    private SparseArray<SimilarTopicsGoodsListBean> similarTopicsCache;

    /**
     * Flag from the last requestData call. It is sent with every later loadPage, including
     * load-more and retry pages.
     */
    private int requestFlag;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public RecommendGoodsSubPresenter(IBaseView pView) {
        super(pView);
        recommendHelper = GoodsIdFilter.getInstance();
        activityHelper = new TetrisEdtionHelper(getActivityCtx());
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel pResultOkModel) {
        // Tag 113 marks results of the recommend-goods use case. Other tags are ignored but still
        // reported as handled by returning true.
        if (pResultOkModel.getUseCaseTag() == 113) {
            EdtionRecommendGoodsListModel listModel
                    = (EdtionRecommendGoodsListModel) pResultOkModel.getResult();
            // If a response arrives but the server marks it not OK, its message is shown and the
            // list switches to the error view.
            if (listModel.isServerDataOk()) {
                showGoodsList(listModel);
            } else {
                getView().getMsgBox().showMsg(listModel.getMessage());
                ((RecommedGoodsContract.SubView) getView().getSub()).showErrorView();
            }
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel pResultErrorModel) {
        // Loading is hidden for every error, but only tag 113 errors switch the sub view to its
        // error view.
        getView().getMsgBox().hideLoading();
        if (pResultErrorModel.getUseCaseTag() == 113) {
            ((RecommedGoodsContract.SubView) getView().getSub()).showErrorView();
        }
        return true;
    }

    @Override
    public void requestData(int flag) {
        this.requestFlag = flag;
        // Each fresh request resets paging: view params that start from two give pageNum 2,
        // otherwise it is 1.
        pageNum = ((RecommendGoodsViewParams) getView().getViewParams()).isPageNumStartFromTwo() ? 2 : 1;
        loadPage(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Pre-increments, so a pageNum of 3 requests page 4 and stays at 4 while the response is
        // handled.
        loadPage(++pageNum);
    }

    @Override
    public void setCurrentPageNum(int page) {
        pageNum = page;
    }

    @Override
    public void getSimilarTopicsGoods(final int topicId) {
        // Topic id 0 is skipped, and so is any topic that already has a cached result; a cached
        // topic is never requested again.
        if (topicId == 0 || getSimilarTopicsCache().get(topicId) != null) {
            return;
        }

        final Request request = GoodsRequests.similarTopicsGoods(topicId);
        // The topic id travels on the request flag so the callback can store the response under
        // that id.
        request.setFlag(topicId);
        api().postBody(request).subscribe(new NetObserver() {
            @Override
            protected void onSuccess(@NonNull IServerResult result) {
                saveSimilarTopics((SimilarTopicsGoodsListBean) result);
            }

            protected void saveSimilarTopics(@NonNull SimilarTopicsGoodsListBean bean) {
                // Only responses with a non-empty similar-topics list are cached. An empty one
                // leaves the topic uncached, so a later call requests it again.
                boolean isDataOk = CollectionUtil.isNotEmpty(bean.getSimilarTopics());
                if (isDataOk) {
                    getSimilarTopicsCache().put((int) request.getFlag(), bean);
                }
            }
        });
    }

    @Nullable
    @Override
    public SimilarTopicsGoodsListBean getTopicsGoodsBean(int pTopicId) {
        // Returns null for a topic not fetched yet, or whose response had no similar topics.
        SimilarTopicsGoodsListBean _GoodsBean = getSimilarTopicsCache().get(pTopicId);
        return _GoodsBean;
    }

    public void loadPage(int pageNum) {
        NativeEdtionRepository repository
                = RepositoryProvider.getNativeEditionRepository();
        // The first argument is 1 when the user has seen the guide and 0 otherwise, followed by
        // the page, the entry type and a fixed 0.
        EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues requestValues
                = new EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues(
                UserConfig.getInstance().isSeenGuide() ? 1 : 0, pageNum,
                resolveEntryType(), 0);
        requestValues.setViewName(((RecommendGoodsViewParams) getView().getViewParams()).getViewTraceModel().getViewName());
        requestValues.setTabCode(((RecommendGoodsViewParams) getView().getViewParams()).getTabCode());
        requestValues.setModuleId(((RecommendGoodsViewParams) getView().getViewParams()).getModuleId());
        requestValues.setEdtionVType(((RecommendGoodsViewParams) getView().getViewParams()).getEdtionVType());
        requestValues.setRequestFlag(requestFlag);

        executeUseCase(new EdtionRecommendGoodsUseCase(createUseCaseBundle(), repository)
                , requestValues);
    }

    private void showGoodsList(EdtionRecommendGoodsListModel pGoodsListModel) {
        // Filtering runs before the emptiness check. A first page whose goods are all filtered out
        // therefore counts as empty and leads to a retry or the error view.
        filterGoodsByTab(pGoodsListModel);

        if (CollectionUtil.isEmpty(pGoodsListModel.getGoodsList())) {
            // An empty page that is not the last loads the next page; an empty last page shows the
            // error view.
            if (!pGoodsListModel.isLastPage()) {
                retryLoadMore();
            } else {
                ((RecommedGoodsContract.SubView) getView().getSub()).showErrorView();
            }
        } else {
            // A page with goods ends the retry run, so the next empty page starts counting from 1
            // again.
            retryCount = 1;
            ((RecommedGoodsContract.SubView) getView().getSub()).loadMoreFinish(!pGoodsListModel.isLastPage());
            ((RecommedGoodsContract.SubView) getView().getSub())
                    .addRecommendGoodsData(convertToDataModels(pGoodsListModel.getGoodsList()), pGoodsListModel.isLastPage(), pageNum);
        }
    }

    /**
     * Wraps each goods model in a RecommendDataModel that holds the goods and its item type,
     * keeping the input order. An empty input gives an empty list.
     */
    private List<RecommendDataModel> convertToDataModels(@NonNull List<HomeGoodsGeneralModel> models) {
        List<RecommendDataModel> _DataModels = new ArrayList<>(models.size());
        for (HomeGoodsGeneralModel generalModel : models) {
            RecommendDataModel _DataModel = new RecommendDataModel();
            _DataModel.setGoodsModel(generalModel);
            _DataModel.setItemType(generalModel.getItemType());
            _DataModels.add(_DataModel);
        }

        return _DataModels;
    }

    // Only the first page is filtered against the current tab.
    private void filterGoodsByTab(EdtionRecommendGoodsListModel pGoodsListModel) {
        // The check uses pageNum as it stands when the response is handled, and filters with the
        // tab index taken from the view params.
        if (pageNum == 1 && CollectionUtil.isNotEmpty(pGoodsListModel.getGoodsList())) {
            pGoodsListModel.setGoodsList(recommendHelper
                    .filterNewGoods(pGoodsListModel.getGoodsList(),
                            ((RecommendGoodsViewParams) getView().getViewParams()).getTabIndex()));
        }
    }

    // A page left empty loads the next one, giving up with the error view after 10 tries.
    private void retryLoadMore() {
        // Trace: page 1 is empty with retryCount 1, so retryCount becomes 2 and page 2 loads. This
        // continues until page 10 comes back empty with retryCount 10, so ten empty pages in a row
        // end in the error view after nine extra loads.
        if (retryCount >= 10) {
            ((RecommedGoodsContract.SubView) getView().getSub()).showErrorView();
        } else {
            ++retryCount;
            onLoadMore();
        }
    }

    /**
     * An entry type of -2 in the view params maps to 1; every other value maps to 0.
     */
    private int resolveEntryType() {
        return ((RecommendGoodsViewParams) getView().getViewParams()).getEdtionEntryType() == -2
                ? 1 : 0;
    }

    /**
     * The cache is created on first use and keyed by topic id.
     */
    private SparseArray<SimilarTopicsGoodsListBean> getSimilarTopicsCache() {
        if (similarTopicsCache == null) {
            similarTopicsCache = new SparseArray<>();
        }
        return similarTopicsCache;
    }

    /**
     * Returns this same object typed as the contract's sub presenter; getSub relies on it.
     */
    public RecommedGoodsContract.SubPresenter asSubPresenter() {
        return this;
    }

}
