/*
 * Builds one review-writing section from an inflated layout: a comment box and a four-column grid
 * of up to five photos. Photos arrive from the camera (request 2002, whose file goes to the
 * activity's presenter), from a gallery picker (result code 1048 with parallel URI and server-path
 * lists) or through addPhoto. imgUriList and requestImageList are kept aligned index for index.
 * Each add or remove notifies the adapter, moves amountProgress and toggles the amount tip. The
 * init block must bind views with ButterKnife before any bound view is used.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolSdCardFile
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundExampleImgViewParams
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayViewParams
import com.selritix.jollychic.ui.account.review.model.write.ReviewGoodsInfoModel
import com.selritix.jollychic.ui.account.review.writereview.comment.ActivityWriteReviewNew
import com.selritix.jollychic.ui.account.review.writereview.comment.IProcessProgress
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager
import com.selritix.jollychic.ui.widget.decoration.GridSpacingItemDecoration

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

class ReviewEditViewItem(
    baseView: ActivityWriteReviewNew,
    photoTipText: String,
    goodsInfoModel: ReviewGoodsInfoModel,
    amountProgress: IProcessProgress?
) :
    BaseReviewViewItem() {

    @BindView(R.id.tv_write_review_edit_amount_tip)
    lateinit var tvAmountTip: TextView

    @BindView(R.id.rv_write_review_edit_photo)
    lateinit var rvPhoto: RecyclerView

    @BindView(R.id.et_write_review_edit_content)
    lateinit var etContent: EditText

    @BindView(R.id.tv_write_review_edit_max_length_tips)
    lateinit var tvMaxLengthTip: TextView

    @BindView(R.id.v_write_review_edit_line_two)
    lateinit var vEditLine: View

    private var activity: ActivityWriteReviewNew = baseView
    private var popupHelper: DialogHelper? = null
    /**
     * Inflated with no parent and not attached, so the root's XML layout params are not applied
     * here.
     */
    val rootView: View = LayoutInflater.from(activity).inflate(R.layout.layout_write_review_edit, null, false)

    private val imgUriList: MutableList<Uri> by lazy { ArrayList<Uri>() }
    /**
     * Server paths for upload, matching imgUriList by index; removePhoto refuses to act when the
     * two sizes differ.
     */
    val requestImageList: MutableList<String> by lazy { ArrayList<String>() }

    private var photoAdapter: AdapterWriteReviewPhoto
    private var photoWidth: Int = 0
    private var photoFile: File? = null
    private var goodsInfo: ReviewGoodsInfoModel = goodsInfoModel
    private var amountProgress: IProcessProgress? = amountProgress

    private var contentWatcher: TextWatcher

    init {
        // Cell size is the screen width minus 54dp, split into 4 columns; e.g. a 1080px screen at
        // density 3 gives (1080 - 144 - 18) / 4 = 229px after integer division.
        photoWidth = ((ScreenManager.getInstance().getScreenWidth()
                - DensityUtil.dp2px(activity, 48f)
                - DensityUtil.dp2px(activity, 6f))) / 4
        photoAdapter = AdapterWriteReviewPhoto(activity, imgUriList, this)
        photoAdapter.setOnItemClickListener(object : AdapterRecyclerBase.OnRecyclerItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val photoList = photoAdapter.list
                // && binds tighter than ||, so the source dialog opens when the list is empty, or
                // when the tap is on the adapter's last position while fewer than 5 photos exist;
                // any other tap opens the preview at that index.
                if (photoList.isEmpty() || position == photoAdapter.getItemCount() - 1 && photoList.size < 5) {
                    activity.selectedPos = position
                    showPhotoSourceDialog()
                } else {
                    openRefundExample(position)
                }
            }
        })
        photoAdapter.itemSize = photoWidth
        contentWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val limitNum = 1000
                // Shows the tip once the text reaches 1000 characters (999 keeps it hidden) and
                // hides it only if it is currently visible, which avoids needless layout changes.
                if (s.length > 0 && s.length >= limitNum) {
                    setMaxLengthVisible(true)
                } else if (getMaxLengthTip().visibility == View.VISIBLE) {
                    setMaxLengthVisible(false)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        }

        // Must come before the lines below, because every lateinit view is unset until bound and
        // touching one earlier would throw.
        ButterKnife.bind(this, rootView)
        ToolViewExt.setText4Html(tvAmountTip, photoTipText)
        val content = goodsInfo.contentTips
        // A null contentTips leaves the hint empty; otherwise the tip is parsed as HTML.
        etContent.hint = if (content == null) null else Html.fromHtml(content)
        etContent.clearFocus()
        etContent.addTextChangedListener(contentWatcher)

        initRecyclerView()
        // Depends on photoWidth, which is computed at the top of init.
        adjustTipLayout()
    }

    fun getContent() = etContent

    override fun onViewClick(v: View) {
        if (v.id == R.id.iv_item_write_review_photo_del) {
            // The delete icon carries its Uri as a tag; a non-Uri tag becomes null, indexOfPhoto
            // returns -1, and removePhoto then does nothing.
            var model = v.getTag(R.id.key_item_model)
            removePhoto(indexOfPhoto(model as? Uri))
        }
    }

    fun onActivityResult(model: ActivityResultModel) {
        when (model.resultCode) {
            // Only a successful result for request 2002 is handled here: loading is shown and
            // photoFile goes to the presenter. A result code of 1048 instead routes the intent to
            // handlePickedPhotos.
            Activity.RESULT_OK -> if (2002 == model.requestCode) {
                activity.msgBox.showLoading()
                activity.pre.sub.do4PhotographReturn(photoFile)
            }

            1048 -> handlePickedPhotos(model.resultIntent)
            else -> {}
        }
    }

    fun handleImageSource(type: Int) {
        // Type 0 opens the camera with the current photoFile and type 1 opens the picker with no
        // permission check; other values are ignored.
        when (type) {
            0 -> BusinessUtils.openCamera(activity, activity, photoFile)
            1 -> openImageDisplay()
            else -> {}
        }
    }

    fun getMaxLengthTip() = tvMaxLengthTip

    fun addPhoto(imageFile: File, requestPath: String) {
        // Both lists grow together, keeping their indexes aligned.
        imgUriList.add(BusinessUtils.getFileUri(activity.activityCtx, imageFile))
        requestImageList.add(requestPath)
        refreshPhotoList()
    }

    private fun initRecyclerView() {
        // Four columns, matching the division by 4 used for photoWidth.
        rvPhoto.layoutManager = ExceptionGridLayoutManager(activity,
            4, ReviewEditViewItem::class.java.simpleName)

        rvPhoto.adapter = photoAdapter

        rvPhoto.addItemDecoration(GridSpacingItemDecoration(
            4, DensityUtil.dp2px(activity, 8f), DensityUtil.dp2px(activity, 2f)
        ))

        rvPhoto.isNestedScrollingEnabled = false
    }

    private fun adjustTipLayout() {
        val lParams = tvAmountTip.layoutParams as RelativeLayout.LayoutParams
        // Offsets the tip past the first cell: 16dp plus one cell width, applied on the right in
        // RTL languages. At density 3 with a 229px cell this is 48 + 229 = 277px, with a top
        // margin of 229 - 18 = 211px.
        var left = DensityUtil.dp2px(activity, 16f) + photoWidth
        if (LanguageManager.getInstance().isLanguageNeedRTL) {
            lParams.rightMargin = left
        } else {
            lParams.leftMargin = left
        }
        lParams.topMargin = photoWidth - DensityUtil.dp2px(activity, 6f)
        tvAmountTip.layoutParams = lParams
    }

    private fun showPhotoSourceDialog() {
        // Created on first use and reused for later dialogs.
        if (null == popupHelper) {
            popupHelper = DialogHelper(activity)
        }
        popupHelper?.showSingleChoice(null,
            arrayOf<String>(activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_photo)),
            0, false, object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(dialog: FragmentDialogForPopUpBase?, position: Int) {
                    if (position == 0) { //0 --takePhoto
                        // A new timestamp-named jpg is made on each camera choice and kept in
                        // photoFile, so the 2002 result can hand that same file to the presenter.
                        photoFile = ToolSdCardFile.createFile("temp", System.currentTimeMillis().toString() + ".jpg")
                        BusinessUtils.openCamera(activity, activity, photoFile)
                    } else if (position == 1) { //1 --photo gallery
                        checkStoragePermission()
                    }
                }
            })
    }

    private fun checkStoragePermission() {
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        // When permission is missing, a request with code 1 is shown and the picker is not opened
        // by this method.
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            openImageDisplay()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest(
                activity, R.string.rationale_ask_storage_permission, R.string.ok,
                R.string.cancel, 1, *perms)
            )
        }
    }

    private fun openImageDisplay() {
        val viewParams = ImageDisplayViewParams()
        viewParams.jumpType = 20005
        // Sends the current photo count with the route.
        viewParams.setPhotoListSize(imgUriList.size)
        activity.navi.go("/app/ui/account/review/writereview/ActivityImageDisplay", viewParams)
    }

    private fun openRefundExample(index: Int) {
        // Copies the URIs so the preview gets its own list rather than imgUriList.
        val uriList = ArrayList<Uri>()
        if (imgUriList.isNotEmpty()) {
            for (item in imgUriList) {
                uriList.add(item)
            }
        }
        val navi = activity.navi
        val viewParams = RefundExampleImgViewParams(activity.getViewTraceModel(), ArrayList<String>(), index)
        viewParams.setUriList(uriList)
        navi.go("/app/ui/account/order/aftersale/refund/ActivityRefundExampleImg", viewParams)
    }

    private fun handlePickedPhotos(data: Intent?) {
        if (null == data) {
            return
        }
        // The two extras are parallel lists. If either is missing or empty, or their sizes differ,
        // nothing is added.
        val selectedPhotoList: ArrayList<Uri>? = data.getParcelableArrayListExtra("selected_photo_path_list")
        val selectServerPathList = data.getStringArrayListExtra("selected_photo_server_path_list")
        if (null == selectedPhotoList || selectedPhotoList.isEmpty()) {
            return
        }
        if (null == selectServerPathList || selectServerPathList.isEmpty()) {
            return
        }

        //check list size
        if (selectedPhotoList.size != selectServerPathList.size) {
            return
        }

        // refreshPhotoList runs once per photo, so each gets its own adapter notification and
        // progress step. E.g. picking 2 with 1 existing notifies indexes 1 and 2 and adds progress
        // twice. Server paths are appended only after the loop.
        for (item in selectedPhotoList) {
            imgUriList.add(item)
            refreshPhotoList()
        }
        requestImageList.addAll(selectServerPathList)
    }

    private fun refreshPhotoList() {
        // With 5 or more photos the cell at the last photo's index is changed rather than
        // inserted: reaching 5 calls notifyItemChanged(4), while reaching 3 calls
        // notifyItemInserted(2). Every add also hides the amount tip.
        if (imgUriList.size >= 5) {
            photoAdapter.notifyItemChanged(imgUriList.size - 1)
        } else {
            photoAdapter.notifyItemInserted(imgUriList.size - 1)
        }
        amountProgress?.addProgress(goodsInfo.getCashBackPhotoPos())
        ViewUtils.hide(tvAmountTip)
    }

    private fun indexOfPhoto(photoModel: Uri?): Int {
        for (i in imgUriList.indices) {
            // Compares by reference, so only the exact Uri instance stored in the list matches.
            if ((imgUriList[i] as Any) === photoModel) {
                return i
            }
        }
        return -1
    }

    private fun removePhoto(position: Int) {
        if (position < 0 || imgUriList.size <= position) {
            return
        }

        // Removal happens only while both lists are non-empty and the same size, so they cannot
        // drift out of step.
        if (requestImageList.isEmpty() || imgUriList.size != requestImageList.size) {
            return
        }

        imgUriList.removeAt(position)
        requestImageList.removeAt(position)
        photoAdapter.notifyItemRemoved(position)

        //for 'add photo' item display
        if (imgUriList.size >= 4) {
            photoAdapter.notifyItemInserted(photoAdapter.itemCount - 1)
        }
        // Mirrors the addProgress call made on each add.
        amountProgress?.reduceProgress(goodsInfo.getCashBackPhotoPos())

        //for show progress tip
        if (imgUriList.isEmpty()) {
            ViewUtils.show(tvAmountTip)
        }
    }

    private fun setMaxLengthVisible(enable: Boolean) {
        tvMaxLengthTip.visibility = if (enable) View.VISIBLE else View.GONE
        val lParams = vEditLine.layoutParams as RelativeLayout.LayoutParams
        // Swaps the divider's BELOW anchor between the tip and the edit box; reassigning
        // layoutParams applies the change.
        lParams.addRule(RelativeLayout.BELOW,
            if (enable) R.id.tv_write_review_edit_max_length_tips else R.id.et_write_review_edit_content)
        vEditLine.layoutParams = lParams
    }
}
