/*
 * Adjusts the address form's fields when the selected country changes. On a new country id it
 * clears the entered values, switches the line hints and filters, shows or hides rows, and applies
 * that country's phone rule and zip rules. The phone rule sets the dial-code text in both area
 * rows and a maximum phone length, which processPhone and processAlternatePhone later use to trim
 * numbers. mCountryId and mPhoneMaxLength are the shared state, so a country change has to come
 * before any trimming for the length to match the current country. All views are looked up from
 * the container when the object is built.
 */
package com.selritix.jollychic.ui.fragment.address;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.AddressItemRuleEntity;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItemIdNumber;

import java.util.List;

/**
 * 存储发生国家改变后需要改变的视图
 */
class AddressItemForCountryChange {

    /**
     * Fallback edit length for both phone fields when the country rule gives no length; it is also
     * the zip length for every country id except 1812.
     */
    private static final int PHONE_MAX_LENGTH = 20;

    private int mCountryId;//当前Country ID
    private View mContainerView;//容器视图
    private Context mContext;//上下文

    private LinearLayoutAddressItem llLine1;//line1
    private LinearLayoutAddressItem llLine2;//line2
    private LinearLayoutAddressItem llLandmark;//Landmark
    private LinearLayoutAddressItem llLocation;//Location
    private LinearLayoutAddressItem llPhoneArea;//Phone Area
    private LinearLayoutAddressItem llPhone;//Phone
    private LinearLayoutAddressItem llAlternatePhoneArea;//Alternate Phone Area
    private LinearLayoutAddressItem llAlternatePhone;//Alternate Phone
    private LinearLayoutAddressItem llZip;//Zip
    private LinearLayoutAddressItemIdNumber llIdNumber;//Id  Number
    private TextView tvEditTip;//编辑提示

    /**
     * Phone length from the current country's rule, or 0 when no rule matches; 0 means no trimming
     * and the 20-character fallback limit.
     */
    private int mPhoneMaxLength;

    /**
     * 构造函数
     * @param ctx 上下文对象
     * @param containerView 视图容器
     */
    AddressItemForCountryChange(Context ctx, View containerView) {
        mContainerView = containerView;
        mContext = ctx;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        llLine1 = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_line1);
        llLine2 = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_line2);
        llLandmark = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_nearest);
        llLocation = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_location);
        llIdNumber = (LinearLayoutAddressItemIdNumber) mContainerView
                .findViewById(R.id.ll_adr_add_edit_id_number);
        llPhone = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_phone);
        llZip = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_zip);
        tvEditTip = (TextView) mContainerView.findViewById(R.id.tv_adr_add_edit_edit_tip);
        llPhoneArea = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_phone_area);
        llAlternatePhone = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_alternate_phone);
        llAlternatePhoneArea = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_alternate_phone_area);
    }

    /**
     * 处理国家发生改变后，需要改变的业务
     * @param countryId 国家ID
     */
    void processCountryIdChange(int countryId) {
        // The same id returns early, so entered values are not cleared again; mCountryId starts at
        // 0, so a first call with 0 does nothing.
        if (mCountryId == countryId) {
            return;
        }

        // Stored before the helpers below, which all read mCountryId.
        mCountryId = countryId;

        //清空Address Items的所有数据
        BusinessAddress.clearAddressItemValue(llLine1, llLine2, llLandmark,
                llPhone, llAlternatePhone, llZip, llIdNumber);

        changeEditHint();//改变Edit Hint Text
        setViewVisibility();//根据国家显示或者隐藏一些视图
        initPhoneNumberViewForCountryId();//初始化国家的 phone
        initRegexZipForCountry();//修改正则
    }

    /**
     * 根据Country ID 初始化 {@link #llPhoneArea} && {@link #llPhone}
     */
    void initPhoneNumberViewForCountryId() {

        //多国电话的规则数据
        List<AddressItemRuleEntity> countryPhoneRulesList = BusinessAddress.getPhoneRulesFromDB();

        // With no stored rules or no country set (id 0), nothing changes, so earlier phone limits
        // and area texts stay in place.
        if (ToolList.isEmpty(countryPhoneRulesList) || mCountryId == 0) {
            return;
        }

        //当前国家的Phone 数据
        AddressItemRuleEntity ruleEntityTemp =
                BusinessAddress.getPhoneRuleEntity(countryPhoneRulesList, mCountryId);

        if (ruleEntityTemp != null) {

            String areaPhoneTemp;

            // Area text order follows layout direction: RTL gives "+<code> <name>", otherwise
            // "<name> +<code>"; e.g. code 12 with name AB gives "+12 AB" or "AB +12".
            if (BusinessLanguage.isLanguageNeedRTL()) {
                areaPhoneTemp = "+" + ruleEntityTemp.getIsoCode()
                        + " " + ruleEntityTemp.getShortCountryName();
            } else {
                areaPhoneTemp = ruleEntityTemp.getShortCountryName()
                        + " +" + ruleEntityTemp.getIsoCode();
            }

            llPhoneArea.setValueText(areaPhoneTemp);
            //alternate phone
            llAlternatePhoneArea.setValueText(areaPhoneTemp);

            mPhoneMaxLength = ruleEntityTemp.getPhoneLength();
            ToolView.showOrHideView(View.VISIBLE, llPhoneArea, llAlternatePhoneArea);

        } else {

            // No rule for this country: both area rows are hidden and the length is reset to 0.
            mPhoneMaxLength = 0;
            ToolView.showOrHideView(View.GONE, llPhoneArea, llAlternatePhoneArea);

        }

        //限制Number输入值, 输入限制数字
        llPhone.setCheckFilters(BusinessAddress.getPhoneCheckFilters(mContext, mPhoneMaxLength));
        // The edit limit is the rule's length, or 20 when that length is 0.
        llPhone.setLimitEditView(mPhoneMaxLength == 0 ?
                PHONE_MAX_LENGTH : mPhoneMaxLength);

        llAlternatePhone.setCheckFilters(BusinessAddress
                .getAlternatePhoneCheckFilters(mContext, mPhoneMaxLength));
        llAlternatePhone.setLimitEditView(mPhoneMaxLength == 0 ?
                PHONE_MAX_LENGTH : mPhoneMaxLength);
    }

    /**
     * 人为的截取数据的位数
     * @param phoneStr 电话号码
     */
    void processPhone(String phoneStr) {
        // Empty input leaves the field as it is.
        if (TextUtils.isEmpty(phoneStr)) {
            return;
        }

        String processPhoneStrTemp = phoneStr;

        //判断Phone 是否有长度限制, 取最后的位数
        if (mPhoneMaxLength > 0 && phoneStr.length() > mPhoneMaxLength) {

            // Keeps the last mPhoneMaxLength characters, dropping leading ones; e.g. with length
            // 9, "00123456789" (11 chars) becomes substring(2, 11) = "123456789".
            processPhoneStrTemp = phoneStr.substring(phoneStr.length() - mPhoneMaxLength, phoneStr.length());
        }

        llPhone.setValueText(processPhoneStrTemp);
    }

    /**
     * 人为的截取数据的位数
     * @param alternatePhoneStr 备用电话号码
     */
    void processAlternatePhone(String alternatePhoneStr) {
        if (TextUtils.isEmpty(alternatePhoneStr)) {
            return;
        }

        String processPhoneStrTemp = alternatePhoneStr;

        //判断Alternate Phone 是否有长度限制, 取最后的位数
        if (mPhoneMaxLength > 0 && alternatePhoneStr.length() > mPhoneMaxLength) {

            // Same trimming rule as processPhone, applied to the alternate field.
            processPhoneStrTemp = alternatePhoneStr
                    .substring(alternatePhoneStr.length() - mPhoneMaxLength, alternatePhoneStr.length());
        }

        llAlternatePhone.setValueText(processPhoneStrTemp);
    }

    /**
     * 国家改变后改变edit提示
     */
    private void changeEditHint() {

        llLine1.setHintText(BusinessAddress.isArabCountryId(mCountryId) ?
                mContext.getResources().getString(R.string.address_add_edit_street) :
                mContext.getResources().getString(R.string.address_add_edit_label_line1));
        llLine1.setTipValueText(BusinessAddress.isArabCountryId(mCountryId) ? "" :
                mContext.getResources().getString(R.string.address_add_edit_address_line1_hint));

        llLine2.setHintText(BusinessAddress.isArabCountryId(mCountryId) ?
                mContext.getResources().getString(R.string.address_add_edit_detail_address) :
                mContext.getResources().getString(R.string.address_add_edit_label_line2));
        llLine2.setTipValueText(BusinessAddress.isArabCountryId(mCountryId) ?
                mContext.getResources().getString(R.string.address_add_edit_detail_address_hint) :
                mContext.getResources().getString(R.string.address_add_edit_address_line2_hint));

        llLine1.setCheckFilters(BusinessAddress.isArabCountryId(mCountryId) ?
                BusinessAddress.getStreetCheckFilters(mContext) :
                BusinessAddress.getAddressLine1CheckFilters(mContext));
    }

    /**
     * 根据国家Id 改变视图可见还是不可见
     */
    private void setViewVisibility() {

        boolean isArabCountryTemp = BusinessAddress.isArabCountryId(mCountryId);

        // Arab countries show landmark and location and hide zip; the edit tip shows for the wider
        // set that isKuwaitOrArabCountry covers.
        ToolView.showOrHideView(isArabCountryTemp ? View.VISIBLE : View.GONE, llLandmark, llLocation);
        ToolView.showOrHideView(isArabCountryTemp ? View.GONE : View.VISIBLE, llZip);
        ToolView.showOrHideView(BusinessAddress.isKuwaitOrArabCountry(mCountryId) ? View.VISIBLE : View.GONE, tvEditTip);

        // The ID number row needs both the country check and the mandatory flag read through
        // SettingsManager.
        boolean isMandatory = BusinessAddress.isIdNumberMandatory(
                SettingsManager.getSettingsManager(mContext));

        ToolView.showOrHideView(BusinessAddress.isNeedShowAreaView(mCountryId) && isMandatory ?
                View.VISIBLE : View.GONE, llIdNumber);
    }

    /**
     * 改变Address Item ZipCode的 正则检验
     */
    private void initRegexZipForCountry() {

        // Country id 1812 gets a 4-character numeric zip and all others a 20-character text zip;
        // country-specific filters are then applied on top.
        llZip.setLimitEditView(mCountryId == 1812 ? 4 : PHONE_MAX_LENGTH);

        //使用数字键盘
        llZip.setEditType(mCountryId == 1812 ?
                InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);

        llZip.setCheckFilters(BusinessAddress.getZipPostalCheckFilters(mContext, mCountryId));
    }
}
