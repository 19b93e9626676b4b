/*
 * Runs a SKU picker dialog. It loads the goods' properties and SKUs, builds one row of selectable
 * value views per property, and records the chosen value for each property. Once every property
 * has a value, it resolves the choice to one SKU, whose price and stock then drive the quantity
 * editor. On submit it takes one of several routes: add to cart (normal or seckill endpoint), go
 * straight to checkout through a use case whose result comes back in onResultOk, edit an existing
 * cart line, or return the choice through cached params or a result Intent. A local-warehouse
 * toggle switches the SKU pool between the full list and localSkuList and re-checks the current
 * selections. processBundle must run first, because requestData and most other methods read the
 * lateinit paramsBundleModel that it sets.
 */
package com.selritix.jollychic.ui.goods.sku

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.ToolTextExt
import com.selritix.jollychic.base.tool.extend.checkEqualsArr
import com.selritix.jollychic.base.tool.extend.deleteBeginPrefix
import com.selritix.jollychic.common.cart.DataCache as CachePageDataManager
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.data.entity.account.cart.EditGoodFromCartBean
import com.selritix.jollychic.domain.checkout.CheckoutUseCase
import com.selritix.jollychic.ui.account.api.getUserSizeInfo
import com.selritix.jollychic.ui.account.api.addGoodsToCart
import com.selritix.jollychic.ui.account.api.addSeckillGoodsToCart
import com.selritix.jollychic.ui.account.api.editGoodsInCart
import com.selritix.jollychic.ui.account.cart.entity.AddGoodsToCartParams
import com.selritix.jollychic.ui.account.cart.entity.AddToBagRemoteBean
import com.selritix.jollychic.ui.account.cart.entity.EditGoodsFromCartParams
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel
import com.selritix.jollychic.ui.account.checkout.model.CheckoutViewParams
import com.selritix.jollychic.ui.account.checkout.model.ExtraCheckoutViewParams
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.goods.sku.entity.GetSkuParams
import com.selritix.jollychic.ui.goods.sku.entity.SizeGuideInfoBean
import com.selritix.jollychic.ui.goods.sku.entity.SkuContainerBean
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams
import com.selritix.jollychic.ui.goods.sku.model.PropertyModel
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel
import com.selritix.jollychic.ui.goods.sku.model.SkuModel
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager
import com.selritix.jollychic.ui.other.func.business.BusinessUtils as BusinessCommon
import com.selritix.jollychic.ui.other.func.helper.CpsCodeManager
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.sale.request.GoodsRequests
import com.selritix.jollychic.ui.sale.other.entity.AddOrEditCartBundleParams
import com.selritix.jollychic.ui.widget.FlowPropLinearLayout
import com.selritix.jollychic.ui.widget.SKUPropTextView
import com.ll.lib.log.LogFacade

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

import java.util.ArrayList
import java.util.Arrays

/**
 * Acts as the dialog's presenter and as the OnCheckedListener of every SKUPropTextView it creates.
 * The same onClickListener is attached to the size guide label, every property value view and the
 * size-type row, so clicks on any of them go back to the view.
 */
class SkuDialogPresenter(
    baseView: IBaseView<SkuViewParam, SkuDialogContract.SubPresenter, SkuDialogContract.SubView>,
    private val onClickListener: View.OnClickListener
) : BasePresenter<SkuViewParam, SkuDialogContract.SubPresenter, SkuDialogContract.SubView>(baseView),
    SkuDialogContract.SubPresenter, SKUPropTextView.OnCheckedListener {

    companion object {
        private val TAG = "Jollychic:" + SkuDialogPresenter::class.java.simpleName
    }

    /**
     * Copied from the view params. A nonzero value switches doCrease to the shopping-bag event
     * names, and submitEditCart sends it as the lbl value.
     */
    private var editState = 0

    override fun getSub(): SkuDialogContract.SubPresenter = getSubPresenter()

    /**
     * Set by addSizeTypeView, and may be set to null there. While it is null or has no children,
     * doSizeTypeClick does nothing.
     */
    private var sizeTypeLayout: LinearLayout? = null
    /**
     * Holds the value row of the property whose size labels can be switched between country size
     * types. It is assigned only when the container sets isShowCountyChangeType.
     */
    private var propFlowLayout: FlowPropLinearLayout? = null
    /**
     * Assigned only by setupSizeTipList, that is, only when size guide info is shown.
     * updateSizeGuideList returns early while it is null.
     */
    private var sizeTipRecycler: RecyclerView? = null
    private var sizeTipUnitView: TextView? = null

    private var sizeTipAdapter: AdapterSkuSizeTip? = null
    /**
     * Holds the row of the last property that needs a size guide. It is the anchor for the size
     * tip popup and the view that updateSizeGuideInfo rewrites.
     */
    private var anchorLayout: RelativeLayout? = null

    private var wholeImgLink: String? = null//最近选择的属性对应的图片，购物袋商品列表中需要的图片
    /**
     * Controls four things: which SKU list getSkuListForMode returns, which stock figure
     * refreshStockAndNum uses, which stock tip string is shown, and whether depotCoverageAreaId is
     * sent in add and edit requests.
     */
    private var localWareChecked: Boolean = false//是否选中了本地仓
    /**
     * Comes from the view params. When true, it forces the local warehouse to be auto-selected and
     * allows the single warehouse click event. processCheckLocalWare clears it after the first
     * toggle.
     */
    private var selectLocal: Boolean = false

    private val helper by lazy { SkuHelper() }
    private var shoppingGood: ShoppingGoodModel? = null
    private var propList: List<PropertyModel>? = null
    /**
     * Indexed by PropertyValueModel.position, which addPropValueViews sets to the property's index
     * in propList. A null slot means that property has no value chosen yet.
     */
    private var selectedValues: Array<PropertyValueModel?>? = null//各个属性选中的值
    /**
     * Holds one inflated row per property, in propList order, so a row's index equals the position
     * stored in its values.
     */
    private var propViewGroups: MutableList<ViewGroup>? = null
    /**
     * Filled from helper.filterEnableSkus. It is used in place of the full SKU list while the
     * local warehouse is checked.
     */
    private var localSkuList: List<SkuModel>? = null
    private var skuContainer: SkuContainerBean? = null
    private var selectedSku: SkuModel? = null//最近选择的属性组合对应的sku
    /**
     * A snapshot taken in addToBag. Callbacks and tracking report the SKU that was actually
     * submitted, even if selectedSku changes while the request is running.
     */
    private var addSku: SkuModel? = null //点击addToBag时 当时选中的sku
    /**
     * Parsed from the edit field only when the user submits. Before that, event values report the
     * last submitted quantity or 0.
     */
    private var quantity: Int = 0
    /**
     * Set in refreshStockAndNum. A value of 0 hides the stock tip altogether.
     */
    private var stockNum: Int = 0
    /**
     * Starts as the container's maxCount. After a SKU is matched, refreshStockAndNum clamps it
     * against the stock. validateEditNum and the +/- enable state both use it as the upper bound.
     */
    private var maxCount: Int = 0
    /**
     * Holds the key of the chosen country size type. It selects the value labels in
     * getSizeTypeValue and is sent in cart requests and copied into the cart model.
     */
    private var sizeType: String? = null
    /**
     * Built lazily by getPicImgUrlList and never rebuilt afterwards.
     */
    private var picImgUrls: ArrayList<String>? = null
    private lateinit var paramsBundleModel: SkuViewParam

    fun getSubPresenter(): SkuDialogPresenter = this

    /**
     * Only results tagged 198 are handled. Their result is cast to CheckoutContainerModel, and the
     * loading indicator shown by goCheckoutNow is hidden before the result is handed on. The
     * method returns true for every tag.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        if (resultOkModel.useCaseTag == 198) {
            view.msgBox.hideLoading()
            handleCheckoutResult(resultOkModel.result as CheckoutContainerModel)
        }
        return true
    }

    /**
     * The list is built on the first call and then cached. Later calls return the same list even
     * if propList has changed since.
     */
    override fun getPicImgUrlList(): ArrayList<String>? {
        if (picImgUrls == null) {
            picImgUrls = helper.collectWholeImgLinks(propList)
        }
        return picImgUrls
    }

    override fun getGoodsId(): Int {
        // When editing a cart line, that line's goodsId takes priority over the one in the dialog
        // params.
        return shoppingGood?.goodsId ?: paramsBundleModel.goodsId
    }

    /**
     * Passes the cached picImgUrls, which stays null until getPicImgUrlList has run.
     */
    override fun getPicSelectedPos(): Int {
        return helper.findImgPosition(propList, picImgUrls, wholeImgLink)
    }

    override fun getSizeGuideUrl(): String? {
        return skuContainer?.sizeGuideLink
    }

    override fun processBundle(bundle: Bundle) {
        // All state is read from view.viewParams, not from the bundle argument. A non-null
        // shopping bag line means the dialog is editing an existing cart entry, so the button
        // reads ok instead of submit.
        paramsBundleModel = view.viewParams
        shoppingGood = paramsBundleModel.shoppingBag
        editState = paramsBundleModel.editState
        selectLocal = paramsBundleModel.isSelectLocal
        view.sub.setAddBagTxt(if (shoppingGood == null) R.string.submit else R.string.ok)
    }

    override fun requestData() {
        // The request carries the goods id and the context fields from the params, such as module,
        // seckill group and depot coverage areas.
        val observable = GoodsRequests.goodsSku(GetSkuParams().apply {
            goodsId = this@SkuDialogPresenter.getGoodsId()
            goodsOtherInfo = paramsBundleModel.goodsOtherInfo
            goodsType = paramsBundleModel.goodsType
            moduleId = paramsBundleModel.moduleId
            promotePrice = paramsBundleModel.promotePrice
            invokeSource = paramsBundleModel.invokeSource
            depotCoverageAreaIds = paramsBundleModel.depotCoverageAreaIds
            seckillGroupCode = paramsBundleModel.seckillGroupCode
        })
        api().postBody(observable).subscribe(object : AutoProLoadingObserver<SkuContainerBean>(view) {

            override fun onSuccess(t: SkuContainerBean) {
                // Each value gets its property's id, name and showSizeGuide flag copied onto it.
                // That way a single value view, whose tag is the value model, is enough to tell
                // which property it belongs to.
                t.propList?.forEach {
                    it.propValueList?.forEach { valueModel ->
                        valueModel.propId = it.propId
                        valueModel.propName = it.propName
                        //插入本地sku筛选标记，除默认都可用
                        valueModel.isEnableLocal = true
                        valueModel.showSizeGuide = it.showSizeGuide
                    }
                }
                // The container must be stored before bindSkuContainer runs, because that method
                // and everything it triggers read skuContainer.
                skuContainer = t
                bindSkuContainer()
            }

            override fun onFailure(t: SkuContainerBean) {
                // The failed container is kept as well, so handleSkuMessage can read its message
                // and messageCode.
                skuContainer = t
                handleSkuMessage()
            }
        })
    }

    /**
     * The order matters. The toggle first updates selectedValues, then the other rows get their
     * enable state recomputed from the new selection, and only then is the combination resolved to
     * a SKU and price.
     */
    override fun processPropClicked(propView: SKUPropTextView) {
        togglePropSelection(propView)
        refreshPropGroups(propView)
        updateSelectedSku()
    }

    /**
     * 选中本地仓
     */
    override fun processCheckLocalWare(isChecked: Boolean) {
        // The flag is set first because refreshSkuOnLocalToggle calls findMatchedSku, which picks
        // its SKU list from localWareChecked.
        localWareChecked = isChecked

        refreshSkuOnLocalToggle()

        // Only FlowPropLinearLayout views that are direct children of each property row are
        // visited. Those layouts are where the value views live.
        propViewGroups?.forEach {
            for (index in 0 until it.childCount) {
                val childView = it.getChildAt(index)
                if (childView is FlowPropLinearLayout) {
                    setLocalState(childView, isChecked)
                }
            }
        }
        updateSelectTip()
        updateSelectedSku()
        // The click event is sent only for a toggle made while selectLocal was set. The flag is
        // then cleared, so later toggles send nothing.
        if (selectLocal) {
            view.analy.sendEvent("addtobag_warehouse_click", arrayOf("gid", "lbl"), arrayOf(getGoodsId().toString(), if (isChecked) "1" else "0"))
        }
        selectLocal = false
    }

    override fun addToBag() {
        // Nothing is submitted until a full combination has resolved to a SKU. checkSkuSelected
        // shows the reason when it has not.
        if (!checkSkuSelected()) return
        addSku = selectedSku
        quantity = helper.parseQuantity(view.sub.getEditNumTxt())

        // Routing works as follows. isInteractiveLocal returns the choice without a network call.
        // A new item with goodsType 11 goes straight to checkout. Any other new item is added to
        // the cart. An existing cart line is edited.
        if (paramsBundleModel.isInteractiveLocal) {
            submitAddOrEdit()
        } else if (shoppingGood == null) {
            if (paramsBundleModel.goodsType == 11) {
                trackEvent("preorder_checkout_submit_click")
                goCheckoutNow()
            } else {
                trackEvent("addtobag_submit_click")
                addToCart()
            }
        } else {
            submitEditCart()
        }
    }

    override fun afterTextChanged(s: Editable) {
        // An empty field is left alone, so the user can clear it and type a new number.
        if (s.toString().isEmpty()) return
        // Leading zeros are stripped and written back to the field, for example "007" becomes "7".
        // The rewritten text is not validated in this call.
        if (s.toString().startsWith("0")) {
            view.sub.setNumForEditView(deleteBeginPrefix(s.toString(), "0"))
            return
        }
        // As an example of the checks below, with maxCount 20, typing "50" is replaced by "20".
        val curGoodNum = ConvertUtils.toInt(s.toString())

        validateEditNum(curGoodNum)

        updateStockTip(curGoodNum)

        updateAddSubtractButtons(curGoodNum)
    }

    override fun doCrease(isAppend: Boolean) {

        val curTextNum = view.sub.getEditNumTxt()
        // When the field is empty, it gets the default count and no step is applied or tracked.
        if (curTextNum.isEmpty()) {
            view.sub.setNumForEditView(R.string.text_def_goodsnum)
            return
        }
        view.sub.setNumForEditView(helper.adjustQuantity(curTextNum, isAppend))

        // A nonzero editState means the dialog was opened from the shopping bag, so the
        // shopping-bag event names are used. Otherwise the add-to-bag names are used, with the
        // fixed label 1.
        if (editState != 0) {
            view.analy.sendEvent(if (isAppend) "shoppingbag_sku_plus_click" else "shoppingbag_sku_minus_click", arrayOf("gid"), arrayOf(getGoodsId().toString()))
        } else {
            view.analy.sendEvent(if (isAppend) "addtobag_qty_plus_click" else "addtobag_qty_minus_click", arrayOf("gid", "lbl"), arrayOf(getGoodsId().toString(), 1.toString()))
        }
    }

    override fun doSizeTypeClick(position: Int) {
        // Does nothing unless a size-type row exists and the switchable property row was recorded.
        val layout = sizeTypeLayout ?: return
        if (layout.childCount == 0 || propFlowLayout == null) return
        sizeType = helper.updateSizeTypeStyle(applicationCtx, layout, position)

        view.analy.sendEvent("goodsdetail_sizestandard_click", arrayOf("lbl", "gid"), arrayOf(sizeType, getGoodsId().toString()))

        // Relabels every value in the switchable row with the new type. It then refreshes the size
        // tip list for the value currently selected there, and rebuilds the selection tip, which
        // shows the same labels.
        propFlowLayout?.changeChildTextValueByKey(sizeType)
        propFlowLayout?.selPropValueModel?.let { updateSizeGuideList(it, true) }
        updateSelectTip()
    }

    override fun requestUserSizeInfo() {
        // When country size types can be switched, the user size request is skipped.
        if (skuContainer?.isShowCountyChangeType == true) {
            return
        }
        api().postBody(getUserSizeInfo(getGoodsId())).subscribe(object : NetObserver<SizeGuideInfoBean>() {

            override fun onSuccess(t: SizeGuideInfoBean) {
                updateSizeGuideInfo(t)
            }
        })
    }

    /**
     * Called back by SKUPropTextView. Selecting a value shows its size measurements and, if there
     * is one, the size tip popup.
     */
    override fun checkedProp(propView: SKUPropTextView) {
        val valueModel = propView.valueModel
        updateSizeGuideList(valueModel, true)
        showSizeTip(propView)
    }

    override fun unCheckedProp(propView: SKUPropTextView) {
        hideSizeTip(propView)
    }

    /**
     * The tip is shown only for size properties, only when country size types are not switchable,
     * and only when some tip text exists. The container's recommendation text takes priority over
     * the value's own text when it is not null.
     */
    private fun showSizeTip(propView: SKUPropTextView) {
        if (skuContainer?.isShowCountyChangeType == true || !propView.isSizeProp) {
            return
        }

        if (!StringUtils.isNotEmpty(skuContainer?.sizeRecommendTipText) && !StringUtils.isNotEmpty(propView.valueModel.sizeTipText)) {
            return
        }

        view.sub.showSizeTipPopWindow(propView, anchorLayout, skuContainer?.sizeRecommendTipText ?: propView.valueModel.sizeTipText)
    }

    private fun hideSizeTip(propView: SKUPropTextView) {
        // Uses the same conditions as showSizeTip, so a hide is only requested where a show could
        // have happened.
        if (skuContainer?.isShowCountyChangeType == true || !propView.isSizeProp) {
            return
        }

        if (!StringUtils.isNotEmpty(skuContainer?.sizeRecommendTipText) && !StringUtils.isNotEmpty(propView.valueModel.sizeTipText)) {
            return
        }
        view.sub.hideSizeTipPopWindow(propView)
    }

    private fun updateCartGood(bean: EditGoodFromCartBean?) {
        // Creates a model when there is no cart line, as on the isInteractiveLocal path. If addSku
        // is null, the model is left unchanged.
        if (shoppingGood == null) shoppingGood = ShoppingGoodModel()
        shoppingGood?.let { goodsModel ->
            addSku?.let {
                goodsModel.goodsNumber = quantity
                goodsModel.skuId = ConvertUtils.toInt(it.recId)
                goodsModel.setIsStock(it.getIsStock())
                goodsModel.stockNum = it.stockNum
                goodsModel.skuValueId = it.skuKey
                // The server's briefSkuList wins when it is non-empty. Otherwise the submitted
                // SKU's own list is used.
                goodsModel.briefSkuList = if (bean?.briefSkuList.isNullOrEmpty()) it.briefSkuList else bean?.briefSkuList as List<Map<String, Any>>?
                goodsModel.wholeImgLink = wholeImgLink
                goodsModel.shopPrice = it.shopPrice
                goodsModel.skuValue = it.skuValue
                // The flash sale price is used when it is above 0, otherwise the promote price.
                // For example, flash 0.0 and promote 12.5 gives 12.5.
                goodsModel.promotePrice = if (DoubleUtil.greaterThan(it.flashSalePrice, 0.0)) it.flashSalePrice else it.promotePrice
                goodsModel.goodsId = getGoodsId()
                goodsModel.sizeType = sizeType
            }
        }
    }

    private fun trackEvent(eventName: String) {
        // The sku value comes from selectedSku and alt from the params' algorithm. Either is sent
        // as "" when it is null.
        view.analy.sendEvent(eventName, getEventKeys(), getEventValues())
    }

    private fun getEventKeys() = arrayOf("gid", "num", "sku", "alt")

    private fun getEventValues() = arrayOf(getGoodsId().toString(), quantity.toString(), selectedSku?.recId ?: "", paramsBundleModel.algorithm ?: "")

    private fun validateEditNum(curGoodNum: Int) {
        when {
            // Zero becomes the default count. Anything above maxCount is cut down to maxCount.
            curGoodNum == 0 -> view.sub.setNumForEditView(R.string.text_def_goodsnum)

            curGoodNum > maxCount -> view.sub.setNumForEditView(maxCount.toString())
        }
    }

    private fun updateStockTip(curGoodNum: Int) {
        // With no known stock (0), the tip is hidden whatever quantity is entered.
        if (stockNum == 0) {
            view.sub.showOrHideStockTip(View.GONE)
            return
        }
        // The tip shows when stock is at most 10, or when the quantity reaches the stock. For
        // example, with stock 25 it is hidden at quantity 3 and shown at 25. With stock 8 it is
        // shown for any quantity.
        view.sub.showOrHideStockTip(if (stockNum <= 10 || curGoodNum >= stockNum) View.VISIBLE else View.GONE)
        view.sub.setTxtForStockTip(helper.getFormattedString(activityCtx, if (localWareChecked) R.string.dialog_sku_tip_local_ware_house_stock else R.string.shopbag_in_stock_tip, stockNum.toString()))
    }

    private fun updateAddSubtractButtons(curGoodNum: Int) {
        // A count of 0 is treated as 1, and counts above maxCount are treated as maxCount. For
        // example, with maxCount 5: count 7 gives (true, false), count 1 gives (false, true), and
        // count 3 gives (false, false).
        val safeNum = if (curGoodNum == 0) 1 else curGoodNum
        val safeMax = if (safeNum >= maxCount) maxCount else safeNum
        view.sub.showAddAndSubtractEnable(safeMax == maxCount, safeMax == 1)
    }

    private fun bindSkuContainer() {
        skuContainer?.let { container ->
            maxCount = container.maxCount
            localSkuList = helper.filterEnableSkus(container.skuList)

            helper.markLocalWareHouse(container, localSkuList)

            propList = container.propList
            // A container with no properties cannot be shown. It is treated as out of stock and
            // reported back through callback 2006 with the goods id.
            if (CollectionUtil.isNotEmpty(propList)) {
                renderSkuView()
            } else {
                LogFacade.logErrorTagged(TAG, "解析SKU信息失败 : goodsId : " + getGoodsId())
                showOutOfStock()
            }
        }
    }

    private fun showOutOfStock() {
        view.msgBox.showMsg(applicationCtx.getString(R.string.out_of_stock))
        val data = Intent()
        data.putExtra("key_goods_id", getGoodsId())
        view.sub.callback(true, 2006, data)
    }

    private fun handleSkuMessage() {
        val action = paramsBundleModel.action
        // For action 10, the server's message and code are returned through callback 2029. For any
        // other action they are only shown as a message.
        if (10 == action) {
            view.sub.callback(true, 2029, Intent().apply { putExtra("key_sku_code", skuContainer?.messageCode); putExtra("key_sku_message", skuContainer?.message) })
        } else {
            view.msgBox.showMsg(skuContainer?.message)
        }
    }

    private fun renderSkuView() {
        // Cart selections are restored before any views are built. addPropValueViews and
        // restoreProp compare each value against selectedValues to reselect it.
        if (shoppingGood != null) restoreSelectedValues()

        // The quantity starts at the cart line's count, or 1 for a new item.
        view.sub.setNumForEditView((shoppingGood?.goodsNumber ?: 1).toString())
        showGoodsImg2(skuContainer?.wholeImgLink)
        updatePriceRange()
        if (skuContainer?.isInStock == false) view.sub.setSubmitBtnOOS()

        buildPropViews()
        showLocalWareHouse()
        autoSelectLocalWareHouse()
        view.sub.showMaxSaleTipView(skuContainer?.maxSaleNumPerIdText)
    }

    private fun restoreSelectedValues() {
        var skuKey = shoppingGood?.skuValueId
        if (skuKey.isNullOrEmpty()) {
            // Older cart lines may lack skuValueId. In that case the key is looked up by the
            // line's skuId in the full SKU list.
            skuKey = helper.findSkuKeyByRecId(shoppingGood?.skuId ?: 0, skuContainer?.skuList)
        }
        // When no key is found, selectedValues stays null, and ensureSelectedArray later creates
        // an empty array.
        if (!skuKey.isNullOrEmpty()) {
            selectedValues = helper.matchSkuValues(skuKey, propList)
        }
    }

    private fun showLocalWareHouse() {
        skuContainer?.let {
            if (it.isShowLocalWareHouse) {
                view.sub.showLocalWareHouseView(it.localWarehouseName, it.isAllowedLocalWarehouse(), it.selectTagImgUrl)
            }
        }
    }

    private fun autoSelectLocalWareHouse() {
        // The `!= false` checks let a null flag pass. The local warehouse is preselected when it
        // is not hidden and either the server marks it selected or the params asked for it.
        if (skuContainer?.isShowLocalWareHouse != false && (skuContainer?.isSelectLocalWareHouse != false || selectLocal)) {
            localWareChecked = true
            view.sub.selectLocalWareHouse()
        }
    }

    private fun goCheckoutNow() {
        // Checkout needs a resolved SKU and a logged-in user. Without a login, the user is sent to
        // the login page and nothing is requested.
        if (selectedSku == null) return

        val userManager = UserSecurityManager.getInstance()
        if (!userManager.isLogin) {
            LoginUiHelper.navigateToLogin(view.navi)
            return
        }

        view.msgBox.showLoading()

        // The checkout flag is 2 for goodsType 11 and 1 otherwise. addToBag calls this method only
        // for goodsType 11, so that call sends 2.
        val requestParamModel = RequestCheckoutParamModel.Builder(-1).setSkuId(selectedSku?.recId).setGoodsNumber(quantity).setGoodsId(getGoodsId()).setCheckoutFlag(if (11 == paramsBundleModel.goodsType) 2 else 1).build()

        // The result does not come back here. It arrives in onResultOk, which hides the loading
        // indicator and calls handleCheckoutResult.
        executeUseCase(CheckoutUseCase(createUseCaseBundle(), RepositoryProvider.provideCartRepository()), CheckoutUseCase.CheckoutParams(requestParamModel, null))
    }

    private fun addToCart() {
        if (selectedSku == null) return

        val requestParams = AddGoodsToCartParams().apply {
            skuId = ConvertUtils.toInt(selectedSku?.recId)
            goodsNumber = quantity
            goodsId = this@SkuDialogPresenter.getGoodsId()
            spm = BusinessSpm.getRootSpm(this@SkuDialogPresenter.view.viewTraceModel)
            action = paramsBundleModel.action
            // The depot area is sent only while the local warehouse is checked. Otherwise it is
            // "".
            depotCoverageAreaId = if (localWareChecked) skuContainer?.depotCoverageAreaId?.toString() ?: "" else ""
            // A zero source id or type is sent as "" rather than "0".
            sourceId = if (paramsBundleModel.sourceId == 0) "" else paramsBundleModel.sourceId.toString()
            sourceType = if (paramsBundleModel.sourceType == 0) "" else paramsBundleModel.sourceType.toString()
            // A trackNo from the params takes priority over the stored CPS code.
            trackNo = paramsBundleModel.trackNo ?: CpsCodeManager().validCpsCode
            moduleCode = paramsBundleModel.seckillGroupCode
            moduleId = paramsBundleModel.moduleId
            goodsOtherInfo = paramsBundleModel.goodsOtherInfo
            sizeType = this@SkuDialogPresenter.sizeType
            srid = paramsBundleModel.srid
            regId = SkuViewUtils.getUserIdMd5()
            isSupportSubWarehouse = ServerConfig.getInstance().subWarehouseSupport
            overRide = paramsBundleModel.overRide
        }

        // A non-empty seckill group code routes the add to the seckill endpoint. Otherwise the
        // normal add endpoint is used.
        val observable = if (requestParams.moduleCode.isNullOrEmpty()) addGoodsToCart(requestParams) else addSeckillGoodsToCart(requestParams)

        api().postBody(observable).subscribe(object : AutoLoadingObserver<AddToBagRemoteBean>(view) {

            override fun onSuccess(t: AddToBagRemoteBean) {
                onAddedToBag(t)
                // For action 2 with overRide 1, a successful add jumps to the home route instead
                // of sending callback 2001.
                if (requestParams.action == 2 && requestParams.overRide == 1) {
                    HomeRouteHelper.jumpToPath(this@SkuDialogPresenter.view, HomeRouteHelper.getRoutePath())
                } else {
                    sendAddToBagCallback(t, true)
                }
            }

            override fun onFailure(t: AddToBagRemoteBean) {
                // On failure, the callback still fires. Its success flag comes from
                // checkAddToBagResultInner, which may also show an error or the free gift dialog.
                val result = checkAddToBagResultInner(t)
                sendAddToBagCallback(t, result)
            }
        })
    }

    private fun handleCheckoutResult(model: CheckoutContainerModel) {
        // For goodsType 11, a failed checkout with message code 5202 hands its message back
        // through callback 2027 and returns without dismissing the dialog.
        if (!model.isServerDataOk && "5202" == model.messageCode) {
            if (11 == paramsBundleModel.goodsType) {
                view.sub.callback(true, 2027, Intent().apply { putExtra("key_message", model.message) })
                return
            }
        }

        if (model.isServerDataOk) {
            // On success, the checkout page opens with the same 2/1 flag rule as goCheckoutNow. In
            // both the success and failure cases the dialog is then dismissed.
            view.navi.go("/app/ui/account/checkout/ActivityCheckOutNew", CheckoutViewParams(model, if (11 == paramsBundleModel.goodsType) 2 else 1, buildExtraCheckoutParams(model)))
        } else {
            view.msgBox.showMsg(model.message)
        }
        view.sub.dismissDialog()
    }

    private fun buildExtraCheckoutParams(model: CheckoutContainerModel): ExtraCheckoutViewParams {
        return ExtraCheckoutViewParams().apply {
            skuId = model.skuId
            goodsNum = model.goodsNum
            goodsId = this@SkuDialogPresenter.getGoodsId()
        }
    }

    private fun submitEditCart() {
        requestEditCart()
        // The event is sent after requestEditCart, whether or not that call actually sent a
        // request. sku reports the cart line's existing skuId.
        view.analy.sendEvent("shoppingbag_editone_ok_click", arrayOf("gid", "num", "sku", "lbl"), arrayOf(getGoodsId().toString(), quantity.toString(), shoppingGood?.skuId.toString(), editState.toString()))
    }

    private fun requestEditCart() {
        // An edit needs both a matched SKU and the cart line being edited. cartId identifies that
        // line.
        if (selectedSku == null || shoppingGood == null) return

        val params = EditGoodsFromCartParams().apply {
            skuId = ConvertUtils.toInt(selectedSku?.recId)
            sizeType = this@SkuDialogPresenter.sizeType
            goodsNumber = quantity
            goodsId = this@SkuDialogPresenter.getGoodsId()
            skuValue = selectedSku?.skuValue
            depotCoverageAreaId = if (localWareChecked) skuContainer?.depotCoverageAreaId?.toString() ?: "" else ""
            cartId = shoppingGood?.cartId
        }

        api().postBody(editGoodsInCart(params)).subscribe(object : AutoLoadingObserver<EditGoodFromCartBean>(view) {

            override fun onSuccess(t: EditGoodFromCartBean) {
                // The cart model is updated with the new SKU before the result Intent is built, so
                // the caller receives the edited values.
                updateCartGood(t)
                this@SkuDialogPresenter.view.sub.callback(true, 2005, helper.buildResultIntent(t.result, t.message, shoppingGood))
            }

            override fun onFailure(t: EditGoodFromCartBean) {
                this@SkuDialogPresenter.view.sub.showAddErrorMsg(t.message)
                // Both outcomes report on code 2005, with the success flag telling them apart.
                this@SkuDialogPresenter.view.sub.callback(false, 2005, helper.buildResultIntent(t.result, t.message, shoppingGood))
            }
        })
    }

    private fun submitAddOrEdit() {
        // When callPageType is 1, the choice is cached for the calling page with action 2 and a
        // quantity of 1, and the dialog returns 2029 with no Intent.
        if (paramsBundleModel.callPageType == 1) {
            CachePageDataManager.getInstance().setCartBundleParams(AddOrEditCartBundleParams(AddOrEditCartRequestParams().apply {
                action = 2
                goodsId = this@SkuDialogPresenter.getGoodsId()
                goodsNum = 1
                skuId = ConvertUtils.toInt(addSku?.recId)
            }, view.viewTraceModel))
            view.sub.callback(true, 2029, null)
        } else {
            // Otherwise the local cart model is filled from addSku and returned on code 2005 with
            // result 0 and an empty message, without any network call.
            updateCartGood(null)
            val data = helper.buildResultIntent(0, "", shoppingGood)
            view.sub.callback(true, 2005, data)
        }
        trackEvent("addtobag_submit_click")
    }

    private fun sendAddToBagCallback(bean: AddToBagRemoteBean, isSuccess: Boolean) {
        // Collects the goods id, the quantity, the submitted SKU's id and prices, and the server's
        // message and codes. The promote price follows the flash-sale-first rule, and prices
        // default to 0.0 when addSku is null.
        val callbackParams = SkuAddCallBackParamsModel.Builder(getGoodsId(), quantity, ConvertUtils.toInt(addSku?.recId ?: 0)).setAction(paramsBundleModel.action).setMessage(bean.message).setResultCode(bean.result).setSpm(BusinessSpm.getRootSpm(view.viewTraceModel)).setAlgorithm(paramsBundleModel.algorithm).setShopPrice(addSku?.shopPrice ?: 0.0).setPromotePrice(if (addSku != null) (if (addSku!!.flashSalePrice > 0) addSku!!.flashSalePrice else addSku!!.promotePrice) else 0.0).setZeroGoodsGoods(skuContainer?.isShowZeroPromotePrice() ?: false).setFeatureCode(paramsBundleModel.featureCode).setMessageCode(bean.messageCode).setRecommendGoodsImgList(bean.recommendGoodsImgList).build()

        view.sub.callback(isSuccess, 2001, Intent().apply { putExtra("key_sku_add_call_back", callbackParams) })
    }

    private fun onAddedToBag(bean: AddToBagRemoteBean) {
        // When isNeedSpecial2H5 is set, the success message is not shown.
        if (!paramsBundleModel.isNeedSpecial2H5) {
            view.msgBox.showMsg(bean.message)
        }
        BusinessCommon.executeDomainTask()
        helper.trackAddCart(skuContainer?.goodsSn, skuContainer?.goodsName, quantity, skuContainer?.shopPriceMin ?: 0.0, addSku?.skuValue ?: "")
        AppsFlyerManager.getInstance().trackAddToCart(activityCtx, quantity, skuContainer?.shopPriceMin ?: 0.0, getGoodsId())
        trackAddToCartBi()
        trackBranchAddToCart()
        // After the success message, the domain task and the tracker calls, the cart id is saved
        // through ShoppingBagHelper, with this class's simple name passed along.
        ShoppingBagHelper.saveCartId(activityCtx, SkuDialogPresenter::class.java.simpleName)
    }

    private fun checkAddToBagResultInner(bean: AddToBagRemoteBean): Boolean {
        // Unless isNeedSpecial2H5 or action 10 applies, a failure shows its message and reports
        // false.
        if (!paramsBundleModel.isNeedSpecial2H5 && 10 != paramsBundleModel.action) {
            view.sub.showAddErrorMsg(bean.message)
            return false
        }

        // For action 2 on view code 20037, message code "91" opens the free gift change dialog,
        // and any other code shows the error. Both report false. Every remaining case reports true
        // and shows nothing here.
        if (2 == paramsBundleModel.action && 20037 == paramsBundleModel.viewTraceModel.viewCode) {
            if ("91" == bean.messageCode) {
                view.sub.showFreeGiftChangeDialog()
            } else {
                view.sub.showAddErrorMsg(bean.message)
            }
            return false
        }
        return true
    }

    private fun showGoodsImg2(imgLink: String?) {
        // Empty links and the link already shown are skipped, so the image is not reloaded for the
        // same value. wholeImgLink records the last image shown, and updateCartGood and
        // getPicSelectedPos reuse it.
        if (imgLink.isNullOrEmpty() || imgLink == wholeImgLink) return

        wholeImgLink = imgLink
        view.sub.showGoodsImg(BusinessCommon.buildImageUrl(imgLink, ServerConfig.getInstance().picSuffix3))
    }

    private fun updatePriceRange() {
        skuContainer?.run {
            // A flash sale minimum above 0 switches the discounted range from the promote prices
            // to the flash sale prices.
            if (flashSalePriceMin > 0) {
                showPrices(shopPriceMin, shopPriceMax, discountShow, flashSalePriceMin, flashSalePriceMax)
            } else {
                showPrices(shopPriceMin, shopPriceMax, discountShow, promotePriceMin, promotePriceMax)
            }
        }
    }

    private fun showPrices(shopPriceMin: Double, shopPriceMax: Double, discountStr: String?, promotePriceMin: Double, promotePriceMax: Double) {
        // The zero-price display, when it applies, replaces every other price layout.
        if (showZeroPriceIfNeeded(discountStr)) return

        val pricePro = helper.formatPriceRange(skuContainer?.currency, promotePriceMin, promotePriceMax, true)
        val priceOri = helper.formatPriceRange(skuContainer?.currency, shopPriceMin, shopPriceMax, false)

        // When either range formats as empty, only the shop price range is shown, in the plain
        // shop price color, with no discount or struck-through price.
        if (pricePro.isEmpty() || priceOri.isEmpty()) {
            showPriceViews(helper.formatPriceRange(skuContainer?.currency, shopPriceMin, shopPriceMax, true), R.color.tv_sku_shop_show_price, null, null)
        } else {
            showPriceLabels(pricePro, priceOri, discountStr, promotePriceMin, shopPriceMin)
        }
    }

    private fun showPriceLabels(pricePro: String, priceOri: String, discountStr: String?, promotePriceMin: Double, shopPriceMin: Double) {
        // A "-" in either string marks a range, so both are shown as one combined text. A single
        // price gets the promote price, the discount and a struck-through shop price.
        if (priceOri.contains("-") || pricePro.contains("-") || activityCtx == null) {
            showPriceViews(helper.buildPriceText(applicationCtx, pricePro, priceOri), 0, null, null)
        } else {
            val promoPriceTxt = PriceManager.getInstance().getShowPriceWithSymbol(skuContainer?.currency, promotePriceMin)

            val pricesOffShow = getDiscountText(discountStr)

            val pricesAllShow = helper.buildStrikePrice(skuContainer?.currency, shopPriceMin)

            showPriceViews(promoPriceTxt, R.color.m_base_global_theme, pricesOffShow, pricesAllShow)
        }
    }

    private fun getDiscountText(discountStr: String?): String {
        // No discount string means no discount text. With isShowCutPrice, the string is parsed as
        // an amount and shown as "-" plus the amount with its currency symbol. Otherwise
        // getDiscountShowStr formats it with zero prices.
        return when {
            discountStr.isNullOrEmpty() -> ""

            skuContainer != null && skuContainer!!.isShowCutPrice -> "-" + PriceManager.getInstance().getShowPriceWithSymbol(skuContainer?.currency, ConvertUtils.toDouble(discountStr))

            else -> PriceManager.getInstance().getDiscountShowStr(0.0, 0.0, discountStr)
        }
    }

    private fun showPriceViews(pricesToShow: CharSequence?, resColor: Int, pricesOffShow: CharSequence?, pricesAllShow: CharSequence?) {
        view.sub.showPricesView(pricesToShow ?: "", resColor)
        view.sub.showPricesOffView(pricesOffShow)
        view.sub.showShopPricesView(pricesAllShow)
    }

    private fun showZeroPriceIfNeeded(discountStr: String?): Boolean {
        // Returns false with no activity context, or when a container exists and does not ask for
        // zero promote prices. With a null container, the zero price is still shown.
        if (activityCtx == null || skuContainer != null && !skuContainer!!.isShowZeroPromotePrice()) {
            return false
        }
        val promoPriceTxt = PriceManager.getInstance().getShowPriceWithSymbol(skuContainer?.currency, 0.0)

        // The discount is computed from a price of 0 against the minimum shop price, and that shop
        // price is shown struck through.
        val pricesOffShow = PriceManager.getInstance().getDiscountShowStr(0.0, skuContainer?.shopPriceMin ?: 0.0, discountStr)

        val pricesAllShow = helper.buildStrikePrice(skuContainer?.currency, skuContainer?.shopPriceMin ?: 0.0)

        showPriceViews(promoPriceTxt, R.color.m_base_global_theme, pricesOffShow, pricesAllShow)
        return true
    }

    private fun ensureSelectedArray() {
        // The array only grows, never shrinks. For example, a restored array of 2 slots with 3
        // properties is padded to 3, and the third slot is null.
        propList?.let { list ->
            if (selectedValues == null) {
                selectedValues = arrayOfNulls(list.size)
            } else if (list.size > selectedValues!!.size) {
                selectedValues = Arrays.copyOf(selectedValues!!, list.size)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun buildPropViews() {
        if (CollectionUtil.isEmpty(propList)) return
        ensureSelectedArray()

        propViewGroups = mutableListOf()

        propList?.forEachIndexed { index, propertyModel ->
            val view = LayoutInflater.from(activityCtx).inflate(R.layout.sku_dialog_prop_item, null, false) as RelativeLayout
            val propValuesText = view.findViewById<TextView>(R.id.tv_sku_prop_item_label)
            propValuesText.text = propertyModel.propName
            propValuesText.tag = propertyModel.propId

            val flPropValues = view.findViewById<FlowPropLinearLayout>(R.id.fpll_sku_prop_item_content)

            // The size guide is set up before the values are added. That way sizeType and
            // propFlowLayout are already known when value labels and the size type are applied.
            setupSizeGuide(propertyModel, view, flPropValues)

            addPropValueViews(flPropValues, propertyModel.propValueList, index, propertyModel.isNeedShowSizeGuide)
            propViewGroups?.add(view)

            helper.applySizeType(shoppingGood, propFlowLayout)

            // The row is handed to the dialog after its values have been added.
            this.view.sub.createPropViews(view)
        }

        updateSelectTip()
        updateSelectedSku()
    }

    private fun setupSizeGuide(propertyModel: PropertyModel, view: RelativeLayout, flPropValues: FlowPropLinearLayout) {
        // Only properties that need a size guide are touched. Each one overwrites anchorLayout, so
        // the last such property becomes the anchor.
        if (!propertyModel.isNeedShowSizeGuide) return

        anchorLayout = view
        // The size guide link and the measurement list appear only when the container has size
        // guide info and callPageType is not 1.
        if (skuContainer?.hasSizeGuideInfo() == true && paramsBundleModel.callPageType != 1) {
            val sizeGuide = view.findViewById<TextView>(R.id.tv_sku_prop_item_size_guide)
            ViewUtils.show(sizeGuide)
            sizeGuide.text = skuContainer?.sizeGuideText
            sizeGuide.setOnClickListener(onClickListener)
            setupSizeTipList(view)
        }
        // The country size switcher and the recommendation tip never appear together. The switcher
        // takes priority, and the tip is shown only when its text is non-empty.
        if (skuContainer?.isShowCountyChangeType == true) {
            addSizeTypeView(view, flPropValues, propertyModel.propValueList, shoppingGood?.sizeType)
            propFlowLayout = flPropValues
        } else if (!skuContainer?.sizeGuideRecommendText.isNullOrEmpty()) {
            helper.addSizeGuideTip(view, flPropValues)
            val sizeGuideTip = view.findViewById<TextView>(R.id.tv_sku_size_guide_tip)
            ToolTextExt.setTextCompatHtml(sizeGuideTip, skuContainer?.sizeGuideRecommendText)
            helper.showSizeGuideTip(sizeGuideTip)
        }
    }

    private fun setupSizeTipList(view: RelativeLayout) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_sku_prop_item_size_tip)
        recyclerView.layoutManager = LinearLayoutManager(activityCtx, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with no list. updateSizeGuideList fills it when a value is selected.
        sizeTipAdapter = AdapterSkuSizeTip(activityCtx, null)
        recyclerView.adapter = sizeTipAdapter
        sizeTipRecycler = recyclerView
        sizeTipUnitView = view.findViewById(R.id.tv_sku_prop_item_size_tip_unit)
    }

    private fun addSizeTypeView(parentLayout: RelativeLayout, layoutContainer: FlowPropLinearLayout, propValueList: List<PropertyValueModel>, sizeTypeKey: String?) {
        // Only the first value's country size types are used to build the switcher.
        if (CollectionUtil.isEmpty(propValueList)) return

        val ll = helper.createSizeTypeLayout(activityCtx, propValueList[0].countrySizeTypeList, onClickListener, sizeTypeKey)

        // sizeTypeLayout is recorded even when it is null, which turns doSizeTypeClick into a
        // no-op.
        sizeTypeLayout = ll
        if (ll == null) return

        // The default size type is the cart line's type, or else the key of the first country
        // type.
        sizeType = sizeTypeKey ?: propValueList[0].countrySizeTypeList[0].key

        // The switcher goes below the property label with margins of 11dp and 14dp. The value row
        // is then moved below the size-type container with a 3dp top margin.
        var lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.leftMargin = DensityUtil.dp2px(applicationCtx, 11f)
        lp.topMargin = DensityUtil.dp2px(applicationCtx, 14f)
        lp.addRule(RelativeLayout.BELOW, R.id.tv_sku_prop_item_label)
        parentLayout.addView(ll, lp)

        lp = layoutContainer.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.BELOW, R.id.ll_sku_size_type_container)
        lp.topMargin = DensityUtil.dp2px(applicationCtx, 3f)
        layoutContainer.layoutParams = lp
    }

    private fun addPropValueViews(flPropValues: FlowPropLinearLayout?, propValueList: List<PropertyValueModel>, index: Int, isNeedShowSizeGuide: Boolean) {
        if (flPropValues == null || CollectionUtil.isEmpty(propValueList)) return

        propValueList.forEach {
            // The property index is stored on each value. That ties a view to its selectedValues
            // slot and to its row in propViewGroups.
            it.position = index
            val proView = SKUPropTextView(activityCtx, it)
            proView.setCheckedListener(this)
            proView.setOnClickListener(onClickListener)
            // The tag holds the value model. togglePropSelection, refreshPropGroups and
            // restoreSelectedState all read it back from there.
            proView.tag = it
            proView.isSizeProp = isNeedShowSizeGuide
            proView.isEnableLocal = it.isEnableLocal
            flPropValues.addView(proView)

            val isSingleSize = (propValueList.size == 1)
            restoreProp(proView, isSingleSize, it, index)
        }
    }

    private fun restoreProp(proView: SKUPropTextView, isSingleSize: Boolean, it: PropertyValueModel, index: Int) {
        // A property with only one value is selected automatically. Other properties are
        // reselected only when editing a cart line and the value's id matches the restored slot.
        // An empty slot is compared against 0.
        if (isSingleSize) {
            showSizeTipLater(proView, it)
        } else if (shoppingGood != null && it.propValueId == selectedValues?.get(index)?.propValueId ?: 0) {
            showSizeTipLater(proView, it)
        }
    }

    private fun showSizeTipLater(proView: SKUPropTextView, it: PropertyValueModel) {
        //如果不需要显示sizeTip，则直接选择当前的item
        if (!StringUtils.isNotEmpty(it.sizeTipText)) {
            if (!proView.isSizeProp) {
                togglePropSelection(proView)
                return
            } else if (!StringUtils.isNotEmpty(skuContainer?.sizeRecommendTipText)) {
                togglePropSelection(proView)
                return
            }
        }

        // Otherwise selection happens 100 ms later, and only if the view is still active. The view
        // is first forced to unselected so that the toggle always selects it. The SKU is
        // re-resolved here because buildPropViews already ran its own resolution.
        MainThreadExecutor.getInstance().executeDelayed(Runnable {
            if (view == null || !view.isActive) return@Runnable

            proView.setIsSelected(false)
            togglePropSelection(proView)
            updateSelectedSku()
        }, 100L)
    }

    /**
     * Builds one of two texts. If any property is missing, the text is "please select" followed by
     * the missing property names. If all are chosen, it lists the chosen value labels. In both
     * cases the trailing separator is removed by cutting its length off the end, and an incomplete
     * selection also hides the stock tip.
     */
    private fun updateSelectTip() {
        val sbTip = StringBuilder(helper.getResourceString(activityCtx, R.string.please_select))
        val sbSelect = StringBuilder()

        var dlgTip = ""
        var validSelectText = ""

        var isSelectAll = true
        propList?.forEachIndexed { index, propertyModel ->
            if (selectedValues?.get(index) == null) {
                dlgTip = helper.getResourceString(activityCtx, R.string.dialog_sku_tip_split)
                sbTip.append(propertyModel.propName).append(dlgTip)
                isSelectAll = false
            } else {
                validSelectText = helper.getResourceString(activityCtx, R.string.dialog_sku_tip_selected_over_split)
                sbSelect.append(getSizeTypeValue(selectedValues?.get(index))).append(validSelectText)
            }
        }
        if (!isSelectAll) {
            view.sub.showOrHideStockTip(View.GONE)
            dlgTip = helper.getResourceString(activityCtx, R.string.dialog_sku_tip_split)
            view.sub.showSkuTipView(sbTip.delete(sbTip.length - dlgTip.length, sbTip.length).toString())
        } else {
            view.sub.showSkuTipView(helper.getFormattedString(activityCtx, R.string.dialog_sku_select_prop, sbSelect.delete(sbSelect.length - validSelectText.length, sbSelect.length).toString()))
        }
    }

    private fun getSizeTypeValue(model: PropertyValueModel?): String {
        model ?: return ""

        val sizeTypeList = model.countrySizeTypeList
        // When a value carries country size types and a type is chosen, the label of the matching
        // key is returned, compared case-insensitively. If no key matches, "" is returned.
        // Otherwise the value's plain name is used.
        if (!CollectionUtil.isEmpty(sizeTypeList) && !sizeType.isNullOrEmpty()) {
            sizeTypeList.forEach {
                if (sizeType.equals(it.key, true)) {
                    return it.value
                }
            }
            return ""
        }

        return model.propValueName
    }

    private fun togglePropSelection(propView: SKUPropTextView) {
        // Selection is flipped based on the view's current state. Because of this, callers that
        // need a guaranteed select first set the view to unselected.
        val isSelected = propView.isSelected

        val valueModel = (propView.tag) as? PropertyValueModel

        valueModel?.let {
            propView.initParentChildViewEnableStyle(false)

            if (isSelected) {
                propView.setIsSelected(false)
                // Deselecting clears the property's slot. Selecting stores the value and switches
                // the goods image to the value's image, if it has one.
                selectedValues?.set(it.position, null)
            } else {
                propView.setIsSelected(true)
                propView.changeCheckedStyle()
                selectedValues?.set(it.position, it)
                showGoodsImg2(it.wholeImgLink)
            }

            // The size measurement list is shown when the value became selected and hidden when it
            // was deselected.
            updateSizeGuideList(it, !isSelected)

            view.analy.sendEvent("addtobag_property_select", arrayOf("lbl", "res", "gid"), arrayOf(it.propName, it.propValueName, getGoodsId().toString()))
        }
        updateSelectTip()
    }

    private fun updateSizeGuideList(model: PropertyValueModel, show: Boolean) {
        // The list is skipped when the container reports no size guide info, when the value hides
        // its guide, or when no list was created. A null container does not stop it.
        if (skuContainer?.hasSizeGuideInfo() == false || !model.isShowSizeGuide || sizeTipRecycler == null) return

        if (show && !CollectionUtil.isEmpty(model.propertyList)) {
            ViewUtils.show(sizeTipRecycler, sizeTipUnitView)

            // A size row, labelled with the current size-type value, is merged into the value's
            // measurements before they are displayed from the first item.
            helper.upsertSizeProp(model.propertyList, model.propName, getSizeTypeValue(model))

            sizeTipAdapter?.setList(model.propertyList as List<Any?>)
            sizeTipAdapter?.notifyDataSetChanged()
            sizeTipRecycler?.scrollToPosition(0)
        } else {
            ViewUtils.hide(sizeTipRecycler, sizeTipUnitView)
        }
    }

    private fun refreshPropGroups(propView: SKUPropTextView) {
        val valueModel = (propView.tag as? PropertyValueModel) ?: return

        // The clicked property's own row is skipped. For every other row, a deselect resets the
        // enable styles, and a select restyles the row against the current SKU pool and
        // selections.
        propViewGroups?.forEachIndexed { index, viewGroup ->
            if (index == valueModel.position) return@forEachIndexed

            //未选择的属性设置样式
            if (!propView.isSelected) {
                helper.resetChildEnableStyle(viewGroup)
            } else { //选择的属性调整其他属性样式
                helper.refreshPropEnableStyle(getGoodsId(), index, valueModel, getSkuListForMode(), viewGroup, selectedValues)
            }
        }

        updateSelectTip()
    }

    /**
     * 通过已选择的属性选择相应的sku并更新显示的价格和数量
     */
    private fun updateSelectedSku() {
        // The lookup returns null until every property has a value and the combination matches a
        // SKU.
        selectedSku = findMatchedSku()
        if (selectedSku == null) { //没有选中完整的属性组合，恢复当前商品信息
            updatePriceRange()
        } else {
            // A single SKU's price is shown by passing 0.0 as each maximum. The flash sale price
            // is used when it is above 0, otherwise the promote price.
            val lowestPrice = if (selectedSku!!.flashSalePrice > 0) selectedSku!!.flashSalePrice else selectedSku!!.promotePrice
            showPrices(selectedSku!!.shopPrice, 0.0, selectedSku!!.discountShow, lowestPrice, 0.0)
            refreshStockAndNum()
        }
    }

    private fun refreshStockAndNum() {
        val originInputNum = view.sub.getEditNumTxt()
        // An empty field counts as 1.
        val inputNum = if (originInputNum.isNotEmpty()) ConvertUtils.toInt(originInputNum) else 1
        //根据选择真实库存数量
        stockNum = when {
            // Local stock is used whenever the local warehouse is checked. Otherwise stockNum is
            // used only for SKUs with isSoldStock. In every other case the stock is 0.
            selectedSku?.isSoldStock == true || localWareChecked -> if (localWareChecked) selectedSku?.localStockNum ?: 0 else selectedSku?.stockNum ?: 0
            else -> 0
        }
        maxCount = helper.clampToMax(skuContainer?.maxCount ?: 0, stockNum)

        // The field is capped at the new maximum. For example, if maxCount comes out as 5 and the
        // field shows 8, it becomes 5.
        view.sub.setNumForEditView((if (inputNum > maxCount) maxCount else inputNum).toString())
    }

    private fun findMatchedSku(): SkuModel? {
        // Both the selected values and each SKU's key are turned into id arrays by parseSkuKey.
        // They are then compared with checkEqualsArr, searching only the SKU pool for the current
        // warehouse mode.
        if (!helper.isFullySelected(selectedValues)) return null

        val selectedKey = helper.buildSelectedIdKey(selectedValues)
        if (selectedKey.isEmpty()) return null

        getSkuListForMode()?.forEach { sku ->
            if (checkEqualsArr(helper.parseSkuKey(selectedKey), helper.parseSkuKey(sku.skuKey))) {
                return sku
            }
        }
        return null
    }

    private fun checkSkuSelected(): Boolean {
        if (selectedSku == null) {
            var skuTip = view.sub.getSkuTipText()
            // If the tip already starts with the "selected" text, every property was chosen but no
            // SKU matched. The message is then replaced with an invalid-data text and the case is
            // logged. Otherwise the current "please select" tip is shown.
            if (skuTip.startsWith(helper.getFormattedString(activityCtx, R.string.dialog_sku_select_prop, ""))) {
                skuTip = helper.getResourceString(activityCtx, R.string.text_tip_invalid_data)
                LogFacade.logErrorTagged(TAG, "Can't Add to Shopping bag, there is not mRecId ! goodsId : " + getGoodsId() + " skuValue : " + skuTip)
            }
            view.msgBox.showMsg(skuTip)
            return false
        }
        return true
    }

    private fun updateSizeGuideInfo(bean: SizeGuideInfoBean) {
        // Runs only when a size guide row exists. The recommendation text written into
        // skuContainer is what later size tip popups read.
        anchorLayout?.let { view ->
            val tvSizeGuideTip = view.findViewById<TextView>(R.id.tv_sku_size_guide_tip)
            ToolTextExt.setTextCompatHtml(tvSizeGuideTip, skuContainer?.sizeGuideRecommendText)

            val tvSizeGuide = view.findViewById<TextView>(R.id.tv_sku_prop_item_size_guide)
            tvSizeGuide.text = bean.newSizeGuide.sizeGuideText

            skuContainer?.let {
                it.isMatchSize = bean.newSizeGuide.isMatchSize
                it.sizeRecommendTipText = bean.newSizeGuide.sizeRecommendTipText
            }

            if (!bean.newSizeGuide.sizeRecommendTipText.isNullOrEmpty()) {
                this@SkuDialogPresenter.view.sub.resetSizeTipPopValue(bean.newSizeGuide.sizeRecommendTipText)
            }
        }
    }

    private fun refreshSkuOnLocalToggle() {
        // Only a matched SKU is re-checked. If its combination has no SKU in the new pool, every
        // property's selection is cleared, not just one.
        if (selectedSku != null) {
            selectedSku = findMatchedSku()
            if (selectedSku == null) {
                selectedValues = arrayOfNulls(propList?.size ?: 0)
            }
        }
    }

    private fun setLocalState(flowLayout: FlowPropLinearLayout, isChecked: Boolean) {
        val localViews = SparseArray<SKUPropTextView>()

        // Every value view is switched into or out of local mode and has its slot reconciled. Its
        // style is then refreshed.
        for (i in 0 until flowLayout.childCount) {
            val child = flowLayout.getChildAt(i)
            if (child !is SKUPropTextView) continue

            child.setStartLocal(isChecked)
            restoreSelectedState(child, isChecked)

            if (child.isEnableLocal && isChecked) {
                localViews.put(i, child)
            }
            child.setUnSelected(false)
            child.changeStyle()
        }

        // If exactly one value in this row is available locally, it is forced to unselected and
        // then toggled on, so it ends up selected.
        if (localViews.size() == 1) {
            val onlyLocalView = localViews[localViews.keyAt(0)]
            onlyLocalView.setIsSelected(false)
            togglePropSelection(onlyLocalView)
        }
    }

    private fun restoreSelectedState(propView: SKUPropTextView, isChecked: Boolean) {
        val valueModel = propView.tag as PropertyValueModel

        when {
            // There are three cases. When turning local on, a value that is not available locally
            // clears its slot if the slot held it. A selected local value is unselected if its
            // slot was cleared, and otherwise stored again. In any other case, a selected view
            // writes itself back into its slot.
            !propView.isEnableLocal && isChecked -> {
                val storedValue = selectedValues?.get(valueModel.position)
                if (storedValue != null && storedValue.propValueId == valueModel.propValueId) {
                    selectedValues?.set(valueModel.position, null)
                }
            }

            propView.isEnableLocal && isChecked && propView.isSelected -> {
                val storedValue = selectedValues?.get(valueModel.position)
                if (storedValue == null) {
                    propView.setIsSelected(false)
                } else if (propView.isSelected) {
                    selectedValues?.set(valueModel.position, valueModel)
                }
            }

            propView.isSelected -> {
                selectedValues?.set(valueModel.position, valueModel)
            }
        }
    }

    private fun getSkuListForMode(): List<SkuModel>? {
        // While the local warehouse is checked, lookups use the filtered local list. Otherwise
        // they use every SKU from the server.
        return if (localWareChecked) localSkuList else skuContainer?.skuList
    }

    private fun trackBranchAddToCart() {
        try {
            val buo = BranchUniversalObject()

            val contentMetadata = ContentMetadata()
            contentMetadata.setSku(getGoodsId().toString())
            // The price used here is the promote price when it is above 0, otherwise the shop
            // price. The flash sale price is not considered.
            val price = addSku?.let { if (it.promotePrice > 0) it.promotePrice else it.shopPrice }
            val currency = skuContainer?.currency ?: ""
            // CurrencyType.valueOf throws when the currency name is not one of its constants. Any
            // exception from building or logging the event is caught and dropped, so add-to-cart
            // handling goes on.
            contentMetadata.setPrice(price, CurrencyType.valueOf(currency))
            contentMetadata.setQuantity(quantity.toDouble())
            contentMetadata.setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)

            buo.setContentMetadata(contentMetadata)

            BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART).addContentItems(buo).logEvent(activityCtx)
        } catch (e: Exception) {
        }
    }

    private fun trackAddToCartBi() {
        FirebaseTracker.getInstance().logEvent("add_to_cart", object : Consumer2<Bundle> {
            override fun accept(item: Bundle) {

                // Uses the same promote-or-shop price rule as the Branch event. value and price
                // are both sent as this one string, or as null when there is no addSku.
                val entryPrice = addSku?.let { if (it.promotePrice > 0) it.promotePrice else it.shopPrice }

                val valueStr = entryPrice?.toString()

                item.run {
                    putString("quantity", quantity.toString())
                    putString("item_category", "0")
                    putString("item_name", skuContainer?.goodsName)
                    putString("item_id", getGoodsId().toString())
                    putString("value", valueStr)
                    putString("price", valueStr)
                    putString("currency", skuContainer?.currency)
                }
            }
        })
    }

}
