/*
 * Inflates a fixed three-slot layout where each slot is a container holding an image, a title, a
 * subtitle and its own background image, above a background image for the whole block. The
 * constructor taking a module sets the block's height to 59% of the screen width, then adds a 1px
 * grey top line after it. createViews and its two helpers fill parallel lists in slot order 1, 2,
 * 3, so one index picks the matching image, title, subtitle, background and container across the
 * getters. The single-argument constructor builds nothing, leaving the lists empty and
 * mLineViewList, the block background and the top line null.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

public class ImgUnDivisionWithTextEdtionView extends BaseEdtionModuleView<ImageWithTextUnDivisionEdtionModule> {

    /**
     * ImageView集合
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    /**
     * item背景ImageView集合
     */
    private List<ImageView> mBgItemViewList = new ArrayList<>();

    /**
     * 容器背景ImageView
     */
    private ImageView ivContainerBg;
    /**
     * The 1px line added after the content in initViews, exposed through getTopLineView.
     */
    private View vTopLine;

    private List<TextView> mTitleViewList = new ArrayList<>();
    private List<TextView> mSubTitleViewList = new ArrayList<>();
    private List<LinearLayout> mContainerViewList = new ArrayList<>();

    /**
     * Created only by the module constructor; holds the two separators that showSplitLineView
     * toggles.
     */
    private List<View> mLineViewList;

    public ImgUnDivisionWithTextEdtionView(@NonNull Context context) {
        super(context);
    }

    public ImgUnDivisionWithTextEdtionView(@NonNull Context context, @NonNull ImageWithTextUnDivisionEdtionModule edtionModule) {
        super(context, edtionModule);

        // Has to be created before initViews, since createViews adds the separators to it.
        mLineViewList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        View vImageDivision = createViews();
        vImageDivision.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenManager.getInstance().getScreenWidth() * 0.59)));
        addView(vImageDivision);

        vTopLine = createBorderView();
        addView(vTopLine);
    }

    private View createViews() {
        View vUnImgDivision = LayoutInflater.from(getContext()).inflate(R.layout.layout_img_undivision_edtion_with_text, null, false);

        ivContainerBg = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_container_bg);
        // Titles and subtitles are listed here in the same 1, 2, 3 order the image list uses
        // below.
        initTextViewList(vUnImgDivision);
        initBgViewList(vUnImgDivision);

        ImageView ivContainer1 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_edtion1);
        LinearLayout llContainerLeft = (LinearLayout)vUnImgDivision.findViewById(R.id.ll_un_division_left_container);

        LinearLayout llContainerRightTop = (LinearLayout)vUnImgDivision.findViewById(R.id.ll_un_division_right_container_one);
        LinearLayout llContainerRightDown = (LinearLayout)vUnImgDivision.findViewById(R.id.ll_un_division_right_container_two);

        ImageView ivContainer2 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_edtion2);
        ImageView ivContainer3 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_edtion3);

        mImageViewList.add(ivContainer1);
        mImageViewList.add(ivContainer2);
        mImageViewList.add(ivContainer3);

        // Here the three containers, not the images, share this id, so a slot is picked through
        // getContainerViewList rather than by id.
        llContainerLeft.setId(R.id.native_edtion_ad);
        llContainerRightTop.setId(R.id.native_edtion_ad);
        llContainerRightDown.setId(R.id.native_edtion_ad);

        mContainerViewList.add(llContainerLeft);
        mContainerViewList.add(llContainerRightTop);
        mContainerViewList.add(llContainerRightDown);

        mLineViewList.add(vUnImgDivision.findViewById(R.id.v_un_division_line_one));
        mLineViewList.add(vUnImgDivision.findViewById(R.id.v_un_division_line_two));

        return vUnImgDivision;
    }

    private void initTextViewList(View vUnImgDivision) {
        TextView tvView1 = (TextView)vUnImgDivision.findViewById(R.id.tv_un_division_edtion_title1);
        TextView tvView2 = (TextView)vUnImgDivision.findViewById(R.id.tv_un_division_edtion_title2);
        TextView tvView3 = (TextView)vUnImgDivision.findViewById(R.id.tv_un_division_edtion_title3);

        TextView tvView1_1 = (TextView)vUnImgDivision.findViewById(R.id.tv_un_division_edtion_subtext1);
        TextView tvView2_1 = (TextView)vUnImgDivision.findViewById(R.id.tv_un_division_edtion_subtext2);
        TextView tvView3_1 = (TextView)vUnImgDivision.findViewById(R.id.tv_un_division_edtion_subtext3);

        mTitleViewList.add(tvView1);
        mTitleViewList.add(tvView2);
        mTitleViewList.add(tvView3);

        mSubTitleViewList.add(tvView1_1);
        mSubTitleViewList.add(tvView2_1);
        mSubTitleViewList.add(tvView3_1);

    }

    private void initBgViewList(View vUnImgDivision) {

        // Backgrounds are listed left first, then the two right-side ones, matching the container
        // order in createViews.
        ImageView ivItem1 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_left_bg);
        ImageView ivItem2 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_right_container_bg_one);
        ImageView ivItem3 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_right_container_bg_two);

        mBgItemViewList.add(ivItem1);
        mBgItemViewList.add(ivItem2);
        mBgItemViewList.add(ivItem3);
    }

    @NonNull
    private View createBorderView() {
        // Unlike ImgUnDivisionEdtionView, this border is always created and added.
        View vBorder = new View(getContext());
        vBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        vBorder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return vBorder;
    }

    /**
     * 显示隐藏分割线
     * @param isVisible 是否显示
     */
    public void showSplitLineView(boolean isVisible){
        if (CollectionUtil.isEmpty(mLineViewList)) return;

        for (View view : mLineViewList) {
            // GONE removes each separator from layout as well as hiding it.
            ViewUtils.setVisibility(isVisible ? View.VISIBLE : View.GONE, view);
        }
    }

    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }

    public List<TextView> getTitleViewList() {
        return mTitleViewList;
    }

    public List<TextView> getSubTitleViewList() {
        return mSubTitleViewList;
    }

    public List<LinearLayout> getContainerViewList() {
        return mContainerViewList;
    }

    public ImageView getContainerBgView() {
        return ivContainerBg;
    }

    public List<ImageView> getBgItemViewList() {
        return mBgItemViewList;
    }

    /**
     * Null when the view was built with the single-argument constructor.
     */
    public View getTopLineView() {
        return vTopLine;
    }
}
