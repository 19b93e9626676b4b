/*
 * Turns order detail data into what the order detail screen shows and does next. It opens the
 * payment fragment for an order, sets the bottom amount and action bar, and runs a pay countdown
 * through TickerManager. It also converts order goods into ShoppingBag rows and works out which
 * fragments to pop back to after payment. getPopBackJumpPath4Pay builds the tag path from the
 * fragment stack's request codes, and jumpPopFragment consumes it. Every method is static and
 * keeps no state of its own.
 */
package com.selritix.jollychic.presentation.business;

import android.content.res.Resources;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderDetailEntityNew;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.serial.OrderPaymentEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.fragment.FragmentOrderDetail;
import com.selritix.jollychic.ui.fragment.FragmentPay;
import com.selritix.jollychic.ui.fragment.FragmentShoppingBag;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.fragment.payment.FragmentPayNative;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;

/**
 * Order detail business.
 */
public class BusinessOrderDetail {

    /**
     * Used to jump to the payment page.
     * @param currentFragment           Current fragment.
     * @param orderDetailEntity         Order details.
     * @param payInfoEntity             Pay info.
     * @param gaScreenName              Page name.
     */
    public static void go2FragmentPay(BaseFragment currentFragment, OrderDetailEntityNew orderDetailEntity,
                                    @Nullable PayInfoEntity payInfoEntity, String gaScreenName) {
        // 1 : cash on delivery, 0 : not cash on delivery
        int isCod = orderDetailEntity.getCodInfo() == null ? 0 : 1;
        // The amount passed here is always the non-COD payment amount, even when isCod ends up as
        // 1.
        OrderPaymentEntity paymentEntity = new OrderPaymentEntity(orderDetailEntity.getOrderId(),
                orderDetailEntity.getOrderSn(), orderDetailEntity.getOrderFeeInfo().getPaymentAmount(),
                0);
        paymentEntity.setIsCod(isCod);
        paymentEntity.setPayInfoEntity(payInfoEntity);
        paymentEntity.setOrderTotal(orderDetailEntity.getOrderFeeInfo().getOrderTotal());
        // Marks this payment as started from an existing order, as opposed to a checkout flow.
        paymentEntity.setOrderType("key_ordertype_from_order");
        // Opens the pay fragment for a result, so the current fragment is told when payment
        // returns; the analytics event fires only after the fragment has been added.
        currentFragment.addBackFragmentForResult(currentFragment, BusinessPayment.getPayFragment(paymentEntity));
        CountlyManager.getInstance().sendEvent("orderdetail_pay_click", gaScreenName, "oid",
                String.valueOf(orderDetailEntity.getOrderId()));
    }

    /**
     * View - Process bottom view.
     * @param detailEntity         Order details.
     * @param cvBottomView         Bottom view.
     * @param tvAmount             Amount text.
     * @param tvCancel             Cancel button.
     * @param tvPay                Pay button.
     * @param resources            Resources.
     */
    public static void processBottomView(OrderDetailEntityNew detailEntity, CardView cvBottomView, TextView tvAmount,
                                   TextView tvCancel, TextView tvPay, Resources resources) {
        if (detailEntity != null) {
            // The card is shown first and hidden again at the end only if all three children end
            // up gone.
            ToolView.showOrHideView(View.VISIBLE, cvBottomView);
            int orderStatus = detailEntity.getOrderStatus();
            int payStatus = detailEntity.getPayStatus();
            int shippingStatus = detailEntity.getShippingStatus();
            double payAmount;
            // Order status 2 / 3, or paid (1) with shipping status 1 / 2: nothing left to pay
            if (orderStatus == 2
                    || orderStatus == 3
                    || (payStatus == 1
                    && (shippingStatus == 1
                    || shippingStatus == 2))) {
                ToolView.showOrHideView(View.GONE, tvAmount);

            }else if (payStatus == 0
                    || payStatus == 4
                    || payStatus == 2) {

                // For example, payStatus 0 with COD info present shows the COD payment amount;
                // without COD info it shows the plain payment amount.
                payAmount = detailEntity.getCodInfo() == null ?
                        detailEntity.getOrderFeeInfo().getPaymentAmount()
                        : detailEntity.getOrderFeeInfo().getCodPaymentAmount();

                // The amount is formatted with the USD symbol from ExchangeRateManager and
                // inserted into the localized "should pay" string.
                tvAmount.setText(resources.getString(R.string.order_detail_should_pay,
                        BusinessLanguage.getPriceStrForResString(ExchangeRateManager.getInstance().getUSDSymbol(),
                                payAmount)));
            }else {
                ToolView.showOrHideView(View.GONE, tvAmount);
            }
            // Sets the visibility of the cancel and pay buttons from the action switch, so it must
            // run before the all-gone check below reads them.
            BusinessMyOrder.processOrderActionBtn(resources, tvCancel, tvPay, detailEntity.getActionSwitch());

            // Hides the whole card when there is nothing to show. A card with only a visible
            // amount still stays visible.
            if (tvAmount.getVisibility() == View.GONE && tvCancel.getVisibility() == View.GONE &&
                    tvPay.getVisibility() == View.GONE) {
                ToolView.showOrHideView(View.GONE, cvBottomView);
            }
        }

    }

    /**
     * View - Show order payment count down time.
     * @param detailEntity               Order details.
     * @param tvTimeTip                  Time reminder.
     * @param tvOrderTime                Time.
     * @param handler                    Handle.
     */
    public static void showOrderPayCountDownTime(OrderDetailEntityNew detailEntity, TextView tvTimeTip, final TextViewTime tvOrderTime, final Handler handler) {
        if (detailEntity != null) {
            int orderStatus = detailEntity.getOrderStatus();

            // Seconds left at the moment the server response was received; 0 means no countdown is
            // shown.
            final long countDownTime = detailEntity.getOrderCountdown();

            // Local receive time in seconds, used as the base for elapsed time.
            final long serverDownRecTime = detailEntity.getSeverDownRecTimeSec();

            if (orderStatus == 2
                    || orderStatus == 3
                    || countDownTime == 0) {
                ToolView.showOrHideView(View.GONE, tvOrderTime, tvTimeTip);
            } else {
                // The hook is registered under FragmentOrderDetail.TAG, so that fragment's ticker
                // key owns its lifetime. It is ticked until removed under that key.
                TickerManager.addAction(FragmentOrderDetail.TAG, new AbsTickerHook() {
                    @Override
                    public void onTick() {
                        // Seconds elapsed since the response arrived. For example, receipt at 1000
                        // s and now at 1100 s gives 100.
                        long currTimeSubSec = System.currentTimeMillis() / 1000 - serverDownRecTime;

                        // Remaining seconds. With a countdown of 3600 and 100 elapsed, 3500
                        // remain, which is split into 0 h 58 m 20 s.
                        long subTime = countDownTime - currTimeSubSec;

                        if (subTime >= 0) {
                            int[] timeArr = ToolDate.getHourMinSecond(subTime);
                            tvOrderTime.refreshTime(timeArr[0], timeArr[1], timeArr[2]);
                        } else {
                            // Once time runs out, every tick posts an empty message with what 0
                            // after 500 ms; the handler's owner decides what expiry does.
                            handler.sendEmptyMessageDelayed(0, 500);
                        }
                    }
                });
            }
        }

    }

    /**
     * Order item switch goods item.
     * @param mSetting                Application settings.
     * @param orderGoodsList          Order Goods List.
     * @return ArrayList<ShoppingBag> On Goods List.
     */
    public static ArrayList<ShoppingBag> switchGoodsList(SettingsManager mSetting, ArrayList<OrderGoodsListEntity> orderGoodsList) {
        // Always returns a list; null or empty input gives an empty list rather than null.
        ArrayList<ShoppingBag> goodsList = new ArrayList<>();
        if (!ToolList.isEmpty(orderGoodsList)) {
            for (int i = 0; i < orderGoodsList.size(); i++) {
                OrderGoodsListEntity entity = orderGoodsList.get(i);

                ShoppingBag bagEntity = new ShoppingBag();

                bagEntity.setGoodsId(entity.getGoodsId());
                bagEntity.setGoodsName(entity.getGoodsName());
                bagEntity.setGoodsNumber(entity.getGoodsNumber());
                // The brief SKU fills both the SKU value and the brief SKU of the bag row.
                bagEntity.setSkuValue(entity.getBriefSku());
                bagEntity.setShopPrice(entity.getGoodsPrice());
                bagEntity.setBriefSku(entity.getBriefSku());
                // The thumbnail is rebuilt from the configured image host and size setting, while
                // the raw image URL is kept separately below.
                bagEntity.setGoodsThumb(
                        BusinessCommon.fixImageUrl(mSetting.getCfgImgHostNew(), entity.getImgUrl(), mSetting.getCfgImgSX3()));

                bagEntity.setImgUrl(entity.getImgUrl());

                goodsList.add(bagEntity);
            }
        }
        return goodsList;
    }

    /**
     * Get fragment path to pop back.
     * @param mainActivity         MainActivity instance.
     * @return                     Fragment path to pop back.
     * <p></p>
     * return[0] : 支付fragment<br/>
     * return为null , 没有支付fragment<br/>
     * ---return[1] :<br/>
     * 无 : 默认情况<br/>
     * FragmentOrderDetail.TAG : 订单详情页<br/>
     * FragmentCheckOutNew.TAG和FragmentShoppingBag.TAG : 结算、购物车<br/>
     */
    public static String[] getPopBackJumpPath4Pay(MainFragmentActivity mainActivity) {

        // Reads request codes from the top of the fragment stack, asking for two. At least two are
        // needed below, otherwise the result is null.
        short[] codeArr = BusinessMainActivity.getFragmentStackRequestCodeArr(
                mainActivity.getStackFragments(), 2);
        // A capacity of 3 matches the longest path built here.
        ArrayList<String> backPathLists = new ArrayList<>(3);
        if (codeArr != null && codeArr.length >= 2
                && (31 == codeArr[0]
                    || 71 == codeArr[0])) {
            //支付方式
            String paymentTag;
            // Code 31 maps to the FragmentPay tag and 71 to the FragmentPayNative tag; the payment
            // tag is always the first element.
            if (31 == codeArr[0]) {
                paymentTag = FragmentPay.TAG;

            }else {
                paymentTag = FragmentPayNative.TAG;
            }
            // For example, codes {31, 14} give [FragmentPay.TAG, FragmentCheckOutNew.TAG,
            // FragmentShoppingBag.TAG]; codes {71, 30} give [FragmentPayNative.TAG,
            // FragmentOrderDetail.TAG].
            if (30 == codeArr[1]) {
                backPathLists.add(paymentTag);
                backPathLists.add(FragmentOrderDetail.TAG);
                //结算来的
            }else if (14 == codeArr[1]) {
                backPathLists.add(paymentTag);
                backPathLists.add(FragmentCheckOutNew.TAG);
                backPathLists.add(FragmentShoppingBag.TAG);
            }else {//默认添加当前页面
                backPathLists.add(paymentTag);
            }
        }
        // Null is returned instead of an empty array when no payment fragment code was found.
        return ToolList.isEmpty(backPathLists)? null : backPathLists.toArray(new String[backPathLists.size()]);
    }

    /**
     * Jump to a page.
     * @param fragment                   Current fragment.
     * @param popBackJumpPathArr         Jump path.
     */
    public static void jumpPopFragment(BaseFragment fragment, String[] popBackJumpPathArr) {
        // Expects the array from getPopBackJumpPath4Pay; a null or empty path falls back to a
        // plain back step and logs an error.
        if (popBackJumpPathArr != null && popBackJumpPathArr.length > 0) {
            fragment.popBackJumpForResult(popBackJumpPathArr);

        }else {
            ToolLog.e(FragmentOrderDetail.class, "===doBack() mainActivity.processBack() 不应该出现这种情况");
            fragment.processBack();
        }
    }
}
