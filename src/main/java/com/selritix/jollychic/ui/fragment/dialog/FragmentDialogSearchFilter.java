/*
 * Shows the search results filter as a frameless dialog: an expandable list of filter groups, a
 * price range, a result count, and apply, reset and close controls. Its state starts from the
 * arguments built by getInstance, which initVariable turns into mFilterList and the first count.
 * Each child tap, price Done, reset or group clear updates mSelectContentList and calls
 * startSearch, which shows a loading indicator and sends the keyword, sort and selections to
 * ProtocolSearch. A successful search reply replaces mSearchResultEntity, rebuilds the filter list
 * and refreshes the count. Close, apply and the back key all go through onBackResponse, which
 * hands the latest result and selections back through callback and hides the dialog.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.server.SearchResultEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolSearch;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.presentation.model.normal.SearchResultFilterModel;
import com.selritix.jollychic.presentation.model.parce.FilterSelectContentModel;
import com.selritix.jollychic.ui.adapter.AdapterSearchResultFilter;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索结果页 筛选弹框 fragment 对话框
 */
public class FragmentDialogSearchFilter extends BaseDialogFragment
        implements View.OnLayoutChangeListener{

    public static final String TAG = "Jollychic:" + FragmentDialogSearchFilter.class.getSimpleName();

    @BindView(R.id.elv_search_result_filter)
    ExpandableListView elvFilterListView;
    @BindView(R.id.tv_search_filter_total)
    TextView tvTotal;
    @BindView(R.id.tv_search_filter_apply)
    TextView tvApply;
    @BindView(R.id.tv_search_filter_reset)
    TextView tvReset;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.rlTitleLeft)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tb_title_container)
    Toolbar tbTitleContainer;
    @BindView(R.id.abl_title_container)
    AppBarLayout ablTitleContainer;
    @BindView(R.id.rl_search_filter_bottom)
    RelativeLayout rlSearchFilterBottom;

    /**
     * Filter groups shown by the adapter. The same list object is passed to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<SearchResultFilterModel> mFilterList;
    //选择的内容
    private ArrayList<FilterSelectContentModel> mSelectContentList;
    /**
     * Latest search reply. It stays null until a successful search or upDateSearchResult, and it
     * is what onBackResponse passes back.
     */
    private SearchResultEntity mSearchResultEntity;
    private String mKeyWord;
    private String mSort;
    private SearchResultFilterModel mClickFilterModel;//点击的过滤数据
    private SearchResultFilterModel mAdapterFilterModel;//专门给适配器处理的数据
    private AdapterSearchResultFilter mAdapterFilter;
    /**
     * Minimum change in the root view's bottom edge, in pixels, that onLayoutChange treats as the
     * soft keyboard opening or closing. initVariable sets it to a third of the display height.
     */
    private int keyHeight;

    ExpandableListView.OnChildClickListener mOnChildClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            // Remembered so resetExpandPos can re-expand this group after new results rebuild
            // mFilterList.
            mClickFilterModel = mFilterList.get(groupPosition);

            ImageView selectImageView = (ImageView) v.findViewById(R.id.iv_search_filter_select);//获取有没有被选中的标记
            // The check mark is GONE on a child that is not yet chosen. So isSelect true means
            // this tap adds the value, and false means it removes it.
            boolean isSelect = selectImageView.getVisibility() == View.GONE;//判断是不是被勾选上的

            //添加需要请求接口的参数
            BusinessSearch.saveOrRemoveSelectContent(groupPosition,childPosition,mFilterList,mSelectContentList,isSelect);

            // The adapter is handed the updated selections before the search starts; returning
            // true marks the click as consumed.
            mAdapterFilter.setSelectContentList(mSelectContentList);

            startSearch();
            return true;
        }
    };

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean keyResult;
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    // Only the Done action applies the price range. Blank bounds become "0" and
                    // "9999", so entering just a minimum of 20 sends the range 20 to 9999.
                    if(mAdapterFilter != null){
                        String minPrice = mAdapterFilter.getMinPrice();
                        String maxPrice = mAdapterFilter.getMaxPrice();

                        minPrice = TextUtils.isEmpty(minPrice) ? "0" : minPrice;
                        maxPrice = TextUtils.isEmpty(maxPrice) ? "9999" : maxPrice;
                        BusinessSearch.setPriceContent(minPrice,maxPrice,mSelectContentList);
                        startSearch();
                    }
                    keyResult = true;
                    break;
                default:
                    keyResult = false;
                    break;
            }
            return keyResult;
        }
    };

    ExpandableListView.OnGroupExpandListener mOnGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
            // Collapses every other group whenever one expands, so at most one group is open at a
            // time. For example, expanding group 2 of 5 collapses groups 0, 1, 3 and 4.
            int count = elvFilterListView.getExpandableListAdapter().getGroupCount();
            //只保留当前展开的group
            for(int i =0;i < count;i++){
                if(groupPosition != i){
                    elvFilterListView.collapseGroup(i);
                }
            }

        }
    };

    DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            boolean keyResult;
            switch (keyCode) {
                // Back is consumed here, so the dialog closes through onBackResponse, which
                // returns the current result and selections, instead of by default dismissal.
                case KeyEvent.KEYCODE_BACK:
                    //监听回退键动作, 关闭当前的dialog
                    onBackResponse(mSearchResultEntity);
                    keyResult = true;
                    break;
                default:
                    keyResult = false;
                    break;
            }
            return keyResult;
        }
    };

    /**
     * Builds the dialog with its starting search reply, keyword, sort and BI page id in the
     * arguments. initVariable reads the first three back under the same key strings, so those keys
     * must match.
     */
    public static FragmentDialogSearchFilter getInstance(String keyWord,String sort,String pvid,SearchResultEntity searchResultEntity){
        FragmentDialogSearchFilter fragmentDialogSearchFilter = new FragmentDialogSearchFilter();

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_search_filter_data", searchResultEntity);
        bundle.putString("key_search_filter_keyword",keyWord);
        bundle.putString("key_search_filter_sort",sort);
        bundle.putString(fragmentDialogSearchFilter.getBiPvidBundleKey(),pvid);
        fragmentDialogSearchFilter.setArguments(bundle);

        return fragmentDialogSearchFilter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the frameless Holo
        // Light theme to apply.
        setStyle(STYLE_NO_FRAME,android.R.style.Theme_Holo_Light);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Example: a display 1920 pixels tall gives keyHeight 640.
        int width = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = width/3;

        mSelectContentList = new ArrayList<>();
        mFilterList = new ArrayList<>();
        // The initial reply is read from the arguments to fill the filter list and count, but it
        // is not stored in mSearchResultEntity.
        SearchResultEntity searchResultEntity = (SearchResultEntity) getArguments().get("key_search_filter_data");
        mKeyWord = getArguments().getString("key_search_filter_keyword");
        mSort = getArguments().getString("key_search_filter_sort");
        mFilterList.addAll(BusinessSearch.processResultFilterEntity(searchResultEntity));
        showItemsTotal(searchResultEntity);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {

        tvTitleLeft.setBackgroundResource(R.drawable.iv_clear_white_md);

        tvTitleCenter.setText(getActivity().getResources().getString(R.string.filters_lowercase));
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(tvApply, tvReset, rlTitleLeft);
        elvFilterListView.setOnChildClickListener(mOnChildClickListener);
        //设置扩展打开监听器
        elvFilterListView.setOnGroupExpandListener(mOnGroupExpandListener);
        // The key listener goes on the dialog itself, so getDialog() must already exist when
        // initListener runs.
        Dialog customDialog = getDialog();
        customDialog.setOnKeyListener(mOnKeyListener);

        // Layout changes of the root view drive the keyboard detection in onLayoutChange.
        mFragmentView.addOnLayoutChangeListener(this);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        // mFilterList is passed by reference, so clearing and refilling it followed by
        // notifyDataSetChanged updates this adapter. The fragment also passes itself and the
        // editor listener that handles the price Done key.
        mAdapterFilterModel = new SearchResultFilterModel();
        mAdapterFilter = new AdapterSearchResultFilter(getActivity(),mFilterList,mAdapterFilterModel,this,mOnEditorActionListener);
        elvFilterListView.setAdapter(mAdapterFilter);
    }

    /**
     * Only stores the new sort; it takes effect on the next startSearch.
     */
    public void updateSortValue(String sortStr){
        mSort = sortStr;
    }
    /**
     * Replaces the result that close, apply and back return, without refreshing the list or the
     * count.
     */
    public void upDateSearchResult(SearchResultEntity afterSortResultEntity){
        mSearchResultEntity = afterSortResultEntity;
    }
    /**
     * 请求接口，完成筛选后数据查询操作。
     */
    private void startSearch(){
        // Requests page 1 with the current keyword, sort and all selections. The loading indicator
        // is dismissed in onServerOkResponseFastJson and onServerErrResponse.
        ToolProgressDialog.showCustomLoading(getActivity(),false);
        ProtocolSearch.startSearch(mKeyWord, 1,mSort,
                true,mSelectContentList,listener,errorListener);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rlTitleLeft://点击退出Fragment
                // Close and apply return the same data; they differ only in the BI event name
                // sent.
                onBackResponse(mSearchResultEntity);
                setCountEventWithParams("search_filter_close_click");
                break;
            case R.id.tv_search_filter_apply:
                onBackResponse(mSearchResultEntity);
                setCountEventWithParams("search_filter_apply_click");
                break;
            case R.id.tv_search_filter_reset:
                ToolDisplay.closeKeyboard(getActivity());
                // Reset closes the keyboard, then clears every selection and the price range and
                // searches again with none.
                reInitAdapter();
                setCountEvent("search_filter_reset_click");
                break;
            case R.id.iv_search_filter_clear:
                // The clear icon's tag holds its group position as an Integer; a missing tag would
                // throw on unboxing.
                int groupPos = (int) v.getTag();
                clearSelectContent(groupPos);
                break;
            default:
                break;
        }//end switch
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_search_result_filter;
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
        ToolProgressDialog.dismissLoading();

        ToolDisplay.closeKeyboard(getActivity());
        // Result 0 is success, and only a reply for Urls.URL_SEARCH updates the dialog. Result 1
        // shows the server message as a toast. Any other code does nothing beyond closing the
        // loading indicator and the keyboard.
        switch(serverResEntity.getResult()){
            case 0:
                if (Urls.URL_SEARCH.equals(url)) {
                    mSearchResultEntity = (SearchResultEntity) serverResEntity;
                    processFilterResult(mSearchResultEntity);
                    showItemsTotal(mSearchResultEntity);
                }
                break;
            case 1:
                CustomToast.showToast(getActivity(),serverResEntity.getMessage());
                break;
            default:

                break;
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        ToolProgressDialog.dismissLoading();

        CustomToast.showToast(getActivity(),errMsg);
        ToolDisplay.closeKeyboard(getActivity());
        return true;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 点击重置按钮，初始化adapter,相当于点击的是 "clear all" 按钮
     */
    private void reInitAdapter(){
        // The selection list is emptied and handed to the adapter, and its price fields are reset.
        // A search with no filters then refreshes the groups and the count.
        ToolList.clear(mSelectContentList);
        mAdapterFilter.setSelectContentList(mSelectContentList);
        mAdapterFilter.reSetPrice();
        mAdapterFilter.notifyDataSetChanged();
        startSearch();//需要通知接口
    }
    /**
     * 点击退出Fragment，若点击退出后需要回传数据的时候，调用  onFilterCallback()
     */
    private void onBackResponse(SearchResultEntity searchResultEntity){

        ToolDisplay.closeKeyboard(getActivity());

        // The caller receives the latest result under key_search_result_data and the selection
        // list under key_search_filter_select, with result code 0.
        Intent intent = new Intent();
        intent.putExtra("key_search_result_data", searchResultEntity);
        intent.putExtra("key_search_filter_select", mSelectContentList);
        onFilterCallback(0, intent);
    }

    /**
     *筛选点击退出后回传的结果接口
     */
    private void onFilterCallback(int resultCode, Intent data){
        // Hides the dialog and then passes resultCode and data to the base class callback.
        getDialog().hide();
        super.callback(resultCode,data);
    }

    private void clearSelectContent(int groupPos){
        //删除需要向接口提交的参数的某一项点击删除按钮的value
        String selectShowNameNow = mFilterList.get(groupPos).getName();
        BusinessSearch.removeSelectContentEntity(mSelectContentList,selectShowNameNow);
        //隐藏过滤栏
        BusinessSearch.collapsedGroup(groupPos,elvFilterListView);
        notifyAdapterAndStartSearch();
    }

    private void notifyAdapterAndStartSearch(){
        mAdapterFilter.setSelectContentList(mSelectContentList);
        startSearch();
    }

    private void showItemsTotal(SearchResultEntity searchResultEntity){
        // Without page info the label is the bare "0". Otherwise the total fills the text_total
        // format; for example, a total of 25 is formatted from the string "25".
        String total = searchResultEntity.getPageInfo() == null ? "0" :
                String.format(getActivity().getResources().getString(R.string.text_total),""+searchResultEntity.getPageInfo().getTotal());
        tvTotal.setText(total);
    }

    /**
     * 处理后台返回的过滤结果
     */
    private void processFilterResult(SearchResultEntity searchResultEntity) {

        List<SearchResultFilterModel> hasSelectFilterModel;

        long total = searchResultEntity.getPageInfo() == null ? 0 : searchResultEntity.getPageInfo().getTotal();//如果pageInfo为空，值为 0

        // With results, the list is rebuilt from the reply. With no results, only the groups the
        // user has already picked from are kept, so their choices stay visible; if nothing was
        // picked, the groups from the reply are used instead.
        if (ToolsMath.greatThan(total,0)) {//总数不为0的时候解析过滤数据
            ToolList.clear(mFilterList);
            mFilterList.addAll(BusinessSearch.processResultFilterEntity(searchResultEntity));
        } else {//筛选数据总数为0的时候,保留之前所有筛选所需要的数据，保留原来的筛选值
            hasSelectFilterModel = getHasSelectFilterModel();
            ToolList.clear(mFilterList);
            mFilterList.addAll(ToolList.isNotEmpty(hasSelectFilterModel) ? hasSelectFilterModel :
                    BusinessSearch.processResultFilterEntity(searchResultEntity));
        }
        // Expansion is reset after mFilterList is refilled and before notifyDataSetChanged, so
        // group positions refer to the new list.
        resetExpandPos();
        mAdapterFilter.reSetTouchItemPosition();
        mAdapterFilter.notifyDataSetChanged();
    }

    /**
     * 把已选择的模型保留下来，修改exApandableListView的postion的时候可以用到。
     */
    private List<SearchResultFilterModel> getHasSelectFilterModel() {
        List<SearchResultFilterModel> hasSelectFilterModel = new ArrayList<>();
        FilterSelectContentModel selectContentModel;
        SearchResultFilterModel filterModel;
        int filterListsSize = ToolList.getSize(mFilterList);
        int selectListsSize = ToolList.getSize(mSelectContentList);


        // A group is kept when its key equals any selected entry's key. A group matched by several
        // entries is added once per match, and null groups are skipped.
        for (int i = 0; i < filterListsSize; i++) {
            filterModel = mFilterList.get(i);
            for (int j = 0; filterModel != null && j < selectListsSize; j++) {
                selectContentModel = mSelectContentList.get(j);
                if (filterModel.getKey().equals(selectContentModel.getKey())) {
                    hasSelectFilterModel.add(filterModel);
                }
            }//end for (int j = 0; j < selectListsSize; j++)
        }//end for (int i = 0; i < filterListsSize; i++)

        return hasSelectFilterModel;
    }

    /**
     * 调整进来或者点击重置按钮后自动扩展过滤列表
     */
    private void resetExpandPos() {
        // If no second-level content is selected and the last tap was on a non-colour group, every
        // group is collapsed. Otherwise the group whose name matches the last tapped group is
        // expanded. When no group has been tapped yet, the else loop expands nothing.
        if (BusinessSearch.isNoSelectSecondContent(mSelectContentList) && mClickFilterModel != null && !mClickFilterModel.isColorFilterModel()) {//没有选中的综合参数参数
            //折叠已经展开的group
            BusinessSearch.collapseAllGroup(mAdapterFilter, elvFilterListView);
        } else {//如果有选中的综合参数
            for (int i = 0; i < mFilterList.size(); i++) {
                if (mClickFilterModel != null && mFilterList.get(i).getName().equals(mClickFilterModel.getName())){//当前行被点击时
                    elvFilterListView.expandGroup(i);//展开
                }
            }
        }//end else
    }/**
     * 统计平台BI事件埋点，Count事件
     *
     * @param eventName 事件名
     */
    private void setCountEvent(String eventName) {
        // Sends a plain BI count event tagged with the "Search" screen name.
        CountlyManager.getInstance().sendEvent(eventName,getScreenName());
    }
    /**
     * 统计平台BI事件埋点，Count事件
     *
     * @param eventName 事件名
     */
    private void setCountEventWithParams(String eventName) {
        // Skipped before initAdapter has run. res is the group count and the total child count
        // joined by a dot, so 6 groups and 40 children give "6.40".
        if (mAdapterFilter != null) {
            CountlyManager.getInstance().sendEvent(eventName,getScreenName(),new String[]{"lbl", "key", "res"}
                    ,new String[]{BusinessSearch.getSelectContentId(mSelectContentList),mKeyWord,mAdapterFilter.getGroupCount()+ "." +BusinessSearch.getAllChildCount(mAdapterFilter)});
        }
    }
    /**
     * 获取 FragmentDialogSearchFilter 的屏幕名字
     * @return 屏幕名字
     */
    private String getScreenName() {
        return "Search";
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom, as on first layout, is ignored. With keyHeight 640, a bottom moving from
        // 1800 to 1000 (a drop of 800) counts as the keyboard opening and shrinks the bottom bar
        // to 1 pixel. A rise of more than 640 restores the bar to 52 dp.
        if (oldBottom != 0 && bottom != 0 &&
                (oldBottom-bottom > keyHeight)) {
            //键盘被弹出
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSearchFilterBottom.getLayoutParams();
            params.height=1;
            rlSearchFilterBottom.setLayoutParams(params);

        } else if (oldBottom != 0 && bottom != 0 &&
                (bottom - oldBottom > keyHeight)) {
            //键盘被隐藏
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSearchFilterBottom.getLayoutParams();
            params.height= (int) ToolDisplay.dip2Px(getActivity(),52);
            rlSearchFilterBottom.setLayoutParams(params);
        }
    }
}
