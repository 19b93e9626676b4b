/*
 * Shows the user's saved addresses in a pull-to-refresh list and handles add, edit, delete and
 * set-default actions. When opened with a selected address id, it also lets the user pick one
 * address to send back to checkout. bindData and every refresh ask the presenter for the list. The
 * presenter answers through showListView, showViewNoData, refreshOver, deleteAddress and the other
 * SubView callbacks. The fields adapter, editMode, selectedAddressId and enablePickup hold the
 * state these callbacks and the click handlers share, and a null adapter means no list is
 * currently built.
 */
package com.selritix.jollychic.ui.account.address.book

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam
import com.selritix.jollychic.ui.account.address.base.AddressManagerContract
import com.selritix.jollychic.ui.account.address.book.model.AddressManageViewParam
import com.selritix.jollychic.ui.account.address.helper.AddressFeatureToggle
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * Address Book
 * - Display address book list
 * */
@Route(path = "/app/ui/account/address/book/ActivityAddressManage")
class ActivityAddressManage: ActivityAnalyticsBase<AddressManageViewParam, AddressManagerContract.SubPresenter, AddressManagerContract.SubView>(), AddressManagerContract.SubView {

    companion object {
        /**
         * Returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + ActivityAddressManage::class.java.simpleName
    }

    @BindView(R.id.pb_loading_base)
    lateinit var pbLoading: ProgressBar
    @BindView(R.id.fab_address_manage_add)
    lateinit var fabAdd: FloatingActionButton
    @BindView(R.id.srl_address_manage)
    lateinit var srlRefresh: SwipeRefreshLayoutForJollyChic
    @BindView(R.id.rv_address_manage)
    lateinit var rvAddressList: RecyclerViewLoadMore

    /**
     * Built on first use, so no dialog helper exists until a dialog is needed.
     */
    private val dialogManager: DialogHelper by lazy {
        DialogHelper(this)
    }
    /**
     * Null until the first non-empty list arrives, and reset to null when the list is cleared or
     * emptied by deletes, so the next showListView builds a fresh adapter.
     */
    private var adapter: AdapterAddressManage? = null
    /**
     * While true, item clicks never return an address to checkout; the value is pushed to the
     * adapter whenever it changes.
     */
    private var editMode = false
    /**
     * Zero means no selection is expected, so item clicks do nothing; it is also handed to the
     * adapter.
     */
    private var selectedAddressId = 0
    /**
     * Passed to every requestAddressList call, from the first load, pull-to-refresh and the
     * refresh action alike.
     */
    private var enablePickup = false

    override fun getContentViewResId(): Int {
        return R.layout.activity_address_manage
    }

    override fun createPresenter(): AddressManagePresenter {
        return createAddressPresenter()
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20138
    }

    override fun getSub(): ActivityAddressManage {
        return asActivity()
    }

    /**
     * Only selectedAddressId is read here; enablePickup is read in initView.
     */
    override fun initVariable(bundle: Bundle) {
        val viewParam = viewParams as AddressManageViewParam
        selectedAddressId = viewParam.selectedAddressId
    }

    override fun initView(bundle: Bundle) {
        val viewParam = viewParams as AddressManageViewParam
        enablePickup = viewParam.isEnablePickup
        // Paging is switched off, and each request replaces the whole list through showListView.
        rvAddressList.setLoadMoreEnable(false)
        rvAddressList.setLayoutManager(ExceptionLinearLayoutManager(this, tagGAScreenName))
        // With the toggle off, no edit menu is shown and editMode stays true for good, so item
        // selection is never possible.
        if (AddressFeatureToggle().isEnabled) {
            ToolTitleBar.showTitleRightMenu(this, R.menu.menu_edit, menuItemClickListener)
        }else{
            editMode = true
        }
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showCenterButton(this, R.string.address_manage_title)
        ToolTitleBar.showTitleLeft(this, this)
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(fabAdd)
        // The spinner is stopped later by refreshOver or showRefreshFailedView.
        srlRefresh.setOnRefreshListenerForJollyChic(object: SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic{
            override fun onRefresh() {
                pre.sub.requestAddressList(enablePickup)
            }
        })
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.requestAddressList(enablePickup)
    }

    override fun onViewClick(v: View) {
        when(v.id){
            R.id.m_base_rl_title_left -> processBack()
            R.id.fab_address_manage_add -> {
                // The label is the current default address id, or an empty string when there is
                // none.
                sendEventWithLabel("addressbook_add_click", findDefaultAddressId())
                val config = ServerConfigPrefs.getInstance()
                // For country code "tw" (case ignored), the add button opens the store shipping
                // route instead of the blank add/edit form.
                if("tw".equals(config.countryCode, ignoreCase = true)) {
                    navi.go("/app/ui/account/address/ActivityAddressStoreShipping")
                }else{
                    AddressUtil.openAddressAddEdit(navi, AddressAddAndEditViewParam())
                }
            }
            R.id.iv_item_address_edit -> onEditClick(v)
            R.id.iv_item_address_delete -> onDeleteClick(v)
            R.id.tv_item_address_set_default -> onSetDefaultClick(v)
            // Shows the refresh spinner first, then requests the list directly.
            R.id.action_refresh -> {
                srlRefresh.refreshAgainForClick()
                pre.sub.requestAddressList(enablePickup)
            }
        }
    }

    /**
     * ActivityResult
     *
     * @param model exchange value
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        val sResultData = model.resultIntent
        // Results without an intent are ignored whatever their code.
        if(sResultData == null) return
        val addressModel = sResultData.getParcelableExtra<AddressModel>("key_sel_addr")
        when(model.resultCode){
            // Only result codes 1050 and 1054 pass the returned address to the presenter; other
            // codes fall through with no effect.
            1050, 1054 -> {
                pre.sub.processAddressFromAddAndEdit(addressModel)
                return
            }
        }
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        val viewParam = viewParams as AddressManageViewParam
        val viewTraceModel = viewParam.viewTraceModel
        // A previous view code of 20004 selects the checkout screen name; any other value gives
        // "AddressList".
        return if (viewTraceModel.previousViewCode == 20004) "Address_Checkout_List" else "AddressList"
    }

    fun createAddressPresenter(): AddressManagePresenter {
        return AddressManagePresenter(this)
    }

    override fun getMsgBox(): IMsgBox {
        // The message box is created once and reused; its hideProcessLoading hides the pbLoading
        // bar.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return mMsgIndicator
    }

    override fun showListView(addressList: List<AddressModel>) {
        // The first call builds the adapter; later calls swap the list into the existing one. For
        // example, with 3 old rows and 5 new ones, rows 0..2 are notified as removed, then rows
        // 0..4 as changed.
        if(adapter == null){
            initAdapter2(addressList)
        }else{
            rvAddressList.adapter?.notifyItemRangeRemoved(0, adapter!!.itemCount)
            adapter?.setList(addressList)
            rvAddressList.adapter?.notifyItemRangeChanged(0, addressList.size)
        }
    }

    override fun showViewNoData() {
        // Dropping the adapter here means a later non-empty result builds a new one.
        clearAdapter()
        msgBox.showMsg(R.string.text_empty_address)
    }

    override fun refreshOver() {
        srlRefresh.setRefreshing(false)
    }

    /**
     * Removes a deleted address from the list
     *
     * @param addressId ID
     */
    override fun deleteAddress(addressId: Int) {
        // Non-positive ids, a missing adapter or a null list return silently, with no success
        // message.
        if (addressId <= 0) {
            return
        }
        val adapter = this.adapter
        if (adapter == null) {
            return
        }
        val hasDefaultSign: Boolean
        val adapterList = adapter.list
        if (adapterList == null) {
            return
        }

        // The presenter locates the row; -1 means the id is not in the shown list.
        val index = pre.sub.getIndexForDelete(adapterList, addressId)
        if (index == -1) return

        // The default flag is read before removal, because the row is gone afterwards.
        hasDefaultSign = adapterList[index].isDefaultAddress
        adapterList.removeAt(index)
        adapter.notifyItemRemoved(index)
        // Removing the default address while other addresses remain calls refreshAgain; deleting
        // the last address does not.
        if (hasDefaultSign && adapterList.isNotEmpty()) refreshAgain()

        // An emptied list releases the adapter, so the next showListView creates a new one.
        if (adapterList.isEmpty()) this.adapter = null
        msgBox.showMsg(R.string.text_address_delete_success)
    }

    override fun getSelectedAddressId(): Int {
        return selectedAddressId
    }

    override fun jumpBackToCheckOut(addressModel: AddressModel) {
        val intentResult = Intent()
        intentResult.putExtra("key_sel_addr", addressModel)
        // Uses the same "key_sel_addr" extra that onActivityResultInner reads, with result code
        // 1051.
        navi.goBackWithResult(1051, intentResult)
    }

    override fun getAddressList(): List<AddressModel>? {
        // Null when no adapter exists.
        return adapter?.list
    }

    override fun refreshAgain() {
        srlRefresh.refreshAgainForClick()
    }

    override fun notifyAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun showRefreshFailedView() {
        refreshOver()
        // The snackbar is attached through the pbLoading view.
        CustomSnackBar.showSnackForRefreshFailed(pbLoading, this)
    }

    fun asActivity(): ActivityAddressManage {
        return this
    }

    /********************************************************************
     ********************************************************************
     ***   other functions   ********************************************
     ********************************************************************
     ********************************************************************/
    /**
     * Delete processing
     * @param clickView deleted view
     */
    private fun onDeleteClick(clickView: View){
        // Views without an AddressModel tag are ignored.
        val addressModel = clickView.tag as? AddressModel ?: return
        sendEventWithLabel("addressbook_editdone_remove_click", addressModel.addressId)
        dialogManager.showCustomHint(R.string.tips, R.string.address_detail_tips_delete, R.string.remove,
            R.string.cancel, object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(dialog: FragmentDialogForPopUpBase, which: Int) {
                    // Only a which value of -1 goes ahead; any other button closes with no
                    // request.
                    if (which != -1) return
                    // An id of 0 sends nothing and shows no loading indicator.
                    if (addressModel.addressId != 0) {
                        msgBox.showLoading()
                        sendEventWithLabel("addressbook_editdone_remove_popok_click", addressModel.addressId)
                        pre.sub.requestDelete(addressModel.addressId)
                    }
                }
            }, null)
    }

    /**
     * Modify processing
     * @param clickView modification view
     */
    private fun onEditClick(clickView: View){
        val model = clickView.tag as? AddressModel ?: return
        sendEventWithLabel("addressbook_editdone_edit_click", model.addressId)
        // When the helper handles the address itself and returns true, the regular edit form is
        // not opened.
        if(AddressUtil.handleConvenientStoreAddress(this, model)) return

        val paramModel = AddressAddAndEditViewParam()
        paramModel.addressModel = model
        AddressUtil.openAddressAddEdit(navi, paramModel)
    }

    /**
     * Set the default address
     * @param clickView default view
     */
    private fun onSetDefaultClick(clickView: View){
        val model = clickView.tag as? AddressModel ?: return
        // Tapping the current default address sends no request and shows no loading indicator.
        if (model.isDefaultAddress) return
        msgBox.showLoading()
        pre.sub.changeDefaultAddress(model.addressId)
        sendEventWithLabel("addressbook_setdefault_click", model.addressId)
    }

    /********************************************************************
     ********************************************************************
     ***   click listener   ********************************************
     ********************************************************************
     ********************************************************************/
    private val menuItemClickListener = object:Toolbar.OnMenuItemClickListener{
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when(item.itemId) {
                R.id.menu_edit -> {
                    toggleEditMode(item)
                }
            }
            // Returns false for every item, including menu_edit.
            return false
        }
    }

    /**
     * Item click: returns the chosen address to checkout when a selection is expected and not in edit mode
     */
    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(v: View, position: Int) {
            // Selection needs both a non-zero selectedAddressId and editMode off; out-of-range
            // positions are then dropped.
            if(selectedAddressId == 0 || editMode) return
            if(position < 0 || position >= adapter!!.list.size) return

            val addressModel = adapter!!.list[position]
            // A disabled address shows a hint dialog instead of returning to checkout.
            if(handleDisabledAddress(addressModel)) return
            analy.sendEvent("addressbook_select_click", arrayOf("lbl", "addid"),
                    arrayOf(findDefaultAddressId().toString(), addressModel.addressId.toString()))
            jumpBackToCheckOut(addressModel)
        }
    }


    /********************************************************************
     ********************************************************************
     ***     function   *************************************************
     ********************************************************************
     ********************************************************************/
    private fun initAdapter2(addressList:List<AddressModel>){
        // Edit mode is set before the adapter is attached, so rows draw in the current mode from
        // the start.
        val adapter = AdapterAddressManage(this, addressList, this, selectedAddressId)
        adapter.setOnItemClickListener(itemClickListener)
        adapter.setEditMode(editMode)
        rvAddressList.setAdapter(adapter)
        this.adapter = adapter
    }

    private fun clearAdapter(){
        // Views are removed only when an adapter existed; the field ends up null either way.
        if(adapter != null) {
            adapter?.clear()
            rvAddressList.removeAllViews()
        }
        adapter = null
    }

    /**
     * Returns the id of the first address marked default, or 0 when there is no adapter, no list
     * or no default.
     */
    private fun findDefaultAddressId(): Int {
        val adapter = adapter ?: return 0
        val addressList = adapter.list ?: return 0
        for (addressModel in addressList) {
            if (addressModel.isDefaultAddress) {
                return addressModel.addressId
            }
        }
        return 0
    }

    private fun sendEventWithLabel(actionName:String, value:Int){
        // A value of 0 is sent as an empty label rather than "0".
        analy.sendEvent(actionName, "lbl", if(value == 0) "" else value.toString())
    }

    private fun toggleEditMode(item: MenuItem){
        // Without a list, the tap is ignored and both the icon and the mode stay unchanged.
        if(adapter == null) return
        sendEventWithLabel("addressbook_editdone_click", findDefaultAddressId())
        // The icon is chosen from the old mode: leaving edit mode shows the edit icon, and
        // entering it shows the done icon.
        item.setIcon(if(editMode) R.drawable.ic_address_title_edit else R.drawable.ic_address_done)
        editMode = !editMode
        adapter!!.setEditMode(editMode)
        rvAddressList.adapter?.notifyItemRangeChanged(0, adapter!!.list.size)
    }

    /**
     * Handle disabled addresses
     * @return true if the address is disabled and a hint dialog was shown
     */
    private fun handleDisabledAddress(addressModel: AddressModel): Boolean {
        // Enabled addresses return false at once and show no dialog.
        if(addressModel.isAddressEnable) return false
        dialogManager.showCustomHintWithDismiss(R.string.address_manage_un_enabled_tip_title, R.string.country_change_tip, R.string.ok, null, object : FragmentDialogForPopUpBase.OnDialogDismissListener{
            override fun onDismiss(dialog: FragmentDialogForPopUpBase) {
                analy.sendEvent("addressbook_invalid_popok_click")
            }
        })
        return true
    }

}
