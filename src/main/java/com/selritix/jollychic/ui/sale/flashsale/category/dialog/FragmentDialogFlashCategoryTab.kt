/*
 * Shows the category tabs as a two-column grid in a frameless dialog that sits full width at the
 * top of the screen, with a transparent background and no window animation. Taps and the back key
 * report to the host through dispatchResult, and then the dialog hides itself. The tab list comes
 * from viewParams and can be replaced later through updateTabList. The dialog style is set in
 * onCreateAfter, and the window attributes are set in onStart after super.onStart().
 */
package com.selritix.jollychic.ui.sale.flashsale.category.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabViewParams

/**
 *
 * Tab Dialog
 *
 */
@Route(path = "/app/ui/sale/flashsale/category/dialog/FragmentDialogFlashCategoryTab")
class FragmentDialogFlashCategoryTab
    : FragmentDialogAnalyticsBase<FlashCategoryTabViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>()
        , IDefaultContract.SubView {
    companion object {
        private val TAG = "ShopApp:" + FragmentDialogFlashCategoryTab::class.java.simpleName
    }

    @BindView(R.id.iv_close)
    lateinit var ivClose: ImageView
    @BindView(R.id.rv_select)
    lateinit var rvSelected: RecyclerView
    @BindView(R.id.v_back)
    lateinit var vBack: View

    private var adapter: AdapterFlashCategoryTab? = null

    override fun initView(bundle: Bundle) {
        rvSelected.layoutManager = GridLayoutManager(activityCtx, 2)
        // Because the dialog is not cancelable, neither the back key nor outside taps dismiss it
        // on their own; the key listener set in initListener handles back instead.
        isCancelable = false
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.flash_sale)
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(ivClose, vBack)
        dialog?.setOnKeyListener(keyListener)
    }

    override fun initAdapter(bundle: Bundle) {
        adapter = AdapterFlashCategoryTab(this, viewParams.tabList, viewParams.selectedPosition)
        rvSelected.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun onCreateAfter() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.flash_category_tab_dialog_style)
    }

    override fun onViewClick(v: View) {
        // Code 1018 is dispatched on every click before the id is checked, so it also comes before
        // the 2030 of a tab tap and before the finish from the title's left button.
        dispatchResult(1018, null)

        when (v.id) {
            R.id.iv_close,
            R.id.v_back -> {
                // hide only makes the dialog invisible; the fragment is not dismissed.
                dialog?.hide()
            }

            R.id.m_base_rl_title_left -> {
                // Ends the dialog with result 2031 and no data, unlike the close views, which only
                // hide it.
                finishWithResult(2031, null)
            }

            // If the tag is not an Int, a tap does nothing beyond the 1018 dispatch.
            R.id.tv_tab_name -> {
                (v.tag as? Int)?.let { associatedPosition ->
                    val intent = Intent().apply {
                        // The tapped tab's index, taken from the tag the adapter set, is returned
                        // under key_selected_position with code 2030.
                        putExtra("key_selected_position", associatedPosition)
                    }
                    dispatchResult(2030, intent)
                    dialog?.hide()
                }
            }
        }
    }

    // Consumes only the back key, which dispatches 1018 and hides the dialog; returning false
    // passes every other key on to default handling.
    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchResult(1018, null)
            dialog?.hide()
            return@OnKeyListener true
        }
        false
    }

    override fun getTagClassName(): String {
        return TAG
    }

    private fun applyWindowStyle() {
        dialog?.window?.let {
            it.attributes.gravity = Gravity.TOP
            it.attributes.windowAnimations = 0

            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    fun updateTabList(selectedPosition: Int, list: List<FlashCategoryTabBean>?) {
        // Does nothing if called before initAdapter has created the adapter; otherwise it replaces
        // the list and the selection and redraws every row.
        adapter?.let {
            it.setList(list)
            it.setSelectedPosition(selectedPosition)
            it.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_flash_category_tab
    }
}
