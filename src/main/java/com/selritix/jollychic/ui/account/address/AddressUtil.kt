/*
 * Stateless helpers for the address add/edit flow: country predicates read switch lists from
 * ServerConfigPrefs to decide which fields a country shows, per-field builders return ordered
 * lists of EmptyCheckFilter and RegexCheckFilter whose tips come from string resources, and
 * formatters turn stored phone, address and coordinate strings into display values. The filter
 * builders depend on the predicates; for example getZipFilters returns nothing for countries in
 * the zip switch list. Navigation helpers send the user either to the add/edit screen or to a web
 * view for store addresses. The object holds no state of its own and reads ServerConfigPrefs on
 * each call. Members without @JvmStatic are reached from Java through AddressUtil.INSTANCE.
 */
package com.selritix.jollychic.ui.account.address

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.annimon.stream.Stream
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam
import com.selritix.jollychic.ui.account.address.helper.filter.EmptyCheckFilter
import com.selritix.jollychic.ui.account.address.helper.filter.RegexCheckFilter
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel

/**
 * 地址相关的工具方法集合。
 */
object AddressUtil {

    /**
     * 跳转到添加或编辑地址页面。
     *
     * @param navi navigator
     * @param param 地址新增或编辑页面启动参数
     */
    @JvmStatic
    fun openAddressAddEdit(navi: INavigator, param: AddressAddAndEditViewParam) {
        // The route comes from getAddressAddEditPath, so changing that string moves every caller
        // of this method as well.
        navi.go(getAddressAddEditPath(), param)
    }


    /**
     * 判断给定的国家是否使用区域格式的地址。
     *
     * @param countryCode 国家码(这里用的countryCode！)
     * @return true | false
     */
    @JvmStatic
    fun isSwitchDistrictCountry(countryCode: Int): Boolean {
        // The country code is turned into its decimal text before the membership test, so 12 is
        // looked up as "12" and the server config must list codes in that form.
        return ServerConfigPrefs.getInstance().switchCountryDistrict.contains(countryCode.toString() + "")
    }


    /**
     * 判断给定的国家是否需要显示证件号码。
     *
     * @param countryCode 国家码(这里用的countryCode！)
     * @return true | false
     */
    @JvmStatic
    fun isSwitchIdNumCountry(countryCode: Int): Boolean {
        return ServerConfigPrefs.getInstance().switchCountryIdNum.contains(countryCode.toString() + "")
    }


    /**
     * 根据国家id从给定的手机号码规则列表中获取对应的规则模型。
     *
     * @param phoneRuleList 手机号码规则列表
     * @param countryId     国家id
     * @return 手机号码规则模型
     */
    fun findPhoneRuleByCountry(phoneRuleList: List<PhoneRuleModel>?, countryId: Int): PhoneRuleModel? {
        // A null or empty list, or a non-positive id, returns null without scanning.
        if (phoneRuleList == null || phoneRuleList.isNullOrEmpty() || countryId <= 0) {
            return null
        }

        // Scans in list order and keeps the first rule whose country id matches, so with
        // duplicates the earlier entry wins; no match yields null through orElse.
        return Stream.of(phoneRuleList)
            .filter { item: PhoneRuleModel -> item.getCountryId() == countryId }
            .findFirst()
            .orElse(null)
    }

    /**
     * 格式化手机号用于展示
     * <p></p>
     * 以 区号#!号码 为例，格式化为 区号 号码
     *
     * @param mobileStr 手机号
     * @return 格式化后的手机号
     */
    @JvmStatic
    fun formatMobileForDisplay(mobileStr: String): String {
        // Both separators are brought to "#!" so a single split serves them; "12|345" becomes
        // "12#!345".
        val dealMobile = if (mobileStr.contains("|")) {
            // "|" 也作为区号与号码的分隔符
            mobileStr.replace("|", "#!")
        } else {
            mobileStr
        }
        // If split gives back null or no pieces, the method returns an empty string.
        val mobileArray = StringUtils.split(dealMobile, "#!")
        if (null != mobileArray) {
            // One piece means no separator was found, and the input is returned as it is.
            if (mobileArray.size == 1) {
                return mobileArray[0]
            } else if (mobileArray.size >= 2) {
                // Only the first two pieces are used, wrapped in LEFT-TO-RIGHT OVERRIDE and POP
                // DIRECTIONAL FORMATTING marks so the code and number keep their order in
                // right-to-left layouts: "12#!345" shows as 12 345.
                return "\u202d" + mobileArray[0] + " " + mobileArray[1] + "\u202c"
            } else {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * 格式化手机号,取得电话号码
     * <p></p>
     * 以 区号#!号码 为例，获得 号码
     *
     * @param mobileStr 手机号
     * @return 手机号
     */
    @JvmStatic
    fun extractMobileNumber(mobileStr: String): String {
        val dealMobile = if (mobileStr.contains("|")) {
            // "|" 也作为区号与号码的分隔符
            mobileStr.replace("|", "#!")
        } else {
            mobileStr
        }
        val mobileArray = StringUtils.split(dealMobile,
            "#!")
        if (null != mobileArray) {
            if (mobileArray.size == 1) {
                return mobileArray[0]
            } else if (mobileArray.size >= 2) {
                // Returns only the piece after the separator, dropping the area code, so "12#!345"
                // gives "345"; any pieces after the second are ignored.
                return mobileArray[1]
            } else {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * 格式化展示详细地址
     * isStore 为 0 时是普通地址，不添加任何前缀
     * isStore 为 1 时添加门店前缀
     * 其他情况添加自提提示前缀
     */
    @JvmStatic
    fun formatDetailAddress(context: Context?, detailAddress: String, isStore: Int, isSelected: Boolean): SpannableString {
        // A null context or empty address gives an empty span rather than throwing.
        if (context == null || TextUtils.isEmpty(detailAddress)) {
            return SpannableString("")
        }
        if (isStore == 0) {
            return SpannableString(detailAddress)
        }
        // Only 1 selects the store prefix; every other nonzero value, such as 2 or -1, gets the
        // pickup tip.
        val prefix = context.resources.getString(if (isStore == 1) R.string.store else R.string.checkout_pickup_tip)
        val content = "$prefix $detailAddress"
        val spannableContent = SpannableString(content)
        val colorRes = if (isSelected) R.color.c_ff8000 else R.color.grey_font1
        // The span runs from 0 to prefix.length, so only the prefix is coloured; for a five-letter
        // prefix, characters 0 to 4 take the colour while the space and the address keep the
        // default colour.
        spannableContent.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableContent
    }

    /**
     * 解析经纬度字符串
     *
     * @param latLng 经纬度字符串,格式样例：34.233454,110.123456
     * @return 经纬度数组，如果格式错误，返回长度为0的数组
     */
    @JvmStatic
    fun parseLatLng(latLng: String): DoubleArray {
        // Text without a comma is rejected before splitting.
        if (TextUtils.isEmpty(latLng) || !latLng.contains(",")) {
            return DoubleArray(0)
        }
        val splitLatLng = latLng.split(",")
        // Exactly two parts are required: "1,2,3" splits into three and returns an empty array.
        if (splitLatLng.size != 2) {
            return DoubleArray(0)
        }
        // Index 0 holds the latitude and index 1 the longitude, in input order.
        val latLngDoubleArray = DoubleArray(2)
        try {
            latLngDoubleArray[0] = splitLatLng[0].toDouble()
            latLngDoubleArray[1] = splitLatLng[1].toDouble()
            return latLngDoubleArray
        } catch (e: NumberFormatException) {
            return DoubleArray(0)
        }
    }


    /**
     * 返回给定国家的zip code是否需要显示。
     *
     * @param countryId 国家id
     * @return true or false
     */
    fun isZipCodeOptional(countryId: Int): Boolean {
        // Returns true when the id is absent from switchCountryZipcode and false when it is
        // listed; getZipFilters skips all zip checks on false.
        val countryIds = ServerConfigPrefs.getInstance().switchCountryZipcode
        return !countryIds.contains("$countryId")
    }


    /**
     * Returns one empty-value check carrying the first-name tip.
     */
    @JvmStatic


    fun getFirstNameFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_first_name)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    fun getParentalNameFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_parental_name)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    @JvmStatic

    fun getLastNameFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_last_name)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    @JvmStatic

    fun getAddress1Filters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        var tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_address1)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        // Accepts a value of 5 to 150 characters.
        var regex = "^.{5,150}$"
        tip = ctx.resources.getString(R.string.address_detail_add_edit_tip_no_enough_address1)

        val regexCheckFilter = RegexCheckFilter(regex, tip)
        // Requires at least one non-digit character, so "12345" passes the length rule but fails
        // here.
        regex = "^.*[^\\d].*$"
        tip = ctx.resources.getString(R.string.address_detail_add_edit_tip_only_num_address1)

        val regexCheckFilter2 = RegexCheckFilter(regex, tip)
        // Filters are listed as empty check, length check, then non-digit check, each with its own
        // tip.
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(3)
        list.add(emptyCheckFilter)
        list.add(regexCheckFilter)
        list.add(regexCheckFilter2)
        return list
    }

    fun getStreetFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        var tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_street)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        var regex = "^.{5,150}$"
        tip = ctx.resources.getString(R.string.address_add_edit_tip_no_enough_street)

        val regexCheckFilter = RegexCheckFilter(regex, tip)
        regex = "^.*[^\\d].*$"
        tip = ctx.resources.getString(R.string.address_detail_add_edit_tip_only_num_address1)

        val regexCheckFilter2 = RegexCheckFilter(regex, tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(3)
        list.add(emptyCheckFilter)
        list.add(regexCheckFilter)
        list.add(regexCheckFilter2)
        return list
    }

    @JvmStatic

    fun getCountryFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.country_title)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    fun getLocationFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_location)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    @JvmStatic

    fun getStateFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_state)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    @JvmStatic

    fun getCityFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_city)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    fun getDistrictFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_detail_add_edit_tip_empty_district)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    @JvmStatic

    fun getBlockFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_detail_add_edit_tip_empty_block)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    fun getAreaFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val tip = ctx.resources.getString(R.string.address_detail_add_edit_tip_empty_area)

        val emptyCheckFilter = EmptyCheckFilter(tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(1)
        list.add(emptyCheckFilter)
        return list
    }

    @JvmStatic

    fun getZipFilters(ctx: Context, countryId: Int): List<ICheckFilter<CheckResult, CheckValue>> {
        // Countries listed in switchCountryZipcode get an empty list, so their zip is not checked
        // at all, whether empty or not.
        if (!isZipCodeOptional(countryId)) {
            return ArrayList()
        }
        var tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_zip)
        val emptyCheckFilter = EmptyCheckFilter(tip)
        // 澳洲(1812)的邮编为4位数字
        val regex = if (countryId == 1812) {
            "[0-9]{4}"
        } else {
            "[A-Za-z0-9 ]{3,20}"
        }
        // The tip uses the same country test as the pattern, so the message always describes the
        // rule that failed.
        tip = ctx.resources.getString(
                if (countryId == 1812) {
                    R.string.address_detail_add_edit_tip_austrilia_zip
                } else {
                    R.string.address_detail_add_edit_tip_no_enough_zip
                })

        val regexCheckFilter = RegexCheckFilter(regex, tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(2)
        list.add(emptyCheckFilter)
        list.add(regexCheckFilter)
        return list
    }

    @JvmStatic

    fun getPhoneFilters(ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        // Phone gets only the empty check here.
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList()
        val tip = ctx.getString(R.string.address_detail_addedit_tip_empty_phone)
        val emptyFilter = EmptyCheckFilter(tip)
        list.add(emptyFilter)
        return list
    }

    @JvmStatic

    fun getIdNumberFilters(countryId: Int, ctx: Context): List<ICheckFilter<CheckResult, CheckValue>> {
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(2)

        val tip = ctx.resources.getString(R.string.address_add_edit_tip_empty_id_number)

        val emptyFilter = EmptyCheckFilter(tip)
        // Ids 1876 and 1879 take any ten characters, and the count 10 is passed into the tip
        // format; 1868 takes eleven.
        val regexFilter = if (countryId == 1876 || countryId == 1879) {
            // 证件号码要求10位
            RegexCheckFilter(".{10}", ctx.resources.getString(R.string.address_detail_add_edit_tip_no_enough_id_number, 10))
        } else if (countryId == 1868) {
            // 证件号码要求11位
            RegexCheckFilter(".{11}", ctx.resources.getString(R.string.address_detail_add_edit_tip_no_enough_id_number, 11))
        } else {
            // All other ids take 7 to 16 letters, digits or asterisks: "AB12345" passes and
            // "AB-1234" fails.
            RegexCheckFilter("^[a-zA-Z0-9*]{7,16}$", ctx.resources.getString(R.string.address_detail_add_edit_tip_russia_error_id_number))
        }
        // The empty check goes first and the format check second.
        list.add(emptyFilter)
        list.add(regexFilter)
        return list
    }

    @JvmStatic

    fun getTaxIdFilters(ctx: Context, tariffType: String): List<ICheckFilter<CheckResult, CheckValue>> {
        val resource = ctx.resources
        // The comparison is exact and case-sensitive: any value other than "CPF", including "cpf"
        // or an empty string, takes the 14-digit branch with the CNPJ tips.
        var tip = resource.getString(if ("CPF" == tariffType) {
            R.string.address_add_edit_tip_empty_cpf
        } else {
            R.string.address_add_edit_tip_empty_cnpj
        })
        val emptyFilter = EmptyCheckFilter(tip)
        // CPF takes 11 digits and the other type 14 digits.
        var regex = if ("CPF" == tariffType) {
            "[0-9]{11}"
        } else {
            "[0-9]{14}"
        }
        tip = resource.getString(if ("CPF" == tariffType) {
            R.string.address_detail_add_edit_tip_no_enough_cpf
        } else {
            R.string.address_detail_add_edit_tip_no_enough_cnpj
        })

        val regexFilter = RegexCheckFilter(regex, tip)
        val list: MutableList<ICheckFilter<CheckResult, CheckValue>> = ArrayList(2)
        list.add(emptyFilter)
        list.add(regexFilter)
        return list
    }

    /**
     *判断区域是否为空。
     */
    @JvmStatic
    fun isDistrictEmpty(context: Context, countryId: Int, districtName: String): Boolean {
        // Country id 0 counts as empty whatever the name. The district, block and area placeholder
        // labels also count as empty, and they are matched against the current localized strings.
        return (countryId == 0 || districtName == context.getString(R.string.address_district_no_district) || districtName == context.getString(R.string.address_block_no_block)
                || districtName == context.getString(R.string.address_area_no_area) || TextUtils.isEmpty(districtName))
    }

    /**
     *判断是否是便利店地址，如果是，则进行相关的页面跳转
     *true:是便利店地址，false:不是便利店地址
     */
    @JvmStatic
    fun handleConvenientStoreAddress(activity: ActivityAnalyticsBase<*, *, *>?, address: AddressModel?): Boolean {
        // A missing activity or address returns false without navigating.
        if (activity == null || address == null) {
            return false
        }
        // For store addresses the method opens a web view and returns true so the caller can skip
        // its own handling.
        if (address.isConvenientStoreAddress()) {
            val addressId = address.addressId
            // The address id is appended as an extra query parameter to
            // NetUrls.URL_EDIT_STORE_ADDRESS.
            val url = NetUrls.URL_EDIT_STORE_ADDRESS + "&addressId=" + addressId
            // The web view route is a literal path, and the page title comes from the
            // edit-store-address string.
            activity.navi.go("/app/ui/other/func/webview/ActivityWebView", WebViewParams.Builder(url).setTitle(activity.getString(R.string.edit_store_address)).build())
            return true
        }
        return false
    }

    @JvmStatic

    fun isSpecialAddressCountry(countryId: Int): Boolean {
        // True for ten ids: the three in isCountry1876Group plus the seven listed here.
        return (isCountry1876Group(countryId) || countryId == 1788
                || countryId == 1868
                || countryId == 1924
                || countryId == 1879
                || countryId == 1863
                || countryId == 1877
                || countryId == 1861)
    }

    fun getAddressAddEditPath(): String {
        return "/app/ui/account/address/add/ActivityAddressAddAndEditNew"
    }

    @JvmStatic

    fun isCountry1859(countryId: Int): Boolean {
        // Single-id check; 1859 also belongs to isCountry1876Group.
        return countryId == 1859
    }

    fun isCountry1878(countryId: Int): Boolean {
        return countryId == 1878
    }

    @JvmStatic

    fun isCountry1876Group(countryId: Int): Boolean {
        // Group of three ids, used by isSpecialAddressCountry.
        return countryId == 1876 || countryId == 1878 || countryId == 1859
    }

    /**
     * The parental (middle) name is asked where the ID number is asked and checked by the general
     * 7-16 character rule of getIdNumberFilters, not by the fixed 10/11-digit national ids.
     */
    @JvmStatic
    fun isShowParentalName(countryId: Int): Boolean {
        // For example, 1876 returns false even when it is in the id-number switch list.
        return isSwitchIdNumCountry(countryId) && countryId != 1876 && countryId != 1879 && countryId != 1868
    }

    fun isCountry1834Group(countryId: Int): Boolean {
        // Three-id group test without @JvmStatic.
        return countryId == 1834 || countryId == 1832 || countryId == 1835
    }
}
