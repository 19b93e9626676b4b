/*
 * Shows a paged two-column grid of recommended goods for one edition and tab, with a presenter
 * from createPresenter that is reached through getPre().getSub(). The first time the page becomes
 * visible, a handler message fires 200 ms later. It reuses a non-empty DataCache entry if one
 * exists, or otherwise asks the presenter for the first page. Each page the presenter returns goes
 * through addRecommendGoodsData, which appends it, may chain another page and writes the whole
 * list back to the same cache entry. The host's setters store the edition module and listeners,
 * which initView and initAdapter read, so they only take effect when set before the view is built.
 * Tapping a goods item opens its detail and queues a similar-topics fetch; on return from certain
 * screens a topic card is inserted two positions after that item.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMoreWithBottomView;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.home.model.HomeRecommendGoodsDataModel;
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsViewParams;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterEdtionRecommendGoods;
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsBean;
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsListBean;
import com.selritix.jollychic.ui.sale.tetris.model.RecommendDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.RecommendGoodsEventModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.TableGoodsEditionModule;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.RecommendGoodsViewParams;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.InnerRecyclerView;
import com.selritix.jollychic.ui.widget.decoration.GoodsListDecorationNew;

import java.util.ArrayList;
import java.util.List;

//首页推荐商品列表
@Route(path = "/app/ui/sale/tetris/base/FragmentRecommendGoods")
public class FragmentRecommendGoods extends FragmentMvpBase<RecommendGoodsViewParams,
        RecommedGoodsContract.SubPresenter, RecommedGoodsContract.SubView> implements RecommedGoodsContract.SubView {

    @BindView(R.id.rv_goods)
    InnerRecyclerView rvGoods;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.v_refresh)
    View vRefresh;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    /**
     * Built from FragmentHome's simple name rather than this class's, and returned by
     * getTagClassName.
     */
    private static final String TAG = "Jollychic:" + FragmentHome.class.getSimpleName();
    /**
     * Supplied by the host and handed to rvGoods in initView; dropped in onDestroy.
     */
    private InnerRecyclerView.OnScrollStateChanges onScrollStateChanges;


    /**
     * Edition id from the view params, given to the adapter as its page index.
     */
    private int edtionId;

    /**
     * Copied from the module in setGoodsEditionModule; the value 3 selects the staggered layout in
     * setupLayoutManager, and it is also the adapter's list style.
     */
    private int imageShowType;

    /**
     * Tab code joined directly to the view name, for example "T1" and "rec" give "T1rec"; together
     * with the edition id and view name it addresses the DataCache entry.
     */
    private String cacheKey;
    //翻页
    private int pageNum;
    //是否开启loadmore
    private boolean loadMoreEnable;

    /**
     * Created lazily by getMsgBox so that loading states drive pbLoading.
     */
    private DefaultMsgBox msgBox;

    /**
     * Forwarded unchanged to rvGoods.setMaxY.
     */
    private int maxY;

    private String viewName;

    /**
     * Given to the adapter as the module spm.
     */
    private String rootSpm;

    //是否已经请求过初始化数据
    private boolean dataRequested;

    /**
     * Created in initAdapter and set to null in onDestroy.
     */
    private AdapterEdtionRecommendGoods goodsAdapter;

    // module 配置信息
    private TableGoodsEditionModule goodsEditionModule;


    /**
     * Host-supplied; bound both to tvRefresh and to the list's bottom view with id tv_refresh.
     */
    private View.OnClickListener bottomClickListener;
    /**
     * Host-supplied and added to rvGoods only if it is non-null when initView runs.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Set by pauseGlide; cleared by resumeGlide, or by addRecommendGoodsData when the first page
     * arrives into an empty list.
     */
    private boolean glideRequestPaused;
    /**
     * Last goods click, kept so that a similar-topics card can be placed next to that item after
     * returning.
     */
    private RecommendGoodsEventModel clickedEvent;
    /**
     * Host-supplied; handleGoodsClick and handleSimilarTopicsClick use it without a null check.
     */
    private IViewAnalytics viewAnalytics;

    /**
     * Fragments need a public no-argument constructor so that the framework can re-create them.
     */
    public FragmentRecommendGoods() {
    }

    /**
     * Screen name "Home", also passed as the label for the grid layout manager.
     */
    @Override
    public String getTagGAScreenName() {
        return "Home";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees Glide's memory cache because this list can hold many goods images.
        GlideLoader.getInstance().clearMemoryCache(getActivityCtx());
        bottomClickListener = null;
        scrollListener = null;
        onScrollStateChanges = null;
        loadMoreListener = null;
        goodsAdapter = null;
        // Dropping queued messages stops a delayed load or similar-goods request from running
        // after destroy; the null handler also makes setUserVisibleHint and handleGoodsClick skip
        // scheduling.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20017;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_recommend_goods_edtion;
    }

    @Override
    public IBasePresenter<RecommendGoodsViewParams, RecommedGoodsContract.SubPresenter, RecommedGoodsContract.SubView> createPresenter() {
        return new RecommendGoodsSubPresenter(this);
    }

    @Override
    public RecommedGoodsContract.SubView getSub() {
        // The fragment is its own sub view, as subView shows.
        return subView();
    }

    public RecommedGoodsContract.SubView subView() {
        return this;
    }

    @Override
    @NonNull
    public IMsgBox getMsgBox() {
        if (msgBox == null) {
            // The only change from the default box is that loading is shown and hidden through
            // pbLoading.
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void showLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void hideLoading() {
                    ViewUtils.hide(pbLoading);
                }
            };
        }
        return msgBox;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        edtionId = getViewParams().getEdtionId();
        rootSpm = getViewParams().getRootSpm();
        maxY = getViewParams().getMaxY();
        viewName = getViewParams().getViewTraceModel().getViewName();
        cacheKey = getViewParams().getTabCode() + viewName;
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // The layout choice depends on imageShowType, so setGoodsEditionModule must already have
        // run.
        setupLayoutManager();
        // loadMoreListener is a field initializer, so it is already non-null here.
        rvGoods.setOnLoadMoreListener(loadMoreListener);
        rvGoods.setOnScrollStateChanges(onScrollStateChanges);
        if (scrollListener != null) {
            rvGoods.addOnScrollListener(scrollListener);
        }

        rvGoods.setMaxY(maxY);
        //添加分割线
        rvGoods.addItemDecoration(new GoodsListDecorationNew(getContext(), 0));

        // Nested scrolling is turned off so that this inner list does not take part in its
        // parent's nested scroll.
        rvGoods.setNestedScrollingEnabled(false);
        // 验证 添加或者取消收藏显示属性
        if (goodsEditionModule != null && goodsEditionModule.getShowGoodsStarInfo() == 1) {
            // White background only when the module's star-info flag is 1; otherwise transparent,
            // including when no module was injected.
            rvGoods.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.white));
        } else {
            rvGoods.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.transparent));
        }
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

        // The adapter starts empty; pages are appended by addRecommendGoodsData or replaced by
        // applyCachedData.
        goodsAdapter = new AdapterEdtionRecommendGoods(this, new ArrayList<RecommendDataModel>());
        goodsAdapter.setItemClickListener(this);
        goodsAdapter.setPageIndex(edtionId);
        goodsAdapter.setListStyle(imageShowType);
        goodsAdapter.setModuleSpm(rootSpm);
        // The tab index serves as the adapter's module index.
        goodsAdapter.setModuleIndex(getViewParams().getTabIndex());
        goodsAdapter.setEditionModule(goodsEditionModule);
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setBottomViewClickListener(bottomClickListener, R.id.tv_refresh);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // tvRefresh lives inside vRefresh, the error view that showErrorView reveals.
        ViewUtils.bindClickListener(bottomClickListener, tvRefresh);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load: loading is queued only while nothing has been requested and the handler
        // still exists; requestInitialData checks dataRequested again before sending.
        if (isVisibleToUser) {
            if (!dataRequested && handler != null) {
                handler.sendEmptyMessageDelayed(HANDLER_WHAT_LOAD_DATA, 200);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_WHAT_LOAD_DATA:
                    HomeRecommendGoodsDataModel cachedModel = DataCache.getInstance().getHomeRecommendGoods(cacheKey, getViewParams().getEdtionId(), viewName);
                    // A cached entry counts only if its list is non-empty; an empty entry falls
                    // through to a network request.
                    if (cachedModel != null && CollectionUtil.isNotEmpty(cachedModel.getDataModelList())) {
                        applyCachedData(cachedModel);
                    } else {
                        requestInitialData();
                    }
                    break;
                case HANDLER_WHAT_REQ_SIMILAR_GOODS:
                    // arg1 carries the clicked goods id, posted one second after the click by
                    // handleGoodsClick.
                    getPre().getSub().getSimilarTopicsGoods(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel resultModel) {
        // Any activity result triggers the attempt; insertSimilarTopicsOnReturn checks the
        // previous screen itself.
        insertSimilarTopicsOnReturn();
    }

    @Override
    public void onViewClick(View view) {
        // The adapter reports item clicks here, because initAdapter registered this fragment as
        // its listener.
        switch (view.getId()) {
            case R.id.click_id_item_goods_container:
                handleGoodsClick(view);
                break;
            case R.id.click_id_item_goods_like:
                // The wish button's view carries its goods under v_tag_goods; other tag types are
                // ignored.
                if (view.getTag(R.id.v_tag_goods) instanceof GoodsGeneralModel) {
                    GoodsGeneralModel goodsModel = ((GoodsGeneralModel) view.getTag(R.id.v_tag_goods));
                    if (goodsModel != null) {
                        WishListParams params = WishListHelper.createParams(
                                0, goodsModel.getGoodsId(), goodsModel, view, rvGoods.getAdapter());
                        // The selected flag is the module's star-info setting, which assumes
                        // goodsEditionModule was injected.
                        boolean isSelectStar = (goodsEditionModule.getShowGoodsStarInfo() == 1);
                        params.setSelected(isSelectStar);
                        WishListHelper.handleWishClick(this, params);
                    }
                }
                break;
            case R.id.cl_item_similar_topics:
                handleSimilarTopicsClick(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void addRecommendGoodsData(@NonNull List<RecommendDataModel> modelList, boolean isEndPage, int pageNum) {
        if (CollectionUtil.isNotEmpty(modelList)) {
            // An empty page leaves the spinner up until a later page or the error view hides it.
            getMsgBox().hideLoading();
        }

        // The size before appending is the start position for the range-insert notification.
        int size = CollectionUtil.size(goodsAdapter.getList());
        // resumeGlide does nothing while the list is empty, so a pause taken then is lifted here
        // when the first page lands.
        if (size == 0 && glideRequestPaused) {
            glideRequestPaused = false;
            Glide.with(this).onStart();
        }

        goodsAdapter.addAll(modelList);
        goodsAdapter.notifyItemRangeInserted(size, CollectionUtil.size(modelList));
        //数据不足4条且未到末页时继续加载下一页
        if ((size + CollectionUtil.size(modelList)) <= 4 && !isEndPage) {
            getPre().getSub().onLoadMore();
            // Marks data as requested so a later visibility change does not start a second initial
            // load.
            dataRequested = true;
        } else if (size == 0 && CollectionUtil.isEmpty(modelList) && isEndPage) {
            //列表为空且已到末页时显示错误视图
            showErrorView();
        }
        // The page number and the full list are cached after every page, so a re-created fragment
        // can resume from here.
        this.pageNum = pageNum;
        saveCache();
    }

    @Override
    public void loadMoreFinish(boolean isEnableLoadMore) {
        // Stores the flag as well, so that saveCache persists whether more pages can load.
        rvGoods.loadMoreFinish(isEnableLoadMore);
        loadMoreEnable = isEnableLoadMore;
    }

    @Override
    public void showErrorView() {
        getMsgBox().hideLoading();
        loadMoreEnable = false;
        rvGoods.loadMoreFinish(loadMoreEnable);
        if (rvGoods.getAdapter() == null || rvGoods.getAdapter().getItemCount() == 0) {
            ViewUtils.show(vRefresh);
        }
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // Guards against being called before the view is bound or the adapter is set.
        if (rvGoods != null && rvGoods.getAdapter() != null) {
            rvGoods.scrollToPosition(0);
        }
    }

    /**
     * 设置父容器是否禁止拦截触摸事件
     */
    public void setParentInterceptTouch(boolean interceptTouch) {
        // true asks the parent not to intercept touch events, following
        // requestDisallowInterceptTouchEvent.
        if (rvGoods != null && rvGoods.getParent() != null) {
            rvGoods.getParent().requestDisallowInterceptTouchEvent(interceptTouch);
        }
    }

    /**
     * 注入对象
     */
    public void setGoodsEditionModule(TableGoodsEditionModule goodsEditionModule) {
        this.goodsEditionModule = goodsEditionModule;
        // Passing null clears the module but keeps the previous imageShowType.
        if (goodsEditionModule != null) {
            imageShowType = goodsEditionModule.getImgeShowType();
        }
    }

    public void setOnScrollStateChanges(InnerRecyclerView.OnScrollStateChanges onScrollStateChanges) {
        this.onScrollStateChanges = onScrollStateChanges;
    }

    public void setBottomClickListener(View.OnClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setViewAnalytics(IViewAnalytics viewAnalytics) {
        this.viewAnalytics = viewAnalytics;
    }

    private void requestInitialData() {
        // Runs at most once per fragment instance: hides the refresh view, asks for the first page
        // with the star-info flag and shows loading.
        if (!dataRequested) {
            ViewUtils.hide(vRefresh);
            getPre().getSub().requestData(goodsEditionModule.getShowGoodsStarInfo());
            getMsgBox().showLoading();
            dataRequested = true;
        }
    }

    private void applyCachedData(@NonNull HomeRecommendGoodsDataModel cachedModel) {
        // Restores the load-more state and the presenter's page number, so the next onLoadMore
        // continues after the cached page instead of starting over.
        rvGoods.loadMoreFinish(cachedModel.isLoadMoreEnable());
        getPre().getSub().setCurrentPageNum(cachedModel.getPageNum());
        if (goodsAdapter != null) {
            // Replaces the list rather than appending, then redraws everything.
            goodsAdapter.setList(cachedModel.getDataModelList());
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void handleGoodsClick(View view) {
        // The container's tag under key_tag_glide_goods_image holds the click event; item type 1
        // opens goods detail, type 2 follows a deep link, and other types do nothing.
        if (view.getTag(R.id.key_tag_glide_goods_image) instanceof RecommendGoodsEventModel) {
            clickedEvent = (RecommendGoodsEventModel) view.getTag(R.id.key_tag_glide_goods_image);
            GoodsGeneralModel goodsModel = clickedEvent.getGoodsModel();
            if (goodsModel != null && goodsModel.getItemType() == 1
                    && handler != null) {
                Message msg = Message.obtain();
                msg.what = HANDLER_WHAT_REQ_SIMILAR_GOODS;
                msg.arg1 = goodsModel.getGoodsId();
                // The similar-topics fetch goes out one second later while the detail screen
                // opens; its result is read on return by insertSimilarTopicsOnReturn.
                handler.sendMessageDelayed(msg, 1000);
                HomeRouteHelper.openGoodsDetail(this, goodsModel);
                //统计相关商品点击
                viewAnalytics.sendEvent("goods_click", new String[]{"gid", "cid", "are", "pos", "alt", "prc"},
                        new String[]{String.valueOf(goodsModel.getGoodsId()),
                        String.valueOf(clickedEvent.getModuleId()),
                        String.valueOf(clickedEvent.getId()),
                        String.valueOf(clickedEvent.getPosition()),
                        goodsModel.getBiTrackingCode(),
                        BusinessUtils.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice())}
                );
            } else if (goodsModel != null && goodsModel.getItemType() == 2) {
                DeepLinkManager.processDeepLink4AppInner(this, goodsModel.getLink());
                viewAnalytics.sendEvent("features_click");
            }
        }
    }

    private void handleSimilarTopicsClick(View view) {
        // Opens the similar-goods screen for the topic and logs the id of the goods it came from.
        if (view.getTag(R.id.key_item_model) instanceof SimilarTopicsGoodsBean) {
            SimilarTopicsGoodsBean similarTopicsBean = (SimilarTopicsGoodsBean) view.getTag(R.id.key_item_model);
            getNavi().go("/app/ui/sale/other/similar/ActivityHomeSimilarGoods", new HomeSimilarGoodsViewParams(similarTopicsBean.getTopicId()));
            viewAnalytics.sendEvent("rec_click", "gid", similarTopicsBean.getOriginGoodsId());
        }
    }

    private void insertSimilarTopicsOnReturn() {
        // Acts only when the previous screen's view code is 20039 or 20037 and a goods item was
        // clicked earlier.
        if ((getViewTraceModel().getPreviousViewCode() != 20039
                && getViewTraceModel().getPreviousViewCode() != 20037) || clickedEvent == null) {
            return;
        }

        // May be null when the presenter holds nothing for that goods id yet.
        SimilarTopicsGoodsListBean goodsListBean = getPre().getSub().getTopicsGoodsBean(clickedEvent.getGoodsModel().getGoodsId());
        if (goodsListBean == null || CollectionUtil.isEmpty(goodsListBean.getSimilarTopics())) {
            return;
        }

        RecommendDataModel topicModel = new RecommendDataModel();
        // Only the first similar topic is shown; item type 10 marks the card, and its goods id
        // ties it to the clicked goods so that it can be placed again later.
        topicModel.setTopicsGoodsBean(goodsListBean.getSimilarTopics().get(0));
        topicModel.setItemType(10);
        topicModel.setGoodsId(clickedEvent.getGoodsModel().getGoodsId());
        insertSimilarTopic(topicModel);
    }

    private void insertSimilarTopic(@NonNull RecommendDataModel topicModel) {
        // Skips when the clicked position is among the last two adapter items, for example
        // position 8 of 10 since 8 >= 10 - 2, or when an equal model is already in the list.
        if (clickedEvent.getPosition() >= goodsAdapter.getItemCount() - 2
                || goodsAdapter.getList().contains(topicModel)) {
            return;
        }

        // All topic cards, old and new, are taken out and come back ordered by where their anchor
        // goods appear.
        List<RecommendDataModel> topicsList = findTopicsToInsert(topicModel);

        // Each card goes back two positions after the first item with its goods id; for example,
        // anchor index 3 gives insertion at 5. The search restarts for each card, so earlier
        // inserts cannot misplace later ones.
        for (RecommendDataModel bean : topicsList) {
            for (int i = 0; i < goodsAdapter.getItemCount(); i++) {
                RecommendDataModel model = goodsAdapter.getList().get(i);
                if (model.getGoodsModel() != null && model.getGoodsModel().getGoodsId() == bean.getGoodsId()) {
                    goodsAdapter.getList().add(i + 2, bean);
                    break;
                }
            }
        }

        // A full refresh, because cards may have moved at several positions.
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Collects every existing topic card plus the new one and removes them all from the list. It
     * then walks the remaining goods ids in list order and gathers the cards whose goods id
     * matches, stopping once every card is found. Cards whose goods are gone are dropped. Every
     * remaining model must have a goods model, because goodsIdOf dereferences it.
     */
    private List<RecommendDataModel> findTopicsToInsert(@NonNull RecommendDataModel topicModel) {
        List<RecommendDataModel> tempOldTopicsList = Stream
                .of(goodsAdapter.getList())
                .filter((Predicate<RecommendDataModel>) FragmentRecommendGoods::hasTopicsBean)    //过滤数据，保留有相似产品的数据
                .toList();    //转为List

        tempOldTopicsList.add(topicModel);
        // removeAll matches by equals, so the new card also removes any equal card already
        // present.
        goodsAdapter.getList().removeAll(tempOldTopicsList);

        List<Integer> tempGoodsIdList = Stream
                .of(goodsAdapter.getList())
                .map((Function<RecommendDataModel, Integer>) FragmentRecommendGoods::goodsIdOf)
                .toList();

        List<RecommendDataModel> tempTopicsList = new ArrayList<>(tempOldTopicsList.size());

        for (Integer idOne : tempGoodsIdList) {
            for (RecommendDataModel topicTwo : tempOldTopicsList) {
                if (idOne == topicTwo.getGoodsId()) {
                    tempTopicsList.add(topicTwo);
                }
            }
            if (tempTopicsList.size() == tempOldTopicsList.size()) {
                break;
            }
        }

        return tempTopicsList;
    }

    private static boolean hasTopicsBean(RecommendDataModel model) {
        return model.getTopicsGoodsBean() != null;
    }

    private static Integer goodsIdOf(RecommendDataModel model) {
        return model.getGoodsModel().getGoodsId();
    }

    private void setupLayoutManager() {
        // Type 3 uses a two-column staggered grid; every other type uses the regular grid below.
        if (imageShowType == 3) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvGoods.setLayoutManager(staggeredGridLayoutManager);
        } else {
            rvGoods.setLayoutManager(createGridLayoutManager());
        }
    }

    private ExceptionGridLayoutManager createGridLayoutManager() {
        ExceptionGridLayoutManager gridLayoutManager = new ExceptionGridLayoutManager(getContext(), 2, getTagGAScreenName());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {
                // The last adapter position spans both columns; with 7 items, index 6 gets span 2
                // and all others get 1.
                if (rvGoods != null && rvGoods.getAdapter() != null
                        && index == rvGoods.getAdapter().getItemCount() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }


    /**
     * 加载更多
     */
    private RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener loadMoreListener = this::loadMore;

    private void loadMore() {
        getPre().getSub().onLoadMore();
        dataRequested = true;
    }

    private void saveCache() {
        // Stores the adapter's list, page number and load-more flag under the same cache key
        // triple that the handler reads.
        HomeRecommendGoodsDataModel model = new HomeRecommendGoodsDataModel();
        model.setDataModelList(goodsAdapter.getList());
        model.setPageNum(pageNum);
        model.setLoadMoreEnable(loadMoreEnable);
        DataCache.getInstance().putHomeRecommendGoods(cacheKey, getViewParams().getEdtionId(), viewName, model);
    }

    public void pauseGlide() {
        // Stops this fragment's Glide requests only when not already paused and the list has
        // items; an IllegalStateException from Glide is ignored but the paused flag is still set.
        if (!glideRequestPaused && rvGoods != null && rvGoods.getAdapter() != null && rvGoods.getAdapter().getItemCount() > 0) {
            try {
                Glide.with(this).onDestroy();
            } catch (IllegalStateException ignore) {
            }
            glideRequestPaused = true;
        }
    }

    public void resumeGlide() {
        // Restarts Glide and rebinds every item so that images stopped during the pause load
        // again.
        if (glideRequestPaused && rvGoods != null && rvGoods.getAdapter() != null && rvGoods.getAdapter().getItemCount() > 0) {
            Glide.with(this).onStart();
            glideRequestPaused = false;
            rvGoods.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Message codes: 1 triggers the first load from cache or network, and 2 asks for similar
     * topics of the goods id in arg1.
     */
    private final static int HANDLER_WHAT_LOAD_DATA = 1;
    private final static int HANDLER_WHAT_REQ_SIMILAR_GOODS = 2;

}
