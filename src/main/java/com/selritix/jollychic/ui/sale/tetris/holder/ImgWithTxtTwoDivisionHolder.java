/*
 * Binds a two-panel image-with-text module: a start panel from data item 0 and an end panel from
 * item 1. Each panel gets a background, HTML main and sub titles, two product images, two promote
 * and shop price pairs, a front background image and a click target. Several item fields pack two
 * values joined by "##": image URLs, promote prices, shop prices, goods ids and tracking codes. In
 * each of these, the first value belongs to the panel's first good and the second to its second
 * good. bindModule sets the container to wrap height, shows or hides the top border, assigns
 * positions, binds both panels and then loads the container background; onRelease empties the
 * three frame backgrounds and passes the six image views to loadImages. For impressions, each data
 * item fills two consecutive slots, one per good.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ToolDisplay;
import com.selritix.android.libs.common.tool.ToolList;
import com.selritix.android.libs.common.tool.ToolNumber;
import com.selritix.android.libs.common.tool.ToolText;
import com.selritix.android.libs.common.tool.ToolView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class ImgWithTxtTwoDivisionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    /**
     * Delimiter between the first and second value in the packed image, price, goods id and
     * tracking fields; fillGoodsImpressParams writes the same "##" literally.
     */
    private final String separator = "##";

    @BindView(R.id.v_edition_two_division_external_line)
    View vEditionTwoDivisionExternalLine;
    @BindView(R.id.tv_start_main_title)
    TextView tvStartMainTitle;
    @BindView(R.id.tv_start_sub_title)
    TextView tvStartSubTitle;
    @BindView(R.id.iv_start_first)
    ImageView ivStartFirst;
    @BindView(R.id.iv_start_second)
    ImageView ivStartSecond;
    @BindView(R.id.tv_end_main_title)
    TextView tvEndMainTitle;
    @BindView(R.id.tv_end_sub_title)
    TextView tvEndSubTitle;
    @BindView(R.id.iv_end_first)
    ImageView ivEndFirst;
    @BindView(R.id.iv_end_second)
    ImageView ivEndSecond;
    @BindView(R.id.fl_container)
    FrameLayoutForImageBg flContainer;
    @BindView(R.id.fl_start_view)
    FrameLayoutForImageBg flStartView;
    @BindView(R.id.fl_end_view)
    FrameLayoutForImageBg flEndView;
    @BindView(R.id.iv_start_front_bg_img)
    ImageView ivStartFrontBg;
    @BindView(R.id.iv_end_front_bg_img)
    ImageView ivEndFrontBg;
    @BindView(R.id.tv_start_first_promote_price)
    TextView tvStartFirstPromote;
    @BindView(R.id.tv_start_first_shop_price)
    TextView tvStartFirstShop;
    @BindView(R.id.tv_start_second_promote_price)
    TextView tvStartSecondPromote;
    @BindView(R.id.tv_start_second_shop_price)
    TextView tvStartSecondShop;
    @BindView(R.id.tv_end_first_promote_price)
    TextView tvEndFirstPromote;
    @BindView(R.id.tv_end_first_shop_price)
    TextView tvEndFirstShop;
    @BindView(R.id.tv_end_second_promote_price)
    TextView tvEndSecondPromote;
    @BindView(R.id.tv_end_second_shop_price)
    TextView tvEndSecondShop;

    /**
     * Sets HTML text on the titles and loads an empty URL into image views when an item has no
     * image URLs.
     */
    private TetrisViewHelper viewHelper;

    public ImgWithTxtTwoDivisionHolder(Context context, View itemView) {
        super(context, itemView);
        // Fills every @BindView field from itemView; this must happen before any binding method
        // touches those views.
        ButterKnife.bind(this, itemView);
        viewHelper = new TetrisViewHelper();
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList, BaseNativeEdtionModule module) {
        if (!(module instanceof ImageWithTextDivisionEdtionModule)) {
            return;
        }

        List<EdtionImageWithTextDataModel> dataList = ((ImageWithTextDivisionEdtionModule) module).getDataList();
        if (ToolList.isEmpty(dataList)) {
            return;
        }

        // Keeps at most four entries, which is two panels times two goods each; any entries beyond
        // that are dropped before the slots are refilled.
        while (impressParamsList.size() > 4) {
            impressParamsList.remove(impressParamsList.size() - 1);
        }

        // Item i writes slots 2i and 2i + 1, so item 0 covers slots 0 and 1 and item 1 covers
        // slots 2 and 3.
        for (int index = 0; index < dataList.size(); index++) {
            fillGoodsImpressParams(index, impressParamsList, dataList.get(index));
        }
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        // The wrap height is applied before the type check, so even a module of another type
        // leaves the container wrap sized.
        setWrapHeight(flContainer);
        if (!(module instanceof ImageWithTextDivisionEdtionModule)) {
            return;
        }

        ImageWithTextDivisionEdtionModule model = (ImageWithTextDivisionEdtionModule) module;
        updateBorder(model);

        assignPositions(model.getDataList(), model);

        bindStartView(model);
        bindEndView(model);

        // The container background loads after both panels are bound, independently of each
        // panel's own background.
        flContainer.loadBgImg(model.getBgImg());
    }

    @Override
    public void onRelease() {
        // An empty URL is passed to each frame's background loader, and the image views are handed
        // to loadImages together.
        flEndView.loadBgImg("");
        flStartView.loadBgImg("");
        flContainer.loadBgImg("");
        loadImages(ivStartFirst, ivStartSecond, ivEndFirst, ivEndSecond, ivStartFrontBg, ivEndFrontBg);
    }

    private void bindStartView(ImageWithTextDivisionEdtionModule module) {
        final List<EdtionImageWithTextDataModel> dataList = module.getDataList();
        // With no data the start panel returns at once; nothing is reset, so its views keep
        // whatever an earlier bind put there.
        if (ToolList.size(dataList) <= 0) {
            return;
        }

        final int startIndex = 0;
        EdtionImageWithTextDataModel dataModel = dataList.get(startIndex);
        if (dataModel == null) {
            return;
        }
        bindBackground(flStartView, dataModel);
        bindTitles(tvStartMainTitle, tvStartSubTitle, dataModel);
        bindImages(ivStartFirst, ivStartSecond, dataModel);
        setupItemView(flStartView, dataModel, module.getModuleId(), startIndex);
        bindStartPrices(dataModel, module.getCurrency());
        // The front background image is loaded through the fragment, even when the item's front
        // image URL is empty.
        GlideLoader.getInstance()
                .load(dataModel.getFrontBgImg())
                .with(getFragment())
                .into(ivStartFrontBg);
    }

    private void bindEndView(ImageWithTextDivisionEdtionModule module) {
        final List<EdtionImageWithTextDataModel> dataList = module.getDataList();
        // The end panel needs at least two items and always reads item 1; any items beyond index 1
        // are not shown.
        if (ToolList.size(dataList) <= 1) {
            return;
        }

        final int endIndex = 1;
        EdtionImageWithTextDataModel dataModel = dataList.get(endIndex);
        if (dataModel == null) {
            return;
        }
        bindBackground(flEndView, dataModel);
        bindTitles(tvEndMainTitle, tvEndSubTitle, dataModel);
        bindImages(ivEndFirst, ivEndSecond, dataModel);
        setupItemView(flEndView, dataModel, module.getModuleId(), endIndex);
        bindEndPrices(dataModel, module.getCurrency());
        GlideLoader.getInstance()
                .load(dataModel.getFrontBgImg())
                .with(getFragment())
                .into(ivEndFrontBg);
    }

    /**
     * Gives the panel the shared ad id and tags it with its data item, then makes the fragment its
     * click listener, so a click reaches the fragment with both the id and the item. The spm
     * string built from the module id and panel index is also attached to the view.
     */
    public void setupItemView(View itemView, EdtionImageWithTextDataModel item, int moduleId, int itemPosition) {
        itemView.setId(R.id.native_edtion_ad);
        itemView.setTag(R.id.key_tag_glide_ad_image, item);
        itemView.setOnClickListener(getFragment());

        String spm = createSpm(moduleId, itemPosition);
        BusinessSpm.setSpmItemValue2View(itemView, spm);
    }

    private void bindStartPrices(EdtionImageWithTextDataModel dataModel, String currency) {
        // If either packed price string yields no array, all four start price views are blanked
        // and no pair is bound.
        String[] promotePrices = ToolText.split(dataModel.getPromotePriceStr(), separator);
        String[] shopPrices = ToolText.split(dataModel.getShopPriceStr(), separator);
        if (promotePrices == null || shopPrices == null) {
            tvStartFirstPromote.setText("");
            tvStartFirstShop.setText("");
            tvStartSecondPromote.setText("");
            tvStartSecondShop.setText("");
            return;
        }

        bindPricePair(tvStartFirstPromote, tvStartFirstShop, promotePrices[0], shopPrices[0], currency);

        // A missing second value becomes "", which sends that pair through bindPricePair's
        // empty-promote branch.
        String secondPromote = promotePrices.length > 1 ? promotePrices[1] : "";
        String secondShop = shopPrices.length > 1 ? shopPrices[1] : "";
        bindPricePair(tvStartSecondPromote, tvStartSecondShop, secondPromote, secondShop, currency);
    }

    /**
     * Mirrors bindStartPrices, but fills the four end price views from the end item's packed
     * strings.
     */
    private void bindEndPrices(EdtionImageWithTextDataModel dataModel, String currency) {
        String[] promotePrices = ToolText.split(dataModel.getPromotePriceStr(), separator);
        String[] shopPrices = ToolText.split(dataModel.getShopPriceStr(), separator);
        if (promotePrices == null || shopPrices == null) {
            tvEndFirstPromote.setText("");
            tvEndFirstShop.setText("");
            tvEndSecondPromote.setText("");
            tvEndSecondShop.setText("");
            return;
        }

        bindPricePair(tvEndFirstPromote, tvEndFirstShop, promotePrices[0], shopPrices[0], currency);

        String secondPromote = promotePrices.length > 1 ? promotePrices[1] : "";
        String secondShop = shopPrices.length > 1 ? shopPrices[1] : "";
        bindPricePair(tvEndSecondPromote, tvEndSecondShop, secondPromote, secondShop, currency);
    }

    private void bindTitles(TextView mainTitle, TextView subTitle, EdtionImageWithTextDataModel dataModel) {
        // Layout params are replaced before the text is set, so the title margins always follow
        // this item's title position.
        layoutTitles(mainTitle, subTitle, dataModel);
        bindText(mainTitle, dataModel.getText());
        bindText(subTitle, dataModel.getSubText());
    }

    /**
     * An empty promote value, or the literal "null" in any letter case, leaves the shop view blank
     * and shows the shop price as the main price. Otherwise the shop price appears struck through
     * next to the promote price. Example: promote "19.9##null" with shop "29.9##39.9" gives 19.9
     * over a struck 29.9 for the first pair, and a plain 39.9 for the second.
     */
    private void bindPricePair(TextView promoteView, TextView shopView, String promote, String shop, String currency) {
        String finalPromote = promote;
        if (ToolText.isEmpty(promote) || "null".equalsIgnoreCase(promote)) {
            shopView.setText("");
            finalPromote = shop;
        } else {
            shopView.setText(buildStrikePrice(currency, ToolNumber.toDouble(shop)));
        }
        promoteView.setText(PriceManager.getInstance().getShowPriceWithDiffSizeSymbol(currency,
                ToolNumber.toDouble(finalPromote), 10));
    }

    /**
     * The shop price is formatted without a currency symbol, and the strikethrough spans the whole
     * text.
     */
    private SpannableString buildStrikePrice(String currency, double price) {
        String styledText = PriceManager.getInstance().getShowPriceNoSymbol(currency, price);
        SpannableString styledPrice = new SpannableString(styledText);
        Object strikethroughSpan = new StrikethroughSpan();
        styledPrice.setSpan(strikethroughSpan, 0, styledText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledPrice;
    }

    private void layoutTitles(TextView mainTextView, TextView subTextView, EdtionImageWithTextDataModel dataModel) {
        // Fresh params are built on every bind: the main title is 23dp tall with a 6dp top margin,
        // and the sub title is 17dp tall.
        ConstraintLayout.LayoutParams mainLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ToolDisplay.dp2px(getContext(), 23.0f));
        ConstraintLayout.LayoutParams subLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ToolDisplay.dp2px(getContext(), 17.0f));
        mainLayoutParams.topMargin = ToolDisplay.dp2px(getContext(), 6.0f);
        // The sub title is constrained below the main title through its view id.
        subLayoutParams.topToBottom = mainTextView.getId();

        // Right-positioned titles get a wide margin of 18.9% of the screen width on one side and
        // 2dp on the other, and the sides swap for right-to-left languages. Example: on a 1080 px
        // screen, (int) (1080 * 0.189) gives 204 px as the left margin in a left-to-right
        // language.
        if (dataModel.isTitlePosRight()) {
            int textRight = (int) (ScreenManager.getInstance().getScreenWidth() * 0.189d);
            int textNoRight = ToolDisplay.dp2px(getContext(), 2.0f);
            mainLayoutParams.rightMargin
                    = subLayoutParams.rightMargin
                    = LanguageManager.getInstance().isLanguageNeedRTL() ? textRight : textNoRight;
            mainLayoutParams.leftMargin
                    = subLayoutParams.leftMargin
                    = LanguageManager.getInstance().isLanguageNeedRTL() ? textNoRight : textRight;
        } else {
            // Titles without the right position get an even 2dp margin on all four sides.
            int defaultPadding = ToolDisplay.dp2px(getContext(), 2.0f);
            mainLayoutParams.rightMargin
                    = mainLayoutParams.leftMargin
                    = subLayoutParams.rightMargin
                    = subLayoutParams.leftMargin
                    = defaultPadding;
        }

        mainTextView.setLayoutParams(mainLayoutParams);
        subTextView.setLayoutParams(subLayoutParams);
    }

    private void bindImages(ImageView ivFirst, ImageView ivSecond, EdtionImageWithTextDataModel dataModel) {
        // The first URL is loaded as WebP into the first view. The second view gets the WebP form
        // of the second URL, or an empty URL when only one is packed, each with a fresh
        // placeholder.
        String[] imgUrlSplit = ToolText.split(dataModel.getImgUrl(), separator);
        if (imgUrlSplit != null && imgUrlSplit.length > 0) {
            GlideLoader.getInstance().load(ToolViewExt.changeUrlToWebP(imgUrlSplit[0]))
                    .with(getFragment())
                    .placeholder(PlaceHolderFactory.create(getContext()))
                    .into(ivFirst);
            GlideLoader.getInstance().load(imgUrlSplit.length > 1 ? ToolViewExt.changeUrlToWebP(imgUrlSplit[1]) : "")
                    .with(getFragment())
                    .placeholder(PlaceHolderFactory.create(getContext()))
                    .into(ivSecond);
        } else {
            // With no URL array, both views get an empty URL through viewHelper instead of through
            // Glide directly.
            viewHelper.loadImage(getFragment(), ivFirst, "");
            viewHelper.loadImage(getFragment(), ivSecond, "");
        }
    }

    private void bindBackground(@NonNull FrameLayoutForImageBg frameLayoutForImageBg, EdtionImageWithTextDataModel dataModel) {
        // A panel without its own background image falls back to the white color resource.
        if (!TextUtils.isEmpty(dataModel.getBgImg())) {
            frameLayoutForImageBg.loadBgImg(dataModel.getBgImg());
        } else {
            frameLayoutForImageBg.setBackgroundResource(R.color.m_base_c_ffffff);
        }
    }

    private void updateBorder(ImageWithTextDivisionEdtionModule module) {
        // The external line is shown only when the module reports a top border; otherwise it is
        // GONE and takes no space.
        ToolView.setVisibility(module.hasTopBorder() ? View.VISIBLE : View.GONE,
                new View[]{vEditionTwoDivisionExternalLine});
    }

    private void bindText(TextView textView, String text) {
        if (textView != null) {
            viewHelper.setHtmlText(textView, text);
        }
    }

    // Each data item holds two goods, so it fills the impression slots index * 2 and index * 2 + 1.
    private void fillGoodsImpressParams(int index, List<ImpressParamsModel> impressParamsList, EdtionImageWithTextDataModel dataModel) {
        // An item without a goods id returns early, and the slots it would fill stay as they were.
        if (TextUtils.isEmpty(dataModel.getGoodsIdStr())) {
            return;
        }

        String[] goodIdSplit = ToolText.split(dataModel.getGoodsIdStr(), "##");
        String[] biTrackingCodeSplit = ToolText.split(dataModel.getBiTrackingCode(), "##");

        if (goodIdSplit == null || goodIdSplit.length == 0) {
            return;
        }

        int goodsIndex = 0;
        // goodsIndex is post-incremented, so this slot is index * 2 and the next one is index * 2
        // + 1. Example: index 1 fills slots 2 and 3.
        int itemPosition = index * 2 + goodsIndex++;

        ImpressParamsModel firstParams;
        // The entry already at this slot is reused; when the list is too short, a new entry is
        // appended instead.
        if (impressParamsList.size() > itemPosition) {
            firstParams = impressParamsList.get(itemPosition);
        } else {
            firstParams = new ImpressParamsModel();
            impressParamsList.add(firstParams);
        }

        firstParams.setGoodsId(ToolNumber.toInt((Object) goodIdSplit[0]));
        firstParams.setFeatureCode(dataModel.getAdCode());
        // The first tracking code goes with the first good, and it is empty when the tracking
        // string splits to nothing.
        firstParams.setAlgorithm(biTrackingCodeSplit == null ? "" : biTrackingCodeSplit[0]);
        firstParams.setPosition(itemPosition);
        firstParams.setLabel(dataModel.getSpmValue(getPageId()));
        firstParams.setCategoryId(String.valueOf(dataModel.getModuleId()));
        firstParams.setArea(String.valueOf(dataModel.getModulePosition()));
        firstParams.setEventName("goods_cover_impression");

        itemPosition = index * 2 + goodsIndex++;

        ImpressParamsModel secondParams;
        if (impressParamsList.size() > itemPosition) {
            secondParams = impressParamsList.get(itemPosition);
        } else {
            secondParams = new ImpressParamsModel();
            impressParamsList.add(secondParams);
        }
        // The second good falls back to id 0 and an empty algorithm when its value is missing.
        // Example: goods "101##202" with tracking "a" gives 101 with "a" and 202 with "".
        secondParams.setGoodsId(goodIdSplit.length > 1 ? ToolNumber.toInt((Object) goodIdSplit[1]) : 0);
        secondParams.setFeatureCode(dataModel.getAdCode());
        secondParams.setAlgorithm(biTrackingCodeSplit != null && biTrackingCodeSplit.length > 1 ? biTrackingCodeSplit[1] : "");
        secondParams.setPosition(itemPosition);
        secondParams.setCategoryId(String.valueOf(dataModel.getModuleId()));
        secondParams.setLabel(dataModel.getSpmValue(getPageId()));
        secondParams.setArea(String.valueOf(dataModel.getModulePosition()));
        secondParams.setEventName("goods_cover_impression");
    }

}
