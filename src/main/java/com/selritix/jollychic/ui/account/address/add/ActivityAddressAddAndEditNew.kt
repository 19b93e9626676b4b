/*
 * Runs the form screen that adds a new address or edits one passed in through the view params. It
 * acts as the view half of an MVP pair: the presenter handles region data, validation, saving and
 * network requests, and calls back into the fill, clear and show methods here to update the
 * fields. Region pickers and the allowance dialog return through onDialogCallback, and address
 * search returns through onActivityResultInner. The map controller is created only outside order
 * edit mode and follows the activity lifecycle. Saving copies the fields into the shared
 * addressModel and ends in popBackForSave, which picks a result code by mode and outcome.
 */
package com.selritix.jollychic.ui.account.address.add

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CommonUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.activity.ActivityMvpBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceInfoDetailBean
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceViewParams
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.sale.search.search.measureMaxItemWidth
import com.selritix.jollychic.ui.widget.CustomEditInputBox
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem
import kotlinx.android.synthetic.main.activity_address_add_edit_new.*

/**
 * Screen for adding a new address or editing an existing one.
 */
@Route(path = "/app/ui/account/address/add/ActivityAddressAddAndEditNew")
class ActivityAddressAddAndEditNew :
    ActivityAnalyticsBase<AddressAddAndEditViewParam, AddressForAddAndEditContractNew.SubPresenter, AddressForAddAndEditContractNew.SubView>(),
    AddressForAddAndEditContractNew.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityAddressAddAndEditNew::class.java.simpleName
    }

    // Set once in initVariable from whether the params carried a model. A new address that gets a
    // model during save still counts as an add here.
    private var editType = false //whether an existing address is edited

    // Starts as the model from the view params, and initAddressModelForSave then changes this same
    // object in place. After a save, getOriginAddressModel and the analytics labels therefore see
    // the edited values, not the ones the screen opened with.
    private var addressModel: AddressModel? = null //the current address

    private var addressHelper: AddressFormHelper? = null //address tools class

    // Tab count handed to the region picker. processViewForCountryChange sets it to 3 when the
    // country uses districts and to 2 otherwise, and prepareRegionParams builds one tab title per
    // tab.
    private var tabCount = 3 //number of tabs in the region picker

    // Region id of the selected country. It stays 0 until processViewForCountryChange runs, and
    // showAfterLocationSelectView reads it to decide whether the district field shows.
    private var regionId = 0 //id of the current country

    // Copied from the view params and passed to the helper's isAddOperation, one of the conditions
    // for offering the allowance dialog on back.
    private var originType = 0

    // Rebuilt from scratch by prepareRegionParams each time a picker opens, so it never carries
    // titles over from an earlier opening.
    private lateinit var dialogTabTitleList: ArrayList<String> //tab titles of the region picker

    // Assigned only in updateDistrictHint, so the third picker tab gets this placeholder only
    // after a country change has run.
    private lateinit var dialogTabTitleDistrict: String //title of the district tab

    // Filled from the allowance dialog's result. Once it is non-null, shouldShowAllowance returns
    // false and back no longer reopens that dialog.
    private var promotionSn: String? = null //Promotion Id

    private var allowanceEligible = false //whether to have an allowance

    private var allowanceInfoDetail: AddressAllowanceInfoDetailBean? = null //address allowance shows data

    // Built on first use by showCpfPopup and reused for every later opening.
    private var cpfPopupWindow: ListPopupWindow? = null //CPF label selection pop-up window

    private var labelList: List<String>? = null //CPF tab list

    // Changed by the CPF popup or by the model being edited. It picks the tax-id filters and is
    // saved only while the label field is visible.
    private var tariffType = "CPF" //tariff type, CPF, CNPJ

    private var formattedAddress: String? = null //formatted address of the search result

    // Set by the confirm button and read and reset by the dismiss listener in
    // showReplaceTipForEdit.
    private var replaceConfirmed = false //Whether to confirm to replace the address

    // Guards showReplaceTipForEdit so a second dialog is not stacked while one is up. The dismiss
    // listener clears it.
    private var replaceTipShown = false //whether the replace confirmation dialog is showing

    // Read from the presenter in initVariable. When true, no map controller is created and
    // applyUnEditMode locks the country, state and city fields.
    private var orderEditMode = false //whether the address of an order is edited

    // Null in order edit mode and after onDestroyBefore, so every use goes through ?. and becomes
    // a no-op in those cases.
    private var mapHelper: AddressMapController? = null //Maps tool class

    /**
     * Resets the search box once line 1 no longer matches the searched address
     */
    private val line1FocusChangeListener = CustomEditInputBox.OnFocusChangeListenerForInputBox { _, hasFocus ->
        if (!hasFocus) {
            if (!formattedAddress.isNullOrEmpty()) {
                if (ll_adr_add_edit_line1.valueText != formattedAddress) {
                    resetLocationSearchView()
                }
            }
        }
    }

    // Logs the click with the current address id, then leaves validation and saving to the
    // presenter. Returning false leaves the menu event unconsumed.
    private val onMenuItemClickListener: (MenuItem) -> Boolean = { item ->
        if (item.itemId == R.id.menu_save) {
            analy.sendEvent("address_save_click", "lbl", addressModel?.addressId.toString())
            pre.sub.doSave()
        }
        false
    }

    // Reads the event name from each bound field's tag_id_event_name tag. sendAnalyticsEvent drops
    // tags that are not strings.
    private val countlySender: (View) -> Unit = { v ->
        sendAnalyticsEvent(v.getTag(R.id.tag_id_event_name))
    }

    // Called after a region is picked or a search result is applied. It swaps the single location
    // field for the state, city and line fields, and shows the district only when regionId is a
    // district-switch country.
    override fun showAfterLocationSelectView() {
        ViewUtils.show(ll_adr_add_edit_state,
                ll_adr_add_edit_city,
                ll_adr_add_edit_line1,
                ll_adr_add_edit_line2)
        ViewUtils.hide(ll_adr_add_edit_select)
        ViewUtils.setVisibility(if (AddressUtil.isSwitchDistrictCountry(regionId))
            View.VISIBLE else View.GONE, ll_adr_add_edit_district)
    }

    // Fixed view code for this screen. getTagGAScreenName compares the previous screen's code
    // against 20004 and 20138.
    @ViewCode
    override fun getViewCode(): Int {
        return 20137
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_address_add_edit_new
    }

    override fun createPresenter(): AddressAddAndEditPresenter {
        return AddressAddAndEditPresenter(this)
    }

    override fun getSub(): ActivityAddressAddAndEditNew {
        return this
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    // The helper and model are read before the map controller is built, because the controller
    // takes the helper. Its callback gives the map this activity, forwards tracking events, and
    // turns a picked coordinate into a presenter request while the loading overlay shows.
    override fun initVariable(bundle: Bundle) {
        addressHelper = pre.sub.getHelper()
        addressModel = viewParams.addressModel
        editType = addressModel != null
        originType = viewParams.originType
        orderEditMode = pre.sub.isEditOrderAddress()
        if (!orderEditMode) {
            mapHelper = AddressMapController(applicationContext, object : AddressMapController.MapCallback {
                override fun getActivity2(): ActivityMvpBase<*, *, *> {
                    return this@ActivityAddressAddAndEditNew
                }

                override fun hasLocationPermission(): Boolean {
                    return isEditType()
                }

                override fun reportAddress(latLng: String, res: Int) {
                    // The overlay shown here is the layout's fl_adr_add_edit_loading frame, as set
                    // up in getMsgBox.
                    getMsgBox().showProcessLoading()
                    pre.sub.requestAddressByLatLng(latLng, res)
                }

                override fun trackEvent(eventName: String, keys: Array<String>?, values: Array<String>?) {
                    // With either array missing, the event is sent without parameters. Otherwise
                    // keys and values are paired by position.
                    if (keys == null || values == null) {
                        analy?.sendEvent(eventName)
                    } else {
                        analy?.sendEvent(eventName, keys, values)
                    }
                }

            }, addressHelper)
        }
    }

    // Hides any leftover loading overlay and attaches the map container. It then puts the
    // picker-style fields into jump mode and the two phone area codes into enabled mode. Finally
    // it seeds the default switch from the helper, which falls back to unchecked when there is no
    // helper.
    override fun initView(bundle: Bundle) {
        getMsgBox().hideProcessLoading()
        mapHelper?.setMapContainer(fl_adr_add_edit_map_container)
        ll_adr_add_edit_country.processEditForJump()
        ll_adr_add_edit_select.processEditForJump()
        ll_adr_add_edit_city.processEditForJump()
        ll_adr_add_edit_state.processEditForJump()
        ll_adr_add_edit_district.processEditForJump()
        ll_adr_add_edit_location.processEditForJump()
        ll_adr_add_edit_cpf_label.processEditForJump()
        ll_adr_add_edit_line1.setMaxLine(2) //set the number of rows
        ll_adr_add_edit_phone_area.processEditForEnabled()
        ll_adr_add_edit_alternate_phone_area.processEditForEnabled()
        sc_adr_add_edit_switch.isChecked = addressHelper?.isDefaultAddressSelected() ?: false
        cl_adr_add_edit_data_container.fitsSystemWindows = true
        cl_adr_add_edit_data_container.setStatusBarBackground(
                SkinManager.getSkinDrawable(this, R.drawable.skin_bg_status_bar_normal))
    }

    override fun showHeader(bundle: Bundle) {
        // The title follows editType, so it reads "edit" only when a model came in through the
        // params.
        ToolTitleBar.showCenterButton(this, (if (editType) R.string.edit_address else R.string.add_new_address))
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_save_title, onMenuItemClickListener)
    }

    // Every view listed here reports its clicks to onViewClick. The analytics binding pairs each
    // field with the event name at the same index.
    override fun initListener(bundle: Bundle) {
        setOnClickListener(
                tv_location_search, //search box
                ll_adr_add_edit_country,
                ll_adr_add_edit_select, //location field
                ll_adr_add_edit_state,
                ll_adr_add_edit_city,
                ll_adr_add_edit_district,
                ll_adr_add_edit_location,
                sc_adr_add_edit_switch,
                ll_adr_add_edit_cpf_label,
                iv_adr_add_edit_edit_tip_clear) //closes the edit tip
        ll_adr_add_edit_id_number.setIdNumberTipClick(this)
        addressHelper?.bindCountlyEvents(countlySender, arrayOf(
                ll_adr_add_edit_first_name,
                ll_adr_add_edit_last_name,
                ll_adr_add_edit_line1,
                ll_adr_add_edit_line2,
                ll_adr_add_edit_zip,
                ll_adr_add_edit_nearest,
                ll_adr_add_edit_phone,
                ll_adr_add_edit_alternate_phone,
                ll_adr_add_edit_id_number
        ), arrayOf(
                "address_firstname_click",
                "address_lastname_click",
                "address_address1_click",
                "address_address2_click",
                "address_zipcode_click",
                "address_landmark_click",
                "address_mobile_click",
                "address_alternativemobile_click",
                "address_nationalid_click",
                "address_shippingnote_click"))
    }

    // Filters are applied first so that the checkAddressItems call inside fillEditData validates
    // against them. A new address takes its country from local settings before the presenter's
    // data request. For a new address, fillEditData only applies the order-edit lock.
    override fun bindData(bundle: Bundle) {
        applyAddressFilters()
        if (addressModel == null) { //no address to edit, take the local country
            pre.sub.initCountryByLocal()
        }
        pre.sub.requestData()
        fillEditData()
    }

    override fun onActivityResultInner(arm: ActivityResultModel) {
        // Request code 2000 toggles the map's location layer whatever the result, even when the
        // intent is null and the method returns on the next line.
        if (arm.requestCode == 2000) {
            mapHelper?.toggleMyLocation()
        }
        val resultIntent = arm.resultIntent ?: return
        // Any result code other than 1061 clears the edit tip and goes to the presenter. Code 1061
        // carries the search result under key_search_address_result, and a missing extra or one
        // that is not an AddressModel is ignored.
        if (arm.resultCode != 1061) {
            clearEditTipView()
            pre.sub.onActivityResult(arm) //other results go to the presenter
        } else {
            //result of the address search
            val searchModel = resultIntent.getParcelableExtra<Parcelable>("key_search_address_result") as? AddressModel
                    ?: return
            // When editing, the user is asked before the search result overwrites the fields.
            // Cancel leaves the form unchanged.
            if (editType) {
                DialogHelper(this).showCustomHint(
                        R.string.address_add_edit_replace_tip_title,
                        R.string.address_add_edit_replace_tip_content,
                        R.string.confirm, R.string.cancel,
                        FragmentDialogForPopUpBase.OnDialogClickListener { _, _ -> handleSearchResult(searchModel) },
                        FragmentDialogForPopUpBase.OnDialogClickListener { _, _ -> }
                )
            } else {
                handleSearchResult(searchModel) //new address, filled directly
            }
        }
    }

    // Handles two dialog results: 1024 with 2035 comes from the region picker opened in
    // openRegionSelect, and 1025 with 2036 from the allowance dialog opened in onKeyBack.
    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        super.onDialogCallback(requestCode, responseCode, intent)
        if (requestCode == 1024 && responseCode == 2035) {
            clearEditTipView()
            showAfterLocationSelectView()
            (intent?.getSerializableExtra("key_address_selected_data") as? Map<*, *>)?.let {
                // The picker returns a map keyed 0, 1 and 2 for state, city and district. State
                // and city are forwarded only when present, while district is forwarded even when
                // it is null or not a RegionBean.
                for (key in it.keys) {
                    it[0]?.let {
                        pre.sub.transferBaseListenerStateSel(it as RegionBean)
                    }
                    it[1]?.let {
                        pre.sub.transferBaseListenerCitySel(it as RegionBean)
                    }
                    pre.sub.listenerDistrictSel(it[2] as? RegionBean)
                }
            }
        }
        if (requestCode == 1025 && responseCode == 2036) {
            // A null promotion id closes the screen. A non-null one is kept and stops the
            // allowance dialog from showing on the next back.
            promotionSn = intent?.getStringExtra("key_address_allowance_data")
            promotionSn ?: finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mapHelper?.resumeMap()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapHelper?.handleLowMemory()
    }

    // The map is paused before super.onStop and destroyed in onDestroyBefore. After that mapHelper
    // is null and later lifecycle calls skip it.
    override fun onStop() {
        mapHelper?.pauseMap()
        super.onStop()
    }

    override fun onDestroyBefore() {
        mapHelper?.destroyMap()
        mapHelper = null
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        // Picks the analytics screen name from the previous screen's view code and whether a model
        // came in. Code 20004 gives Address_Checkout_Add or Address_Checkout_Edit, and 20138 gives
        // AddressAdd or AddressEdit. Any other code gives AddressAdd, even when editing.
        return when (viewParams.viewTraceModel.previousViewCode) {
            20004 -> {
                if (viewParams.addressModel == null) {
                    "Address_Checkout_Add"
                } else {
                    "Address_Checkout_Edit"
                }
            }
            20138 -> {
                if (viewParams.addressModel == null) {
                    "AddressAdd"
                } else {
                    "AddressEdit"
                }
            }
            else -> {
                "AddressAdd"
            }
        }
    }

    override fun getMsgBox(): IMsgBox {
        // Created once and cached in mMsgIndicator. The two overrides route loading on and off to
        // the layout's fl_adr_add_edit_loading frame, while other messages keep DefaultMsgBox
        // behaviour.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(fl_adr_add_edit_loading)
                }

                override fun showProcessLoading() {
                    ViewUtils.show(fl_adr_add_edit_loading)
                }
            }
        }
        return mMsgIndicator
    }

    override fun onViewClick(view: View) {
        // The keyboard is closed for every click before dispatch, so the pickers and dialogs open
        // without it.
        CommonUtil.closeKeyboard(this)
        when (view.id) {
            R.id.m_base_rl_title_left -> onKeyBack() //back button

            R.id.iv_adr_add_edit_edit_tip_clear -> { //close the edit tip area
                ViewUtils.hide(rl_adr_add_edit_edit_tip)
                // Realigns the form using country id 0, the same call clearEditTipView makes after
                // hiding the tip.
                addressHelper?.alignViewBelow(0, rl_adr_add_edit_edit_tip, cl_adr_add_edit_container)
            }

            R.id.tv_location_search -> { //the search box on the top
                navi.go("/app/ui/other/func/webview/ActivityWebView",
                        WebViewParams.Builder(NetUrls.URL_ADDRESS_SEARCH).build())
                sendAnalyticsEvent("address_search_click")
            }

            R.id.ll_adr_add_edit_country -> { //country, unchangeable
                sendAnalyticsEvent("address_country_select")
                // The country cannot be changed here. A click only logs and shows a toast with
                // duration 10.
                CustomToast.showToast(getString(R.string.country_change_tip), 10)
            }

            R.id.ll_adr_add_edit_city -> { //city, open the region picker
                sendAnalyticsEvent("address_city_select")
                // Picker tab numbers are 1 for state, 2 for city and 3 for district. The location
                // field also opens at tab 1.
                openRegionSelect(2)
            }

            R.id.ll_adr_add_edit_state -> { //state, open the region picker
                sendAnalyticsEvent("address_state_select")
                openRegionSelect(1)
            }

            R.id.ll_adr_add_edit_location -> { //select address type
                sendAnalyticsEvent("address_locationtype_select")
                pre.sub.showLocationTypeDialog(DialogHelper(this))
            }

            R.id.ll_adr_add_edit_district -> { //district, open the region picker
                sendAnalyticsEvent("address_district_select")
                openRegionSelect(3)
            }

            R.id.ll_adr_add_edit_select -> { //location
                sendAnalyticsEvent("addaddress_location_click")
                openRegionSelect(1)
            }

            R.id.ll_adr_add_edit_cpf_label -> showCpfPopup() //show the CPF tab options

            R.id.sc_adr_add_edit_switch -> { //default address switch
                // CompoundButton toggles its state before the click listener runs, so this reports
                // the state after the click: "1" for checked, "0" for unchecked.
                analy.sendEvent("address_setdefault_click", "lbl",
                        if (sc_adr_add_edit_switch.isChecked) "1" else "0")
            }

            R.id.tv_address_add_edit_item_tip -> {
                navi.go("/app/ui/account/address/add/ActivityIdNumberIntro")
            }

            else -> {
            }
        }
    }

    override fun getGetPromotionSn(): String? {
        return promotionSn
    }

    override fun clearCityView() {
        ll_adr_add_edit_city.clearValueText()
    }

    // Shows the tip area with the text, or hides it for null or empty text. Either way it then
    // realigns the form below the tip for the given country.
    override fun processEditTipView(countryId: Int, tipStr: CharSequence?) {
        if (tipStr.isNullOrEmpty()) {
            ViewUtils.hide(rl_adr_add_edit_edit_tip)
        } else {
            ViewUtils.show(rl_adr_add_edit_edit_tip)
            tv_adr_add_edit_edit_tip.text = tipStr
            ViewUtils.show(rl_adr_add_edit_edit_tip)
        }
        addressHelper?.alignViewBelow(countryId, rl_adr_add_edit_edit_tip, cl_adr_add_edit_container)
    }

    override fun fillZipView(zipStr: String) {
        ll_adr_add_edit_zip.setValueText(zipStr)
    }

    override fun fillLine1View(line1Str: String) {
        ll_adr_add_edit_line1.setValueText(line1Str)
    }

    override fun fillCityView(cityName: String) {
        ll_adr_add_edit_city.setValueText(cityName)
    }

    override fun fillCountryView(countryName: String) {
        ll_adr_add_edit_country.setValueText(countryName)
    }

    override fun fillDistrictView(districtName: String) {
        ll_adr_add_edit_district.setValueText(districtName)
    }

    override fun fillStateView(stateName: String) {
        ll_adr_add_edit_state.setValueText(stateName)
    }

    override fun isEditType(): Boolean {
        return editType
    }

    // Checks the fields in list order. With isShowAllError false, it stops at the first failing
    // item, scrolls it up under the title and status bars, and returns false. With true, every
    // item is checked so each shows its error, and the result is always true. A null helper gives
    // an empty list and true.
    override fun checkAddressItems(isShowAllError: Boolean): Boolean {
        for (item in addressHelper
                ?.toBaseList(
                        ll_adr_add_edit_first_name,
                        ll_adr_add_edit_parental_name,
                        ll_adr_add_edit_last_name,
                        ll_adr_add_edit_phone,
                        ll_adr_add_edit_country,
                        ll_adr_add_edit_select,
                        ll_adr_add_edit_state,
                        ll_adr_add_edit_city,
                        ll_adr_add_edit_district,
                        ll_adr_add_edit_line1,
                        ll_adr_add_edit_cpf_value,
                        ll_adr_add_edit_id_number,
                        ll_adr_add_edit_zip,
                        ll_adr_add_edit_alternate_phone
                ) ?: mutableListOf()) {
            if (!item.checkValueText(true) && !isShowAllError) {
                // Example: an item at screen y 900 with a title height of 144 and a status bar of
                // 72 gives scrollTo(x, 684).
                val location = IntArray(2)
                item.getLocationOnScreen(location)
                val titleHeight = resources.getDimension(R.dimen.m_base_title_height).toInt()
                val difference = location[1] - titleHeight
                val statusHeight = ScreenManager.getInstance().statusBarHeight
                sv_adr_add_edit.scrollTo(location[0], difference - statusHeight)
                return false
            }
        }
        return true
    }

    override fun changeEditHintForCountryChange(isChange: Boolean) {
        val line1Item = ll_adr_add_edit_line1
        line1Item.setHintText(getString(if (isChange)
            R.string.address_add_edit_street else R.string.checkout_addr_err_tip_address_line1))
        line1Item.setTipValueText(if (isChange) "" else
            getString(R.string.address_add_edit_address_line1_hint))
        line1Item.setCheckFilters(if (isChange)
            AddressUtil.getStreetFilters(activityCtx) else
            AddressUtil.getAddress1Filters(activityCtx))
        val line2Item = ll_adr_add_edit_line2
        line2Item.setHintText(getString(if (isChange)
            R.string.address_add_edit_detail_address else R.string.address_add_edit_label_line2))
        line2Item.setTipValueText(getString(if (isChange)
            R.string.address_add_edit_detail_address_hint else R.string.address_add_edit_address_line2_hint))
    }

    override fun getAlternatePhoneValueText(): String {
        return ll_adr_add_edit_alternate_phone.valueText
    }

    // Country 1812 gets a 4-character limit and edit type 2, and every other country 20 and 1. The
    // zip filters are also chosen by country id.
    override fun initZipView(isShow: Boolean, countryId: Int) {
        with(ll_adr_add_edit_zip) {
            ViewUtils.setVisibility(if (isShow) View.VISIBLE else View.GONE, this)
            setLimitEditView((if (countryId == 1812) 4 else 20))
            setEditType((if (countryId == 1812) 2 else 1))
            setCheckFilters(AddressUtil.getZipFilters(activityCtx, countryId))
        }
    }

    override fun getOriginAddressModel(): AddressModel? {
        return addressModel
    }

    override fun clearStateView() {
        ll_adr_add_edit_state.clearValueText()
    }

    override fun clearDistrictView() {
        ll_adr_add_edit_district.clearValueText()
    }

    override fun sendCountlyForLocateResult(resultValue: String, lblValue: String) {
        analy.sendEvent("address_map_locate_result",
                arrayOf("res", "lbl"),
                arrayOf(resultValue, lblValue))
    }

    // Reuses the model being edited, or creates one for a new address and keeps it in
    // addressModel. It then copies the form fields into it. Region, phone and id values are not
    // set here.
    override fun initAddressModelForSave(): AddressModel {
        if (addressModel == null) {
            addressModel = AddressModel()
        }
        with(addressModel!!) {
            firstName = ll_adr_add_edit_first_name.valueText
            middleName = ll_adr_add_edit_parental_name.valueText
            lastName = ll_adr_add_edit_last_name.valueText
            setAddress(ll_adr_add_edit_line1.valueText)
            addressLine2 = ll_adr_add_edit_line2.valueText
            zipcode = ll_adr_add_edit_zip.valueText
            landMark = ll_adr_add_edit_nearest.valueText
            // The tariff type is saved only while the CPF label is visible, and is empty
            // otherwise. The tariff value is copied either way.
            tariffType = (if (ll_adr_add_edit_cpf_label.visibility == View.VISIBLE)
                this@ActivityAddressAddAndEditNew.tariffType else "")
            tariff = ll_adr_add_edit_cpf_value.valueText
            // A hidden switch means the address was already the default (fillEditData hides it
            // then), so it stays 1. A visible, unchecked switch gives 0.
            isDefault = (if (sc_adr_add_edit_switch.isChecked
                    || sc_adr_add_edit_switch.visibility == View.GONE) 1 else 0)
            return this
        }
    }

    override fun getPhoneValueText(): String {
        return ll_adr_add_edit_phone.valueText
    }

    override fun getDistrictValue(): String {
        return ll_adr_add_edit_district.valueText
    }

    override fun showLocationTypeView(locationType: String) {
        ll_adr_add_edit_location.setValueText(locationType)
    }

    // Ignored when the activity is no longer active. The dialog cannot be cancelled: Yes hands the
    // model to the presenter's syncAddress, and No dismisses it and returns with an empty intent.
    override fun showUpdateAddressDialog(addressModel: AddressModel) {
        if (!isActive()) {
            return
        }
        with(DialogHelper(this)) {
            setCancelable(false)
            showCustomHint(R.string.saved_successfully, R.string.address_save_success_tips,
                    R.string.yes, R.string.no,
                    FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
                        analy.sendEvent("editaddress_popup_yes_click")
                        pre.sub.syncAddress(addressModel)
                    }, FragmentDialogForPopUpBase.OnDialogClickListener { dialog, _ ->
                analy.sendEvent("editaddress_popup_no_click")
                dialog.dismissSafely()
                popBackForSave(Intent())
            })
        }
    }

    // Clears the fields that depend on the country, stores the new regionId and sets tabCount: 3
    // tabs for a district-switch country, 2 for any other. It then fits field visibility, district
    // wording, the CPF and ID fields, and the map to that country. The search box hides and the
    // map marker shows.
    override fun processViewForCountryChange(countryBean: RegionBean) {
        //clear the fields that depend on the country
        addressHelper?.clearValueTexts(
                ll_adr_add_edit_line1,
                ll_adr_add_edit_line2,
                ll_adr_add_edit_nearest,
                ll_adr_add_edit_phone,
                ll_adr_add_edit_alternate_phone,
                ll_adr_add_edit_zip,
                ll_adr_add_edit_id_number)
        regionId = countryBean.regionId
        tabCount = if (AddressUtil.isSwitchDistrictCountry(regionId)) 3 else 2
        updateFieldVisibility(countryBean.regionId)
        updateDistrictHint(countryBean.regionId)
        updateCpfVisibility(countryBean.regionId)
        updateIdNumberField(countryBean.regionId)
        mapHelper?.updateMapVisibility(countryBean.regionId)
        tv_location_search.visibility = View.GONE
        iv_adr_add_edit_map_marker.visibility = View.VISIBLE
    }

    override fun showCityMapLocation(latLng: String?) {
        ll_adr_add_edit_line1.clearValueText()
        latLng ?: return
        mapHelper?.moveToAddress(latLng)
        mapHelper?.removeMarker()
        mapHelper?.showMarker(latLng)
    }

    override fun moveToLocationLatLng() {
        mapHelper?.moveToCurrentLocation()
    }

    override fun showGetLatLngAddressErrorDialog() {
        mapHelper?.showLocationError()
    }

    // Result codes: an edited address returns 1061 in order edit mode and 1054 otherwise; an added
    // address returns 1062 on success and 1050 otherwise. The success toast is shown after the
    // go-back call.
    override fun popBackForSave(intent: Intent, isSuccess: Boolean) {
        if (editType) { //address edited
            navi.goBackWithResult(if (orderEditMode) 1061 else 1054, intent)
            getMsgBox().showMsg(R.string.text_address_edit_success)
        } else { //address added
            if (isSuccess) {
                navi.goBackWithResult(1062, intent)
            } else {
                navi.goBackWithResult(1050, intent)
            }
            getMsgBox().showMsg(R.string.text_address_add_success)
        }
    }

    // An empty area code hides both area views and fills them with empty text. Both phone fields
    // get maxLength and are re-checked with false, but only the main phone gets the phone filters.
    override fun initPhoneViewRule(areaCodeStr: String, maxLength: Int) {
        ViewUtils.setVisibility(if (TextUtils.isEmpty(areaCodeStr)) View.GONE else View.VISIBLE,
                ll_adr_add_edit_phone_area,
                ll_adr_add_edit_alternate_phone_area)
        ll_adr_add_edit_phone_area.setValueText((if (TextUtils.isEmpty(areaCodeStr)) "" else areaCodeStr))
        with(ll_adr_add_edit_phone) {
            setCheckFilters(AddressUtil.getPhoneFilters(activityCtx))
            setLimitEditView(maxLength)
            checkValueText(false)
        }
        ll_adr_add_edit_alternate_phone_area.setValueText((if (TextUtils.isEmpty(areaCodeStr)) "" else areaCodeStr))
        with(ll_adr_add_edit_alternate_phone) {
            setLimitEditView(maxLength)
            checkValueText(false)
        }
    }

    // The label is the address id, or empty when a model exists but its id is 0.
    override fun sendCountlyForSaveResult(resultValue: String) {
        analy.sendEvent("address_save_result", arrayOf("res", "lbl"),
                arrayOf(resultValue, if (addressModel == null || addressModel!!.addressId != 0) addressModel?.addressId.toString() else ""))
    }

    override fun getIdNumberValue(): String {
        return ll_adr_add_edit_id_number.valueText
    }

    // Empty text is ignored. For countries where the helper selects by coordinates, the text goes
    // to the recommend tip; otherwise it goes into the edit tip area. The country comes from
    // addressModel, or 0 when there is none.
    override fun showRecommendAddressTip(tipTxt: CharSequence) {
        if (tipTxt.isEmpty()) {
            return
        }
        if (addressHelper?.selectLatLngByCountry(addressModel?.countryId ?: 0) == true) {
            ViewUtils.show(tv_adr_add_edit_recommend_tip)
            tv_adr_add_edit_recommend_tip.text = tipTxt
            return
        }
        processEditTipView(addressModel?.countryId ?: 0, tipTxt)
    }

    // The dismiss listener runs after any button click. It reports 1 when confirm was pressed and
    // 0 otherwise, then resets both flags so the next dialog starts clean.
    override fun showReplaceTipForEdit() {
        if (replaceTipShown) {
            return
        }
        replaceTipShown = true
        DialogHelper(this).showCustomHintFull(R.string.address_add_edit_replace_tip_title, R.string.address_add_edit_replace_tip_content,
                R.string.confirm, R.string.cancel, FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
            replaceConfirmed = true
            clearEditTipView()
            pre.sub.doClickReplaceDialogConfirm()
        }, null, null, FragmentDialogForPopUpBase.OnDialogDismissListener {
            replaceTipShown = false
            analy.sendEvent("address_map_confirmreplace_result", "res", if (replaceConfirmed) "1" else "0")
            replaceConfirmed = false
        })
    }

    // Does nothing without a model. For countries chosen by coordinates it hides the recommend
    // tip. For others it hides the edit tip only if visible, then realigns the form with country
    // 0.
    private fun clearEditTipView() {
        val model = addressModel ?: return
        if (addressHelper?.selectLatLngByCountry(model.countryId) == true) {
            ViewUtils.hide(tv_adr_add_edit_recommend_tip)
        } else {
            if (rl_adr_add_edit_edit_tip.visibility == View.VISIBLE) {
                ViewUtils.hide(rl_adr_add_edit_edit_tip)
                addressHelper?.alignViewBelow(0, rl_adr_add_edit_edit_tip, cl_adr_add_edit_container)
            }
        }
    }

    /**
     * Puts the search box back to its hint state
     */
    private fun resetLocationSearchView() {
        tv_location_search.setTextColor(ContextCompat.getColor(this, R.color.m_base_c_999999))
        tv_location_search.text = getString(R.string.pickup_locations_search_tip)
    }

    // Back logs the address id and whether the allowance applies. If it applies, the allowance
    // dialog opens with request 1025 and the screen stays open; the dialog's result arrives in
    // onDialogCallback. Otherwise the base back handling runs.
    override fun onKeyBack() {
        analy.sendEvent("address_back_click", arrayOf("lbl", "res"),
                arrayOf(if (addressModel == null) "" else addressModel?.addressId.toString(),
                        if (shouldShowAllowance()) "1" else "0"))
        if (shouldShowAllowance()) {
            val params = AddressAllowanceViewParams(viewTraceModel)
            params.setInfoDetailBean(allowanceInfoDetail)
            navi.showDialog("/app/ui/account/address/allowance/FragmentDialogAddressAllowance", params,
                    Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> { dialog ->
                        dialog.showDialog2(supportFragmentManager, this, 1025.toShort())
                    })
            return
        }
        super.onKeyBack()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mapHelper?.onLocationPermissionAllowed(requestCode)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mapHelper?.onLocationPermissionDenied(requestCode)
    }

    // All four conditions must hold: the origin type counts as an add, no model came in, the
    // address is eligible, and no promotion id has been received yet.
    private fun shouldShowAllowance(): Boolean {
        //allowance dialog only for a new address without a promotion sn yet
        return addressHelper?.isAddOperation(originType) == true && !editType && allowanceEligible && promotionSn == null
    }

    /**
     * Handle the results returned after the address search method
     */
    fun handleSearchResult(address: AddressModel) {
        // Rejects a result whose country is 0 (logged as res "1") or differs from the country in
        // ServerConfigPrefs. Otherwise it reveals the fields, darkens the search text and shows
        // the formatted address. It then moves the map for countries chosen by coordinates and
        // hands the address to the presenter.
        analy.sendEvent("address_search_mapping_result", "res", if (address.countryId == 0) "1" else "0")
        if (address.countryId == 0) {
            CustomToast.showToast(getString(R.string.address_search_no_country_id))
            return
        }
        if (ServerConfigPrefs.getInstance().countryId != address.countryId) {
            CustomToast.showToast(getString(R.string.address_search_not_this_country))
            return
        }
        showAfterLocationSelectView()
        //got an address, change the color
        tv_location_search.setTextColor(ContextCompat.getColor(this, R.color.m_base_c_333333))
        formattedAddress = address.formattedAddress
        formattedAddress?.let {
            tv_location_search.text = it
        }
        if (addressHelper?.selectLatLngByCountry(address.countryId) == true) {
            mapHelper?.moveToAddress(address.latLng)
            mapHelper?.removeMarker()
            mapHelper?.showMarker(address.latLng)
        }
        pre.sub.doAfterSearch(address)
    }

    /**
     * Show the pop-up window of the CPF tab
     */
    private fun showCpfPopup() {
        // The adapter, anchor and item listener are set once. The content width is measured from
        // the widest label, and the popup is modal so an outside tap closes it.
        if (cpfPopupWindow == null) { //built only once
            initLabelList()
            val adapter = ArrayAdapter(this, R.layout.search_result_sort_list_item, labelList ?: ArrayList<String>())
            cpfPopupWindow = ListPopupWindow(this)
            cpfPopupWindow?.setAdapter(adapter)
            cpfPopupWindow?.anchorView = ll_adr_add_edit_cpf_label
            cpfPopupWindow?.setContentWidth(measureMaxItemWidth(activityCtx, adapter))
            cpfPopupWindow?.isModal = true
            cpfPopupWindow?.setOnItemClickListener(cpfItemClickListener)
        }
        cpfPopupWindow?.show()
    }

    /**
     * Initialize the CPF tag list
     */
    private fun initLabelList() {
        // Labels are fixed in the order CPF then CNPJ, matching positions 0 and 1 in
        // cpfItemClickListener.
        if (labelList != null) {
            return
        }
        labelList = ArrayList<String>().apply {
            add(getString(R.string.address_add_edit_label_cpf))
            add(getString(R.string.address_add_edit_label_cnpj))
        }
    }

    /**
     * Handles a click on an item of the CPF tab list
     */
    private val cpfItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        with(ll_adr_add_edit_cpf_value) {
            // Position 0 selects CPF, passes the current value through the helper's
            // truncateMobile, and limits input to 11. Position 1 selects CNPJ and limits input to
            // 14, keeping the value. Either way the filters are rebuilt for the new type and the
            // popup is dismissed.
            when (position) {
                0 -> {
                    tariffType = "CPF"
                    setValueText(addressHelper?.truncateMobile(valueText))
                    setLimitEditView(11)
                }
                1 -> {
                    tariffType = "CNPJ"
                    setLimitEditView(14)
                }
            }
            findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_cpf_label)?.setHintText(labelList?.get(position))
            setCheckFilters(AddressUtil.getTaxIdFilters(activityCtx, tariffType))
        }
        cpfPopupWindow?.dismiss()
    }

    /**
     * Fill the views with the address being edited
     */
    private fun fillEditData() {
        // The presenter receives the model before the fields are filled, and the phones are shown
        // in the form the presenter returns. An address that is already the default hides the
        // switch and shows the default label instead. checkAddressItems(true) then marks every
        // invalid field without scrolling.
        addressModel?.let {
            pre.sub.initDataForEdit(it)
            ll_adr_add_edit_first_name.setValueText(it.firstName)
            ll_adr_add_edit_parental_name.setValueText(it.middleName)
            ll_adr_add_edit_last_name.setValueText(it.lastName)
            ll_adr_add_edit_line1.setValueText(it.address)
            ll_adr_add_edit_line2.setValueText(it.addressLine2)
            ll_adr_add_edit_country.setValueText(it.countryName)
            ll_adr_add_edit_state.setValueText(it.provinceName)
            ll_adr_add_edit_city.setValueText(it.cityName)
            ll_adr_add_edit_district.setValueText(it.districtName)
            ll_adr_add_edit_zip.setValueText(it.zipcode)
            ll_adr_add_edit_id_number.setValueText(it.idNumber)
            ll_adr_add_edit_phone.setValueText(pre.sub.getShowPhoneStrForEdit(it.mobile))
            ll_adr_add_edit_alternate_phone.setValueText(pre.sub.getShowPhoneStrForEdit(it.phone))
            setTariffTypeAndLabel(it.tariffType)
            ll_adr_add_edit_cpf_value.setValueText(it.tariff)
            ll_adr_add_edit_nearest.setValueText(it.landMark)
            ViewUtils.setVisibility(if (it.isDefault == 1) View.GONE else View.VISIBLE, sc_adr_add_edit_switch)
            ViewUtils.setVisibility(if (it.isDefault == 1) View.VISIBLE else View.GONE, tv_adr_add_edit_default_address)
            sc_adr_add_edit_switch.isChecked = it.isDefault == 1
            showLocationTypeView(pre.sub.getLocationTypeValue())
            checkAddressItems(true)
            showAfterLocationSelectView()
        }
        // Runs even for a new address, since order edit mode comes from the presenter and not from
        // the model.
        if (orderEditMode) { //address of an order
            applyUnEditMode()
        }
    }

    /**
     * Country, state and city can not be edited, the default address bar is hidden
     */
    private fun applyUnEditMode() {
        // Locks the region fields, hides the default-address row, shows the tip with the
        // order-edit text, and places the form container below rl_default_delete.
        ll_adr_add_edit_country.processUnEditEnable()
        ll_adr_add_edit_state.processUnEditEnable()
        ll_adr_add_edit_city.processUnEditEnable()
        ViewUtils.hide(rl_default_address)
        ViewUtils.show(rl_adr_add_edit_edit_tip)

        //move the container below the given view
        (cl_adr_add_edit_container.layoutParams as? RelativeLayout.LayoutParams)
                ?.addRule(RelativeLayout.BELOW, R.id.rl_default_delete)
        tv_adr_add_edit_edit_tip.setText(R.string.order_edit_address_tips)
    }

    // A null or empty type keeps the current one. CPF only changes the label, while CNPJ also sets
    // the limit to 14. Any other value is stored and affects only the filters.
    private fun setTariffTypeAndLabel(tariffType: String?) {
        if (tariffType.isNullOrEmpty()) {
            return
        }
        this.tariffType = tariffType
        if ("CPF" == tariffType) {
            ll_adr_add_edit_cpf_label.setHintText(getString(R.string.address_add_edit_label_cpf))
        } else if ("CNPJ" == tariffType) {
            ll_adr_add_edit_cpf_label.setHintText(getString(R.string.address_add_edit_label_cnpj))
            ll_adr_add_edit_cpf_value.setLimitEditView(14)
        }
        ll_adr_add_edit_cpf_value.setCheckFilters(AddressUtil.getTaxIdFilters(this, this.tariffType))
    }

    // The CPF value filters use tariffType as it is at this point, which is "CPF" unless it has
    // already been changed.
    private fun applyAddressFilters() {
        with(this) {
            ll_adr_add_edit_first_name.setCheckFilters(AddressUtil.getFirstNameFilters(this))
            ll_adr_add_edit_parental_name.setCheckFilters(AddressUtil.getParentalNameFilters(this))
            ll_adr_add_edit_last_name.setCheckFilters(AddressUtil.getLastNameFilters(this))
            ll_adr_add_edit_line1.setCheckFilters(AddressUtil.getAddress1Filters(this))
            ll_adr_add_edit_select.setCheckFilters(AddressUtil.getLocationFilters(this))
            ll_adr_add_edit_country.setCheckFilters(AddressUtil.getCountryFilters(this))
            ll_adr_add_edit_state.setCheckFilters(AddressUtil.getStateFilters(this))
            ll_adr_add_edit_city.setCheckFilters(AddressUtil.getCityFilters(this))
            ll_adr_add_edit_district.setCheckFilters(AddressUtil.getDistrictFilters(this))
            ll_adr_add_edit_cpf_value.setCheckFilters(AddressUtil.getTaxIdFilters(this, tariffType))
        }
    }

    /**
     * Shows or hides the fields that depend on the country
     */
    private fun updateFieldVisibility(countryId: Int) {
        // The nearest landmark and location type show only for special countries. Zip and parental
        // name visibility are decided per country by AddressUtil.
        ViewUtils.setVisibility(if (addressHelper?.isSpecialCountry(countryId) == true)
            View.VISIBLE else View.GONE, ll_adr_add_edit_nearest,
                ll_adr_add_edit_location)
        ViewUtils.setVisibility(if (AddressUtil.isZipCodeOptional(countryId)) View.VISIBLE else View.GONE,
                ll_adr_add_edit_zip)
        ViewUtils.setVisibility(if (AddressUtil.isShowParentalName(countryId)) View.VISIBLE else View.GONE,
                ll_adr_add_edit_parental_name)
    }

    /**
     * for different countries, change the name of the label on district
     */
    private fun updateDistrictHint(countryId: Int) {
        // Keeps the field hint, its filters and the picker's district-tab placeholder on the same
        // wording: block, area or district.
        val districtItem = ll_adr_add_edit_district
        when {
            AddressUtil.isCountry1859(countryId) -> {
                dialogTabTitleDistrict = getString(R.string.checkout_addr_err_tip_block)
                districtItem.setHintText(getString(R.string.checkout_addr_err_tip_block))
                districtItem.setCheckFilters(AddressUtil.getBlockFilters(activityCtx))
            }
            AddressUtil.isCountry1878(countryId) -> {
                dialogTabTitleDistrict = getString(R.string.address_add_edit_area)
                districtItem.setHintText(getString(R.string.address_add_edit_area))
                districtItem.setCheckFilters(AddressUtil.getAreaFilters(activityCtx))
            }
            else -> {
                dialogTabTitleDistrict = getString(R.string.checkout_addr_err_tip_district)
                districtItem.setHintText(getString(R.string.checkout_addr_err_tip_district))
                districtItem.setCheckFilters(AddressUtil.getDistrictFilters(activityCtx))
            }
        }
    }

    /**
     * The CPF fields are shown only for country 1824
     */
    private fun updateCpfVisibility(countryRegionId: Int) {
        ViewUtils.setVisibility((if (countryRegionId == 1824)
            View.VISIBLE else View.GONE),
                ll_adr_add_edit_cpf_label,
                ll_adr_add_edit_cpf_value)
    }

    /**
     * Shows or hides the "ID Number" field and adjusts its input and tip to the country
     */
    private fun updateIdNumberField(countryId: Int) {
        // Edit type 2 is used when the parental name is hidden for the country, and 1 otherwise.
        // The filters, tip and length limit all come from the country id.
        val idNumberItem = ll_adr_add_edit_id_number
        ViewUtils.setVisibility(if (AddressUtil.isSwitchIdNumCountry(countryId))
            View.VISIBLE else View.GONE, idNumberItem)
        idNumberItem.setCheckFilters(AddressUtil.getIdNumberFilters(countryId, activityCtx))
        idNumberItem.setTipText(countryId)
        idNumberItem.setLimitEditViewByCountryId(countryId)
        idNumberItem.setEditType((if (!AddressUtil.isShowParentalName(countryId)) 2 else 1))
    }

    /**
     * Open region view for selection
     * @param tabType 1 - state, 2 - city, 3 - district
     */
    private fun openRegionSelect(tabType: Byte) {
        // The presenter builds the params, and null means nothing opens. The picker reports back
        // with request code 1024 to onDialogCallback.
        val value = pre.sub.getAddressRegionParams(navi, tabType.toInt())
        prepareRegionParams(value)
        value ?: return
        navi.showDialog("/app/ui/account/address/select/FragmentDialogAddressSelect", value,
                Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> { dialog ->
                    dialog.showDialog2(supportFragmentManager, this, 1024.toShort())
                })
    }

    // Each tab title is the value already chosen, or a placeholder if it is empty. Example: state
    // "S" set, city empty, tabCount 2 gives ["S", city placeholder]. A third title is added only
    // when tabCount is 3.
    private fun prepareRegionParams(value: AddressRegionViewParam?) {
        value ?: return
        value.setAddressModel(viewParams.addressModel)
        value.setTabCount(tabCount)
        dialogTabTitleList = ArrayList(3)
        dialogTabTitleList.add(0, if (ll_adr_add_edit_state.valueText.isNullOrEmpty())
            getString(R.string.checkout_addr_err_tip_state) else ll_adr_add_edit_state.valueText)
        dialogTabTitleList.add(1, if (ll_adr_add_edit_city.valueText.isNullOrEmpty())
            getString(R.string.checkout_addr_err_tip_city) else ll_adr_add_edit_city.valueText)
        if (tabCount == 3) {
            dialogTabTitleList.add(2, if (ll_adr_add_edit_district.valueText.isNullOrEmpty())
                dialogTabTitleDistrict else ll_adr_add_edit_district.valueText)
        }
        value.setTabTitleList(dialogTabTitleList)
    }

    /**
     * send buried point events
     */
    private fun sendAnalyticsEvent(eventName: Any) {
        // Takes Any because view tags are untyped, so a null or non-string tag sends nothing. The
        // lbl value is the address id only when editing, and empty otherwise.
        if (eventName !is String) {
            return
        }
        analy.sendEvent(eventName, arrayOf("lbl"),
                arrayOf(if (editType) addressModel?.addressId.toString() else ""))
    }
}
