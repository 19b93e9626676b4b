/*
 * Shows flash-sale categories as tabs over a view pager, with one list fragment per tab. bindData
 * asks the presenter for the tabs. showTabList then shows either the empty view or a pager built
 * from them, starting at the given position. A dropdown icon opens a tab-picker dialog that
 * reports back through onDialogCallback response codes, and the chosen page is selected without
 * animation. selectedPosition and userSelected are shared by the page listener, the dialog
 * callback and tracking. Together they record which label is shown and whether it was picked in
 * the dialog.
 */
package com.selritix.jollychic.ui.sale.flashsale.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.sale.flashsale.category.dialog.FragmentDialogFlashCategoryTab
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabViewParams
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams
import com.selritix.jollychic.ui.sale.flashsale.category.list.FragmentFlashCategoryList
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * 使用场景：APP闪购分类
 */
@Route(path = "/app/ui/sale/flashsale/category/ActivityFlashCategory", extras = 1)
class ActivityFlashCategory : ActivityAnalyticsBase<FlashCategoryViewParams, FlashCategoryContract.SubPresenter, FlashCategoryContract.SubView>(), FlashCategoryContract.SubView {

    @BindView(R.id.gl_flash)
    lateinit var emptyView: GlobalEmptyView
    @BindView(R.id.tl_flash_category)
    lateinit var tlFlash: TabLayout
    @BindView(R.id.vp_flash_category)
    lateinit var vpFlash: RtlViewPager
    @BindView(R.id.ll_tab_list)
    lateinit var llTabList: LinearLayout
    @BindView(R.id.iv_show_all)
    lateinit var ivShowAll: ImageView
    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    /**
     * Holds one fragment per tab, in the same order as tabBeans, indexed by pager position.
     * setupTabs rebuilds it.
     */
    private var pageFragments: ArrayList<FragmentFlashCategoryList>? = null
    private var tabBeans: List<FlashCategoryTabBean>? = null
    private var currentFragment: FragmentFlashCategoryList? = null
    /**
     * The last selected pager index. The page listener and setupTabs update it, and it is handed
     * to the dialog so the dialog can mark the current tab.
     */
    private var selectedPosition: Int = 0
    /**
     * Set to true by the dialog callback just before it switches page. This makes the page
     * listener skip its own label tracking once and clear the flag.
     */
    private var userSelected = false
    /**
     * Kept after the first showing, so later dropdown clicks reuse the same dialog instead of
     * building a new one.
     */
    private var tabDialog: FragmentDialogFlashCategoryTab? = null

    fun getSelf(): ActivityFlashCategory {
        return this
    }

    override fun getSub(): FlashCategoryContract.SubView {
        return getSelf()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_flash_category
    }

    override fun getTagGAScreenName(): String {
        return "FlashCategory"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20076
    }

    override fun getTagClassName(): String {
        return logTag
    }

    override fun createPresenter(): IBasePresenter<FlashCategoryViewParams, FlashCategoryContract.SubPresenter, FlashCategoryContract.SubView> {
        return newPresenter()
    }

    fun newPresenter(): FlashCategoryPresenter {
        return FlashCategoryPresenter(this)
    }

    override fun initView(bundle: Bundle) {
        ViewUtils.bindClickListener(this, ivShowAll)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.flash_sale)
    }

    override fun initListener(bundle: Bundle) {
        vpFlash.addOnPageChangeListener(pageChangeListener)
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.requestTabList()
    }

    override fun getMsgBox(): IMsgBox {
        // Builds the message box on the first call and caches it in mMsgIndicator. Loading is
        // shown and hidden through the pbLoading progress bar.
        return mMsgIndicator ?: object : DefaultMsgBox(this) {
            override fun hideProcessLoading() {//隐藏加载中
                ViewUtils.hide(pbLoading)
            }

            override fun showProcessLoading() {//显示加载中
                ViewUtils.show(pbLoading)
            }
        }.apply { mMsgIndicator = this }
    }

    override fun onResume() {
        // Hides the tab dialog when the screen resumes, if the dialog is showing.
        tabDialog?.apply {
            dialog?.apply {
                if (isShowing) {
                    hide()
                }
            }
        }
        super.onResume()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_show_all -> {
                trackDropdownClick(true)
                // apply returns its non-null receiver, so the let branch runs only when no dialog
                // exists yet. An existing dialog first gets the current selection and tab list.
                tabDialog?.apply {
                    updateTabList(this@ActivityFlashCategory.selectedPosition, tabBeans)
                    dialog?.show()
                } ?: let {
                    val viewParams = FlashCategoryTabViewParams(viewTraceModel).apply {
                        selectedPosition = this@ActivityFlashCategory.selectedPosition
                        tabList = tabBeans
                    }
                    navi.showDialog("/app/ui/sale/flashsale/category/dialog/FragmentDialogFlashCategoryTab", viewParams, Consumer2<FragmentDialogMvpBase<*, *, *>> {
                        tabDialog = it as? FragmentDialogFlashCategoryTab
                        // The dialog is shown with code 1018. Response 1018 in onDialogCallback
                        // records the dropdown as closed.
                        it.showDialog2(supportFragmentManager, this, 1018.toShort())
                    })
                }
            }
        }
    }

    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        when(responseCode){
            1018->{
                trackDropdownClick(false)
            }
            2030-> {
                // Falls back to the current selectedPosition if the intent is null or has no such
                // extra.
                val position = intent?.getIntExtra("key_selected_position", selectedPosition) ?: selectedPosition
                userSelected = true
                trackLabelClick(position)
                // Switching without smooth scroll triggers onPageSelected, which finds
                // userSelected set and skips a second label event.
                vpFlash.setCurrentItem(position, false)
            }
            2031 ->{
                processBack()
            }
        }
    }

    //<editor-fold desc="埋点">
    private fun trackLabelClick(position: Int) {
        // cid is left blank when tabBeans is null or the position is out of range. lbl is "1" for
        // a pick from the dialog and "0" for a swipe or a tap on a tab.
        analy.sendEvent("flashcategory_label_click", arrayOf("pos", "cid", "lbl"),
                arrayOf(position.toString(), tabBeans?.getOrNull(position)?.id ?: "", if (userSelected) "1" else "0"))
    }

    private fun trackDropdownClick(show: Boolean) {
        // lbl is "0" when the dropdown opens and "1" when it closes.
        analy.sendEvent("flashcategory_dropdown_click", arrayOf("lbl"), arrayOf(if (show) "0" else "1"))
    }
    //</editor-fold>

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            // a page chosen in the tab dialog was already tracked there
            if (userSelected) {
                userSelected = false
            } else {
                trackLabelClick(position)
            }
            // A fragment that has already started gets an empty result dispatched when its page is
            // selected again.
            val fragment = pageFragments?.get(position)
            fragment?.apply {
                if (isStarted) {
                    dispatchFragmentResult(FragmentResultModel())
                }
            }
            currentFragment = fragment
        }
    }

    /**
     * 显示二级分类列表
     */
    override fun showTabList(tabList: List<FlashCategoryTabBean>?, position: Int) {
        // For a null or empty list, tabBeans and the pager keep their earlier state. Only the
        // empty view and the tab strip change visibility.
        if (tabList.isNullOrEmpty()) {
            ViewUtils.show(emptyView)
            ViewUtils.hide(llTabList)
        } else {
            ViewUtils.show(llTabList)
            tabBeans = tabList
            setupTabs(tabList, position)
        }
    }

    private fun setupTabs(tabList: List<FlashCategoryTabBean>, position: Int) {
        ToolViewExt.resetViewLTRForLowKitKat(tlFlash)
        // Each fragment is built through the navigator route with its tab's category id, and it
        // shares this activity's analytics.
        pageFragments = ArrayList(tabList.size)
        tabList.forEach {
            pageFragments?.apply {
                add((navi.buildFragment("/app/ui/sale/flashsale/category/list/FragmentFlashCategoryList",
                        FlashCategoryViewParams(it.id)) as FragmentFlashCategoryList).apply { setAnalytics(analy)})
            }
        }
        // The adapter is set before setupWithViewPager, so the tab strip takes its tabs from this
        // adapter's pages.
        vpFlash.adapter = AdapterFlashCategoryPage(pageFragments!!, tabList, supportFragmentManager)
        selectedPosition = position
        tlFlash.setupWithViewPager(vpFlash)
        // selectedPosition is set first, so it is correct even if no page change fires. When the
        // page does change, onPageSelected also tracks a label click with lbl "0".
        vpFlash.setCurrentItem(selectedPosition, false)
    }

    companion object {
        /**
         * Log tag built from the class's simple name.
         */
        private val logTag = "Jollychic:" + ActivityFlashCategory::class.java.simpleName
    }
}
