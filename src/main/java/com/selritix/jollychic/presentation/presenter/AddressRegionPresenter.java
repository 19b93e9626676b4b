/*
 * Shows one level of a region picker, selected by the type byte in the arguments: 1 state, 2 city,
 * 3 district. processBundleData reads the arguments, then shows a list passed in through the
 * bundle or, if there is none, requests the children of mParentId from the network (tag 210). It
 * then sets the title for the level. mValueType also decides the result key and the result code
 * used when an item is picked, so the view must call processBundleData before the click helpers.
 */
package com.selritix.jollychic.presentation.presenter;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.RegionEntity;
import com.selritix.jollychic.domain.interactor.address.GetAddressRegionList;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.contact.AddressRegionContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.model.remote.AddressRegionListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter：省/市/区选择
 */

public class AddressRegionPresenter extends BasePresenter<AddressRegionContract.SubPresenter,
                AddressRegionContract.SubView> implements AddressRegionContract.SubPresenter {

    /**
     * Region whose children are fetched from the network when the bundle has no usable list;
     * defaults to 0.
     */
    private int mParentId;
    /**
     * Id passed to the view so it can mark the current choice; -1 when the bundle gives none.
     */
    private int mSelectedId;
    /**
     * Used only to choose between the block title and the district title at level 3.
     */
    private int mCountryId;
    /**
     * Level of the picker: 1 state, 2 city, 3 district. Any other value, including the default 0,
     * gives no title, an empty bundle key and result code 0.
     */
    private byte mValueType;
    /**
     * List passed in by the caller; when it is present and not empty, no network request is made.
     */
    private RegionContainerEntity mRegionContainerEntity;
    private List<RegionModel> mRegionList;

    public AddressRegionPresenter(IBaseView<AddressRegionContract.SubPresenter, AddressRegionContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public AddressRegionContract.SubPresenter getSubPresenter() {
        return this;
    }

    /**
     * Claims only tag 210. When the server reports failure, loading is hidden but the list and
     * view are left as they were.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        //请求结果处理
        switch (resultOkModel.getUseCaseTag()) {
            case 210:
                getView().hideLoading();
                AddressRegionListModel addressRegionListModel = (AddressRegionListModel) resultOkModel.getResult();
                if (addressRegionListModel.isServerDataOk()){
                    mRegionList = addressRegionListModel.getRegionList();
                    getView().getSubView().showRegionList(mRegionList, mSelectedId);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        //请求错误处理
        return true;
    }

    /**
     * Missing keys fall back to 0 for the parent, -1 for the selection and 0 for country and type.
     * The fields must be set before processRegionList and processTitleView, since both read them.
     */
    @Override
    public void processBundleData(@NonNull Bundle bundle) {
        mParentId = bundle.getInt("key_address_region_parent_id", 0);
        mRegionContainerEntity = (RegionContainerEntity) bundle.getSerializable("key_address_region_entity");
        mSelectedId = bundle.getInt("key_address_region_select_id", -1);
        mCountryId = bundle.getInt("key_address_region_country_id");
        mValueType = bundle.getByte("key_address_region_type");

        processRegionList();
        processTitleView();
    }

    /**
     * The key follows the level. For example, type 2 puts the entity under "key_sel_state_city"
     * and type 3 under "key_sel_district".
     */
    @Override
    @NonNull
    public Bundle getBundleForListClick(final @NonNull RegionModel regionModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(getEntityBundleKey(), transformRegionEntity(regionModel));
        return bundle;
    }

    /**
     * Only the district level (type 3) returns a bundle, holding a null district. For every other
     * level the result is null.
     */
    @Override
    public Bundle getBundleForEmptyDistrictBack() {
        Bundle bundle = null;
        if (mValueType == 3) {
            bundle = new Bundle();
            bundle.putSerializable("key_sel_district", null);
        }
        return bundle;
    }

    /**
     * Maps the level to a result code: 1 to 2009, 2 to 2010, 3 to 2025. Any other level gives 0.
     */
    @Override
    public short getListItemClickType() {
        int code = 0;
        switch (mValueType) {
            case 1:
                code = 2009;
                break;
            case 2:
                code = 2010;
                break;
            case 3:
                code = 2025;
                break;
            default:
                break;
        }
        return (short)code;
    }

    //区域列表处理
    private void processRegionList(){
        mRegionList = transformMode(mRegionContainerEntity);
        if (mRegionList == null) {
            getRegionListFromNet();
        }else{
            getView().hideLoading();
            getView().getSubView().showRegionList(mRegionList, mSelectedId);
        }
    }

    //获得bundle 的key
    @NonNull
    private String getEntityBundleKey(){
        String key = "";
        switch (mValueType) {
            case 1:
            case 2:
                key = "key_sel_state_city";
                break;
            case 3:
                key = "key_sel_district";
                break;
            default:
                break;
        }
        return key;
    }

    //标题处理
    private void processTitleView(){
        switch (mValueType) {
            case 1:
                getView().getSubView().showStateTitleView();
                break;
            case 2:
                getView().getSubView().showCityTitleView();
                break;
            case 3:
                processDistrictTitleView();
                break;
            default:
                break;
        }
    }

    //DISTRICT标题处理
    private void processDistrictTitleView(){
        if (BusinessAddress.isNeedShowBlockView(mCountryId)) {
            getView().getSubView().showBlockTitleView();
        }else {
            getView().getSubView().showDistrictTitleView();
        }
    }

    //调用网络获取地址数据
    private void getRegionListFromNet(){
        AddressRepository addressRepository = GlobalInjection.provideAddressRepository();
        GetAddressRegionList.RequestValues requestValues = new GetAddressRegionList.RequestValues(mParentId);
        GetAddressRegionList getAddressRegionList =
                new GetAddressRegionList(createUseCaseBundle(), addressRepository);
        executeUseCase(getAddressRegionList, requestValues);
    }

    /**
     * Gives null for a null container or an empty list, which makes processRegionList go to the
     * network. Otherwise it copies name, id and parent id for each entity, in the same order.
     */
    @Nullable
    private List<RegionModel> transformMode(final @Nullable RegionContainerEntity regionContainerEntity){
        List<RegionModel> regionModelList = null;
        if(regionContainerEntity != null && !ToolList.isEmpty(regionContainerEntity.getRegionList())){
            List<RegionEntity> regionEntityList = regionContainerEntity.getRegionList();
            regionModelList = new ArrayList<>();
            for(RegionEntity regionEntity : regionEntityList){
                RegionModel regionModel = new RegionModel();
                regionModel.setRegionName(regionEntity.getRegionName());
                regionModel.setRegionId(regionEntity.getRegionId());
                regionModel.setParentId(regionEntity.getParentId());
                regionModelList.add(regionModel);
            }
        }
        return regionModelList;
    }

    /**
     * Copies parent id, name and region id only, so the result can be put in a bundle with
     * putSerializable.
     */
    @NonNull
    private RegionEntity transformRegionEntity(final @NonNull RegionModel regionModel){
        RegionEntity regionEntity = new RegionEntity();
        regionEntity.setParentId(regionModel.getParentId());
        regionEntity.setRegionName(regionModel.getRegionName());
        regionEntity.setRegionId(regionModel.getRegionId());
        return regionEntity;
    }

}
