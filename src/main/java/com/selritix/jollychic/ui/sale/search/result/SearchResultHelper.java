/*
 * Builds the filter-title chips shown in a search result header and reads their text back for
 * keywords and analytics. It also trims a navigation property list so that it fits inside one
 * product grid cell, and formats promotion date ranges. Chips made by createTitleTagView carry the
 * id tv_search_result_title_text, and getFilterTitleKeyword uses that id to tell them apart from
 * the hint view. getFitPropertyList sets a row-first flag on each model it keeps and stops once
 * the estimated height reaches the cell limit. fitNavPropertyList applies that trimming to the
 * first eligible goods model only. The class keeps no fields.
 */
package com.selritix.jollychic.ui.sale.search.result;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchAlternateNavPropModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tool for adaptive views and titles of filters in the product list page.<br>
 * <br>
 * 商品列表页的筛选器动态视图构建及标题的适配Helper
 */

public class SearchResultHelper {

    /**
     * An empty title adds nothing, so no blank chip appears. Each chip is 22dp high with a 4dp gap
     * after it.
     */
    @SuppressWarnings("SameParameterValue")
    public void addTitleTagView(Context context, LinearLayout llFilterTitle, String title, View.OnClickListener listener){
        if(TextUtils.isEmpty(title)){
            return;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(context, 22));
        layoutParams.rightMargin = DensityUtil.dp2px(context, 4);
        llFilterTitle.addView(createTitleTagView(context, title, listener), layoutParams);
    }

    /**
     * Unlike addTitleTagView, an empty title still adds a view: the search hint takes the chip's
     * place, with the same 22dp height and 4dp gap.
     */
    public void addTitleOrHintView(Context context, LinearLayout llFilterTitle, String title, View.OnClickListener listener){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(context, 22));
        layoutParams.rightMargin = DensityUtil.dp2px(context, 4);
        llFilterTitle.addView(createTitleOrHint(context, title, listener), layoutParams);
    }

    /**
     * Joins the text of every chip child with single spaces and skips children with any other id,
     * such as the hint. Chips "Red" and "Dress" give "Red " then "Red Dress " in the builder, and
     * trimming leaves "Red Dress".
     */
    public String getFilterTitleKeyword(LinearLayout llFilterTitle){
        int count = llFilterTitle.getChildCount();
        if(count == 0){
            return "";
        }

        StringBuilder keyBuilder = new StringBuilder();
        for(int i = 0; i < count; i++){
            View view = llFilterTitle.getChildAt(i);
            if(view instanceof TextView && view.getId() == R.id.tv_search_result_title_text){
                String title = ((TextView)view).getText().toString();
                keyBuilder.append(title);
                keyBuilder.append(" ");
            }
        }
        // Reached when children exist but none is a chip, for example only the hint view.
        if(keyBuilder.length() == 0){
            return "";
        }

        return StringUtils.trim(keyBuilder.toString());
    }

    /**
     * Only the first model that is flagged isSearchNavProp and has a non-null alternate nav
     * property is rewritten; the break ends the scan there. Its property list is replaced by the
     * shorter list from getFitPropertyList.
     */
    public void fitNavPropertyList(Context context, @Nullable List<SearchResultGoodModel> goodModels, int listSearchType) {
        if(CollectionUtil.isEmpty(goodModels)){
            return;
        }

        for(SearchResultGoodModel goodModel : goodModels){
            SearchAlternateNavPropModel navPropModel = goodModel.getAlternateNavProperty();
            //noinspection SpellCheckingInspection
            if(goodModel.isSearchNavProp() && navPropModel != null) {
                List<SearchPropertyModel> navPropList = navPropModel.getPropertyList();
                navPropModel.setPropertyList(getFitPropertyList(context, navPropList, listSearchType));
                break;
            }
        }
    }

    /**
     * Simulates laying out label texts in two columns inside one grid cell and returns the leading
     * models that fit, in order. The models themselves are changed through setRowFirst. Column
     * width: imgWidth = (screenWidth - 3 * spacing) / 2, and colWidth = (imgWidth - padding) / 2.
     * With screen 1080, spacing 20 and padding 30, that gives 510 and then 240. A label's width is
     * its text bounds at 12sp plus 16dp. Each row costs wordSpace, which is 40dp.
     */
    public List<SearchPropertyModel> getFitPropertyList(Context context, @NonNull List<SearchPropertyModel> propertyModels,
                                       int listSearchType) {
        int textSizeSx = 12, colNum = 2, colSpaceDp = 40, wordSpaceDp = 16;
        Paint textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.sp2px(context, textSizeSx));
        Rect tempRect = new Rect();
        int spacing = (int) context.getResources().getDimension(R.dimen.goods_list_item_spaces);
        float wordSpace = DensityUtil.dp2px(context, colSpaceDp);
        float imgWidthPadding = context.getResources().getDimension(R.dimen.search_result_prop_item_padding);
        int imgWidth = (int) ((ScreenManager.getInstance().getScreenWidth() - spacing * (colNum + 1))
                / (float) colNum);
        int colWidth = (int) ((imgWidth - imgWidthPadding) / colNum);
        int imgHeight = imgWidth;
        // With type 1 the cell is taller, for example 510 * 4 / 3 = 680 instead of 510. The usable
        // height is the image height plus the text-container height, minus the top offset.
        if (listSearchType == 1){
            //Big image, proportion 4: 3
            imgHeight = imgWidth * 4 / 3;
        }
        int maxHeight = (int) (imgHeight + context.getResources()
                .getDimension(R.dimen.search_result_list_text_container_height));
        int maxContentHeightPixel = (int) (maxHeight - context.getResources()
                .getDimension(R.dimen.search_result_prop_top));

        List<SearchPropertyModel> firstPropertyModels = new ArrayList<>();

        int actualContentHeightPixel = 0;
        boolean isRowFirst = false;
        for(SearchPropertyModel propertyModel : propertyModels){
            // Toggles for each item, so narrow labels pair up. The first of a pair adds no height;
            // its row is counted when the second arrives.
            isRowFirst = !isRowFirst;
            String contentText = propertyModel.getText();
            textPaint.getTextBounds(contentText, 0, contentText.length(), tempRect);
            int wordWidth = tempRect.width() + DensityUtil.dp2px(context, wordSpaceDp);

            if(wordWidth > colWidth){
                // A label too wide for a column takes a whole row. If it falls second in a row, it
                // also closes the row opened by the previous narrow label, so two rows are added.
                // Setting isRowFirst to false makes the next toggle start a fresh row. Trace for
                // narrow A, narrow B, wide C: A adds 0, B adds 40dp, C adds 40dp, for 80dp in
                // total.
                float newLineSpace = isRowFirst ? wordSpace : wordSpace * colNum;
                actualContentHeightPixel += (int) newLineSpace;
                propertyModel.setRowFirst(true);
                isRowFirst = false;
            }else{
                if(!isRowFirst){
                    actualContentHeightPixel += DensityUtil.dp2px(context, colSpaceDp);
                }
                propertyModel.setRowFirst(isRowFirst);
            }

            firstPropertyModels.add(propertyModel);

            //在容器中无法放置时，则不添加，且直接结束列表循环【超出容器时，会被截断】
            if(maxContentHeightPixel - actualContentHeightPixel <= wordSpace){
                if(actualContentHeightPixel > maxContentHeightPixel){
                    firstPropertyModels.remove(propertyModel);
                }
                break;
            }
        }

        return firstPropertyModels;
    }

    /**
     * Records a "search_del" event with the chip's position among the title children and its text.
     */
    public void sendFilterDeleteEvent(FragmentAnalyticsBase fragmentBase, TextView tvFilter, LinearLayout llFilterTitle) {
        int pos = findChildPosition(tvFilter, llFilterTitle);
        String filterValue = tvFilter.getText().toString();
        fragmentBase.getAnaly().sendEvent("search_del", new String[]{"pos", "key"},
                new String[]{String.valueOf(pos), filterValue});
    }

    /**
     * A single child is taken to be position 0 without comparing. Otherwise this returns the first
     * child whose text matches, so a duplicate text resolves to the earlier index, and no match
     * also gives 0. Every child is cast to TextView.
     */
    private int findChildPosition(TextView tvFilter, LinearLayout llFilterTitle){
        int count = llFilterTitle.getChildCount();
        if(count == 1){
            return 0;
        }

        String selfText = tvFilter.getText().toString();

        for(int i = 0; i < count; i++){
            String text = ((TextView)llFilterTitle.getChildAt(i)).getText().toString();
            if(text.equals(selfText)){
                return i;
            }
        }

        return 0;
    }

    private View createTitleOrHint(Context context, String tagText, View.OnClickListener listener){
        if(TextUtils.isEmpty(tagText)){
            return createSearchHintView(context, listener);
        }else{
            return createTitleTagView(context, tagText, listener);
        }
    }

    /**
     * Uses a different id from the chips, so getFilterTitleKeyword leaves the hint out of the
     * keyword.
     */
    private View createSearchHintView(Context context, View.OnClickListener listener){
        TextView tvSearchHint = new TextView(context);
        tvSearchHint.setText(context.getResources().getString(R.string.coupon_search_hint));
        tvSearchHint.setTextColor(ContextCompat.getColor(context, R.color.grey_font1));
        tvSearchHint.setId(R.id.tv_coupon_search_hint);
        tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSearchHint.setOnClickListener(listener);

        return tvSearchHint;
    }

    /**
     * White 13sp text on the chip background, with a close icon set through
     * ToolViewExt.setTextViewDrawable4RTL. Its id is the one that getFilterTitleKeyword matches
     * on.
     */
    private View createTitleTagView(Context context, String title, View.OnClickListener listener){
        int paddingDimen = (int) context.getResources().getDimension(R.dimen.dim_dp8);

        TextView tvTitleTag = new TextView(context);
        tvTitleTag.setText(title);
        tvTitleTag.setBackgroundResource(R.drawable.bg_search_result_title_text);
        ToolViewExt.setTextViewDrawable4RTL(tvTitleTag, 0, R.drawable.ic_function24_close_white);
        tvTitleTag.setCompoundDrawablePadding(DensityUtil.dp2px(context, 2));
        tvTitleTag.setPadding(paddingDimen, 0, paddingDimen, 0);
        tvTitleTag.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvTitleTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTitleTag.setId(R.id.tv_search_result_title_text);
        tvTitleTag.setGravity(Gravity.CENTER_VERTICAL);
        tvTitleTag.setOnClickListener(listener);

        return tvTitleTag;
    }

    /**
     * False for a null model or for an empty or null link.
     */
    public boolean hasDeepLink(SearchResultModel resultModel){
         return resultModel != null && !TextUtils.isEmpty(resultModel.getDeepLink());
    }

    public String formatDateRange(long startAt, long expireAt) {
        // The inputs are epoch seconds and are scaled to milliseconds. Locale.US keeps the day and
        // month digits in Western form whatever the app language is.
        Date startDate = new Date(startAt * 1000L);
        Date stopDate = new Date(expireAt * 1000L);
        DateFormatter dateFormatter = new DateFormatter();
        String startAtStr = dateFormatter.formatDateWithLocale(startDate, "dd/MM", Locale.US);
        String endAtStr = dateFormatter.formatDateWithLocale(stopDate, "dd/MM", Locale.US);
        // RTL: the range is reversed and wrapped in an LTR override
        return LanguageManager.getInstance().isLanguageNeedRTL()
                ? "\u202d" + endAtStr + " - " + startAtStr + "\u202c"
                : startAtStr + " - " + endAtStr;
    }
}
