/*
 * Shows the results of a keyword search as a two-column goods grid and lets the user sort, filter,
 * refresh, page through and wish-list them. Each search request goes through ProtocolSearch with
 * the stored keyword, page number, sort code and filter choices, and search replies handled in
 * onServerOkResponseFastJson either open a deep link or fill the grid and page count, falling back
 * to recommended goods when page one is empty. The filter dialog hands its own result back through
 * onCallback, and a new keyword comes back through onFragmentResult, which resets paging, sort and
 * filters and searches again. Navigation to other pages, back and cancel all go through the
 * container callback set by getInstance, so an instance must come from that factory.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.PageInfoEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsListEntity;
import com.selritix.jollychic.data.entity.server.SearchResultEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolSearch;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.model.parce.FilterSelectContentModel;
import com.selritix.jollychic.ui.adapter.AdapterSearchResult;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogSearchFilter;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogSearchFilterGuide;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索模块-->搜索结果页
 */
public class FragmentSearchResult extends BaseFragment {

	/**
	 * Also used as the fragment manager tag for the filter guide dialog and returned from
	 * getTagClassName.
	 */
	public static final String TAG = "Jollychic:" + FragmentSearchResult.class.getSimpleName();

	/**
	 * First page number; a request for this page is a fresh search, which clears the list, and it
	 * decides whether a failure shows the refresh or the load-more snackbar.
	 */
	private static final int PAGE_NUM = 1;

	/**
	 * Sort codes sent with each search; the sort popup's item positions 0, 1 and 2 map to these
	 * three in that order.
	 */
	private static final String SORT_DEFAULT = "0";
	private static final String SORT_DESC = "1";
	private static final String SORT_ASC = "2";

	@BindView(R.id.etSearch) EditText etSearch;
	@BindView(R.id.btnSearch) Button   btnSearch;
	/**
	 * ivClear is bound to the ivClose view and ivExit to btnCancel, and onViewClick switches on
	 * those ids, not on the field names.
	 */
	@BindView(R.id.ivClose) ImageView ivClear;
	@BindView(R.id.btnCancel) ImageView ivExit;
	@BindView(R.id.tvGoodsNum) TextView tvGoodsNum;
	@BindView(R.id.tvSort) TextView tvSort;
	@BindView(R.id.tv_search_result_filter) TextView tvFilter;
	@BindView(R.id.layoutTopContent) RelativeLayout  layoutTopContent;
	@BindView(R.id.tv_no_search_result_tip) TextView tvNoResultTip;
	@BindView(R.id.laySearchResultTop) RelativeLayout  rlSearchResultTop;
	@BindView(R.id.searchRefreshLayout) SwipeRefreshLayoutForJollyChic swipeRefreshLayout;
	@BindView(R.id.goodRecyclerView) RecyclerViewLoadMore goodRecyclerView;
	@BindView(R.id.pbLoading) ProgressBar pbFirstLoading;
	@BindView(R.id.layout_search_result_title) View             layoutSearchResultTitle;

	/**
	 * Set only by getInstance and used for every jump to another page, deep link, cancel and back
	 * without a null check.
	 */
	private FragmentSearchContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;
	/**
	 * Latest search result, from the server or from the filter dialog; the filter dialog is built
	 * and refreshed from it, and the filter button does nothing while it is null.
	 */
	private             SearchResultEntity searchResultEntity;
	/**
	 * Created on the first filter tap and reused after that; initValue and destroyFilterDialog
	 * drop the reference, so the next tap builds a new dialog.
	 */
	private             FragmentDialogSearchFilter mDialogFilter;
	private             LayoutGo2TopAndHistory     layoutGo2TopAndHistory;
	/**
	 * Built on the first sort tap and reused for later taps.
	 */
	private             ListPopupWindow            sortPopupWindow;
	private             AdapterSearchResult        mGoodsAdapter;
	/**
	 * Backing list handed to the adapter; after initAdapter it is changed in place and followed by
	 * a notify call, never reassigned.
	 */
	private             ArrayList<GoodsGeneralEntity> mGoodsList;
	/**
	 * Filter choices sent with each search; replaced by the list the filter dialog returns and
	 * emptied by initValue.
	 */
	private             ArrayList<FilterSelectContentModel> mSelectContentList;
	/**
	 * Result for the container, exposed through getBackBundle; it is set just before doBack is
	 * called.
	 */
	private             Bundle                              mOnFragmentResultBundle;
	/**
	 * Total pages from the last page info; load more requests another page only while this is
	 * greater than mCurrentPageNum.
	 */
	private             int     mPageCount;
	private             int     mCurrentPageNum;
	/**
	 * True after a sort choice; a failed request that is not a search then shows the sort error
	 * toast. Refresh and load more set it back to false.
	 */
	private             boolean mIsSortRefresh;
	/**
	 * Set when filter results arrive, so an empty result shows both the top bar and the no-result
	 * tip once; cleared after that use or by a fragment result.
	 */
	private             boolean mIsFilterBack;
	private             String  mPreSearchValue;
	private             String  mSortStr;
	/**
	 * Starts true; onFragmentResult sets it from key_do_search, and onSendScreen reads it to
	 * decide whether to send the page view without a keyword.
	 */
	private             boolean mIsDoReSearch           = true;
	/**
	 * True while the filter dialog is open; onResume keeps an attached dialog visible only when
	 * this flag is set and this page is current.
	 */
	private             boolean mIsFilterDialogOpen;
	/**
	 * Total match count taken on the first reply for a keyword and reported with the result event
	 * and the keyword page view.
	 */
	private             long    mGoodsNum;
	/**
	 * Start time of the current keyword's search; the keyword page view reports the milliseconds
	 * elapsed since then.
	 */
	private             long    mStartSearchTime;


	private AdapterView.OnItemClickListener mOnSortItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The loading dialog shown here is dismissed when the reply is handled or when the
			// request fails.
			ToolProgressDialog.showCustomLoading(getActivity(), true);
			mIsSortRefresh = true;
			// Positions outside 0 to 2 leave the previous sort code in place while still sending a
			// new request.
			switch (position) {
			case 0:
				mSortStr = SORT_DEFAULT;
				break;
			case 1:
				mSortStr = SORT_DESC;
				break;
			case 2:
				mSortStr = SORT_ASC;
				break;
			}
			// A new sort restarts from page one with the same keyword and filters, so the reply
			// replaces the list instead of appending to it.
			mCurrentPageNum = PAGE_NUM;
			ProtocolSearch.startSearch(mPreSearchValue, mCurrentPageNum, mSortStr, true,
					mSelectContentList, listener, errorListener);
			sortPopupWindow.dismiss();
		}
	};

	SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener
			= new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
		@Override
		public void onRefresh() {
			// Skips the refresh when the bound views have already been cleared.
			if (swipeRefreshLayout != null) {
				// Marks the visit as not first, so setTopContentInfo does not send the result
				// event and keyword page view again.
				setFirstVisitNet(false);
				mIsSortRefresh = false;
				// Refresh reloads page one only when real search results are shown; while
				// recommendations are shown it just stops the spinner.
				if (mGoodsAdapter != null && !mGoodsAdapter.getHasNoResult()) {
					mCurrentPageNum = PAGE_NUM;
					requestSearchGoods(mCurrentPageNum);
				} else {
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		}
	};

	RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			// Example: with 3 pages and page 2 loaded, the counter becomes 3 and page 3 is
			// requested; once page 3 is loaded this condition fails and nothing is sent.
			if (mPageCount > mCurrentPageNum) {
				mIsSortRefresh = false;
				requestSearchGoods(++mCurrentPageNum);
			}
		}
	};

	AdapterRecyclerBase.OnRecyclerItemClickListener mOnRecycleItemClickListener
			= new AdapterRecyclerBase.OnRecyclerItemClickListener() {
		@Override
		public void onItemClick(View v, int position) {
			// While the no-result header is on, click positions are one past the data index, so
			// one is subtracted here; doCollectGoods applies the opposite shift when it redraws a
			// cell.
			if (mGoodsAdapter != null && mGoodsAdapter.getHasNoResult() && position > 0) {
				--position;
			}
			gotoGoodsDetail(position);
		}
	};

	/**
	 * The keyword goes into the arguments under key_search_value, the same key initVariable reads,
	 * while the callback is set directly on the new instance.
	 */
	public static FragmentSearchResult getInstance(
			FragmentSearchContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack, String searchValue) {
		Bundle bundle = new Bundle();
		bundle.putString("key_search_value", searchValue);
		FragmentSearchResult fragmentSearchResult = new FragmentSearchResult();
		fragmentSearchResult.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
		fragmentSearchResult.setArguments(bundle);
		return fragmentSearchResult;
	}

	private void setJumpNextFragmentCallBack(FragmentSearchContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
		mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
	}

	@Override
	public void onResume() {
		// Hides an attached filter dialog unless this page, code 64, is the current one and the
		// dialog was opened and has not yet reported back.
		if (mDialogFilter != null && mDialogFilter.getDialog() != null) {
			if (64 != getCurrFragment().getPageCode() || !mIsFilterDialogOpen) {
				mDialogFilter.getDialog().hide();
			}
		}
		super.onResume();
	}

	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {}

	@Override
	public short getPageCode() {
		// Page code compared against the current page in onResume.
		return 64;
	}

	@Override
	public String getTagGAScreenName() {
		return "SearchResult";
	}

	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		mSelectContentList = new ArrayList<>();
		// Reads the keyword under the same key getInstance stores it.
		mPreSearchValue = savedInstanceState.getString("key_search_value");
		initValue();
	}

	/**
	 * Resets paging, sort code and filter choices for a fresh search, and drops the filter dialog
	 * reference without dismissing it, so the next filter tap builds a new dialog.
	 */
	private void initValue() {
		mCurrentPageNum      = PAGE_NUM;
		mSortStr             = SORT_DEFAULT;
		mIsSortRefresh       = false;
		ToolList.clear(mSelectContentList);
		mDialogFilter = null;
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		// The keyword is shown on a button instead of an edit box; tapping it goes back with that
		// keyword.
		etSearch.setVisibility(View.GONE);
		btnSearch.setVisibility(View.VISIBLE);

		// Adds the back-to-top and history overlay over the grid; it gets the same container
		// callback to open other pages.
		layoutGo2TopAndHistory = BusinessCommon.addGo2HistoryViewToContain(
				getActivity(), this, mFragmentView, goodRecyclerView, getTagGAScreenName());
		layoutGo2TopAndHistory.setJumpNextFragmentCallBack(mJumpNextFragmentCallBack);
		BusinessLanguage.changeGravity4RTL(btnSearch);
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		// Taps on these views are routed to onViewClick.
		setViewsOnClickListener(ivClear, ivExit, tvSort, tvFilter, btnSearch);
		swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
	}

	@Override
	public void initAdapter(@NonNull Bundle savedInstanceState) {
		mGoodsList = new ArrayList<>();
		// The adapter reads mGoodsList directly, so each later change to the list is followed by a
		// notify call.
		mGoodsAdapter= new AdapterSearchResult(getActivity(), mGoodsList, FragmentSearchResult.this);
		mGoodsAdapter.setOnItemClickListener(mOnRecycleItemClickListener);
		goodRecyclerView.setAdapter(mGoodsAdapter);

		initRecycleViewManager();
	}

	private void initRecycleViewManager() {
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// A cell spans both columns when it is the last item while load more is on, or
				// position 0 while the no-result header is on; every other cell takes one column.
				// Example: with 10 items and load more on, position 9 spans 2 and positions 0 to 8
				// span 1.
				return goodRecyclerView != null && goodRecyclerView.getAdapter() != null &&
						((position == goodRecyclerView.getAdapter().getItemCount()-1 && goodRecyclerView.isLoadMoreEnable()) ||
							(position == 0 && mGoodsAdapter.getHasNoResult()) ) ? 2 : 1;
			}
		});
		goodRecyclerView.setLayoutManager(gridLayoutManager);
		goodRecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		btnSearch.setText(mPreSearchValue);
		// The timer starts before page one is requested, so the elapsed time reported later covers
		// the whole first search.
		mStartSearchTime = System.currentTimeMillis();
		requestSearchGoods(mCurrentPageNum);
	}

	@Override
	public void onSendScreen(Context ctx, String preScreenName) {
		// The page view without a keyword is skipped only when a re-search was asked for and the
		// previous screen was Search; in that case setTopContentInfo sends the keyword page view
		// once the result arrives.
		if (!mIsDoReSearch || !"Search".equals(preScreenName)) {
			onSendScreenNameNoKeyWord(preScreenName);
		}
	}

	@Override
	public Bundle getBackBundle() {
		return mOnFragmentResultBundle;
	}

	private void showFilterGuide(){
		SettingsManager settingsManager = SettingsManager.getSettingsManager(getActivity());
		// The guide is shown only once, because the setting is cleared right after it is shown.
		if (settingsManager.isFirstEnterSearchResult()) {
			FragmentDialogSearchFilterGuide filterGuideDialog =
					FragmentDialogSearchFilterGuide.getInstance(getBiPvId(false));
			filterGuideDialog.show(getActivity().getSupportFragmentManager(), TAG);
			settingsManager.setIsFirstEnterSearchResult(false);
		}
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		// Shows the progress bar and requests the current page number again.
		case R.id.layout_btn_tip1:
			showLoadingView();
			requestSearchGoods(mCurrentPageNum);
			break;

		case R.id.btnCancel:
			doJumpBack();
			break;

		// Goes back with flag 2028 and the keyword shown on the button, trimmed.
		case R.id.btnSearch:
			mOnFragmentResultBundle = getBundle(2028,
					btnSearch.getText().toString().trim(), false);
			doBack();
			break;
		// Goes back with flag 2027 and an empty keyword.
		case R.id.ivClose:
			mOnFragmentResultBundle = getBundle(2027, "", false);
			doBack();
			CountlyManager.getInstance().sendEvent("search_cancel_click", getTagGAScreenName());
			break;
		case R.id.tvSort:
			showSortPopWindows();
			break;

		// The view's tag must hold the item position as an Integer, because doCollectGoods casts
		// it.
		case R.id.tvWish:
			doCollectGoods(v);
			break;

		case R.id.tv_search_result_filter:
			gotoSearchResultFilter();
			sendCountEvent("search_filter_click");
			break;

		case R.id.fab_top:
			returnTop();
			break;
		}
	}

	@Override
	public void onServerOkResponse(int rtnCode, String urlTag, String methodTag, JSONObject result, int requestCode)
			throws JSONException {}

	@Override
	public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String methodTag, int requestCode) {
		// Stops the pull spinner for every reply, whatever its method.
		swipeRefreshLayout.setRefreshing(false);
		if (Urls.URL_SEARCH.equals(methodTag)) {
			// Result 0 is processed and result 1 shows the server message; any other value leaves
			// the loading views as they are.
			if (serverResEntity.getResult() == 0) {
				searchResultEntity = (SearchResultEntity) serverResEntity;
				processSearchResult(searchResultEntity);
			} else if (serverResEntity.getResult() == 1) {
				hideLoadingView();
				ToolProgressDialog.dismissLoading();
				CustomToast.showToast(getContext(), serverResEntity.getMessage());
			}

		} else if (Urls.URL_RECOMMEND_GOODS_LIST.equals(methodTag)
				|| Urls.URL_RECOMMEND_GLOBAL_GOODS_LIST.equals(methodTag)){
			// Load more is turned off for recommendation replies, so scrolling to the end of them
			// sends no further page request.
			hideLoadingView();
			ToolProgressDialog.dismissLoading();
			goodRecyclerView.setLoadMoreEnable(false);
			if (serverResEntity.getResult() == 0) {
				RecommendGoodsListEntity recommendGoodsListEntity = (RecommendGoodsListEntity)serverResEntity;
				showMayLike(recommendGoodsListEntity);

			} else if (serverResEntity.getResult() == 1) {
				CustomToast.showToast(getActivity(), serverResEntity.getMessage());
			}
		}
	}

	@Override
	public boolean onServerErrResponse(String msg, VolleyError error, String methodTag, int requestCode) {
		// Every error is handled here and true is returned. A search failure shows the refresh
		// snackbar on page one and the load-more snackbar on later pages; any other failure shows
		// a toast only after a sort choice.
		hideLoadingView();
		ToolProgressDialog.dismissLoading();
		swipeRefreshLayout.setRefreshing(false);
		if (Urls.URL_SEARCH.equals(methodTag)) {
			if (mCurrentPageNum == PAGE_NUM) {
				CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
			} else {
				CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
			}
		} else if (mIsSortRefresh) {
			CustomToast.showToast(getActivity(), R.string.sort_filter_error,Toast.LENGTH_SHORT);
		}
		return true;
	}

	@Override
	protected void onFragmentResult(short pageCode1, short pageCode2,
			short resultCode, Bundle bundle) {
		// A result from page code 54 may carry a new keyword and restarts the search when
		// key_do_search is true. Codes 55 and 63 go back with flag 2028, the shown keyword and the
		// deep-link flag set.
		if (54 == pageCode2) {
			mIsFilterBack = false;
			// A null bundle counts as no re-search.
			mIsDoReSearch = bundle != null && bundle.getBoolean("key_do_search", false);
			if (mIsDoReSearch) {
				ToolLog.v2Console(" --> onFragmentResult(): reBindData============");
				reBindData(bundle.getString("key_search_value", ""));
			}
		} else if (55 == pageCode2
				|| 63 == pageCode2) {
			mIsFilterBack = false;
			String keyword = btnSearch != null ? btnSearch.getText().toString().trim() : "";
			mOnFragmentResultBundle = getBundle(2028, keyword, true);
			doBack();
		}
	}

	private void reBindData(String keyword) {
		// An empty keyword leaves the current results untouched. Otherwise the UI and state are
		// reset before the new keyword is stored, and reInitViewAndParams marks the visit as
		// first, so the next reply sends the result event and page view again.
		if (!TextUtils.isEmpty(keyword)) {
			reSetUI();
			reInitViewAndParams();
			mPreSearchValue = keyword;
			btnSearch.setText(mPreSearchValue);
			mStartSearchTime = System.currentTimeMillis();
			requestSearchGoods(mCurrentPageNum);
		}
	}

	private void reSetUI() {
		layoutTopContent.setVisibility(View.GONE);
		tvNoResultTip.setVisibility(View.GONE);
		// The filter label returns to grey, the colour onCallback uses when no filter is chosen.
		tvFilter.setTextColor(getActivity().getResources().getColor(R.color.grey_font3));
		showNoSearchResultHeaderView(false);
	}

	private void reInitViewAndParams() {
		initValue();
		// The list is cleared without a notify call; the notify after the next reply redraws the
		// grid.
		mGoodsList.clear();
		setFirstVisitNet(true);
		showLoadingView();
	}

	/**
	 * 发送请求--搜索
	 */
	public void requestSearchGoods(int currentPage) {
		// Sends the stored keyword, sort code and filter list; only the page number comes from the
		// caller.
		ProtocolSearch.startSearch(mPreSearchValue, currentPage, mSortStr, true,
				mSelectContentList, listener, errorListener);
	}

	/**
	 * 处理搜索结果
	 * @param searchResultEntity 搜索解析后的对象
	 */
	private void processSearchResult(SearchResultEntity searchResultEntity) {
		// A null result goes the same way as an empty page and leads to recommendations when it is
		// page one.
		if (searchResultEntity != null) {
			// A non-empty deep link takes the place of the list: the user is sent there and the
			// grid and loading views are left as they were.
			if (!TextUtils.isEmpty(searchResultEntity.getDeepLink())) {
				gotoActivityPage(searchResultEntity.getDeepLink());
			} else{
				setTopContentInfo(searchResultEntity);
				processGoodsList(searchResultEntity);
			}
		} else {
			getMayYouLike();
		}
	}

	/**
	 * 跳转活动页
	 * @param activityUrl 活动链接
	 */
	private void gotoActivityPage(String activityUrl) {
		mJumpNextFragmentCallBack.jumpToNextFragment4DeepLink(activityUrl);
	}

	private void showTopContentView(boolean isShowTopContent) {
		// The top bar and the no-result tip are shown one at a time.
		layoutTopContent.setVisibility(isShowTopContent ? View.VISIBLE : View.GONE);
		tvNoResultTip.setVisibility(!isShowTopContent ? View.VISIBLE : View.GONE);
	}

	/**
	 * 初始化头部内容（商品数）
	 *
	 * @param searchResultEntity 搜索解析后的对象
	 */
	private void setTopContentInfo(SearchResultEntity searchResultEntity) {

		PageInfoEntity pageInfoEntity = searchResultEntity.getPageInfo();
		// Without page info the count shows 0, mPageCount keeps its previous value and the match
		// count for tracking becomes 0.
		if (pageInfoEntity != null) {
			tvGoodsNum.setText(String.format(getActivity().getResources()
					.getString(R.string.text_cate_goods_result), "" + pageInfoEntity.getTotal()));
			mPageCount = pageInfoEntity.getPages();
		} else {
			tvGoodsNum.setText(String.format(getActivity().getResources()
					.getString(R.string.text_cate_goods_result), "0"));
		}
		if (ToolList.isNotEmpty(searchResultEntity.getGoodsList())) {
			showFilterGuide();
		}
		// Only the first reply for a keyword sends the result event and the keyword page view;
		// clearing the flag keeps paging, refresh and filter results from sending them again.
		if (isFirstVisitNet()) {
			mGoodsNum = pageInfoEntity == null ? 0 : pageInfoEntity.getTotal();
			CountlyManager.getInstance().sendEvent("search_result",
					getTagGAScreenName(), new String[]{"key", "lbl", "num"},
					new String[]{mPreSearchValue,
							UserConfig.getInstance(getActivity()).getAppLanguageName(),
							mGoodsNum+""});
			onSendScreenName("Search");
			setFirstVisitNet(false);
		}
	}

	/**
	 * 处理商品列表
	 * @param searchResultEntity 搜索结果实体
	 */
	private void processGoodsList(SearchResultEntity searchResultEntity) {
		ArrayList<GoodsGeneralEntity> entityList = searchResultEntity.getGoodsList();

		if (ToolList.isNotEmpty(entityList)) {
			showTopContentView(true);
			showNoSearchResultHeaderView(false);
			layoutGo2TopAndHistory.setNotShowTopBtn(false);
			// Page one replaces the list and scrolls to the top; later pages append. Example: page
			// one with 20 goods out of 3 pages leaves 20 items with load more on, and page 3
			// appends its goods and turns load more off.
			if (mCurrentPageNum == 1) {
				mGoodsList.clear();
				layoutGo2TopAndHistory.resetStatus();
				goodRecyclerView.scrollToPosition(0);
			}
			setGoodsIsWish(entityList);
			mGoodsList.addAll(entityList);
			goodRecyclerView.getAdapter().notifyDataSetChanged();
			goodRecyclerView.loadMoreFinish(true);
			// Load more stays on only while more pages remain.
			goodRecyclerView.setLoadMoreEnable(mPageCount > mCurrentPageNum);
			hideLoadingView();
			ToolProgressDialog.dismissLoading();
		} else {
			// An empty page leads to recommendations only on page one; an empty later page changes
			// nothing in the grid.
			getMayYouLike();
		}
	}

	/**
	 * 设置商品心愿单相关属性的判断
	 * @param entityList GoodsGeneralEntity实体集合
	 */
	private void setGoodsIsWish(ArrayList<GoodsGeneralEntity> entityList) {
		// An item is marked wished when its goods code occurs anywhere in the stored
		// collected-goods string; with no stored string the items keep the wish flags they came
		// with.
		String collectedGoodsStr = BusinessWishGoods.getCodeCollectedGoods(getActivity());
		if (!TextUtils.isEmpty(collectedGoodsStr)) {
			for (GoodsGeneralEntity enti : entityList) {
				if (enti != null) {
					enti.setWished(collectedGoodsStr.contains(
							BusinessCommon.getGoodsCode(Integer.toString(enti.getGoodsId()))));
				}
			}
		}
	}

	private void getMayYouLike(){
		// Hides the top button and requests recommendations, only for page one.
		if (mCurrentPageNum == 1) {
			layoutGo2TopAndHistory.setNotShowTopBtn(true);
			requestMayLike();
		}
	}

	private void requestMayLike(){
		int goodsId = UserConfig.getInstance(getActivity()).getLastVisitGoodsId();
		// Asks for goods related to the last viewed item when its id is non-zero, otherwise for
		// the global list; both requests use 24 and page 1.
		if (goodsId != 0) {
			ProtocolGoods.requestRelRecommendGoods(UserConfig.getInstance(getActivity()).getLastVisitGoodsId(),
					CookieManager.getInstance().getCookieId(),
					ProtocolGoods.NOT_SHOW_FLASH_SALE_TYPE,
					24, 1, listener, errorListener);
		} else {
			ProtocolGoods.requestGlobalRecommendGoods(24, 1,
					24,
					CookieManager.getInstance().getCookieId(),
					listener, errorListener);
		}
	}

	private void showMayLike(RecommendGoodsListEntity recommendGoodsListEntity){
		// The no-result header is turned on even when the reply has no goods; the list is replaced
		// only when at least one item came back.
		showMayLikeView();
		ArrayList<GoodsGeneralEntity> entityList = new ArrayList<>();
		if (recommendGoodsListEntity != null) {
			entityList = recommendGoodsListEntity.getGoods();
		}
		if (ToolList.isNotEmpty(entityList)) {
			// Caps the shown recommendations at 24; for example 30 returned goods show the first
			// 24.
			if (entityList.size() > 24) {
				ArrayList<GoodsGeneralEntity> showList = new ArrayList<>();
				for (int i = 0; i < 24; i++) {
					showList.add(entityList.get(i));
				}
				entityList = showList;
			}
			setGoodsIsWish(entityList);
			mGoodsList.clear();
			mGoodsList.addAll(entityList);
			goodRecyclerView.getAdapter().notifyDataSetChanged();
			goodRecyclerView.scrollToPosition(0);
		}
	}

	private void showMayLikeView(){
		showNoSearchResultHeaderView(true);
		// Returning from the filter with no matches shows both the top bar and the tip, once, then
		// clears the flag.
		if (mIsFilterBack) {
			layoutTopContent.setVisibility(View.VISIBLE);
			tvNoResultTip.setVisibility(View.VISIBLE);
			mIsFilterBack = false;
		} else {
			showTopContentView(false);
		}
	}

	/**
	 * 显示/隐藏搜索无结果的头部视图
	 *
	 * @param visible true:可见
	 */
	private void showNoSearchResultHeaderView(boolean visible) {
		// The span lookup and the click and wish position shifts all read this adapter flag.
		if (mGoodsAdapter != null) {
			mGoodsAdapter.setHasNoResult(visible);
		}
	}

	private void onSendScreenName(String preScreenName){
		// Sends the page view with the keyword, the match count, the milliseconds since the search
		// started, and irs fixed at 1.
		LittleCubePv.sendScreenParams(preScreenName, getTagGAScreenName(), getBiPvId(true),
				"kws", mPreSearchValue,
				"sec", mGoodsNum+"",
				"set", (System.currentTimeMillis()-mStartSearchTime)+"",
				"irs", "1");
	}

	private void onSendScreenNameNoKeyWord(String preScreenName){
		LittleCubePv.sendScreenParams(preScreenName, getTagGAScreenName(), getBiPvId(true));
	}

	/**
	 * 返回顶部
	 */
	private void returnTop() {
		goodRecyclerView.scrollToPosition(0);
		LittleCubeEvt.sendEvent(getBiPvId(false),
				"Top", "Click",
				"");
	}

	/**
	 * 显示排序弹窗
	 */
	private void showSortPopWindows() {
		// The popup is built on first use and kept for later taps.
		if (sortPopupWindow == null) {
			initSortPopWindows();
		}
		sortPopupWindow.show();
	}

	/**
	 * 初始化排序弹窗
	 */
	private void initSortPopWindows() {
		sortPopupWindow = new ListPopupWindow(getActivity());
		ArrayAdapter<String> sortArrayAdapter = new ArrayAdapter<>(getActivity(),  R.layout.search_result_sort_list_item,
				BusinessSearch.initSortListData(getActivity()));
		sortPopupWindow.setAdapter(sortArrayAdapter);
		sortPopupWindow.setAnchorView(tvSort);
		sortPopupWindow.setContentWidth(BusinessSearch.measureContentWidth(sortArrayAdapter));
		sortPopupWindow.setModal(true);
		sortPopupWindow.setOnItemClickListener(mOnSortItemClickListener);
	}

	/**
	 * 显示加载圈
	 */
	private void showLoadingView() {
		pbFirstLoading.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏加载圈
	 */
	private void hideLoadingView() {
		pbFirstLoading.setVisibility(View.GONE);
	}

	/**
	 * 跳转商品详情
	 * @param position 商品在列表中的位置
	 */
	private void gotoGoodsDetail(int position) {
		// position is already a data index, shifted past the header by the click listener.
		GoodsGeneralEntity entity = mGoodsAdapter.getItemEntityData(position);
		if (entity != null) {
			GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(
					getTagGAScreenName()).setGoodsId(entity.getGoodsId())
					.setTracingCode(entity.getBiTrackingCode()).build();
			FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome
					.getInstance(goodsDetailBundle);
			mJumpNextFragmentCallBack.jumpToNextFragment(fragment);
			BusinessGoodsDetail.sendCountlyEvent("goods_click",
					getTagGAScreenName(),
					entity.getGoodsId());
		}else {
			ToolLog.e(this.getClass().getSimpleName(), "==gotoGoodsDetail(V), entity==null, position="+position);
		}
	}

	/**
	 * 收藏商品
	 * @param v 收藏按钮
	 */
	private void doCollectGoods(View v) {
		// The tag is taken as a data index; when the header is on, one is added back below so
		// notifyItemChanged hits the right cell.
		int position = (int) v.getTag();
		GoodsGeneralEntity entity = mGoodsAdapter.getItemEntityData(position);
		if (entity != null) {
			boolean isSuccess = BusinessWishGoods.doCollectGoods(getActivity(),
					entity, v, getTagGAScreenName(), getBiPvId(false), entity.getGoodsName(), entity.getGoodsSn(),
					entity.getGoodsId(), listener, errorListener, true);
			// Only a reported success redraws the cell.
			if(isSuccess){
				if (mGoodsAdapter != null && mGoodsAdapter.getHasNoResult()) {
					position++;
				}
				goodRecyclerView.getAdapter().notifyItemChanged(position);
			}
		}
	}

	/**
	 * 跳转筛选Dialog
	 */
	private void gotoSearchResultFilter() {
		// Nothing happens until a search result exists. The first tap creates the dialog with
		// request code 7, which onCallback checks; later taps push the current sort and result
		// into the same dialog and show it again, as long as its dialog still exists.
		if (searchResultEntity != null) {
			if (mDialogFilter == null) {
				mDialogFilter = FragmentDialogSearchFilter.getInstance(mPreSearchValue, mSortStr,
										getBiPvId(false), searchResultEntity);
				mDialogFilter.showWithCallback(getActivity().getSupportFragmentManager(),
						FragmentSearchResult.this, (short) 7);
				mIsFilterDialogOpen = true;
			} else if (mDialogFilter.getDialog() != null) {
				updateDialogData();
				mDialogFilter.getDialog().show();
				mIsFilterDialogOpen = true;
			}
		}
	}

	private void updateDialogData() {
		mDialogFilter.updateSortValue(mSortStr);
		mDialogFilter.upDateSearchResult(searchResultEntity);
	}

	@Override
	public int onCallback(int reqeustCode, int resultCode, Intent data) {
		// Any callback ends the open state, including one that is ignored below.
		mIsFilterDialogOpen = false;

		// Only request code 7 with data, on a fragment that is still live, is applied.
		if (!FragmentCommon.isFragmentDeprecated(this)
				&& reqeustCode == 7
				&& data != null) {
			if (data.getSerializableExtra("key_search_result_data") != null) {
				searchResultEntity = (SearchResultEntity) data.getSerializableExtra("key_search_result_data");
				// The dialog's result and filter list replace this page's; the filter label turns
				// red when any filter is chosen. The result is then handled as a fresh page one,
				// with mIsFilterBack set so an empty result keeps the top bar visible.
				mSelectContentList = (ArrayList<FilterSelectContentModel>) data.getSerializableExtra("key_search_filter_select");

				tvFilter.setTextColor(ToolList.isEmpty(mSelectContentList) ?
						getActivity().getResources().getColor(R.color.grey_font3) :
						getActivity().getResources().getColor(R.color.red_c41230));
				if (searchResultEntity != null) {
					mIsFilterBack = true;
					mCurrentPageNum = PAGE_NUM;
					setTopContentInfo(searchResultEntity);
					processGoodsList(searchResultEntity);
				}
			}
		}
		return 0;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	private void doJumpBack() {
		// Clears the shown keyword, closes a visible filter dialog, asks the container to cancel
		// and sends the cancel event.
		btnSearch.setText("");
		destroyFilterDialog();
		mJumpNextFragmentCallBack.doCancel();
		LittleCubeEvt.sendEvent(getBiPvId(false),
				"Search",
				"Cancel", "");
	}

	@Override
	public void onKeyBack() {
		doJumpBack();
	}

	/**
	 * Bundle keys read by the receiving page: the back flag, the keyword and whether the return
	 * came from a deep-link path.
	 */
	private Bundle getBundle(int backFlag, String keyword, boolean isBackFromDeepLink) {
		Bundle bundle = new Bundle();
		bundle.putInt("key_search_flag", backFlag);
		bundle.putString("key_search_value", keyword);
		bundle.putBoolean("key_search_is_deep_link_back", isBackFromDeepLink);
		return bundle;
	}

	private void doBack() {
		// The container is given the stored keyword; the bundle set beforehand is exposed through
		// getBackBundle.
		mJumpNextFragmentCallBack.doChangesFragment(0, mPreSearchValue);
		LittleCubeEvt.sendEvent(getBiPvId(false),
				"Search",
				"Cancel", "");
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_search_result;
	}

	private void destroyFilterDialog() {
		// Only a visible dialog on a live fragment is dismissed and dropped; otherwise the
		// reference is kept. Allowing state loss lets the dismiss go through after state has been
		// saved.
		if (mDialogFilter != null) {
			if (!FragmentCommon.isFragmentDeprecated(this)) {
				if (mDialogFilter.isVisible()) {
					mDialogFilter.dismissAllowingStateLoss();
					mDialogFilter = null;
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// The filter dialog is closed before the base teardown runs.
		destroyFilterDialog();
		super.onDestroy();
	}

	private void sendCountEvent(String e) {
		CountlyManager.getInstance().sendEvent(e, getTagGAScreenName());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result for request code 2022 opens the history page.
		if (resultCode == Activity.RESULT_OK && requestCode == 2022) {
			mJumpNextFragmentCallBack.jumpToNextFragment(FragmentHistory.getInstance());
		}
	}
}
