/*
 * Top-level helpers for the identity form. They build validation filter lists for name, ID number
 * and expiry date, validate a group of input widgets (scrolling to the top at the first failure),
 * and turn the three edit fields into a request params object. They also load the ID photo or show
 * a hint in its place, and set input padding by language. Both the ID-number rules and the maximum
 * length are chosen from the receiver Int. The expiry text is parsed with a pattern that follows
 * the Arabic-language flag, so the form's displayed format must match that flag.
 */
package com.selritix.jollychic.ui.account.identity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.getSeconds
import com.selritix.jollychic.ui.account.address.helper.filter.EmptyCheckFilter
import com.selritix.jollychic.ui.account.address.helper.filter.RegexCheckFilter
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter
import com.selritix.jollychic.ui.account.identity.entity.EditHighValueParams
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase
import com.selritix.jollychic.ui.widget.identity.RelativeLayoutIdentityItem

/**
 * 類描述：添加/编辑身份信息功能类
 */

/**
 * 获取姓名 过滤器
 */
fun Context.nameFilters(): List<ICheckFilter<CheckResult, CheckValue>> {
    // Names get a single empty-value check and no format rule.
    return arrayListOf(
        //空值检查
        EmptyCheckFilter(getString(R.string.identity_name_error_tip))
    )
}

/**
 * 获取ID 过滤器
 */
fun Int.idNumberFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
    //过滤器正则单独处理
    val idFilter = when (this) {
        //11位
        1868 ->
            RegexCheckFilter(
                ".{11}",
                ctx.resources.getString(R.string.address_detail_add_edit_tip_no_enough_id_number, 11)
            )
        //10位
        1876, 1879 ->
            RegexCheckFilter(
                ".{10}",
                ctx.resources.getString(R.string.address_detail_add_edit_tip_no_enough_id_number, 10)
            )
        else ->
            RegexCheckFilter(
                "^[a-zA-Z0-9*]{7,16}$",
                ctx.resources.getString(R.string.address_detail_add_edit_tip_russia_error_id_number)
            )
    }

    // The empty check comes first, then the rule chosen above. For example, receiver 1876 gives
    // the ten-character rule, and any other value such as 1900 gets the pattern of 7 to 16
    // letters, digits or asterisks.
    return arrayListOf(
        //空值检查
        EmptyCheckFilter(ctx.getString(R.string.identity_id_error_tip)),
        //格式检查
        idFilter
    )
}

/**
 * 获取过期时间 过滤器
 */
fun Context.dateFilters(): List<ICheckFilter<CheckResult, CheckValue>> {
    // Expiry dates get only an empty-value check here, while the format is handled when the text
    // is parsed in buildEditParams.
    return arrayListOf(
        //空值检查
        EmptyCheckFilter(getString(R.string.identity_date_error_tip))
    )
}

/**
 * 输入内容是否是阿拉伯文
 */
fun String.isArabicText(): Boolean {
    // Only plain spaces are removed, and digits or other whitespace are not in the Arabic block,
    // so "سلام 1" returns false.
    val contentNoSpace: String = replace(" ", "")
    for (c in contentNoSpace.toCharArray()) {
        if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.ARABIC) {
            return false
        }
    }

    // Reached when every remaining char is Arabic, and also when the string is empty or holds only
    // spaces.
    return true
}

/**
 * 检查所有基类输入合法性
 *
 * @param isValue   是否检查输入内容
 * @param scrollView 输入错误，页面需要滚动到顶部
 * @param items 带编辑输入框
 * @return 输入是否合法
 */
fun checkAllValueText(isValue: Boolean,
    scrollView: NestedScrollView, vararg items: LinearLayoutAddressBase): Boolean {
    // Items are checked in argument order, and the loop stops at the first invalid one, so later
    // items are not validated. With no items the result is true.
    for (item in items) {
        val isCheckValidity = item.checkValueText(isValue)
        if (!isCheckValidity) {
            // Scrolls the page back to the top so the user sees the form from its start.
            scrollView.smoothScrollTo(0, 0)
            return false
        }
    }

    return true
}

/**
 * 构建编辑请求参数
 *
 * receiver: 编辑页面参数
 * @param picUrl     身份证图片
 * @param editItems  带编辑输入框
 * @return 编辑请求参数
 */
fun IdentityInfoViewParams.buildEditParams(
    picUrl: String?,
    vararg editItems: RelativeLayoutIdentityItem
): EditHighValueParams {
    // editItems must hold at least three entries in the order name, ID number, expiry date; fewer
    // entries throw IndexOutOfBoundsException.
    val editParams = EditHighValueParams()
    editParams.orderId = ConvertUtils.toInt(orderId)
    editParams.name = editItems[0].getValueText()
    editParams.idNumber = editItems[1].getValueText()

    // Under Arabic the expiry text is read as day-month-year, otherwise as year-month-day, and the
    // parsed seconds are sent as a string.
    if (LanguageManager.getInstance().isLanguageArab) {
        editParams.expirationTime = getSeconds("dd-MM-yyyy", editItems[2].getValueText()).toString()
    } else {
        editParams.expirationTime = getSeconds("yyyy-MM-dd", editItems[2].getValueText()).toString()
    }

    // A missing upload is sent as an empty string rather than null.
    if (picUrl == null) {
        editParams.idCardPic = ""
    } else {
        editParams.idCardPic = picUrl
    }

    return editParams
}

/**
 * 加载身份任证照片
 */
fun Context.loadIdPic(idCardPic: String?,
    imageView: ImageView, textTip: TextView, ivPlus: ImageView) {
    // The !! holds because isNotEmpty passed. When an image is loaded the tip and plus icon are
    // hidden; otherwise both are shown and the image view is left as it was.
    if (StringUtils.isNotEmpty(idCardPic)) {
        GlideLoader.getInstance().load(idCardPic!!).addTarget(this).into(imageView)
        textTip.visibility = View.GONE
        ivPlus.visibility = View.GONE
    } else {
        textTip.visibility = View.VISIBLE
        ivPlus.visibility = View.VISIBLE
    }
}

/**
 * 调整输入字段内边距
 */
fun RelativeLayoutIdentityItem.adjustEditPadding(vararg items: RelativeLayoutIdentityItem?) {
    // The receiver is handled together with the extra items, and null items are skipped by the
    // safe call.
    for (item in listOf(this, *items)) {
        if (LanguageManager.getInstance().isLanguageArab) {
            // Under Arabic the 40 padding goes on the left, otherwise on the right.
            item?.setCibEditPadding(40, 0, 0, 0)
        } else {
            item?.setCibEditPadding(0, 0, 40, 0)
        }
    }
}

/**
 * 获取id number 最大长度
 */
fun Int.idNumberLength(): Int {
    // Maximum length by receiver: 1868 gives 11, 1876 gives 10, any other value gives 16.
    return when (this) {
        1868 -> 11
        1876 -> 10
        else -> 16
    }
}
