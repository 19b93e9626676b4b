/*
 * Runs the browsing-history screen. initView shows a loading indicator, adds the edit menu to the
 * title bar, registers for bag refresh and builds a HistoryEditItem inside the container. That
 * item can replace itself through the callback it receives. Later lifecycle calls go to whichever
 * item is current: bindData calls initData, and any activity result calls onResume.
 */
package com.selritix.jollychic.ui.account.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.history.base.BaseItem
import com.selritix.jollychic.ui.account.history.history.HistoryEditItem
import com.selritix.jollychic.ui.other.func.business.BusinessUtils

@Route(path = "/app/ui/account/history/ActivityHistory")
class ActivityHistory : ActivityAnalyticsBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>() ,IDefaultContract.SubView {

    @BindView(R.id.rl_history_container)
    lateinit var rlHistoryContainer: ViewGroup
    /**
     * Assigned in initView before bindData reads it. The callback on the next assignment can swap
     * it, so every later call goes to the newest item.
     */
    private lateinit var item: BaseItem

    fun getSelf(): ActivityHistory {
        return this
    }

    override fun getSub(): IBaseView.ISubView {
        return getSelf() as IBaseView.ISubView
    }

    override fun initView(bundle: Bundle) {
        msgBox.showGLoading()
        ToolTitleBar.showTitleRightMenu(this,R.menu.menu_edit_bag, null)
        BusinessUtils.registerBagRefresh(this)
        // The lambda lets the running item hand control to a successor. initData and onResume then
        // reach the successor instead of this first item.
        item = HistoryEditItem(rlHistoryContainer,this) { newItem -> item = newItem }
        item.bindViews()
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this,this)
        ToolTitleBar.showCenterButton(this, R.string.history)
    }

    override fun bindData(bundle: Bundle) {
        item.initData()
    }

    /**
     * Only the title-bar back button is handled here. Clicks on any other view are ignored.
     */
    override fun onViewClick(v: View) {
        if (v.id == R.id.m_base_rl_title_left){
            processBack()
        }
    }

    /**
     * The result model is not inspected. Every returning activity result makes the current item
     * run onResume.
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        item.onResume()
    }

    override fun getTagClassName(): String {
        return TAG
    }

    @ViewCode
    override fun getViewCode(): Int{
        return 20140
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_history
    }

    override fun getTagGAScreenName(): String {
        return "History"
    }

    companion object{
        private val TAG = "Jollychic:" + ActivityHistory::class.java.simpleName
    }
}
