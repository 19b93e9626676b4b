/*
 * A single-row RecyclerView adapter that renders the top information block of a goods detail page:
 * price, sales volume, name, promotion labels, text labels, a tax note and an image label loaded
 * from a URL. bindMainInfoHolder reads the first element of the data list as a
 * GoodsDetailMainOperateModel and stores its price-visibility flag in a field. It then hands the
 * model to the adapter-level and holder-level binders in a fixed order. The inner holder chooses
 * one of three price layouts from the promotional and shop price bounds and records the displayed
 * price in priceText, which getPriceText exposes. Label clicks go through the inherited
 * clickListener, with the model or a URL carried in view tags.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailHelper;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailShowPriceModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsShowPrice;
import com.selritix.jollychic.ui.goods.detail.model.label.FastLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsDetailTextLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsLabelModel;

import java.util.List;

public class AdapterGoodsMainInfo extends BaseAdapterGoodsDetail {


    /**
     * Attached to the goods name on each bind. Until setLongClickListener is called this is null,
     * which leaves the name without a long-click handler.
     */
    private View.OnLongClickListener longClickListener;
    /**
     * The last price string written by one of the price binders. It stays null until a bind
     * reaches one, and keeps its old value when price info is hidden or the price model is null.
     */
    private String priceText;
    /**
     * Copied from the model at the start of each bind and read by both bindSaleVolume and the
     * holder's bindPrice.
     */
    private boolean needShowPriceInfo;


    public AdapterGoodsMainInfo(FragmentAnalyticsBase fragment, GoodsDetailMainOperateModel operateModel,
                                int adapterType){
        super(fragment, operateModel, adapterType);
    }


    @NonNull
    public GoodsDetailMainInfoHolder createInfoHolder(@NonNull ViewGroup parent, int viewType){
        return new GoodsDetailMainInfoHolder(
                getInflater().inflate(R.layout.item_goods_detail_goods_info, parent, false));
    }


    /**
     * Only index 0 is used, matching getItemCount of 1. With an empty list nothing is bound and
     * the views keep whatever state they had.
     */
    public void bindMainInfoHolder(GoodsDetailMainInfoHolder holder, int position) {
        super.bindHolder(holder, position);

        if(CollectionUtil.getSize(getDataList()) > 0){
            GoodsDetailMainOperateModel model = (GoodsDetailMainOperateModel) getDataList().get(0);

            // Must be set before the calls below, because both bindSaleVolume and bindPrice read
            // this field.
            needShowPriceInfo = model.isNeedShowPriceInfo();

            bindSaleVolume(holder, model);//销量
            holder.bindPrice(model);//商品价格
            bindGoodsName(holder, model);//商品名称
            bindLabels(holder, model);//标签
        }
    }


    /**
     * Returns the last bound price text, always with its currency symbol. It is only meaningful
     * after a bind in which price info was shown.
     */
    public String getPriceText() {
        return priceText;
    }


    /**
     * Returns early when the detail info is missing, leaving the previous name and long-click
     * handler in place.
     */
    private void bindGoodsName(GoodsDetailMainInfoHolder holder, GoodsDetailMainOperateModel model){
        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfoModel = model.getGoodsDetailInfo();
        if(goodsDetailInfoModel == null){
            return;
        }
        holder.tvGoodsName.setOnLongClickListener(longClickListener);

        ViewUtils.setText(holder.tvGoodsName, goodsDetailInfoModel.getGoodsName());
    }


    private void bindLabels(GoodsDetailMainInfoHolder holder, GoodsDetailMainOperateModel model){
        holder.bindLabelList(model.getLabelList());

        holder.bindTextLabels(model);//标签

        holder.bindTaxes(model);//税

        holder.bindFastLabel(model);
    }


    /**
     * The block is shown only when refreshing is disabled, price info is shown and the count is
     * positive. For example, a count of 1 shows "1" with the singular order-month string, a count
     * of 5 uses the plural string, and 0 or a missing ext model hides the whole block.
     */
    private void bindSaleVolume(GoodsDetailMainInfoHolder holder, GoodsDetailMainOperateModel model){
        GoodsDetailMainExtInfoModel goodsDetailExtInfoModel = model.getGoodsDetailExtInfo();

        boolean saleVolumeCanShow = (!getRefreshEnabled()) && needShowPriceInfo;

        if(goodsDetailExtInfoModel == null
                || goodsDetailExtInfoModel.getSalesCount() <= 0 || !saleVolumeCanShow){
            ViewUtils.hide(holder.clSaleVolume);
            return;
        }

        ViewUtils.show(holder.clSaleVolume);

        ViewUtils.setText(holder.tvSaleVolume, String.valueOf(goodsDetailExtInfoModel.getSalesCount()));

        int orderMonthResId = goodsDetailExtInfoModel.getSalesCount() > 1 ?
                R.string.goods_detail_orders_month : R.string.goods_detail_order_month;

        ViewUtils.setText(holder.tvOrderMonth, analyticsFragment.getString(orderMonthResId));
    }


    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    /**
     * Fixed at one row whatever the data list size, since bindMainInfoHolder reads only the first
     * element.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Both bind entry points cast the holder; this works because onCreateViewHolder only ever
     * returns a GoodsDetailMainInfoHolder.
     */
    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindMainInfoHolder((GoodsDetailMainInfoHolder)holder, position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMainInfoHolder((GoodsDetailMainInfoHolder)holder, position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createInfoHolder(parent, viewType);
    }


    /**
     * A non-static inner class, so its binders can read needShowPriceInfo and write priceText on
     * the enclosing adapter.
     */
    class GoodsDetailMainInfoHolder extends BaseViewHolder{

        @BindView(R.id.ll_goods_price) LinearLayout llGoodsPrice;
        @BindView(R.id.tv_promote_price_first_line) AppCompatTextView tvPromotePriceFirstLine;
        @BindView(R.id.tv_shop_price_first_line) TextView tvShopPriceFirstLine;
        @BindView(R.id.tv_shop_price_second_line) AppCompatTextView tvShopPriceSecondLine;
        @BindView(R.id.tv_promote_info) TextView tvPromoteInfo;
        @BindView(R.id.iv_extreme_icon) ImageView ivExtreme;
        @BindView(R.id.fl_text_label) FlexboxLayout flLabel;
        @BindView(R.id.tv_goods_taxes) TextView tvTaxes;
        @BindView(R.id.tv_price_off_tag_first_line) TextView tvDiscountShowFirstLine;
        @BindView(R.id.tv_price_off_tag_second_line) TextView tvDiscountShowSecondLine;
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.cl_sales_volume) ConstraintLayout clSaleVolume;
        @BindView(R.id.tv_sale_volume) TextView tvSaleVolume;
        @BindView(R.id.tv_order_month) TextView tvOrderMonth;
        @BindView(R.id.iv_fbj_label) ImageView ivFbj;


        /**
         * ButterKnife.bind fills the annotated fields from itemView here, so they are non-null
         * before any bind call reaches them.
         */
        GoodsDetailMainInfoHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        /**
         * Chooses one of three layouts. Promote bounds of 8 and 12 are both above zero and
         * unequal, so they take the promotional range layout. Bounds of 8 and 8, or 8 with a max
         * of 0, show a single promotional price with the struck-through shop price. A promotional
         * min of 0 shows the shop price alone.
         */
        private void bindPrice(GoodsDetailMainOperateModel model){
            if(needShowPriceInfo){
                ViewUtils.show(llGoodsPrice);
            }else{
                ViewUtils.hide(llGoodsPrice);
                return;
            }

            GoodsDetailShowPriceModel priceModel = model.getGoodsPrice();
            if(priceModel == null){
                return;
            }

            final double promotePriceMin = priceModel.getPromotePriceMin();
            final double promotePriceMax = priceModel.getPromotePriceMax();

            // Each flag is true when that bound is greater than zero.
            final boolean promoteMinZero = DoubleUtil.isGreaterThan(promotePriceMin, 0);
            final boolean promoteMaxZero = DoubleUtil.isGreaterThan(promotePriceMax, 0);

            //促销：促销最小值、促销最大值，同时大于0，并且二者不相等
            boolean propmoteOnly = promoteMinZero && promoteMaxZero
                    && Double.compare(promotePriceMin, promotePriceMax) != 0;

            // Collects the bounds, currency and discount text into one value, so the layout
            // binders need no access to the raw model.
            GoodsShowPrice showPrice = new GoodsShowPrice();
            showPrice.setShopPriceMin(priceModel.getShopPriceMin());
            showPrice.setShopPriceMax(priceModel.getShopPriceMax());
            showPrice.setPromotePriceMin(promotePriceMin);
            showPrice.setPromotePriceMax(promotePriceMax);
            showPrice.setCurrency(model.getCurrency());//货币
            showPrice.setDiscountShow(priceModel.getDiscountShow());//优惠

            if(propmoteOnly){
                //促销价区间
                bindPromoteOnlyPrice(showPrice);
            }else{
                bindPriceByMode(showPrice, promoteMinZero);
            }
        }


        /**
         * 单一促销价或仅商品原价的情况
         * @param showPrice 商品显示价格信息
         * @param promoteMinZero promotePriceMin是否大于0，否则是纯商品原价，没有商品促销价信息
         */
        private void bindPriceByMode(GoodsShowPrice showPrice, boolean promoteMinZero){
            if(promoteMinZero){
                //有促销，显示促销+商品原价，优惠比例
                bindPromotePrice(showPrice);
                return;
            }

            bindShopPrice(showPrice);
        }


        /**
         * Hides every promotional view and shows the shop price alone on the second-line view, in
         * grey at 24sp. Auto-size is turned off first so the fixed size takes effect. The posted
         * setShopPriceAutoSize then turns it back on, so a long range can shrink down to 12.
         */
        private void bindShopPrice(GoodsShowPrice showPrice){
            ViewUtils.hide(tvPromotePriceFirstLine, tvShopPriceFirstLine,
                    tvDiscountShowFirstLine, tvDiscountShowSecondLine);
            ViewUtils.show(tvShopPriceSecondLine);

            tvShopPriceSecondLine.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.grey_font3));//设置字体颜色
            tvShopPriceSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);//设置字号大小
            resetAutoSize(tvShopPriceSecondLine);

            double shopPriceMin = showPrice.getShopPriceMin();
            double shopPriceMax = showPrice.getShopPriceMax();

            String currency = showPrice.getCurrency();

            String showPrice$;
            // Equal bounds show one formatted price; for example, 15 and 20 instead become "min -
            // max", each with the currency symbol.
            if(Double.compare(shopPriceMin, shopPriceMax) == 0){
                showPrice$ = PriceManager.getInstance().
                        getShowPriceWithSymbol(currency, showPrice.getShopPriceMin());

                ViewUtils.setText(tvShopPriceSecondLine, showPrice$);
            }else{
                String minPrice = PriceManager.getInstance().getShowPriceWithSymbol(currency, shopPriceMin);
                String maxPrice = PriceManager.getInstance().getShowPriceWithSymbol(currency, shopPriceMax);

                showPrice$ = minPrice + " - " + maxPrice;

                ViewUtils.setText(tvShopPriceSecondLine, minPrice + " - " + maxPrice);
            }

            // Posted to run on a later turn of the main looper, after this bind has set the text
            // and the fixed size.
            tvShopPriceSecondLine.post(this::setShopPriceAutoSize);

            priceText = showPrice$;
        }


        private void setShopPriceAutoSize(){
            setAutoSizeRange(tvShopPriceSecondLine, 12, 24);
        }


        /**
         * Shows the minimum promotional price on the first line. It then places the struck-through
         * shop price (without symbol) and the discount text on either the first-line or
         * second-line views, depending on fitsOneLine.
         */
        private void bindPromotePrice(GoodsShowPrice showPrice){
            ViewUtils.show(tvPromotePriceFirstLine);

            String promotePriceShow = PriceManager.getInstance().
                    getShowPriceWithSymbol(showPrice.getCurrency(), showPrice.getPromotePriceMin());
            String shopPriceTxt = buildShopPriceText(showPrice);
            String discountShow = showPrice.getDiscountShow();

            resetAutoSize(tvPromotePriceFirstLine);
            ViewUtils.setText(tvPromotePriceFirstLine, promotePriceShow);
            priceText = promotePriceShow;

            // When fitsOneLine returns true, meaning the three measured widths together exceed the
            // available width, the second-line views are used; otherwise the first-line ones are.
            boolean showInOneLine = fitsOneLine(promotePriceShow, shopPriceTxt, discountShow);
            if(showInOneLine){
                ViewUtils.hide(tvShopPriceFirstLine);
                ViewUtils.show(tvShopPriceSecondLine);
            }else{
                ViewUtils.hide(tvShopPriceSecondLine);
                ViewUtils.show(tvShopPriceFirstLine);
            }

            TextView tvPrice = showInOneLine ? tvShopPriceSecondLine : tvShopPriceFirstLine;

            TextView tvDiscountShow = showInOneLine ? tvDiscountShowSecondLine : tvDiscountShowFirstLine;

            SpannableString spannableShopPriceTxt = new SpannableString(shopPriceTxt);
            spannableShopPriceTxt.setSpan(new StrikethroughSpan(),
                    0, spannableShopPriceTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ViewUtils.setText(tvPrice, spannableShopPriceTxt);

            if(!TextUtils.isEmpty(discountShow)){
                ViewUtils.setText(tvDiscountShow, discountShow);
                ViewUtils.show(tvDiscountShow);

                // Only one of the two discount views is shown at a time. The other is hidden so
                // that a previous bind with the opposite placement leaves no stale tag.
                TextView tvDiscountShowAnother = showInOneLine ?
                        tvDiscountShowFirstLine : tvDiscountShowSecondLine;

                ViewUtils.hide(tvDiscountShowAnother);
            }else{
                ViewUtils.hide(tvDiscountShowFirstLine, tvDiscountShowSecondLine);
            }
        }


        //商品原价的Text，不带货币符号
        private String buildShopPriceText(GoodsShowPrice showPrice){
            // Uses the same equal-or-range rule as bindShopPrice: unequal bounds give the two
            // formatted values joined by " - ".
            double shopPriceMin = showPrice.getShopPriceMin();
            double shopPriceMax = showPrice.getShopPriceMax();

            StringBuilder shopPriceStr = new StringBuilder();
            if(Double.compare(showPrice.getShopPriceMin(), showPrice.getShopPriceMax()) == 0){
                shopPriceStr.append(
                        PriceManager.getInstance().getShowPriceNoSymbol(showPrice.getCurrency(), shopPriceMin));

            }else{
                shopPriceStr.append(PriceManager.getInstance().
                        getShowPriceNoSymbol(showPrice.getCurrency(), shopPriceMin)).append(" - ");

                shopPriceStr.append(PriceManager.getInstance().getShowPriceNoSymbol(showPrice.getCurrency(), shopPriceMax));
            }

            return shopPriceStr.toString();
        }


        /**
         * Measures each string with the paint of the first-line view that would hold it, counting
         * an empty discount as 0. Returns true when the sum is greater than the screen width minus
         * 138dp. For example, on a 1080px screen at density 3, 138dp is 414px, leaving 666px, so
         * widths of 300 + 250 + 150 = 700 return true.
         */
        private boolean fitsOneLine(String promotePriceShow, String shopPriceTxt, String discountShow){
            float w1 = tvPromotePriceFirstLine.getPaint().measureText(promotePriceShow);
            float w2 = tvShopPriceFirstLine.getPaint().measureText(shopPriceTxt);

            //计算优惠比例的宽度
            float w3 = TextUtils.isEmpty(discountShow) ? 0 : tvDiscountShowFirstLine.getPaint().measureText(discountShow);

            return DoubleUtil.isGreaterThan((w1 + w2 + w3),
                    ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 138));
        }


        /**
         * 促销价区间的显示方式,显示商品促销价和售价
         */
        private void bindPromoteOnlyPrice(GoodsShowPrice showPrice){
            // This layout always puts the struck-through shop price and the discount on the second
            // line, so the first-line counterparts are hidden without any measuring.
            ViewUtils.hide(tvShopPriceFirstLine, tvDiscountShowFirstLine);

            ViewUtils.show(tvPromotePriceFirstLine, tvShopPriceSecondLine);

            StringBuilder promotePriceStr = new StringBuilder();

            double promotePriceMin = showPrice.getPromotePriceMin();
            double promotePriceMax = showPrice.getPromotePriceMax();

            String currency = showPrice.getCurrency();

            if(Double.compare(promotePriceMin, promotePriceMax) == 0){
                promotePriceStr.append(
                        PriceManager.getInstance().getShowPriceWithSymbol(currency, promotePriceMin));
            }else{
                promotePriceStr.append(
                        PriceManager.getInstance().getShowPriceWithSymbol(currency, promotePriceMin))
                        .append(" - ");

                promotePriceStr.append(
                        PriceManager.getInstance().getShowPriceWithSymbol(currency, promotePriceMax));
            }

            resetAutoSize(tvPromotePriceFirstLine);
            tvPromotePriceFirstLine.setText(promotePriceStr.toString());
            // Re-enables auto-size once the posted turn runs, so a long range can shrink to 14
            // inside the view.
            tvPromotePriceFirstLine.post(this::setPromotePriceAutoSize);
            priceText = promotePriceStr.toString();

            SpannableString style = new SpannableString(buildShopPriceText(showPrice));

            style.setSpan(new StrikethroughSpan(),
                    0, style.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // resetAutoSize clears any range left by an earlier bindShopPrice, so the fixed 12sp
            // below is honoured. No auto-size is re-enabled for this view in this layout.
            resetAutoSize(tvShopPriceSecondLine);
            tvShopPriceSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvShopPriceSecondLine.setText(style);//商品售价

            bindDiscountTag(showPrice);//优惠比例
        }


        private void setPromotePriceAutoSize(){
            setAutoSizeRange(tvPromotePriceFirstLine, 14, 24);
        }


        /**
         * An empty or null discount hides the second-line tag; the caller has already hidden the
         * first-line tag.
         */
        private void bindDiscountTag(GoodsShowPrice showPrice){
            String discountShow = showPrice.getDiscountShow();

            if(TextUtils.isEmpty(discountShow)){
                ViewUtils.hide(tvDiscountShowSecondLine);
            }else{
                ViewUtils.show(tvDiscountShowSecondLine);
                ViewUtils.setText(tvDiscountShowSecondLine, discountShow);
            }
        }


        /**
         * Turns auto-sizing off so that a following setTextSize call is honoured; while uniform
         * auto-size is on, the view picks its own size within the range.
         */
        private void resetAutoSize(@NonNull AppCompatTextView textView){
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }


        /**
         * Set autoSize range.
         * @param textView TextView
         * @param minTextSize 单位：dp
         * @param maxTextSize 单位：dp
         */
        private void setAutoSizeRange(@NonNull AppCompatTextView textView, int minTextSize, int maxTextSize){
            // A step of 1 lets the size move one unit at a time, for example 24, 23 and so on,
            // down to the minimum until the text fits the view's bounds.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
        }


        /**
         * A null or empty list hides both promotion views. Otherwise each label is applied in
         * order to the same two views, so with several type 3 or 4 labels the last one's text
         * wins. Other types are skipped and leave visibility untouched.
         */
        private void bindLabelList(List<GoodsLabelModel> labelList){
            if(!CollectionUtil.isNotEmpty(labelList)){
                ViewUtils.hide(ivExtreme, tvPromoteInfo);
                return;
            }

            for (GoodsLabelModel labelModel : labelList){
                bindLabel(labelModel);
            }
        }


        private void bindLabel(GoodsLabelModel labelModel){
            int type = labelModel.getType();

            switch (type) {
                case 3:
                    bindExtremeLabel(labelModel);
                    break;

                case 4:
                    bindHtmlLabel(labelModel);
                    break;
            }
        }


        /**
         * Type 4 shows both the icon and the promotion text, which is rendered as HTML.
         */
        private void bindHtmlLabel(GoodsLabelModel labelModel){
            ViewUtils.show(ivExtreme, tvPromoteInfo);
            ToolViewExt.setText4Html(tvPromoteInfo, labelModel.getText());
        }


        /**
         * Type 3 hides the icon but shows the promotion text rendered as HTML.
         */
        private void bindExtremeLabel(GoodsLabelModel labelModel){
            ivExtreme.setVisibility(View.GONE);
            ViewUtils.show(tvPromoteInfo);
            ToolViewExt.setText4Html(tvPromoteInfo, labelModel.getText());
        }


        /**
         * Clearing the flexbox before adding prevents duplicate chips when the row is rebound. The
         * model is stored as a tag under key_item_model so the shared click listener can read it
         * from the clicked view.
         */
        private void bindTextLabels(GoodsDetailMainOperateModel operateModel){
            List<GoodsDetailTextLabelModel> labelList = operateModel.getTextLabelList();
            if(CollectionUtil.isNotEmpty(labelList)){
                flLabel.setVisibility(View.VISIBLE);
                flLabel.removeAllViews();

                flLabel.setOnClickListener(clickListener);
                flLabel.setTag(R.id.key_item_model, operateModel);

                for(GoodsDetailTextLabelModel labelModel : labelList){
                    View view = createTextLabelView(labelModel);
                    flLabel.addView(view);
                }
            }else{
                flLabel.setVisibility(View.GONE);
            }
        }


        /**
         * Type 0 builds a styled text chip and any other type builds an image chip. The chip is
         * inflated with no parent, so the flexbox supplies default layout params when it is added.
         */
        private View createTextLabelView(GoodsDetailTextLabelModel labelModel){
            boolean isTextLabel = labelModel.getType() == 0;

            View view = getInflater().inflate(R.layout.view_goods_detail_goods_label, null);

            TextView tvLabel = view.findViewById(R.id.tv_text_label);
            tvLabel.setVisibility(isTextLabel ? View.VISIBLE : View.GONE);

            ImageView ivLabel = view.findViewById(R.id.iv_image_label);
            ivLabel.setVisibility(isTextLabel ? View.GONE : View.VISIBLE);

            if(isTextLabel){
                new GoodsDetailHelper().styleTextLabel(labelModel, tvLabel);
            }else{
                loadLabelImage(labelModel, ivLabel);
            }

            return view;
        }


        /**
         * An empty URL returns with the image view still visible but blank.
         */
        private void loadLabelImage(GoodsDetailTextLabelModel labelModel, ImageView ivLabel){
            String labelImgUrl = labelModel.getImgUrl();
            if(TextUtils.isEmpty(labelImgUrl)){
                return;
            }

            GlideLoader.getInstance().load(labelImgUrl).with(getContext()).into(ivLabel);
        }


        /**
         * The note appears only when the include-tax flag equals 1; any other value, or a missing
         * ext model, hides it.
         */
        private void bindTaxes(GoodsDetailMainOperateModel model){
            GoodsDetailMainExtInfoModel goodsDetailExtInfoModel = model.getGoodsDetailExtInfo();
            if(goodsDetailExtInfoModel == null
                    || 1 != goodsDetailExtInfoModel.getIsIncludeTax()){
                tvTaxes.setVisibility(View.GONE);
                return;
            }

            ViewUtils.setText(tvTaxes,
                    "(" + getContext().getString(R.string.goods_detail_taxes) + ")");
            tvTaxes.setVisibility(View.VISIBLE);
        }


        /**
         * A null label returns without touching ivFbj, so its visibility, tag and listener from an
         * earlier bind remain. The content URL goes into the key_item_tag tag for the click
         * listener, and the title URL supplies the image shown.
         */
        private void bindFastLabel(GoodsDetailMainOperateModel model){
            FastLabelModel fastLabelModel = model.getFastLabel();

            if(fastLabelModel == null){
                return;
            }

            ivFbj.setOnClickListener(clickListener);
            ivFbj.setTag(R.id.key_item_tag, fastLabelModel.getContentUrl());

            String titleUrl = fastLabelModel.getTitleUrl();
            if(TextUtils.isEmpty(titleUrl)){
                ivFbj.setVisibility(View.GONE);
            }else{
                ivFbj.setVisibility(View.VISIBLE);

                GlideLoader.getInstance().load(titleUrl).with(analyticsFragment)
                        .apply(com.bumptech.glide.request.RequestOptions.noTransformation()).into(new DrawableImageViewTarget(ivFbj) {

                    // Hides the image view first, then lets the base target handle the failure
                    // with the error drawable.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ViewUtils.hide(ivFbj);

                        super.onLoadFailed(errorDrawable);
                    }
                });
            }
        }

    }

}
