/*
 * Lets the user pick one region level of an address (state, city, district, area or block) from a
 * list, jump through it with a side letter bar, or type a new entry in a bottom input box.
 * bindData hands the incoming Bundle to the presenter, which then calls back the title, list, side
 * bar and edit-box methods. Typed text goes to the presenter, which switches the add button
 * through changeBottomViewForEdit. Choosing an item, confirming typed text, or backing out of an
 * empty list each return a presenter-built Intent through navi.goBackWithResult. The adapter field
 * is the shared state: it stays null until a non-empty list arrives, and back handling, item
 * clicks and letter jumps all test it first.
 */
package com.selritix.jollychic.ui.account.address.region

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ContextUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.widget.CustomEditInputBox
import com.selritix.jollychic.ui.widget.RegionViewSideBar

/**
 * <pre>
 *     desc   ：地址--区域信息
 * </pre>
 */
@Route(path = "/app/ui/account/address/region/ActivityAddressRegion")
class ActivityAddressRegion : ActivityAnalyticsBase<AddressRegionViewParam,
        AddressRegionContract.SubPresenter, AddressRegionContract.SubView>(), AddressRegionContract.SubView {

    /**
     * Bound by ButterKnife; handleBack reads its visibility to tell whether loading has ended.
     */
    @BindView(R.id.pb_loading) lateinit var pbLoading: ProgressBar
    /**
     * Null until showRegionList gets a non-empty list, so null also means "no regions shown".
     */
    private var adapter: AdapterAddressRegion? = null

    override fun getSub(): ActivityAddressRegion {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_address_region
    }

    override fun initView(bundle: Bundle) {
        // The layout manager is set before any adapter exists, since showRegionList only swaps in
        // adapters.
        findViewById<RecyclerView>(R.id.cv_region).layoutManager = LinearLayoutManager(this)
        findViewById<CustomEditInputBox>(R.id.eib_address_region_edit).setMaxLine(1)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.address_district_title)
    }

    override fun initListener(bundle: Bundle) {
        findViewById<CustomEditInputBox>(R.id.eib_address_region_edit).setTextWatcherForInputBox(textWatcher)
        setOnClickListener(findViewById(R.id.btn_address_region_edit_add), findViewById(R.id.iv_address_region_edit_clear))
        findViewById<RegionViewSideBar>(R.id.sb_region).setOnTouchingLetterChangedListener(touchingLetterListener)
    }

    override fun bindData(bundle: Bundle) {
        // The presenter reads the Bundle and then calls the show* methods below.
        pre.getSub().processBundleData(bundle)
    }

    override fun onDestroyAfter() {
        ContextUtils.release(this)
    }

    override fun getTagClassName(): String {
        return ActivityAddressRegion.tagClassName
    }

    override fun getTagGAScreenName(): String {
        // Maps the level type from the view params to an analytics screen name; any other value
        // falls back to "SelectState".
        return when(getViewParams().type) {
            1 -> "SelectState"
            2 -> "SelectCity"
            3 -> "SelectDistrict"
            else -> "SelectState"
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_address_region_edit_add -> confirmEdit()
            R.id.iv_address_region_edit_clear -> {
                findViewById<CustomEditInputBox>(R.id.eib_address_region_edit).setText("")
            }
            // The title bar's left button, registered in showHeader, uses the same back logic as
            // the hardware back key.
            R.id.m_base_rl_title_left -> handleBack()
            else -> {}
        }
    }

    override fun onKeyBack() {
        handleBack()
    }

    override fun getMsgBox(): IMsgBox {
        // Created once and reused; its hideProcessLoading acts on pbLoading, whose visibility
        // handleBack checks.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return mMsgIndicator!!
    }

    override fun createPresenter(): IBasePresenter<AddressRegionViewParam, AddressRegionContract.SubPresenter, AddressRegionContract.SubView> {
        return AddressRegionPresenter(this)
    }

    override fun showRegionList(beanList: List<RegionBean>?) {
        // The adapter stays null here, which lets handleBack return the empty-district result.
        if (beanList.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        // Each call builds a new adapter; refreshListView updates the existing one instead.
        adapter = AdapterAddressRegion(this, beanList)
        adapter!!.setOnItemClickListener(itemClickListener)
        findViewById<RecyclerView>(R.id.cv_region).adapter = adapter
    }

    override fun showBlockTitleView() {
        ToolTitleBar.showCenterButton(this, R.string.address_block_title)
        findViewById<TextView>(R.id.tv_region_no_data).setText(R.string.address_block_no_data)
    }

    override fun showStateTitleView() {
        ToolTitleBar.showCenterButton(this, R.string.state_or_city_state_title)
        findViewById<TextView>(R.id.tv_region_no_data).setText(R.string.state_or_city_state_no_data)
        findViewById<CustomEditInputBox>(R.id.eib_address_region_edit).setHintText(getString(R.string.state_or_city_add_state_hint))
    }

    override fun showCityTitleView() {
        ToolTitleBar.showCenterButton(this, R.string.state_or_city_title)
        findViewById<TextView>(R.id.tv_region_no_data).setText(R.string.state_or_city_city_no_data)
        findViewById<CustomEditInputBox>(R.id.eib_address_region_edit).setHintText(getString(R.string.state_or_city_add_city_hint))
    }

    override fun showDistrictTitleView() {
        ToolTitleBar.showCenterButton(this, R.string.address_district_title)
        findViewById<TextView>(R.id.tv_region_no_data).setText(R.string.address_district_no_data)
    }

    override fun showAreaTitleView() {
        ToolTitleBar.showCenterButton(this, R.string.address_area_title)
        findViewById<TextView>(R.id.tv_region_no_data).setText(R.string.address_area_no_data)
    }

    override fun showBottomEditView() {
        ViewUtils.show(findViewById<CardView>(R.id.cv_address_region_bottom))
    }

    override fun refreshListView(beanList: List<RegionBean>?) {
        // Refreshes before the first non-empty list, or with a null list, are ignored.
        if (adapter == null || beanList == null) {
            return
        }
        adapter!!.setList(beanList)
        adapter!!.notifyDataSetChanged()
    }

    override fun changeBottomViewForEdit(isEdit: Boolean) {
        val btnBttomAdd = findViewById<Button>(R.id.btn_address_region_edit_add)
        // The add button is enabled and the clear icon shown only while isEdit is true.
        btnBttomAdd.isEnabled = isEdit

        val ivClear = findViewById<ImageView>(R.id.iv_address_region_edit_clear)
        ViewUtils.setVisibility(if (isEdit) View.VISIBLE else View.GONE, ivClear)
    }

    override fun showSlideBarView(nameArr: Array<String>) {
        // An empty array leaves the side bar as it is.
        if (nameArr.isEmpty()) {
            return
        }
        val sbRegion = findViewById<RegionViewSideBar>(R.id.sb_region)
        val params = sbRegion.layoutParams as RelativeLayout.LayoutParams
        // Height is 20dp per letter, e.g. 5 names give 100dp, converted to pixels.
        params.height = DensityUtil.dp2px(this, 20f) * nameArr.size
        sbRegion.layoutParams = params

        sbRegion.setSelectItemArr(nameArr)
        ViewUtils.show(sbRegion)
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20136
    }

    /**
     * 显示地址空视图
     */
    private fun showEmptyView() {
        ViewUtils.show(findViewById<TextView>(R.id.tv_region_no_data))
        ViewUtils.hide(findViewById<RecyclerView>(R.id.cv_region))
    }

    /**
     *  编辑确定
      */
    private fun confirmEdit() {
        val inputStr = findViewById<CustomEditInputBox>(R.id.eib_address_region_edit).text
        // A null Intent from the presenter means the input is not accepted and nothing happens;
        // otherwise it is returned with the same type code as a list click.
        pre.getSub().getIntentForEditAdd(inputStr)?.let {
            navi.goBackWithResult(pre.getSub().getListItemClickType(), it)
        }
    }

    /**
     * 返回操作<br>
     * 区域数据为空时带结果返回
     */
    private fun handleBack() {
        val intent = pre.getSub().getIntentForEmptyDistrictBack()
        // The empty-region result with code 1055 is returned only when the loading bar is GONE, no
        // adapter was built and the presenter supplies an Intent; otherwise the normal back runs.
        if (pbLoading.visibility == View.GONE
                && adapter == null
                && intent != null) {
            navi.goBackWithResult(1055, intent)
        } else {
            processBack()
        }
    }

    /**
     * 选中列表项 处理
     * @param position 列表索引
     */
    private fun selectRegion(position: Int) {
        if (adapter == null) {
            return
        }
        val beanList = adapter!!.list
        if (beanList.isNullOrEmpty()) {
            return
        }
        // An item whose parentId is 0 is not selectable, so tapping it does nothing.
        var regionBean = adapter!!.list?.get(position) as RegionBean?
        if (regionBean?.parentId == 0) {
            return
        }
        regionBean?.let {
            navi.goBackWithResult(pre.getSub().getListItemClickType(), pre.getSub().getIntentForListClick(it))
        }
    }

    /**
     * 设置地区slideBar滑动字母对应索引位置 监听事件
     */
    private val touchingLetterListener = RegionViewSideBar.OnTouchingLetterChangedListener {
        // Letter touches before a list is shown are ignored.
        if (adapter == null || findViewById<RecyclerView>(R.id.cv_region) == null) {
            return@OnTouchingLetterChangedListener
        }
        // Uses the character code of the letter's first character, e.g. "C" gives 67; -1 means no
        // entry starts with it, so no scroll.
        val position = adapter!!.findPositionForLetter(it[0].code)
        if (position != -1) {
            findViewById<RecyclerView>(R.id.cv_region).scrollToPosition(position)
        }
    }

    /**
     * 输入框监听事件<br>
     * 监听[R.id.eib_address_region_edit]
     */
    private val textWatcher = object : CustomEditInputBox.TextWatcherForInputBox {
        // Every change is forwarded so the presenter can decide the edit state of the bottom box.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            pre.getSub().onTextChangedForEdit(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            pre.getSub().afterTextChangedForEdit(s)
        }
    }

    /**
     * Item点击监听事件<br>
     * 监听[adapter]
     */
    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            selectRegion(position)
        }
    }

    companion object {
        /**
         * Tag is the class's simple name with a "Jollychic:" prefix.
         */
        private val tagClassName = "Jollychic:" + ActivityAddressRegion::class.java.simpleName
    }
}
