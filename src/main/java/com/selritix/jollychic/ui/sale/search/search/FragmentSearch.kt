/*
 * Runs the search screen: the search bar, a live suggestion list, search history and hot words,
 * all fed through the presenter reached as pre.sub. Edits in the bar are trimmed and passed to the
 * presenter, which answers through renderSearchTipView, showSearchTipView, closeSearchTip and
 * showHotWordView. Every search, whether from a suggestion, the keyboard's search key or a preset
 * keyword, goes through performSearch and then navigateToResult, which stamps a fresh
 * searchResultId and hands a bundle to callback. callback must be assigned before initVariable
 * runs, because initVariable reads it first and a lateinit read before assignment throws. Fragment
 * results from the screen navigated to can restore or clear the bar, refetch hot words and decide
 * how cancel exits.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.KeyboardUtils
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.manager.event.GlobalEventManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.base.tool.extend.trimOrEmpty
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker
import com.selritix.jollychic.ui.sale.search.SearchJumpCallback
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

/**
 * Function: 搜索Fragment
 */
@Route(path = "/app/ui/sale/search/search/FragmentSearch", extras = 3)
class FragmentSearch : FragmentAnalyticsBase<SearchViewParams, SearchContract.SubPresenter, SearchContract.SubView>(), SearchContract.SubView {

    // 输入框
    @BindView(R.id.et_search)
    lateinit var etSearch: EditText
    // 取消
    @BindView(R.id.iv_search_cancel)
    lateinit var ivCancel: View
    // 关闭搜索条
    @BindView(R.id.tv_search_close)
    lateinit var vClose: View
    // 搜索联想词提示View
    @BindView(R.id.rv_search_tip)
    lateinit var rvSearchTip: RecyclerView
    // 内容View
    @BindView(R.id.sv_search)
    lateinit var slContent: ScrollView
    // 标题栏
    @BindView(R.id.ll_search_title_container)
    lateinit var llTitleContainer: View
    // 搜索条
    @BindView(R.id.rl_search_bar_edit_container)
    lateinit var rlSearchContainer: RelativeLayout
    // 历史和热搜词
    @BindView(R.id.ll_history_hot_container)
    lateinit var llHistoryAndHotContainer: LinearLayout
    // 搜索回调
    lateinit var callback: SearchJumpCallback
    // 搜索类型
    override lateinit var searchTypeModel: SearchTypeModel
    // 当前搜索类型值
    private var searchType = 0
    // 历史搜索词
    private lateinit var historyItem: SearchHistoryItem
    // 热搜词
    private lateinit var hotItem: ISearchHotItem
    // 搜索提示Adapter
    private val tipAdapter: AdapterSearchTip by lazy {
        // Built on first access, which is the assignment in initView; it starts with an empty list
        // and routes item clicks to tipClickListener.
        AdapterSearchTip(activityCtx, emptyList()).apply {
            setOnItemClickListener(tipClickListener)
        }
    }
    // 提示词
    private var hintWord: String? = null
    // 搜索结果ID
    private var searchResultId: Long = 0
    // 是否被deeplink跳转到此处
    private var deeplinkBack = false
    // TextWatcher接口
    private val textWatcher = object: TextWatcher{
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Edits made while the fragment is inactive are ignored; otherwise the text is trimmed
            // first, so "  shoes " reaches the presenter as "shoes".
            if (isActive) {
                pre.sub.onSearchTextChanged(editable.trim().toString())
            }
        }
    }
    // 搜索条目点击事件
    private val tipClickListener = { _: View, position: Int ->
        val word = pre.sub.getSearchWordTip(position)
        if (word.isNotEmpty()) {
            // performSearch runs before the event is built, so when active, srid already holds the
            // new timestamp set by navigateToResult. pos is one-based: position 0 is sent as "1",
            // and lbl is the raw bar text at click time.
            performSearch(word)
            // 埋点
            analy.sendEvent("search_hint_click", mapOf(
                    "key" to word,
                    "pos" to (position + 1).toString(),
                    "ctx" to pre.sub.getSearchWordTip4BiEvent(position),
                    "lbl" to etSearch.text.toString(),
                    "srid" to searchResultId.toString()))
        }
    }
    // 键盘Enter键处理
    private val editorActionListener = object: TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME search action is handled; any other action, or an empty resolved text,
            // returns false so the default editor handling still applies.
            if (isActive && actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = resolveSearchText()
                if (text.isNotEmpty()) {
                    performSearch(text)
                    // Sent after performSearch, so key is the value just stored in the presenter
                    // and srid the id of this navigation.
                    sendSearchEvent("search_click")
                    return true
                }
            }
            return false
        }
    }
    // 输入法隐藏处理
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The keyboard is hidden once when the user starts dragging the suggestion list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                KeyboardUtils.hideKeyboard(etSearch)
            }
        }
    }
    // 输入法隐藏处理
    private val touchListener = object: View.OnTouchListener{
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // ACTION_DOWN on the content area hides the keyboard and is consumed by returning
            // true; every other action returns false.
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(etSearch)
                return true
            }
            return false
        }
    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_search
    }

    override fun initVariable(bundle: Bundle) {
        // searchType is cached here so onFragmentResultReceived can tell when the category has
        // changed and hot words must be fetched again.
        searchTypeModel = callback.getSearchTypeModel()
        searchType = searchTypeModel.searchType
        hintWord = (viewParams as SearchViewParams).hintword
        // 热搜词和历史记录Item
        val entireSearch = searchTypeModel.isEntireSearch
        // History and hot-word items render into the same container and share the entire-search
        // flag.
        historyItem = SearchHistoryItem(this, llHistoryAndHotContainer, entireSearch)
        hotItem = createHotItem(this, llHistoryAndHotContainer, entireSearch)
        // 设置提示
        if (hintWord != null) {
            etSearch.setHint(hintWord)
        }
        // 从DB获取热搜词
        loadHotWordsFromDb()
        // 带入关键词或类目时直接跳转搜索结果
        if (!(viewParams as SearchViewParams).keyword.isNullOrEmpty()) {
            // A keyword preset in viewParams starts a search at once with addToHistory false, so
            // it is not written to history.
            searchKeyword((viewParams as SearchViewParams).keyword, false)
        } else if (!(viewParams as SearchViewParams).searchTypeModel.chooseId.isNullOrEmpty()) {
            // With no keyword but a chosen category id, the result screen opens directly; the
            // event is built afterwards, so its srid is the id just created.
            navigateToResult()
            analy.sendEvent("search_category_result", mapOf(
                    "lbl" to (viewParams as SearchViewParams).searchTypeModel.chooseId,
                    "srid" to searchResultId.toString()))
        }
    }

    override fun initView(bundle: Bundle) {
        // 展示皮肤
        if (SkinManager.getInstance().isStyleActive) {
            // Skin backgrounds replace the default ones only while a style is active.
            llTitleContainer.background = SkinManager.getSkinDrawable(activityCtx, R.drawable.skin_bg_search_bar)
            rlSearchContainer.background = SkinManager.getSkinDrawable(activityCtx, R.drawable.bg_home_search_container_black)
        }
        // 焦点
        etSearch.requestFocus()
        // The bar takes focus and the keyboard opens as soon as the view is set up.
        KeyboardUtils.showKeyboard(activityCtx, etSearch)
        // RTL
        ToolViewExt.changeGravity4RTL(etSearch)

        // 关联搜索提示布局
        rvSearchTip.layoutManager = ExceptionLinearLayoutManager(activityCtx, rvSearchTip.javaClass.simpleName)
        // The scroll listener hides the keyboard whenever the suggestion list is dragged.
        rvSearchTip.addOnScrollListener(scrollListener)
        rvSearchTip.adapter = tipAdapter
        // 获取用户配置的关键词
        applyUserConfigHint()
        // 获取历史搜索词
        historyItem.fetchHistory()
    }

    override fun initListener(bundle: Bundle) {
        // 关闭和取消的点击
        bindClickListeners(vClose, ivCancel)
        etSearch.setOnEditorActionListener(editorActionListener)
        etSearch.addTextChangedListener(textWatcher)
        slContent.setOnTouchListener(touchListener)

        // 接受搜索历史变更事件
        GlobalEventManager.getInstance().register(this, Consumer2<Any> { o ->
            // 添加历史词
            if (o is String) {
                // Only String payloads are added to history; any other payload on this event is
                // ignored.
                historyItem.addHistory(o)
            }
        }, "action_save_search_history")
    }

    override fun bindData(bundle: Bundle) {
        // Hot words are requested with the current searchTypeModel and hintWord.
        requestHotSearch2()
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        // Only result code 20020 is handled. Flag 1 restores the returned value in the presenter
        // and the bar, flag 2 clears the bar and hides suggestions, and any other flag leaves the
        // text as it is.
        if (20020 == resultModel.responseCode) {
            val bundle = resultModel.result
            if (bundle != null) {
                val searchFlag = bundle.getInt("key_search_flag")
                if (1 == searchFlag) {
                    val newValue = bundle.getString("key_search_value", "")
                    pre.sub.setSearchValue(newValue)
                    etSearch.setText(newValue)
                    // Puts the cursor after the last character of the restored value, with the
                    // length measured by StringUtils.length2.
                    etSearch.setSelection(StringUtils.length2(newValue))
                } else if (2 == searchFlag) {
                    etSearch.setText("")
                    showSearchTipView(false)
                }
                // 所属类目有变动时重新请求热搜
                val newSearchType = callback.getSearchTypeModel().searchType
                // Hot words are refetched only when the category type differs; the new type is
                // then cached, so a later return with the same type does not refetch.
                if (searchType != newSearchType) {
                    requestHotSearch2()
                    searchType = newSearchType
                }
                // Overwritten on every result that has a bundle; a bundle without this key gives
                // false, so cancel goes back through doCancel.
                deeplinkBack = bundle.getBoolean("key_search_is_deeplink_back")
            }
            // The keyboard reopens for code 20020 even when the result bundle is null.
            KeyboardUtils.showKeyboard(activityCtx, etSearch)
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_search_close -> {
                // 关闭
                etSearch.setText("")
                showSearchTipView(false)
            }
            R.id.iv_search_cancel -> {
                // 返回前次view
                handleCancel()
            }
        }
    }

    /**
     * Maps clicked view ids to analytics event names.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        // 关闭
        eventNameSpaArray.put(R.id.tv_search_close, "search_clear_click")
        // 返回键
        eventNameSpaArray.put(R.id.iv_search_cancel, "search_cancel_click")
    }

    override fun putBiEventNameInstantParams(eventNameParamsMap: MutableMap<String, MutableMap<String, String>>) {
        // 关闭
        eventNameParamsMap["search_clear_click"] = HashMap<String, String>().apply {
            // The clear event's key is read at the moment of the click, before onViewClick empties
            // the bar.
            put("key", etSearch.text.toString())
        }
    }

    /* ------------------------------ 父类回调 ----------------------------- */

    @ViewCode
    override fun getViewCode(): Int {
        return 20090
    }

    override fun getTagGAScreenName(): String {
        return "Search"
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /* ------------------------------ 接口回调 ----------------------------- */

    override fun getSub(): FragmentSearch {
        return this
    }

    /**
     * The hint from viewParams is applied again; a missing hotWordsConfig passes null on to
     * showHotWordView.
     */
    override fun processHotSearch(hotSearchModel: HotSearchModel) {
        // 设置提示
        if (hintWord != null) {
            etSearch.setHint(hintWord)
        }
        val hotWords = hotSearchModel.hotWordsConfig?.hotWords
        showHotWordView(hotWords)
    }

    override fun showSearchTipView(isShow: Boolean) {
        rvSearchTip.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun renderSearchTipView(tips: List<String>) {
        // An empty tip list returns at once and leaves both the list's visibility and its contents
        // unchanged.
        if (tips.isEmpty()) {
            return
        }
        showSearchTipView(true)
        tipAdapter.setList(tips)
        tipAdapter.notifyDataSetChanged()
    }

    override fun getSearchBarText(): String {
        // Returns the bar text trimmed, or empty.
        return etSearch.getText().trimOrEmpty()
    }

    override fun closeSearchTip() {
        vClose.visibility = View.GONE
        showSearchTipView(false)
    }

    override fun showSearchBarCloseIcon() {
        vClose.visibility = View.VISIBLE
    }

    override fun showHotWordView(hotWordsList: List<HotWordsModel>?) {
        hotItem.showHotView(hotWordsList)
    }

    /**
     * key and srid are matched by index to the stored search value and the current searchResultId.
     */
    fun sendSearchEvent(eventName: String) {
        analy.sendEvent(eventName,
                arrayOf("key", "srid"),
                arrayOf(pre.sub.getSearchValue(), searchResultId.toString()))
    }

    /* ------------------------------ 私有方法 ----------------------------- */

    /**
     * 请求热搜
     */
    private fun requestHotSearch2() {
        // Uses the searchTypeModel field, which initVariable filled from callback.
        pre.sub.requestHotSearch(searchTypeModel, hintWord)
    }

    /**
     * 用户配置中的默认搜索关键词
     */
    private fun applyUserConfigHint() {
        // The user-configured default word is applied as hint only for entire search.
        if (!searchTypeModel.isEntireSearch) return
        UserConfig.getInstance().defaultHotSearchWord.apply {
            setHintText(this)
        }
    }

    private fun loadHotWordsFromDb() {
        if (!searchTypeModel.isEntireSearch) return
        // Stored hot words are loaded only for entire search.
        pre.sub.getHotWordsList2DB()
    }

    /**
     * 显示默认搜索词
     */
    private fun setHintText(hintText: String?) {
        // Null or empty text is skipped so the existing hint stays.
        if (!hintText.isNullOrEmpty()) {
            etSearch.setHint(hintText)
        }
    }

    private fun handleCancel() {
        KeyboardUtils.hideKeyboard(activity)
        // After a return flagged as deeplink, the search is quit; otherwise doCancel gets the
        // current value and a bundle whose key_do_search is false.
        if (deeplinkBack) {
            callback.quitSearch()
        } else {
            callback.doCancel(this, pre.sub.getSearchValue(), buildSearchBundle())
        }
    }

    /**
     * doSearch defaults to false; only navigateToResult passes true.
     */
    private fun buildSearchBundle(doSearch: Boolean = false) = Bundle().apply {
        putBoolean("key_do_search", doSearch)
        putString("key_search_value", pre.sub.getSearchValue())
        putLong("key_srid", searchResultId)
    }

    fun performSearch(key: String, addToHistory: Boolean = true) {
        // An inactive fragment or an empty key returns without storing, navigating, saving history
        // or tracking.
        if (!isActive || key.isEmpty()) {
            return
        }
        pre.sub.setSearchValue(key)
        // chooseId on the shared searchTypeModel is emptied before navigation, so a keyword search
        // leaves no earlier chosen id on that model.
        searchTypeModel.chooseId = ""
        navigateToResult()
        if (addToHistory) {
            // Saving is delegated to historyItem, whose method name limits it to entire search.
            historyItem.addHistoryIfEntire(key)
        }
        trackSearchTerm(key)
    }

    fun searchKeyword(keyword: String?, addToHistory: Boolean = true) {
        // A null keyword is dropped here; an empty one is dropped by performSearch.
        keyword ?: return
        performSearch(keyword, addToHistory)
    }

    private fun navigateToResult() {
        if (!isActive) return
        KeyboardUtils.hideKeyboard(etSearch)
        // The id is the current time in milliseconds, so each navigation gets a new one, and the
        // bundle and later analytics events carry it.
        searchResultId = System.currentTimeMillis()
        callback.navigateToSearchResult(this, buildSearchBundle(true))
    }

    /**
     * 输入为空时使用非默认的提示词
     */
    private fun resolveSearchText(): String {
        // If the bar is empty the hint is used instead: a hint such as "red dress" is searched,
        // but a hint equal to the default search_default_hint string gives "" so the keyboard
        // action does nothing.
        return etSearch.getText().trimOrEmpty().ifEmpty {
            etSearch.hint.trimOrEmpty().takeIf { it != activityCtx.getString(R.string.search_default_hint) } ?: ""
        }
    }

    private fun trackSearchTerm(query: String) {
        // Each performed search is logged as a search term to Firebase and as a standard Branch
        // search event.
        FirebaseTracker.getInstance().logEvent("search", "search_term", query)
        BranchEvent(
                BRANCH_STANDARD_EVENT.SEARCH
        ).setSearchQuery(query).logEvent(ToolAppExt.getAppContext())
    }

    /**
     * TAG is "Jollychic:" followed by the simple class name, returned from getTagClassName.
     */
    companion object {
        // 日志输出TAG
        val TAG = "Jollychic:" + FragmentSearch::class.java.simpleName
    }

}
