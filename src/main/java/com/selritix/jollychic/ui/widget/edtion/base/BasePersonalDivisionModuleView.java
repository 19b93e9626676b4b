/*
 * Lays out a row of item cells whose widths follow weights parsed from the module's div type, over
 * a full-size background image and under a one-pixel top border, then binds module data into the
 * cells. The constructor builds the children in order: background, a horizontal container inset by
 * the outside padding with one-pixel grey separators between cells, and finally the border line.
 * Subclasses supply each cell's view, its image, the paddings and how a data model is shown.
 * bindViews reuses the cell and separator lists filled once at construction. It sizes cell images
 * from the module's width/height ratio, loads the background, sets the border's width and
 * visibility, toggles the separators, and binds each cell to the data entry at the same index.
 */
package com.selritix.jollychic.ui.widget.edtion.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.tool.CollectionTool;
import com.selritix.android.libs.common.tool.ViewTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePersonalDivisionModuleView extends BaseEdtionModuleView<ImgWithTxtPersonalDivisionEdtionModule> {

    private ImageView ivBgView;
    private View vLine;
    /**
     * One weight per cell; its length fixes how many cells the row has.
     */
    private int[] mDivArr;
    private List<View> mItemContainerList;
    /**
     * Holds one separator fewer than the number of cells, and stays empty for a single cell.
     */
    private List<View> mInSideLineViewList;

    public BasePersonalDivisionModuleView(@NonNull Context context, @NonNull ImgWithTxtPersonalDivisionEdtionModule edtionModule) {
        super(context, edtionModule);

        mDivArr = BusinessUtils.parseSpanSizes(edtionModule.getDivType());
        mItemContainerList = new ArrayList<>(mDivArr.length);
        mInSideLineViewList = new ArrayList<>();

        // initViews calls the abstract createItemView from inside this constructor. Subclass
        // implementations therefore run before the subclass's own field initializers and
        // constructor body have run.
        initViews();
    }

    private void initViews() {
        ivBgView = createBgView();
        addView(ivBgView);

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Insets the cell row by the outside padding on both sides, while the background and
        // border span the full view.
        containerParams.rightMargin = getOutSidePadding();
        containerParams.leftMargin = containerParams.rightMargin;
        addView(createContainerView(), containerParams);

        vLine = createBorderView();
        addView(vLine);
    }

    /**
     * Called once per cell during construction with the row container as parent; the returned view
     * becomes the cell's clickable container.
     */
    @NonNull
    protected abstract View createItemView(ViewGroup rootView);

    public abstract int getOutSidePadding();

    public abstract int getInSidePadding();

    /**
     * May return null; setImgHeight then skips that cell. A non-null image must carry
     * ConstraintLayout.LayoutParams, because setImgHeight casts to that type.
     */
    @Nullable
    protected abstract ImageView getImageView(View itemView);

    protected abstract void showItemView(View itemView, EdtionImageWithTextDataModel dataModel, FragmentMvpBase fragment);

    /**
     * Hook applied before the weight is set, so a subclass can change margins here but any weight
     * it sets is overwritten.
     */
    protected void setItemLayoutParams(LinearLayout.LayoutParams params) {
        //default
    }

    private ImageView createBgView() {
        ImageView ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);

        return ivBg;
    }

    private LinearLayout createContainerView() {
        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.HORIZONTAL);

        // Example: weights {1, 2} give cell, separator, cell. After the one-pixel separator, the
        // two cells share the remaining width in a 1:2 ratio, since each starts at width 0.
        for (int index = 0, size = mDivArr.length; index < size; index++) {
            if (index != 0) {
                View lineView = createInSideLineView();
                rootView.addView(lineView);
                mInSideLineViewList.add(lineView);
            }

            LinearLayout.LayoutParams itemParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            setItemLayoutParams(itemParams);
            itemParams.weight = mDivArr[index];

            View itemView = createItemView(rootView);
            // Every cell gets the same id; bindViews tells cells apart by the data model it stores
            // as a tag.
            itemView.setId(R.id.native_edtion_ad);
            mItemContainerList.add(itemView);
            rootView.addView(itemView, itemParams);
        }

        return rootView;
    }

    @NonNull
    private View createInSideLineView() {
        View lineView = new View(getContext());
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        lineView.setLayoutParams(lineViewParams);

        return lineView;
    }

    @NonNull
    private View createBorderView() {
        View borderLineView = new View(getContext());
        borderLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        borderLineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        return borderLineView;
    }

    private void processBorderView(ImgWithTxtPersonalDivisionEdtionModule edtionModule){
        ViewTool.setVisibility(edtionModule.hasTopBorder() ? View.VISIBLE : View.GONE, getLineView());
        FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Example: a 1080-pixel screen with outside padding 30 and inside padding 10 gives a
        // 1080-pixel border without a background image, or 1080 − (60 + 20) = 1000 with one.
        lineParams.width = TextUtils.isEmpty(edtionModule.getBgImg()) ?
                ScreenManager.getInstance().getScreenWidth() :
                ScreenManager.getInstance().getScreenWidth() - (getOutSidePadding() * 2 + getInSidePadding() * 2);
        // Centring the shortened border leaves equal gaps on both sides.
        lineParams.gravity = Gravity.CENTER_HORIZONTAL;
        getLineView().setLayoutParams(lineParams);
    }

    private List<View> getItemContainerList() {
        return mItemContainerList;
    }

    private void setImgHeight(int height) {
        // Every cell image gets the same height, so cells of different weights keep equal image
        // heights.
        for (View itemView : mItemContainerList) {
            ImageView imgView = getImageView(itemView);
            if (imgView != null) {
                ConstraintLayout.LayoutParams itemLayoutParams =
                        (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
                itemLayoutParams.height = height;
                imgView.setLayoutParams(itemLayoutParams);
            }
        }
    }

    protected void showInSideLine(boolean visible) {
        // Returns early for a single-cell row, which has no separators.
        if (CollectionTool.isEmpty(mInSideLineViewList)) {
            return;
        }

        for (View viewLine : mInSideLineViewList) {
            ViewTool.setVisibility(visible ? View.VISIBLE : View.GONE, viewLine);
        }
    }

    protected int getImageHeight(ImgWithTxtPersonalDivisionEdtionModule edtionModule) {
        // The ratio is read as width then height, and the cell count comes from re-parsing the div
        // type. Fewer than two ratio values gives height 0.
        int[] whArr = BusinessUtils.parseSpanSizes(edtionModule.getImgWhRatio());
        int[] rateArr = BusinessUtils.parseSpanSizes(edtionModule.getDivType());
        if (whArr.length < 2) {
            return 0;
        }

        // Example: screen 1080, outside 30, inside 10, two cells, ratio 3:4 gives (1020 / 2 − 20)
        // × 4 / 3 = 490 × 4 / 3 = 653, using integer division that truncates.
        return ((ScreenManager.getInstance().getScreenWidth() - getOutSidePadding() * 2) /
                rateArr.length - getInSidePadding() * 2) * whArr[1] / whArr[0];
    }

    private String getItemSpmValue(int pageIndex, int moduleIndex, int itemIndex) {
        // Example: page 2, module 15, item 0 pass the parts "P2", "M15" and "L0".
        return BusinessSpm.createSpmItemValue("P" + pageIndex, "M" + moduleIndex, "L" + itemIndex);
    }

    private View getLineView() {
        return vLine;
    }

    protected void setTextCompatHtml(TextView textView, String content) {
        // Null or empty content returns without touching the view, so any earlier text stays.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        boolean isHtmlContent = content.startsWith("html$");
        if (!isHtmlContent) {
            textView.setText(content);
            return;
        }

        // Drops the five-character "html$" prefix; for example "html$<b>Hi</b>" renders
        // "<b>Hi</b>" as HTML.
        content = content.substring(5);
        textView.setText(Html.fromHtml(content));
    }

    public ImageView getBgView() {
        return ivBgView;
    }

    public void bindViews(ImgWithTxtPersonalDivisionEdtionModule edtionModule, FragmentMvpBase fragment, int pageIndex) {
        // Image heights are set before any cell is bound, so showItemView sees final sizes.
        setImgHeight(getImageHeight(edtionModule));
        List<View> itemViewLayoutList = getItemContainerList();

        //浅灰线
        ViewTool.setVisibility(edtionModule.hasTopBorder() ? View.VISIBLE : View.GONE, getLineView());

        //背景设置
        Glide.with(fragment).load(edtionModule.getBgImg()).apply(new RequestOptions().dontTransform()).into(getBgView());
        // Glide is bound to the fragment's lifecycle, and dontTransform leaves scaling to the
        // view's FIT_XY.
        processBorderView(edtionModule);

        List<EdtionImageWithTextDataModel> dataModelList = edtionModule.getDataList();

        showInSideLine(edtionModule.isShowSplitLine());

        for (int i = 0, size = itemViewLayoutList.size(); i < size; i++) {
            View itemViewLayout = itemViewLayoutList.get(i);
            // A cell counts as bound only when the list has a non-null entry at its index; shorter
            // or null-holding lists leave later cells empty.
            if (CollectionTool.isNotEmpty(dataModelList) && dataModelList.size() > i && dataModelList.get(i) != null) {
                itemViewLayout.setOnClickListener(fragment);
                // The click handler is the fragment, which can read the bound model back from this
                // tag.
                itemViewLayout.setTag(R.id.key_tag_glide_ad_image, dataModelList.get(i));
                showItemView(itemViewLayout, dataModelList.get(i), fragment);

                //spm
                BusinessSpm.setSpmItemValue2View(itemViewLayout, getItemSpmValue(pageIndex, edtionModule.getModuleId(), i));
            } else {
                // Implementations of showItemView must accept a null model, used here to clear a
                // cell. Removing the listener makes the empty cell inert.
                showItemView(itemViewLayout, null, fragment);
                itemViewLayout.setOnClickListener(null);
            }
        }
    }

}
