/*
 * Runs the screen where a customer applies for a repair of ordered goods, on top of the shared
 * after-sale base activity and its presenter. initVariable gives the repair model to the presenter
 * and reads back the send method and the edit model. initAdapter then builds the RecyclerView
 * adapter from them, so it must run after initVariable. Row clicks, dialog results and activity
 * results update the edit model or the send method, then redraw the adapter's last row. Submission
 * passes the presenter's check and local checks before the presenter sends it, and the presenter
 * reports errors back through the show*Error callbacks.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair

import com.selritix.jollychic.data.entity.account.address.RegionBean

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.WebPageTool
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.order.aftersale.base.ActivityAfterSaleBase
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.adapter.AdapterRepairGoods
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.AfterSale4RepairViewParams
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairReasonViewParams
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper

/**
 * 售后-申请维修
 */
@Route(path = "/app/ui/account/order/aftersale/repair/ActivityAfterSale4Repair")
class ActivityAfterSale4Repair : ActivityAfterSaleBase<AfterSale4RepairViewParams, AfterSale4RepairContract.SubPresenter, AfterSale4RepairContract.SubView>(), AfterSale4RepairContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityAfterSale4Repair::class.java.simpleName
    }

    /**
     * Set from the presenter's returnGoodsEditInfoModel and handed to the adapter, so the
     * presenter, the adapter and this activity all work on this object's repairViewHolder.
     */
    private lateinit var editInfoModel: ReturnGoodsEditInfoModel
    private lateinit var repairOrderModel: RepairOrderInfoRemoteModel
    private lateinit var adapterRepairGoods: AdapterRepairGoods
    /**
     * -1 means no send method is chosen, and checkSubmitConditions blocks submission until one is.
     * Clicks set it to 0 or 1, and initVariable can preset it from the order.
     */
    private var selectedSendMethod: Byte = -1

    @BindView(R.id.rv_repair)
    lateinit var rvRepair: RecyclerView

    @BindView(R.id.tv_repair_policy)
    lateinit var tvRepairPolicy: TextView

    @BindView(R.id.cb_repair_agree)
    lateinit var cbAgree: AppCompatCheckBox

    @BindView(R.id.ll_repair_bottom)
    lateinit var llRepair: LinearLayout

    @BindView(R.id.btn_submit)
    lateinit var btnSubmit: Button

    override fun createPresenter(): AfterSale4RepairPresenter {
        return AfterSale4RepairPresenter(this)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /**
     * pos is not used because the screen has a single edit model. The photos are only released
     * when isViewHolderMissing reports a holder.
     */
    override fun refreshPhotoContainer(pos: Int) {
        if (!isViewHolderMissing(editInfoModel)) {
            editInfoModel.repairViewHolder?.releasePhotos()
        }
    }

    /**
     * Scrolls to the top first so the user sees the reason row, then clears the reason shown in
     * the holder.
     */
    override fun showNotChooseReasonError(index: Int) {
        scrollToTop()
        msgBox.showErrorMsg(getString(R.string.repair_reason_error))

        if (!isViewHolderMissing(editInfoModel)) {
            editInfoModel.repairViewHolder?.clearReason()
        }
    }

    /**
     * The error message is shown only when a view holder exists, after its photos are released.
     */
    override fun showUploadPhotoError(index: Int) {
        scrollToTop()

        if (!isViewHolderMissing(editInfoModel)) {
            editInfoModel.repairViewHolder?.releasePhotos()
            msgBox.showErrorMsg(getString(R.string.repair_empty_images_tip))
        }
    }

    override fun showUploadPhotoFailedError(index: Int) {
        scrollToTop()
        msgBox.showErrorMsg(getString(R.string.refund_upload_photo_failed_error))
    }

    override fun showEmptyDescError() {
        scrollToTop()
        msgBox.showErrorMsg(R.string.repair_empty_desc_tip)
    }

    /**
     * The detail page is keyed by repairRecId alone, and beforeOpen runs before the web view is
     * opened.
     */
    override fun gotoAfterSaleDetails(orderId: String, repairRecId: String?) {
        WebPageTool.beforeOpen(this)
        navi.go("/app/ui/other/func/webview/ActivityWebView", BusinessWeb.getMaintenanceDetail(this, repairRecId))
    }

    private fun scrollToTop() {
        rvRepair.scrollToPosition(0)
    }

    override fun initVariable(bundle: Bundle) {
        repairOrderModel = viewParams.repairModel
        // The presenter must get the repair model before returnGoodsEditInfoModel is read below.
        pre.sub.initVariable(repairOrderModel)
        returnSendMethod = repairOrderModel.sendMethodInfo
        // Falls back to -1, meaning nothing chosen, when the order has no preset send method.
        selectedSendMethod = if (returnSendMethod == null) (-1).toByte() else returnSendMethod!!.sendMethod
        editInfoModel = pre.sub.returnGoodsEditInfoModel
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.repair_title)
    }

    override fun initView(bundle: Bundle) {
        rvRepair.layoutManager = LinearLayoutManager(this)
        // Assigning flags clears every other paint flag, including anti-aliasing, so the next line
        // turns it back on.
        tvRepairPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvRepairPolicy.paint.isAntiAlias = true
        // The agreement box starts checked, so checkSubmitConditions only fails on it if the user
        // unchecks it.
        cbAgree.isChecked = true
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(tvRepairPolicy, btnSubmit)
    }

    override fun bindData(bundle: Bundle) {
        val sendMethod = returnSendMethod
        // Pick-up dates are fetched only when the send method reports isShowPickUpTime equal to 1.
        if (sendMethod != null && sendMethod.isShowPickUpTime.toInt() == 1) {
            pre.sub.getPickUpDate(sendMethod)
        }
    }

    override fun initAdapter(bundle: Bundle) {
        adapterRepairGoods = AdapterRepairGoods(this, repairOrderModel, editInfoModel, this)
        // The adapter gets the starting send method before it is attached, so its first layout
        // already reflects it.
        adapterRepairGoods.setRefundMethod(selectedSendMethod)
        rvRepair.adapter = adapterRepairGoods
    }

    /**
     * Results that are not RESULT_OK are dropped. Each branch gives an image source to the
     * presenter at position 0, the only edit model here, and a 2003 result without an intent is
     * ignored.
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        if (model.resultCode != Activity.RESULT_OK) {
            return
        }
        when {
            model.requestCode == 2002 -> {
                pre.sub.doCompressBitmapAndSave2Local(activityCtx, tempFile, 0)
            }
            model.requestCode == 2003 -> {
                if (model.resultIntent == null) {
                    return
                }
                pre.sub.doCompressBitmapAndSave2Local(activityCtx, model.resultIntent.data, 0)
            }
        }
    }

    /**
     * A null intent ends the handling. Each branch stores the dialog's extras on the order's send
     * method info through refundHelper, then redraws the adapter's last row.
     */
    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        if (intent == null) {
            return
        }
        when {
            refundHelper.isSendMethodResult(requestCode, responseCode) -> {
                refundHelper.setPickUpDistrict(repairOrderModel.sendMethodInfo,
                        intent.getIntExtra("key_sel_addr", 0),
                        intent.getStringExtra("key_sel_district"))
                adapterRepairGoods.notifyItemChanged(adapterRepairGoods.itemCount - 1)
            }
            refundHelper.isPickUpAddressResult(requestCode, responseCode) -> {
                refundHelper.setPickUpAddressField(repairOrderModel.sendMethodInfo,
                        intent.getStringExtra("key_input_done"),
                        intent.getIntExtra("key_input_tag", 0))
                adapterRepairGoods.notifyItemChanged(adapterRepairGoods.itemCount - 1)
            }
            refundHelper.isPickUpDateResult(requestCode, responseCode) -> {
                // A missing or empty pick-up time leaves everything unchanged. A valid one is
                // written both to the send method info and to the adapter.
                val pickUpTime = intent.getStringExtra("key_pick_up_time") ?: return
                if (!StringUtils.isNotEmpty(pickUpTime)) {
                    return
                }
                refundHelper.setPickUpDate2(repairOrderModel.sendMethodInfo, pickUpTime)
                adapterRepairGoods.setPickUpDate(pickUpTime)
                adapterRepairGoods.notifyItemChanged(adapterRepairGoods.itemCount - 1)
            }
            refundHelper.isReturnReasonResult(requestCode, responseCode) -> {
                // The reason id defaults to -1 when the extra is absent. chooseReason may return
                // null, and then nothing on screen changes.
                val reasonModel = pre.sub.chooseReason(0, intent.getIntExtra("key_reason_id", -1))
                reasonModel?.repairViewHolder?.clearReason()
                reasonModel?.repairViewHolder?.releasePhotos()
            }
        }
    }

    override fun onViewClick(view: View) {
        // The base class handles the click first, and then this screen maps its own view ids.
        super.onViewClick(view)

        when (view.id) {
            R.id.rl_self_container -> {
                changeSendMethod(0)
            }

            R.id.rl_pickup_container -> {
                changeSendMethod(1)
            }

            R.id.tv_item_eidt_return_goods_reason -> {
                showReasonDialog(repairOrderModel.reasonList)
            }

            R.id.tv_repair_policy -> {
                openRepairPolicy()
            }

            R.id.iv_refund_add_camera -> {
                showPhotoMenu(view)
            }

            R.id.iv_item_refund_img_del -> {
                deletePhoto(view)
            }

            R.id.btn_submit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // Short-circuit order: the local checks, and their messages, only run once the presenter's
        // check passes.
        if (!pre.sub.checkIfCanSubmit() || !checkSubmitConditions()) {
            return
        }

        msgBox.showLoading(false)
        // The pick-up date is read from the send method and may be null when none is set.
        pre.sub.submitRepairApplication(selectedSendMethod, returnSendMethod?.pickUpDate)
    }

    /**
     * Checks run in order and the first failing one shows its message, so only one message appears
     * per tap.
     */
    private fun checkSubmitConditions(): Boolean {
        if (!cbAgree.isChecked) {
            msgBox.showErrorMsg(getString(R.string.repair_application_agree_tip))
            return false
        }

        if (selectedSendMethod == (-1).toByte()) {
            msgBox.showMsg(R.string.refund_method_unselected)
            return false
        }

        // This check applies only when pickUpDateList holds dates, together with refundHelper's
        // result for the send method info.
        if (CollectionUtil.isNotEmpty(pickUpDateList) && refundHelper.isPickUpDateValid(repairOrderModel.sendMethodInfo)) {
            msgBox.showMsg(R.string.refund_pick_up_time_unselected)
            return false
        }

        return true
    }

    /**
     * 显示地址选取对话框
     */
    override fun showDistrictDialog(regionList: List<RegionBean>) {
        // The district already chosen for the send method is passed so the dialog can preselect
        // it. A null repairModel or send method info is passed on as null.
        showDistrictDialog2(regionList, refundHelper.getPickUpDistrictId(viewParams
                .repairModel?.sendMethodInfo))
    }

    /**
     * 显示理由选取对话框
     */
    private fun showReasonDialog(reasonList: List<ReturnReasonModel>) {
        // The dialog opens with the current reason id preselected, if any, and is shown with this
        // activity as its callback target and request code 1027.
        navi.showDialog("/app/ui/account/order/aftersale/repair/FragmentDialogRepairReason", RepairReasonViewParams().apply {
            viewTraceModel = this@ActivityAfterSale4Repair.viewTraceModel
            setReasonList(reasonList)
            editInfoModel.returnReasonModel?.let { selectReasonId = it.reasonId }
        }, Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> { mvpBase ->
            mvpBase.showDialog2(supportFragmentManager, this@ActivityAfterSale4Repair, 1027)
        })
    }

    private fun openRepairPolicy() {
        WebPageTool.beforeOpen(this)
        navi.go("/app/ui/other/func/webview/simple/ActivityWebViewDefault", WebView4DisplayVHelper().getRepairPolicyModel(activityCtx))
    }

    private fun deletePhoto(view: View) {
        // A tag that is not a RefundUploadFileModel becomes null and is still passed on. Photos
        // are only redrawn when the presenter reports that it deleted something.
        val uploadFileModel = view.tag as? RefundUploadFileModel
        if (pre.sub.deletePhotoItem(uploadFileModel)) {
            editInfoModel.repairViewHolder?.releasePhotos()
        }
    }

    /**
     * 改变寄件方式
     */
    private fun changeSendMethod(sendMethod: Byte) {
        // Redraws the adapter's last row and scrolls to it, so the newly chosen method's section
        // stays in view.
        selectedSendMethod = sendMethod
        adapterRepairGoods.setRefundMethod(selectedSendMethod)
        adapterRepairGoods.notifyItemChanged(adapterRepairGoods.itemCount - 1)
        rvRepair.smoothScrollToPosition(adapterRepairGoods.itemCount - 1)
    }

    override fun getSub(): ActivityAfterSale4Repair {
        return this
    }

    /**
     * Registers no BI event names for this screen.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
    }

    /**
     * 是否需要以container view 来分析view
     */
    override fun isContainerView(): Boolean {
        return true
    }

    /**
     * 返回售后类型
     */
    override fun getAfterSaleType(): Byte {
        // Reported to the base class as this screen's after-sale type.
        return 3
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_after_sale4_repair
    }

    override fun getTagGAScreenName(): String {
        return "repair"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20104
    }

    override fun isNeedAnalyseView(): Boolean {
        return true
    }
}
