/*
 * Shows a dialog anchored to the bottom of the screen in which the user picks one discount for
 * checkout: a bonus from a passed list, a typed coupon code checked by the server, or nothing at
 * all. getInstance packs the pop id, cart ids, bonus list and the previous choice from a
 * PopRecordDiscountModel into the arguments; initVariable reads them back, initView builds one row
 * per bonus and marks the earlier choice, and initListener wires the coupon field and the
 * clickable views. Every exit goes through dismissWithCallback with a numeric code and, for most
 * codes, an Intent carrying the pop id plus the chosen bonus id or coupon code. Coupon checks are
 * asynchronous: each sent code is stored under its request sequence, and the response handler uses
 * that sequence to recover the code.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.data.entity.server.BonusEntity;
import com.selritix.jollychic.data.entity.server.CheckCouponResultEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDiscountModel;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;

public class FragmentDialogDiscount extends BaseDialogFragment {

    public static final String TAG = "Jollychic:" + FragmentDialogDiscount.class.getSimpleName();

    @BindView(R.id.ll_discount_dialog_coupon) RelativeLayout llCoupon;
    @BindView(R.id.et_discount_dialog_coupon) EditText etCoupon;
    @BindView(R.id.ll_discount_dialog_bonus_list) LinearLayout llBonusList;
    @BindView(R.id.iv_discount_dialog_use_coupon) ImageView ivUseCoupon;
    @BindView(R.id.ll_discount_dialog_use_nothing) RelativeLayout llUseNothing;
    @BindView(R.id.tv_discount_dialog_coupon_verify) TextView tvCouponVerify;
    @BindView(R.id.tv_discount_dialog_coupon_value) TextView tvCouponValue;
    @BindView(R.id.iv_use_nothing) ImageView ivUseNothing;
    @BindView(R.id.iv_close) ImageView ivClose;

    /**
     * These values are sent as the "lbl" attribute of the coupon verify event, telling whether the
     * check was started by the verify button or by the Enter key.
     */
    public static final int CLICK_FROM_SCREEN = 1;
    public static final int CLICK_FROM_KEYBOARD = 2;

    private double mCouponValue;
    private int mPopId;
    private int mCheckedBonusId;
    private byte mDefaultType;
    private String mCartIds;
    private String mCheckedCouponCode;
    /**
     * Maps a request sequence to the coupon code sent with it, so a response is matched to the
     * code it verified even if the field has been edited since; entries are added but never
     * removed.
     */
    private SparseArray<String> mCheckCouponSpaArr;
    private ArrayList<BonusEntity> mBonusEntityList;

    /**
     * Updated only when a request is actually sent, so the event reports the source of the latest
     * request.
     */
    private int mVerifyClickSource = CLICK_FROM_SCREEN;


    /**
     * recordModel must not be null; the bonus list is stored only when non-null, so initVariable
     * then reads null. The argument keys reused here also serve as the Intent extra keys of the
     * result.
     */
    public static FragmentDialogDiscount getInstance(int popId, String cartIds,
            ArrayList<BonusEntity> bonusEntityList, String biPvId, PopRecordDiscountModel recordModel) {
        FragmentDialogDiscount dialogDiscount = new FragmentDialogDiscount();
        Bundle bundle = new Bundle();
        bundle.putInt("key_checkout_pop_id", popId);
        bundle.putString("key_checkout_discount_cart_ids", cartIds);
        bundle.putInt("key_checkout_discount_checked_bonus_id",
                recordModel.getBonusId());
        bundle.putString("key_checkout_discount_checked_coupon_code",
                recordModel.getCoupon());
        bundle.putDouble("key_checkout_discount_coupon_value",
                recordModel.getCouponValue());
        bundle.putByte("key_checkout_discount_checked_type",
                recordModel.getType());
        bundle.putString(dialogDiscount.getBiPvidBundleKey(), biPvId);
        if (bonusEntityList != null) {
            bundle.putSerializable("key_checkout_discount_bonus_list", bonusEntityList);
        }
        dialogDiscount.setArguments(bundle);
        return dialogDiscount;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window layout is applied here because getDialog() must already return the dialog whose
        // window is adjusted.
        setDialogWindowOnStart();
    }


    @Override
    public void onDestroy() {
        // Hides any loading indicator still shown for a pending coupon check, so it does not
        // outlive the dialog.
        ToolProgressDialog.dismissLoading();
        super.onDestroy();
    }


    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Initial capacity only; the array grows if more than three checks are sent.
        mCheckCouponSpaArr = new SparseArray<>(3);
        mPopId = getArguments().getInt("key_checkout_pop_id", 0);
        mCartIds = getArguments().getString("key_checkout_discount_cart_ids", "");
        mCheckedBonusId = getArguments().getInt("key_checkout_discount_checked_bonus_id", 0);
        mCheckedCouponCode = getArguments().getString("key_checkout_discount_checked_coupon_code", null);
        mBonusEntityList = (ArrayList<BonusEntity>) getArguments()
                .getSerializable("key_checkout_discount_bonus_list");
        mCouponValue = getArguments()
                .getDouble("key_checkout_discount_coupon_value", 0);
        mDefaultType = getArguments()
                .getByte("key_checkout_discount_checked_type");

        // A previous choice may name a coupon or a bonus but not both; e.g. code "ABC" with bonus
        // id 5 is rejected through ToolException, while a null code with bonus id 5 passes.
        if (isParamsIllegal(mCheckedCouponCode, mCheckedBonusId)) {
            ToolException.throwIllegalAccessError(TAG, "initVariable() -> mCheckedCouponCode, " +
                    "mCheckedBonusId值都有, 选中哪个?");
        }
    }


    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        setDialogPositionOnCreateView();
        // Bonus rows must exist before choiceDefaultDiscount, because a preselected bonus is found
        // by its child index in llBonusList.
        addBonusViews();
        // The use-nothing row stays visible only when the default type is a bonus, a coupon or
        // nothing; any other type hides it.
        boolean isShowUseNothingOptionView = choiceDefaultDiscount();
        llUseNothing.setVisibility(isShowUseNothingOptionView ? View.VISIBLE : View.GONE);
        BusinessLanguage.changeGravity4RTL(etCoupon);
    }


    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        etCoupon.setOnKeyListener(couponOnKeyListener);
        etCoupon.setOnFocusChangeListener(etCouponFocusChangeListener);
        etCoupon.addTextChangedListener(mTextChangeListener);
        // Bonus rows get their click listener in addBonusViews; llBonusList itself has no case in
        // onViewClick, so clicks on it fall to default.
        setViewsOnClickListener(tvCouponVerify, llBonusList, llUseNothing, ivClose);
    }


    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_discount;
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_discount_dialog_coupon_verify:
                verifyCouponCode(CLICK_FROM_SCREEN);
                break;
            case R.id.ll_discount_dialog_use_nothing:
                dismissWithCallback(13, createBackIntent());
                break;
            // The row tag is its index in mBonusEntityList. Tapping the bonus already checked
            // closes with code 12 and no intent, the same as the close icon, while another bonus
            // returns its id with code 14.
            case R.id.rl_bonus_item:
                BonusEntity bonusEntity = mBonusEntityList.get((Integer) view.getTag());
                if (bonusEntity.getBonusId() == mCheckedBonusId) {
                    dismissWithCallback(12, null);
                } else {
                    dismissWithCallback(14, getBackIntent(bonusEntity));
                }
                break;
            case R.id.iv_close:
                dismissWithCallback(12, null);
                break;
            default:break;
        }
    }


    @Override
    public void onServerJsonParseErr(int serverCode, String apiCode, String hint, int requestSeq) {
        // Only promote-code responses concern this dialog; other api codes are ignored here.
        if (apiCode.equals(Urls.URL_CHECK_PROMOTE_CODE)) {
            ToolProgressDialog.dismissLoading();
        }
    }


    @Override
    public boolean onServerErrResponse(String showMsg, VolleyError error, String apiCode, int requestSeq) {
        if (apiCode.equals(Urls.URL_CHECK_PROMOTE_CODE)) {
            ToolProgressDialog.dismissLoading();
        }

        return false;
    }


    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity response, String apiCode,
            int requestSeq) {
        if (apiCode.equals(Urls.URL_CHECK_PROMOTE_CODE)) {
            // The cast assumes every promote-code response arrives as a CheckCouponResultEntity.
            CheckCouponResultEntity couponResultEntity = (CheckCouponResultEntity) response;
            ToolProgressDialog.dismissLoading();
            if (response.isResponseSuccess()) {
                // If no code is stored for this sequence, a success only sends the event and the
                // dialog stays open.
                if (!TextUtils.isEmpty(mCheckCouponSpaArr.get(requestSeq))) {
                    CustomToast.showToast(getActivity(), R.string.discount_dialog_coupon_verify_success);
                    dismissWithCallback(15, getBackIntent(mCheckCouponSpaArr.get(requestSeq)));
                }
                sendCountlyEvent(true);
            } else {
                // On failure the field gets the red underline and the server message is shown; the
                // dialog stays open, and the next edit restores the normal style through
                // mTextChangeListener.
                changeCouponEditTextStyle(false);
                CustomToast.showToast(getActivity(), couponResultEntity.getMessage());
                sendCountlyEvent(false);
            }
        }
    }


    /**
     * "res" is "1" for a successful check and "2" for a failed one; "lbl" carries
     * mVerifyClickSource.
     */
    private void sendCountlyEvent(boolean verifySuccess) {
        CountlyManager.getInstance().sendEvent("checkout_coupon_verify_click",
                "Checkout", new String[]{
                        "lbl",
                        "res"}, new String[]{
                        String.valueOf(mVerifyClickSource),
                        verifySuccess ? "1" : "2"});
    }


    @Override
    public String getTagClassName() {
        return TAG;
    }


    /**
     * 动态添加bonus
     */
    private void addBonusViews() {
        // Rows are built only when the list has items and the container is bound; otherwise
        // llBonusList keeps the visibility set by its layout.
        if (ToolList.getSize(mBonusEntityList)>0 && llBonusList != null) {
            llBonusList.setVisibility(View.VISIBLE);
            for (int i = 0; i<mBonusEntityList.size(); i++) {
                ViewGroup bonusItemViewGroup = (ViewGroup) LayoutInflater.from(llBonusList.getContext())
                        .inflate(R.layout.layout_discount, llBonusList, false);
                // The fragment handles the row's click, and the index tag lets onViewClick map the
                // tapped row back to its BonusEntity.
                bonusItemViewGroup.setOnClickListener(this);
                bonusItemViewGroup.setTag(i);
                llBonusList.addView(bonusItemViewGroup);
                TextView tvBonusName = (TextView) bonusItemViewGroup.findViewById(R.id.tv_bonus_name);
                TextView tvBonusValue = (TextView) bonusItemViewGroup.findViewById(R.id.tv_bonus_value);

                BonusEntity bonusEntity = mBonusEntityList.get(i);
                tvBonusName.setText(bonusEntity.getBonusName());
                // Row text is the bonus value, the lowercased "off" string and the minimum goods
                // amount, e.g. value 5 and minimum 50 give the formatted 5, then "off", then the
                // formatted 50, each formatted by PriceManager.
                String valueStr = PriceManager.getInstance().getPriceUpWithSymbol(bonusEntity.getBonusValue())
                        + " " + getResources().getString(R.string.shared_off_text).toLowerCase()
                        + " " + PriceManager.getInstance().getPriceUpWithSymbol(bonusEntity.getMinGoodsAmount());
                tvBonusValue.setText(valueStr);
            }
        }
    }


    /**
     * 默认选中，可能是优惠券或红包
     */
    private boolean choiceDefaultDiscount() {
        boolean isShowUseNothingOption = true;
        // Checks run in this order, so a type matched as a bonus is never treated as a coupon.
        if (BusinessCheckout.isDiscountUseBonus(mDefaultType)) {
            choiceBonusByViewIndex(llBonusList, getCheckedBonusIndex(mBonusEntityList, mCheckedBonusId));
        } else if (BusinessCheckout.isDiscountUseCoupon(mDefaultType)) {
            choiceCoupon();
        } else if (BusinessCheckout.isDiscountUseNothing(mDefaultType)) {
            changeCheckedIcon(ivUseNothing, true);
        } else {
            isShowUseNothingOption = false;
        }
        return isShowUseNothingOption;
    }


    /**
     * 根据id获取索引
     */
    private int getCheckedBonusIndex(ArrayList<BonusEntity> bonusEntityArrayList,
            int checkedBonusId) {
        // Returns -1 when the id is zero or negative or matches no bonus; choiceBonusByViewIndex
        // then marks nothing.
        if (checkedBonusId > 0) {
            for (int i = 0; i < ToolList.getSize(bonusEntityArrayList); i++) {
                BonusEntity bonusEntity = bonusEntityArrayList.get(i);
                if (bonusEntity.getBonusId() == checkedBonusId) {
                    return i;
                }
            }
        }
        return -1;
    }


    private void choiceBonusByViewIndex(LinearLayout llBonusList, int checkedIndex) {
        // Guards against an index beyond the rows actually added, e.g. index 3 with only two rows
        // does nothing.
        if (checkedIndex >= 0 && llBonusList.getChildCount() > checkedIndex) {
            View itemView = llBonusList.getChildAt(checkedIndex);
            ImageView icShippingCheck = (ImageView) itemView.findViewById(R.id.ic_bonus_check);
            changeCheckedIcon(icShippingCheck, true);
        }
    }


    /**
     * Shows the saved coupon value in place of the verify button; the text watcher reverses this
     * on any later edit of the field.
     */
    private void choiceCoupon() {
        etCoupon.setText(mCheckedCouponCode);
        tvCouponValue.setText(PriceManager.getInstance().getPriceUpWithSymbol(mCouponValue));
        tvCouponValue.setVisibility(View.VISIBLE);
        tvCouponVerify.setVisibility(View.GONE);
        changeCheckedIcon(ivUseCoupon, true);
    }


    private void changeCheckedIcon(ImageView ivCheckIcon, boolean isChecked) {
        if (ivCheckIcon != null) {
            ivCheckIcon.setImageResource(isChecked ? R.drawable.box_select_single : R.drawable.box_single);
        }
    }


    /**
     * The keyboard is hidden even when nothing is sent. An empty code or the one already applied
     * sends no request: with "SAVE10" applied, typing " SAVE10 " trims to the same code and
     * returns.
     */
    private void verifyCouponCode(int clickType) {
        ToolDisplay.hideKeyboard(getActivity(), etCoupon);
        String couponCode = etCoupon.getText().toString().trim();
        if (TextUtils.isEmpty(couponCode) || couponCode.equals(mCheckedCouponCode)) {
            return;
        }
        ToolProgressDialog.showCustomLoading(getActivity(), true);
        // The sequence of the returned request is the key that onServerOkResponseFastJson uses to
        // look up which code was checked.
        int requestSeq = ProtocolCart.checkPromoteCode(couponCode, mCartIds, listener, errorListener).getSequence();
        mCheckCouponSpaArr.put(requestSeq, couponCode);
        mVerifyClickSource = clickType;
        LittleCubeEvt.sendEvent(getBiPvId(), "Coupon", "Apply", couponCode);
    }


    private View.OnKeyListener couponOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acting only on ACTION_DOWN keeps one Enter press from sending two checks; returning
            // true consumes the key. The activity check matters because verification shows a
            // loading dialog on it.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                    && getActivity() != null) {
                verifyCouponCode(CLICK_FROM_KEYBOARD);
                return true;
            } else {
                return false;
            }
        }
    };


    /**
     * 失去焦点时收起键盘
     */
    private View.OnFocusChangeListener etCouponFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Uses the base class's mainActivity rather than getActivity() to hide the
                // keyboard.
                ToolDisplay.hideKeyboard(mainActivity, etCoupon);
            }
        }
    };


    /**
     * True only when both a non-empty coupon code and a positive bonus id are given, e.g. ("X", 1)
     * is true and ("X", 0) is false.
     */
    private boolean isParamsIllegal(String couponCode, int bonusId) {
        return !TextUtils.isEmpty(couponCode) && bonusId > 0;
    }


    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        // The animation is set directly on the attributes object, which is then re-applied
        // together with the 0.8 dim; the window fills the width with a fixed height of 335 dp on a
        // transparent background.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;
        window.setAttributes(windowParams);
        int dialogMaxHeight = (int) ToolDisplay.dip2Px(getContext(), 335);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogMaxHeight);
        window.setBackgroundDrawableResource(R.color.transparent);
    }


    private void setDialogPositionOnCreateView() {
        Window window = getDialog().getWindow();
        // Combined with the full-width layout from onStart, this pins the dialog to the bottom
        // edge.
        window.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);
    }


    private void changeCouponEditTextStyle(boolean isOkState) {
        if (etCoupon != null) {
            // The bottom compound drawable acts as an underline: black when the code is in the
            // normal state, red after a failed check.
            Drawable drawable = getActivity().getResources()
                    .getDrawable(isOkState ? R.drawable.bg_edit_rect_black : R.drawable.bg_edit_rect_red);
            etCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        }
    }


    TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // Any text change, including one made in code, returns the coupon area to the
            // unverified state: value hidden, verify button shown, normal underline.
            tvCouponValue.setVisibility(View.GONE);
            tvCouponVerify.setVisibility(View.VISIBLE);
            changeCouponEditTextStyle(true);
        }
    };


    /**
     * Result for choosing a different bonus, sent with code 14.
     */
    private Intent getBackIntent(BonusEntity bonusEntity) {
        Intent intent = createBackIntent();
        intent.putExtra("key_checkout_discount_checked_bonus_id",
                bonusEntity.getBonusId());
        return intent;
    }


    /**
     * Result for a verified coupon, sent with code 15.
     */
    private Intent getBackIntent(String couponCode) {
        Intent intent = createBackIntent();
        intent.putExtra("key_checkout_discount_checked_coupon_code", couponCode);
        return intent;
    }


    @NonNull
    private Intent createBackIntent() {
        Intent intent = new Intent();
        intent.putExtra("key_checkout_pop_id", mPopId);
        return intent;
    }

}
