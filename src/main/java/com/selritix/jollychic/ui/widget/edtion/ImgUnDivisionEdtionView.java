/*
 * Inflates a fixed layout holding three image views and two separator lines, and adds a 1px grey
 * top border only when the module reports one. Only the constructor taking a module builds
 * anything; it stores the module itself and passes just the context to the base. Callers fill the
 * images through getImageViewList and toggle the separators with showSplitLineView.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板-图片不可分割模板
 */

public class ImgUnDivisionEdtionView extends BaseEdtionModuleView {

    /**
     * Kept here because super receives only the context, not the module.
     */
    private ImageUnDivisionEdtionModule mEdtionModule;

    /**
     * ImageView集合
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    private List<View> mLineViewList;

    public ImgUnDivisionEdtionView(@NonNull Context context, ImageUnDivisionEdtionModule edtionModule) {
        super(context);
        this.mEdtionModule = edtionModule;
        // Must exist before initViews, whose createViews adds the two separators to it.
        mLineViewList = new ArrayList<>();
        initViews();
    }

    public ImgUnDivisionEdtionView(@NonNull Context context) {
        // Builds no children: the image list stays empty and mLineViewList stays null.
        super(context);
    }

    private void initViews() {
        View vImageDivision = createViews();
        addView(vImageDivision);

       View vBorderView = createBorderView();
        // createBorderView yields null when the module has no top border, and then only the
        // inflated layout is added.
        if(vBorderView != null){
            addView(vBorderView);
        }
    }

    private View createViews() {
        // With a null root the XML root's layout_ attributes are not applied; the view takes
        // whatever layout params addView assigns.
        View vUnImgDivision = LayoutInflater.from(getContext()).inflate(R.layout.layout_img_undivision_edtion, null, false);
        ImageView ivContainer1 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_edtion1);
        ImageView ivContainer2 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_edtion2);
        ImageView ivContainer3 = (ImageView)vUnImgDivision.findViewById(R.id.iv_un_division_edtion3);
        mImageViewList.add(ivContainer1);
        mImageViewList.add(ivContainer2);
        mImageViewList.add(ivContainer3);

        // All three images share this id, so each is addressed through the list, in the order
        // added above.
        ivContainer1.setId(R.id.native_edtion_ad);
        ivContainer2.setId(R.id.native_edtion_ad);
        ivContainer3.setId(R.id.native_edtion_ad);
        mLineViewList.add(vUnImgDivision.findViewById(R.id.v_img_un_division_line_one));
        mLineViewList.add(vUnImgDivision.findViewById(R.id.v_img_un_division_line_two));

        return vUnImgDivision;
    }

    @Nullable
    private View createBorderView() {
        // Dereferences mEdtionModule, so the module passed to the constructor must be non-null.
        if (!mEdtionModule.hasTopBorder()) {
            return null;
        }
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
            ViewUtils.setVisibility(isVisible ? View.VISIBLE : View.GONE, view);
        }
    }

    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }
}
