/*
 * Holds the search screen's helpers. It keeps a small search keyword history as JSON in the cache
 * DAO, newest term last in storage and first when read. It builds sort labels and keyword tag
 * views, and measures list rows for popup widths. It turns a search result's facets into groups
 * for an expandable filter list. It also keeps a list of selected filter entries keyed by show
 * name, whose ids and names are accumulated as comma-terminated strings and joined into one id
 * string for the query. Every method is static; persistent state lives only in the cached history
 * value.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.serial.FacetEntity;
import com.selritix.jollychic.data.entity.serial.FacetMateEntity;
import com.selritix.jollychic.data.entity.server.SearchResultEntity;
import com.selritix.jollychic.presentation.model.normal.SearchHistoryModel;
import com.selritix.jollychic.presentation.model.normal.SearchResultFilterModel;
import com.selritix.jollychic.presentation.model.parce.FilterSelectContentModel;
import com.selritix.jollychic.ui.adapter.AdapterSearchResultFilter;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.FragmentSearchContainer;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Search business.
 */
public class BusinessSearch {
    /**
     * Upper limit on stored history entries, enforced when history is read rather than when it is
     * saved.
     */
    private static final int HISTORY_MAX = 10;

    /**
     * Show name and key given to the price filter entry, which holds a "min_max," id and no select
     * name.
     */
    public static final String PRICE_KEY = "price";

    /**
     * Get the sort list data.
     * @param ctx               Context.
     * @return                  Sort list data.
     */
    public static ArrayList<String> initSortListData(Context ctx) {
        // The order of the three labels is the sort option index the list presents: default, price
        // high, price low.
        ArrayList<String> list = new ArrayList<>();
        list.add(ctx.getResources().getString(R.string.search_default_sort));
        list.add(ctx.getResources().getString(R.string.category_price_high));
        list.add(ctx.getResources().getString(R.string.category_price_low));

        return list;
    }

    /**
     * Get search history.
     * @return                      Search History list model.
     */
    private static List<SearchHistoryModel> getSearchHistoryModelFromDB() {
        // The whole history is one JSON array stored under a single cache key and parsed back into
        // models.
        return CacheDaoManager.getInstance()
                .getEntityList4Json("key_search_history_json", SearchHistoryModel.class);
    }

    /**
     * Save search history model to database.
     * @param searchHistoryList        Search History list model.
     */
    private static void saveSearchHistoryModel2DB(List<SearchHistoryModel> searchHistoryList) {
        // An empty list is not written, so the stored value stays as it was.
        if (!ToolList.isEmpty(searchHistoryList)) {
            CacheDaoManager.getInstance().saveValue("key_search_history_json",
                    JSON.toJSONString(searchHistoryList));
        }
    }

    /**
     * Save search history.
     * @param keyWord               Search keyword.
     */
    public static void saveSearchHistory(String keyWord) {
        // Empty or null keywords are ignored.
        if (!TextUtils.isEmpty(keyWord)) {
            List<SearchHistoryModel> searchHistoryList = getSearchHistoryModelFromDB();
            // When nothing is stored yet, a fresh list is started with just this keyword.
            if (searchHistoryList == null) {
                searchHistoryList = new ArrayList<>();
                saveNewSearchKeyWord(searchHistoryList, keyWord);
                saveSearchHistoryModel2DB(searchHistoryList);

            }else {
                // Any earlier copy, matched ignoring case, is dropped and the keyword is appended.
                // Repeating a search therefore moves it to the newest end, so "Shoes" after
                // "shoes" leaves a single "Shoes".
                removeEquallyKeyWord(searchHistoryList, keyWord);
                saveNewSearchKeyWord(searchHistoryList, keyWord);
                saveSearchHistoryModel2DB(searchHistoryList);
            }
        }
    }

    /**
     * Remove the equal search keywords.
     * @param searchHistoryList        Search History list model.
     * @param keyWord                  Search keyword.
     */
    private static void removeEquallyKeyWord(List<SearchHistoryModel> searchHistoryList, String keyWord) {
        List<SearchHistoryModel> delList = new ArrayList<>();
        for (SearchHistoryModel searchHistoryModel : searchHistoryList) {
            // Matching ignores case, and a model with a null history string is never matched.
            if (keyWord.equalsIgnoreCase(searchHistoryModel.getSearchHistory())) {
                delList.add(searchHistoryModel);
            }
        }

        // Matched entries are collected first and removed afterwards, because removing inside the
        // for-each would throw ConcurrentModificationException.
        searchHistoryList.removeAll(delList);
    }

    /**
     * Save new search keyword.
     * @param searchHistoryList        Search History list model.
     * @param keyWord                  Search keyword.
     */
    private static void saveNewSearchKeyWord(List<SearchHistoryModel> searchHistoryList, String keyWord) {
        SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
        searchHistoryModel.setSearchHistory(keyWord);
        // New keywords go to the end of the list, which is the newest end.
        searchHistoryList.add(searchHistoryModel);
    }

    /**
     * Get search history list.
     * @return                        search history list.
     */
    public static ArrayList<String> getSearchHistory() {
        ArrayList<String> searchHistoryStr = new ArrayList<>();

        List<SearchHistoryModel> searchHistoryList = getSearchHistoryModelFromDB();

        if (!ToolList.isEmpty(searchHistoryList)) {
            // Reading also trims and persists the history, so this getter writes to the cache.
            delMoreHistory(searchHistoryList);

            // Walks backwards so the newest keyword comes first. For example, stored [a, b, c]
            // returns [c, b, a].
            for (int i = searchHistoryList.size() - 1; i > -1; i--) {
                searchHistoryStr.add(searchHistoryList.get(i).getSearchHistory());
            }
        }

        return searchHistoryStr;
    }

    /**
     * Delete excess history.
     * @param searchHistoryList             Search History list model.
     */
    private static void delMoreHistory(List<SearchHistoryModel> searchHistoryList) {
        // For example, 12 stored entries lose the first two, the oldest, leaving 10.
        if (searchHistoryList.size() > HISTORY_MAX) {
            // The oldest entries are at the front of the list
            while (searchHistoryList.size() > HISTORY_MAX) {
                searchHistoryList.remove(0);
            }
        }

        // Saves even when nothing was removed.
        saveSearchHistoryModel2DB(searchHistoryList);
    }

    /**
     * Jump to search page.
     * @param fragment             Fragment.
     */
    public static void goToSearch(BaseFragment fragment) {
        if (fragment != null) {
            // A container instance is obtained and added for a result, so the calling fragment is
            // told when search returns.
            FragmentSearchContainer fragmentSearchContainer = FragmentSearchContainer.getInstance();
            fragment.addBackFragmentForResult(fragment, fragmentSearchContainer);
        }
    }

    /**
     * Jump to search page with parameter.
     * @param jumpNextFragmentCallBack         Jump callback.
     */
    public static void goToSearchWithParam(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        FragmentSearchContainer fragmentSearchContainer = FragmentSearchContainer.getInstance();
        // Hands the search container to the home container's callback instead of adding it
        // directly.
        jumpNextFragmentCallBack.jumpToNextFragment(fragmentSearchContainer);
    }

    /**
     * Create text view.
     * @param ctx             Context.
     * @param word            Display text.
     * @param tag             Tag.
     * @return text view.
     */
    public static TextView createTextView(Context ctx, String word, int tag) {
        // getDimension returns pixels, so the 12 dp value is already scaled for the screen
        // density.
        int padding = (int) ctx.getResources().getDimension(R.dimen.dim_dp12);

        TextView textView = new TextView(ctx);
        textView.setText(word);
        // The size is in sp, the default unit of setTextSize.
        textView.setTextSize(12);
        textView.setTextColor(ctx.getResources().getColor(R.color.grey_font3));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackground(ctx.getResources().getDrawable(R.drawable.bg_btn_hot_search));
        // The int tag is boxed to Integer, so click handlers must read it back as Integer.
        textView.setTag(tag);
        return textView;
    }

    /**
     * Measure content width.
     * @param listAdapter                listAdapter.
     * @return                           Content width.
     */
    public static int measureContentWidth(ListAdapter listAdapter) {
        ListAdapter adapter = listAdapter;

        int width = 0;
        View itemView = null;
        int itemType = 0;

        ViewGroup mMeasureParent = null;
        // Unspecified specs let each row take its natural width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // The recycled view is dropped when the view type changes, so getView never receives a
            // convert view of the wrong type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (mMeasureParent == null) {
                // A single parent is created lazily and reused only as the layout parent for
                // getView.
                mMeasureParent = new FrameLayout(ToolLog.mContext);
            }

            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            int itemWidth = itemView.getMeasuredWidth();

            // Keeps the widest row. An empty adapter returns 0.
            if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }

    /**
     * Handle filter.
     * @param searchResultEntity                  searchResultEntity.
     * @return                                    Filter list.
     */
    public static List<SearchResultFilterModel> processResultFilterEntity(SearchResultEntity searchResultEntity) {
        List<SearchResultFilterModel> newFilterModelList = new ArrayList<>();

        ArrayList<FacetEntity> facetList = searchResultEntity.getFacetList();
        // ToolList.getSize is used as the bound, so a null facet list produces an empty result.
        for (int pos = 0; pos < ToolList.getSize(facetList); pos++) {
            FacetEntity facetEntity = facetList.get(pos);
            if (facetEntity == null) {
                break;
            }

            // A facet that ignores its show name is flattened: each of its mate entries becomes
            // its own group, keyed by the facet key. Otherwise the facet is one group whose
            // children are its mates. For example, facet "category" with mates A and B becomes
            // groups A and B, each with its own sub-mates.
            if (facetEntity.isIgnoreShowName()) {
                for (int groupPos = 0; groupPos < ToolList.getSize(facetEntity.getFacetMateList()); groupPos++) {
                    FacetMateEntity facetMateEntity = facetEntity.getFacetMateList().get(groupPos);
                    newFilterModelList.add(reCompositionFilterModel(facetEntity, facetMateEntity));
                }
            }else {
                newFilterModelList.add(backNewSearchFilterModel(facetEntity));
            }
        }

        return newFilterModelList;
    }

    /**
     * Return new search model.
     * @param facetEntity             facetEntity
     * @return                        Filter model.
     */
    private static SearchResultFilterModel backNewSearchFilterModel(FacetEntity facetEntity) {
        SearchResultFilterModel newFilterModel = new SearchResultFilterModel();
        newFilterModel.setKey(facetEntity.getKey());
        newFilterModel.setName(facetEntity.getShowName());
        newFilterModel.setIgnoreShowName(facetEntity.isIgnoreShowName());
        // The mate list is set as the children directly, not copied here.
        newFilterModel.setChildFilterList(facetEntity.getFacetMateList());
        return newFilterModel;
    }

    /**
     * Re compose filter model.
     * @param facetEntity               facetEntity.
     * @param facetMateEntity           facetMateEntity.
     * @return                          Filter model.
     */
    private static SearchResultFilterModel reCompositionFilterModel(FacetEntity facetEntity, FacetMateEntity facetMateEntity) {
        SearchResultFilterModel newFilterModel = new SearchResultFilterModel();

        newFilterModel.setKey(facetEntity.getKey());
        // Every flattened group keeps the parent facet's key, so selections inside it are still
        // sent under that key.
        newFilterModel.setIgnoreShowName(facetEntity.isIgnoreShowName());

        // With a null mate the group keeps only its key and flag, with no name or children.
        if (facetMateEntity != null) {
            newFilterModel.setName(facetMateEntity.getName());
            newFilterModel.setChildFilterList(facetMateEntity.getSubFacetMateList());
        }

        return newFilterModel;
    }

    /**
     * Collapse all group.
     * @param mAdapterFilter                Adapter filter.
     * @param elvFilterListView             Filter list view.
     */
    public static void collapseAllGroup(AdapterSearchResultFilter mAdapterFilter, ExpandableListView elvFilterListView) {
        // The group count is taken from the adapter, which is assumed to match the list view's
        // groups.
        for (int i = 0; i < mAdapterFilter.getGroupCount(); i++) {
            elvFilterListView.collapseGroup(i);
        }
    }

    /**
     * Remove select content filter model.
     * @param mSelectContentList                mSelectContentList.
     * @param selectShowNameNow                 Current selected filter model name.
     */
    public static void removeSelectContentEntity(List<FilterSelectContentModel> mSelectContentList, String selectShowNameNow) {
        List<FilterSelectContentModel> saveList = new ArrayList<>();
        for (FilterSelectContentModel filterModel : mSelectContentList) {
            // Every entry with this show name is removed. Each entry needs a non-null show name,
            // or equals throws.
            if (filterModel.getShowName().equals(selectShowNameNow)) {
                saveList.add(filterModel);
            }
        }

        if (!ToolList.isEmpty(saveList)) {
            mSelectContentList.removeAll(saveList);
        }
    }

    /**
     * Collapsed filter group.
     * @param groupPos                        Group position.
     * @param elvFilterListView               Filter list view.
     */
    public static void collapsedGroup(int groupPos, ExpandableListView elvFilterListView) {
        elvFilterListView.collapseGroup(groupPos);
    }

    /**
     * Check whether no second level content is selected.
     * @param mSelectContentList                 Selected filter model list.
     * @return                                   True if no model has a select name.
     */
    public static boolean isNoSelectSecondContent(List<FilterSelectContentModel> mSelectContentList) {
        // True for a null or empty list. Price entries never set a select name, so a list holding
        // only price still returns true.
        boolean result = true;
        if (!ToolList.isEmpty(mSelectContentList)) {
            for (FilterSelectContentModel filterModel : mSelectContentList) {
                if (!TextUtils.isEmpty(filterModel.getSelectName())) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Save selected content filter.
     * @param groupPosition                     Group position.
     * @param childPosition                     Child position.
     * @param mFilterList                       Filter list.
     * @param mSelectContentList                Selected filter model list.
     * @param isSave                            Save status.
     */
    public static void saveOrRemoveSelectContent(int groupPosition, int childPosition, List<SearchResultFilterModel> mFilterList,
                                     List<FilterSelectContentModel> mSelectContentList, boolean isSave) {
        // groupPosition and childPosition must be valid for mFilterList and that group's children,
        // or get throws.
        String selectKey = mFilterList.get(groupPosition).getKey();
        String selectShowNameNow = mFilterList.get(groupPosition).getName();
        String selectNameNow = mFilterList.get(groupPosition).getChildFilterList().get(childPosition).getName();
        String selectIdNow = mFilterList.get(groupPosition).getChildFilterList().get(childPosition).getId();

        boolean isAdd = true;
        List<FilterSelectContentModel> addList = new ArrayList<>();
        for (FilterSelectContentModel hasSelectFilter : mSelectContentList) {
            // Selections are grouped by show name, with one entry per group. Saving appends
            // "name," and "id,"; removing deletes them. For example, selectName "Red," and id "3,"
            // plus Blue with id 7 give "Red,Blue," and "3,7,", and removing id 3 then leaves "7,".
            if (selectShowNameNow.equals(hasSelectFilter.getShowName())) {
                isAdd = false;
                String hasFilterStr = hasSelectFilter.getSelectName();
                String hasFilterId =  hasSelectFilter.getId();
                if (isSave) {
                    hasSelectFilter.setSelectName(hasFilterStr + selectNameNow + ",");
                    hasSelectFilter.setId(hasFilterId + selectIdNow + ",");
                }else {
                    hasSelectFilter.setId(hasFilterId.replace(selectIdNow + ",", ""));
                    hasSelectFilter.setSelectName(hasFilterStr.replace(selectNameNow + ",", ""));
                }
            }
        }
        if (isSave) {
            // A new entry is created only when saving and no entry with this show name exists yet.
            // Removing from a missing group changes nothing.
            if (ToolList.isEmpty(mSelectContentList) || isAdd) {
                FilterSelectContentModel newSelectFilter = returnNewSelectContentModel(selectIdNow, selectKey,
                        selectShowNameNow, selectNameNow);
                addList.add(newSelectFilter);
                mSelectContentList.addAll(addList);
            }
        }
    }

    /**
     * Return new select filter content model.
     * @param selectId                         Filter id.
     * @param selectKey                        Filter key.
     * @param selectShowName                   Filter show name.
     * @param selectNameNow                    Filter name.
     * @return                                 Select content model.
     */
    private static FilterSelectContentModel returnNewSelectContentModel(String selectId,
                                String selectKey, String selectShowName, String selectNameNow) {
        FilterSelectContentModel newSelectFilter = new FilterSelectContentModel();
        // The id is stored with a trailing comma so that ids from several entries can be
        // concatenated directly.
        newSelectFilter.setId(selectId + ",");
        newSelectFilter.setKey(selectKey);
        newSelectFilter.setShowName(selectShowName);
        // The price entry gets no select name, which keeps it from counting as a second-level
        // selection.
        if (!selectShowName.equals(PRICE_KEY)) {
            newSelectFilter.setSelectName(selectNameNow + ",");
        }
        return newSelectFilter;
    }

    /**
     * Set price content.
     * @param minPrice                          Min price.
     * @param maxPrice                          Max price.
     * @param mSelectContentList                Selected filter model list.
     */
    public static void setPriceContent(String minPrice, String maxPrice, List<FilterSelectContentModel> mSelectContentList) {
        boolean isAdd = true;
        for (FilterSelectContentModel hasSelect : mSelectContentList) {
            // An existing price entry is overwritten rather than appended to, so only one price
            // range is kept. For example, minPrice "10" and maxPrice "50" give id "10_50,".
            if (hasSelect.getShowName().equals(PRICE_KEY)) {
                isAdd = false;
                hasSelect.setId(minPrice + "_" + maxPrice + ",");
            }
        }

        if (ToolList.isEmpty(mSelectContentList) || isAdd) {
            FilterSelectContentModel filterSelect = returnNewSelectContentModel(minPrice + "_" + maxPrice,
                    PRICE_KEY, PRICE_KEY, "");
            mSelectContentList.add(filterSelect);
        }
    }

    /**
     * Get selected filter model id.
     * @param mSelectContentList             Selected filter model list.
     * @return  selected filter model id.
     */
    public static String getSelectContentId(List<FilterSelectContentModel> mSelectContentList) {
        String filterIdStr = "";
        if (!ToolList.isEmpty(mSelectContentList)) {
            for (FilterSelectContentModel filterModel : mSelectContentList) {
                if (!TextUtils.isEmpty(filterModel.getId())) {
                    // The ids already end in commas, so plain concatenation gives for example
                    // "3,7,10_50,". An empty selection gives "".
                    filterIdStr = filterIdStr + filterModel.getId();
                }
            }
        }
        return filterIdStr;
    }

    /**
     * Get all leaf node count.
     * @return                                  All leaf node count.
     */
    public static int getAllChildCount(AdapterSearchResultFilter adapterFilter) {
        int allChildCount = 0;
        int groupCount = adapterFilter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            // Sums the child counts over all groups; no groups gives 0.
            allChildCount = allChildCount + adapterFilter.getChildrenCount(i);
        }
        return allChildCount;
    }
}
