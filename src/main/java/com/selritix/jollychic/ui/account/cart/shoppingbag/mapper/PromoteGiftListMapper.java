/*
 * Maps a promotion gift list response into a PromoteGiftListModel through BaseServerMapper's
 * hooks: createModel supplies the empty model and transformSelf fills it. Currency and paging
 * fields are set directly from the bean. The step list and gift goods are built by their own
 * mappers from the same bean.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;

public class PromoteGiftListMapper extends BaseServerMapper {

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        // The casts require the bean to be a PromoteGiftListBean and the model to be the one
        // createModel returned.
        copyFields((PromoteGiftListBean) remoteBean, (PromoteGiftListModel) remoteModel);
    }

    @Override
    @NonNull
    protected BaseRemoteModel createModel() {
        return createPromoteGiftListModel();
    }

    /**
     * A subclass can override this to return its own PromoteGiftListModel subtype.
     */
    @NonNull
    protected PromoteGiftListModel createPromoteGiftListModel() {
        return new PromoteGiftListModel();
    }

    protected void copyFields(@NonNull PromoteGiftListBean remoteBean, @NonNull PromoteGiftListModel remoteModel) {
        remoteModel.setCurrency(remoteBean.getCurrency());
        remoteModel.setPageCount(remoteBean.getPageCount());
        remoteModel.setIsLastPage(remoteBean.getIsLastPage());
        remoteModel.setPromoteList(new StepInfoMapper().toStepInfoModels(remoteBean));
        remoteModel.setGoodList(new PromoteGiftGoodsMapper().buildPromoteGiftGoods(remoteBean));
    }
}
