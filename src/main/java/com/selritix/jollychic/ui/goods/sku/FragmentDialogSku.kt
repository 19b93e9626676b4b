/*
 * Shows a bottom-anchored dialog where the user picks goods property values, a quantity and
 * optionally a local warehouse, then adds the goods to the bag. User input from clicks, the
 * warehouse checkbox and the quantity field is forwarded to pre.sub, the SkuDialogPresenter built
 * in createPresenter. The presenter calls back into the SubView methods to render the image,
 * prices, property rows, tips and button state. Closing always goes through finishWithResult,
 * while presenter results go through callback. A size tip popup is inflated once, then positioned
 * over the tapped size option and mirrored for RTL layouts.
 */
package com.selritix.jollychic.ui.goods.sku

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.glide.transform.corner.RoundCornerTransformation
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.goods.bigimage.model.PicGalleryViewParams
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.SKUPropTextView
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory
import kotlinx.android.synthetic.main.fragment_dialog_sku.*

/**
 * Description:Goods sku dialog.
 *
 */
@Route(path = "/app/ui/goods/sku/FragmentDialogSku")
class FragmentDialogSku : FragmentDialogAnalyticsBase<SkuViewParam, SkuDialogContract.SubPresenter, SkuDialogContract.SubView>(), SkuDialogContract.SubView {


    // Set when the size guide page is opened. onStart consumes it once, so the presenter reloads
    // user size info after the user comes back from that page.
    private var needRequestUserSizeInfo = false

    // Held so that both buttons of the free gift dialog can dismiss it, after which the reference
    // is cleared.
    private var freeGiftChangeDialog: Dialog? = null

    /*Size tip pop view*/
    private var sizeTipView: View? = null

    /*
     * ============================================================================================
     * Inner Class
     * ============================================
     */


    private val numTextWatcher = NumTextWatcher()


    // Forwards only the finished edit of the quantity field to the presenter; the other two
    // callbacks do nothing.
    private inner class NumTextWatcher: TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            pre.sub.afterTextChanged(s)
        }
    }



    /*
     * ============================================================================================
     * override methods
     * ============================================
     */


    override fun getSub(): FragmentDialogSku = this

    override fun getContentViewResId(): Int = R.layout.fragment_dialog_sku

    override fun getTagClassName(): String = TAG_CLASS_NAME


    // Parsing the bundle is left to the presenter, which keeps the parsed state.
    override fun initVariable(bundle: Bundle) {
        pre.sub.processBundle(bundle)
    }

    override fun initView(bundle: Bundle) {
        // setSubmitBtnOOS later replaces this background with a flat grey colour when the goods
        // are out of stock.
        tv_sku_add_to_bag.background = ContextCompat.getDrawable(activityCtx, R.drawable.bg_red_rect_corners2)
    }

    override fun initListener(bundle: Bundle) {
        // Every change of the checkbox reaches processCheckLocalWare: a direct tap, the toggle
        // from iv_sku_local_house in onViewClick, or selectLocalWareHouse.
        cb_sku_local_house.setOnCheckedChangeListener { _, checked: Boolean ->
            pre.sub.processCheckLocalWare(checked) }

        // These views all dispatch to onViewClick. Other ids handled there are bound elsewhere,
        // for example the free gift buttons in showFreeGiftChangeDialog.
        bindClickListeners(tv_sku_add_to_bag, fl_sku_num_decrease, fl_sku_num_increase,
                iv_sku_goods_img, iv_sku_close, iv_sku_local_house)
        // Removed again in onDestroyView, so quantity edits stop reaching the presenter once the
        // view is gone.
        et_sku_num.addTextChangedListener(numTextWatcher)
    }

    // Single dispatcher for every bound click; ids that are not listed fall through to the empty
    // else branch.
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_sku_close -> {
                dismissDialog()
                sendCloseClickEvent()
            }
            R.id.iv_sku_goods_img -> openPicGallery()
            // true means increase (append), false means decrease.
            R.id.fl_sku_num_decrease  -> pre.sub.doCrease(false)
            R.id.fl_sku_num_increase -> pre.sub.doCrease(true)
            R.id.tv_sku_add_to_bag -> pre.sub.addToBag()
            // Tapping the warehouse tag image flips the checkbox, which fires the listener set in
            // initListener, so the presenter sees the change.
            R.id.iv_sku_local_house -> cb_sku_local_house.apply { isChecked = !isChecked }
            R.id.tv_sku_prop_item_size_guide -> openSizeGuide()
            R.id.tv_sku_prop_value -> {
                if (view is SKUPropTextView) {
                    pre.sub.processPropClicked(view)
                }
            }
            // The size type index travels in the view's tag; a missing or non-Int tag falls back
            // to index 0.
            R.id.tv_sku_size_type_value -> pre.sub.doSizeTypeClick(view.tag as? Int ?: 0)
            // Confirming in the free gift dialog adds to the bag with the override flag set and
            // then closes that dialog.
            R.id.v_free_gift_change_change -> addToBagAndClose()
            R.id.btn_free_gift_change_cancel -> {
                dismissFreeGiftDialog()
                // Label "1" marks the cancel choice; addToBagAndClose sends "0" for the same
                // event.
                sendNewUserDialogEvent("1")
            }
            else -> {}
        }
    }

    // The size guide click is logged under this event name. putBiEventNameFixParams must use the
    // same key so the event gets its fixed params.
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.tv_sku_prop_item_size_guide, "addtobag_sizeguide_click")
    }

    override fun putBiEventNameFixParams(eventNameParamsMap: MutableMap<String, Map<String, String>>) {
        val paramsMap = hashMapOf<String, String>()
        // The goods id is read from the presenter each time the params are built.
        paramsMap["gid"] = pre.sub.getGoodsId().toString()
        paramsMap["lbl"] = "0"
        eventNameParamsMap["addtobag_sizeguide_click"] = paramsMap
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.requestData()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are reapplied on every start: full width, height from popupHeight,
        // gravity at the bottom, and a transparent window background so only the layout's own
        // shape shows.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.dialog_open_and_exit
            attributes.dimAmount = 0.8f
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, popupHeight)
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
        }
        if (needRequestUserSizeInfo) {
            // The flag is reset before the request, so each return from the size guide triggers
            // only one request.
            needRequestUserSizeInfo = false
            pre.sub.requestUserSizeInfo()
        }
    }

    override fun onDestroyView() {
        // The ?. call guards against a null result from the synthetic view lookup.
        et_sku_num?.removeTextChangedListener(numTextWatcher)
        super.onDestroyView()
    }

    override fun onCreateAfter() {
        // STYLE_NO_FRAME drops the default dialog frame; the window size and position are then set
        // in onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun createPresenter(): IBasePresenter<SkuViewParam, SkuDialogContract.SubPresenter, SkuDialogContract.SubView>
                = SkuDialogPresenter(this, this)




    /*
     * ============================================================================================
     * Implementation method - SkuDialogContract.SubView
     * ============================================
     */



    override fun getMsgBox(): IMsgBox {
        // Created on first use and reused on later calls.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {

                // This override hides only the loading progress view inside the message box.
                override fun hideProcessLoading() {
                    ViewUtils.hide(findView<View>(R.id.pb_msg_box_loading))
                }
            }
        }
        return msgBox
    }

    override fun showGoodsImg(imgUrl: String) {
        ViewUtils.show(pb_sku_img_loading)
        // The loading indicator is shown before the request, and onResourceReady hides it.
        // Returning false in both listener callbacks lets Glide carry on with its normal handling
        // of the target.
        GlideLoader.create().load(imgUrl).with(this)
                .placeholder(PlaceHolderFactory.create(activityCtx))
                .transform(RoundCornerTransformation(DensityUtil.dp2px(activityCtx, 2f), 0))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        ViewUtils.hide(pb_sku_img_loading)
                        return false
                    }
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean)
                            : Boolean = false
                }).into(iv_sku_goods_img)
    }

    override fun showPricesView(pricesStr: CharSequence, colorRes: Int) {
        tv_sku_goods_prices.text = pricesStr
        // A colour of 0 keeps the current text colour, so showPricesView(text, 0) only changes the
        // text.
        if (colorRes != 0) {
            tv_sku_goods_prices.setTextColor(ContextCompat.getColor(activityCtx, colorRes))
        }
    }

    override fun showPricesOffView(offStr: CharSequence?) {
        // A null or empty value hides the label instead of showing blank text.
        if (offStr == null || StringUtils.isEmpty(offStr.toString())) {
            ViewUtils.hide(tv_sku_goods_prices_off)
        } else {
            ViewUtils.show(tv_sku_goods_prices_off)
            tv_sku_goods_prices_off.text = offStr
        }
    }

    override fun showShopPricesView(shopPrice: CharSequence?) {
        if (shopPrice == null || StringUtils.isEmpty(shopPrice.toString())) {
            ViewUtils.hide(tv_sku_goods_shop_prices)
        } else {
            ViewUtils.show(tv_sku_goods_shop_prices)
            tv_sku_goods_shop_prices.text = shopPrice
        }
    }

    // Each call appends one more property row to the container, and nothing is cleared here, so
    // repeated calls add up rows.
    override fun createPropViews(propItemView: View) {
        ViewUtils.show(ll_sku)

        ll_sku_prop_content.addView(propItemView)


    }

    override fun showSkuTipView(tipStr: String) {
        ViewUtils.setText(tv_sku_select_tip, tipStr)
    }

    override fun showLocalWareHouseView(localWareHouseName: String?, isEnableClick: Boolean, tagUrl: String?) {
        // Also shows the checkbox row and its divider. A null name becomes empty text, and a null
        // tag url is still passed to the loader.
        cb_sku_local_house.text = localWareHouseName ?: ""
        ViewUtils.show(cb_sku_local_house, v_sku_local_house_line)
        cb_sku_local_house.isEnabled = isEnableClick

        GlideLoader.create().load(tagUrl ?: "").with(this).into(iv_sku_local_house)
    }

    override fun selectLocalWareHouse() {
        // CompoundButton notifies its listener only when the state actually changes, so this
        // reaches processCheckLocalWare(true) only if the box was unchecked.
        cb_sku_local_house.isChecked = true
    }

    override fun getSkuTipText(): String = tv_sku_select_tip.text.toString()

    override fun getEditNumTxt(): String = et_sku_num.text.toString()

    override fun setNumForEditView(resIdOrTxt: Any) { ViewUtils.setText(et_sku_num, resIdOrTxt) }

    override fun dismissDialog() {
        // Uses the same result code as onCancel, so the close button and a cancel give the caller
        // the same result.
        finishWithResult(2028, null)
    }

    override fun showOrHideStockTip(visibleOrGone: Int) {
        ViewUtils.setVisibility(visibleOrGone, tv_sku_stock_tip)
    }

    override fun setTxtForStockTip(tipStr: String) {
        tv_sku_stock_tip.text = tipStr
    }

    override fun showAddAndSubtractEnable(addEnable: Boolean, subEnable: Boolean) {
        iv_sku_num_increase.setImageResource(if(subEnable) R.drawable.ic_sku_num_increase_disable
            else R.drawable.ic_sku_num_increase)
        iv_sku_num_decrease.setImageResource(if(addEnable) R.drawable.ic_sku_num_decrease_disable
            else R.drawable.ic_sku_num_decrease)
    }

    override fun callback(isDismissDialog: Boolean, code: Int, intent: Intent?) {
        // The presenter decides whether a result also closes the dialog (finishWithResult) or is
        // delivered while the dialog stays open (dispatchResult).
        if (isDismissDialog) {
            finishWithResult(code, intent)
        } else {
            dispatchResult(code, intent)
        }
    }

    override fun showAddErrorMsg(errorMsg: String) {
        CustomSnackBar.showSnack(rootView, errorMsg)
    }

    override fun setAddBagTxt(@StringRes resId: Int) {
        ViewUtils.setText(tv_sku_add_to_bag, resId)
    }

    override fun setSubmitBtnOOS() {
        // Switches the button to out-of-stock text, a grey background and another text colour. It
        // also clears the click listener, so the button stops reacting to taps.
        tv_sku_add_to_bag.apply {
            text = resources.getString(R.string.out_of_stock)
            setBackgroundResource(R.color.c_d5d5d5)
            setTextColor(ContextCompat.getColor(activityCtx, R.color.tv_out_of_stock_color))
            setOnClickListener(null)
        }
    }

    override fun showMaxSaleTipView(maxTipTxt: String?) {

        // A null or empty text leaves the tip view as it is; this method never hides it.
        if (StringUtils.isEmpty(maxTipTxt)) return

        ViewUtils.show(tv_sku_max_count_tip)
        ViewUtils.setText(tv_sku_max_count_tip, maxTipTxt)
    }

    override fun showSizeTipPopWindow(anchorView: SKUPropTextView, rvSizeContainer: RelativeLayout?, tipValue: String?) {
        if (rvSizeContainer == null || StringUtils.isEmpty(tipValue)) return
        // The popup is inflated on the first call and reused afterwards. Tagging it with the
        // anchor's value model lets hideSizeTipPopWindow check which option it belongs to.
        ensureSizeTipView(rvSizeContainer)
        sizeTipView?.apply {
            findViewById<TextView>(R.id.tv_sku_size_pop_tip).text = tipValue
            setTag(R.id.key_item_tag, anchorView.valueModel)
            var offsets = calculatePopOffsets(anchorView)
            //add width and height
            var params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The first offset is a start margin, so in RTL it counts from the right edge,
            // matching how calculatePopOffsets computes it for RTL.
            params.marginStart = offsets[0]
            params.topMargin = offsets[1]
            layoutParams = params
        }
        ViewUtils.show(sizeTipView)
    }

    override fun hideSizeTipPopWindow(propView: SKUPropTextView?) {
        // Hides the popup only when it currently belongs to the same property value as propView; a
        // different or null view leaves it visible.
        if (sizeTipView != null && sizeTipView!!.getTag(R.id.key_item_tag) is PropertyValueModel && propView != null) {
            if ((sizeTipView!!.getTag(R.id.key_item_tag) as PropertyValueModel).propValueId == propView.valueModel.propValueId) {
                ViewUtils.hide(sizeTipView)
            }
        }
    }

    override fun resetSizeTipPopValue(tipValue: String?) {
        // A null or empty tip keeps the previous text. This only updates the text and never makes
        // a hidden popup visible.
        if (tipValue == null || tipValue.isEmpty()) return
        sizeTipView?.apply {
            findViewById<TextView>(R.id.tv_sku_size_pop_tip).text = tipValue
        }
    }

    override fun showFreeGiftChangeDialog() {
        // Does nothing unless the fragment is active. Each call builds a new Dialog and replaces
        // the stored reference.
        if (!isActive) return
        freeGiftChangeDialog = Dialog(activityCtx, R.style.search_filter_guide_dialog)
        freeGiftChangeDialog?.apply {
            // Not cancelable, so only its two buttons close it, and both go through
            // dismissFreeGiftDialog.
            setCancelable(false)
            setContentView(R.layout.dialog_free_gift_change)
            bindClickListeners(findViewById<View>(R.id.btn_free_gift_change_cancel), findViewById<View>(R.id.v_free_gift_change_change))
            window?.attributes?.let {
                it.dimAmount = 0.8f
            }
        }
            ?.show()
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel gives the same result as the close button, but without sending the close event.
        finishWithResult(2028, null)
    }



    /*
     * ============================================================================================
     * private method
     * ============================================
     */


    /*Open Size Guide Page*/
    private fun openSizeGuide() {
        val sizeGuideUrl = pre.sub.getSizeGuideUrl()
        // With no size guide url nothing opens, and the flag for reloading size info stays unset.
        if(null != sizeGuideUrl) {
            val url = sizeGuideUrl
            navi.go("/app/ui/other/func/webview/ActivityWebView", WebViewParams.Builder(url).build())
            needRequestUserSizeInfo = true
        }
    }

    private fun dismissFreeGiftDialog() {
        freeGiftChangeDialog?.dismiss()
        freeGiftChangeDialog = null
    }

    private fun sendNewUserDialogEvent(lbl: String) {
        // Label "0" is sent for the change choice and "1" for cancel, together with the goods id
        // from the view params.
        analy.sendEvent("newuser_dialog2_click", arrayOf("lbl","gid"),
            arrayOf(lbl, (viewParams as SkuViewParam).goodsId.toString()))
    }

    private fun openPicGallery() {
        // The gallery opens at the picture position the presenter currently has selected.
        val list = pre.sub.getPicImgUrlList()
        //If there are no image urls, do nothing
        if (CollectionUtil.isEmpty(list)) {
            return
        }
        //send event first,and then open the page
        sendGalleryClickEvent()
        val params = PicGalleryViewParams(list, pre.sub.getPicSelectedPos())
        navi.go("/app/ui/goods/bigimage/ActivityPicGallery", params)
    }

    private fun sendGalleryClickEvent() {
        val viewName = (viewParams as SkuViewParam).viewTraceModel.viewName
        // The gallery event is sent only when the dialog was opened from the view named
        // GoodsDetail.
        if ("GoodsDetail" == viewName) {
            analy.sendEvent("addtobag_gallery_click",
                    arrayOf("gid"), arrayOf((viewParams as SkuViewParam).goodsId.toString()))
        }
    }

    private fun sendCloseClickEvent() {
        analy.sendEvent("addtobag_close_click",
                arrayOf("gid"), arrayOf((viewParams as SkuViewParam).goodsId.toString()))
    }


    // Hides the popup instead of removing it, so ensureSizeTipView keeps reusing the same view.
    private inner class SizeTipCloseListener(private val closeView: View) : View.OnClickListener {
        override fun onClick(view: View) {
            ViewUtils.hide(closeView)
        }
    }

    private fun ensureSizeTipView(rvSizeContainer: RelativeLayout) {
        if (sizeTipView == null) {
            // Inflated with no parent, so the root's layout params from the XML are not applied;
            // showSizeTipPopWindow sets new RelativeLayout params each time. The view stays in the
            // container passed on the first call.
            sizeTipView = LayoutInflater.from(activityCtx).inflate(R.layout.layout_sku_size_tip_pop_window, null)
            if (sizeTipView != null) {
                sizeTipView?.findViewById<ImageView>(R.id.iv_sku_size_pop_close)?.setOnClickListener(SizeTipCloseListener(sizeTipView!!))
                rvSizeContainer.addView(sizeTipView)
            }
        }
    }

    // Returns {start margin, top margin} for the popup. measure(0, 0) uses unspecified specs to
    // get the popup's natural size before it is laid out.
    private fun calculatePopOffsets(anchor: View): IntArray {
        val xy = IntArray(2)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenWidth = ScreenManager.getInstance().screenWidth
        sizeTipView?.measure(0, 0)
        val popHeight:Int = sizeTipView?.measuredHeight?:0
        val popWidth:Int = sizeTipView?.measuredWidth?:0
        val defaultPadding = DensityUtil.dp2px(activityCtx, 16f)

        //set position
        if (LanguageManager.getInstance().isLanguageNeedRTL) {
            // RTL measures from the right edge. With screen 1080, anchor at x 100 and width 200,
            // the distance from the right is 780. A 400-wide popup gives 1180 > 1080, so the
            // margin is clamped to 1080 - 400 - 48 = 632 (16dp at density 3); a narrower popup
            // keeps 780.
            xy[0] = if (screenWidth - location[0] - anchor.width + popWidth > screenWidth) {
                screenWidth - popWidth - defaultPadding
            } else {
                screenWidth - location[0] - anchor.width
            }
        } else {
            // LTR with screen 1080: an anchor at x 900 with a 400-wide popup overflows (1300), so
            // the margin becomes 632. An anchor at x 100 keeps margin 100.
            xy[0] = if (location[0] + popWidth > screenWidth) {
                screenWidth - popWidth - defaultPadding
            } else {
                location[0]
            }
        }

        //set Offset from Top
        val topOffset = anchor.top + anchor.parent.let { (it as View).top } - popHeight
        xy[1] = topOffset - DensityUtil.dp2px(activityCtx, 6f)

        // Runs after the horizontal offset is known, because the arrow margin is measured from the
        // popup's start edge.
        setArrowMargin(anchor, location, xy)

        return xy
    }

    private fun setArrowMargin(anchorView: View, location: IntArray, xy: IntArray) {
        // Places the arrow at the anchor's horizontal centre relative to the popup start, shifted
        // back by 4dp. In LTR, an anchor at 100 with width 200 and a popup at 100 gives 100 + 100
        // - 100 - 12 = 88 at density 3.
        val arrowMargin = if (LanguageManager.getInstance().isLanguageNeedRTL) {
            ScreenManager.getInstance().screenWidth - location[0] - anchorView.width / 2 - xy[0]-DensityUtil.dp2px(activityCtx, 4f)
        } else {
            location[0] + anchorView.width / 2 - xy[0]-DensityUtil.dp2px(activityCtx, 4f)
        }

        sizeTipView?.let {
            it.findViewById<ImageView?>(R.id.iv_sku_size_pop_tip)?.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = arrowMargin
                layoutParams = params
            }

        }

    }

    private fun addToBagAndClose(){
        (viewParams as SkuViewParam).overRide = 1
        pre.sub.addToBag()
        sendNewUserDialogEvent("0")
        dismissFreeGiftDialog()
    }

    // Height is the screen height minus the status bar, 56dp and 32 pixels. For example, 2340 - 72
    // - 168 - 32 = 2068 at density 3.
    private val popupHeight: Int get() {
        val screenHeight: Int = ScreenManager.getInstance().screenHeight
        val height = screenHeight - ScreenManager.getInstance().statusBarHeight
        return height - DensityUtil.dp2px(activityCtx, 56f) - 32
    }




    /*
     * ============================================================================================
     * Object
     * ============================================
     */


    companion object {
        /**
         * Tag name built from a fixed prefix plus the class's simple name.
         */
        private val TAG_CLASS_NAME = "Jollychic:" + FragmentDialogSku::class.java.simpleName
    }
}
