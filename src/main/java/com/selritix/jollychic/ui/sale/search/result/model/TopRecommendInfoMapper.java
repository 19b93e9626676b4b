/*
 * Converts server top-recommendation beans into TopRecommendInfoModel objects, one model per bean,
 * keeping the input order.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.search.TopRecommendInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TopRecommendInfoMapper {

    @NonNull
    public List<TopRecommendInfoModel> transform(List<TopRecommendInfoBean> listSources) {
        // An empty input returns a list from ToolListExt instead of null, which keeps the NonNull
        // promise on the result.
        if (CollectionUtil.isEmpty(listSources)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<TopRecommendInfoModel> listDestinies = new ArrayList<>();
        for (TopRecommendInfoBean sourceBean : listSources) {
            listDestinies.add(transform(sourceBean));
        }
        return listDestinies;
    }

    @NonNull
    private TopRecommendInfoModel transform(@NonNull TopRecommendInfoBean sourceBean) {
        TopRecommendInfoModel destinyInfo = new TopRecommendInfoModel();
        destinyInfo.setDataId(sourceBean.getDataId());
        destinyInfo.setCount(sourceBean.getCount());
        destinyInfo.setImgUrl(sourceBean.getImgUrl());
        destinyInfo.setRecommendName(sourceBean.getRecommendName());
        destinyInfo.setSort(sourceBean.getSort());
        destinyInfo.setType(sourceBean.getType());
        return destinyInfo;
    }
}
