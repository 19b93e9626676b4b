/*
 * Flattens the server's grouped country code list into one list for an indexed picker. Each
 * non-null group adds a first-letter header row, followed by one row for each non-null country.
 * Headers and countries share one list and are told apart by AreaCodeModel type. GetAreaCodeMapper
 * uses this list and then builds its letter index from the header rows.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.profile.AllAreaCodeBean;
import com.selritix.jollychic.data.entity.account.profile.AreaCodeBean;
import com.selritix.jollychic.data.entity.account.profile.AreaCodeListBean;

import java.util.ArrayList;

public class AreaCodeListMapper {

    @NonNull
    public ArrayList<AreaCodeModel> transForm(AllAreaCodeBean areaCodeBean) {
        // A null bean or an empty group list yields an empty list, never null, which the @NonNull
        // return relies on.
        if (areaCodeBean == null || CollectionUtil.isEmpty(areaCodeBean.getCountryCodeList())) {
            return ToolListExt.createEmptyArrayList();
        }

        ArrayList<AreaCodeModel> list = new ArrayList<>();
        AreaCodeListBean areaCodeListBean;
        // For example, group A with two countries and group B with one give five rows in server
        // order: header A, two countries, header B, one country.
        for (int i = 0; i < CollectionUtil.getSize(areaCodeBean.getCountryCodeList()); i++) {
            areaCodeListBean = areaCodeBean.getCountryCodeList().get(i);
            if (areaCodeListBean != null) {
                // The header is added before its countries, even when the group has no countries.
                transFistAlphaModel(list, areaCodeListBean);
                transAreaCodeModels(list, areaCodeListBean);
            }
        }
        return list;
    }

    /**
     * @param list             转换结果列表
     * @param areaCodeListBean 待转换数据
     */
    private void transFistAlphaModel(ArrayList<AreaCodeModel> list, AreaCodeListBean areaCodeListBean) {
        AreaCodeModel alphaModel = new AreaCodeModel();
        alphaModel.setType(AreaCodeModel.FIRST_LETTER_TYPE);
        alphaModel.setFirstLetter(areaCodeListBean.getFirstAlpha());
        list.add(alphaModel);
    }

    /**
     * @param list             转换结果列表
     * @param areaCodeListBean 待转换数据
     */
    private void transAreaCodeModels(ArrayList<AreaCodeModel> list, AreaCodeListBean areaCodeListBean) {
        AreaCodeBean areaCodeBean;
        for (int i = 0; i < CollectionUtil.getSize(areaCodeListBean.getCountryList()); i++) {
            areaCodeBean = areaCodeListBean.getCountryList().get(i);
            if (areaCodeBean != null) {
                transNormalAreaCode(list, areaCodeBean);
            }
        }
    }

    /**
     * 转换 AreaCodeModel
     *
     * @param list         转换结果列表
     * @param areaCodeBean 待转换数据
     */
    private void transNormalAreaCode(ArrayList<AreaCodeModel> list, AreaCodeBean areaCodeBean) {
        AreaCodeModel normalAlphaModel = new AreaCodeModel();
        // Only country fields are set here, so firstLetter stays null on country rows.
        normalAlphaModel.setType(AreaCodeModel.AREA_CODE_TYPE);
        normalAlphaModel.setRegionId(areaCodeBean.getRegionId());
        normalAlphaModel.setIsoCode(areaCodeBean.getIsoCode());
        normalAlphaModel.setCountryName(areaCodeBean.getCountryName());
        normalAlphaModel.setCountryPhoneCode(areaCodeBean.getCountryPhoneCode());
        normalAlphaModel.setPhoneLength(areaCodeBean.getPhoneLength());
        list.add(normalAlphaModel);
    }

}
