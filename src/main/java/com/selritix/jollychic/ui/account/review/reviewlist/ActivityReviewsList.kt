/*
 * Shows a tab bar over a view pager. bindData fills the pager with a fragment built by route
 * through the navigator, plus that fragment's title. setupWithViewPager creates the tabs from the
 * adapter, so it has to run after the adapter is set. selectReviewedTab finds its page by looking
 * up the title text.
 */
package com.selritix.jollychic.ui.account.review.reviewlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * My reviews (account row and the "reviews" link): a tab per review list in the pager. The first
 * commit has the reviewed list only, so it is the one tab.
 */
@Route(path = "/app/ui/account/review/reviewlist/ActivityReviewsList")
class ActivityReviewsList : ActivityAnalyticsBase<BaseViewParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>(),
    IDefaultContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityReviewsList::class.java.simpleName
    }

    @BindView(R.id.tl_review_list)
    lateinit var tlReviewList: TabLayout

    @BindView(R.id.vp_review_list)
    lateinit var vpReviewList: RtlViewPager

    /**
     * Parallel to titles, so index i in each list describes the same page: the pager reads pages
     * from fragments and tab labels from titles. Adding a page means adding to both lists in the
     * same order.
     */
    private val fragments = ArrayList<Fragment>(1)
    private val titles = ArrayList<String>(1)

    override fun getTagClassName(): String = TAG

    override fun getTagGAScreenName(): String = "ReviewsList"

    override fun getContentViewResId(): Int = R.layout.activity_reviews_list

    @ViewCode
    override fun getViewCode(): Int = 20126

    override fun initView(bundle: Bundle) {
        ToolViewExt.initTabLayoutStyle(tlReviewList, this)
        ToolViewExt.resetViewLTRForLowKitKat(tlReviewList)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.review_reviewed)
    }

    override fun bindData(bundle: Bundle) {
        // The route result is cast to Fragment, so a route that does not resolve to a Fragment
        // throws here. viewTraceModel is passed on inside DefaultParamsModel.
        fragments.add(navi.buildFragment("/app/ui/account/review/reviewlist/FragmentReviewedList", DefaultParamsModel(viewTraceModel)) as Fragment)
        titles.add(getString(R.string.review_reviewed))
        // getItem returns the stored instance from the list rather than building a new fragment
        // each time the adapter asks.
        vpReviewList.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Must come after the adapter is set, because the tabs are created from the adapter's page
        // count and getPageTitle.
        tlReviewList.setupWithViewPager(vpReviewList)
    }

    /** Shows the reviewed list (its empty view's button). */
    fun selectReviewedTab() {
        // Finds the page by its localized title string, so the result depends on titles holding
        // exactly that string. With the single page added in bindData it resolves to 0.
        vpReviewList.currentItem = titles.indexOf(getString(R.string.review_reviewed))
    }
}
