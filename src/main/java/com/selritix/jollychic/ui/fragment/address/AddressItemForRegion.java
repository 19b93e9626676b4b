/*
 * Drives the state, city and district (or block) pickers of an address form as a cascade: a
 * country change clears all three rows and loads states, a state choice clears the lower rows and
 * loads cities, and a city choice loads districts when that row is shown. Region lists are read
 * from a SparseArray cache keyed by parent id or requested over the network, and processRegionList
 * caches incoming lists and handles them. mFlagRegionType records which level the next list
 * belongs to, so it must be set before each load. A list with exactly one entry is selected
 * automatically, which can chain down to the next level.
 */
package com.selritix.jollychic.ui.fragment.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.android.volley.Response;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.RegionEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolAddress;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.ui.fragment.FragmentAddressRegion;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;

import java.util.List;

/**
 * address edit item is about state, city, district 
 */
class AddressItemForRegion {

    /**
     * These level codes are both the value of mFlagRegionType and the type passed to the region
     * picker fragment.
     */
    private final static byte REQUEST_STATE_TYPE = 1;
    private final static byte REQUEST_CITY_TYPE = 2;
    private final static byte REQUEST_DISTRICT_TYPE = 3;

    private Context mContext;
    
    private Response.ErrorListener errorListener;
    private Response.JListener<String> listener;
    
    private RegionEntity mStateEntity;
    private RegionEntity mCityEntity;
    private RegionEntity mDistrictOrBlockEntity;
    private int mCountryId;
    
    private LinearLayoutAddressItem llState;
    private LinearLayoutAddressItem llCity;
    private LinearLayoutAddressItem llDistrictOrBlock;
    
    /**
     * Holds the level of the most recent load; the default 0 matches no case in
     * processRegionForType, so lists arriving before any load are ignored.
     */
    private byte mFlagRegionType;

    /**
     * Region lists keyed by parent id, for example a country id for states or a state id for
     * cities; filled by processRegionList and read before every load or picker launch.
     */
    private SparseArray<RegionContainerEntity> mRegionListCacheSa;
    
    AddressItemForRegion(Context context, View view,
                         Response.JListener<String> listener,
                         Response.ErrorListener errorListener){
        mContext = context;
        this.listener = listener;
        this.errorListener = errorListener;
        initViews(view);
        initRegexForAddressItem();
    }
    
    /**
     * Fills the three rows from a saved address, showing an empty district when the address has
     * none, then rebuilds the entities so later clicks and saves keep the saved ids.
     */
    void showViewDateForEdit(AddressEntity addressEntity){
        if(null == addressEntity){
            return;
        }
        llState.setValueText(addressEntity.getProvinceName());
        llCity.setValueText(addressEntity.getCityName());
        llDistrictOrBlock.setValueText(TextUtils.isEmpty(addressEntity.getDistrictName()) ? "" : addressEntity.getDistrictName());
        initRegionEntityForEdit(addressEntity);
    }

    public void setOnViewClick(View.OnClickListener clickListener){
        ToolView.setViewsOnClickListener(clickListener, llState, llCity, llDistrictOrBlock);
    }

    /**
     * Requires a selected state, since its id and name are read unconditionally. With no city, id
     * 0 and the "no city" text are written. District data is written only for countries that show
     * that row; with no district entity, the row's displayed text, such as the "no district"
     * placeholder, becomes the name.
     */
    void setAddressEntityInfo(AddressEntity addressEntity){
        addressEntity.setProvinceId(mStateEntity.getRegionId());
        addressEntity.setProvinceName(mStateEntity.getRegionName());
        addressEntity.setCityId((null != mCityEntity) ? mCityEntity.getRegionId() : 0);
        addressEntity.setCityName((null == mCityEntity) ? mContext.getResources().getString(R.string.addressDetailAddedit_no_city) : mCityEntity.getRegionName());
        if(BusinessAddress.isNeedShowAreaView(mCountryId) || BusinessAddress.isNeedShowBlockView(mCountryId)){
            addressEntity.setDistrictId((null != mDistrictOrBlockEntity) ? mDistrictOrBlockEntity.getRegionId() : 0);
            addressEntity.setDistrictName(null != mDistrictOrBlockEntity ? mDistrictOrBlockEntity.getRegionName() : llDistrictOrBlock.getValueText());
        }
    }

    /**
     * 处理状态城市街道列表数据
     */
    void processRegionList(RegionContainerEntity regionContainerEntity){
        if(null != regionContainerEntity){
            // The list is stored under its seq value before it is handled, so picker launches and
            // later loads for that parent can reuse it without another request.
            mRegionListCacheSa = BusinessAddress.setRegionListCacheSa(mRegionListCacheSa, regionContainerEntity, regionContainerEntity.getSeq());
            processRegionForType(regionContainerEntity);
        }
    }

    void processCountryChange(int countyId){
        // Acts only when the id really changes; for example, going from 0 to 5 clears all three
        // rows, updates the district row's visibility and hint, and loads states for parent 5.
        if(mCountryId != countyId){
            //1 国家选择变更
            this.mCountryId = countyId;
            //2 省、市、区（州）相关数据
            clearRegionDate(llState, mStateEntity);
            // Each call nulls only the field it was given, so the three calls together reset every
            // level below the country.
            clearRegionDate(llCity, mCityEntity);
            clearRegionDate(llDistrictOrBlock, mDistrictOrBlockEntity);
            //3 显示或者隐藏区（街区）信息
            processDistrictViewForCountry();
            //4 刷新省（州）相关数据
            mFlagRegionType = REQUEST_STATE_TYPE;
            // The flag is set just above so the resulting list is handled as a state list.
            processRegionForParentSel(mCountryId);
        }
    }

    void doClickState(BaseFragment baseFragment){
        // A country id of 0 means none is chosen; the picker then gets the cached state list for
        // the country (possibly null) and the current state id or 0.
        if(0 != mCountryId){
            ToolDisplay.closeKeyboard(mContext);
            baseFragment.addBackFragmentForResult(baseFragment, FragmentAddressRegion.getInstance(mCountryId, REQUEST_STATE_TYPE, BusinessAddress.getRegionListCacheSa(mRegionListCacheSa, mCountryId), null != mStateEntity ? mStateEntity.getRegionId() : 0, mCountryId));
        }else{
            CustomToast.showToast(mContext, R.string.addressDetailAddedit_no_sel_coutry);
        }
    }

    void doClickCity(BaseFragment baseFragment){
        if(null != mStateEntity){
            ToolDisplay.closeKeyboard(mContext);
            baseFragment.addBackFragmentForResult(baseFragment, FragmentAddressRegion.getInstance(mStateEntity.getRegionId(), REQUEST_CITY_TYPE, BusinessAddress.getRegionListCacheSa(mRegionListCacheSa, mStateEntity.getRegionId()), null != mCityEntity ? mCityEntity.getRegionId() : 0, mCountryId));
        }else{
            CustomToast.showToast(mContext, R.string.addressDetailAddedit_no_sel_state);
        }
    }

    void doClickDistrict(BaseFragment baseFragment){
        // The picker opens only with a selected city and a district row not showing a "no
        // district" or "no block" placeholder; with a city and a placeholder nothing happens and
        // no toast is shown.
        if(null != mCityEntity && !mContext.getResources().getString(R.string.address_district_no_district).equals(llDistrictOrBlock.getValueText()) && !mContext.getResources().getString(R.string.address_block_no_block).equals(llDistrictOrBlock.getValueText())){
            ToolDisplay.closeKeyboard(mContext);
            baseFragment.addBackFragmentForResult(baseFragment, FragmentAddressRegion.getInstance(mCityEntity.getRegionId(), REQUEST_DISTRICT_TYPE, BusinessAddress.getRegionListCacheSa(mRegionListCacheSa, mCityEntity.getRegionId()), null != mDistrictOrBlockEntity ? mDistrictOrBlockEntity.getRegionId() : 0, mCountryId));
        }else if(null == mCityEntity){
            CustomToast.showToast(mContext, R.string.address_detail_add_edit_no_sel_city);
        }
    }

    /**
     * 根据国家Id来设置区（街区）信息的显示或者隐藏(不同的提示)
     */
    private void processDistrictViewForCountry(){
        // The row is shown if either check passes; when both pass, the district hint and filters
        // win because the area check comes first.
        ToolView.showOrHideView(BusinessAddress.isNeedShowAreaView(mCountryId) || BusinessAddress.isNeedShowBlockView(mCountryId) ? View.VISIBLE : View.GONE, llDistrictOrBlock);
        if(BusinessAddress.isNeedShowAreaView(mCountryId)){
            llDistrictOrBlock.setHintText(mContext.getResources().getString(R.string.address_add_edit_label_district));
            llDistrictOrBlock.setCheckFilters(BusinessAddress.getDistrictCheckFilters(mContext));
        }else if(BusinessAddress.isNeedShowBlockView(mCountryId)){
            llDistrictOrBlock.setHintText(mContext.getResources().getString(R.string.address_add_edit_block));
            llDistrictOrBlock.setCheckFilters(BusinessAddress.getBlockCheckFilters(mContext));
        }
    }

    //Text View显示数据和RegionEntity显示数据的切换
    private void initRegionEntityForEdit(AddressEntity addressEntity){
        if(null != addressEntity){
            // Entities are rebuilt from the saved ids and names, so an unchanged address is
            // written back by setAddressEntityInfo with the same ids.
            mStateEntity = regionOf(addressEntity.getProvinceId(), addressEntity.getProvinceName());
            mCityEntity = regionOf(addressEntity.getCityId(), addressEntity.getCityName());
            mDistrictOrBlockEntity = regionOf(addressEntity.getDistrictId(), addressEntity.getDistrictName());
        }
    }

    /** A region entity holding the id and name saved in the address */
    private static RegionEntity regionOf(int regionId, String regionName) {
        RegionEntity regionEntity = new RegionEntity();
        regionEntity.setRegionId(regionId);
        regionEntity.setRegionName(regionName);
        return regionEntity;
    }

    private void initViews(View view){
        llState = (LinearLayoutAddressItem)view.findViewById(R.id.ll_adr_add_edit_state);
        llCity = (LinearLayoutAddressItem)view.findViewById(R.id.ll_adr_add_edit_city);
        llDistrictOrBlock = (LinearLayoutAddressItem)view.findViewById(R.id.ll_adr_add_edit_district);

        llCity.processEditForJump();
        llDistrictOrBlock.processEditForJump();
        llState.processEditForJump();
    }

    private void initRegexForAddressItem(){
        llState.setCheckFilters(BusinessAddress.getStateCheckFilters(mContext));
        llCity.setCheckFilters(BusinessAddress.getCityCheckFilters(mContext));
        // District filters are the default here; processDistrictViewForCountry swaps in block
        // filters for countries that use blocks.
        llDistrictOrBlock.setCheckFilters(BusinessAddress.getDistrictCheckFilters(mContext));
    }

    private void listenerStateSel(){
        // Precondition: mStateEntity is already set, by setStateEntity or by auto-selection of a
        // one-entry list.
        llState.setValueText(mStateEntity.getRegionName());
        //获取市数据
        clearRegionDate(llCity, mCityEntity);
        clearRegionDate(llDistrictOrBlock, mDistrictOrBlockEntity);
        mFlagRegionType = REQUEST_CITY_TYPE;
        // Loading cities may auto-select a single city, which in turn can load districts.
        processRegionForParentSel(mStateEntity.getRegionId());
    }

    private void listenerCitySel(){
        llCity.setValueText(mCityEntity.getRegionName());
        clearRegionDate(llDistrictOrBlock, mDistrictOrBlockEntity);
        // When the district row is hidden, no district list is loaded and the flag stays at the
        // city level.
        if(llDistrictOrBlock.getVisibility() == View.VISIBLE){
            mFlagRegionType = REQUEST_DISTRICT_TYPE;
            processRegionForParentSel(mCityEntity.getRegionId());
        }
    }

    /**
     * 获取列表
     */
    private void processRegionForParentSel(int parentId){
        // Cache first; only a miss triggers a network request, whose result is expected back
        // through processRegionList.
        RegionContainerEntity regionContainerEntity = BusinessAddress.getRegionListCacheSa(mRegionListCacheSa, parentId);
        if(null == regionContainerEntity) {
            requestRegionList(parentId);
        }else{
            processRegionForType(regionContainerEntity);
        }
    }

    /**
     * 请求列表
     */
    private void requestRegionList(int parentId){
        ProtocolAddress.getStateOrCityList(parentId, listener, errorListener);
    }

    //列表仅一条数据,默认选择
    private void processStateRegionList(List<RegionEntity> regionEntityList){
        // Only a single-entry state list is auto-selected; longer lists wait for the user to pick.
        if(null == regionEntityList || regionEntityList.size() != 1){
            return;
        }
        mStateEntity = regionEntityList.get(0);
        listenerStateSel();
    }

    //列表仅一条数据,默认选择;都没有数据,默认无
    private void processCityRegionList(List<RegionEntity> regionEntityList){
        // A list arriving after the state was cleared is dropped, since there is no state for it
        // to belong to.
        if(null == regionEntityList || null == mStateEntity){
            return;
        }
        if(regionEntityList.size() == 0){
            // An empty city list shows the "no city" text but leaves mCityEntity null, so saving
            // writes city id 0.
            llCity.setValueText(R.string.addressDetailAddedit_no_city);
        }else if(regionEntityList.size() == 1){
            mCityEntity = regionEntityList.get(0);
            listenerCitySel();
        }
    }

    private void processDistrictRegionList(List<RegionEntity> regionEntityList){
        if(null == regionEntityList || null == mCityEntity){
            return;
        }
        if(regionEntityList.size() == 0){
            // The empty-list placeholder depends on the country type; it also stops
            // doClickDistrict from opening the picker.
            llDistrictOrBlock.setValueText(BusinessAddress.isNeedShowBlockView(mCountryId) ? R.string.address_block_no_block : R.string.address_district_no_district);
        }else if(regionEntityList.size() == 1){
            mDistrictOrBlockEntity = regionEntityList.get(0);
            llDistrictOrBlock.setValueText(mDistrictOrBlockEntity.getRegionName());
        }
    }
    //根据当前请求类型处理列表
    private void processRegionForType(RegionContainerEntity regionContainerEntity){
        if(null == regionContainerEntity || null == regionContainerEntity.getRegionList()){
            return;
        }
        List<RegionEntity> regionEntityList = regionContainerEntity.getRegionList();
        // The list is interpreted by the level current when it arrives, not by the request that
        // produced it.
        switch (mFlagRegionType){
            case REQUEST_STATE_TYPE:
                processStateRegionList(regionEntityList);
                break;
            case REQUEST_CITY_TYPE:
                processCityRegionList(regionEntityList);
                break;
            case REQUEST_DISTRICT_TYPE:
                processDistrictRegionList(regionEntityList);
                break;
            default:
                break;
        }
    }

    /**
     * 清除当前选择
     */
    private void clearRegionDate(LinearLayoutAddressItem llAddEditItem, RegionEntity regionEntity){
        llAddEditItem.clearValueText();
        // Fields are matched by reference; when the given entity is null, the first field that is
        // already null matches and is set to null again, so nothing changes.
        if(regionEntity == mStateEntity){
            mStateEntity = null;
        }else if(regionEntity == mCityEntity){
            mCityEntity = null;
        }else if(regionEntity == mDistrictOrBlockEntity){
            mDistrictOrBlockEntity = null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // getter & setter
    ////////////////////////////////////////////////////////////////////////////////////////////////

    void setStateEntity(RegionEntity stateEntity) {
        // A null state is ignored, so the current selection and lower rows stay as they are.
        if(null != stateEntity){
            this.mStateEntity = stateEntity;
            listenerStateSel();
        }
    }

    void setCityEntity(RegionEntity cityEntity) {
        if(null != cityEntity){
            this.mCityEntity = cityEntity;
            listenerCitySel();
        }
    }

    /**
     * Unlike the state and city setters, null is accepted here and shows the "no block" or "no
     * district" placeholder matching the country.
     */
    void setDistrictEntity(RegionEntity districtEntity){
        mDistrictOrBlockEntity = districtEntity;
        llDistrictOrBlock.setValueText(null == districtEntity ?
                (BusinessAddress.isNeedShowBlockView(mCountryId)?R.string.address_block_no_block :R.string.address_district_no_district) : mDistrictOrBlockEntity.getRegionName());
    }

    LinearLayoutAddressItem getDistrictView() {
        return llDistrictOrBlock;
    }

    LinearLayoutAddressItem getCityView() {
        return llCity;
    }

    LinearLayoutAddressItem getStateView() {
        return llState;
    }

}
