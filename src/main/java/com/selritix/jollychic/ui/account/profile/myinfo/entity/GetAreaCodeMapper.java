/*
 * Maps the server's area code response into an AllAreaCodeModel. The model holds a default area
 * code, the flattened list of headers and countries, and the list of header letters. The letter
 * list is built from the list already set on the model, so that list must be stored before it is
 * read back.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.AllAreaCodeBean;
import com.selritix.jollychic.data.entity.account.profile.AreaCodeBean;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * map to response
 */
public class GetAreaCodeMapper extends BaseServerMapper<AllAreaCodeBean, AllAreaCodeModel> {

    @NonNull
    @Override
    protected AllAreaCodeModel createModel() {
        return new AllAreaCodeModel();
    }

    @Override
    protected void transformSelf(@NonNull AllAreaCodeBean areaCodeBean, @NonNull AllAreaCodeModel allAreaCodeModel) {
        allAreaCodeModel.setDefaultAreaCodeModel(transAreaModel(areaCodeBean.getCurrent()));
        allAreaCodeModel.setAreaCodeList(new AreaCodeListMapper().transForm(areaCodeBean));
        // Reads back the list set on the previous line, so these two calls must stay in this
        // order.
        allAreaCodeModel.setFirstLetterList(transForFirstLetterMap(allAreaCodeModel.getAreaCodeList()));
    }

    @NonNull
    private AreaCodeModel transAreaModel(AreaCodeBean areaCodeBean) {
        AreaCodeModel model = new AreaCodeModel();
        // A missing current entry gives an empty model with unset fields, whose type defaults to
        // the header value.
        if (areaCodeBean == null) {
            return model;
        }
        model.setCountryName(areaCodeBean.getCountryName());
        model.setCountryPhoneCode(areaCodeBean.getCountryPhoneCode());
        model.setPhoneLength(areaCodeBean.getPhoneLength());
        model.setRegionId(areaCodeBean.getRegionId());
        model.setIsoCode(areaCodeBean.getIsoCode());
        model.setFirstNum(areaCodeBean.getFirstNum());
        return model;
    }

    /**
     * 获取首字母列表
     */
    @NonNull
    private List<String> transForFirstLetterMap(ArrayList<AreaCodeModel> areaCodeModels) {
        List<String> firstLetterList = new ArrayList<>();

        AreaCodeModel areaCodeModel;
        for (int i = 0; i < CollectionUtil.getSize(areaCodeModels); i++) {
            areaCodeModel = areaCodeModels.get(i);
            if (areaCodeModel == null || !areaCodeModel.isFirstLetterType()) {
                continue;
            }
            // For example, the rows header A, Algeria, header B, Bahrain give ["A", "B"]. Letters
            // keep list order, and repeats are not removed.
            firstLetterList.add(areaCodeModel.getFirstLetter());
        }

        return firstLetterList;
    }

}
