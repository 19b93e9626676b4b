/*
 * Holds the view references and shared rendering steps for the refund-detail screen, and leaves
 * each refund status to a subclass that decides which parts appear. A caller builds a mode from
 * the screen's container view and a CallBack, then calls initView. That call looks up every view,
 * runs the header, detail-info, return-address, close-reason and button steps in a fixed order,
 * and gives the buttons the callback's listener. The CallBack supplies the Context plus the
 * actions that subclasses trigger from onViewClick.
 */
package com.selritix.jollychic.ui.fragment.refund.detail;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.model.parce.KeyValueModel;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

import java.util.List;

public abstract class StatusModeBase {


    /**
     * These package-private fields stay null until initView binds them, so subclass hooks must
     * only run from initView or after it.
     */
    ImageView ivRefundHeader;
    TextView tvDetailTip;
    LinearLayout llDetailInfo;
    CardView cvRefundAddress;
    LinearLayout llAddressContainer;
    LinearLayout llReturnInfo;
    CardView cvCloseReason;
    TextView tvShippingName;
    TextView tvTracingNumber;
    TextView tvClosedReason;
    Button btnLeft;
    Button btnRight;
    Button btnCenter;
    View mContainerView;
    CallBack mCallBack;


    public StatusModeBase(View containerView, CallBack callBack) {
        mContainerView = containerView;
        mCallBack = callBack;
    }


    /**
     * Binds every view first because each hook writes to these fields. It then fills the sections
     * in order and gives all three buttons the callback's listener, including buttons a mode
     * hides. A null model fails at the first getter.
     */
    public void initView(RefundDetailModel model) {
        ivRefundHeader = (ImageView) mContainerView.findViewById(R.id.iv_refund_detail_icon);
        tvDetailTip = (TextView) mContainerView.findViewById(R.id.tv_refund_detail_tip);
        llDetailInfo = (LinearLayout) mContainerView.findViewById(R.id.ll_refund_detail_info);
        cvRefundAddress = (CardView) mContainerView.findViewById(R.id.cv_refund_detail_address);
        llReturnInfo = (LinearLayout) mContainerView.findViewById(R.id.ll_refund_detail_return_info);
        cvCloseReason = (CardView) mContainerView.findViewById(R.id.cv_refund_detail_close_reason);
        tvTracingNumber = (TextView) mContainerView.findViewById(R.id.tv_refund_detail_tracing_number);
        tvShippingName = (TextView) mContainerView.findViewById(R.id.tv_refund_detail_shipping_method);
        tvClosedReason = (TextView) mContainerView.findViewById(R.id.tv_refund_detail_closed_reason);
        btnLeft = (Button) mContainerView.findViewById(R.id.btn_refund_detail_left);
        btnRight = (Button) mContainerView.findViewById(R.id.btn_refund_detail_right);
        btnCenter = (Button) mContainerView.findViewById(R.id.btn_refund_detail_center);
        llAddressContainer = (LinearLayout) mContainerView.findViewById(R.id.ll_refund_detail_address_container);
        //1.header view
        initHeaderView(model.getReturnMessage());
        //2.Refund Detail Info
        initRefundInfoView(model.getRefundDetail());
        //3.Return Information
        initReturnAddressView(model);
        //4.Closed Reason
        initCancelView(model.getCloseReason());
        //5.Button
        initButtonView();
        //set view click
        ToolView.setViewsOnClickListener(mCallBack.getClickListener(), btnRight, btnLeft, btnCenter);
    }


    protected abstract void initHeaderView(String returnMessage);


    /**
     * Rebuilds the key/value rows from scratch, since clearing first keeps repeated calls from
     * stacking rows, and an empty list hides the section. Each entry inflates one
     * item_refund_detail_info row, so two entries give two rows in list order.
     */
    private void initRefundInfoView(List<KeyValueModel> refundDetail) {
        llDetailInfo.removeAllViews();
        if (ToolList.isEmpty(refundDetail)) {
            llDetailInfo.setVisibility(View.GONE);
        } else {
            llDetailInfo.setVisibility(View.VISIBLE);
            for (int i=0; i<refundDetail.size(); i++) {
                KeyValueModel infoModel = refundDetail.get(i);
                View view = LayoutInflater.from(mCallBack.getContext()).inflate(R.layout.item_refund_detail_info, null);
                TextView tvInfoKey = (TextView) view.findViewById(R.id.tv_refund_detail_info_key);
                TextView tvInfoValue = (TextView) view.findViewById(R.id.tv_refund_detail_info_value);
                tvInfoKey.setText(infoModel.getKey());
                tvInfoValue.setText(infoModel.getValue());
                llDetailInfo.addView(view);
            }
        }
    }


    protected abstract void initReturnAddressView(RefundDetailModel detailModel);

    protected abstract void initCancelView(String closeReasonStr);

    protected abstract void initButtonView();



    /**
     * Shared two-button layout: left gets the white style with black text and right the black
     * style with white text. Callers set the labels afterwards.
     */
    void initButton4NormalStatus() {
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnCenter.setVisibility(View.GONE);
        btnLeft.setBackgroundResource(R.drawable.bg_btn_white_default);
        btnRight.setBackgroundResource(R.drawable.bg_btn_black_default);
        btnLeft.setTextColor(mCallBack.getContext().getResources().getColor(R.color.black));
        btnRight.setTextColor(mCallBack.getContext().getResources().getColor(R.color.white));
    }


    /**
     * Appends one 14sp grey TextView per entry, all sharing one full-width LayoutParams. It adds
     * without clearing, so callers clear the container first.
     */
    void addAddressItemView(Context ctx, LinearLayout container, List<KeyValueModel> addressList){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (KeyValueModel model : addressList) {
            TextView tv = new TextView(ctx);
            tv.setLayoutParams(params);
            tv.setTextSize(14);
            tv.setTextColor(ctx.getResources().getColor(R.color.grey_font2));
            // Drops empty or null parts: key "City" and value "Riyadh" give "City: Riyadh", an
            // empty value gives "City", and an empty key gives ": Riyadh".
            StringBuffer addressLineSb = new StringBuffer();
            addressLineSb.append(TextUtils.isEmpty(model.getKey()) ? "" : model.getKey());
            addressLineSb.append(TextUtils.isEmpty(model.getValue()) ? "" : ": " + model.getValue());
            tv.setText(addressLineSb);
            container.addView(tv);
        }
    }


    /**
     * Receives button clicks by view id; modes with no visible buttons leave it empty.
     */
    public abstract void onViewClick(View v);


    /**
     * Supplied by the hosting screen: getContext and getClickListener are used during initView,
     * the others from subclass click handling.
     */
    public interface CallBack {

        void applyAgain();

        void showCancelDialog();

        void showSendBackDialog();

        void sendCountlyEvent(String eventName);

        Context getContext();

        View.OnClickListener getClickListener();

    }
}
