/*
 * Extends the store goods presenter so that one goods item, named by goodsId in the store view
 * params, is moved to the top of page 1 the first time it loads. goodsId is read after the base
 * initVariable resets the page. It is cleared after the first successful page 1, whether the goods
 * was found or not, so later refreshes and sort changes keep the server's order.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam;

import java.util.List;

public class StoreGoodsFocusPresenter extends StoreGoodsBasePresenter<StoreViewParam> {

    /**
     * 0 means there is nothing to move to the top.
     */
    private int goodsId;

    @Override
    public void initVariable(Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        goodsId = ((StoreViewParam) getView().getViewParams()).getGoodsId();
    }

    StoreGoodsFocusPresenter(IBaseView<StoreViewParam, StoreGoodsListContract.SubPresenter, StoreGoodsListContract.SubView> view) {
        super(view);
    }

    @Override
    protected void handleGoodsResult(StoreGoodsRemoteModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            //第一页时将指定商品置顶，只处理一次
            if (goodsId != 0 && 1 == pageNumber) {
                moveGoodsToTop(remoteModel);
                goodsId = 0;
            }
            ((StoreGoodsListContract.SubView) getView().getSub()).processDataBack(remoteModel, pageNumber);
        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    /**
     * Lists of one or fewer are left alone; otherwise the first match is removed and reinserted at
     * index 0, so goods 7, 9, 42 with goodsId 42 become 42, 7, 9.
     */
    private void moveGoodsToTop(StoreGoodsRemoteModel remoteModel) {
        List<GoodsGeneralModel> goodsList = remoteModel.getGoodsList();
        int size = CollectionUtil.getSize(goodsList);
        if (size > 1) {
            GoodsGeneralModel goodsGeneralModel;
            for (int index = 0; index < size; index++) {
                goodsGeneralModel = goodsList.get(index);
                if (goodsGeneralModel != null && goodsId == goodsGeneralModel.getGoodsId()) {
                    goodsList.add(0, goodsList.remove(index));
                    break;
                }
            }
        }
    }
}
