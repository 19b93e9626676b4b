/*
 * Supports a product SKU picker. It parses SKU keys such as "12:32.24:136" into ordered
 * [propertyId, valueId] pairs, and uses them to match selections to SKUs, mark values in stock and
 * enable or disable the value views of each property row. The caller owns an array of selected
 * values indexed by property position. refreshPropEnableStyle gathers search values through
 * collectCandidateValues and isValueAvailable, asks getMatchingId which value ids each SKU leaves
 * reachable at one position, and updateChildSelectState then restyles the views and writes
 * auto-selections or clearings back into that array. Other methods build price text, size guide
 * and size-type views, result intents and an add-to-cart analytics event, and bound quantities.
 */
package com.selritix.jollychic.ui.goods.sku

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.ga.HitSender
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.tool.extend.getItemPos
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel
import com.selritix.jollychic.ui.goods.sku.entity.SkuContainerBean
import com.selritix.jollychic.ui.goods.sku.model.CountrySizeTypeModel
import com.selritix.jollychic.ui.goods.sku.model.PropertyModel
import com.selritix.jollychic.ui.goods.sku.model.PropertySizeModel
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel
import com.selritix.jollychic.ui.goods.sku.model.SkuModel
import com.selritix.jollychic.ui.widget.FlowPropLinearLayout
import com.selritix.jollychic.ui.widget.SKUPropTextView
import com.ll.lib.log.LogFacade

/**
 * SKU业务 - 辅助（不涉及 Activity 生命周期相关内容）
 * */
class SkuHelper {

    /**
     * 格式化金额区间段
     * 价格区间范围：xx - yy，不用货币符号分割线分割
     * @param minPrice 最小价格
     * @param maxPrice 最大价格
     * */
    fun formatPriceRange(currencySign: String?, minPrice: Double, maxPrice: Double,
                         isIgnoreRate: Boolean): String {
        // A non-positive minimum yields an empty string, so a missing price shows nothing instead
        // of a range starting at zero; maxPrice is not checked on its own.
        if (minPrice <= 0) {
            return ""
        }

        // isIgnoreRate true picks the symbol-bearing format for both ends; otherwise both ends are
        // formatted without a symbol.
        val showMinPrice: String = if (isIgnoreRate) {
            PriceManager.getInstance().getShowPriceWithSymbol(currencySign, minPrice)
        } else {
            PriceManager.getInstance().getShowPriceNoSymbol(currencySign, minPrice).toString()
        }
        val showMaxPrice: String = if (isIgnoreRate) {
            PriceManager.getInstance().getShowPriceWithSymbol(currencySign, maxPrice)
        } else {
            PriceManager.getInstance().getShowPriceNoSymbol(currencySign, maxPrice).toString()
        }

        // Example: 10 and 20 give "10 - 20" as formatted by PriceManager, while 10 and 10 give
        // just "10". DoubleUtil does the comparison instead of ==, so the equality test is left to
        // it rather than to raw double equality.
        val sb = StringBuilder()
        //最大最小值相等就只显示一个数
        when (DoubleUtil.isNotEqual(maxPrice, minPrice)) {
            true -> {
                sb.append(showMinPrice)
                sb.append(" - ")
                sb.append(showMaxPrice)
            }
            false -> sb.append(showMinPrice)
        }
        // The builder is empty only when the prices are equal and the formatted minimum is itself
        // empty, since an unequal pair always adds the " - " separator.
        return when (sb.isNotEmpty()) {
            true -> sb.toString()
            false -> ""
        }
    }

    /**
     * 过滤出有效的SKU
     * */
    fun filterEnableSkus(skuModels: List<SkuModel>?): List<SkuModel> {
        // Both paths return a new list, never the input, and the input order is kept for the
        // enabled SKUs.
        if (skuModels == null || skuModels.isEmpty()) {
            return arrayListOf()
        }

        val enableSkuModels = ArrayList<SkuModel>()
        skuModels.forEach {
            if (it.isEnableForSelect) {
                enableSkuModels.add(it)
            }
        }

        return enableSkuModels
    }

    /**
     * 标记有有货的属性
     * */
    fun markLocalWareHouse(containerBean: SkuContainerBean, skuModels: List<SkuModel>?) {
        // Returns without touching any isEnableLocal flag when there are no SKUs or the container
        // does not show local warehouse stock.
        if (skuModels == null || skuModels.isEmpty() || !containerBean.isShowLocalWareHouse) {
            return
        }

        //通过SKU中的Key，将有货的属性Id保存到集合中
        val skuMap = SparseArray<MutableList<Int>>()
        skuModels.forEach {
            val skuItem = parseSkuKey(it.skuKey)
            // Keys whose pair count differs from the number of properties are skipped, so a
            // partial key cannot mark values. Example: with two properties, "12:32.24:136" records
            // 32 under property 12 and 136 under property 24, while a key of just "12:33" is
            // ignored.
            if (skuItem.size == containerBean.propList.size) {
                skuItem.forEach { subArray ->
                    addSkuPropId(skuMap, subArray[0], subArray[1])
                }
            }
        }

        //标记有货的属性
        containerBean.propList.forEach { propModel ->
            val props = skuMap.get(propModel.propId, ArrayList())
            // A property with no map entry gets an empty list, so all its values become not
            // available locally; each flag is overwritten, true only if some qualifying SKU
            // contains that value id.
            propModel.propValueList.forEach {
                it.isEnableLocal = props.contains(it.propValueId)
            }
        }
    }

    /**
     *  刷新FlowLayout布局中视图的状态
     *  可用或者不可用，选中或者未选中
     * */
    fun refreshPropEnableStyle(goodsId: Int, moduleId: Int, propValue: PropertyValueModel, skuModels: List<SkuModel>?,
                               flowLayout: ViewGroup?, selectedArray: Array<PropertyValueModel?>?) {
        // With no container there is nothing to restyle, and selectedArray is left as it was.
        flowLayout ?: return

        //寻找和上次选择属性值有关联关系的SKU，并收集
        val matchedIds = collectMatchingIds(goodsId, propValue, moduleId, skuModels, selectedArray)

        //设置对应的视图选中状态
        for (i in 0 until flowLayout.childCount) {
            // matchedIds holds the value ids reachable at position moduleId given propValue and
            // the other selections, or null when there are no SKUs or moduleId is negative. The
            // same list is applied to every FlowPropLinearLayout child, and other child types are
            // skipped.
            val view = flowLayout.getChildAt(i)
            if (view is FlowPropLinearLayout) {
                // updateChildSelectState may auto-select or clear entries in selectedArray, so the
                // caller's array already reflects the new state when this method returns.
                updateChildSelectState(matchedIds, view, selectedArray)
            }
        }
    }

    /**
     * 判断完全选中
     * */
    fun isFullySelected(selectedArray: Array<PropertyValueModel?>?): Boolean {
        // An empty array counts as not fully selected, so goods with no properties never report a
        // complete selection here.
        if (selectedArray == null || selectedArray.isEmpty()) {
            return false
        }
        // Any null slot means a property is still unchosen.
        selectedArray.forEach {
            if (it == null) {
                return false
            }
        }
        return true
    }

    /**
     * 生成id的key
     * */
    fun buildSelectedIdKey(selectedArray: Array<PropertyValueModel?>?): String {
        if (selectedArray == null || selectedArray.isEmpty()) {
            return ""
        }

        // Produces the same propId:valueId pairs joined by dots that a skuKey uses, in array
        // order, so the result can be compared with SkuModel.skuKey; for example, value 32 of
        // property 12 and value 136 of property 24 give "12:32.24:136".
        val selectedIdSb = StringBuilder()
        selectedArray.forEach {
            // One null slot abandons the whole key and returns an empty string, so a partial
            // selection never yields a key.
            it ?: return ""
            selectedIdSb.append(it.propId).append(":").append(it.propValueId).append(".")
        }
        // Drops the dot appended after the last pair; the array is non-empty and all slots are
        // non-null here, so at least one pair was written.
        selectedIdSb.deleteCharAt(selectedIdSb.length - 1)
        return selectedIdSb.toString()
    }

    /**
     * 通过默认的SKU编号，查找相应的SKU键
     * */
    fun findSkuKeyByRecId(defaultSkuRecId: Int, skuModels: List<SkuModel>?): String {
        if (skuModels.isNullOrEmpty()) {
            return ""
        }

        // Returns the key of the first SKU whose recId converts to the given number, or an empty
        // string if none matches.
        skuModels.forEach {
            if (defaultSkuRecId == ConvertUtils.toInt(it.recId)) {
                return it.skuKey
            }
        }

        return ""
    }

    /**
     * 1.匹配SKU编号对应的属性Id和属性值
     * 2.对应存在的属性Id和属性值，值不为null,否则为null
     * 3.解析Json时，skuKey中的数据是有序的
     * */
    fun matchSkuValues(skuValueId: String, inputArray: List<PropertyModel>?): Array<PropertyValueModel?>? {
        // Returns null rather than an empty array when there are no properties to match against.
        if (inputArray.isNullOrEmpty()) {
            return null
        }

        //解析SkuKey（分为第一维 或 第二维 或 第三维）
        val skuKeyArray = parseSkuKey(skuValueId)
        // The key must hold one pair per property, otherwise null; for example, two properties
        // with the key "12:32" fail here.
        if (skuKeyArray.size != inputArray.size) {
            return null
        }

        val values = arrayOfNulls<PropertyValueModel>(skuKeyArray.size)
        var index = 0

        //1.属性值Id是有序存放的,[0]属性Id,[1]属性值Id
        //2.Step1 数组的长度要一致，且具有相等的属性Id
        //3.Step2 通过SkuKey，查找对应属性Id中的属性值，并返回存在的对象
        for (subArray in skuKeyArray) {
            val propertyModel = inputArray[index]
            // Pairs are positional: pair i must name the propId of property i, so a key that lists
            // properties in another order returns null.
            if (propertyModel.propId.toString() != subArray[0]) {
                return null
            }
            // A value id missing from the property's list leaves that slot null while the other
            // slots are still filled; if several values share the id, the last one wins.
            propertyModel.propValueList.forEach {
                if (it.propValueId.toString() == subArray[1]) {
                    values[index] = it
                }
            }
            index++
        }

        return values
    }

    /**
     * 算法加减商品的数量
     * */
    fun adjustQuantity(editTxt: String, isAdd: Boolean): String {
        // Decrements are floored at 1: "1" with isAdd false becomes 0 and then "1", while "4"
        // becomes "3". No upper limit applies here; clampToMax handles that.
        var number = ConvertUtils.toInt(editTxt)

        if (isAdd) {
            number += 1
        } else {
            number -= 1
        }

        return when (number <= 1) {
            true -> "1"
            false -> "$number"
        }
    }

    /**
     * 获取资源字符串
     * */
    fun getResourceString(context: Context?, resId: Int): String {
        // A null context yields an empty string rather than throwing.
        return context?.resources?.getString(resId) ?: ""
    }

    /**
     * 获取格式化的资源字符串
     * */
    fun getFormattedString(context: Context?, resId: Int, vararg formatArgs: Any): String {
        // Same null handling as getResourceString; formatArgs are spread into the platform format
        // call.
        return context?.resources?.getString(resId, *formatArgs) ?: ""
    }

    /**
     * 构建文本（秒杀价格、原价）
     * 默认为秒杀价格的颜色和字体大小
     * 原价：灰色、中等大小、删除线的部分作为原价
     * */
    fun buildPriceText(ctx: Context, promotePrice: String, shopPrice: String): SpannableStringBuilder {
        //秒杀价格
        val promotePriceTxt = SpannableString(promotePrice)
        // The promoted price keeps the view's own text size and only takes the promote colour
        // across its full length.
        promotePriceTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx,
                R.color.cart_promote_price_color)), 0, promotePriceTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //原价
        val originalIntervalPrice = SpannableString(shopPrice)
        // The original price is struck through and sized at 12 dp, because the true flag makes the
        // size density-independent, and it is coloured grey.
        originalIntervalPrice.setSpan(StrikethroughSpan(), 0, originalIntervalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        originalIntervalPrice.setSpan(AbsoluteSizeSpan(12, true), 0, originalIntervalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        originalIntervalPrice.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx,
                R.color.grey_font1)), 0, originalIntervalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The promoted price comes first, then a newline, then the original price, giving a
        // two-line label.
        return SpannableStringBuilder()
                .append(promotePriceTxt)
                .append("\n")
                .append(originalIntervalPrice)
    }

    /**
     * 构建删除线的原价
     * */
    fun buildStrikePrice(currencySign: String?, shopPrice: Double): SpannableString {
        //原价
        val shopPriceSpanTxt = PriceManager.getInstance().getShowPriceNoSymbol(currencySign, shopPrice)
        // Uses the no-symbol price format, and the strikethrough spans the whole text.
        val shopPriceTxt = SpannableString(shopPriceSpanTxt)
        shopPriceTxt.setSpan(StrikethroughSpan(), 0, shopPriceTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return shopPriceTxt
    }

    /**
     * 打点统计：加入购物车
     * */
    fun trackAddCart(goodsId: String?, goodsName: String?, quantity: Int, shopPrice: Double, variant: String) {
        // Builds a Google Analytics enhanced-ecommerce product from the id, name, quantity, price
        // and variant passed in.
        val product = Product()
        product.setId(goodsId)
        product.setName(goodsName)
        product.setQuantity(quantity)
        product.setPrice(shopPrice)
        product.setVariant(variant)

        // The event is filed under category "Wishlist" with action "Add_cart" and an add product
        // action, then handed to HitSender for sending.
        val builder = HitBuilders.EventBuilder()
        builder.setCategory("Wishlist")
                .setAction("Add_cart")
                .setProductAction(ProductAction(ProductAction.ACTION_ADD))
                .addProduct(product)

        HitSender.sendEventHit(builder)

    }

    /**
     *  显示SKU尺码指南提示语（添加 显示动画）
     * */
    fun showSizeGuideTip(tvTip: TextView) {
        // The animation plays only while the stored count is below 3, so it shows at most three
        // times in total; each play increments the count and commits it.
        val userConfig = UserConfig.getInstance()
        if (userConfig.startSkuSizeTipAnimCount < 3) {
            val animation = AnimationUtils.loadAnimation(tvTip.context, R.anim.anim_size_guide_tip)
            tvTip.startAnimation(animation)
            UserConfig
                    .getInstance()
                    .incrementStartSkuSizeTipAnimCount().commit()
        }
    }

    /**
     * 添加SKU-Size尺码指南提示语到布局中
     * */
    fun addSizeGuideTip(rlContainer: RelativeLayout, llPropContainer: LinearLayout) {
        //创建视图
        val llTip = createSizeGuideTipLayout(rlContainer.context)

        //设置布局参数
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Left and right margins are both 16 dp, and the tip sits 10 dp below the view with id
        // tv_sku_prop_item_label, which must be a child of rlContainer for the rule to resolve.
        params.rightMargin = DensityUtil.dp2px(rlContainer.context, 16f)
        params.leftMargin = params.rightMargin
        params.addRule(RelativeLayout.BELOW, R.id.tv_sku_prop_item_label)
        params.topMargin = DensityUtil.dp2px(rlContainer.context, 10f)

        //添加到布局中
        rlContainer.addView(llTip, params)

        //设置布局参数
        val llContainerParams = llPropContainer.layoutParams as RelativeLayout.LayoutParams
        // The property container is re-anchored below the tip through the id set in
        // createSizeGuideTipLayout, so the tip must be added first and keep that id. The cast
        // requires llPropContainer to already hold RelativeLayout params.
        llContainerParams.addRule(RelativeLayout.BELOW, R.id.ll_sku_size_guide_tip_container)
        llContainerParams.topMargin = DensityUtil.dp2px(rlContainer.context, 2f)
        // Setting the params back requests a layout pass, so the new rule and the 2 dp top margin
        // take effect.
        llPropContainer.layoutParams = llContainerParams
    }

    /**
     * 应用尺码指南
     * */
    fun applySizeType(shoppingBagModel: ShoppingGoodModel?, childContainer: FlowPropLinearLayout?) {
        // A null model or a null row returns with no change.
        shoppingBagModel ?: return
        childContainer ?: return

        // An empty sizeType leaves the row's texts as they are; otherwise the row switches its
        // child texts by that key.
        if (!TextUtils.isEmpty(shoppingBagModel.sizeType)) {
            childContainer.changeChildTextValueByKey(shoppingBagModel.sizeType)
        }
    }

    /**
     * 通过键属性号，判断是更新键 或 添加键：值
     * */
    fun upsertSizeProp(sizeList: MutableList<PropertySizeModel>, propName: String, propValueName: String) {
        // sizeList must hold at least one item, because the first element is read unconditionally.
        val sizeProp = sizeList[0]
        // If the first entry already has this key, ignoring case, only its value is replaced;
        // otherwise a new pair is inserted at index 0. Entries further down the list are never
        // compared.
        if (StringUtils.equalsIgnoreCase(sizeProp.key, propName)) {
            sizeProp.value = propValueName
        } else {
            val sizeProperty = PropertySizeModel()
            sizeProperty.key = propName
            sizeProperty.value = propValueName
            sizeList.add(0, sizeProperty)
        }
    }

    /**
     * 创建选择尺码（国家选择）
     * */
    fun createSizeTypeLayout(context: Context?, inputArray: List<CountrySizeTypeModel>?,
                             onClickListener: View.OnClickListener, currentSizeName: String?): LinearLayout? {
        // Returns null when there is no context or no size types, so callers must handle a missing
        // layout.
        if (context == null || inputArray.isNullOrEmpty()) {
            return null
        }

        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // One params object is shared by all children, each with a 13 dp right margin.
        params.rightMargin = DensityUtil.dp2px(context, 13f)

        //添加视图
        inputArray.forEachIndexed { index, type ->
            val child = createSizeTypeView(context, type.key, index, onClickListener, currentSizeName)
            // Each child carries its index as tag together with the shared listener, and all
            // children share one view id, so the listener tells them apart by tag. Example: types
            // US, UK and EU with no current size name leave US checked.
            container.addView(child, params)
        }

        //设置布局ID
        container.id = R.id.ll_sku_size_type_container

        return container
    }

    /**
     * 更新国家尺码的样式
     * */
    fun updateSizeTypeStyle(ctx: Context, llContainer: LinearLayout, selectIndex: Int): String {
        // Every child is cast to TextView, as built by createSizeTypeLayout; the child at
        // selectIndex gets the selected colour and drawable, and all others get the unselected
        // ones.
        var selectValue = ""
        for (index in 0 until llContainer.childCount) {
            val tvSizeValue = llContainer.getChildAt(index) as TextView
            tvSizeValue.setTextColor(ContextCompat.getColor(ctx, when (index == selectIndex) {
                true -> R.color.sort_selected_item
                false -> R.color.grey_font2
            }))
            tvSizeValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, when (selectIndex == index) {
                true -> R.drawable.ic_sku_size_type_sel
                false -> R.drawable.ic_sku_size_type_un_sel
            })

            if (selectIndex == index) {
                selectValue = tvSizeValue.text.toString()
            }
        }

        // Returns the selected child's text, or an empty string when selectIndex is outside the
        // child range.
        return selectValue
    }

    /**
     * 查找属性值的图片在图片列表中的位置
     * */
    fun findImgPosition(propertyList: List<PropertyModel>?, imgLinkList: List<String>?,
                        currentSelectValueImgPath: String?): Int {
        propertyList ?: return 0
        imgLinkList ?: return 0

        if (propertyList.isEmpty() || imgLinkList.isEmpty() || currentSelectValueImgPath.isNullOrEmpty()) {
            return 0
        }

        // Property values are searched in order across all properties, and the first whose
        // wholeImgLink equals the path decides the result through getItemPos on imgLinkList. No
        // match, or any null or empty input, gives 0.
        propertyList.forEach { propModel ->
            propModel.propValueList.forEach {
                if (currentSelectValueImgPath == it.wholeImgLink) {
                    return imgLinkList.getItemPos(it.wholeImgLink)
                }
            }
        }

        return 0
    }

    /**
     * 转换字符串为Int类型的数字
     * @return 若转换结果小于1，就返回默认的Int值1
     * */
    fun parseQuantity(numTxt: String): Int {
        // Values below 1 become 1: "0" and "-2" give 1, while "5" gives 5.
        return when (ConvertUtils.toInt(numTxt) >= 1) {
            true -> ConvertUtils.toInt(numTxt)
            false -> 1
        }
    }

    /**
     * 生成Intent对象
     * */
    fun buildResultIntent(resultCode: Int, message: String, shoppingGoodModel: ShoppingGoodModel?): Intent {
        val intent = Intent()
        // The message, result code and shopping bag model are stored under fixed extra keys, which
        // the receiver has to read back by the same names.
        intent.putExtra("key_sku_message", message)
        intent.putExtra("key_sku_code", resultCode)
        intent.putExtra("key_sku_shopping_bag", shoppingGoodModel as Parcelable?)
        return intent
    }

    /**
     * 重新初始化各属性容器中子视图的可用状态样式
     * */
    fun resetChildEnableStyle(viewGroup: ViewGroup) {
        // Only direct children are visited, and children that are not FlowPropLinearLayout are
        // skipped.
        for (index in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(index)
            if (view is FlowPropLinearLayout) {
                view.initChildViewEnableStyle()
            }
        }
    }

    /**
     * 汇集整体图片到整体图片列表
     * */
    fun collectWholeImgLinks(propertyList: List<PropertyModel>?): ArrayList<String>? {
        // Null or empty input gives null rather than an empty list; a non-empty input with no
        // image links gives an empty list.
        if (propertyList.isNullOrEmpty()) {
            return null
        }

        val imgLinks = ArrayList<String>()
        for (propModel in propertyList) {
            for (valueModel in propModel.propValueList) {
                val imgPath = valueModel.wholeImgLink
                // Empty links are skipped and duplicates dropped while first-seen order is kept,
                // so links A, B, A give [A, B].
                if (!imgPath.isNullOrEmpty() && !imgLinks.contains(imgPath)) {
                    imgLinks.add(imgPath)
                }
            }
        }

        return imgLinks
    }

    /**
     * 解析SkuId基础模型
     * --------------------------------
     * |SkuModel Id|   SkuKey          |
     * --------------------------------
     * | 1888800   | 12:32.24:136      |
     * --------------------------------
     * skuKey，是通过属性Id+属性值Id ＋“ . ”组成
     * 格式：该属性Id:该属性Id对应的值Id.其它属性的Id:相应的值Id.
     *
     * @param skuId 如：12:32.24:136
     * */
    fun parseSkuKey(skuId: String?): Array<Array<String>> {
        //默认为空
        if (skuId.isNullOrEmpty()) {
            // Every path returns a non-null array; null or empty input gives zero pairs.
            return Array(0) { arrayOf<String>() }
        }

        //解析SkuKey，生成一个SkuKeyArray
        val skuKeyArray: Array<String>? = StringUtils.split(StringUtils.trim(skuId), ".")
        // The trimmed key is split on dots: for example, "12:32.24:136" gives "12:32" and
        // "24:136", which fillSkuValues turns into [["12","32"],["24","136"]].
        val skuLength = skuKeyArray?.size ?: 0

        //默认为空
        if (skuKeyArray.isNullOrEmpty() || skuLength <= 0) {
            return Array(0) { arrayOf<String>() }
        }

        //创建新的SkuKeyArray对象，并初始化为默认值
        val newSkuKeyArray = Array(skuLength) { arrayOf<String>() }

        //添加SkuKey，返回填充的成功后的Sku有效数目
        val count: Int = fillSkuValues(skuKeyArray, newSkuKeyArray)

        //若SkuId的有效数据为0,则信息错误
        if (count == 0) {
            // If no part yields two fields, the key is treated as invalid and gives zero pairs.
            return Array(0) { arrayOf<String>() }
        }

        //若有效数据小于SkuKeyArray的长度，生成一个新的有效的SkuArray
        if (count != skuLength) {
            // Parts that failed still hold empty arrays, so compactSkuArray copies the kept pairs
            // forward into an array sized to count. For example, "12:32.bad.24:136" gives two
            // pairs, and the later positions shift down.
            val finalArray: Array<Array<String>> = Array(count) { arrayOf<String>() }
            compactSkuArray(finalArray, newSkuKeyArray)
            return finalArray
        }

        return newSkuKeyArray
    }

    /**
     * 创建尺码指南提示布局
     * */
    private fun createSizeGuideTipLayout(context: Context): LinearLayout {
        // addSizeGuideTip anchors the property row to this container id, so the two must stay in
        // step.
        val container = LinearLayout(context)
        container.id = R.id.ll_sku_size_guide_tip_container
        container.orientation = LinearLayout.HORIZONTAL
        // A warning icon, moved down by 1 dp, comes before the text.
        val child = ImageView(context)
        child.setImageResource(R.drawable.ic_red_warn)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = DensityUtil.dp2px(context, 1f)
        container.addView(child, params)

        // The text view is created empty, with an id, at 10 sp, limited to two lines and placed 4
        // dp after the icon.
        val secondChild = TextView(context)
        secondChild.id = R.id.tv_sku_size_guide_tip
        secondChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        secondChild.maxLines = 2

        val secondParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        secondParams.marginStart = DensityUtil.dp2px(context, 4f)

        container.addView(secondChild, secondParams)
        return container
    }

    /**
     * 创建尺寸类型的视图
     * */
    private fun createSizeTypeView(context: Context, sizeName: String, position: Int,
                                   listener: View.OnClickListener, currentSizeName: String?): TextView {
        // With no current size name the first entry is checked; otherwise each entry whose name
        // matches ignoring case is checked, so no entry or more than one can end up checked.
        val isChecked = if (currentSizeName.isNullOrEmpty()) {
            position == 0
        } else {
            StringUtils.equalsIgnoreCase(sizeName, currentSizeName)
        }

        //创建对象并设置属性
        val tvSizeValue = TextView(context)
        tvSizeValue.setTextColor(ContextCompat.getColor(context, when (isChecked) {
            true -> R.color.sort_selected_item
            false -> R.color.grey_font2
        }))
        tvSizeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvSizeValue.text = sizeName
        tvSizeValue.gravity = Gravity.CENTER_HORIZONTAL

        tvSizeValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, when (isChecked) {
            true -> R.drawable.ic_sku_size_type_sel
            false -> R.drawable.ic_sku_size_type_un_sel
        })
        tvSizeValue.compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
        tvSizeValue.id = R.id.tv_sku_size_type_value
        tvSizeValue.setOnClickListener(listener)
        tvSizeValue.setPadding(DensityUtil.dp2px(context, 5f), 0, DensityUtil.dp2px(context, 5f), 0)
        // The index tag is what identifies the clicked entry, since every entry shares one view
        // id.
        tvSizeValue.tag = position

        return tvSizeValue
    }

    /**
     * 将SkuKey中的每一项按“:”拆分为属性Id和属性值Id，填充到输出数组中
     * SkuKey,不管是属性的Key（Id）还是属性值的Key（Id）都是有序的。
     * @param outputArray 遍历SkuKey添加到outputArray数组中，用于保存有用的键值
     * @return 有效的SkuKey数据个数
     * */
    private fun fillSkuValues(skuKey: Array<String>?, outputArray: Array<Array<String>>): Int {
        // The output must have one slot per part; a mismatch returns 0, which makes parseSkuKey
        // return no pairs.
        if (skuKey == null || skuKey.size != outputArray.size) {
            return 0
        }

        var count = 0
        for (i: Int in skuKey.indices) {
            //按“:”拆分出属性Id和属性值Id
            val vertexArray: Array<String>? = StringUtils.split(skuKey[i], ":")
            // Parts without a colon keep their empty slot and are not counted.
            if (vertexArray == null || vertexArray.size < 2) {
                continue
            }

            //id编号的两端可能会存在空格，需要去掉
            vertexArray[0] = StringUtils.trim(vertexArray[0])!!
            // After splitting, "#" in the value becomes "." and "•" becomes ":", so these
            // characters only appear once the separators have been consumed.
            vertexArray[1] = StringUtils.trim(vertexArray[1])!!
                .replace("#", ".")
                .replace("•", ":")

            //在最后的二维数组中，[0]中只会存在Key，相应的[1]中只存在Value
            outputArray[i] = vertexArray
            // count includes every part that split into at least two fields.
            count++
        }

        return count
    }

    /**
     * 重新压缩SKU
     * 即：只保留属性Id和属性值Id都不为空的项
     * */
    private fun compactSkuArray(newSkuKeyArray: Array<Array<String>>, oldSkuKeyArray: Array<Array<String>>) {
        var index = 0
        for (value in oldSkuKeyArray) {
            // Only pairs with exactly two non-empty fields are copied, and index advances only on
            // a copy, so kept pairs stay in their original order.
            if ((value.size == 2) && value[0].isNotEmpty() && value[1].isNotEmpty()) {
                newSkuKeyArray[index] = value
                index++
            }
        }
    }

    /**
     * 添加SKU 和 相应 属性Id
     * 属性Id，用于设置商品的对应属性有库存
     * */
    private fun addSkuPropId(skuMap: SparseArray<MutableList<Int>>, propId: String, propValueId: String) {
        // Pairs with non-numeric ids are ignored and never mark stock.
        if (ConvertUtils.isNumeric(propId) && ConvertUtils.isNumeric(propValueId)) {
            // A new property gets a fresh list, and an existing one is appended to, so a value id
            // may appear more than once; the contains check in markLocalWareHouse is unaffected by
            // that.
            if (skuMap.indexOfKey(ConvertUtils.toInt(propId)) < 0) {
                skuMap.put(ConvertUtils.toInt(propId), arrayListOf(ConvertUtils.toInt(propValueId)))
            } else {
                val propArray = skuMap.get(ConvertUtils.toInt(propId))
                propArray.add(ConvertUtils.toInt(propValueId))
            }
        }
    }

    /**
     * 通过属性值的位置，属性值的特征（包括部分被选中的属性或者刚刚选择的属性）
     * 以及其他所有多个Sku组成，来查找存在关联的属性Id
     * @param goodsId 商品Id
     * @param valueModel 指定的属性值
     * @param positionForSpecCheck 被选中的属性值的位置
     * @param skuModels 此相应属性值所对应的SKUModels集合
     * @param selectedArray 选中的值
     * @return 相应被选择的属性值所对应的属性Id集合
     * */
    private fun collectMatchingIds(goodsId: Int, valueModel: PropertyValueModel, positionForSpecCheck: Int,
                                   skuModels: List<SkuModel>?, selectedArray: Array<PropertyValueModel?>?)
            : List<Int>? {
        //SKUModel数据不存在 或者 被选中的属性值的位置小于0
        if (skuModels.isNullOrEmpty() || positionForSpecCheck < 0) {
            // Returns null rather than an empty list; updateChildSelectState treats both as no
            // matches and disables every value.
            return null
        }

        //保存所有被关联的属性Id，
        //在这些关联的属性ID中，属于同一个属性Id的值可能会有多个。最终关联的属性Id可能只有1个，多个或者0个
        val contactIds = ArrayList<Int>()

        //收集集合中用于搜索条件的属性列表，包括指定的属性值
        val searchValues: List<PropertyValueModel> =
            collectCandidateValues(selectedArray, positionForSpecCheck, valueModel, skuModels)

        //遍历SkuModel中的属性值，只要一个属性值满足，则说明有关联的属性已找到
        skuModels.forEach { skuModel ->
            //skuKey中的数据是有序，为属性Id:属性值Id
            val skuKey = skuModel.skuKey
            // Each SKU contributes at most one id: the value id at positionForSpecCheck, when all
            // search values match. -1 means no match, and duplicates are skipped. Example: search
            // value 32 at position 0 with SKUs "12:32.24:136" and "12:32.24:137" gives [136, 137].
            val contactId = getMatchingId(goodsId, searchValues, skuKey, positionForSpecCheck)
            if ((contactId != -1) && !contactIds.contains(contactId)) {
                contactIds.add(contactId)
            }
        }

        return contactIds
    }

    /**
     * 收集集合中可用于判断匹配的属性
     * */
    private fun collectCandidateValues(selectedArray: Array<PropertyValueModel?>?, positionExcluded: Int,
                                       newSelectedValue: PropertyValueModel, skuModels: List<SkuModel>)
            : List<PropertyValueModel> {
        // The newly chosen value always heads the list and is never filtered.
        val resultArray = ArrayList<PropertyValueModel>()
        //add current selected value
        resultArray.add(newSelectedValue)

        //add other selected values
        selectedArray?.forEachIndexed { index, searchValues ->
            if ((positionExcluded != index) && (newSelectedValue.position != index) && (searchValues != null) &&
                isValueAvailable(skuModels, resultArray, searchValues)) {
                // Other selections are considered in array order, skipping the checked slot and
                // the new value's slot. Each is added only if some SKU matches everything accepted
                // so far plus this one, so a selection that cannot be combined with the new value
                // drops out of the search.
                resultArray.add(searchValues)
            }
        }
        return resultArray
    }

    /**
     * 判断指定的属性值是否可用
     * 逻辑：
     * 1.若skuModels中每一个skuKey属性集合中，包含parentValues集合中的每一个属性，
     * 2.则newSelectValue属性是可用的
     * */
    private fun isValueAvailable(skuModels: List<SkuModel>, parentValues: List<PropertyValueModel>,
                                 newSelectValue: PropertyValueModel): Boolean {
        if (CollectionUtil.isEmpty(skuModels)) {
            return false
        }

        skuModels.forEach { skuModel ->
            //若SkuKey解析为空，则查找失败
            val skuKeyArray = parseSkuKey(skuModel.skuKey)
            // The first SKU whose key is empty or too short for the new value's position ends the
            // whole check with false, even if a later SKU would match.
            if (skuKeyArray.isEmpty() || (skuKeyArray.size <= newSelectValue.position)) {
                return false
            }

            //默认为有效的
            var validFlag = true
            //若存在至少一个属性，属性值不同，则该项不同
            parentValues.forEach {
                // Likewise, a parent value whose position lies beyond this key ends the check with
                // false.
                if (skuKeyArray.size <= it.position) {
                    return false
                }

                if (it.propValueId != ConvertUtils.toInt(skuKeyArray[it.position][1])) {
                    //跳过当前项，继续比较下一项
                    validFlag = false
                    // return@forEach only moves on to the next parent value; validFlag stays
                    // false, so this SKU can no longer match.
                    return@forEach
                }
            }

            //判断刚刚被选中的属性值ID名称是否和相应的一致，一致则代表此属性值有效
            if (validFlag && (newSelectValue.propValueId == ConvertUtils.toInt(skuKeyArray[newSelectValue.position][1]))) {
                // The first SKU where every parent value and the new value match at their
                // positions makes the value available.
                return true
            }
        }

        return false
    }

    /**
     * 通过指定的属性组合，在SkuKey中查找匹配的Id
     * @param parentValues：这个属性组合可能是指定的属性值对象，也可能是已选中的属性值对象
     * @param skuKey 某一条SkuModel的Key
     * @param specCheckPosition 被选中的属性值的集合位置
     * @return 返回被选中的项或者关联的属性的Id
     * */
    private fun getMatchingId(goodsId: Int, parentValues: List<PropertyValueModel>,
                              skuKey: String, specCheckPosition: Int): Int {
        //解析SkuKey，属性Id按顺序存放
        val skuKeyArray = parseSkuKey(skuKey)
        if (skuKeyArray.isEmpty()) {
            return -1
        }
        // Out-of-range positions throw inside this block and are caught below, so a bad key gives
        // -1 and a log line rather than an exception to the caller.
        try {
            //标记所有属性值Id相等，默认为是相等的
            var isContain = true

            //Step1：判断当前sku对应的属性值Id是否和和上一次所选择的一致
            parentValues.forEach {
                //位置有效且属性值Id一致才算匹配
                if (!((skuKeyArray.size >= it.position) && (skuKeyArray[it.position].size == 2) &&
                    (it.propValueId == ConvertUtils.toInt(skuKeyArray[it.position][1])))) {
                    // One mismatching value is enough; the loop keeps running, but the outcome is
                    // already fixed.
                    isContain = false
                }
            }

            //Step2：若属性都相等，则返回特定位置的属性Id值
            if (isContain && (skuKeyArray.size > specCheckPosition) &&
                (skuKeyArray[specCheckPosition].size == 2)) {
                // Example: parent value 32 at position 0, the key "12:32.24:136" and position 1
                // give 136.
                return ConvertUtils.toInt(skuKeyArray[specCheckPosition][1])
            }

            //属性都匹配，但指定位置的数据无效时，记录错误日志
            if (isContain && ((skuKeyArray.size <= specCheckPosition) || (skuKeyArray[specCheckPosition].size != 2))) {
                // A matching SKU that lacks a valid pair at the checked position is logged with
                // the goods id, and the method falls through to -1.
                LogFacade.logErrorTagged("BusinessSku", "goodsId : <$goodsId> getMatchingId ic_error ====> skuKey : $skuKey 判断的规格容器位置 position : $specCheckPosition")
            }
        } catch (exception: Exception) {
            LogFacade.logErrorTagged("BusinessSku", "goodsId : <$goodsId> getMatchingId ic_error ====> skuKey : $skuKey " +
                "判断的规格容器位置 position : $specCheckPosition ======= exception : $exception")
        }
        return -1
    }

    /**
     * 更新子控件选择状态
     * */
    private fun updateChildSelectState(matchedIds: List<Int>?, parentLayout: FlowPropLinearLayout,
                                       selectedArray: Array<PropertyValueModel?>?) {
        // Without a selection array nothing is restyled.
        selectedArray ?: return

        //默认情况下所有选项未找到（即所有选项都是需禁止的）
        //（由于List.contains()函数判断当前项是否属于指定的项）
        val ids = matchedIds ?: ArrayList()

        for (index in 0 until parentLayout.childCount) {
            // Every child must be a SKUPropTextView tagged with its PropertyValueModel; any other
            // child would fail these casts.
            val view = parentLayout.getChildAt(index) as SKUPropTextView
            val valueModel = view.tag as PropertyValueModel
            val position = valueModel.position
            //如果在关联的属性Id集合中存在指定的id（找到），则执行下面的操作
            if (ids.contains(valueModel.propValueId)) {
                //如果指定项已经被禁用了，则恢复为未被禁用时的状态
                when (view.isUnSelected) {
                    // A previously disabled value that is reachable again gets its normal
                    // unchecked look back.
                    true -> {
                        view.changeUnCheckedStyle()
                        view.setUnSelected(false)
                    }
                    false -> Unit
                }

                //如果关联项只有一项 ，则默认选中这一项
                if (ids.size == 1) {
                    // When exactly one value is reachable, it is selected and written into
                    // selectedArray at its position, so the caller sees the auto-selection.
                    view.setIsSelected(true)
                    view.changeCheckedStyle()
                    selectedArray[position] = valueModel
                }

            } else {
                //如果在关联的属性Id集合中不存在指定的id（找不到），则执行下面的操作

                //被选中的属性被禁用后，把它的选中效果取消掉，并把它从被选中的属性集合中移除
                view.setUnSelected(true)
                // Values that cannot be reached are disabled.
                view.changeUnEnableStyle()
                if (view.isSelected) {
                    view.setIsSelected(false)
                    // The slot is cleared only if it still holds this same value id, so a
                    // different selection at that position is kept.
                    if ((selectedArray[position] != null) &&
                        (valueModel.propValueId == selectedArray[position]?.propValueId)) {
                        selectedArray[position] = null
                    }
                }

            }
        }
    }

    /**
     * 控制最大数量限制
     * @param maxLimit 最大限制
     * @return Int
     **/
    fun clampToMax(originQuantity: Int, maxLimit: Int): Int {
        // A limit of 0 means no limit: 5 with limit 3 gives 3, while 5 with limit 0 gives 5.
        return if (maxLimit != 0 && originQuantity > maxLimit) {
            maxLimit
        } else {
            originQuantity
        }
    }
}
