/*
 * Builds the section adapters for a checkout screen built on vlayout's DelegateAdapter, each
 * tagged with its own view type from 1 to 9 and most given a fresh LinearLayoutHelper. It also
 * fills LinearLayouts with price-summary rows and places the grand-total text. The adapter
 * creators do not depend on each other, and the caller assembles their results into a list;
 * addShipmentAdapters appends its adapters to both the given list and a separate shipment list.
 * The row helpers share addLabelValueRow and createStyledTextView, which add a RelativeLayout
 * holding a start-aligned label and an end-aligned value. The only state is mCachedWidth, which
 * bindTotalPrice fills on its first call and reuses on later calls.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterBottomTip;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutAddress;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutDiscount;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutPayMethod;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutReminder;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutSummary;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterMemberGift;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterNoAddress4PayMethod;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterShipmentList;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.account.checkout.model.SumValueModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OnLinePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutSummaryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : View factory, used for create adapter
 * </pre>
 */

public class CheckoutViewFactory {

    /**
     * Width in pixels of the total TextView, read during a layout pass. 0 means it has not been
     * measured yet, so bindTotalPrice waits for the next global layout before choosing an
     * alignment.
     */
    private float mCachedWidth;

    /**
     * Reminder section with view type 1. Unlike the other creators, this one applies the given
     * layout helper only when the adapter does not supply its own from onCreateLayoutHelper, so a
     * helper defined by the adapter takes precedence.
     */
    AdapterCheckoutReminder createReminderAdapter(ActivityAnalyticsBase activity, String reminder,
                                                  com.alibaba.android.vlayout.LayoutHelper layoutHelper) {
        AdapterCheckoutReminder adapter = new AdapterCheckoutReminder(activity, reminder);
        // Passes the activity's view trace model on to the adapter.
        adapter.setViewTraceModel(activity.getViewTraceModel());
        adapter.setViewType(1);

        if (adapter.onCreateLayoutHelper() == null) {
            adapter.setLayoutHelper(layoutHelper);
        }

        return adapter;
    }

    /**
     * Payment-method section with view type 3. The entries come from buildPayMethodList, and the
     * preselected entry is the model's default pay id. isOnLineEnable is handed to the adapter
     * unchanged as its online-enabled flag.
     */
    AdapterCheckoutPayMethod createPayMethodAdapter(ActivityAnalyticsBase activity,
                                                    @NonNull PaymentMethodModel payMethod, boolean isOnLineEnable) {
        List<BasePaymentMethodModel> listPayMethod = buildPayMethodList(payMethod);
        AdapterCheckoutPayMethod adapter = new AdapterCheckoutPayMethod(activity, listPayMethod, payMethod.getDefaultPayId());
        adapter.setLayoutHelper(new LinearLayoutHelper());
        adapter.setViewType(3);
        adapter.setOnlineEnabled(isOnLineEnable);
        return adapter;
    }

    /**
     * The order is fixed: placeholder, online payment, the getCodPayment entry, then the
     * getUseBalance entry, with null ones skipped, so the list holds one to four entries. For
     * example, a model with only a COD payment yields [placeholder, COD].
     */
    @NonNull
    private List<BasePaymentMethodModel> buildPayMethodList(@NonNull PaymentMethodModel payMethod) {
        List<BasePaymentMethodModel> listPayMethod = new ArrayList<>();
        // a placeholder entry with pay id 0 always comes first
        BasePaymentMethodModel paymentMethodModel = new BasePaymentMethodModel();
        paymentMethodModel.setPayId(0);
        listPayMethod.add(paymentMethodModel);

        OnLinePayMethodModel onlinePayment = payMethod.getOnlinePayment();

        if (onlinePayment != null) {
            listPayMethod.add(onlinePayment);
        }

        if (payMethod.getCodPayment() != null) {
            listPayMethod.add(payMethod.getCodPayment());
        }

        if (payMethod.getUseBalance() != null) {
            listPayMethod.add(payMethod.getUseBalance());
        }
        return listPayMethod;
    }

    /**
     * Address section with view type 2; the checkout record is set separately from the container
     * model.
     */
    AdapterCheckoutAddress createAddressAdapter(ActivityAnalyticsBase activity,
                                                CheckoutContainerModel checkoutInfo, CheckoutRecordModel checkoutRecord) {
        AdapterCheckoutAddress adapter = new AdapterCheckoutAddress(activity, checkoutInfo);
        adapter.setCheckoutRecord(checkoutRecord);
        adapter.setViewType(2);
        adapter.setLayoutHelper(new LinearLayoutHelper());
        return adapter;
    }

    /**
     * Discount section with view type 4; the isdoor int is passed to the adapter unchanged.
     */
    AdapterCheckoutDiscount createDiscountAdapter(ActivityAnalyticsBase activity,
                                                  CheckoutContainerModel checkoutInfo, int isdoor) {
        AdapterCheckoutDiscount adapter = new AdapterCheckoutDiscount(activity, checkoutInfo, isdoor);
        adapter.setViewType(4);
        adapter.setLayoutHelper(new LinearLayoutHelper());
        return adapter;
    }

    /**
     * Summary section with view type 5.
     */
    AdapterCheckoutSummary createSummaryAdapter(ActivityAnalyticsBase activity,
                                                CheckoutContainerModel checkoutInfo) {
        AdapterCheckoutSummary adapter = new AdapterCheckoutSummary(activity, checkoutInfo);
        adapter.setViewType(5);
        adapter.setLayoutHelper(new LinearLayoutHelper());
        // Calls getTotalCountInfo() without a null check, so the container model must carry total
        // count info by the time this runs.
        adapter.setCddFee(checkoutInfo.getTotalCountInfo().getTotalCddFee());
        return adapter;
    }

    /**
     * Member gift section with view type 6.
     */
    AdapterMemberGift createMemberGiftAdapter(ActivityAnalyticsBase activity,
                                              CheckoutContainerModel checkoutInfo) {
        AdapterMemberGift adapter = new AdapterMemberGift(activity, checkoutInfo);
        adapter.setViewType(6);
        adapter.setLayoutHelper(new LinearLayoutHelper());
        return adapter;
    }

    /**
     * Appends one shipment adapter (view type 7) per non-null order, in order, to both list and
     * listShipmentAdapter. Nothing is added when the shipment list is null or empty.
     */
    void addShipmentAdapters(List<DelegateAdapter.Adapter> list, ActivityAnalyticsBase activity,
                             CheckoutContainerModel checkoutInfo,
                             List<AdapterShipmentList> listShipmentAdapter,
                             boolean isHideHeader, boolean isDeliveryDisabled) {
        List<PopOrderModel> orderList = checkoutInfo.getShipMentList();

        if (!CollectionUtil.isNotEmpty(orderList)) {
            return;
        }

        AddressDataModel addressData = checkoutInfo.getAddressData();
        int orderSize = CollectionUtil.size(orderList);
        // True only for exactly one order with exactly one provider area; in that case each
        // shipment adapter hides its summary.
        boolean isSingleWarehouse = orderSize == 1 && CollectionUtil.size(orderList.get(0).getProviderAreaSet()) == 1;
        List<String> listWarehouseName = new ArrayList<>();
        // Collects the warehouse name of every provider area across the non-null orders.
        // Duplicates are kept, so warehouseCount counts provider areas rather than distinct names;
        // for example, two orders with 2 and 1 areas give 3.
        Stream.of(orderList).withoutNulls().flatMap(CheckoutViewFactory::providerAreaStream)
                .forEach(provider -> addWarehouseName(listWarehouseName, provider));
        int warehouseCount = CollectionUtil.size(listWarehouseName);
        // Running total of provider areas in the orders handled so far.
        int shipmentOffset = 0;

        for (int i = 0; i < orderList.size(); i++) {
            PopOrderModel order = orderList.get(i);

            if (order == null) {
                continue;
            }

            // The pop id is compared as a string with "0", and only that order is passed as
            // isJollySelf.
            boolean isJollySelf = String.valueOf(order.getPopId()).equals("0");
            AdapterShipmentList adapter = createShipmentAdapter(activity, checkoutInfo,
                    addressData, i, order, isJollySelf, isSingleWarehouse);
            // The header is hidden when the caller asks for it or when exactly one warehouse name
            // was collected.
            adapter.setHideHeader(isHideHeader || warehouseCount == 1);
            adapter.setShipmentCount(warehouseCount);
            adapter.setDeliveryDisabled(isDeliveryDisabled);

            // With sub-warehouse support, each adapter's offset is the number of provider areas in
            // the earlier non-null orders; for example, orders with 2, 3 and 1 areas get offsets
            // 0, 2 and 5. Without that support, no offset is set.
            if (ServerConfigPrefs.getInstance().isSubWarehouseSupported()) {
                adapter.setShipmentOffset(shipmentOffset);
                shipmentOffset += CollectionUtil.size(order.getProviderAreaSet());
            }
            list.add(adapter);
            listShipmentAdapter.add(adapter);
        }
    }

    /**
     * Used by flatMap to expand each order into its provider areas.
     */
    private static Stream<ProviderAreaModel> providerAreaStream(PopOrderModel order) {
        return Stream.of(order.getProviderAreaSet());
    }

    /**
     * Adds the name exactly as returned, so a null name is also added and counted.
     */
    private static void addWarehouseName(List<String> target, ProviderAreaModel provider) {
        target.add(provider.getWarehouseName());
    }

    /**
     * Bottom tip section with view type 8, showing the initial shipment message from the model.
     */
    @NonNull
    AdapterBottomTip createBottomTipAdapter(ActivityAnalyticsBase activity, CheckoutContainerModel checkoutInfo) {
        AdapterBottomTip adapter = new AdapterBottomTip(activity, checkoutInfo.getInitialShipMentMsg());
        adapter.setLayoutHelper(new LinearLayoutHelper());
        adapter.setViewType(8);
        return adapter;
    }

    /**
     * The last constructor argument is always false here. The coin-discount flag is computed by a
     * new CheckoutSummaryHelper on each call.
     */
    @NonNull
    private AdapterShipmentList createShipmentAdapter(ActivityAnalyticsBase activity,
                                                      CheckoutContainerModel checkoutInfo,
                                                      AddressDataModel addressData, int index,
                                                      PopOrderModel order, boolean isJollySelf, boolean isSingleWarehouse) {
        AdapterShipmentList adapter = new AdapterShipmentList(activity, order, isJollySelf, index, addressData, false);
        adapter.setViewType(7);
        adapter.setSummaryHidden(isSingleWarehouse);
        adapter.setNoAddressMessage(checkoutInfo.getShippingNotice());
        adapter.setCoinDiscountEnabled(new CheckoutSummaryHelper().isCoinChosen(checkoutInfo));
        adapter.setLayoutHelper(new LinearLayoutHelper());
        return adapter;
    }

    /**
     * Adds a row only when forced or when the value is non-zero according to DoubleUtil. A
     * priceFormat of "x" marks a quantity. Any other non-empty format is prefixed to the currency
     * price; for example, "-" and 5.0 give "-" followed by the formatted price. A null or empty
     * format shows the price alone.
     */
    public void addPriceRow(String currency, Context context, LinearLayout layout,
                            @StringRes int titleResId, double value, @Nullable String priceFormat, boolean isShowPriceForce) {
        if (isShowPriceForce || DoubleUtil.isNotEqual(value, 0)) {
            boolean isQuantity = TextUtils.equals(priceFormat, "x");
            // The int cast truncates a quantity, so 2.9 is shown as 2.
            String price = isQuantity ? formatQuantity((int) value) : PriceManager.getInstance().getShowPriceWithSymbol(currency, value);
            String valueText = !TextUtils.isEmpty(priceFormat) && !isQuantity ? priceFormat + price : price;
            addLabelValueRow(context, layout, context.getString(titleResId), valueText);
        }
    }

    /**
     * Under Arabic the marker follows the number, so 3 becomes "3x"; otherwise it becomes "x3".
     */
    @NonNull
    private String formatQuantity(int quantity) {
        return LanguageManager.getInstance().isLanguageArab() ? quantity + "x" : "x" + quantity;
    }

    public void addSummaryRows(String currency, Context context, LinearLayout layout, List<OrderSummaryModel> allSummary) {
        for (int i = 0; i < CollectionUtil.size(allSummary); i++) {
            OrderSummaryModel summary = allSummary.get(i);
            SumValueModel value = summary.getValue();

            if (value == null) {
                continue;
            }

            String priceText = PriceManager.getInstance().getShowPriceWithSymbol(currency, ConvertUtils.toDouble(value.getValue()));
            priceText = applySign(priceText, value);
            addLabelValueRow(context, layout, styleValueText(value.getName(), value), styleValueText(priceText, value));
        }
    }

    /**
     * Appends a full-width (-1 is MATCH_PARENT) divider that is 0.5dp high, with an 8dp top
     * margin.
     */
    public void addDivider(Context c, LinearLayout layout) {
        View v = new View(c);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, DensityUtil.dp2px(c, 0.5F));
        v.setBackgroundColor(ContextCompat.getColor(c, R.color.c_e9e9e9));
        p.topMargin = DensityUtil.dp2px(c, 8);
        v.setLayoutParams(p);
        layout.addView(v);
    }

    /**
     * Every row except the first in priceLayout gets 8dp of top padding, so the spacing appears
     * only between rows. The RTL helpers then adjust the gravity of the label and the value
     * separately.
     */
    private void addLabelValueRow(Context context, LinearLayout priceLayout,
                                  CharSequence name, CharSequence weight) {
        RelativeLayout layout = new RelativeLayout(context);

        if (priceLayout.getChildCount() > 0) {
            layout.setPadding(0, DensityUtil.dp2px(context, 8), 0, 0);
        }

        TextView tvName = this.createStyledTextView(context, RelativeLayout.ALIGN_PARENT_START, false);
        tvName.setText(name);
        TextView tvWeight = createStyledTextView(context, RelativeLayout.ALIGN_PARENT_END, false);
        tvWeight.setText(weight);

        ToolViewExt.changeGravity4RTL(tvName);
        ToolViewExt.changeGravity4SpecialRTL(tvWeight);

        layout.addView(tvName);
        layout.addView(tvWeight);
        priceLayout.addView(layout);
    }

    /**
     * Unlike addLabelValueRow, this row always gets top padding, uses the larger bold style and a
     * sans-serif-medium typeface, and skips the RTL gravity helpers.
     */
    public void addBoldPriceRow(String currency, String name, double value,
                                Context context, LinearLayout priceLayout) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setPadding(0, DensityUtil.dp2px(context, 8), 0, 0);

        TextView tvName = this.createStyledTextView(context, RelativeLayout.ALIGN_PARENT_START, true);
        Typeface font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        tvName.setTypeface(font);
        tvName.setText(name);
        TextView tvWeight = createStyledTextView(context, RelativeLayout.ALIGN_PARENT_END, true);
        tvWeight.setTypeface(font);
        tvWeight.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, value));

        layout.addView(tvName);
        layout.addView(tvWeight);
        priceLayout.addView(layout);
    }

    /**
     * The bold style is 14sp in grey_font3; otherwise it is 13sp in grey_font2. The align rule
     * pins the view to the start or end of its parent RelativeLayout.
     */
    private TextView createStyledTextView(Context activity, int align, boolean isStyleBold) {
        TextView view = new TextView(activity);
        float textSize = isStyleBold ? 14f : 13f;
        view.setTextSize(textSize);
        int textColor = isStyleBold ? R.color.grey_font3 : R.color.grey_font2;
        view.setTextColor(ContextCompat.getColor(activity, textColor));
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(align);
        view.setLayoutParams(p);
        return view;
    }

    /**
     * The total is the order total, plus the cdd fee when it is positive, plus the coin amount
     * when isDoor is set and the coin is non-zero. For example, a total of 100, a fee of 5 and a
     * door coin of 2 give 107. A negative fee is ignored, but the coin is added with its sign.
     */
    void bindTotalPrice(TextView textView, TotalCountInfoModel totalCountInfo,
                        boolean isDoor, double sunShineCoin) {
        double price = totalCountInfo.getOrderTotal();
        String currency = totalCountInfo.getCurrency();
        double totalCddFee = totalCountInfo.getTotalCddFee();

        if (totalCddFee > 0) {
            price += totalCddFee;
        }

        if (isDoor && DoubleUtil.isNotEqual(sunShineCoin, 0)) {
            price += sunShineCoin;
        }

        String payPrice = PriceManager.getInstance().getShowPriceWithSymbol(currency, price);
        // Measures the formatted text with the view's current paint before the text is set, so the
        // width reflects the new price.
        float textWidth = textView.getPaint().measureText(payPrice);

        // On the first call the view's width is unknown, so a one-shot layout listener caches it,
        // picks the alignment, then removes itself. Later calls compare against the cached width
        // at once. Text at least as wide as the view goes below tv_grand_total; otherwise it goes
        // to its end.
        if (mCachedWidth == 0) {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mCachedWidth = textView.getWidth();
                    int relativeRestriction = textWidth >= mCachedWidth ? RelativeLayout.BELOW : RelativeLayout.END_OF;
                    alignTotalView(relativeRestriction, textView);
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            int relativeRestriction = textWidth >= mCachedWidth ? RelativeLayout.BELOW : RelativeLayout.END_OF;
            alignTotalView(relativeRestriction, textView);
        }
        textView.setText(payPrice);
    }

    /**
     * Replaces the layout params with new match-parent-wide, wrap-height ones, dropping any rules
     * set earlier. The view must therefore sit in a RelativeLayout that also contains
     * tv_grand_total.
     */
    private void alignTotalView(int relativeRestriction, TextView textView) {
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p2.addRule(relativeRestriction, R.id.tv_grand_total);
        textView.setLayoutParams(p2);
    }

    /**
     * Section with view type 9 that forwards clicks to the given listener.
     */
    DelegateAdapter.Adapter createNoAddressAdapter(Context activity, View.OnClickListener listener) {
        AdapterNoAddress4PayMethod adapter = new AdapterNoAddress4PayMethod(activity, listener);
        adapter.setViewType(9);
        adapter.setLayoutHelper(new LinearLayoutHelper());
        return adapter;
    }

    /**
     * Red is checked before bold, so a value flagged as both is not given the bold span. A value
     * with neither flag is returned as an unstyled SpannableString.
     */
    private SpannableString styleValueText(String valueText, SumValueModel sum) {
        SpannableString spannableString = new SpannableString(valueText);

        if (sum.isStyleRed()) {
            SpannableStringTool tool = new SpannableStringTool(valueText);
            tool.setColor(R.color.red, 0, valueText.length());
        } else if (sum.isStyleBold()) {
            spannableString = boldText(valueText);
        }

        return spannableString;
    }

    /**
     * The span covers the whole text and is exclusive at both ends, so text inserted at either
     * edge is not bolded.
     */
    private SpannableString boldText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Plus is checked before cut. For example, with the plus flag set, a formatted price becomes
     * "+" followed by the price; with neither flag set, the value is returned unchanged.
     */
    private String applySign(String value, SumValueModel sum) {
        if (sum.isSymbolPlus()) {
            value = "+" + value;
        } else if (sum.isSymbolCut()) {
            value = "-" + value;
        }
        return value;
    }

}
