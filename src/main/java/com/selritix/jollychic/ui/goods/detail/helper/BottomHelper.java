/*
 * Drives the bottom action bar of the goods detail screen. The bar holds three alternative panels:
 * normal add-to-bag, flash sale (sec kill) and free goods. The constructor binds the views from
 * the fragment's root view and routes their clicks to the fragment. bindRemoteModel picks the
 * flash sale or normal panel; bindOperateModel may then switch to the free panel or disable
 * add-to-bag, based on the user's goods info. The code that shows each panel hides the other two.
 */
package com.selritix.jollychic.ui.goods.detail.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;

public class BottomHelper {
    private Context context;
    @BindView(R.id.ll_normal_bottom)
    LinearLayout llNormalBottom;
    @BindView(R.id.tv_add_bag_tip)
    TextView tvAddBagTip;
    @BindView(R.id.tv_add_to_bag)
    TextView tvAddToBag;
    @BindView(R.id.tv_bag_num)
    TextView tvBagNum;
    @BindView(R.id.ll_bag)
    RelativeLayout rlBag;
    //秒杀
    @BindView(R.id.rl_sec_kill_bottom)
    RelativeLayout rlSecKillBottom;
    @BindView(R.id.tv_sec_kill_add_bag)
    TextView tvSecKillAddBag;
    @BindView(R.id.tv_sec_kill_remind)
    TextView tvSecKillRemind;
    //Free
    @BindView(R.id.ll_free_bottom)
    LinearLayout llFreeBottom;
    @BindView(R.id.tv_free_get)
    TextView tvFreeGet;
    @BindView(R.id.tv_free_buy_direct)
    TextView tvFreeBuyDirect;

    public BottomHelper(FragmentGoodsDetail fragment) {
        // Only the context is kept; the fragment itself is not stored.
        this.context = fragment.getActivityCtx();
        // Binding needs the fragment's root view, so this helper must be created after that view
        // exists.
        if (fragment.getView() != null) {
            ButterKnife.bind(this, fragment.getView());
        }

        // Clicks go to the fragment, which tells the buttons apart; this helper handles no clicks
        // itself.
        ViewUtils.bindClickListener(fragment,
                tvFreeBuyDirect, tvFreeGet,
                tvAddToBag, rlBag,
                tvSecKillAddBag, tvSecKillRemind);

        // Add-to-bag starts not clickable, and isAddToBagClickable reports this flag until
        // something later changes it.
        tvAddToBag.setClickable(false);
    }

    public void resetBagNum() {
        GoodsDetailNavigator.refreshBagNum(tvBagNum);
    }

    public void bindRemoteModel(GoodsDetailMainRemoteModel detailModel) {
        // Flash sale mode needs a seckill info whose type is 1; any other type, or no seckill
        // info, uses the normal panel.
        boolean isSecKill = detailModel.getSeckillInfo() != null && 1 == detailModel.getSeckillInfo().getType();
        if (isSecKill) {
            bindSecKillStatus(detailModel.getSeckillInfo());
        } else {
            bindNormalGoods(detailModel);
        }
    }

    public void bindOperateModel(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel endorsementModel) {
        // endorsementModel must not be null. Without user goods info, the bar stays as
        // bindRemoteModel left it.
        UserGoodsInfoModel userGoodsInfo = endorsementModel.getUserGoodsInfo();
        if (userGoodsInfo != null) {
            bindUserGoodsInfo(operateModel, userGoodsInfo);
        }
    }

    public void showSoldOut() {
        // Changes only the flash sale add button, giving it the disabled style and the sold out
        // text.
        GoodsDetailNavigator.setDisabledStyle(context, tvSecKillAddBag);
        ViewUtils.setText(tvSecKillAddBag, R.string.goods_detail_sold_out);
    }

    public boolean isAddToBagClickable() {
        return tvAddToBag.isClickable();
    }

    public String getAddBagTipText() {
        // Returns the tip text currently set, whichever of the stock warning or the user tip wrote
        // it last.
        return String.valueOf(tvAddBagTip.getText());
    }

    public void bindSecKillModel(SecKillInfoModel model) {
        // The button carries a model tag only after bindSecKillRemind has run, so without that tag
        // this call does nothing.
        if (tvSecKillRemind.getTag(R.id.key_item_model) instanceof SecKillInfoModel) {
            bindSecKillRemind(model);
        }
    }

    private void bindNormalGoods(GoodsDetailMainRemoteModel detailModel) {
        //不是秒杀
        ViewUtils.hide(llFreeBottom, rlSecKillBottom);
        ViewUtils.show(llNormalBottom);
        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfoModel = detailModel.getGoodsDetailInfo();
        if (goodsDetailInfoModel == null) {
            return;
        }
        // An inStock value of 1 marks the goods as sold out here; any other value counts as
        // available.
        boolean soldOut = 1 == goodsDetailInfoModel.getInStock();
        if (soldOut) {
            tvAddToBag.setText(R.string.out_of_stock);
            GoodsDetailNavigator.setDisabledStyle(context, tvAddToBag);
        } else {
            showWarnStockTip(goodsDetailInfoModel);
            GoodsDetailNavigator.setEnabledStyle(context, tvAddToBag);
        }
    }

    private void bindUserGoodsInfo(GoodsDetailMainOperateModel operateModel, UserGoodsInfoModel userGoodsInfo) {
        // Price type 3 switches to the free panel. Otherwise a limit flag of 1 only disables the
        // normal add-to-bag button.
        if (3 == userGoodsInfo.getPriceType()) {
            ViewUtils.show(llFreeBottom);
            ViewUtils.hide(llNormalBottom, rlSecKillBottom);
            bindFreeGoods(operateModel, userGoodsInfo);
        } else if (1 == userGoodsInfo.getIsLimitAddBag()) {
            GoodsDetailNavigator.setDisabledStyle(context, tvAddToBag);
        }
        // The tip is handled after either branch, so a non-empty user tip replaces any stock
        // warning written earlier.
        if (!TextUtils.isEmpty(userGoodsInfo.getAddBagTip())) {
            ViewUtils.show(tvAddBagTip);
            ViewUtils.setText(tvAddBagTip, userGoodsInfo.getAddBagTip());
        }
    }

    private void bindFreeGoods(GoodsDetailMainOperateModel operateModel, UserGoodsInfoModel userGoodsInfo) {
        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfoModel = operateModel.getGoodsDetailInfo();
        if (goodsDetailInfoModel == null) {
            return;
        }
        // Same stock rule as the normal panel: 1 means sold out.
        boolean soldOut = 1 == goodsDetailInfoModel.getInStock();
        if (soldOut) {
            ViewUtils.setText(tvFreeBuyDirect, R.string.out_of_stock);
            styleUnavailableButton(tvFreeBuyDirect);
            styleUnavailableButton(tvFreeGet);
        } else {
            showWarnStockTip(goodsDetailInfoModel);
            ViewUtils.setText(tvFreeBuyDirect, R.string.add_to_cart);
            tvFreeBuyDirect.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_red_border));
            tvFreeBuyDirect.setClickable(true);
            tvFreeBuyDirect.setTextColor(ContextCompat.getColor(context, R.color.m_base_global_theme));
            tvFreeGet.setBackground(ContextCompat.getDrawable(context, R.color.m_base_global_theme));
            tvFreeGet.setClickable(true);

        }
        // Checked after the stock branch, so a limit of 1 greys out both buttons even when stock
        // would have enabled them.
        if (1 == userGoodsInfo.getIsLimitAddBag()) {
            styleUnavailableButton(tvFreeBuyDirect);
            styleUnavailableButton(tvFreeGet);
        }
    }

    private void styleUnavailableButton(TextView textView) {
        GoodsDetailNavigator.setDisabledStyle(context, textView);
        // White is set after the disabled style is applied, so white is the colour that shows.
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    private void bindSecKillStatus(SecKillInfoModel secKillInfoModel) {
        ViewUtils.hide(llNormalBottom, tvAddBagTip, llFreeBottom);
        ViewUtils.show(rlSecKillBottom);
        // Status 0 shows the remind button, 1 shows the add button, and any other value shows the
        // ended state.
        switch (secKillInfoModel.getStatus()) {
            case 0:
                bindSecKillRemind(secKillInfoModel);
                break;
            case 1:
                bindSecKillInStock(secKillInfoModel);
                break;
            default:
                bindSecKillEnded();
                break;
        }
    }

    private void bindSecKillInStock(SecKillInfoModel secKillInfoModel) {
        ViewUtils.hide(tvSecKillRemind);
        ViewUtils.show(tvSecKillAddBag);
        // Any stock status other than 1 counts as sold out; for example, 0 and 2 both show the
        // sold out text.
        boolean soldOut = 1 != secKillInfoModel.getStockStatus();
        if (soldOut) {
            showSoldOut();
        } else {
            GoodsDetailNavigator.setEnabledStyle(context, tvSecKillAddBag);
            ViewUtils.setText(tvSecKillAddBag, R.string.add_to_cart);
        }
    }

    private void bindSecKillRemind(SecKillInfoModel secKillInfoModel) {
        ViewUtils.hide(tvSecKillAddBag);
        ViewUtils.show(tvSecKillRemind);
        // The model is tagged onto the button so that bindSecKillModel can later tell the remind
        // state has been shown.
        ViewUtils.setTagWithKey(tvSecKillRemind, R.id.key_item_model, secKillInfoModel);
        // An isFollow of 1 shows cancel-remind in theme-coloured text on a bordered background.
        // Any other value shows remind-me in white on the theme colour.
        boolean isFollow = 1 == secKillInfoModel.getIsFollow();
        ViewUtils.setText(tvSecKillRemind, isFollow ? R.string.cancel_remind : R.string.remind_me);
        ViewUtils.setTextColorRes(context, isFollow ? R.color.m_base_global_theme : R.color.white, tvSecKillRemind);
        tvSecKillRemind.setBackground(ContextCompat.getDrawable(context, isFollow ? R.drawable.bg_btn_red_border : R.color.m_base_global_theme));
    }

    private void bindSecKillEnded() {
        ViewUtils.hide(tvSecKillRemind);
        ViewUtils.show(tvSecKillAddBag);
        GoodsDetailNavigator.setDisabledStyle(context, tvSecKillAddBag);
        ViewUtils.setText(tvSecKillAddBag, R.string.sec_kill_ended);
    }

    private void showWarnStockTip(@NonNull GoodsDetailMainGoodsDetailInfoModel goodsDetailInfoModel) {
        int warnStockNum = goodsDetailInfoModel.getWarnStockNum();
        // A count of zero or less leaves the tip as it was; a count of 5 fills the template with
        // "5".
        if (warnStockNum > 0) {
            tvAddBagTip.setVisibility(View.VISIBLE);
            tvAddBagTip.setText(String.format(context.getResources().getString(R.string.shopbag_in_stock_tip), String.valueOf(warnStockNum)));
        }
    }
}
