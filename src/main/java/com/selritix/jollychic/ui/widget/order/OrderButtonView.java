/*
 * Custom LinearLayout that inflates a fixed layout of four action buttons, binds them through
 * ButterKnife during construction, and lets callers set, hide, tag and colour them. Callers change
 * button visibility through the setters and hide methods, then call processBtnContainer so the
 * whole view and its weight sum follow the number of visible buttons. One click listener is shared
 * by all four buttons; the ids given to setLeftButton and setRightButton let it tell them apart.
 */
package com.selritix.jollychic.ui.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;

/**
 * Row of order action buttons (left, right, review, refund).
 */
@SuppressWarnings("WeakerAccess")
public class OrderButtonView extends LinearLayout {

    @BindView(R.id.ll_order_btn_container)
    LinearLayout llOrderButtonContainer;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_review)
    Button btnReview;

    @BindView(R.id.btn_refund)
    Button btnRefund;

    private View mContainerView;

    public OrderButtonView(Context context) {
        super(context);
        initView();
    }

    public OrderButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors run this, so the bound fields are set before any public method can be
     * called.
     */
    private void initView(){
        // With a non-null root and attachment, inflate returns that root, so mContainerView refers
        // to this view itself and later visibility changes on it hide the whole row.
        mContainerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_button, this);

        ButterKnife.bind(this, mContainerView);
    }


    public void setReviewButtonShowOrHide(boolean rightButtonAddCartShowOrHide){
        ViewUtils.setVisibility(rightButtonAddCartShowOrHide ? View.VISIBLE : View.GONE, btnReview);
    }

    /**
     * Call after changing any button's visibility, since nothing here recomputes the layout
     * automatically.
     */
    public void processBtnContainer(){
        int visibleViewNum = ToolViewExt.getVisibleViewCount(btnLeft, btnRight, btnReview, btnRefund);

        mContainerView.setVisibility(visibleViewNum == 0 ? View.GONE : View.VISIBLE);

        // Zero or one counted button gives a weight sum of 2, so a lone button is not stretched to
        // the full width by that sum; three counted buttons give 3.
        llOrderButtonContainer.setWeightSum(visibleViewNum <= 1 ? 2 : visibleViewNum);
    }

    public void setRightButton(int btnId, int strId){
        ViewUtils.show(btnRight);
        btnRight.setText(strId);
        // The button keeps its bound field but now carries the caller's id, which a shared click
        // listener can use to identify the action.
        btnRight.setId(btnId);
    }

    public void setLeftButton(int btnId, int strId){
        ViewUtils.show(btnLeft);
        btnLeft.setText(strId);
        btnLeft.setId(btnId);
    }

    public void setRightButtonColor(int textColor, int viewBg){
        btnRight.setTextColor(textColor);
        btnRight.setBackgroundResource(viewBg);
    }

    /**
     * A null tag leaves any earlier tags in place, while the listener is always applied to all
     * four buttons.
     */
    public void setOnClick4ChildView(Object tag, OnClickListener listener){
        if (tag != null) {
            ToolViewExt.setViewsTag(tag, btnLeft, btnRight, btnReview, btnRefund);
        }

        ViewUtils.bindClickListener(listener, btnLeft, btnRight, btnReview, btnRefund);
    }

    /**
     * The refund button is not checked, so this can be true while refund is still shown.
     */
    public boolean isButtonGone(){
        return (btnLeft.getVisibility() == View.GONE)
                && (btnRight.getVisibility() == View.GONE)
                && (btnReview.getVisibility() == View.GONE);
    }

    public void hideViewWithOutRefund() {
        ViewUtils.hide(btnLeft, btnRight, btnReview);
        ViewUtils.show(btnRefund);
    }

    public void hideView4Refund() {
        ViewUtils.hide(btnRefund);
    }

    public void hideChildView() {
        ViewUtils.hide(btnLeft, btnRight, btnReview, btnRefund);
    }
}
