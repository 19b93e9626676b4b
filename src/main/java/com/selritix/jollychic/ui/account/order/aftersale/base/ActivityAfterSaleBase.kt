/*
 * Base activity for after-sale application screens, sharing pickup address and time editing, photo
 * capture or gallery picking, example image viewing and error prompts. Clicks arrive in
 * onViewClick, which either asks the presenter for data or opens a dialog through navi with a
 * result code. Dialogs for pickup time, address text and district use the codes 1007, 1022 and
 * 1021. The camera writes to tempFile, which is recreated right before each camera launch. The
 * pickup date list handed over by updatePickUpDate is kept and passed into the pickup time dialog,
 * so subclasses overriding it must call super.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base

import android.view.Gravity
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.snackbar.Snackbar
import com.selritix.android.libs.common.tool.ToolContext
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.tool.ToolSdCardFile
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.order.aftersale.refund.RefundPickUpHelper
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.DistrictViewParams
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.EditTextViewParams
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundExampleImgViewParams
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.pickup.model.PickupTimeParamsModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import java.io.File

/**
 * desc：After-sale application base class
 */
abstract class ActivityAfterSaleBase<
        TParams: BaseViewParamsModel,
        SubP: BaseAfterSaleContract.SubPresenter,
        SubV: BaseAfterSaleContract.SubView
        > : ActivityAnalyticsBase<TParams, SubP, SubV>(), BaseAfterSaleContract.SubView {

    // Read by refundHelper for the pickup city id, the current pickup date and the address edit
    // params; null is passed straight through to the helper.
    var returnSendMethod: ReturnSendMethodModel? = null
    // Holds the most recent camera output file; each new camera launch replaces it, so only the
    // latest capture is tracked.
    var tempFile: File? = null
        private set
    var pickUpDateList: List<String>? = null
        private set
    // Created on first use and then reused for every pickup lookup.
    val refundHelper by lazy {
        RefundPickUpHelper()
    }

    // Request code 0 opens the camera with a freshly created temp file, and 1 opens the gallery;
    // any other code is ignored.
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 0) {
            BusinessUtils.openCamera(this, this, createTempFileForCamera())
        } else if (requestCode == 1) {
            BusinessUtils.openGallery(this)
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> processBack()
            // Asks the presenter for the region list of the city derived from the current send
            // method.
            R.id.tv_pickup_address_edit -> pre.sub.getRegionListFromNet(refundHelper.getPickUpCityId(returnSendMethod))
            R.id.rl_pickup_time_edit -> {
                // The date list is null until updatePickUpDate has run; the second value is the
                // currently selected pickup date.
                val model = PickupTimeParamsModel(viewTraceModel, pickUpDateList, refundHelper.getPickUpDate2(returnSendMethod))
                navi.showDialog("/app/ui/account/order/aftersale/refund/pickup/FragmentDialogPickupTime", model
                ) { it.showDialog2(supportFragmentManager, this, 1007) }
            }
            R.id.tv_pickup_address_detail1_edit -> {
                // The view's tag must be a String, or the cast throws a ClassCastException; it is
                // handed to the helper to build the dialog params.
                val model = refundHelper.buildAddressEditParams(viewTraceModel, view.tag as String, activityCtx, returnSendMethod)
                navi.showDialog("/app/ui/account/order/aftersale/refund/FragmentDialogEditText", model
                ) { it.showDialog2(supportFragmentManager, this, 1022) }
            }
            R.id.tv_pickup_address_detail2_edit -> {
                // This line opens the same dialog with the same result code as the first address
                // line, but builds its params here with tag 1 and a 50-character limit.
                val model = EditTextViewParams(viewTraceModel)
                    .setHintText(view.tag as String)
                    .setMaxLength(50)
                    .setTag(1)
                navi.showDialog("/app/ui/account/order/aftersale/refund/FragmentDialogEditText", model
                ) { it.showDialog2(supportFragmentManager, this, 1022) }
            }
            R.id.iv_feed_back_item_img -> {
                // Both tags must be set on the image view with these exact types, or the casts
                // throw.
                val id = view.getTag(R.id.key_tag_glide_goods_image) as Int
                val model = view.getTag(R.id.key_tag_glide_ad_image) as RefundUploadFileModel
                showExampleImages(id, model)
            }
            else -> {}
        }
    }

    /**
     * display photo file size error message
     */
    override fun showPhotoSizeErrorTip() {
        msgBox.showErrorMsg(getString(R.string.refund_upload_photo_size_error))
    }

    /**
     * display interface error code prompt
     */
    override fun showResponseErrorCodeTip(msg: String) {
        // A long Snackbar on the content root is used here, not msgBox.
        Snackbar.make(findView<View>(android.R.id.content), msg, Snackbar.LENGTH_LONG).show()
    }

    /**
     * displays the submission error prompt
     */
    override fun showSubmitErrorMsg() {
        msgBox.showErrorMsg(getString(R.string.refund_submit_error))
    }

    // Subclasses must call super, otherwise the pickup time dialog opens without the date list.
    @CallSuper
    override fun updatePickUpDate(pickUpDateList: List<String>?) {
        this.pickUpDateList = pickUpDateList
    }

    // Returns true when the model or the view holder needed for the current type is missing, and
    // for any type other than 3 or 1. For example, type 3 with a null repairViewHolder gives true,
    // and type 2 gives true whatever the model holds.
    protected fun isViewHolderMissing(model: ReturnGoodsEditInfoModel?): Boolean {
        if (afterSaleType == 3.toByte()) {
            if (model == null || model.repairViewHolder == null) {
                return true
            }
        } else if (afterSaleType == 1.toByte()) {
            if (model == null || model.returnViewHolder == null) {
                return true
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Shows the district selection dialog when the region list is not empty
     */
    protected fun showDistrictDialog2(regionList: List<RegionBean>, currentDistrictId: Int) {
        // An empty region list opens no dialog and gives no feedback.
        if (CollectionUtil.isNotEmpty(regionList)) {
            val model = DistrictViewParams()
            model.setViewTraceModel(viewTraceModel)
            model.setCurrentDistrictId(currentDistrictId)
            model.setRegionList(regionList)
            navi.showDialog("/app/ui/account/order/aftersale/refund/FragmentDialogDistrict", model
            ) { it.showDialog2(supportFragmentManager, this, 1021) }
        }
    }

    /**
     * Shows a PopupMenu to take a photo or choose one from the gallery
     */
    protected fun showPhotoMenu(view: View) {
        // If the tag holds a View, the menu anchors to it; otherwise it anchors to the clicked
        // view itself.
        val anchor = view.getTag(R.id.key_tag_glide_ad_image) as? View ?: view

        val popupMenu = PopupMenu(this, anchor, Gravity.CENTER)
        popupMenu.menuInflater.inflate(R.menu.menu_choose_photo, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.menu_take_photo -> BusinessUtils.openCamera(this, this, createTempFileForCamera())
                R.id.menu_choose_photo -> BusinessUtils.openGallery(this)
                else -> {}
            }
            // The listener returns false for every item, including the two it handles.
            false
        }
        popupMenu.show()
    }

    /**
     * Creates the temp jpg file for the camera output
     */
    private fun createTempFileForCamera(): File {
        // The name comes from the current time in milliseconds, so files from repeated launches do
        // not collide unless made in the same millisecond.
        tempFile = ToolSdCardFile.createFile("temp", "${System.currentTimeMillis()}.jpg")
        // If createFile returns null, the non-null assertion throws here.
        return tempFile!!
    }

    protected fun showExampleImages(index: Int, model: RefundUploadFileModel) {
        val imgPathList = pre.sub.getImgPathForGalleryList(model)
        // A null or empty path list means the example image page is never opened.
        if (imgPathList != null && CollectionUtil.isNotEmpty(imgPathList)) {
            ToolContext.prepare(this)
            navi.go("/app/ui/account/order/aftersale/refund/ActivityRefundExampleImg", RefundExampleImgViewParams(viewTraceModel, imgPathList, index))
        }
    }

    companion object

}
