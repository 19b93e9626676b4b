/*
 * Loads the list of countries for address entry and returns the chosen one to the calling
 * fragment. getCountryList first tries a copy stored in the database, and only when that yields
 * nothing does it run a network use case, whose result arrives in onResultOk under tag 226. Both
 * paths store the list in mCountryList, which onItemClick later indexes by the clicked position.
 * The chosen country goes back as a RegionEntity under "key_sel_country" with result code 2008.
 */
package com.selritix.jollychic.presentation.presenter;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.RegionEntity;
import com.selritix.jollychic.domain.interactor.address.GetCountryList;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.contact.AddressCountryContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.model.remote.AddressRegionListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter：国家选择
 */

public class AddressCountryPresenter extends BasePresenter<AddressCountryContract.SubPresenter,
                        AddressCountryContract.SubView> implements AddressCountryContract.SubPresenter {

    /**
     * Shared by both loading paths and by onItemClick. It is null until one of them produces a
     * list.
     */
    private List<RegionModel> mCountryList;

    public AddressCountryPresenter(IBaseView<AddressCountryContract.SubPresenter,
            AddressCountryContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public AddressCountryContract.SubPresenter getSubPresenter() {
        return this;
    }

    /**
     * Claims only tag 226, the country-list use case. Any other tag returns false so it is not
     * treated as handled here.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        //请求结果处理
        switch (resultOkModel.getUseCaseTag()){
            case 226:
                getView().hideLoading();
                AddressRegionListModel addressRegionListModel = (AddressRegionListModel) resultOkModel.getResult();
                // On a server-side failure the list is left unchanged and the server's message is
                // shown as a toast. Loading is hidden in both cases.
                if (addressRegionListModel.isServerDataOk()) {
                    mCountryList = addressRegionListModel.getRegionList();
                    getView().getSubView().showCountryView(mCountryList);
                }else{
                    CustomToast.showToast(getActivityCtx(), addressRegionListModel.getMessage());
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Every error just hides the loading indicator and reports it as handled. No retry or message
     * happens here.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        //请求错误处理
        getView().hideLoading();
        return true;
    }

    /**
     * The database copy takes priority; the network request is made only when the stored container
     * is null or has an empty region list.
     */
    @Override
    public void getCountryList() {
        if(getDataFromDBAndShowView()){
            return;
        }

        //网络：获取国家列表
        AddressRepository addressRepository = GlobalInjection.provideAddressRepository();
        GetCountryList getCountryList = new GetCountryList(createUseCaseBundle(), addressRepository);
        executeUseCase(getCountryList);
    }

    /**
     * Positions refer to mCountryList, so the index must match the list last passed to
     * showCountryView.
     */
    @Override
    public void onItemClick(BaseFragment baseFragment, int position) {
        RegionModel regionModel = mCountryList.get(position);
        if(regionModel == null){
            return;
        }
        //结果回传
        Bundle bundle = new Bundle();
        // The model is converted back to a RegionEntity because the bundle carries it with
        // putSerializable.
        bundle.putSerializable("key_sel_country", transformRegionEntity(regionModel));
        baseFragment.popBackForResult((short) 2008, bundle);
    }

    /**
     * Returns true only when the database gave a non-empty list. In that case the view is already
     * updated and loading hidden, so the caller must not start a network request.
     */
    private boolean getDataFromDBAndShowView(){
        //DB：获取国家列表
        RegionContainerEntity regionContainerEntity = BusinessAddress.getCountryContainerEntityFromDB();
        mCountryList = transformMode(regionContainerEntity);
        boolean isHaveData = false;

        if(mCountryList != null){
            //显示数据
            isHaveData = true;
            getView().hideLoading();
            getView().getSubView().showCountryView(mCountryList);
        }
        return isHaveData;
    }

    /**
     * Returns null, never an empty list, for a null container or an empty region list. For
     * example, a container holding three RegionEntity items yields three RegionModel items with
     * the same name, id and parent id, in the same order.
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
     * Copies only parent id, name and region id; any other fields of the model are not carried
     * over.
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
