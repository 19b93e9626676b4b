/*
 * Abstract fragment that lists return or repair records with pull-to-refresh and load-more, backed
 * by AfterSaleRecordsPresenter. The setup hooks attach a list layout manager and listeners, then
 * bindData starts the first page request. The presenter answers through processRecordsListBack,
 * which updates the load-more footer and passes the records to the subclass's showRecords. A
 * custom message box ties the presenter's loading calls to the progress bar and to the refresh
 * layout's refresh and load-more states.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.CallSuper

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.SmartRefreshLayout
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.AfterSaleRecordsViewParams
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseRecordsBean
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

/**
 * < Base Fragment of Repair record and Refund record >
 */
@Route(path = "/app/ui/account/order/aftersale/base/FragmentAfterSaleRecordsBase")
abstract class FragmentAfterSaleRecordsBase :
        FragmentForViewPagerBase<AfterSaleRecordsViewParams, AfterSaleRecordsContract.SubPresenter, AfterSaleRecordsContract.SubView>(),
        AfterSaleRecordsContract.SubView {
    @BindView(R.id.srl_after_sale) lateinit var srlAfterSale: SmartRefreshLayout
    @BindView(R.id.rv_after_sale_list) lateinit var rvAfterSale: RecyclerViewLoadMore
    @BindView(R.id.empty_after_sale) lateinit var emptyAfterSale: GlobalEmptyView
    @BindView(R.id.pb_loading) lateinit var pbLoading: ProgressBar

    /**
     * True when the view params type is 0, matching the presenter's rule for choosing the return
     * list.
     */
    private var isReturnList = false

    /**
     * A pull to refresh restarts paging from page 1.
     */
    private val refreshListener = OnRefreshListener {
        pre.getSub().firstRequestData()
    }
    /**
     * Reaching the end of the list asks the presenter for the next page.
     */
    private val loadMoreListener = RecyclerViewLoadMore.OnLoadMoreListener {
        pre.getSub().loadMoreRequest()
    }
    override fun createPresenter(): AfterSaleRecordsPresenter {
        return AfterSaleRecordsPresenter(this)
    }
    override fun getSub(): FragmentAfterSaleRecordsBase {
        return this
    }
    override fun getContentViewResId(): Int {
        return R.layout.fragment_after_sale_records
    }
    /**
     * Subclasses overriding these hooks must call super, otherwise the flag, the layout manager,
     * the listeners or the first request would be missing.
     */
    @CallSuper
    override fun initVariable(bundle: Bundle) {
        isReturnList = viewParams.type == 0
    }
    @CallSuper
    override fun initView(bundle: Bundle) {
        rvAfterSale.layoutManager = ExceptionLinearLayoutManager(context, logTag)
    }
    @CallSuper
    override fun initListener(bundle: Bundle) {
        // The empty view is registered for clicks so that onViewClick can handle its button.
        bindClickListeners(emptyAfterSale)
        srlAfterSale.setOnRefreshListener(refreshListener)
        rvAfterSale.setOnLoadMoreListener(loadMoreListener)
        BusinessUtils.setupLoadMoreRetry(rvAfterSale, this)
    }
    @CallSuper
    override fun bindData(bundle: Bundle) {
        // The first page is requested once the view is bound.
        pre.getSub().firstRequestData()
    }
    abstract fun showRecords(baseBean: BaseRecordsBean, pageNo: Int)
    override fun onViewClick(view: View) {
        when (view.id) {
            // The empty-state button navigates to the route path that HomeRouteHelper provides.
            R.id.m_base_empty_view_button -> HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath())
        }
    }
    override fun getTagClassName(): String {
        return logTag
    }
    override fun getMsgBox(): IMsgBox {
        // The message box is created on first use and then reused.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun showProcessLoading() {
                    ViewUtils.show(pbLoading)
                }
                // Hiding also finishes both the refresh and load-more animations, so the
                // presenter's single hide call ends whichever one was running.
                override fun hideProcessLoading() {
                    srlAfterSale.finishLoadMore()
                    srlAfterSale.finishRefresh()
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return msgBox
    }
    @ViewCode
    override fun getViewCode(): Int {
        return 20107
    }
    override fun getTagGAScreenName(): String {
        return "AfterSaleRecords"
    }
    override fun processRecordsListBack(baseBean: BaseRecordsBean, pageNo: Int) {
        // Passes true only when isLastPage is 0, e.g. isLastPage 1 passes false, and then hands
        // the records and page number to the subclass.
        rvAfterSale.finishLoadMore(baseBean.isLastPage == 0)
        showRecords(baseBean, pageNo)
    }
    /**
     * Public entry point that reloads the list from page 1.
     */
    fun refreshData() {
        pre.getSub().firstRequestData()
    }
    companion object {
        /**
         * Shared by the layout manager and getTagClassName, so both report the same tag.
         */
        private val logTag = "Jollychic:" + FragmentAfterSaleRecordsBase::class.java.simpleName
    }
}
