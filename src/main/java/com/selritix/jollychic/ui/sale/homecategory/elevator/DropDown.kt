/*
 * Builds a full-size overlay holding a three-column grid of tabs. show adds its root view to
 * containerView and hide removes it. A tab tap reports the position through onTabSelected and then
 * hides the panel. Taps on the two other bound views send an analytics event and hide it.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterTabDropDown
import com.selritix.jollychic.ui.widget.vlayout.GridLayoutHelperSupportRTL

/**
 * Drop-down panel that lists all category tabs in a three-column grid.
 */
internal class DropDown(
    private val fragment: FragmentMvpBase<*, *, *>,
    private val containerView: ViewGroup,
    private val tabs: MutableList<TabModel>,
    selectedIndex: Int,
    val onTabSelected: (Int) -> Unit,
) {

    /**
     * Inflated without attaching. It is declared before the init block so that it exists when
     * initView binds views to it, because Kotlin runs initializers in declaration order.
     */
    private val rootView: View = LayoutInflater.from(fragment.activityCtx)
        .inflate(R.layout.layout_home_category_tab_dropdown, containerView, false)

    @BindView(R.id.iv_home_category_tab_dropdown) lateinit var ivDropDown: View
    @BindView(R.id.ll_home_category_tab_dropdown) lateinit var llDropDown: View
    @BindView(R.id.rv_home_category_tab_dropdown) lateinit var rvDropDown: RecyclerView

    init {
        initView(index = selectedIndex)
    }

    private fun initView(index: Int) {
        val context = fragment.activityCtx
        // Binding must come first, because the lateinit views below stay unset until it runs.
        ButterKnife.bind(this, rootView)
        ivDropDown.setOnClickListener {
            trackClick()
            hide()
        }
        llDropDown.setOnClickListener {
            trackClick()
            hide()
        }
        val layoutManager = VirtualLayoutManager(context)
        val adapter = DelegateAdapter(layoutManager)
        rvDropDown.layoutManager = layoutManager
        rvDropDown.adapter = adapter
        val tabAdapter = AdapterTabDropDown(context, tabs, index)
        GridLayoutHelperSupportRTL(3).apply {
            // The column gap is 6 dp, converted to pixels for the context's density.
            setGap(DensityUtil.dpToPx(context, 6.0f))
            setAutoExpand(false)
            tabAdapter.setLayoutHelper(this)
        }
        // onTabSelected runs before hide, so the callback sees the panel still attached.
        tabAdapter.setOnRecyclerItemClickListener { _, position ->
            onTabSelected.invoke(position)
            hide()
        }
        adapter.addAdapter(tabAdapter)
    }

    fun show() {
        // The overlay fills containerView in both directions.
        containerView.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun hide() {
        containerView.removeView(rootView)
    }

    private fun trackClick() {
        // Every close tap sends this same event with lbl set to 1.
        fragment.analy.sendEvent(
            "categories_dropdown_click",
            "lbl", "1"
        )
    }

}
