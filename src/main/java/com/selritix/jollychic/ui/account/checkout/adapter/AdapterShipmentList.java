/*
 * Binds each shipment of a checkout order into one RecyclerView row, from the provider area set of
 * a PopOrderModel. A row shows the goods, the shipping fee, the delivery date and an expandable
 * price summary. bindHolder and onBindViewHolder both lead into bindShipment. bindShipment either
 * shows only a detail entry, or binds goods, delivery or no-address prompts, date, then summary,
 * and after that the header and top margin. Setters hold the adapter-wide state that every bind
 * reads. cddShippingFee is written by the date binding and then read by the summary of the same
 * row. Scroll offsets of the goods strips are saved on detach and restored on rebind.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.CheckoutViewFactory;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.ScrollPositionOffsetModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryPositionModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingTimeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.TimeRangeModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.LinearDecoration;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row content comes from getDataList(), which the constructor seeds with the provider area set.
 * Every element is cast to ProviderAreaModel when bound.
 */
public class AdapterShipmentList extends AdapterBase4DA {

    /**
     * Passed to each holder's ExceptionLinearLayoutManager as its tag.
     */
    private final String logTag = "Jollychic:" + AdapterShipmentList.class.getName();

    private final String popName;
    private String noAddressMessage;
    private AddressDataModel addressData;

    /**
     * Read once from server config in the constructor. It switches header text, top margins and
     * the detail-only mode for the whole life of the adapter.
     */
    private final boolean newLayoutEnabled;
    private boolean hideHeader;
    private boolean summaryHidden;
    private boolean showShipmentTitle;
    private boolean coinDiscountEnabled;
    /**
     * Shared across all rows and holds the fee from the most recent date binding. bindSummary adds
     * it to the subtotal right after bindCdd runs for the same row, so that call order must be
     * kept.
     */
    private double cddShippingFee;
    private boolean deliveryDisabled;

    /**
     * Total number of shipments. Only the row where shipmentOffset + position + 1 equals this
     * shows the detail entry, and the header displays it as the count.
     */
    private int shipmentCount;
    /**
     * Index of this pop order. It is stored in DeliveryPositionModel tags so the click listener
     * can tell which order a date row belongs to.
     */
    private int popPosition;
    /**
     * Added to the row position to give shipment numbers, so rows of this adapter continue the
     * numbering of shipments shown before it.
     */
    private int shipmentOffset;

    private View.OnClickListener clickListener;
    private CheckoutViewFactory summaryHelper;
    /**
     * Expanded state of each row's summary. get returns false for positions never toggled, so
     * summaries start collapsed.
     */
    private SparseBooleanArray expandedPositions = new SparseBooleanArray();
    /**
     * First visible goods index and pixel offset of each row's horizontal goods list, keyed by the
     * holder's layout position as a string.
     */
    private Map<String, ScrollPositionOffsetModel> scrollPositions = new HashMap<>();

    /**
     * The activity serves as the context and also as the click listener for every clickable view.
     * Setters called later do not refresh rows, so they must run before binding or be followed by
     * a notify call.
     */
    public AdapterShipmentList(ActivityAnalyticsBase activity, PopOrderModel popModel, boolean showTitle, int position, AddressDataModel address, boolean hideHeader) {
        super(activity, popModel.getProviderAreaSet());
        this.clickListener = activity;
        this.showShipmentTitle = showTitle;
        this.popPosition = position;
        this.addressData = address;
        this.popName = popModel.getPopName();
        this.hideHeader = hideHeader;
        this.newLayoutEnabled = ServerConfigPrefs.getInstance().isSubWarehouseSupported();
    }

    public void setCoinDiscountEnabled(boolean coinDiscountEnabled) {
        this.coinDiscountEnabled = coinDiscountEnabled;
    }

    public void setNoAddressMessage(String noAddressMessage) {
        this.noAddressMessage = noAddressMessage;
    }

    /**
     * Both bind entry points cast to this adapter's ViewHolder, so only holders made by
     * inflateViewHolder may reach them.
     */
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindShipment((ViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindShipment((ViewHolder)holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Records the goods-list scroll state before the row view leaves the screen, so
        // bindGoodsList can restore it.
        saveScrollPosition((ViewHolder)holder);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_checkout_shipment_list, parent, false));
    }

    /**
     * Calls super.bindHolder explicitly rather than this.bindHolder, which is overridden to call
     * back here and would otherwise recurse. A null model leaves the row unbound.
     */
    public void bindShipment(@NonNull ViewHolder holder, int position) {
        super.bindHolder(holder, position);

        ProviderAreaModel providerModel = (ProviderAreaModel) getDataList().get(position);
        if (providerModel == null) return;

        //1.Details
        boolean showDetail = !hideHeader && newLayoutEnabled;
        // In detail mode (new layout with a visible header) goods, delivery and summary are
        // skipped, and the row may show only the detail entry.
        if (showDetail) {
            bindDetail(holder, position);
        } else {
            ViewUtils.show(holder.llShipmentContainer);
            ViewUtils.hide(holder.flDetail);
            //1.1.Goods
            bindGoods(holder, providerModel);
            //1.2.Delivery
            if (deliveryDisabled && isAddressMissing()) {
                bindNoAddress(holder);
            } else {
                bindDelivery(holder, providerModel, position);
                bindCdd(holder, providerModel, position);
            }
            //1.3.Summary
            bindSummary(holder, providerModel, position);
        }

        //2.Header
        bindHeader(holder, position, providerModel);

        //3.Set top margin
        if (newLayoutEnabled) {
            // The margin is reset on every bind because recycled holders keep the value from their
            // previous row. Example: position 0 with shipmentOffset 0 gets 12dp, and position 1
            // gets 0 unless the header is hidden.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            boolean addTopMargin = hideHeader || (shipmentOffset == 0  && position == 0);
            layoutParams.topMargin = DensityUtil.dp2px(getContext(), addTopMargin ? 12f : 0f);
        }
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    private void bindDetail(ViewHolder holder, int position) {
        ViewUtils.hide(holder.llShipmentContainer);
        // Shows the detail entry only on the last shipment. Example: shipmentCount 3,
        // shipmentOffset 1, position 1 gives 3 == 1 + 1 + 1, so it is visible.
        ViewUtils.setVisibility(shipmentCount == shipmentOffset + position + 1 ? View.VISIBLE : View.GONE, holder.flDetail);
        ViewUtils.bindClickListener(clickListener, holder.flDetail);
    }

    private void bindHeader(@NonNull ViewHolder holder, int position, ProviderAreaModel providerModel) {
        // With the new layout only the very first shipment across all adapters (position 0, offset
        // 0) shows the pop header, and not when the header is hidden. The old layout shows it on
        // each adapter's first row.
        boolean showPopName = newLayoutEnabled ? (position == 0 && shipmentOffset == 0 && !hideHeader) : position == 0;
        ViewUtils.setVisibility(showPopName ? View.VISIBLE : View.GONE, holder.rlPopName);
        //1.1.Pop name
        holder.tvPopName.setText(newLayoutEnabled ? getContext().getString(R.string.checkout_shipments): popName);
        if (newLayoutEnabled) {
            // Count text puts the "x" after the number for right-to-left languages. Example: 3
            // shipments give "3x" in RTL and "x3" otherwise.
            holder.tvShipmentCount.setText(LanguageManager.getInstance().isLanguageNeedRTL() ? shipmentCount+"x" : "x"+shipmentCount);
        } else {
            holder.tvShipmentCount.setText(null);
        }
        //1.2. Shipment title and from
        boolean showShipmentTitle = this.showShipmentTitle || newLayoutEnabled;
        ViewUtils.setVisibility(showShipmentTitle ? View.VISIBLE : View.GONE, holder.rlShipmentTitle);
        if (showShipmentTitle) {
            // Numbering includes the offset. Example: position 0 with shipmentOffset 2 gives the
            // resource string followed by " 3".
            String shipmentName = getContext().getString(R.string.payment_result_shipment) +" "+(position + 1 + shipmentOffset);
            holder.tvShipmentName.setText(shipmentName);
            ViewUtils.setVisibility(StringUtils.isNotEmpty(providerModel.getProviderAreaName()) ? View.VISIBLE : View.GONE, holder.tvShipmentFrom);
            holder.tvShipmentFrom.setText(providerModel.getProviderAreaName());
        }
    }

    private void bindGoods(@NonNull ViewHolder holder, ProviderAreaModel providerModel) {
        List<ShoppingGoodModel> goodList = providerModel.getGoodsList();

        // No goods hides both goods layouts. Exactly one good uses the single-item layout. Two or
        // more use the horizontal list.
        if (CollectionUtil.isEmpty(goodList)) {
            holder.rlGoodsItem.setVisibility(View.GONE);
            holder.llCheckoutSingleGoods.setVisibility(View.GONE);
        } else if (goodList.size() == 1) {
            holder.rlGoodsItem.setVisibility(View.GONE);
            holder.llCheckoutSingleGoods.setVisibility(View.VISIBLE);
            bindGoodsItem(holder, goodList.get(0));
        } else {
            holder.rlGoodsItem.setVisibility(View.VISIBLE);
            holder.llCheckoutSingleGoods.setVisibility(View.GONE);
            bindGoodsList(holder, providerModel);
        }
    }

    private void bindDelivery(ViewHolder holder, ProviderAreaModel pvm, int position) {
        List<ShippingInfoModel> shippingList = pvm.getShippingList();
        boolean isEmpty = CollectionUtil.isEmpty(shippingList);
        if (isEmpty) {
            bindNoDelivery(holder);
            return;
        } else {
            // Clears the error and no-address tips that a recycled holder may still show from a
            // previous row.
            ViewUtils.hide(holder.tvDeliveryErrorTip, holder.tvNoAddressTip1);
            ViewUtils.show(holder.rlDeliveryItem, holder.tvDeliveryCoast);
        }
        boolean hasShippingNotice = StringUtils.isNotEmpty(pvm.getShippingNotice());
        ViewUtils.setVisibility(hasShippingNotice ? View.VISIBLE : View.GONE, holder.ivDeliveryHelp);
        // The help icon gets a listener only when a notice exists. Its tag carries the notice text
        // for the listener to read.
        ViewUtils.bindClickListener(hasShippingNotice ? clickListener : null, holder.ivDeliveryHelp);
        holder.ivDeliveryHelp.setTag(pvm.getShippingNotice());

        // The delivery row has no arrow and no click action in this path. INVISIBLE keeps the
        // arrow's layout space.
        holder.ivDeliveryEnter.setImageDrawable(null);
        holder.ivDeliveryEnter.setVisibility(View.INVISIBLE);
        holder.rlDeliveryItem.setOnClickListener(null);

        // The shipping option is chosen by the model's default shipping id. If none is found, the
        // fee texts are not rebound.
        ShippingInfoModel shippingInfo = CheckoutOrderHelper.findShippingInfo(shippingList, pvm.getDefaultShippingId());
        if (shippingInfo == null) return;

        bindShippingFee(holder, shippingInfo);
    }

    private void bindShippingFee(ViewHolder holder, ShippingInfoModel shippingInfo) {
        String currency = shippingInfo.getCurrency();
        holder.tvDeliveryName.setText(R.string.shipping_charge);
        holder.tvDeliveryDesc.setText(shippingInfo.getShippingTime());

        double shippingFee = shippingInfo.getShippingFee();
        holder.tvDeliveryCoast.setText(
                shippingFee > 0 ? PriceManager.getInstance().getShowPriceWithSymbol(currency,shippingFee) : getContext().getString(R.string.free)
        );

        double shippingCoupon = shippingInfo.getShippingCoupon();
        boolean showShippingSave = shippingCoupon > 0;
        ViewUtils.setVisibility(showShippingSave ? View.VISIBLE : View.GONE, holder.tvDeliverySave);
        // The text is set even when the saving view is hidden. Example: a coupon of 5 shows "-"
        // followed by the formatted 5 in the given currency.
        holder.tvDeliverySave.setText("-" + PriceManager.getInstance().getShowPriceWithSymbol(currency, shippingCoupon));
    }

    private void bindNoDelivery(ViewHolder holder) {
        holder.tvDeliveryErrorTip.setVisibility(View.VISIBLE);
        holder.rlDeliveryItem.setVisibility(View.GONE);
        ViewUtils.bindClickListener(null, holder.rlDeliveryItem);

        // Message priority: no saved address, then a caller-supplied message, then the address
        // country name, then the configured country code. Past the first branch, addressData and
        // its user address are non-null.
        if (isAddressMissing()) {
            holder.tvDeliveryErrorTip.setText(R.string.checkout_delivery_no_address_tip);
        } else if (StringUtils.isNotEmpty(noAddressMessage)) {
            holder.tvDeliveryErrorTip.setText(noAddressMessage);
        } else if (addressData.getUserAddress() != null) {
            holder.tvDeliveryErrorTip.setText(formatShippingError(addressData.getUserAddress().getCountryName()));
        } else {
            holder.tvDeliveryErrorTip.setText(formatShippingError(ServerConfigPrefs.getInstance().getCountryCode()));
        }
    }

    private boolean isAddressMissing() {
        // Missing means no data, no user address, or an address id of 0.
        return addressData == null || addressData.getUserAddress() == null || addressData.getUserAddress().getAddressId() == 0;
    }

    private void bindNoAddress(ViewHolder holder) {
        // rlDeliveryItem is in both lists, and show runs second, so the row ends visible with the
        // no-address tips and arrows.
        ViewUtils.hide(
                holder.tvDeliveryErrorTip, holder.rlDeliveryItem,
                holder.tvDeliveryCoast, holder.tvDeliverySave, holder.tvCddTime, holder.ivIconFlag, holder.ivDeliveryHelp);
        ViewUtils.show(holder.tvNoAddressTip1, holder.tvNoAddressTip2,
                holder.rlDeliveryItem, holder.rlCddItem,
                holder.ivDeliveryEnter, holder.ivCddEnter);
        holder.ivDeliveryEnter.setImageResource(R.drawable.ic_right_arrow_md);
        // Both rows forward clicks to the activity so it can react to the missing address.
        ViewUtils.bindClickListener(clickListener, holder.rlCddItem, holder.rlDeliveryItem);
    }

    private void bindCdd(ViewHolder holder, ProviderAreaModel pvm, int position) {
        // With neither date info nor a plain shipping time, the row is hidden and the fee is reset
        // to 0, so the summary adds nothing for it.
        if (pvm == null || (pvm.getCddInfo() == null && pvm.getShippingTime() == null)) {
            ViewUtils.hide(holder.rlCddItem);
            this.cddShippingFee = 0;
            holder.rlCddItem.setOnClickListener(null);
            return;
        }

        ViewUtils.show(holder.rlCddItem, holder.tvCddTime);
        bindCddInfo(holder, pvm.getCddInfo(), pvm.getShippingTime(), position, pvm.getFbjIcon());
    }

    private void bindCddInfo(ViewHolder holder, CddInfoModel cddInfo, ShippingTimeModel noCddTime, int position, String fbjIcon) {
        // Hides the no-address tip that a recycled holder may carry over from the no-address
        // layout.
        ViewUtils.hide(holder.tvNoAddressTip2);
        if (cddInfo == null && noCddTime != null) {
            bindCddTime(holder, noCddTime, fbjIcon);
        } else if (cddInfo != null) {
            List<DateRangeModel> dateRangeList = cddInfo.getDateRange();
            // Date choice applies only when isCdd is 1 with at least one date range. The arrow
            // appears only when there is more than one date to pick from.
            if (cddInfo.getIsCdd() == 1 && CollectionUtil.isNotEmpty(dateRangeList)) {
                boolean showArrow = CollectionUtil.size(dateRangeList) > 1;
                setArrowVisible(showArrow, holder.ivCddEnter);
                ViewUtils.bindClickListener(clickListener, holder.rlCddItem);
                // The tag lets the click handler locate the order (popPosition) and the shipment
                // (position) whose date is being changed.
                holder.rlCddItem.setTag(new DeliveryPositionModel(this.popPosition, position));
                bindCddDates(holder, cddInfo, dateRangeList, fbjIcon);
            } else if (cddInfo.getIsCdd() == 0) {
                setArrowVisible(false, holder.ivCddEnter);
                bindCddTime(holder, noCddTime, fbjIcon);
            }
        }
    }

    private void bindCddTime(ViewHolder holder, ShippingTimeModel model, String fbjIcon) {
        if (model == null) return;
        // A plain delivery time carries no extra fee, so the summary adds 0.
        this.cddShippingFee = 0;

        String timeDesc = model.getTime();
        if (StringUtils.isNotEmpty(model.getDesc())) {
            // Example: time "3-5 days" with desc "Express" becomes "3-5 days(Express)". An empty
            // desc leaves only the time.
            timeDesc = model.getTime() + "(" + model.getDesc() + ")";
        }
        holder.tvCddTitle.setText(R.string.checkout_cdd_title);
        holder.tvCddTime.setText(timeDesc);
        setArrowVisible(false, holder.ivCddEnter);
        holder.rlCddItem.setOnClickListener(null);
        bindIconFlag(holder, fbjIcon);
    }

    private void bindIconFlag(ViewHolder holder, String iconUrl) {
        // An empty icon URL hides the flag so a recycled holder does not keep the previous row's
        // image.
        if (StringUtils.isNotEmpty(iconUrl)) {
            ViewUtils.show(holder.ivIconFlag);
            GlideLoader.getInstance().load(iconUrl).with(getContext()).into(holder.ivIconFlag);
        } else {
            ViewUtils.hide(holder.ivIconFlag);
        }
    }

    private void bindCddDates(ViewHolder holder, CddInfoModel cddInfo, List<DateRangeModel> dateRangeList, String fbjIcon) {
        //date
        int dateSelectedPosition = cddInfo.getSelectedPosition();
        // An out-of-range selection falls back to the first date. Example: 2 date ranges with
        // selected position 5 use index 0.
        if (CollectionUtil.size(dateRangeList) <= dateSelectedPosition) {
            dateSelectedPosition = 0;
        }
        DateRangeModel dateRange = dateRangeList.get(dateSelectedPosition);
        //time
        int startTime = cddInfo.getStartTime();
        TimeRangeModel timeRange = findTimeRange(dateRange, startTime);
        // A null date entry, or no matching time slot, returns early, so the title, time text and
        // fee keep their earlier values.
        if (dateRange == null || timeRange == null) return;
        //post start
        String payTime = getContext().getString(R.string.checkout_cdd_pay_before, cddInfo.getPayTime());
        String startStr = getContext().getString(R.string.checkout_cdd_title) + " " + payTime;
        holder.tvCddTitle.setText(startStr);
        //post end
        if (dateRange.isDateTomorrow() || dateRange.isDateToday()) {
            String dateStr = dateRange.isDateTomorrow() ? getContext().getString(R.string.tomorrow) : getContext().getString(R.string.today);
            String time = timeRange.getTime() + " " + dateStr;
            //post1
            String postStart1 = getContext().getString(R.string.checkout_cdd_received, time);
            ToolViewExt.setTargetTextColor(
                    holder.tvCddTime, postStart1,
                    dateStr, getContext(), R.color.grey_font3, true);
        } else {
            String dateStr = dateRange.getDate();
            String time = timeRange.getTime()+ " " +dateStr;
            //post2
            holder.tvCddTime.setText(getContext().getString(R.string.checkout_cdd_received, time));
        }
        // Stores the chosen slot's fee so bindSummary can add it to this row's subtotal and list
        // it as a separate row.
        this.cddShippingFee = timeRange.getShippingFee();
        bindIconFlag(holder, fbjIcon);
    }

    private TimeRangeModel findTimeRange(DateRangeModel dateRange, int timePosition) {
        // A timePosition of 0 takes the first non-null slot. Any other value takes the first slot
        // whose start time equals it, or null if no slot matches.
        return dateRange != null ? Stream.of(dateRange.getTimeRangeList())
                .withoutNulls()
                .filter((Predicate<TimeRangeModel>) timeRange -> timePosition == 0 || timeRange.getStartTime() == timePosition)
                .findFirst()
                .orElse(null) : null;
    }

    private void setArrowVisible(boolean showArrow, ImageView ivArrow) {
        if (ivArrow == null) return;
        // Hiding uses INVISIBLE rather than GONE, so neighbouring views keep their positions
        // whether or not the arrow shows.
        if (showArrow) {
            ivArrow.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.ic_right_arrow_md);
        } else {
            ivArrow.setVisibility(View.INVISIBLE);
            ivArrow.setImageDrawable(null);
        }
    }

    private void bindGoodsItem(ViewHolder holder, ShoppingGoodModel goodsModel) {
        GlideLoader.getInstance().load(goodsModel.getWholeImgLink())
                .with(getContext()).placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.nivGoodsIco);

        //name
        ViewUtils.setText(holder.tvGoodsName, goodsModel.getGoodsName());

        //type
        bindGoodType(holder, goodsModel);

        //sku
        SkuViewUtils.setSemicolonJoinedText(goodsModel.getBriefSkuList(), holder.tvSku);

        //time
        boolean isTimeValid = StringUtils.isNotEmpty(goodsModel.getGoodsDeliveryMsg());
        ViewUtils.setVisibility(isTimeValid ? View.VISIBLE : View.GONE, holder.tvGoodsLabel);
        holder.tvGoodsLabel.setText(goodsModel.getGoodsDeliveryMsg());

        //qty
        ViewUtils.setText(holder.tvQty, LanguageManager.getInstance().isLanguageNeedRTL() ? goodsModel.getGoodsNumber()+"x" : "x"+goodsModel.getGoodsNumber());

        //price
        double promotePrice = goodsModel.getPromotePrice();
        double shopPrice = goodsModel.getShopPrice();
        String currencyType = goodsModel.getCurrency();
        // Shows the larger of the promote and shop prices. Example: promote 20 and shop 15 show
        // 20, while promote 10 and shop 15 show 15.
        ViewUtils.setText(
                holder.tvGoodsPrice,
                DoubleUtil.isGreaterThan(promotePrice, shopPrice) ?
                        PriceManager.getInstance().getShowPriceWithSymbol(currencyType, promotePrice)
                        : PriceManager.getInstance().getShowPriceWithSymbol(currencyType, shopPrice)
        );
    }

    private void bindGoodType(ViewHolder holder, ShoppingGoodModel goodModel) {
        String typeText = ShoppingBagHelper.getGoodTypeLabel(getContext(), goodModel);
        holder.tvGoodType.setVisibility(TextUtils.isEmpty(typeText) ? View.GONE : View.VISIBLE);
        holder.tvGoodType.setText(typeText);
        // Pre-sale goods get a red background with white text. Other goods get a bordered
        // background with c_ccff0000 text.
        holder.tvGoodType.setBackgroundResource(goodModel.isPreSaleGoods() ? R.drawable.bg_rect_red_good_type : R.drawable.border_good_type);
        holder.tvGoodType.setTextColor(ContextCompat.getColor(getContext(), goodModel.isPreSaleGoods() ? R.color.white : R.color.c_ccff0000));
    }

    private void bindGoodsList(ViewHolder holder, ProviderAreaModel pvm) {
        // Reuses the goods adapter already attached to this holder's list and creates one only on
        // first bind.
        AdapterCheckoutGoods adapterGoods = (AdapterCheckoutGoods) holder.rvGoods.getAdapter();
        if (adapterGoods == null) {
            adapterGoods = new AdapterCheckoutGoods(getContext(), null);
            holder.rvGoods.setAdapter(adapterGoods);
        }
        adapterGoods.setList(pvm.getGoodsList());
        adapterGoods.notifyDataSetChanged();
        ExceptionLinearLayoutManager layoutManager = (ExceptionLinearLayoutManager) holder.rvGoods.getLayoutManager();

        //back position
        if (scrollPositions != null && layoutManager != null) {
            // Without a saved entry the list scrolls back to the start, so a recycled holder does
            // not show the previous row's scroll offset.
            String key = String.valueOf(holder.getLayoutPosition());
            ScrollPositionOffsetModel positionOffsetModel = scrollPositions.get(key);
            if (positionOffsetModel != null) {
                int offsetX = positionOffsetModel.getOffsetX();
                layoutManager.scrollToPositionWithOffset(positionOffsetModel.getPosition(), offsetX);
            } else {
                layoutManager.scrollToPosition(0);
            }
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }

        // The arrow's tag holds the whole shipment, so its click handler, which a tap on the list
        // also triggers, knows which goods to open.
        holder.ivGoodsArrow.setTag(pvm);
        ViewUtils.bindClickListener(clickListener, holder.ivGoodsArrow);
    }

    public void saveScrollPosition(@NonNull ViewHolder holder) {
        // Calls the base detach handling first, then records scroll state.
        super.onViewDetachedFromWindow(holder);

        if (scrollPositions == null) return;
        ExceptionLinearLayoutManager layoutManager = (ExceptionLinearLayoutManager) holder.rvGoods.getLayoutManager();

        // Nothing is saved for a list with at most one child view, so such rows reopen at the
        // start.
        if (layoutManager == null || layoutManager.getChildCount() <= 1) return;

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
        // findViewByPosition returns null when no item is visible, and then nothing is saved. The
        // offset is the first visible view's left edge in pixels.
        if (firstVisibleView != null) {
            int offset = firstVisibleView.getLeft();
            String key = String.valueOf(holder.getLayoutPosition());
            ScrollPositionOffsetModel positionOffsetModel = new ScrollPositionOffsetModel();
            positionOffsetModel.setPosition(firstVisiblePosition);
            positionOffsetModel.setOffsetX(offset);

            scrollPositions.put(key, positionOffsetModel);
        }
    }

    private String formatShippingError(String countryName) {
        // The country name plus ", " is put into the not-available format string, and the general
        // error tip is appended.
        String contentStart = String.format(getContext().getResources().getString(R.string.checkout_shipping_not_available), countryName + ", ");
        String contentEnd = getContext().getResources().getString(R.string.checkout_shipping_error_tip);

        return contentStart + contentEnd;
    }

    private void bindSummary(ViewHolder holder, ProviderAreaModel pvm, int position) {
        // Hidden summaries skip both the subtotal and the breakdown.
        if (summaryHidden) {
            ViewUtils.hide(holder.vSeparator, holder.rlSummaryTotal, holder.llOrderSummary);
            return;
        } else {
            ViewUtils.show(holder.vSeparator, holder.rlSummaryTotal, holder.llOrderSummary);
        }
        holder.ivIndicator.setImageResource(expandedPositions.get(position) ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        // The lambda keeps this bind's position. toggleSummary then rebinds that row, which
        // redraws the indicator and the breakdown.
        ViewUtils.bindClickListener(view -> toggleSummary(position, view), holder.rlSummaryTotal);

        // Subtotal includes the date fee from the same bind pass. Example: subtotal 100 with a fee
        // of 5 shows 105 in the shipment's currency.
        holder.tvSubTotal.setText(PriceManager.getInstance().getShowPriceWithSymbol(pvm.getCurrency(), pvm.getSubTotal() + cddShippingFee));

        if (expandedPositions.get(position)) {
            ViewUtils.show(holder.llOrderSummary);
            // clear old items
            holder.llOrderSummary.removeAllViews();
            // add generated items
            bindOrderSummary(getContext(), pvm, holder.llOrderSummary);
        } else {
            ViewUtils.hide(holder.llOrderSummary);
        }
    }

    private void toggleSummary(int position, View view) {
        // Flips this position's state and triggers a rebind, which reads the new value in
        // bindSummary.
        expandedPositions.put(position, !expandedPositions.get(position));
        notifyItemChanged(position);
    }

    private void bindOrderSummary(Context context, ProviderAreaModel pvm, LinearLayout llPriceSummary) {
        if (pvm == null) return;
        ProviderCountInfoModel providerCountInfo = pvm.getProviderCountInfo();
        // Without count info, the summary area stays empty after the earlier removeAllViews.
        if (providerCountInfo == null) return;

        String currencyType = providerCountInfo.getCurrency();
        //Products total amount
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.product_total, providerCountInfo.getProductTotal(), null, true);
        //Product discount
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.sales_and_events, providerCountInfo.getDiscount(), "-", false);
        //Extreme discount
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.extreme_discount, providerCountInfo.getExtremeDiscount(), "-", false);
        //Bonus
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.coupon_fee, providerCountInfo.getBonus(), "-", false);
        //Coupon code
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.coupon_code, providerCountInfo.getCouponCode(), "-", false);
        //Coin discount
        if (coinDiscountEnabled) {
            // The coin discount row is shown only after setCoinDiscountEnabled(true).
            getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.chic_discount, providerCountInfo.getCoinDiscount(), "-", false);
        }
        //duty fee
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.duty, providerCountInfo.getTaxFee(), null, false);
        //Clearance fee
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.checkout_clearance_fee, providerCountInfo.getClearanceFee(), null, false);
        //Allowance
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.checkout_allowance_fee, providerCountInfo.getAllowance(), "-", false);
        //Privi shipping discount
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.checkout_summary_privi_shipping_discount, providerCountInfo.getPriviShippingDiscount(), "-", false);
        //cdd fee
        getSummaryHelper().addPriceRow(currencyType, context, llPriceSummary, R.string.checkout_summary_cdd_fee, cddShippingFee, null, false);
        //summary list
        getSummaryHelper().addSummaryRows(currencyType, context, llPriceSummary, pvm.getProviderCountInfo().getSummaryList());
    }

    private CheckoutViewFactory getSummaryHelper() {
        // Created on first use and then shared by every row's summary.
        if (summaryHelper == null) {
            summaryHelper = new CheckoutViewFactory();
        }

        return summaryHelper;
    }

    public void setSummaryHidden(boolean summaryHidden) {
        this.summaryHidden = summaryHidden;
    }

    /**
     * Row positions start at 0, so this count of earlier shipments turns a position into the
     * shipment number.
     */
    public void setShipmentOffset(int shipmentOffset) {
        this.shipmentOffset = shipmentOffset;
    }

    public void setShipmentCount(int shipmentCount) {
        this.shipmentCount = shipmentCount;
    }

    public void setDeliveryDisabled(boolean deliveryDisabled) {
        this.deliveryDisabled = deliveryDisabled;
    }

    /**
     * Holds one row's views. Its goods list is set up once here, and its later bindings come from
     * the adapter.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_shipment_title)
        RelativeLayout rlShipmentTitle;
        @BindView(R.id.tv_shipment_name)
        TextView tvShipmentName;
        @BindView(R.id.tv_shipment_from)
        TextView tvShipmentFrom;
        @BindView(R.id.iv_shipment_goods_enter)
        ImageView ivGoodsArrow;
        @BindView(R.id.rv_shipment_goods)
        RecyclerView rvGoods;
        @BindView(R.id.rl_shipment_goods_list)
        RelativeLayout rlGoodsItem;
        @BindView(R.id.tv_shipping_error_tip)
        TextView tvDeliveryErrorTip;
        @BindView(R.id.tv_shipping_delivery_name)
        TextView tvDeliveryName;
        @BindView(R.id.tv_shipping_delivery_desc)
        TextView tvDeliveryDesc;
        @BindView(R.id.tv_shipping_delivery_coast)
        TextView tvDeliveryCoast;
        @BindView(R.id.tv_shipping_delivery_coast_save)
        TextView tvDeliverySave;
        @BindView(R.id.iv_shipment_delivery_enter)
        ImageView ivDeliveryEnter;
        @BindView(R.id.iv_shipment_delivery_help)
        ImageView ivDeliveryHelp;
        @BindView(R.id.rl_shipping_delivery_tip)
        RelativeLayout rlDeliveryItem;
        @BindView(R.id.tv_delivery_cdd_title)
        TextView tvCddTitle;
        @BindView(R.id.tv_delivery_cdd_time)
        TextView tvCddTime;
        @BindView(R.id.iv_cdd_flag)
        ImageView ivIconFlag;
        @BindView(R.id.iv_delivery_cdd_arrow)
        ImageView ivCddEnter;
        @BindView(R.id.rl_delivery_cdd)
        RelativeLayout rlCddItem;
        @BindView(R.id.ll_checkout_single_goods)
        LinearLayout llCheckoutSingleGoods;
        @BindView(R.id.iv_goods_img)
        ImageView nivGoodsIco;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_goods_label)
        TextView tvGoodsLabel;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.v_separator2)
        View vSeparator;
        @BindView(R.id.ll_order_summary)
        LinearLayout llOrderSummary;
        @BindView(R.id.tv_shipment_pop_name)
        TextView tvPopName;
        @BindView(R.id.tv_shipment_total_count)
        TextView tvShipmentCount;
        @BindView(R.id.rl_shipment_pop_name)
        RelativeLayout rlPopName;
        @BindView(R.id.tv_summary_total)
        TextView tvSubTotal;
        @BindView(R.id.rl_summary_total)
        RelativeLayout rlSummaryTotal;
        @BindView(R.id.iv_indicator)
        ImageView ivIndicator;
        @BindView(R.id.ll_shipment_container)
        LinearLayout llShipmentContainer;
        @BindView(R.id.fl_detail)
        FrameLayout flDetail;
        @BindView(R.id.tv_no_address_tip1)
        TextView tvNoAddressTip1;
        @BindView(R.id.tv_no_address_tip2)
        TextView tvNoAddressTip2;

        private final GestureDetector gestureDetector;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields before the list setup below uses rvGoods.
            ButterKnife.bind(this, view);

            // Each holder gets its own horizontal layout manager, which bindGoodsList and
            // saveScrollPosition later read.
            ExceptionLinearLayoutManager layoutManager = new ExceptionLinearLayoutManager(AdapterShipmentList.this.getContext(), logTag);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvGoods.setLayoutManager(layoutManager);
            rvGoods.setFocusableInTouchMode(false);

            // Adds a 10dp gap between goods items. The constructor runs once per holder, so the
            // decoration is not added twice.
            rvGoods.addItemDecoration(
                    new LinearDecoration(0, DensityUtil.dp2px(AdapterShipmentList.this.getContext(), 10f), -1)
            );

            gestureDetector = new GestureDetector(AdapterShipmentList.this.getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    // A single tap anywhere on the goods strip acts like a click on the goods
                    // arrow, which opens the shipment's goods through the arrow's tag.
                    ivGoodsArrow.performClick();
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent event) {}
            });
            rvGoods.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    // Returning false lets the list keep handling scrolls, while the detector
                    // still sees every event to spot taps.
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean b) {}
            });
        }
    }
}
