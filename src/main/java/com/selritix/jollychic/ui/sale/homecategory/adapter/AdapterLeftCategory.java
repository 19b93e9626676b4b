/*
 * Builds the left-hand column of top-level categories. Each FirstNavMenuModel is bound to a
 * TopCateViewHolder along with the current selected position and one shared text size. That size
 * is computed once in the constructor from the initial list. It takes the widest first word among
 * all display names at 12sp and shrinks the font until that word fits a 70dp column, down toward
 * 10sp. The selection is plain adapter state: setSelectedPosition writes it and each bind reads
 * it.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;

import java.util.List;

public class AdapterLeftCategory extends AdapterRecyclerBase<TopCateViewHolder, FirstNavMenuModel> {
    private Fragment fragment;
    /**
     * -1 matches no row, so every row draws unselected until a position is set.
     */
    private int selectedPosition = -1;
    /**
     * Pixel size shared by every row; it is computed once, so rows whose data changes later do not
     * alter it.
     */
    private float textSize;

    public AdapterLeftCategory(Context context, List<FirstNavMenuModel> listData, Fragment fragment) {
        super(context, listData);
        this.fragment = fragment;
        textSize = computeTextSize(context, listData);
    }

    @Override
    public TopCateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_list_categories_top_nav, parent, false);
        return new TopCateViewHolder(view, getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TopCateViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FirstNavMenuModel item = getList().get(position);
        holder.bindItem(position, selectedPosition, item, fragment, textSize);
    }

    /**
     * Only stores the index; rows already on screen keep their old look until they are bound
     * again.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Returns null for any index outside the list, including -1.
     */
    @Nullable
    public FirstNavMenuModel getModelAt(int position) {
        if (position >= 0 && position < getList().size()) {
            return getList().get(position);
        }
        return null;
    }

    /**
     * Returns a pixel size between 10sp and 12sp. Example on a screen where dp and sp both scale
     * by 3, assuming width grows in step with size: the column is 210px and the sizes are 36px and
     * 30px. A word 240px wide at 36px is 200px at 30px, so the loop tries 35, 34, 33 and 32
     * (213px) and stops at 31px (206px).
     */
    private float computeTextSize(Context context, List<FirstNavMenuModel> listData){
        String maxText = findLongestName(context, listData);

        //范围大小
        int maxWidth = DensityUtil.dp2px(context, 70.0F);
        int maxTextSize = DensityUtil.sp2px(context, 12.0F);//12sp
        int minTextSize = DensityUtil.sp2px(context, 10.0F);//10sp

        Paint paint = new Paint();
        paint.setTextSize(maxTextSize);
        int textWidth = (int)paint.measureText(maxText);
        paint.setTextSize(minTextSize);
        int textWidth2 = (int)paint.measureText(maxText);

        // True when the word already fits at 12sp or is still too wide at 10sp; both cases end at
        // the 12sp return below.
        boolean needSmallText = textWidth < maxWidth || textWidth2 > maxWidth;
        if(!needSmallText){
            if(textWidth == maxWidth){
                return maxTextSize;
            }else if(textWidth2 == maxWidth){
                return minTextSize;
            }else{
                try {
                    //考察此情形：textWidth > maxWidth > textWidth2
                    float textSize = maxTextSize;
                    paint.setTextSize(textSize);
                    textWidth = (int)paint.measureText(maxText);
                    // Sizes step down by whole pixels from the integer 12sp size and the word is
                    // known to fit at 10sp, so the loop stops at or above 10sp.
                    while (textWidth > maxWidth){
                        textSize --;
                        paint.setTextSize(textSize);
                        textWidth = (int)paint.measureText(maxText);
                    }
                    return textSize;
                }catch (Exception e){
                }
            }
        }
        // Also reached for an empty list: the empty string measures 0, which counts as fitting.
        // Any exception inside the loop lands here as well.
        return maxTextSize;
    }

    /**
     * For each name, only its first non-empty space-separated word is compared, at 12sp, and the
     * widest such word across all names is kept. Null or empty names are skipped, and an empty
     * list yields "".
     */
    private String findLongestName(Context context, List<FirstNavMenuModel> listData){
        Paint paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(context, 12.0F));//12sp
        return Stream.of(listData)
                .reduce("", (s1, item) -> {
                    String showName = item.getShowName();
                    if(!TextUtils.isEmpty(showName)) {
                        String[] words = TextUtils.split(showName, " ");
                        // Consecutive spaces produce empty pieces, which the filter drops; a name
                        // made only of spaces yields "".
                        String maxWord = Stream
                                .of(words)
                                .filter((Predicate<String>) s -> !TextUtils.isEmpty(s))
                                .findFirst()
                                .orElse("");

                        float width = paint.measureText(maxWord);
                        float width2 = paint.measureText(s1);
                        // Only a strictly wider word replaces the accumulator, so on a tie the
                        // earlier word is kept.
                        if(width > width2){
                            return maxWord;
                        }
                    }
                    return s1;
                });
    }

}
