/*
 * Shows a fixed-height free-shipping tip strip with an optional separator, a background image and
 * a text colour, and can make the whole strip a clickable ad. bindModule sets the height, then
 * binds the tip text and styling, then the ad click target; other module types only get the
 * height.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ShippingTipsOperationModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

/**
 * <p>Description：运费提示模块holder<br>
 */
public class ShippingTipsHolder extends BaseNativeEdtionHolder {

    private TextView tipText;
    private View separator;
    private FrameLayoutForImageBg container;

    public ShippingTipsHolder(Context context, View view){
        super(context, view);

        tipText = view.findViewById(R.id.tv_shipping_tip);
        separator = view.findViewById(R.id.view_separate_shipping_tips);
        container = view.findViewById(R.id.fl_shipping_tip_container);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule operateModel) {
        // The height is fixed at 40dp and is applied before the type check.
        setHeight(this.getContainerView(), DensityUtil.dpToPx(getContext(), 40));

        if(operateModel instanceof ShippingTipsOperationModule){
            ShippingTipsOperationModule shippingTipsModel = (ShippingTipsOperationModule) operateModel;
            bindShippingTips(shippingTipsModel);
            bindAdInfo(shippingTipsModel.getAdInfo());
        }
    }

    /**
     * 绑定运费提示
     */
    private void bindShippingTips(ShippingTipsOperationModule model){
        // Empty tip text hides both the text and the separator; otherwise hasTopBorder decides
        // whether the separator is shown.
        if(TextUtils.isEmpty(model.getFreeShipingInfo())){
            tipText.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        } else{
            tipText.setText(model.getFreeShipingInfo());
            separator.setVisibility(model.hasTopBorder() ? View.VISIBLE : View.GONE);
        }

        // The background image is loaded whether or not there is tip text.
        container.loadBgImg(model.getBgImg());
        // The text colour is changed only when a colour string is present, so an empty one leaves
        // the previous colour in place.
        if(!TextUtils.isEmpty(model.getFontColor())){
            tipText.setTextColor(ToolViewExt.parseColor(model.getFontColor()));
        }
    }

    /**
     * 绑定广告信息
     */
    private void bindAdInfo(EdtionImageDataModel edtionImageDataModel){
        // Without ad info the click listener is removed, so a recycled strip is not left
        // clickable.
        if(edtionImageDataModel == null){
            container.setOnClickListener(null);
        } else{
            // The fragment becomes the click listener; it receives this container with the
            // native_edtion_ad id and the ad model under the glide ad image tag key.
            container.setId(R.id.native_edtion_ad);
            container.setOnClickListener(getFragment());
            container.setTag(R.id.key_tag_glide_ad_image, edtionImageDataModel);
        }
    }

}
