/*
 * Shows a full-screen, non-cancelable, two-page image guide for group buying inside a dialog
 * fragment. initView sizes a status-bar spacer and calls setScanScroll(false) on the pager.
 * initAdapter inflates one clickable image page per drawable and tags each page with its index.
 * Tapping the first page moves to the second, and tapping any later page dismisses the dialog.
 * bindData records in UserConfig that the guide has been shown when data is bound, not when the
 * dialog is dismissed.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.account.order.list.adapter.AdapterNormalViewPager
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * 拼团指导页
 */
@Route(path = "/app/ui/sale/groupbuy/list/FragmentDialogGroupGuideNew")
class FragmentDialogGroupGuideNew : FragmentDialogAnalyticsBase<DefaultParamsModel, IDefaultContract.SubPresenter,
        IDefaultContract.SubView>() {

    companion object {
        private val TAG = "Jollychic:" + FragmentDialogGroupGuideNew::class.java.simpleName
    }

    @BindView(R.id.view_status_bar)
    lateinit var vStatusBar: View

    @BindView(R.id.vp_guide_container)
    lateinit var vpGuide: RtlViewPager

    /**
     * List order sets the page order, and the click tags set in initAdapter follow this order.
     */
    private val guideImages: List<Int> = listOf(R.drawable.ic_group_guide_step1,
            R.drawable.ic_group_guide_step2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the standard dialog frame, leaving the theme to style the window.
        setStyle(STYLE_NO_FRAME, R.style.search_filter_guide_dialog)
    }

    override fun initView(bundle: Bundle) {
        vpGuide.setScanScroll(false)
        val layoutParams = vStatusBar.layoutParams
        // The spacer is given the status-bar height, so the full-screen content starts below the
        // bar.
        layoutParams.height = ScreenManager.getInstance().statusBarHeight
        vStatusBar.layoutParams = layoutParams
    }

    override fun initAdapter(bundle: Bundle) {
        val viewList = ArrayList<View>(guideImages.size)
        for (i in guideImages.indices) {
            // Inflating with a null parent means the layout_ attributes on the inflated root are
            // not applied.
            val view = LayoutInflater.from(activityCtx).inflate(R.layout.layout_group_guide_image, null, false)
            val imageView = view.findViewById<ImageView>(R.id.iv_group_guide)
            imageView.background = ContextCompat.getDrawable(activityCtx, guideImages[i])
            // The tag stores the page index, which onViewClick reads back to choose between
            // advancing and dismissing.
            imageView.tag = i
            imageView.setOnClickListener(this)
            viewList.add(view)
        }
        val adapter = AdapterNormalViewPager(viewList, null)
        vpGuide.adapter = adapter
    }

    override fun bindData(bundle: Bundle) {
        UserConfig.getInstance().setShowedGroupGuide(true).apply()
    }

    override fun getTagClassName(): String = TAG

    override fun onViewClick(view: View) {
        if (view.id != R.id.iv_group_guide) {
            return
        }
        // A missing or non-Int tag ends the handling. Page 0 scrolls smoothly to page 1; any other
        // page dismisses, and dismissAllowingStateLoss still works after the host has saved its
        // state.
        val tagPos = view.tag as? Int ?: return
        if (tagPos == 0) {
            vpGuide.setCurrentItem(1, true)
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun getContentViewResId(): Int = R.layout.fragment_dialog_group_guide_new

    /**
     * Reports the dialog as not cancelable, which leaves the dismiss on the last page in
     * onViewClick as the shown way out.
     */
    override fun isCancelable(): Boolean = false

}
