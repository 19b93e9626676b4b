/*
 * Hosts the allowance screen, with a total amount header and three tabbed pages built from the
 * same fragment route and told apart by a 1-based index. initView builds the pager and tabs,
 * initListener wires clicks, and bindData asks the presenter for the total. The presenter answers
 * through showAllowanceAmount and showRuleDialog, which are the SubView callbacks this activity
 * implements. Clicking the rules view shows a loading box before the request is made, and clicking
 * go-shopping routes to the home path. Changing tabs dismisses any custom snackbar on screen.
 */
package com.selritix.jollychic.ui.account.profile.allowance

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceParamsModel
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * @desc 通用优惠券 => 可用、已用、已过期
 */
@Route(path = "/app/ui/account/profile/allowance/ActivityAllowance")
class ActivityAllowance : ActivityAnalyticsBase<BaseViewParamsModel, AllowanceContainerContract.SubPresenter, AllowanceContainerContract.SubView>(), AllowanceContainerContract.SubView {

    @BindView(R.id.iv_allowance_back)
    lateinit var ivBack: ImageView
    @BindView(R.id.vp_allowance)
    lateinit var vpAllowance: RtlViewPager
    @BindView(R.id.tl_allowance)
    lateinit var tlAllowance: TabLayout
    @BindView(R.id.tv_allowance_amount)
    lateinit var tvAllowance: TextView
    @BindView(R.id.tv_allowance_rules)
    lateinit var tvAllowanceRules: TextView
    @BindView(R.id.tv_allowance_go_shopping)
    lateinit var tvGoShopping: TextView

    /**
     * A single instance, added to the tab layout once in initListener.
     */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = TabSelectedListener()

    override fun getSub(): AllowanceContainerContract.SubView {
        return self
    }

    override fun createPresenter(): AllowanceContainerPresenter {
        return AllowanceContainerPresenter(self)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_allowance
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    override fun initView(bundle: Bundle) {
        // Shows a zero placeholder until the presenter calls showAllowanceAmount with the real
        // total.
        tvAllowance.text = "0"

        tlAllowance.tabMode = TabLayout.MODE_FIXED

        initFragments()
    }

    private fun initFragments() {
        val titles: List<String> = arrayListOf(
                getString(R.string.unused),
                getString(R.string.used),
                getString(R.string.expired)
        )

        // Page index 0..2 becomes AllowanceParamsModel(1..3), so unused gets 1, used gets 2 and
        // expired gets 3, in the same order as titles.
        val list: List<Fragment> = titles.mapIndexed { index, _ ->
            navi.buildFragment(
                    "/app/ui/account/profile/allowance/FragmentAllowance",
                    AllowanceParamsModel(index + 1)
            )
        }.toMutableList()

        // With three pages, a limit of 2 keeps every page's fragment alive whichever tab is
        // current, so switching tabs does not rebuild them.
        vpAllowance.offscreenPageLimit = 2
        vpAllowance.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }

            // Titles and fragments share an index, so getPageTitle and getItem must stay in the
            // same order.
            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }

        // This copies the adapter's page titles into tabs, so it must run after the adapter is
        // set.
        tlAllowance.setupWithViewPager(vpAllowance)
    }

    override fun initListener(bundle: Bundle) {
        tlAllowance.addOnTabSelectedListener(tabSelectedListener)
        setOnClickListener(ivBack, tvGoShopping, tvAllowanceRules)
    }

    /**
     * Only the total amount is requested here, and the per-tab lists are left to the fragments.
     */
    override fun bindData(bundle: Bundle) {
        pre.sub.getUserAllowanceAmount()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_allowance_back -> processBack()
            R.id.tv_allowance_go_shopping -> HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath())
            R.id.tv_allowance_rules -> {
                // The loading box is shown before the rules request, which answers through
                // showRuleDialog.
                msgBox.showLoading(false)
                pre.sub.getAllowanceRules()
            }
        }
    }

    /**
     * Maps clickable view ids to analytics event names, one entry each for go-shopping and rules.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.apply {
            put(R.id.tv_allowance_go_shopping, "allowance_goshopping_click")
            put(R.id.tv_allowance_rules, "allowance_rules_click")
        }
    }

    override fun getTagGAScreenName(): String {
        return "Allowance"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20118
    }

    /**
     * Opens the rule text in the shared message dialog route, titled with the allowance rules
     * string.
     */
    override fun showRuleDialog(content: String) {
        MessageParamsModel(viewTraceModel).apply {
            title = getString(R.string.allowance_rules)

            message = content
        }.also {
            navi.showDialog("/app/ui/account/checkout/dialog/FragmentDialogMessage", it)
        }
    }

    /**
     * 展示用户优惠券面值
     */
    override fun showAllowanceAmount(currency: String, totalAllowance: Double) {
        // Formats the total with the currency's symbol through PriceManager, replacing the "0"
        // placeholder.
        tvAllowance.text = PriceManager.getInstance().getShowPriceWithSymbol(currency, totalAllowance)
    }

    /**
     * Gives the presenter and getSub a reference typed as this activity.
     */
    val self: ActivityAllowance get() = this

    private class TabSelectedListener : TabLayout.OnTabSelectedListener {

        /**
         * Dismisses any snackbar from the previous tab, so it is not shown over the newly selected
         * one.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            CustomSnackBar.dismiss()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    override fun getTagClassName(): String {
        return ActivityAllowance.tagClassName
    }

    companion object {

        /**
         * Evaluates to "Jollychic:ActivityAllowance", returned by getTagClassName.
         */
        private val tagClassName: String = "Jollychic:" + ActivityAllowance::class.java.simpleName
    }
}
