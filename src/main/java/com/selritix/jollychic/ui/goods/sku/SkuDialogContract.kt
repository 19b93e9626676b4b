/*
 * Defines the two sides of the SKU dialog. The view forwards user input to SubPresenter: prop
 * clicks, warehouse checks, quantity changes, edited text, size-type picks and add to bag. The
 * presenter drives the view back through SubView with prices, quantity, stock and max-sale tips,
 * images, errors and warehouse state.
 */
package com.selritix.jollychic.ui.goods.sku

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.RelativeLayout
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.widget.SKUPropTextView

interface SkuDialogContract {

    /**
     * Besides handling events, the presenter exposes read-only getters for the view, such as the
     * size guide URL, picture URLs, selected picture position and goods id.
     */
    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun processBundle(bundle: Bundle)
        fun processPropClicked(propView: SKUPropTextView)
        fun processCheckLocalWare(isChecked: Boolean)
        fun addToBag()
        fun requestData()
        fun doCrease(isAppend: Boolean)
        fun afterTextChanged(s: Editable)
        fun doSizeTypeClick(position: Int)
        fun getSizeGuideUrl(): String?
        fun getPicImgUrlList(): ArrayList<String>?
        fun getPicSelectedPos(): Int
        fun getGoodsId(): Int
        fun requestUserSizeInfo()
    }

    /**
     * The view also answers some queries itself, returning the current edit text and the SKU tip
     * text as non-null strings.
     */
    interface SubView : IBaseView.ISubView {
        fun dismissDialog()
        /**
         * intent is nullable, so implementations must handle a callback that carries no data.
         */
        fun callback(isDismissDialog: Boolean, code: Int, intent: Intent?)
        fun showPricesView(pricesStr: CharSequence, colorRes: Int)
        fun setNumForEditView(resIdOrTxt: Any)
        fun getEditNumTxt(): String
        fun showAddAndSubtractEnable(addEnable: Boolean, subEnable: Boolean)
        fun showGoodsImg(imgUrl: String)
        fun setAddBagTxt(resId: Int)
        fun showShopPricesView(shopPrice: CharSequence?)
        fun showPricesOffView(offStr: CharSequence?)
        fun showFreeGiftChangeDialog()
        fun setTxtForStockTip(tipStr: String)
        fun showOrHideStockTip(visibleOrGone: Int)
        fun showMaxSaleTipView(maxTipTxt: String?)
        fun showAddErrorMsg(errorMsg: String)
        fun setSubmitBtnOOS()
        fun showSkuTipView(tipStr: String)
        fun createPropViews(propItemView: View)
        /**
         * The container and the tip value are nullable, so the pop window must cope with neither
         * being supplied.
         */
        fun showSizeTipPopWindow(anchorView: SKUPropTextView, rvSizeContainer: RelativeLayout?, tipValue: String?)
        fun hideSizeTipPopWindow(propView: SKUPropTextView?)
        fun resetSizeTipPopValue(tipValue: String?)
        fun showLocalWareHouseView(localWareHouseName: String?, isEnableClick: Boolean, tagUrl: String?)
        fun selectLocalWareHouse()
        fun getSkuTipText(): String
    }
}
