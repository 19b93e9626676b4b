/*
 * Drives a form that either creates a new address or edits the one passed in: it fills the bound
 * rows, validates them and posts the result. bindData installs field filters, loads the cached
 * country list and phone rules, fills the form when editing, and requests the default country only
 * for a new address. Network replies all arrive in onServerOkResponseFastJson, routed by URL.
 * Every way of choosing a country (edit data, the default-country reply, mCountryIdFromIpInfo or
 * the country picker) ends in listenerCountrySel, which updates mCountryId and lets the three
 * helper objects reshape the phone, CPF and region rows. Saving validates, copies the form into
 * mAddressEntity, sends it under a lock against double submission, and pops back with the entity
 * on success.
 */
package com.selritix.jollychic.ui.fragment.address;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.AddressItemRuleEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.CountryPhoneRulesEntity;
import com.selritix.jollychic.data.entity.server.DefaultCountryEntity;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.RegionEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolAddress;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.contact.AddressAddAndEditContract;
import com.selritix.jollychic.ui.fragment.FragmentCountry;
import com.selritix.jollychic.ui.fragment.FragmentIdNumberIntro;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItemIdNumber;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAddressAddAndEdit extends BaseFragment<AddressAddAndEditContract.SubPresenter, AddressAddAndEditContract.SubView> {

    private static final String TAG = "Jollychic:" + FragmentAddressAddAndEdit.class.getSimpleName();

    @BindView(R.id.ll_adr_add_edit_first_name)              LinearLayoutAddressItem             llFirstName;
    @BindView(R.id.ll_adr_add_edit_last_name)               LinearLayoutAddressItem             llLastName;
    @BindView(R.id.ll_adr_add_edit_country)                 LinearLayoutAddressItem             llCountry;
    @BindView(R.id.ll_adr_add_edit_line1)                   LinearLayoutAddressItem             llLine1;
    @BindView(R.id.ll_adr_add_edit_line2)                   LinearLayoutAddressItem             llLine2;
    @BindView(R.id.ll_adr_add_edit_nearest)                 LinearLayoutAddressItem             llNearest;
    @BindView(R.id.ll_adr_add_edit_zip)                     LinearLayoutAddressItem             llZip;
    @BindView(R.id.ll_adr_add_edit_location)                LinearLayoutAddressItem             llLocation;
    @BindView(R.id.ll_adr_add_edit_shipping)                LinearLayoutAddressItem             llShipping;
    @BindView(R.id.ll_adr_add_edit_id_number)               LinearLayoutAddressItemIdNumber     llIdNumber;
    @BindView(R.id.ll_adr_add_edit_phone)                   LinearLayoutAddressItem             llPhone;
    @BindView(R.id.ll_adr_add_edit_phone_area)              LinearLayoutAddressItem             llPhoneArea;
    @BindView(R.id.ll_adr_add_edit_alternate_phone_area)    LinearLayoutAddressItem             llAlternatePhoneArea;
    @BindView(R.id.ll_adr_add_edit_alternate_phone)         LinearLayoutAddressItem             llAlternatePhone;
    @BindView(R.id.sc_adr_add_edit_switch)                  SwitchCompat                        scAddressSwitch;
    @BindView(R.id.tv_adr_add_edit_default_address)         TextView                            tvDefaultAddress;
    @BindView(R.id.sv_adr_add_edit)                         ScrollView                          svContainer;

    /**
     * This is null while adding until initAddressEntry creates it at save time. When editing it is
     * the entity read in initVariable, overwritten in place with form values and later with the
     * server's address id.
     */
    private AddressEntity                   mAddressEntity;
    /**
     * Set true when a save request goes out and cleared when the URL_ADDR_EDIT reply arrives.
     * doSave returns early while it is true.
     */
    private boolean                         mIsSubmitLock;
    /**
     * Stays 0 until a country is chosen, and only listenerCountrySel changes it. On save it
     * selects the phone rule and decides whether the ID number is stored.
     */
    private int                             mCountryId;
    /**
     * Set in doSave from whether the entity already has a server id. processSaveAfterNet reads it
     * to pick the result code and toast.
     */
    private String                          mOptType;   //addr operation type 1add|2edit
    private RegionEntity                    mCountryEntity;
    /**
     * Starts from the local cache and is replaced by the all-countries reply.
     * processCountryFromIpInfo looks up mCountryIdFromIpInfo in this list.
     */
    private List<RegionEntity>              mCountryList;
    /**
     * Stays 0 unless the default-country reply has an empty name. Both that reply and the
     * all-countries reply call processCountryFromIpInfo, so the lookup is tried again once the
     * list arrives.
     */
    private int                             mCountryIdFromIpInfo;
    private CustomDialogVHelper             mDialogManager;
    //处理每个addressItem view
    private AddressItemForCPF               mAddressItemForCPF;
    /**
     * Gets the fragment's own listeners, so its region requests reply through
     * onServerOkResponseFastJson.
     */
    private AddressItemForRegion            mAddressItemForRegion;
    private AddressItemForCountryChange     mAddressItemForCountryChange;
    private List<AddressItemRuleEntity>     mCountryPhoneRulesList;//phone rules per country

    /**
     * 0 means none, 1 home and 2 business, as showLocationTypeView maps them.
     */
    private int mLocationType;

    public static FragmentAddressAddAndEdit getInstance(AddressEntity addressEntity){
        FragmentAddressAddAndEdit fragment = new FragmentAddressAddAndEdit();
        Bundle bundle = new Bundle();
        // Leaving key_address out when there is no entity is what getTagGAScreenName tests to tell
        // add from edit.
        if (addressEntity != null) {
            bundle.putSerializable("key_address", addressEntity);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FragmentAddressAddAndEdit getInstance(boolean hasDefaultAddress) {
        FragmentAddressAddAndEdit fragment = new FragmentAddressAddAndEdit();
        Bundle bundle = new Bundle();
        // initView checks the switch only when this flag is false. The flag defaults to true when
        // missing, which leaves the switch unchecked.
        bundle.putBoolean("key_address_has_default_address", hasDefaultAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // Starts with the add title. initView replaces it with the edit title when an entity is
        // present.
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.address_add_edit_title_add, null);
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_save, mOnMenuItemClickListener);
    }

    @Override
    public String getTagGAScreenName() {
        // The screen name comes from the request code and whether key_address is set. For example,
        // code 11 without an address gives "AddressAdd", and code 14 with one gives
        // "Address_Checkout_Edit". Any other code yields "AddressAdd" even when editing.
        short requestCode = getArguments().getShort("key_request_code", (short) 0);
        if (requestCode == 14){
            return getArguments().getSerializable("key_address") == null ? "Address_Checkout_Add" : "Address_Checkout_Edit";
        }else if (requestCode == 11){
            return getArguments().getSerializable("key_address") == null ? "AddressAdd" : "AddressEdit";
        }else {
            return "AddressAdd";
        }
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mAddressItemForCountryChange = new AddressItemForCountryChange(getActivity(), mFragmentView);
        mAddressItemForCPF = new AddressItemForCPF(getActivity(), mFragmentView);
        mAddressItemForRegion = new AddressItemForRegion(getActivity(), mFragmentView, listener, errorListener);
        // A null entity means adding, which leaves the country id and location type at 0.
        mAddressEntity = (AddressEntity) savedInstanceState.getSerializable("key_address");
        mCountryId = mAddressEntity != null ? mAddressEntity.getCountryId() : 0;
        mLocationType = mAddressEntity != null ? mAddressEntity.getLocationType() : 0;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The country and location rows are picked through onViewClick rather than typed into.
        llCountry.processEditForJump();
        llLocation.processEditForJump();
        llLine1.setMaxLine(2);
        //设置编辑状态
        llPhoneArea.processEditForEnabled();
        llAlternatePhoneArea.processEditForEnabled();
        //初始化address开关状态
        scAddressSwitch.setChecked(!getArguments().getBoolean("key_address_has_default_address", true));
        //判断是添加还是编辑
        if (mAddressEntity != null) {
            ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.address_add_edit_title_edit, null);
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Clicks on these rows, and on views owned by the helpers registered below, all arrive in
        // onViewClick.
        setViewsOnClickListener(llCountry, llShipping, llLocation, scAddressSwitch);
        llIdNumber.setIdNumberTipClick(this);
        mAddressItemForCPF.setCpfLabelClick(this);
        mAddressItemForRegion.setOnViewClick(this);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Filters go on before showViewDateForEdit, whose checkAddressItems(true) validates the
        // filled-in values against them.
        initRegexForAddressItem();
        // A network request is sent only when the cached country list is stale or empty.
        getCountryDates();
        getCountryPhoneRules();
        showViewDateForEdit();
        // Only a new address asks for the default country; an edit keeps the entity's own country.
        if (mAddressEntity == null) {
            ProtocolAddress.getDefaultCountry(listener, errorListener);
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_address_add_edit;
    }

    @Override
    public short getPageCode() {
        return 41;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short requestCode, Bundle result) {
        if (result == null) {
            return;
        }
        // 2008 comes from the country picker. Codes 2009 and 2010 both read "key_sel_state_city",
        // so only the request code tells a state from a city.
        if (requestCode == 2008) {
            mCountryEntity = (RegionEntity) result.getSerializable("key_sel_country");
            listenerCountrySel();
        } else if (requestCode == 2009) {
            mAddressItemForRegion.setStateEntity((RegionEntity) result.getSerializable("key_sel_state_city"));
        } else if (requestCode == 2010) {
            mAddressItemForRegion.setCityEntity((RegionEntity) result.getSerializable("key_sel_state_city"));
        }else if (requestCode == 2025) {
            mAddressItemForRegion.setDistrictEntity((RegionEntity) result.getSerializable("key_sel_district"));
        }
    }

    @Override
    public void onServerOkResponse(int code, String url, String response, JSONObject jsonObjResponse, int seqNum)
            throws JSONException {
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity response, String url, int seqNum) {
        // Region and all-countries URLs are matched by prefix and the others exactly. Failed
        // replies are ignored except for the save, which shows the server message.
        if (Urls.URL_ADDRESS_COUNTRY_PHONE_RULES.equals(url)) {
            if (response.isResponseSuccess()) {
                CountryPhoneRulesEntity phoneRulesEntity = (CountryPhoneRulesEntity) response;
                mCountryPhoneRulesList = phoneRulesEntity.getPhoneRuleList();
                // Storing the rules lets getCountryPhoneRules use them on the next visit before
                // its request returns.
                BusinessAddress.savePhoneRulesToDB(phoneRulesEntity.getPhoneRuleList());
                mAddressItemForCountryChange.initPhoneNumberViewForCountryId();
            }
        } else if (Urls.URL_ADDR_DEFAULT_COUNTRY.equals(url)) { //address default country
            if (response.isResponseSuccess()) {
                processDefaultCountry((DefaultCountryEntity) response);
            }
        } else if (url.startsWith(Urls.URL_ADDR_REGION)) { // region
            if (response.isResponseSuccess()) {
                mAddressItemForRegion.processRegionList((RegionContainerEntity) response);
            }
        } else if (Urls.URL_ADDR_EDIT.equals(url)) {
            // The lock and the loading dialog are released before checking success, so a failed
            // save can be retried.
            mIsSubmitLock = false;
            ToolProgressDialog.dismissLoading();
            if (response.isResponseSuccess()) {
                processSaveAfterNet((AddressEntity) response);
            } else {
                CustomToast.showToast(getActivity(), response.getMessage());
            }
        } else if (url.startsWith(Urls.URL_ADDR_ALLCOUNTRY)) { // all countries
            if (response.isResponseSuccess()) {
                mCountryList = BusinessAddress.processCountryListFromNet((RegionContainerEntity) response);
                // The new list allows a pending mCountryIdFromIpInfo lookup to resolve.
                processCountryFromIpInfo();
            }
        }
    }

    @Override

    public boolean onServerErrResponse(String errMsgToast, VolleyError volleyError, String url, int seqNum) {
        return false;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                LittleCubeEvt.sendEvent(getBiPvId(false),
                        "address_back",
                        "Click", "");
                ToolDisplay.closeKeyboard(mainActivity);
                processBack();
                break;
            case R.id.ll_adr_add_edit_country:
                ToolDisplay.closeKeyboard(getActivity());
                // Only the exact screen name "AddressAdd" selects the add event name; every other
                // screen name selects the edit one.
                sendCountlyEvent(getTagGAScreenName().equals("AddressAdd")
                        ? "addaddress_country_select"
                        : "editaddress_country_select");
                // The picked country comes back through onFragmentResult, which reads
                // "key_sel_country".
                addBackFragmentForResult(this, FragmentCountry.getInstance());
                break;
            case R.id.ll_adr_add_edit_state:
                sendCountlyEvent(getTagGAScreenName().equals("AddressAdd")
                        ? "addaddress_state_select"
                        : "editaddress_state_select");
                mAddressItemForRegion.doClickState(this);
                break;
            case R.id.ll_adr_add_edit_city:
                sendCountlyEvent(getTagGAScreenName().equals("AddressAdd")
                        ? "addaddress_city_select"
                        : "editaddress_city_select");
                mAddressItemForRegion.doClickCity(this);
                break;
            case R.id.ll_adr_add_edit_district:
                sendCountlyEvent(getTagGAScreenName().equals("AddressAdd")
                        ? "addaddress_city_select"
                        : "editaddress_city_select");
                mAddressItemForRegion.doClickDistrict(this);
                break;
            case R.id.ll_adr_add_edit_cpf_label:
                mAddressItemForCPF.showTariffPopWindow();
                break;
            case R.id.ll_adr_add_edit_location:
                showLocationTypeDialog();
                break;
            case R.id.sc_adr_add_edit_switch:
                // The event is sent only when the switch is turned on, not when it is turned off.
                if (scAddressSwitch.isChecked()) {
                    sendCountlyEvent("addaddress_setdefault");
                }
                break;
            case R.id.tv_address_add_edit_item_tip:
                ToolDisplay.closeKeyboard(getActivity());
                addBackFragmentForResult(this, FragmentIdNumberIntro.getInstance());
                break;
        }
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Only menu_save acts; the listener returns false for every item.
            switch (item.getItemId()) {
                case R.id.menu_save:
                    doSave();
                    break;
            }

            return false;
        }
    };

    /**
     * 当为编辑数据时展示传递过来的值
     */
    private void showViewDateForEdit() {
        if (mAddressEntity != null) {
            // The COD check may replace the entity before any of its values are shown.
            mAddressEntity = BusinessAddress.checkAddressEntityForCOD(mSettingsMgr, mAddressEntity);
            // Runs first so the country-dependent phone, CPF and region rows are set up before
            // their values are filled in.
            initRegionEntityForEdit();
            llFirstName.setValueText(mAddressEntity.getFirstName());
            llLastName.setValueText(mAddressEntity.getLastName());
            llIdNumber.setValueText(mAddressEntity.getIdNumber());
            llLine1.setValueText(mAddressEntity.getAddress());
            llLine2.setValueText(mAddressEntity.getAddressLine2());
            mAddressItemForRegion.showViewDateForEdit(mAddressEntity);
            mAddressItemForCPF.setTariffType(mAddressEntity.getTariffType());
            mAddressItemForCPF.setTariffValue(mAddressEntity.getTariff());//CPF
            mAddressItemForCountryChange.processPhone(BusinessAddress.getPhoneStrForShow(mAddressEntity.getMobile()));
            mAddressItemForCountryChange.processAlternatePhone(BusinessAddress.getPhoneStrForShow(mAddressEntity.getPhone()));
            llShipping.setValueText(mAddressEntity.getMarks());
            // Zip is left blank when it is empty or when isArabCountryId is true for the country.
            llZip.setValueText(!TextUtils.isEmpty(mAddressEntity.getZipcode()) && !BusinessAddress.isArabCountryId(mAddressEntity.getCountryId()) ? mAddressEntity.getZipcode() : "");
            llNearest.setValueText(mAddressEntity.getLandMark());
            // For a default address the switch is hidden and a label is shown instead. Because the
            // switch is hidden, initAddressEntry keeps the address default on save.
            ToolView.showOrHideView(mAddressEntity.getIsDefault() ? View.GONE : View.VISIBLE, scAddressSwitch);
            ToolView.showOrHideView(mAddressEntity.getIsDefault() ? View.VISIBLE : View.GONE, tvDefaultAddress);
            showLocationTypeView();
            // Passing true validates every row and shows all errors, without scrolling.
            checkAddressItems(true);
        }
    }

    /**
     * 联网返回之后的处理
     *
     * @param addressEntity addressEntity
     */
    private void processSaveAfterNet(AddressEntity addressEntity) {
        // A null reply does nothing further; the lock has already been released, so the form stays
        // open.
        if (addressEntity != null) {
            if (addressEntity.getAddressId() != 0) { //1add: set addressId
                mAddressEntity.setAddressId(addressEntity.getAddressId());
            }
            // The name is rebuilt from the current rows; for example, "Ann" and "Lee" give "Ann
            // Lee".
            mAddressEntity.setConsignee(llFirstName.getValueText() + " " + llLastName.getValueText());
            // The returned entity carries the phone as ISO code, "|" and number (for example
            // "C|5551234"), whereas the request was sent with "" as separator ("C5551234").
            setPhoneNumberForSave("|");
            //数据传递
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_sel_addr", mAddressEntity);
            //需要更改购物车的免运信息
            BusinessAddress.resetFreeShippingInfo(getActivity(), scAddressSwitch);
            // mOptType was set in doSave before this reply could arrive.
            if (mOptType.equals("1")) { //1add
                CustomToast.showToast(getActivity(), R.string.text_address_add_success);
                popBackForResult((short) 2003, bundle);
            } else {
                popBackForResult((short) 2011, bundle);
                CustomToast.showToast(getActivity(), R.string.text_address_edit_success);
            }
        }
    }

    /**
     * 处理保存信息
     */
    private void doSave() {
        ToolDisplay.closeKeyboard(mainActivity);
        LittleCubeEvt.sendEvent(getBiPvId(false),
                "address_save",
                "Click","");
        // Validation runs, and may scroll to an error, before the lock is checked.
        if (!checkAddressItems(false) || mIsSubmitLock) {
            return;
        }
        initAddressEntry();
        // Decided after initAddressEntry, so a freshly created entity with id 0 is sent as "1".
        mOptType = mAddressEntity.getAddressId() != 0 ? "2" : "1";
        // When offline only a toast is shown and the lock stays unset.
        if (ToolNetWork.isNetConnected(getActivity())) {
            mIsSubmitLock = true;
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            ProtocolAddress.getRequestAddOrEditAddress(mAddressEntity, mOptType, listener, errorListener);
        }else{
            CustomToast.showToast(getActivity(), R.string.net_error_tip);
        }
    }

    private void initAddressEntry() {
        // An existing entity is reused, so its id, stored ID number and other fields not on the
        // form carry over.
        if (mAddressEntity == null) {
            mAddressEntity = new AddressEntity();
        }
        mAddressEntity.setFirstName(llFirstName.getValueText());
        mAddressEntity.setLastName(llLastName.getValueText());
        mAddressEntity.setCountryId(mCountryId);
        mAddressEntity.setCountryName(llCountry.getValueText());
        mAddressEntity.setAddress(llLine1.getValueText());
        mAddressEntity.setAddressLine2(llLine2.getValueText());
        mAddressEntity.setMarks(llShipping.getValueText());
        mAddressEntity.setZipcode(llZip.getValueText());
        mAddressEntity.setLandMark(llNearest.getValueText());
        //phone and alter phone set
        setPhoneNumberForSave("");
        setAddressInfoForSaCountry();
        //区域信息（国家地区...）
        mAddressItemForRegion.setAddressEntityInfo(mAddressEntity);
        //cpf for brazil
        mAddressItemForCPF.setAddressEntityCpfInfo(mAddressEntity);
        //associate with address switch
        mAddressEntity.setIsDefault(!scAddressSwitch.isChecked() && getArguments().getBoolean("key_address_has_default_address", true) && scAddressSwitch.getVisibility() != View.GONE
                ? false : true);
        //location type
        mAddressEntity.setLocationType(mLocationType);
    }

    private void setPhoneNumberForSave(String splitStr) {
        // With no rule for the country the number is saved exactly as typed.
        AddressItemRuleEntity ruleEntity = BusinessAddress.getPhoneRuleEntity(mCountryPhoneRulesList, mCountryId);
        String mobile = ruleEntity == null
                ? llPhone.getValueText()
                : ruleEntity.getIsoCode() + splitStr + llPhone.getValueText();
        mAddressEntity.setMobile(mobile);
        setAlternatePhoneForSave(splitStr, ruleEntity);
    }

    private void setAlternatePhoneForSave(String splitStr, AddressItemRuleEntity ruleEntity){
        String valueStr = llAlternatePhone.getValueText();
        // An empty alternate phone is saved as "" without any ISO prefix.
        if (TextUtils.isEmpty(valueStr)) {
            mAddressEntity.setPhone("");
        } else {
            if (ruleEntity != null) {
                valueStr = ruleEntity.getIsoCode() + splitStr + valueStr;
            }
            mAddressEntity.setPhone(valueStr);
        }
    }

    private void setAddressInfoForSaCountry() {
        // The ID number is stored only for countries where isNeedShowAreaView is true; otherwise
        // the entity keeps its earlier value.
        if (BusinessAddress.isNeedShowAreaView(mCountryId)) {
            mAddressEntity.setIdNumber(llIdNumber.getValueText());
            // Text containing "*" is not taken as the stored number. Instead
            // processIdNumberValue4Symbol derives it from the text and the previously stored
            // value.
            if (!llIdNumber.getValueText().contains("*")) {
                mAddressEntity.setIdNumberOrigin(llIdNumber.getValueText());
            } else {
                mAddressEntity.setIdNumberOrigin(BusinessAddress.processIdNumberValue4Symbol(
                        llIdNumber.getValueText(), mAddressEntity.getIdNumberOrigin()));
            }
        }
    }

    private void showLocationTypeView() {
        // Any other type, including 0, shows an empty row.
        String typeStr = "";
        if (mLocationType == 1) {
            typeStr = getResources().getString(R.string.address_add_edit_location_type_home);
        } else if (mLocationType == 2) {
            typeStr = getResources().getString(R.string.address_add_edit_location_type_business);
        }
        llLocation.setValueText(typeStr);
    }

    /**
     * 获取当前国家详情，需要显示国家、省、市、cpf、cod、idNumber等区域View
     */
    private void initRegionEntityForEdit() {
        if (mAddressEntity != null) {
            // A minimal entity built from the saved id and name sends an edit through the same
            // country path as a fresh pick.
            mCountryEntity = new RegionEntity();
            mCountryEntity.setRegionId(mAddressEntity.getCountryId());
            mCountryEntity.setRegionName(mAddressEntity.getCountryName());
            listenerCountrySel();
        }
    }

    /**
     * 获取countryList、cache国家 version、判断是否需要重新联网获取country list
     */
    private void getCountryDates() {
        RegionContainerEntity containerEntity = BusinessAddress.getCountryContainerEntityFromDB();
        mCountryList = containerEntity != null ? containerEntity.getRegionList() : null;
        // The list is fetched again when the cached version is judged stale or the cached list is
        // empty.
        if (BusinessAddress.judgeCacheCountryVersion(UserConfig.getInstance(getActivity()), mSettingsMgr)
                || ToolList.isEmpty(mCountryList)) {
            ProtocolAddress.getRegionList(listener, errorListener);
        }
    }

    private void getCountryPhoneRules() {
        // The cached rules serve until the reply replaces them; the request is always sent.
        mCountryPhoneRulesList = BusinessAddress.getPhoneRulesFromDB();
        ProtocolAddress.getCountryPhoneRules(listener, errorListener);
    }

    /**
     * Set filter rules for addressItem
     */
    private void initRegexForAddressItem() {
        llFirstName.setCheckFilters(BusinessAddress.getFirstNameCheckFilters(getActivity()));
        llLastName.setCheckFilters(BusinessAddress.getLastNameCheckFilters(getActivity()));
        llLine1.setCheckFilters(BusinessAddress.getAddressLine1CheckFilters(getActivity()));
        llCountry.setCheckFilters(BusinessAddress.getCountryCheckFilters(getActivity()));
        llIdNumber.setCheckFilters(BusinessAddress.getIdNumberCheckFilters(getActivity()));
    }

    /**
     * 检查所有的AddressItem
     *
     * @param isCheckAgain 为true时检查全部item并显示所有错误，不在第一个错误处返回
     * @return 是否通过检查
     */
    private boolean checkAddressItems(boolean isCheckAgain) {
        // The order of this list decides which failing row is scrolled to first.
        List<LinearLayoutAddressBase> checkViewListTemp = BusinessAddress.getCheckAddEditItemViews(llFirstName, llLastName, llCountry,
                mAddressItemForRegion.getCityView(), mAddressItemForRegion.getDistrictView(), mAddressItemForRegion.getStateView(), llLine1, llZip, llPhone, llAlternatePhone,
                llIdNumber, mAddressItemForCPF.getCpfValueView());
        for (LinearLayoutAddressBase addressAddEditItem : checkViewListTemp) {
            // Every row up to the first failure runs checkValueText(true). When isCheckAgain is
            // false, the loop scrolls to the failing row's screen position and returns false. When
            // it is true, the loop continues through all rows and the method returns true.
            if (!addressAddEditItem.checkValueText(true) && !isCheckAgain) {
                int[] location = new int[2];
                addressAddEditItem.getLocationOnScreen(location);
                svContainer.scrollTo(location[0], location[1]);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取默认国家
     *
     * @param response response
     */
    private void processDefaultCountry(DefaultCountryEntity response) {
        if (response == null) {
            return;
        }
        // A named default country is used directly. Otherwise the settings country id becomes the
        // fallback.
        if (!TextUtils.isEmpty(response.getCountryName())) {
            mCountryEntity = BusinessAddress.getCountryEntity(response.getCountryName(), response.getCountryId());
            listenerCountrySel();
        } else {
            mCountryIdFromIpInfo = SettingsManager.getSettingsManager(getActivity()).getCountryId();
            processCountryFromIpInfo();
        }
    }

    /**
     * 取IP的国家
     */
    private void processCountryFromIpInfo() {
        // Zero means no fallback was requested, so an all-countries reply changes nothing here.
        if (mCountryIdFromIpInfo != 0) {
            mCountryEntity = BusinessAddress.getCountry4IpInfo(mCountryIdFromIpInfo, mCountryList);
            listenerCountrySel();
        }
    }

    private void showLocationTypeDialog() {
        if (mDialogManager == null) {
            mDialogManager = new CustomDialogVHelper(this);
        }
        mDialogManager.showSingleChoiceDialog(R.string.address_add_edit_location_type_title,
                new String[]{getResources().getString(R.string.address_add_edit_location_type_home),
                        getResources().getString(R.string.address_add_edit_location_type_business)}
                , mLocationType == 2 ? 1 : 0, true, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        mLocationType = which == 0 ? 1 : 2;
                        showLocationTypeView();
                    }
                });
    }

    /**
     * 选择国家的操作
     */
    private void listenerCountrySel() {
        // A null entity leaves the country, the phone, CPF and region rows unchanged.
        if (mCountryEntity != null) {
            mCountryId = mCountryEntity.getRegionId();
            llCountry.setValueText(mCountryEntity.getRegionName());
            //根据country改变phone
            mAddressItemForCountryChange.processCountryIdChange(mCountryEntity.getRegionId());
            mAddressItemForCPF.processCountryChange(mCountryEntity.getRegionId());//处理州、城市、cpf、codValue
            mAddressItemForRegion.processCountryChange(mCountryEntity.getRegionId());
        }
    }

    private void sendCountlyEvent(String eventName) {
        // The current screen name from getTagGAScreenName is sent with every event.
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName());
    }

}
