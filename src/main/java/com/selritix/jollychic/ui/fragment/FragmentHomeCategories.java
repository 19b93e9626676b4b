/*
 * Shows a two-pane category browser: a vertical list of top-level categories, a six-column grid of
 * the selected category's subcategories, and a search card. Category data first comes from a local
 * cache read in initLocalData. When that cache asks for it, data also comes from the server, and
 * each response is saved locally and pushed through processCategoriesEntity into both adapters.
 * Clicking a top category updates mOldPosition, recentres the list via smoothToMiddle and rebuilds
 * the grid. Grid clicks reach onViewClick with the adapter position in the view tag and are routed
 * to a target fragment through mJumpNextFragmentCallBack.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolNumber;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.AppNavMenuListEntity;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.entity.serial.TopAppNavMenuList;
import com.selritix.jollychic.data.entity.server.HotSearchEntity;
import com.selritix.jollychic.data.entity.server.NavMenuContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolSearch;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessHomeCategories;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.presentation.model.normal.HomeCategoriesBundleModel;
import com.selritix.jollychic.presentation.model.normal.HomeCategoryModel;
import com.selritix.jollychic.ui.adapter.AdapterSubCate;
import com.selritix.jollychic.ui.adapter.AdapterTopCate;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragmentForHome;
import com.selritix.jollychic.ui.widget.decoration.HomeCategoryItemDecoration;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHomeCategories extends BaseFragmentForHome {

    private final static String TAG = "Jollychic:" + FragmentHomeCategories.class.getSimpleName();

    /**
     * Filled by the view binder from the layout, and set back to null when the bindings are
     * cleared.
     */
    @BindView(R.id.tvMenuSearch) TextView tvSearchValue;
    @BindView(R.id.cvMenuSearch) CardView cvMenuSearch;
    @BindView(R.id.rvCategoriesFirstClassify) RecyclerView rvTopCate;
    @BindView(R.id.rvCategoriesSecondClassify) RecyclerView rvSubCate;
    @BindView(R.id.ll_home_categories_container) LinearLayout llCateContainer;

    /**
     * Top categories currently shown; index i matches row i of the top list, which is how the
     * click listener and sendCountly4ClickLowerCategory look up the selected entry.
     */
    private ArrayList<TopAppNavMenuList> mTopAppNavMenuList;

    private AdapterTopCate mAdapterTopCate;
    private AdapterSubCate mAdapterSubCate;

    /**
     * List height, index of the first visible row, and last minus first visible index; only
     * mFirstScrollListener writes them, so they stay 0 until the top list reports a scroll.
     */
    private int mHeight;
    private int mTopItem;
    private int mVisibleCount;
    /**
     * Position of the selected top category; reset to 0 whenever the top list is reloaded.
     */
    private int mOldPosition;

    /**
     * Starts true so the server is asked when there is no local cache; initLocalData overwrites it
     * from the cached bundle.
     */
    private boolean mNeedRequestServer = true;

    /**
     * Set only through getInstance; every navigation in this class goes through it, and it is null
     * when the fragment is built without getInstance.
     */
    private FragmentHomeContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;

    @Override protected void showTitleBarView(@NonNull Bundle bundle) {}

    @Override public short getPageCode() {
        return 60;
    }

    @Override public String getTagGAScreenName() {
        return "Categories";
    }

    @Override public void initVariable(@NonNull Bundle bundle) {
        initLocalData();
    }

    @Override public void initView(@NonNull Bundle bundle) {
        ViewCompat.setElevation(llCateContainer, 4.0F);
        rvTopCate.setLayoutManager(new LinearLayoutManager(getContext()));
        ((androidx.recyclerview.widget.SimpleItemAnimator) rvTopCate.getItemAnimator()).setSupportsChangeAnimations(false);
        // Six columns let a row hold one, two, three or six items, depending on the span each item
        // type asks for.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //按条目类型返回所占列数(共6列)
            @Override public int getSpanSize(int position) {
                // Before the grid has an adapter, each position takes a single column.
                if (rvSubCate == null || rvSubCate.getAdapter() == null) {
                    return 1;
                }
                // Type 2 takes 3 columns so two fit per row, type 1 takes 2 so three fit, type 0
                // takes all 6, and any other type takes 1.
                if (mAdapterSubCate.getItemViewType(position) == 2) {
                    return 3;
                } else if (mAdapterSubCate.getItemViewType(position) == 1) {
                    return 2;
                } else if (mAdapterSubCate.getItemViewType(position) == 0) {
                    return 6;
                } else {
                    return 1;
                }
            }
        });
        rvSubCate.setLayoutManager(gridLayoutManager);
        rvSubCate.addItemDecoration(new HomeCategoryItemDecoration(getContext()));
    }

    @Override public void initListener(@NonNull Bundle bundle) {
        // Tracks scroll geometry that smoothToMiddle later reads.
        rvTopCate.addOnScrollListener(mFirstScrollListener);

        setViewsOnClickListener(cvMenuSearch);
    }

    @Override public void initAdapter(@NonNull Bundle bundle) {
        // Renders the list loaded from the local cache; this does nothing when the cache held no
        // list.
        processCategoriesEntity(mTopAppNavMenuList);
    }

    /**
     * Grid item views carry their adapter position as an Integer tag, and the view id decides
     * which route that position takes.
     */
    @Override public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_categories_item_list_all:
                gotoSubCategory((Integer) v.getTag());
                break;
            case R.id.iv_item_list_sub_category_recommend:
                gotoPopular((Integer) v.getTag());
                break;
            case R.id.item_list_sub_category_container:
                gotoLowestCategory((Integer) v.getTag());
                break;
            case R.id.cvMenuSearch:
                BusinessSearch.goToSearchWithParam(mJumpNextFragmentCallBack);
                break;
            default:
                break;
        }
    }

    /**
     * Requests hot search and categories (the latter only when mNeedRequestServer is set) and
     * shows the cached hot-search label in the meantime; a successful hot-search response replaces
     * it in onServerOkResponseFastJson.
     */
    @Override public void bindData(@NonNull Bundle bundle) {
        ProtocolSearch.getHotSearch(listener, errorListener);
        requestCategories();
        showCacheHotSearchWord();
    }

    /**
     * Offline, only cached data is shown: the saved hot label and the locally stored categories.
     */
    @Override public void bindData4NoNet(@NonNull Bundle bundle) {
        showCacheHotSearchWord();
        processCategoriesEntity(mTopAppNavMenuList);
    }

    @Override public int getContainerViewResId() {
        return R.layout.fragment_home_categories_new;
    }

    @Override public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {
    }

    @Override public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        return false;
    }

    @Override public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
        // The new menu is stored locally before it is displayed, so a later initLocalData can
        // start from it; a null entity leaves the current data untouched.
        if (url.equals(Urls.URL_OTHER_GET_NAV_MENU_NEW)) {
            NavMenuContainerEntity navMenuContainerEntity = (NavMenuContainerEntity) serverResEntity;
            if (navMenuContainerEntity != null) {
                BusinessHomeCategories.saveCate2Local(navMenuContainerEntity);
                mTopAppNavMenuList = navMenuContainerEntity.getTopAppNavMenuList();
                processCategoriesEntity(mTopAppNavMenuList);
            }
        } else if (Urls.URL_HOT_SEARCH.equals(url) && serverResEntity.isResponseSuccess()) {
            HotSearchEntity hotSearchEntity = (HotSearchEntity) serverResEntity;
            if (!TextUtils.isEmpty(hotSearchEntity.getDefaultLabel())) {
                tvSearchValue.setText(hotSearchEntity.getDefaultLabel());
            }
        }
    }

    @Override public String getTagClassName() {
        return TAG;
    }

    /**
     * The factory wires in the navigation callback that every click route depends on.
     */
    public static FragmentHomeCategories getInstance(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        FragmentHomeCategories fragmentCategories = new FragmentHomeCategories();
        fragmentCategories.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
        return fragmentCategories;
    }

    private void setJumpNextFragmentCallBack(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
    }

    private void initLocalData() {
        // A null bundle leaves mTopAppNavMenuList null and mNeedRequestServer true, so the screen
        // starts empty and waits for the server.
        HomeCategoriesBundleModel entity = BusinessHomeCategories.getLocalData(getActivity());
        if (entity != null) {
            NavMenuContainerEntity homeCategoriesEntity = entity.getHomeCategoriesEntity();
            mTopAppNavMenuList = homeCategoriesEntity.getTopAppNavMenuList();
            mNeedRequestServer = entity.isNeedRequestServer();
        }
    }

    private void requestCategories() {
        if (mNeedRequestServer) {
            ProtocolOther.getCategoriesEntityNew(listener, errorListener);
        }
    }

    private void showCacheHotSearchWord() {
        String defaultLabel = UserConfig.getInstance(getActivity()).getDefaultHotLabel();
        if (!TextUtils.isEmpty(defaultLabel)) {
            tvSearchValue.setText(defaultLabel);
        }
    }

    /**
     * Opens the category screen for a leaf grid item. An id of -1 or an empty name is only logged,
     * and an exception from the jump or the tracking call is caught and logged instead of ending
     * the click.
     */
    private void gotoLowestCategory(int position) {
        if (mAdapterSubCate.getModelByPosition(position) != null) {
            HomeCategoryModel subCateModel = mAdapterSubCate.getModelByPosition(position);
            if (subCateModel != null) {
                try {
                    int catId = subCateModel.getCatId();
                    String catName = subCateModel.getCatName();
                    if (catId == -1 || TextUtils.isEmpty(catName)) {
                        ToolLog.e(TAG, "id值有误" + "||" + "第二个Fragment分类的id=" + catId + "名称=" + (TextUtils.isEmpty(catName) ? "" : catName));
                        return;
                    }
                    mJumpNextFragmentCallBack.jumpToNextFragment(FragmentNewCategories.getInstance(catId, catName));
                    sendCountly4ClickLowerCategory(String.valueOf(subCateModel.getCatId()), subCateModel.getParentId());
                } catch (Exception e) {
                    ToolException.printStackTrace(FragmentHomeCategories.class, "NullPoint exception", e);
                }
            }
        }
    }

    /**
     * Routes a group's "all" entry by its content code. Codes containing A_ go to special screens:
     * A_10001 is only logged, A_10004 opens history, and other A_ codes open top sales. A numeric
     * code opens that category, so "123" becomes FragmentNewCategories for id 123 with the show
     * name. Any other code is passed to throwIllegalStateExceptionError.
     */
    private void gotoSubCategory(int position) {
        if (mAdapterSubCate.getModelByPosition(position) != null) {
            HomeCategoryModel model = mAdapterSubCate.getModelByPosition(position);
            String contentCode = model.getContentCode();
            String showName = model.getShowName();
            if (contentCode.contains("A_")) {
                if (contentCode.contains("A_10001")) {
                    ToolLog.e(TAG, "系统对Home节点进行拦截contentCode=" + contentCode + "showName : " + showName);
                } else if (contentCode.contains("A_10004")) {
                    mJumpNextFragmentCallBack.jumpToNextFragment(FragmentHistory.getInstance());
                } else {
                    mJumpNextFragmentCallBack.jumpToNextFragment(FragmentTopSale.getInstance());
                }
            } else if (ToolNumber.isNumeric(contentCode)) {
                mJumpNextFragmentCallBack.jumpToNextFragment(FragmentNewCategories.getInstance(Integer.valueOf(contentCode), showName));
                ToolLog.e(TAG, "这是可疑叶子节点contentCode=" + contentCode + "showName : " + showName);
            } else {
                ToolException.throwIllegalStateExceptionError(FragmentHomeCategories.class.getSimpleName(),
                        "mFirstMenuListener() -> position: " + position + ", contentCode:" + contentCode + ", showName:" + showName);
            }
        }
    }

    /**
     * Dispatches a recommended item on its node type: 1 opens a native page, 2 and 3 open a web
     * page, 10 opens a category, and 11 opens a special list; unknown types are only logged.
     * Tracking is sent for every type, including unknown ones.
     */
    private void gotoPopular(int position) {
        if (mAdapterSubCate.getModelByPosition(position) != null) {
            HomeCategoryModel popularModel = mAdapterSubCate.getModelByPosition(position);
            if (popularModel != null) {
                int nodeType = popularModel.getNodeType();
                switch (nodeType) {
                    case 1:
                        gotoNative(popularModel);
                        break;
                    case 2:
                        gotoPersonalH5(popularModel);
                        break;
                    case 3:
                        gotoActiveH5(popularModel);
                        break;
                    case 10:
                        gotoCategories(popularModel);
                        break;
                    case 11:
                        gotoSpecial(popularModel);
                        break;
                    default:
                        ToolLog.e(TAG, "gotoPage-->>traceCode =" + popularModel.getTraceCode());
                        break;
                }
                sendCountly4ClickLowerCategory(popularModel.getTraceCode(), popularModel.getParentId());
            }
        }
    }

    /**
     * nodeTarget must be numeric because it becomes the native page id; for example "42" becomes
     * 42. Any other value is reported with the node's trace code, type, target and name.
     */
    private void gotoNative(HomeCategoryModel model) {
        EdtionEntity edtionEntity = new EdtionEntity();
        if (ToolNumber.isNumeric(model.getNodeTarget())) {
            edtionEntity.init4Original(Integer.valueOf(model.getNodeTarget()), model.getNodeLandPageName(), model.getTraceCode());
            mJumpNextFragmentCallBack.jumpToNextFragment(FragmentAdOriginal.getInstance(edtionEntity));
        } else {
            ToolException.throwIllegalStateExceptionError(FragmentHomeCategories.class.getSimpleName(), "gotoPage() -> traceCode: " + model.getTraceCode()
                    + ", nodeType:" + model.getNodeType() + ", nodeTarget:" + model.getNodeTarget() + "nodeName" + model.getNodeShowName());
        }
    }

    /**
     * Builds a web entity from the trace code, target and landing page name and opens it in a web
     * view; gotoActiveH5 follows the same steps.
     */
    private void gotoPersonalH5(HomeCategoryModel model) {
        EdtionEntity edtionEntity = new EdtionEntity();
        edtionEntity.init4Web(model.getTraceCode(), model.getNodeTarget(), model.getNodeLandPageName());
        mJumpNextFragmentCallBack.jumpToNextFragment(FragmentWebView.getInstance(edtionEntity));
    }

    private void gotoActiveH5(HomeCategoryModel model) {
        EdtionEntity edtionEntity = new EdtionEntity();
        edtionEntity.init4Web(model.getTraceCode(), model.getNodeTarget(), model.getNodeLandPageName());
        mJumpNextFragmentCallBack.jumpToNextFragment(FragmentWebView.getInstance(edtionEntity));
    }

    /**
     * A numeric target becomes the category id and is passed on with the landing page name and
     * trace code; any other value is reported.
     */
    private void gotoCategories(HomeCategoryModel model) {
        if (ToolNumber.isNumeric(model.getNodeTarget())) {
            mJumpNextFragmentCallBack.jumpToNextFragment(FragmentNewCategories.getInstance(Integer.valueOf(model.getNodeTarget()), model.getNodeLandPageName(), model.getTraceCode()));
        } else {
            ToolException.throwIllegalStateExceptionError(FragmentHomeCategories.class.getSimpleName(), "gotoPage() -> traceCode: " + model.getTraceCode()
                    + ", nodeType:" + model.getNodeType() + ", nodeTarget:" + model.getNodeTarget() + "nodeName" + model.getNodeShowName());
        }
    }

    /**
     * For a target such as "A_10002", the text after the first two characters is parsed as a
     * short: 10002 opens new arrivals, and any other value opens top sales. Targets without A_ are
     * reported.
     */
    private void gotoSpecial(HomeCategoryModel model) {
        if (model.getNodeTarget().contains("A_")) {
            if (ToolsMath.toShort(model.getNodeTarget().substring(2, model.getNodeTarget().length())) == 10002) {
                mJumpNextFragmentCallBack.jumpToNextFragment(FragmentNewArrival.getInstance());
            } else {
                mJumpNextFragmentCallBack.jumpToNextFragment(FragmentTopSale.getInstance());
            }
        } else {
            ToolException.throwIllegalStateExceptionError(FragmentHomeCategories.class.getSimpleName(), "gotoPage() -> traceCode: " + model.getTraceCode()
                    + ", nodeType:" + model.getNodeType() + ", nodeTarget:" + model.getNodeTarget() + "nodeName" + model.getNodeShowName());
        }
    }

    /**
     * A null or empty list changes nothing, so both adapters keep their previous content.
     */
    private void processCategoriesEntity(ArrayList<TopAppNavMenuList> topAppNavMenuLists) {
        if (!ToolList.isEmpty(topAppNavMenuLists)) {
            processData4TopCate(topAppNavMenuLists);
        }
    }

    /**
     * Ignores clicks on the row that is already selected. Otherwise it marks the new row and
     * redraws the old and new rows so only one appears selected. It then remembers the row,
     * recentres it, swaps the grid to that category's children and sends a tracking event with its
     * show name.
     */
    AdapterRecyclerBase.OnRecyclerItemClickListener mTopCateOnClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override public void onItemClick(View v, int position) {
            if (mOldPosition != position) {
                mAdapterTopCate.setSelectedPosition(false, position);
                rvTopCate.getAdapter().notifyItemChanged(mOldPosition);
                rvTopCate.getAdapter().notifyItemChanged(position);
                mOldPosition = position;//记录旧position处于选中状态
                smoothToMiddle(position);//平滑滚动到居中位置
                refreshSubCate(mTopAppNavMenuList.get(position));
                CountlyManager.getInstance().sendEvent("categories_recommend_click"/*Name of the custom event*/,
                        getTagGAScreenName()/*screen*/, "res"/*attribute*/
                        , mTopAppNavMenuList.get(position).getShowName()/*value for the attribute*/);
            }
        }
    };

    /**
     * The first load creates the adapter, and later loads reuse it and refresh every row. In both
     * cases the selection returns to row 0 and the grid shows row 0's children, so get(0) relies
     * on the non-empty check in processCategoriesEntity.
     */
    private void processData4TopCate(ArrayList<TopAppNavMenuList> topAppNavMenuLists) {
        if (mAdapterTopCate == null) {
            mAdapterTopCate = new AdapterTopCate(getContext(), topAppNavMenuLists);
            rvTopCate.setAdapter(mAdapterTopCate);
        } else {
            mAdapterTopCate.setList(topAppNavMenuLists);
            rvTopCate.getAdapter().notifyDataSetChanged();
        }
        mAdapterTopCate.setSelectedPosition(false, 0);
        mOldPosition = 0;
        mAdapterTopCate.setOnItemClickListener(mTopCateOnClickListener);
        if (topAppNavMenuLists.get(0) != null && topAppNavMenuLists.get(0).getAppNavMenuList() != null) {
            processData4SubCate(topAppNavMenuLists.get(0).getAppNavMenuList());//处理默认显示的第一分类top节点下的二级子分类
        }
    }

    /**
     * A category without a child list clears the grid's list.
     */
    private void refreshSubCate(TopAppNavMenuList topAppNavMenuList) {
        if (topAppNavMenuList != null && topAppNavMenuList.getAppNavMenuList() != null) {
            ArrayList<AppNavMenuListEntity> appNavMenuList = topAppNavMenuList.getAppNavMenuList();
            processData4SubCate(appNavMenuList);
        } else {
            mAdapterSubCate.setList(null);
        }
    }

    /**
     * An empty child list leaves the grid unchanged; when the adapter is reused, the grid scrolls
     * back to its first item so a new category starts at the top.
     */
    private void processData4SubCate(ArrayList<AppNavMenuListEntity> appNavMenuList) {
        if (!ToolList.isEmpty(appNavMenuList)) {
            List<HomeCategoryModel> categoryModelList = BusinessHomeCategories.createCategoryModelList(appNavMenuList);
            if (mAdapterSubCate == null) {
                mAdapterSubCate = new AdapterSubCate(getContext(), categoryModelList, this);
                rvSubCate.setAdapter(mAdapterSubCate);
            } else {
                mAdapterSubCate.setList(categoryModelList);
                rvSubCate.getAdapter().notifyDataSetChanged();
                rvSubCate.scrollToPosition(0);
            }
        }
    }


    /**
     * Scrolls the clicked row toward the middle using the geometry that mFirstScrollListener
     * stored. The row's view is found by its index among the attached children, which is position
     * minus the first visible index. For example, mHeight 1000 and row top 700 give offset 700 -
     * 500 + differHeight. Rows above or below the midline index mTopItem + mVisibleCount / 2
     * scroll by that offset. The row exactly at the midline does not scroll: mTopItem 3 and
     * mVisibleCount 8 put the midline at 7.
     */
    private void smoothToMiddle(int position) {
        int differHeight = ToolDisplay.px2dip(getContext(), 96);
        int adjustPosition = position - mTopItem;
        int top = rvTopCate.getChildAt(adjustPosition).getTop();
        int offset = top - mHeight / 2 + differHeight;//计算对应条目滚动到居中所需的偏移量
        if (mTopItem + mVisibleCount / 2 > position) {//点击位置在可见区域中线以上
            rvTopCate.smoothScrollBy(0, offset);
        } else if (mTopItem + mVisibleCount / 2 < position) {//点击位置在可见区域中线以下
            rvTopCate.smoothScrollBy(0, offset);

        }
    }

    /**
     * Sends a tracking event for a click below top level, using the id of the selected top
     * category at mOldPosition, the parent id and the given value; callers pass either a category
     * id or a trace code as that value.
     */
    private void sendCountly4ClickLowerCategory(String lowCateShowName, int parentId) {
        TopAppNavMenuList topAppNavMenuList = mTopAppNavMenuList.get(mOldPosition);
        CountlyManager.getInstance().sendEvent("categories_thirdrecommend_click"/*Name of the custom event*/,
                getTagGAScreenName()/*screen*/, new String[]{"cid", "lbl", "res"}/*attribute*/
                , new String[]{String.valueOf(topAppNavMenuList.getId()), String.valueOf(parentId), lowCateShowName}/*value for the attribute*/);
    }

    /**
     * After each scroll, records the first visible index, last minus first (rows 3 to 10 visible
     * gives 7) and the list height for smoothToMiddle.
     */
    RecyclerView.OnScrollListener mFirstScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                mTopItem = linearManager.findFirstVisibleItemPosition();
                mVisibleCount = linearManager.findLastVisibleItemPosition() - linearManager.findFirstVisibleItemPosition();
                mHeight = linearManager.getHeight();
            }
        }
    };


}
