/*
 * Extends the shared order action helper with order detail logic. It configures the bottom button
 * bar, builds the shipping notice text, decides whether an activity result calls for a refresh,
 * and checks that a result belongs to the launch that started it.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.ui.account.order.OrderActionHelper;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.widget.order.OrderButtonView;

import java.util.Date;
import java.util.Locale;

/**
 * 描述：订单详情页Helper
 */
public class OrderDetailHelper extends OrderActionHelper {

    public OrderDetailHelper(IBaseView baseView,
                             FragmentManager fragmentManager,
                             UseCaseBundle useCaseBundle) {

        super(baseView, fragmentManager, useCaseBundle);
    }

    /**
     * 设置订单底部按钮
     */
    public void bindOrderButtons(Context context, OrderDetailModel orderDetail,
                                 OrderButtonView orderBtnContainer, View.OnClickListener btnClickListener) {

        applyButtonStyles(context, orderDetail.getActionSwitch(), orderBtnContainer);

        setReviewButtonVisibility(orderDetail.getShippingStatus(), orderDetail.allowComment(), orderBtnContainer);

        // Runs once the styles and the review button's visibility are set; the click handlers,
        // which receive the order detail, are attached last.
        orderBtnContainer.processBtnContainer();
        orderBtnContainer.setOnClick4ChildView(orderDetail, btnClickListener);
    }

    public String buildShippingNotice(Context context, ShippingNoticeModel noticeModel) {
        String shippingNotice = noticeModel.getText();
        int prefix = R.string.order_detail_shipping_notice_format;

        // The template's first %s becomes the order number and its second the shipping name, each
        // wrapped in the same format string; a template with fewer %s keeps the rest unchanged.
        shippingNotice = shippingNotice.replaceFirst("%s", context.getString(prefix, noticeModel.getOrderSn()));
        shippingNotice = shippingNotice.replaceFirst("%s", context.getString(prefix, noticeModel.getShippingName()));

        DateFormatter dateFormatter = new DateFormatter();
        // The arrival date is in seconds and wins over a date range; times 1000, 1,000 seconds
        // become 1,000,000 ms. With neither a positive arrival date nor both range ends positive,
        // no date is appended.
        if (noticeModel.getCddArrivalDate() > 0) {
            // Formats with US locale rules whatever the device locale.
            String cddDate = dateFormatter.formatDateWithLocale(
                    new Date(noticeModel.getCddArrivalDate() * 1000),
                    dateFormatter.getDatePattern(),
                    Locale.US
            );
            shippingNotice += context.getString(prefix, cddDate);
        } else if (noticeModel.getDateBegin() > 0 && noticeModel.getDateEnd() > 0) {
            String dateRange = dateFormatter.formatRange(noticeModel.getDateBegin(), noticeModel.getDateEnd());
            shippingNotice += context.getString(prefix, dateRange);
        }

        return shippingNotice;
    }

    boolean isRefreshResult(ActivityResultModel resultModel) {
        int resultCode = resultModel.getResultCode();

        // True for PaymentHelper's wallet result codes and for any of the seven listed codes;
        // every other code gives false.
        return PaymentHelper.isWalletResultCode(resultCode)
                || resultCode == 20105 || resultCode == 1058
                || 1061 == resultCode
                || resultCode == 1056 || resultCode == 2402
                || 20043 == resultCode
                || 20052 == resultCode;
    }

    /**
     * True only when the given code equals the launcher code in the activity's trace model.
     */
    boolean isSameLauncher(ActivityAnalyticsBase activity, int launchCode) {
        return launchCode == activity.getViewTraceModel().getLauncherCode();
    }
}
