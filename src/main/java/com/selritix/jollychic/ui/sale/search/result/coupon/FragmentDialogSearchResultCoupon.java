/*
 * A routed dialog fragment shows one coupon from a search result and lets the user close it or
 * collect it. Its parameters hold the coupon plus the search keyword and search id. initView fills
 * the price, minimum-amount, scope, tip and validity texts from the coupon, and initListener
 * routes clicks on the close icon and the collect text to onViewClick. Closing asks the presenter
 * to set the coupon's status before dismissing. Collecting hands the coupon serial number back to
 * the caller as a result. Both clicks send an analytics event built from the same three
 * parameters.
 */
package com.selritix.jollychic.ui.sale.search.result.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.sale.search.result.SearchResultHelper;
import com.selritix.jollychic.ui.sale.search.result.coupon.model.DialogCouponParamsModel;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;

@Route(path = "/app/ui/sale/search/result/coupon/FragmentDialogSearchResultCoupon", extras = 1)
public class FragmentDialogSearchResultCoupon extends FragmentDialogAnalyticsBase
        implements DialogCouponContract.SubView {

    /**
     * Tag made from a fixed prefix plus the class's simple name, returned by getTagClassName.
     */
    public static final String TAG = "Shopapp:" + FragmentDialogSearchResultCoupon.class.getSimpleName();

    @BindView(R.id.iv_search_result_coupon_dialog_close)
    ImageView ivClose;
    @BindView(R.id.tv_search_result_coupon_collect)
    TextView tvCollect;
    @BindView(R.id.tv_search_result_coupon_price)
    TextView tvPrice;
    @BindView(R.id.tv_search_result_coupon_min_amount)
    TextView tvMinAmount;
    @BindView(R.id.tv_search_result_coupon_apply)
    TextView tvApply;
    @BindView(R.id.tv_search_result_coupon_tip)
    TextView tvTip;
    @BindView(R.id.tv_search_result_coupon_time)
    TextView tvTime;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_search_result_coupon;
    }

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    public DialogCouponContract.SubView asSubView() {
        return this;
    }

    @Override
    public IBasePresenter<DialogCouponParamsModel, DialogCouponContract.SubPresenter, DialogCouponContract.SubView> createPresenter() {
        return new DialogCouponPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set after super.onCreate and before the dialog is built, so the frameless
        // search_coupon_dialog theme applies to it.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.search_coupon_dialog);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

        // getViewParams is cast to DialogCouponParamsModel; every click handler and trackEvent
        // reads its coupon, keyword and search id the same way.
        CouponModel couponModel = ((DialogCouponParamsModel) getViewParams()).getCoupon();
        tvPrice.setText(CouponBonusHelper.getCouponValueText(getContext(), couponModel.getDiscountType(),
                couponModel.getDiscountValue(), couponModel.getCurrency()));

        // A minimum goods amount of 0 hides the minimum line. The text is still set, so the view
        // keeps it if it is shown later.
        tvMinAmount.setVisibility(couponModel.getMinGoodsAmount() == 0 ? View.GONE : View.VISIBLE);
        tvMinAmount.setText(getString(R.string.bonus_minimum_text,
                PriceManager.getInstance().getPriceStrForResString(couponModel.getCurrency(), couponModel.getMinGoodsAmount())));

        tvApply.setText(couponModel.getCatInfo());
        tvTip.setText(R.string.search_coupon_tip);
        // Start and end times go through ConvertUtils.toTimestamp and are formatted as one range
        // inside the valid_during string.
        tvTime.setText(getString(R.string.valid_during,
                new SearchResultHelper().formatDateRange(ConvertUtils.toTimestamp(couponModel.getStartTime()), ConvertUtils.toTimestamp(couponModel.getEndTime()))));
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the collect text and the close icon get click listeners, so onViewClick only ever
        // sees these two ids.
        ViewUtils.bindClickListener(this, tvCollect, ivClose);
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {

            // Close first has the presenter set the status for this coupon's serial number, then
            // sends the close event, then dismisses without saving state.
            case R.id.iv_search_result_coupon_dialog_close://Close点击
                ((DialogCouponContract.SubPresenter)getPre().getSub()).setCouponStatus(((DialogCouponParamsModel) getViewParams()).getCoupon().getPromoteSn());
                trackEvent("search_coupon_close_click");
                dismissAllowingStateLoss();
                break;

            // If the host activity is already destroyed there is no one to get a result, so the
            // dialog only dismisses. Otherwise it returns result code 2003 with the serial number
            // under key_coupon_sn.
            case R.id.tv_search_result_coupon_collect://Collect点击
                trackEvent("search_coupon_collect_click");
                if (AppUtils.isActivityDestroyed(getActivity())) {
                    dismissAllowingStateLoss();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("key_coupon_sn", ((DialogCouponParamsModel) getViewParams()).getCoupon().getPromoteSn());
                    finishWithResult(2003, intent);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * The key and value arrays are matched by index: key gets the keyword, srid the search id, and
     * lbl the coupon serial number. Their order must stay the same.
     */
    private void trackEvent(String analyticsName) {
        getAnaly().sendEvent(analyticsName,
                new String[]{"key", "srid", "lbl"},
                new String[]{((DialogCouponParamsModel) getViewParams()).getKeyword(), ((DialogCouponParamsModel) getViewParams()).getSearchId(), ((DialogCouponParamsModel) getViewParams()).getCoupon().getPromoteSn()});
    }
}
