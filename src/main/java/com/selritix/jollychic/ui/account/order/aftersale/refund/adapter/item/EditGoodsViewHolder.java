/*
 * Builds one row of the after-sale edit list from a goods summary plus five section holders, all
 * bound against the same item view. The constructor sets which sections are editable and hands the
 * shared description list to the description section. bindEditInfo passes one edit model and its
 * row position to every section. bindGoods fills the goods summary from a separate goods model,
 * and the clear methods forward to refresh on the matching sections.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail;
import com.selritix.jollychic.ui.account.order.list.adapter.OrderGoodsViewHolder;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.List;

/**
 * 售后-编辑退货/换货信息
 */
public class EditGoodsViewHolder extends BaseViewHolder {

    private Context context;
    private OrderGoodsViewHolder goodsHolder;
    private ItemReasonHolder reasonHolder;
    private ItemQtyHolder qtyHolder;
    private ItemReturnAmountHolder returnAmountHolder;
    private ItemDescHolder descHolder;
    private ItemRefundPhotoHolder photoHolder;

    /**
     * readOnly only affects the reason and quantity sections; clickListener is shared by the
     * reason, quantity, amount and photo sections.
     */
    public EditGoodsViewHolder(View view, Context context, boolean readOnly,
                               View.OnClickListener clickListener, List<ReturnGoodsEditInfoModel> descModelList) {
        super(view);

        this.context = context;
        goodsHolder = new OrderGoodsViewHolder(view);

        reasonHolder = new ItemReasonHolder(context, view, clickListener);
        qtyHolder = new ItemQtyHolder(context, view, clickListener);
        returnAmountHolder = new ItemReturnAmountHolder(context, view, clickListener);
        descHolder = new ItemDescHolder(context, view);
        photoHolder = new ItemRefundPhotoHolder(context, view, clickListener);

        // These flags must be set here, before any bindEditInfo, because both sections read them
        // inside bind.
        reasonHolder.setEditable(!readOnly);
        qtyHolder.setEditable(!readOnly);
        // The description section reads and writes descriptions in this list by row position, not
        // through the model given to bindEditInfo.
        descHolder.setDescList(descModelList);
    }

    /**
     * position must be a valid index into the list given to the constructor, since the description
     * section reads that list at this index without a range check.
     */
    public void bindEditInfo(ReturnGoodsEditInfoModel infoModel, int position) {
        reasonHolder.bind(infoModel, position);
        qtyHolder.bind(infoModel, position);
        returnAmountHolder.bind(infoModel, position);
        descHolder.bind(infoModel, position);
        photoHolder.bind(infoModel, position);
    }

    public void clearInputs() {
        qtyHolder.refresh();
        returnAmountHolder.refresh();
    }

    public void clearPhotos() {
        photoHolder.refresh();
    }

    public void clearReason() {
        reasonHolder.refresh();
    }

    public String getQtyText() {
        return qtyHolder.getQtyText();
    }

    public void bindGoods(ReturnOrderGoodsModel model) {
        // Image
        String picSuffix = ServerConfigPrefs.getInstance().getPicSuffix4();
        // The image URL combines the goods' whole image link with the server-configured picture
        // suffix.
        String imgFullLink = BusinessUtils.buildImageUrl(model.getWholeImgLink(), picSuffix);
        goodsHolder.loadImage(context, imgFullLink);

        // Text
        goodsHolder.bindGoodsInfo(
                model.getGoodsName(),
                model.getGoodsNumber(),
                model.getCurrency(),
                model.getGoodsPrice());

        goodsHolder.bindSkuText(model.getBriefSkuList());

        //Bind Good Type Label
        String goodType = ShoppingBagHelper.getGoodTypeLabelByCode(context, model.getIsGift());

        // This runs after bindGoodsInfo, so this labelled name replaces the plain name set there.
        // It is a span of the goods-type label for getIsGift followed by the goods name.
        goodsHolder.tvGoodsName.setText(BusinessOrderDetail.getLabelSpanString(context, goodType,
                R.color.m_base_global_theme, R.drawable.border_good_type, model.getGoodsName()));
    }

}
