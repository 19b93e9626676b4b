/*
 * Holds static helpers for the order detail screen: drawing a bordered label in front of a goods
 * name, showing an allowance tip with a trailing warning icon, and navigating to the cashier page
 * or to a return guide video in a web view. setGoodsTypeView chooses the label text and passes it
 * to getLabelSpanString, which draws the label as an ImageSpan over the first characters of the
 * combined string. The helpers keep no state of their own.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.JsonUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnVideoModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;

/**
 * 业务类：订单详情
 */
public interface BusinessOrderDetail {

    /**
     * 设置 商品 类型
     */
    static void setGoodsTypeView(Context context, boolean goodsTypeEnabled, TextView tvGoodsName,
                                 @NonNull OrderGoodsModel goodsModel) {

        // When enabled, every goods gets the group_list_title label whatever the model says;
        // otherwise ShoppingBagHelper gives the label for this goods.
        if (goodsTypeEnabled) {

            tvGoodsName.setText(BusinessOrderDetail.getLabelSpanString(
                    context,
                    context.getString(R.string.group_list_title),
                    R.color.m_base_global_theme,
                    R.drawable.border_good_type,
                    goodsModel.getGoodsName()));

        } else {

            String goodsTypeLabel = ShoppingBagHelper.getOrderGoodTypeLabel(context, goodsModel);

            // With no label, the name view is left untouched and keeps the text it already shows.
            if (StringUtils.isEmpty(goodsTypeLabel)) {

                return;
            }

            tvGoodsName.setText(BusinessOrderDetail.getLabelSpanString(
                    context,
                    goodsTypeLabel,
                    R.color.m_base_global_theme,
                    R.drawable.border_good_type,
                    goodsModel.getGoodsName()));
        }
    }

    /**
     * 获取 标签 字符串
     *
     * @param prefixText     前缀(标签文字)
     * @param suffixText     后缀(商品名称)
     * @param textColorResId 文字颜色资源Id
     * @param border         边框
     * @return 标签
     */
    @SuppressWarnings("all")
    static SpannableString getLabelSpanString(Context context,
                                              String prefixText,
                                              @ColorRes int textColorResId,
                                              @DrawableRes int border,
                                              String suffixText) {

        //标签+商品名称 整体字符串
        SpannableStringTool ss = new SpannableStringTool(prefixText + " " + suffixText);

        // Sizes come from dp: at a density of 2, padding is 10 px, text size 28 px and the label
        // height 36 px.
        final int padding = DensityUtil.dp2px(context, 5);
        final int textSize = DensityUtil.dp2px(context, 14);
        final int height = DensityUtil.dp2px(context, 18);
        final String text = prefixText;

        Paint paint = new Paint();
        paint.setTextSize(textSize);

        Drawable drawable = ContextCompat.getDrawable(context, border);

        // Without the border drawable, the combined text is returned with no span, so the label
        // shows as plain text.
        if (drawable == null) {

            return ss;
        }

        // The border fits the label text plus padding on both sides: a label measuring 40 px with
        // 10 px padding gives a border 60 px wide and 36 px high.
        int bw = (int) paint.measureText(text) + padding * 2;

        int bh = height;
        drawable.setBounds(0, 0, bw, bh);

        ImageSpan span = new ImageSpan(drawable) {

            @Override
            public void draw(@NonNull Canvas canvas, CharSequence sequence, int start,
                             int end, float x, int top, int y,
                             int bottom, @NonNull Paint paint) {

                // The border is drawn first, so the label text is painted on top of it.
                super.draw(canvas, sequence, start, end, x, top, y, bottom, paint);

                paint.setColor(ContextCompat.getColor(context, textColorResId));
                paint.setTextSize(textSize);

                // The text starts one padding in from the span's left edge and sits 0.5 dp above
                // the line's baseline.
                canvas.drawText(text,
                        (int) x + padding,
                        y - DensityUtil.dp2px(context, 0.5f),
                        paint);
            }
        };

        //二进制Flag，标识Span类型
        ss.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return ss;
    }

    /**
     * 跳转到 支付页面
     */
    static void go2FragmentPay(IBaseView view, OrderDetailModel orderDetail) {
        // Opens the cashier route with parameters built from the order id alone.
        view.getNavi().go("/app/ui/pay/cashier/ActivityCashier",
                new CashierViewParams.Builder(orderDetail.getOrderId()).build());
    }

    /**
     * 设置 返还 提示
     */
    static void setAllowanceTip(Context context,
                                TextView tvAllowance,
                                String allowanceTip) {

        // An empty tip hides the view; a non-empty one shows it again, in case an earlier call hid
        // it.
        if (StringUtils.isEmpty(allowanceTip)) {

            ViewUtils.hide(tvAllowance);

        } else {

            ViewUtils.show(tvAllowance);

            // The two spaces keep one space before the icon: the span from length - 1 to length
            // replaces only the last space with a 16 dp square warning icon.
            String newText = allowanceTip + "  ";
            SpannableStringTool spannable = new SpannableStringTool(newText);
            int size = DensityUtil.dp2px(context, 16);

            spannable.setImage(context,
                    R.drawable.ic_warn_prompt,
                    newText.length() - 1,
                    newText.length(),
                    size,
                    size);

            tvAllowance.setText(spannable);
        }
    }

    /**
     * 跳转到 退货视频页面
     *
     * @param baseView BaseView
     */
    static void gotoReturnGuideVideo(@NonNull IBaseView baseView) {

        // The return video links are kept in server config prefs as JSON, with one link for Arabic
        // and one for English.
        ReturnVideoModel videoModel = JsonUtil.fromJson(ServerConfigPrefs.getInstance().getReturnVideoUrl(),
                ReturnVideoModel.class);

        // If parsing gives no model, nothing opens and no event is sent.
        if (videoModel == null) {

            return;
        }

        // Arabic uses the ar link; any other language uses en.
        String videoUrl = LanguageManager.getInstance().isLanguageArab() ? videoModel.getAr() : videoModel.getEn();
        WebViewParams.Builder paramsBuilder = new WebViewParams.Builder(videoUrl);
        paramsBuilder.setScreenName(baseView.getTagGAScreenName());

        baseView.getNavi().go("/app/ui/other/func/webview/simple/ActivityWebViewDefault", paramsBuilder.build());
        baseView.getAnaly().sendEvent("Return_video_click");
    }
}
