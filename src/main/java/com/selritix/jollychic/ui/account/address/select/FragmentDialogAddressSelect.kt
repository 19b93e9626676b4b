/*
 * Shows a bottom-anchored dialog where the user picks a state, then a city and, when a third tab
 * is configured, a district. Each level has its own tab, and all levels share one list. Tapping a
 * row or confirming typed text stores the choice in selectedState or selectedCity, renames the
 * tabs and loads the next level. That level comes from the AddressFormHelper cache, or from the
 * presenter, whose callbacks fill the cache and reload. Every level switch rewrites
 * viewParams.type, parentId and listBean and then reruns bindData, so the presenter rebuilds the
 * list from those fields. The flow ends in completeSelection, which hands the chosen levels back
 * as the activity result.
 */
package com.selritix.jollychic.ui.account.address.select

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.KeyboardUtil
import com.selritix.android.libs.common.tool.NetworkUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper
import com.selritix.jollychic.ui.account.address.region.AdapterAddressRegion
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.widget.CustomEditInputBox
import com.selritix.jollychic.ui.widget.RegionViewSideBar

import kotlinx.android.synthetic.main.fragment_dialog_address_select.*

import java.io.Serializable

@Route(path = "/app/ui/account/address/select/FragmentDialogAddressSelect")
class FragmentDialogAddressSelect : FragmentDialogAnalyticsBase<AddressRegionViewParam, AddressSelectContract.SubPresenter, AddressSelectContract.SubView>(), AddressSelectContract.SubView{

    companion object {
        /**
         * Returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + FragmentDialogAddressSelect::class.java.simpleName
    }

    /**
     * Created on the first non-empty list and reused after that; it stays null until then, so the
     * side bar and item handlers check it before use.
     */
    private var regionAdapter: AdapterAddressRegion? = null

    /**
     * Beans picked at levels 1 and 2; completeSelection reports them as entries 0 and 1, and the
     * tab listener reloads their children when they are set.
     */
    private var selectedState: RegionBean? = null
    private var selectedCity: RegionBean? = null

    /**
     * Ids copied from viewParams at start; switchRegionLevel uses them as the parent id of each
     * level, and while all three are non-zero every tab is enabled.
     */
    private var countryId: Int = 0
    private var stateId: Int = 0
    private var cityId: Int = 0

    /**
     * Title of the third tab; it is assigned only when hasThreeTabs() is true, and every read sits
     * behind the same check, so the lateinit is not read unset.
     */
    private lateinit var tab3TextStr: String

    /**
     * Zero-based index of the active level, starting at viewParams.type - 1; updateTabEnabledState
     * enables the tabs up to this index.
     */
    private var currentTab: Int = 0

    /**
     * Built on first use, reading viewParams at that moment; its hasThreeTabs() decides whether
     * the district tab exists.
     */
    private val selectHelper: AddressSelectHelper by lazy {
        AddressSelectHelper(viewParams)
    }

    /**
     * Holds child lists keyed by region id; selectState and selectCity check it before asking the
     * presenter, and loadRegionChildren reads from it.
     */
    private val helper: AddressFormHelper by lazy {
        AddressFormHelper()
    }

    private val itemClickListener: AdapterRecyclerBase.OnRecyclerItemClickListener = AdapterRecyclerBase.OnRecyclerItemClickListener { _, position ->
        onRegionItemSelected(position)
    }

    /**
     * Scrolls to the first row for the touched letter, passing the code of its first character; -1
     * means no row matches, so the list stays where it is.
     */
    private val sideBarListener: RegionViewSideBar.OnTouchingLetterChangedListener = RegionViewSideBar.OnTouchingLetterChangedListener { s ->
        if (regionAdapter != null && cv_region != null) {
            val position = regionAdapter!!.findPositionForLetter(s[0].code)
            if (position != -1) {
                cv_region.scrollToPosition(position)
            }
        }
    }

    /**
     * Switching tabs reloads that level. Tab 0 always uses the stored state list, while tabs 1 and
     * 2 use the cached children of the picked parent when one exists. Reselecting the active tab
     * does nothing.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position){
                0 ->{
                    currentTab = 0

                    //Reload state list view
                    switchRegionLevel(1)
                }
                1 ->{
                    currentTab = 1

                    //Reload state city list view
                    if (selectedState == null){
                        switchRegionLevel(2)
                    }else{
                        loadRegionChildren(selectedState!!, 2)
                    }
                }
                2 ->{
                    currentTab = 2

                    //Reload city district list view
                    if (selectedCity == null){
                        switchRegionLevel(3)
                    }else{
                        loadRegionChildren(selectedCity!!, 3)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Forwards typing in the bottom input box to the presenter; before-change events are dropped.
     */
    private val textWatcher = object : CustomEditInputBox.TextWatcherForInputBox{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            pre.sub.onTextChangedForEdit(s)
        }

        override fun afterTextChanged(s: Editable) {
            pre.sub.afterTextChangedForEdit(s)
        }
    }

    /*----------------------------------------- LifeCycle --------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Apply a frameless dialog style
        setStyle(DialogFragment.STYLE_NO_FRAME,
            android.R.style.Theme_Dialog)
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_address_select
    }

    override fun initVariable(bundle: Bundle) {
        // Turns the level type 1..3 into tab index 0..2, e.g. type 2 opens on the city tab.
        countryId = viewParams.countryId
        stateId = viewParams.stateId
        cityId = viewParams.cityId
        currentTab = viewParams.type - 1

        if (selectHelper.hasThreeTabs()) {
            // The third title must be a String here, or the cast throws.
            tab3TextStr = viewParams.tabTitleList[2] as String
        }
    }

    override fun initView(bundle: Bundle) {
        // Without a window nothing below runs, including tab setup and the list's layout manager.
        val window: Window = dialog?.window ?: return

        //Overall layout style
        window.setGravity(Gravity.BOTTOM)

        //Initialize the tabs
        initTabs()

        //Initialize Region Listview layoutManager
        cv_region.layoutManager = LinearLayoutManager(activityCtx)

        eib_address_region_edit.setMaxLine(1)
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(iv_close, btn_address_region_edit_add, iv_address_region_edit_clear)
        eib_address_region_edit.setTextWatcherForInputBox(textWatcher)
        sb_region.setOnTouchingLetterChangedListener(sideBarListener)
        tab_address_select.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun bindData(bundle: Bundle) {
        // Clears the presenter's previous list before it reads the parameters; switchRegionLevel
        // and loadRegionChildren reuse this path with an empty Bundle after editing viewParams.
        pre.sub.clearOriginRegionList()
        pre.sub.processBundleData(bundle)
    }

    override fun onStart() {
        super.onStart()

        // Window styling is redone on every start; see applyDialogWindowStyle.
        applyDialogWindowStyle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any keyboard left open by the input box.
        KeyboardUtil.hideKeyboard(activityCtx)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*----------------------------------------- Init View --------------------------------------------*/

    /**
     * CN:装载Tab内数据，构建tab控件
     */
    private fun initTabs(){
        //Add State Tab
        tab_address_select.addTab(tab_address_select.newTab().setText(viewParams.tabTitleList[0] as CharSequence))

        //Add City Tab
        tab_address_select.addTab(tab_address_select.newTab().setText(viewParams.tabTitleList[1] as CharSequence))

        //Add District Tab if supported
        if (selectHelper.hasThreeTabs()) {
            tab_address_select.addTab(tab_address_select.newTab().setText(tab3TextStr))
        }

        //Select the current Tab
        tab_address_select.getTabAt(currentTab)?.select()

        //Set the initial enabled state of the tabs
        updateTabEnabledState()
    }

    /**
     * CN:更新Tab的可用状态
     */
    private fun updateTabEnabledState(){
        // Child 0 of the TabLayout is taken as the strip holding one view per tab; disabling those
        // views is what blocks taps on tabs not yet reached.
        val mainView = tab_address_select.getChildAt(0) as LinearLayout
        val tabCount = mainView.childCount
        for (i in 0 until tabCount){
            val child = mainView.getChildAt(i)

            if (child != null){
                //If the country/state/city is selected, it is allowed to click
                if (isRegionSelectionComplete){
                    child.isEnabled = true
                }else{
                    // Example: on the city tab (currentTab 1), tabs 0 and 1 are enabled and the
                    // district tab is not.
                    child.isEnabled = i <= currentTab
                }

                // This overrides the rule above for the last tab in three-tab mode, even when all
                // ids are set, so a district tab with a placeholder title stays disabled.
                if (selectHelper.hasThreeTabs() && i == mainView.childCount - 1){
                    child.isEnabled = isDistrictLevelEnabled
                }
            }
        }
    }

    /**
     * 判断当前三级地址是否已经选择(省、市、区)
     */
    private val isRegionSelectionComplete: Boolean get() = countryId != 0 && stateId != 0 && cityId != 0

    /**
     * 判断区级地址是否可选
     */
    private val isDistrictLevelEnabled: Boolean get() {
        // With only two tabs there is no district level.
        if (!selectHelper.hasThreeTabs()){
            return false
        }

        // Titles that say there is no district, block or area, or that only prompt for one; a
        // third tab carrying any of them cannot be opened.
        val arr = arrayOf(
            activityCtx.getString(R.string.address_district_no_district),
            activityCtx.getString(R.string.address_block_no_block),
            activityCtx.getString(R.string.address_area_no_area),

            activityCtx.getString(R.string.checkout_addr_err_tip_district),
            activityCtx.getString(R.string.checkout_addr_err_tip_block),
            activityCtx.getString(R.string.address_add_edit_area)
        )

        for (str in arr) {
            if (str == tab3TextStr){
                return false
            }
        }

        return true
    }

    /**
     * 应用于Dialog的Window样式
     */
    private fun applyDialogWindowStyle(){
        val window = dialog?.window ?: return

        //Open and exit animation
        window.attributes.windowAnimations = R.style.dialog_open_and_exit

        val param = window.attributes
        // Dims the screen behind the sheet at 0.8.
        param.dimAmount = 0.8f
        window.attributes = param
        //Set the size of the Window
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activityCtx, 512f))

        //Transparent window background
        window.setBackgroundDrawableResource(R.color.transparent)

        // Back or outside cancel at the district level with an empty list still finishes with the
        // state and city chosen so far, instead of only closing.
        dialog?.setOnCancelListener(DialogInterface.OnCancelListener {
            if (isEmptyDistrictView()){
                completeSelection(null)
            }else{
                dialog?.dismiss()
            }
        })
    }

    /**
     * 判断区级地址是否展示空信息，区级为空时，需要finish所有的dialog
     */
    private fun isEmptyDistrictView(): Boolean{
        // True only at level 3 while the no-data text is shown in place of the list, as
        // showEmptyView leaves it.
        return (viewParams.type == 3) &&
                (  (tv_region_no_data.visibility == View.VISIBLE) && (cv_region.visibility == View.GONE)  )
    }

    /**
     * 展示地址信息
     */
    private fun showRegionListView(){
        ViewUtils.hide(tv_region_no_data)
        ViewUtils.show(cv_region)
    }

    /**
     * 展示空信息
     */
    private fun showEmptyView(){
        ViewUtils.show(tv_region_no_data)
        ViewUtils.hide(cv_region)
    }

    /*---------------------------------------- Type CallBack -------------------------------------------*/

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getMsgBox(): IMsgBox {
        // Created once and reused; its loading calls just show and hide the progress bar in this
        // layout.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun showProcessLoading() {
                    ViewUtils.show(pb_loading)
                }
                override fun hideProcessLoading() {
                    ViewUtils.hide(pb_loading)
                }
            }
        }
        return msgBox
    }

    override fun getSub(): AddressSelectContract.SubView {
        return this
    }

    override fun createPresenter(): AddressSelectPresenter {
        return AddressSelectPresenter(this)
    }

    override fun showRegionList(listBean: List<RegionBean>?) {
        // Null and empty lists both show the no-data view; the adapter keeps its old rows, hidden.
        if (listBean == null || listBean.isEmpty()){
            showEmptyView()
            return
        }

        showRegionListView()

        // The first list creates and attaches the adapter; later lists replace its rows in place.
        if (regionAdapter == null) {
            regionAdapter = AdapterAddressRegion(activityCtx, listBean)
            regionAdapter!!.setOnItemClickListener(itemClickListener)
            cv_region.adapter = regionAdapter
        } else {
            regionAdapter!!.clear()
            regionAdapter!!.addAll(listBean)
            regionAdapter!!.notifyDataSetChanged()
        }
    }

    override fun processCityRegionList(listBean: AddressRegionListBean) {
        handleRegionListLoaded(2, listBean)
    }

    /**
     * An empty district list leaves nothing to pick, so the dialog finishes with the state and
     * city already chosen.
     */
    override fun processDistrictRegionList(listBean: AddressRegionListBean) {
        val regionList = listBean.regionList
        if (regionList == null || regionList.isEmpty()){
            completeSelection(null)
        }else {
            handleRegionListLoaded(3, listBean)
        }
    }

    override fun showBlockTitleView() {
        tv_region_no_data.setText(R.string.address_block_no_data)
    }

    override fun showStateTitleView() {
        tv_region_no_data.setText(R.string.state_or_city_state_no_data)
        eib_address_region_edit.setHintText(getString(R.string.state_or_city_add_state_hint))
    }

    override fun showCityTitleView() {
        tv_region_no_data.setText(R.string.state_or_city_city_no_data)
        eib_address_region_edit.setHintText(getString(R.string.state_or_city_add_city_hint))
    }

    override fun showDistrictTitleView() {
        tv_region_no_data.setText(R.string.address_district_no_data)
    }

    override fun showAreaTitleView() {
        tv_region_no_data.setText(R.string.address_area_no_data)
    }

    override fun showBottomEditView() {
        ViewUtils.show(cv_address_region_bottom)
    }

    override fun hideBottomEditView() {
        ViewUtils.hide(cv_address_region_bottom)
    }

    override fun refreshListView(listBean: List<RegionBean>?) {
        // Ignored until showRegionList has created the adapter, and for a null list.
        if (regionAdapter != null && listBean != null){
            regionAdapter!!.setList(listBean)
            regionAdapter!!.notifyDataSetChanged()
        }
    }

    override fun changeBottomViewForEdit(isEdit: Boolean) {
        btn_address_region_edit_add.isEnabled = isEdit
        ViewUtils.setVisibility(if (isEdit) View.VISIBLE else View.GONE, iv_address_region_edit_clear)
    }

    override fun showSlideBarView(nameArr: Array<String>) {
        if (nameArr.isEmpty()) {
            return
        }
        val layoutParam = sb_region.layoutParams as RelativeLayout.LayoutParams
        // Height grows 20 dp per letter, e.g. 6 letters give 120 dp, so each letter gets a 20 dp
        // strip.
        layoutParam.height = DensityUtil.dip2px(activityCtx, 20f) * nameArr.size
        sb_region.layoutParams = layoutParam

        sb_region.setSelectItemArr(nameArr)
        ViewUtils.show(sb_region)
    }

    override fun onViewClick(v: View?) {
        when(v?.id){
            com.selritix.jollychic.base.R.id.iv_close ->{
                // Same rule as cancelling: an empty district level finishes with what is chosen,
                // otherwise the dialog just closes.
                if (isEmptyDistrictView()){
                    completeSelection(null)
                }else{
                    dialog?.dismiss()
                }
            }
            R.id.iv_address_region_edit_clear ->{
                clearEditText()
            }
            R.id.btn_address_region_edit_add ->{
                confirmEditedRegion()
            }
        }
    }

    /**
     * 清除数据
     */
    private fun clearEditText(){
        eib_address_region_edit.setText("")
    }

    /**
     * 新增订制地址
     */
    private fun confirmEditedRegion(){
        // The presenter turns the typed text into a RegionBean for the current level.
        val selectedBean: RegionBean = pre.sub.getRegionModelForEdit(eib_address_region_edit.text)

        // Advances the tab before enabling is recomputed, so the next level's tab unlocks.
        currentTab++
        updateTabEnabledState()

        when (viewParams.type){
            1 -> {
                tab_address_select.getTabAt(0)?.text = selectedBean.regionName
                tab_address_select.getTabAt(1)?.text = getString(R.string.checkout_addr_err_tip_city)
                if (selectHelper.hasThreeTabs()) {
                    tab_address_select.getTabAt(2)?.text = tab3TextStr
                }

                selectedState = selectedBean
                // Selecting tab 1 fires the tab listener, which loads children of the new state;
                // afterwards the input is cleared and the empty view is shown.
                tab_address_select.getTabAt(1)?.select()

                clearEditText()

                showEmptyView()
            }
            2 -> {
                tab_address_select.getTabAt(1)?.text = selectedBean.regionName

                selectedCity = selectedBean

                // A typed city ends the flow at once with no district, even in three-tab mode.
                completeSelection(null)
            }
            3 -> {
                completeSelection(selectedBean)
            }
        }
    }

    /**
     * Ignores taps when the adapter or its list is missing, the position is out of range, or the
     * row's parentId is 0; otherwise it acts by the current level.
     */
    private fun onRegionItemSelected(position: Int){

        if (regionAdapter == null){
            return
        }

        @Suppress("UNCHECKED_CAST")
        val regionList: List<RegionBean?>? = regionAdapter!!.list as List<RegionBean?>?
        if (regionList == null || regionList.isEmpty()){
            return
        }

        val itemCount: Int = regionAdapter!!.list?.size ?: -1
        if (itemCount <= position){
            return
        }

        val regionBean: RegionBean? = regionList[position]

        if (regionBean != null && regionBean.parentId == 0){
            return
        }

        // Checked before any state changes, so a tap without a network leaves the selection as it
        // was.
        if (!NetworkUtil.isConnectedOrConnecting(activityCtx)) {
            CustomToast.showToast(R.string.m_base_net_error_tip)
            return
        }

        if (regionBean != null){
            when (viewParams.type){
                1 ->{
                    selectState(regionBean)
                }
                2 ->{
                    selectCity(regionBean)
                }
                3 ->{
                    completeSelection(regionBean)
                }
            }
            updateTabEnabledState()
        }
    }

    /**
     * 选中州
     */
    private fun selectState(selectedBean: RegionBean){
        //Modify Tab Title & other
        currentTab = 0

        tab_address_select.getTabAt(0)?.text = selectedBean.regionName
        tab_address_select.getTabAt(1)?.text = getString(R.string.checkout_addr_err_tip_city)


        // Clears stateId, and in three-tab mode cityId, so isRegionSelectionComplete turns false
        // and later tabs lock again until reached.
        stateId = 0

        if (selectHelper.hasThreeTabs()) {
            tab_address_select.getTabAt(2)?.text = tab3TextStr
            cityId = 0
        }

        selectedState = selectedBean

        selectedState?.let {
            // A cached city list is shown at once; otherwise processCityRegionList fills the cache
            // and reloads when the presenter answers.
            val cacheBean: AddressRegionListBean? = helper.getCachedRegion(it.regionId)
            if (cacheBean == null){
                pre.sub.getCityRegionList(it.regionId)
            }else{
                loadRegionChildren(it, 2)
            }
        }

        // If tab 1 is already active, select() only fires onTabReselected, which is empty, so the
        // load above is what refreshes the list.
        tab_address_select.getTabAt(1)?.select()
    }

    /**
     * 选中城市
     */
    private fun selectCity(selectedBean: RegionBean){
        //Modify Tab Title & other
        currentTab = 1

        // Only the city title changes; the state tab keeps its name.
        tab_address_select.getTabAt(1)?.text = selectedBean.regionName

        selectedCity = selectedBean
        if (selectHelper.hasThreeTabs()) {
            tab_address_select.getTabAt(2)?.text = tab3TextStr
            cityId = 0

            // Same cache-or-request rule as in selectState, with the district list for this city.
            selectedCity?.let {
                val cacheBean: AddressRegionListBean? = helper.getCachedRegion(it.regionId)
                if (cacheBean == null){
                    pre.sub.getDistrictRegionList(it.regionId)
                }else{
                    loadRegionChildren(it, 3)
                }
            }

            tab_address_select.getTabAt(2)?.select()
        } else {
            // With two tabs the city is the last level, so the flow ends here.
            completeSelection(null)
        }
    }

    /**
     * CallBack
     * @param districtBean
     * CN:地址快速选择
     * CN:地址不完整，以区级为终点
     * CN:点击区级级后，进行finish操作，关闭所有弹层
     */
    private fun completeSelection(districtBean: RegionBean?){
        // The result map uses keys 0, 1 and 2 for state, city and district, and any value may be
        // null, e.g. {0=state, 1=city, 2=null} when no district exists. It is returned under
        // key_address_selected_data through finishWithResult with request code 2035.
        currentTab = 2

        val result = mapOf(0 to selectedState, 1 to selectedCity, 2 to districtBean)

        val intent = Intent()
        intent.putExtra("key_address_selected_data", result as Serializable)
        super.finishWithResult(2035, intent)
    }

    /**
     * 城市及区级（区级以上）地址选中后回调
     */
    private fun handleRegionListLoaded(type: Byte, addressRegionListBean: AddressRegionListBean) {
        //Scroll to top when data is refreshed
        cv_region.smoothScrollToPosition(0)
        //Update address cache
        helper.cacheRegion(addressRegionListBean)

        //Reload the city list of the selected state
        if (type == 2.toByte()) {
            // Type 2 reloads the current state's cities, and type 3 the current city's districts,
            // from the cache just filled; if that bean is null, nothing reloads.
            selectedState?.let {
                loadRegionChildren(it, 2)
            }
        } else if (type == 3.toByte()) {
            // 重新加载城市对应的区级列表
            selectedCity?.let {
                loadRegionChildren(it, 3)
            }
        }
    }

    /**
     * 快速回到每一级视图
     */
    private fun switchRegionLevel(switchType: Int){
        // Returns a level to its starting list, using the stored bean and the matching id as
        // parent, e.g. level 2 uses cityBean with stateId.
        viewParams.type = switchType

        when (switchType){
            1 ->{
                viewParams.listBean = viewParams.stateBean
                viewParams.parentId = countryId
            }
            2 ->{
                viewParams.listBean = viewParams.cityBean
                viewParams.parentId = stateId
            }
            3 ->{
                viewParams.listBean = viewParams.districtBean
                viewParams.parentId = cityId
            }
        }

        // Reruns the same path as the first load, with an empty Bundle.
        bindData(Bundle())
    }

    /**
     * 切换对应级别
     */
    private fun loadRegionChildren(bean: RegionBean, switchType: Int){
        // Shows the cached children of bean; if nothing is cached, listBean becomes null.
        viewParams.parentId = bean.regionId
        viewParams.type = switchType
        viewParams.listBean = helper.getCachedRegion(bean.regionId)

        bindData(Bundle())
    }

}
