/*
 * Bottom sheet dialog that lets the user pick one size value on a wheel. initVariable takes the
 * size entry from the view params and builds every selectable step from its minimum to its
 * maximum. bindData then exposes those steps to the WheelView through an adapter, and onStart
 * sizes and positions the window. Done sends the selected step back as a result, and Cancel
 * dismisses the dialog.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeViewParam;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeWheelModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.brith.WheelAdapter;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import java.util.ArrayList;

/**
 * class name：FragmentDialogSize<BR>
 * Class Description: Size Dialog<BR>
 */
@Route(path = "/app/ui/account/review/writereview/FragmentDialogSize")
public class FragmentDialogSize extends FragmentDialogAnalyticsBase<ReviewSizeViewParam,
            IDefaultContract.SubPresenter,IDefaultContract.SubView> implements IDefaultContract.SubView{

    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.wv_size) WheelView wvSize;

    /**
     * Built once in the constructor as "Jollychic:" plus the simple class name, and returned by
     * getTagClassName.
     */
    private final String tag;
    private ReviewUserSizeInfoModel sizeInfo;
    /**
     * Holds one model per wheel row, in wheel order, so the wheel's current index maps directly to
     * an entry here.
     */
    private ArrayList<ReviewSizeWheelModel>wheelModels;

    public FragmentDialogSize() {
        tag="Jollychic:"+FragmentDialogSize.class.getSimpleName();
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        sizeInfo=getViewParams().getReviewUserSizeInfoModel();
        wheelModels=new ArrayList<>();
        // Fills wheelModels from sizeInfo. The wheel adapter in bindData reads this list when it
        // asks for counts and items.
        buildWheelItems();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Row height and text size are converted from dp and sp to pixels for the current screen
        // density. TEXT_SIZE is a public field set directly on the wheel.
        wvSize.setAdditionalItemHeight(DensityUtil.dpToPx(getContext(),40.0F));
        wvSize.TEXT_SIZE = DensityUtil.spToPx(getContext(), 14.0F);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        ViewUtils.bindClickListener(this, new View[]{tvDone, tvCancel});
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        wvSize.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return wheelModels.size();
            }

            @Override
            public String getItem(int position) {
                return wheelModels.get(position).getShowText();
            }

            @Override
            public int getMaximumLength() {
                // Returns 0 for the maximum length, because only the count and item text are
                // supplied by this adapter.
                return 0;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, after the base onStart, so they act on the
        // dialog's live window.
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        // Full width, fixed 270dp height, transparent background and bottom gravity make the
        // dialog a bottom sheet over a 0.8 dim.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 270.0F));
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    @Override
    public String getTagClassName() {
        return tag;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_user_size;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_done:
                initPresenter();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    // Returns the currently selected size to the caller
    private void initPresenter(){
        // The wheel's current index selects the model directly from wheelModels. The model goes in
        // the result Intent under "key_review_user_size", and the result code is 2019.
        ReviewSizeWheelModel wheelModel=wheelModels.get(wvSize.getCurrentItem());
        Intent data=new Intent();
        data.putExtra("key_review_user_size",wheelModel);
        finishWithResult(2019,data);
    }

    /**
     * Steps from the minimum to the maximum, both included, using DoubleUtil for the comparison
     * and the addition. For example, min 150, max 152 and interval 1 give rows for 150, 151 and
     * 152. A null sizeInfo leaves the list empty.
     */
    private void buildWheelItems() {
        if(null==sizeInfo){
            return;
        }
        double minValue=sizeInfo.getMinValue();
        while (DoubleUtil.lessOrEqual(minValue,sizeInfo.getMaxValue())){
            ReviewSizeWheelModel wheelModel=new ReviewSizeWheelModel();
            wheelModel.setKeyId(sizeInfo.getKeyId());
            wheelModel.setValue(minValue);
            String inches= BusinessUtils.formatInches(minValue);
            // This uses the same display rule as AdapterReviewSize: for "cm", the integer
            // centimetres plus formatInches; otherwise the Double text followed by the unit.
            if(TextUtils.equals("cm",sizeInfo.getUnit())){
                wheelModel.setShowText(getString(R.string.review_size_value,
                        String.valueOf(ConvertUtils.toInt(Double.valueOf(minValue))),
                        inches));
            }else {
                wheelModel.setShowText(minValue+sizeInfo.getUnit());
            }
            wheelModels.add(wheelModel);
            minValue= DoubleUtil.add(minValue,sizeInfo.getInterval());
        }
    }
}
