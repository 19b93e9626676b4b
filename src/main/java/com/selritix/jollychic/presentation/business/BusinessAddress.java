/*
 * Static helpers for the address add/edit screens. They cover default-country and region lookup,
 * and a small per-parent region cache kept in a SparseArray that the caller owns and passes in.
 * The country list and per-country phone rules are stored as JSON through CacheDaoManager under
 * fixed keys and read back, with a version check that decides when the country list must be
 * fetched again. A confirmation dialog sends the delete-address request, and phone strings are
 * split into calling code and number. The largest part builds ordered ICheckFilter lists, one per
 * form field, with messages read from resources. The class holds no mutable state, and
 * country-specific rules are keyed by numeric country ids.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.ui.account.address.helper.filter.EmptyCheckFilter;
import com.selritix.jollychic.common.manager.filter.address.LengthAndNumberCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.RegexCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.serial.AddressItemRuleEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.RegionEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolAddress;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;

import java.util.ArrayList;
import java.util.List;

public class BusinessAddress {

    /**
     * Size bound for the per-parent region cache. Trimming runs before each put, and only while
     * the current size is above this value.
     */
    private static final int STATIC_REGION_LIST_NUM = 4;

    public static RegionEntity getCountryEntity(String defaultCountryName, int defaultCountryId){
        RegionEntity regionEntity = null;

        // Returns null unless the name is non-empty and the id is non-zero, so callers can read
        // null as "no usable default country".
        if(!TextUtils.isEmpty(defaultCountryName) && defaultCountryId != 0){
            regionEntity = new RegionEntity();
            regionEntity.setRegionName(defaultCountryName);
            regionEntity.setRegionId(defaultCountryId);
        }

        return regionEntity;
    }

    public static SparseArray<RegionContainerEntity> setRegionListCacheSa(
            SparseArray<RegionContainerEntity> regionListSa, RegionContainerEntity entity, int parentId) {
        // Callers must store the returned array. A null entity, or a parentId of 0 or less,
        // returns null and so drops the whole cache. A valid pair creates the array on first use,
        // then adds or replaces the entry for parentId.
        if(entity == null || parentId <= 0){
            regionListSa = null;
        }else{
            if(regionListSa == null){
                regionListSa = new SparseArray<>(STATIC_REGION_LIST_NUM);
            }
            if(regionListSa.size() > STATIC_REGION_LIST_NUM){
                // SparseArray keeps its keys in ascending order, so index 0 is the entry with the
                // smallest parentId, not the one cached earliest.
                regionListSa.removeAt(0);
            }
            // A parentId that is already present is overwritten in place, so caching the same
            // parent again does not grow the array.
            regionListSa.put(parentId, entity);
        }
        return regionListSa;
    }

    public static RegionContainerEntity getRegionListCacheSa(
            SparseArray<RegionContainerEntity> regionListSa, int parentId){
        RegionContainerEntity regionContainerEntity = null;
        // Returns null for a null or empty array, or for a parentId that was never cached.
        if(regionListSa != null && regionListSa.size() != 0){
            regionContainerEntity = regionListSa.get(parentId);
        }
        return regionContainerEntity;
    }

    public static void deleteAddress(final Context context, CustomDialogVHelper customDialogVHelper,
                                     final AddressEntity addressEntity,
                                     final Response.JListener<String> listener, final Response.ErrorListener errorListener) {
        // A null entity returns before any dialog is shown, so nothing is sent.
        if(addressEntity == null){
            return;
        }

        // Confirmation dialog whose positive button is the remove action and whose negative button
        // is cancel; no listener is passed as the last argument.
        customDialogVHelper.showDialog(R.string.address_detail_tips,
                R.string.address_detail_tips_delete,
                R.string.address_manage_remove_address, R.string.cancel,
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        // Only the positive button acts, and only for a non-zero address id. The
                        // loading indicator is shown just before the request, and the caller's
                        // listener and errorListener receive the outcome of that request.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (addressEntity.getAddressId() != 0) {
                                ToolProgressDialog.showCustomLoading(context, false);
                                ProtocolAddress.getRequestDeleteAddress(addressEntity.getAddressId(), listener, errorListener);
                            }
                        }
                    }
                }, null);
    }

    //获取数据库的国家集合实体类值
    public static RegionContainerEntity getCountryContainerEntityFromDB(){
        // Reads the JSON that saveCountryContainerEntityToDB wrote under "key_country_list" and
        // maps it back to a RegionContainerEntity.
        return CacheDaoManager.getInstance()
                .getEntity4Json("key_country_list", RegionContainerEntity.class);
    }

    //保存国家集合实体类值到数据库
    public static void saveCountryContainerEntityToDB(RegionContainerEntity countryContainerEntity){
        // A null container is ignored, so any previously cached country list stays in place.
        if(countryContainerEntity != null){
            CacheDaoManager.getInstance().saveValue("key_country_list",
                    JSON.toJSONString(countryContainerEntity));
        }
    }

    //处理国家列表数据
    public static List<RegionEntity>  processCountryListFromNet(RegionContainerEntity countryContainerEntity){
        // A non-null response is cached first and then its region list is returned. A null
        // response returns null and leaves the cache untouched.
        if(countryContainerEntity == null){
            return null;
        }else{
            saveCountryContainerEntityToDB(countryContainerEntity);
            return countryContainerEntity.getRegionList();
        }
    }

    //通过国家类型判断是否要拉取国家列表最新数据
    public static boolean judgeCacheCountryVersion(UserConfig userConfig, SettingsManager settingsManager) {
        boolean isFetchFromNet = true;

        String cfgCountryOldType = userConfig.getCfgCountryOldType();//地址管理本地存储的国家类型
        String cfgCountryNewType = settingsManager.getCfgCountryNewType();//浏览配置最新的国家类型

        // The list is fetched unless both type strings are non-empty and equal. Example: stored
        // "3" and configured "3" return false. Stored "3" and configured "4", or either side
        // empty, go to the else branch.
        if(!TextUtils.isEmpty(cfgCountryOldType) && !TextUtils.isEmpty(cfgCountryNewType) &&
                cfgCountryOldType.equals(cfgCountryNewType)){
            isFetchFromNet = false;
        }else{
            // Stores the configured type as the new local type, so a later call with the same
            // non-empty configured type returns false.
            userConfig.setCfgCountryOldType(cfgCountryNewType, true);
        }

        return isFetchFromNet;
    }

    private static String getCountryId4List(int countryId, List<RegionEntity> countryList) {
        String country = null;
        // A zero id or an empty list skips the search and gives null.
        if(countryId == 0 || ToolList.isEmpty(countryList)){
            return country;
        }

        // Linear search that stops at the first region whose id equals countryId and takes its
        // name; no match leaves the result null.
        for(int i = 0; i < countryList.size(); i ++){
            RegionEntity regionEntity = countryList.get(i);
            if(countryId == regionEntity.getRegionId()){
                country = regionEntity.getRegionName();
                break;
            }
        }

        return country;
    }

    public static RegionEntity getCountry4IpInfo(int countryId, List<RegionEntity> countryList) {
        RegionEntity countryEntity = null;
        // Combines the name lookup with getCountryEntity, so the result is null when the id is 0,
        // is absent from the list, or maps to an empty name.
        String countryTemp = getCountryId4List(countryId, countryList);

        if(!TextUtils.isEmpty(countryTemp)){
            countryEntity = getCountryEntity(countryTemp, countryId);
        }

        return countryEntity;
    }

    //验证产品国家能否对应货到付款的国家
    public static AddressEntity checkAddressEntityForCOD(SettingsManager settingsManager, AddressEntity addressEntity){
        if(addressEntity == null){
            return null;
        }
        String codCountryIds = settingsManager.getCodCountryIds();//对应货到付款国家ID
        //如果国家ID是能使用货到付款，省市ID不存在时清空对应名称
        if(!TextUtils.isEmpty(codCountryIds)){
            // Matches when the decimal text of the country id appears anywhere inside
            // codCountryIds. For a matching country, a province or city whose id is 0 gets its
            // name cleared. The entity passed in is changed in place and returned.
            if(codCountryIds.contains(String.valueOf(addressEntity.getCountryId()))){
                if(addressEntity.getProvinceId() == 0){
                    addressEntity.setProvinceName("");
                }
                if(addressEntity.getCityId() == 0){
                    addressEntity.setCityName("");
                }
            }
        }

        return addressEntity;
    }

    //是否要显示地区名字
    public static boolean isNeedShowAreaView(int countryId) {
        return countryId == 1876;
    }

    //是否要显示区块名字
    public static boolean isNeedShowBlockView(int countryId) {
        return countryId == 1859;
    }

    //是否必填身份证号码
    public static boolean isIdNumberMandatory(SettingsManager settingsManager){
        // Only a setting value of exactly 1 makes the ID number mandatory; any other value leaves
        // it optional.
        return 1 == settingsManager.getIdNumberMandatoryType();
    }

    /**
     * 处理输入的身份证类容，符号特殊处理
     * @return 处理后的身份证号
     */
    public static String processIdNumberValue4Symbol(String etValue, String idNumberOrigin){
        String idNumber;
        if(TextUtils.isEmpty(etValue) && TextUtils.isEmpty(idNumberOrigin)){//原始值和当前值都为空
            idNumber = "";
        }else{//当前值比原始值长，那么要拼接
            // The result is idNumberOrigin plus whatever etValue holds beyond the length of
            // idNumberOrigin, so the first origin-length characters of etValue are never read.
            // Example: origin "123" and etValue "ab45" give "123" + "5" = "1235". An etValue no
            // longer than the origin returns the origin unchanged. Outside the both-empty case
            // both arguments are dereferenced, so neither may be null.
            idNumber = idNumberOrigin;
            if(idNumberOrigin.length() < etValue.length()){
                String strTemp = etValue.substring(
                        idNumberOrigin.length(), etValue.length());
                idNumber = idNumber + strTemp;
            }
        }

        return idNumber;
    }

    //是否阿拉伯国家ID
    public static boolean isArabCountryId(int countryId){
        // getZipPostalCheckFilters uses these three ids to skip zip validation entirely.
        return countryId == 1876 ||
                countryId == 1878 ||
                countryId == 1859;
    }

    //保存电话规则到数据库
    public static void savePhoneRulesToDB(List<AddressItemRuleEntity> ruleEntities){
        // A null or empty list is not written, so the previously cached rules stay.
        if(!ToolList.isEmpty(ruleEntities)){
            CacheDaoManager.getInstance().saveValue(
                    "key_country_phone_rule", JSON.toJSONString(ruleEntities));
        }
    }

    //从数据库获取电话规则
    public static List<AddressItemRuleEntity> getPhoneRulesFromDB() {
        List<AddressItemRuleEntity> listTemp = null;
        // A missing entry reads as "", which skips parsing and returns null.
        String ruleCacheStr = CacheDaoManager.getInstance()
                .getValue("key_country_phone_rule", "");

        if(!TextUtils.isEmpty(ruleCacheStr)){
            try {
                // On a parse failure listTemp stays null, so the caller gets the same null it
                // would get from an empty cache.
                listTemp = JSON.parseArray(ruleCacheStr, AddressItemRuleEntity.class);
            }catch (Exception e){
                CacheDaoManager.getInstance().saveValue("key_country_phone_rule", "");//错误以后要清除缓存，要不就一直错误
                ToolException.printStackTrace(BusinessHome.class,
                        "getPhoneRulesFromDB() ruleCacheStr:" + ruleCacheStr, e);
            }
        }
        return listTemp;
    }

    public static AddressItemRuleEntity getPhoneRuleEntity(
            List<AddressItemRuleEntity> listRulers, int countryId){
        // A null or empty list, or a countryId of 0 or less, returns null without searching.
        if(ToolList.isEmpty(listRulers) || countryId <= 0){
            return null;
        }

        AddressItemRuleEntity addressItemRuleEntity = null;
        // The first rule whose countryId matches wins, and later duplicates are ignored; no match
        // gives null.
        for(AddressItemRuleEntity ruleEntity:listRulers){
            if(ruleEntity.getCountryId() == countryId){
                addressItemRuleEntity = ruleEntity;
                break;
            }
        }
        return addressItemRuleEntity;
    }

    /**
     * 获取国家号码（不含国际电话区号）
     */
    public static String getPhoneStrForShow(String mobileStr) {
        // Either "|" or "#!" can separate the calling code from the number, because "|" is
        // rewritten to "#!" before splitting. mobileStr must be non-null.
        String[] mobileArrTemp = ToolsText.splitTextForSymbol(
                mobileStr.contains("|")?mobileStr.replace("|", "#!"):mobileStr, "#!");
        if(mobileArrTemp == null){
            return "";
        }

        // A single part means no separate code was stored, and that part is returned as is. With
        // parts ["+1", "5550100"] the second part "5550100" is returned, and any later parts are
        // dropped.
        if(mobileArrTemp.length == 1){
            return mobileArrTemp[0];
        }else if(mobileArrTemp.length >= 2){
            return mobileArrTemp[1];
        }else{
            return "";
        }
    }

    /**
     * 获取国家号码（含国际电话区号）
     */
    public static String getPhoneStrForShowWithCode(String mobileStr) {
        String[] mobileArrTemp = ToolsText.splitTextForSymbol(
                mobileStr.contains("|")?mobileStr.replace("|", "#!"):mobileStr, "#!");

        // A null split result gives an empty string rather than null.
        if(mobileArrTemp == null){
            return "";
        }

        if(mobileArrTemp.length == 1){
            return mobileArrTemp[0];
        }else if(mobileArrTemp.length >= 2){
            // Joins the first two parts with no separator: ["+1", "5550100"] becomes "+15550100".
            // Parts after the second are dropped.
            return mobileArrTemp[0] + mobileArrTemp[1];
        }else{
            return "";
        }
    }

    ////////////////////////////////////
    //////////// 表单检查相关
    ////////////////////////////////////
    
    /**
     * 获取添加地址时要检查的输入框列表
     */
    public static List<LinearLayoutAddressBase> getCheckAddEditItemViews(
            LinearLayoutAddressBase... addressAddEditItems){
        List<LinearLayoutAddressBase> addEditItemListTemp;
        // A null or empty argument list returns null. Otherwise null entries are skipped and order
        // is kept, so arguments that are all null yield an empty list rather than null.
        if(addressAddEditItems == null || addressAddEditItems.length == 0){
            addEditItemListTemp = null;
        }else{
            addEditItemListTemp = new ArrayList<>();
            for(LinearLayoutAddressBase addedtItem:addressAddEditItems){
                if(addedtItem == null){
                    continue;
                }
                addEditItemListTemp.add(addedtItem);
            }
        }
        return addEditItemListTemp;
    }

    /**
     * 获取名字的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getFirstNameCheckFilters(Context context) {
        // Each call builds fresh filter instances with messages read from resources. This
        // first-name builder, like the last-name, country, state, city, district and block
        // builders below, holds only an empty check.
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_first_name));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }

    /**
     * 获取姓氏的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getLastNameCheckFilters(Context context) {
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_last_name));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }

    /**
     * 获取地址行1的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getAddressLine1CheckFilters(Context context) {
        Resources resources = context.getResources();

        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                resources.getString(R.string.address_add_edit_tip_empty_address1));
        // Allows 5 to 150 characters, so "12 A" (4 characters) fails here even though it passes
        // the empty check.
        RegexCheckFilter regexCheckFilterLength = new RegexCheckFilter("^.{5,150}$",
                resources.getString(R.string.addressDetailAddedit_tip_no_enough_address1));
        // Requires at least one non-digit character anywhere, so "12345" fails while "12 Main St"
        // passes.
        RegexCheckFilter regexCheckFilterValid = new RegexCheckFilter("^.*[^\\d].*$",
                resources.getString(R.string.addressDetailAddedit_tip_only_num_address1));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(3);
        filters.add(emptyCheckFilter);
        filters.add(regexCheckFilterLength);
        filters.add(regexCheckFilterValid);

        return filters;
    }

    /**
     * 获取详细地址（地区）的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getStreetCheckFilters(Context context) {
        Resources resources = context.getResources();

        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                resources.getString(R.string.address_add_edit_tip_empty_street));
        RegexCheckFilter regexCheckFilterLength = new RegexCheckFilter("^.{5,150}$",
                resources.getString(R.string.address_add_edit_tip_no_enough_street));
        RegexCheckFilter regexCheckFilterValid = new RegexCheckFilter("^.*[^\\d].*$",
                resources.getString(R.string.addressDetailAddedit_tip_only_num_address1));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(3);
        filters.add(emptyCheckFilter);
        filters.add(regexCheckFilterLength);
        filters.add(regexCheckFilterValid);

        return filters;
    }

    /**
     * 取国家名称的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getCountryCheckFilters(Context context) {
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_country));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }

    /**
     * 取州名的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getStateCheckFilters(Context context) {
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_state));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }

    /**
     * 取城市名称的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getCityCheckFilters(Context context) {
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_city));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }

    /**
     * 取区/县名称的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getDistrictCheckFilters(Context context) {
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_detail_add_edit_tip_empty_district));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }


    /**
     * 取区块名称的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getBlockCheckFilters(Context context) {
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_detail_add_edit_tip_empty_block));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(1);
        filters.add(emptyCheckFilter);

        return filters;
    }

    /**
     * 取邮编的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getZipPostalCheckFilters(
            Context context, int countryId) {
        List<ICheckFilter<CheckResult, CheckValue>> filters;
        //阿拉伯国家不需要验证
        if(isArabCountryId(countryId)){
            // Countries listed by isArabCountryId get an empty list, so the zip field has no
            // checks at all.
            filters = new ArrayList<>();
        }else{
            EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                    context.getResources().getString(R.string.address_add_edit_tip_empty_zip));

            String regexStr;
            int tipResId;
            // For country id 1812 the pattern is four digits with its own message, e.g. "2000".
            // Other countries use 3 to 20 letters, digits or spaces, e.g. "AB1 2CD".
            if(countryId == 1812){//澳大利亚比较特殊
                regexStr = "[0-9]{4}";
                tipResId = R.string.addressDetailAddedit_tip_austrilia_zip;
            }else{
                regexStr = "[A-Za-z0-9 ]{3,20}";
                tipResId = R.string.addressDetailAddedit_tip_no_enough_zip;
            }

            RegexCheckFilter regexCheckFilter = new RegexCheckFilter(regexStr,
                    context.getResources().getString(tipResId));

            // The empty check is added before the pattern check.
            filters = new ArrayList<>(2);
            filters.add(emptyCheckFilter);
            filters.add(regexCheckFilter);
        }

        return filters;
    }


    /**
     * 取电话的检查条件
     * @param length 电话长度，如果是0，就只验证空和为数字
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getPhoneCheckFilters(
            Context context, int length) {
        Resources resources = context.getResources();

        // The list order is: the empty check, then the exact-length filter when a length is given,
        // then the generic 6-to-20-digit pattern.
        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.addressDetailAddedit_tip_empty_phone));
        RegexCheckFilter regexCheckFilter = new RegexCheckFilter("^[0-9]{6,20}$",
                resources.getString(R.string.address_add_edit_phone_no_enough_length_default));

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>();
        filters.add(emptyCheckFilter);

        // Minimum and maximum are both length, so with length 9 an 8-digit number fails here. With
        // length 0 only the generic pattern applies, and "12345" fails it for having 5 digits.
        if(length > 0){
            LengthAndNumberCheckFilter lengthAndNumberCheckFilter = new LengthAndNumberCheckFilter(
                    resources.getString(R.string.address_add_edit_phone_no_enough_length, length),
                    length, length);
            filters.add(lengthAndNumberCheckFilter);
        }

        // The generic digit pattern is added last in both cases, so it also applies when an exact
        // length was set.
        filters.add(regexCheckFilter);

        return filters;
    }

    /**
     * 取备用电话的检查条件
     * @param length 电话长度，如果是0，就只验证为数字
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getAlternatePhoneCheckFilters(Context context, int length) {
        Resources resources = context.getResources();
        // Unlike getPhoneCheckFilters, there is no empty check here. The list holds the optional
        // exact-length filter followed by the 6-to-20-digit pattern.
        RegexCheckFilter regexCheckFilter = new RegexCheckFilter("^[0-9]{6,20}$",
                resources.getString(R.string.address_add_edit_phone_no_enough_length_default));
        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>();

        if(length > 0){
            LengthAndNumberCheckFilter lengthAndNumberCheckFilter = new LengthAndNumberCheckFilter(
                    resources.getString(R.string.address_add_edit_phone_no_enough_length, length),
                    length, length);
            filters.add(lengthAndNumberCheckFilter);
        }

        filters.add(regexCheckFilter);

        return filters;
    }

    /**
     * 取身份证的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getIdNumberCheckFilters(Context context) {
        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(2);

        EmptyCheckFilter emptyCheckFilter = new EmptyCheckFilter(
                context.getResources().getString(R.string.address_add_edit_tip_empty_id_number));
        // The pattern is any ten characters, with no limit on which characters they are.
        RegexCheckFilter regexCheckFilter = new RegexCheckFilter(".{10}",
                context.getResources().getString(R.string.address_detail_add_edit_tip_no_enough_id_number));

        filters.add(emptyCheckFilter);
        filters.add(regexCheckFilter);

        return filters;
    }

    /**
     * 取CPF/CNPJ的检查条件
     */
    public static List<ICheckFilter<CheckResult, CheckValue>> getCPFOrCNPJCheckFilters(
            Context context, String tariffType) {
        Resources resources = context.getResources();

        List<ICheckFilter<CheckResult, CheckValue>> filters = new ArrayList<>(2);

        EmptyCheckFilter emptyCheckFilter;
        // Any tariffType other than "CPF", including null, selects the CNPJ messages and the
        // 14-digit pattern; "CPF" selects 11 digits.
        emptyCheckFilter = new EmptyCheckFilter(resources.getString(
                "CPF".equals(tariffType)
                    ?R.string.address_add_edit_tip_empty_cpf
                    :R.string.address_add_edit_tip_empty_cnpj));
        //通过身份证证据类型，设置不同的正则
        String regexStrTemp = "CPF".equals(tariffType)
                ?"[0-9]{11}":"[0-9]{14}";
        int i = "CPF".equals(tariffType)
                ? R.string.addressDetailAddedit_tip_no_enough_cpf
                : R.string.addressDetailAddedit_tip_no_enough_cnpj;
        RegexCheckFilter regexCheckFilter = new RegexCheckFilter(regexStrTemp,
                resources.getString(i));
        
        filters.add(emptyCheckFilter);
        filters.add(regexCheckFilter);

        return filters;
    }



    //重置免运费信息
    public static void resetFreeShippingInfo(Context context, SwitchCompat scAddressSwitch) {//开关勾选且未隐藏时重置
        if(scAddressSwitch != null && scAddressSwitch.isChecked() &&
                (!scAddressSwitch.isChecked() || scAddressSwitch.getVisibility() != View.GONE)){
            // Clears the stored free-shipping JSON by passing null. An INVISIBLE switch still
            // counts as shown here, since only GONE is excluded.
            UserConfig.getInstance(context).setFreeShippingInfoJsonStrFlag(null, true);
        }
    }

    //清除所有内容
    public static void clearAddressItemValue(LinearLayoutAddressItem... items){
        // A null or empty argument list returns at once; otherwise each item's text is cleared in
        // order.
        if(items == null || items.length == 0){
            return;
        }

        for (LinearLayoutAddressItem addressItem : items) {
            addressItem.clearValueText();
        }
    }

    public static boolean isKuwaitOrArabCountry(int countryId){
        // Matches two of the three ids in isArabCountryId; 1876 is not included.
        return countryId == 1859 ||
                countryId == 1878;
    }
}
