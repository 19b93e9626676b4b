/*
 * Builds the payment-method section shown on the cashier page from an order's payment info.
 * createPayMethodView picks one of three layouts in a fixed order: a balance-only section, a
 * cash-on-delivery-only section, or a section listing every payment in the order, returning null
 * when none applies. Single-view sections pick the first matching payment by its flag, while the
 * list path turns each payment into a view chosen by its flag. A single PayMethodViewParams object
 * is shared by every view built in one call, and its index is rewritten before each construction.
 */
package com.selritix.jollychic.ui.pay.cashier.method;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.IndexedFunction;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.pay.cashier.method.alternative.AlternativePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.balance.BalanceView;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.SimplePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.brandlogo.BrandLogoPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.cod.CodMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.cod.FrontCodViewNew;
import com.selritix.jollychic.ui.pay.cashier.method.cod.FrontFreeValidateCodView;
import com.selritix.jollychic.ui.pay.cashier.method.creditcard.CreditCardPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.redirect.RedirectPayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.section.BrivaNorMethodSection;
import com.selritix.jollychic.ui.pay.cashier.method.section.LinearPayMethodSection;
import com.selritix.jollychic.ui.pay.cashier.method.section.PayMethodSection;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.ArrayList;
import java.util.List;

public class PayMethodViewFactory {

    @Nullable
    public static PayMethodSection createPayMethodView(PayMethodViewParams viewParams, OrderPaymentInfoModel orderPayInfo, LinearLayout rootLayout) {
        PayMethodSectionParams sectionParams = new PayMethodSectionParams(rootLayout, 0);

        PayMethodSection section = null;
        // Balance wins over COD, and both win over the list: an order with getShouldPayBalance 1
        // and getShouldPayCod 1 gets only the balance section, and one with neither flag and an
        // empty or null list gets null.
        if(orderPayInfo.getShouldPayBalance() == 1){
            section = createBalanceSection(viewParams, orderPayInfo, sectionParams);

        } else if(orderPayInfo.getShouldPayCod() == 1){
            section = createCodSection(viewParams, orderPayInfo, sectionParams);

        } else if(CollectionUtil.getSize(orderPayInfo.getPaymentList()) > 0){
            section = createPaymentListSection(viewParams, orderPayInfo, sectionParams);
        }
        return section;
    }

    private static PayMethodSection createBalanceSection(@NonNull PayMethodViewParams viewParams, @NonNull OrderPaymentInfoModel orderPayInfo, PayMethodSectionParams sectionParams) {
        IPayMethodView view = createBalanceView(viewParams, orderPayInfo.getPaymentList());
        return createSection(viewParams, sectionParams, view);
    }

    private static PayMethodSection createCodSection(PayMethodViewParams viewParams, OrderPaymentInfoModel orderPayInfo, PayMethodSectionParams sectionParams) {
        IPayMethodView view = createCodView(viewParams, orderPayInfo.getPaymentList());
        return createSection(viewParams, sectionParams, view);
    }

    private static PayMethodSection createSection(PayMethodViewParams viewParams, PayMethodSectionParams sectionParams, @NonNull IPayMethodView view) {
        // The view is already built by this point, so this reset only affects what reads the
        // shared params afterwards; a one-view section holds its view at position 0.
        viewParams.setIndex(0);
        List<IPayMethodView> viewList = new ArrayList<>();
        viewList.add(view);
        return new LinearPayMethodSection(sectionParams, viewList);
    }

    private static PayMethodSection createPaymentListSection(@NonNull PayMethodViewParams viewParams, @NonNull OrderPaymentInfoModel orderPayInfo, PayMethodSectionParams sectionParams) {
        return new BrivaNorMethodSection(sectionParams, createPaymentViews(orderPayInfo.getPaymentList(), viewParams));
    }

    @NonNull
    private static IPayMethodView createBalanceView(@NonNull PayMethodViewParams viewParams, @NonNull List<PaymentModel> paymentList) {
        // Takes the first non-null payment with flag 1; if none exists a blank PaymentModel is
        // used, so a BalanceView is always returned, never null.
        PaymentModel paymentModel = Stream.of(paymentList)
                .withoutNulls()
                .filter((Predicate<PaymentModel>) PayMethodViewFactory::isBalanceFlag)
                .findFirst()
                .orElse(new PaymentModel());
        return new BalanceView(viewParams, paymentModel);
    }

    private static boolean isBalanceFlag(PaymentModel payment) {
        return 1 == payment.getPaymentFlag();
    }

    @NonNull
    private static IPayMethodView createViewByFlag(@NonNull PayMethodViewParams viewParams, @NonNull PaymentModel paymentModel) {
        IPayMethodView payMethodView;
        // Flags 2 to 6 map to dedicated views; any other value, including the balance flag 1,
        // falls back to SimplePayMethodView. For example a list with flags 3 and 6 yields a credit
        // card view and then a brand logo view.
        switch (paymentModel.getPaymentFlag()) {
            case 2:
                payMethodView = new CodMethodView(viewParams, paymentModel);
                break;
            case 3:
                payMethodView = new CreditCardPayMethodView(viewParams, paymentModel);
                break;
            case 4:
                payMethodView = new RedirectPayMethod(viewParams, paymentModel);
                break;
            case 5:
                payMethodView = new AlternativePayMethodView(viewParams, paymentModel);
                break;
            case 6:
                payMethodView = new BrandLogoPayMethodView(viewParams, paymentModel);
                break;
            default:
                payMethodView = new SimplePayMethodView(viewParams, paymentModel);
        }

        return payMethodView;
    }

    private static IPayMethodView createCodView(PayMethodViewParams viewParams, List<PaymentModel> paymentModels) {
        PaymentModel paymentModel = Stream.of(paymentModels)
                .withoutNulls()
                .filter((Predicate<PaymentModel>) PayMethodViewFactory::isCodFlag)
                .findFirst()
                .orElse(new PaymentModel());

        // Validate type 12 selects the COD view without front-end validation; every other value
        // gets FrontCodViewNew.
        if (paymentModel.getValidateType() == 12) {
            return new FrontFreeValidateCodView(viewParams, paymentModel);
        }

        return new FrontCodViewNew(viewParams, paymentModel);
    }

    private static boolean isCodFlag(PaymentModel payment) {
        return 2 == payment.getPaymentFlag();
    }

    private static List<IPayMethodView> createPaymentViews(@NonNull List<PaymentModel> paymentList, @NonNull PayMethodViewParams viewParams) {
        // Stream is lazy, so toList drives mapIndexed in list order from index 0, and each view is
        // built right after its index is set. The resulting view list keeps the same order and
        // positions as paymentList.
        return Stream.of(paymentList)
                .mapIndexed((IndexedFunction<PaymentModel, IPayMethodView>) (index, model) -> createIndexedView(viewParams, index, model))
                .toList();
    }

    private static IPayMethodView createIndexedView(PayMethodViewParams viewParams, int index, PaymentModel model) {
        // Sets the index on the shared params immediately before constructing, so each view reads
        // its own position during construction; reading viewParams later would see the last index
        // set instead.
        viewParams.setIndex(index);
        return createViewByFlag(viewParams, model);
    }
}
