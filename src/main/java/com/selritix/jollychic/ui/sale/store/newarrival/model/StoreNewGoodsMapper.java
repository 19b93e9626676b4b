/*
 * Converts the server bean for a store's new-arrival goods into the UI model. Each dated data
 * entry becomes a StoreNewDataModel whose goods pass through GoodsGeneralMapper, and the image
 * display type is copied across unchanged.
 */
package com.selritix.jollychic.ui.sale.store.newarrival.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.store.StoreNewDataBean;
import com.selritix.jollychic.data.entity.sale.store.StoreNewGoodsRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

import java.util.ArrayList;
import java.util.List;

public class StoreNewGoodsMapper
    extends BaseServerMapper<StoreNewGoodsRemoteBean, StoreNewGoodsRemoteModel> {

    @Override
    protected @NonNull StoreNewGoodsRemoteModel createModel() {
        return new StoreNewGoodsRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull StoreNewGoodsRemoteBean bean,
                                 @NonNull StoreNewGoodsRemoteModel model) {
        List<StoreNewDataBean> dataList = bean.getDataList();
        List<StoreNewDataModel> dataToModelList = new ArrayList<>();
        // When the size check fails, the model still gets the empty list created above rather than
        // null.
        if (CollectionUtil.getSize(dataList) > 0) {
            for (StoreNewDataBean goodsBean : dataList) {
                StoreNewDataModel model4List = new StoreNewDataModel();
                model4List.setDateTime(goodsBean.getDateTime());
                // A fresh GoodsGeneralMapper is used for each entry, so each entry's goods are
                // converted on their own.
                model4List.setGoodsList(new GoodsGeneralMapper().transform(goodsBean.getGoodsList()));
                dataToModelList.add(model4List);
            }
        }

        model.setDataList(dataToModelList);

        model.setImgeShowType(bean.getImgeShowType());
    }

}
