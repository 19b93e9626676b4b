/*
 * A coupon search screen that turns a keyword or a preset category into navigation through the
 * SearchJumpCallback. The presenter's sub-presenter holds the current search value, which both
 * searching and cancelling read back. initVariable can search at once. Later searches start from
 * the keyboard's search action: performSearch stores the keyword, goToSearchResult stamps
 * lastSearchTime and hands a result bundle to the callback, and trackSearch logs the keyword to
 * Firebase and Branch. Results coming back with code 20046 restore or clear the box. The cancel
 * button either quits or hands the current value back.
 */
package com.selritix.jollychic.ui.account.bonus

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
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ToolKeyboard
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.base.tool.extend.trimOrEmpty
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker
import com.selritix.jollychic.ui.sale.search.SearchJumpCallback
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel
import com.selritix.jollychic.ui.sale.search.search.SearchContract

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

import java.util.HashMap

/**
 * Registers the fragment under this ARouter path so it can be opened by path string.
 */
@Route(path = "/app/ui/account/bonus/FragmentCouponSearch", extras = 0x3)
class FragmentCouponSearch : FragmentAnalyticsBase<CouponGoodsViewParams, SearchContract.SubPresenter, SearchContract.SubView>(),
    SearchContract.SubView {

    companion object {
        /**
         * Returned both by getTag and by getTagClassName.
         */
        private val TAG = "Jollychic:" + FragmentCouponSearch::class.java.simpleName
        fun getTag(): String = TAG
    }

    @BindView(R.id.et_search)
    lateinit var etSearch: EditText

    @BindView(R.id.ll_search_title_container)
    lateinit var llTitleContainer: View

    @BindView(R.id.rl_search_bar_edit_container)
    lateinit var rlSearchContainer: RelativeLayout

    @BindView(R.id.tv_search_close)
    lateinit var vClose: View

    @BindView(R.id.iv_search_cancel)
    lateinit var ivCancel: View

    @BindView(R.id.sv_search)
    lateinit var slContent: ScrollView

    @BindView(R.id.rv_search_tip)
    lateinit var rvSearchTip: RecyclerView

    @BindView(R.id.ll_history_hot_container)
    lateinit var llHistoryAndHotContainer: LinearLayout

    /**
     * Must be assigned before initVariable runs, which reads searchTypeModel from it; an unset
     * lateinit throws there.
     */
    lateinit var callback: SearchJumpCallback

    // View cache, cleared when the view is destroyed
    private var cache: MutableMap<Any, Any>? = null

    /**
     * Local copy of the callback's search type, refreshed whenever a fragment result arrives.
     */
    private var searchType: Int = 0

    /**
     * Epoch millis of the latest navigation, 0 until one happens; it is sent as key_srid and as
     * the category event's "srid".
     */
    private var lastSearchTime: Long = 0

    override lateinit var searchTypeModel: SearchTypeModel

    /**
     * When true, cancelling quits the search through the callback instead of returning the value
     * via doCancel.
     */
    private var isDeeplinkBack: Boolean = false
    

    /**
     * A non-empty keyword wins over a category: keyword "shoes" searches it; a null keyword with
     * chooseId "12" navigates with that id kept.
     */
    override fun initVariable(bundle: Bundle) {
        searchTypeModel = callback.searchTypeModel
        searchType = searchTypeModel.searchType
        if (!viewParams.keyword.isNullOrEmpty()) {
            searchIfNotNull(viewParams.keyword, false)
        } else if (!viewParams.searchTypeModel.chooseId.isNullOrEmpty()) {
            goToSearchResult()
            // Sent after goToSearchResult so "srid" is the timestamp just set; if the fragment is
            // inactive, no navigation happens and "srid" stays 0.
            analy.sendEvent("search_category_result", mapOf(
                    "lbl" to viewParams.searchTypeModel.chooseId,
                    "srid" to lastSearchTime.toString()))

        }
    }

    override fun initView(bundle: Bundle) {
        val skin = SkinManager.getInstance()
        // Skin backgrounds replace the layout's defaults only while a style is active.
        if (skin.isStyleActive) {
            llTitleContainer.background = SkinManager.getSkinDrawable(activityCtx, R.drawable.skin_bg_search_bar)
            rlSearchContainer.background = SkinManager.getSkinDrawable(activityCtx, R.drawable.bg_home_search_container_black)
        }
        // Focus comes first so the soft keyboard opens for the search box.
        etSearch.requestFocus()
        etSearch.hint = resources.getString(R.string.coupon_search_hint)
        ToolKeyboard.showSoftInput(activityCtx, etSearch)
        ToolViewExt.changeGravity4RTL(etSearch)
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(vClose, ivCancel)
        etSearch.addTextChangedListener(searchTextWatcher)
        etSearch.setOnEditorActionListener(editorActionListener)
        slContent.setOnTouchListener(touchListener)
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        // Results with any other response code are ignored entirely, including the keyboard
        // re-show.
        if (20046 == resultModel.responseCode) {
            val resultBundle = resultModel.result
            if (resultBundle != null) {
                val searchFlag = resultBundle.getInt("key_search_flag")
                // Flag 1 restores a keyword into presenter and box with the cursor at its end,
                // e.g. "dress" puts it at 5. Flag 2 clears the box, and other flags change nothing
                // there.
                if (1 == searchFlag) {
                    val searchKey = resultBundle.getString("key_search_value", "")
                    pre.sub.setSearchValue(searchKey)
                    etSearch.setText(searchKey)
                    etSearch.setSelection(StringUtils.length(searchKey))
                } else if (2 == searchFlag) {
                    etSearch.setText("")
                    showSearchTipView(false)
                }
                val newType = callback.searchTypeModel.searchType
                if (searchType != newType) {
                    searchType = newType
                }
                // A missing key reads as false, so such a result resets the flag.
                isDeeplinkBack = resultBundle.getBoolean("key_search_is_deeplink_back")
            }
            ToolKeyboard.showSoftInput(activityCtx, etSearch)
        }
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Only while active, the trimmed text goes to the presenter, e.g. "  bag " becomes "bag";
        // the setText calls in onFragmentResultReceived also land here.
        override fun afterTextChanged(s: Editable) {
            if (isActive) {
                pre.sub.onSearchTextChanged(s.toString().trim())
            }
        }
    }

    private val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME search action is consumed (true); other actions return false and keep
            // default editor handling.
            if (isActive && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = resolveSearchText()
                    performSearch(s, true)
                    // "srid" here is the keyword that performSearch just stored, not a timestamp.
                    analy.sendEvent("search_click",
                            arrayOf("srid", "lcm"),
                            arrayOf(pre.sub.getSearchValue(), viewParams.promoteSn))
                return true
            }
            return false
        }
    }

    private val touchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            ToolKeyboard.hideSoftInput(etSearch)
            return@OnTouchListener true
        }
        return@OnTouchListener false
    }

    override fun onViewClick(v: View) {
        // Close only clears the text; cancel leaves the screen.
        when (v.id) {
            R.id.tv_search_close -> etSearch.setText("")
            R.id.iv_search_cancel -> {
                cancelSearch()
                analy.sendEvent("search_cancel_click", arrayOf("lcm"), arrayOf(viewParams.promoteSn))
            }
        }
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.tv_search_close, "search_clear_click")
        eventNameSpaArray.put(R.id.iv_search_cancel, "search_cancel_click")
    }

    override fun putBiEventNameInstantParams(eventNameParamsMap: MutableMap<String, MutableMap<String, String>>) {
        val params = HashMap<String, String>()
        // Captures the box text at click time as the "key" parameter of search_clear_click.
        params["key"] = etSearch.text.toString()
        eventNameParamsMap["search_clear_click"] = params
    }

    /**
     * Not searching: the bundle carries key_do_search false with the current presenter value.
     */
    private fun cancelSearch() {
        ToolKeyboard.hideSoftInput(activity)
        if (isDeeplinkBack) {
            callback.quitSearch()
        } else {
            callback.doCancel(this, pre.sub.getSearchValue(), buildResultBundle(false))
        }
    }

    /**
     * The value is stored before navigation because buildResultBundle reads it back; chooseId is
     * emptied in the shared searchTypeModel so no category id rides along.
     */
    private fun performSearch(keyword: String, trackInput: Boolean){
        if (!isActive) return
        pre.sub.setSearchValue(keyword)
        searchTypeModel.chooseId = ""
        goToSearchResult()
        trackSearch(keyword)
    }

    // Falls back to the hint when the bar is empty, unless it is the default hint
    private fun resolveSearchText(): String {
        val keyword = getSearchBarText()
        if (keyword.isEmpty()) {
            val hint = etSearch.hint.trimOrEmpty()
            if (hint == activityCtx.getString(R.string.coupon_search_hint)) {
                return ""
            }
            return hint
        }
        return keyword
    }

    private fun goToSearchResult() {
        // Returns before any side effect, leaving lastSearchTime unchanged.
        if (!isActive) return
        ToolKeyboard.hideSoftInput(etSearch)

        // Stamped before the bundle is built so key_srid carries this search's time.
        lastSearchTime = System.currentTimeMillis()
        callback.navigateToSearchResult(this, buildResultBundle(true))
    }

    private fun trackSearch(keyword: String) {
        FirebaseTracker.getInstance().logEvent("search", "search_term", keyword)

        BranchEvent(BRANCH_STANDARD_EVENT.SEARCH).setSearchQuery(keyword).logEvent(ToolAppExt.getAppContext())
    }

    /**
     * Only null is skipped; an empty string still goes through performSearch.
     */
    private fun searchIfNotNull(searchText: String?, trackInput: Boolean) {
        if (searchText != null) {
            performSearch(searchText, trackInput)
        }
    }

    /**
     * key_do_search is true for navigation and false for cancel; both bundles carry the current
     * value and lastSearchTime.
     */
    private fun buildResultBundle(doSearchAction: Boolean): Bundle {
        return Bundle().apply {
            putBoolean("key_do_search", doSearchAction)
            putString("key_search_value", pre.sub.getSearchValue())
            putLong("key_srid", lastSearchTime)
        }
    }

    fun newPresenter(): BonusSearchPresenter {
        return BonusSearchPresenter(this)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        return "MyCoupon_UseNow"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20110
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_search
    }

    override fun bindData(bundle: Bundle) {
    }

    override fun getSearchBarText(): String {
        return etSearch.text.trimOrEmpty()
    }

    override fun processHotSearch(hotSearchModel: HotSearchModel) {
    }

    override fun renderSearchTipView(tips: List<String>) {
    }

    override fun showHotWordView(hotWordsList: List<HotWordsModel>?) {
    }

    override fun showSearchTipView(isShow: Boolean) {
    }

    override fun closeSearchTip() {
        vClose.visibility = View.GONE
        showSearchTipView(false)
    }

    override fun showSearchBarCloseIcon() {
        vClose.visibility = View.VISIBLE
    }

    fun asSubView(): FragmentCouponSearch {
        return this
    }

    override fun createPresenter(): IBasePresenter<CouponGoodsViewParams, SearchContract.SubPresenter, SearchContract.SubView> {
        // Only the raw IBasePresenter type is checked at runtime; the type arguments are erased
        // and not verified.
        return newPresenter() as IBasePresenter<CouponGoodsViewParams, SearchContract.SubPresenter, SearchContract.SubView>
    }

    override fun getSub(): SearchContract.SubView {
        // The fragment itself serves as the sub-view.
        return asSubView()
    }

    fun clearCache() {
        cache?.clear()
    }

    /**
     * The view is torn down through super first, then the cache is emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
