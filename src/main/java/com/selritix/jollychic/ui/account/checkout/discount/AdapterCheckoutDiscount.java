/*
 * Supplies the two pages of a discount pager: page 0 lists usable coupons and page 1 lists
 * unusable ones, each in a RecyclerView whose delegate adapter stacks several section adapters.
 * Page 0 shows a promotion-code row, the coupon list and a use-nothing row, or an empty-message
 * row when no usable coupon exists; page 1 shows the invalid list or its own empty row. User
 * actions are forwarded to DialogDiscountCallBack, and the host pushes new state back through
 * refreshData, updateSelectedCoupons and updateUseNothingState. Section views and adapters are
 * created once and reused each time the lists are rebuilt.
 */
package com.selritix.jollychic.ui.account.checkout.discount;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.bonus.AdapterCouponEmpty;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCoupon;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterInvalidCoupon;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogDiscount;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.DiscountParamsBundleModel;
import com.selritix.jollychic.ui.sale.store.SimpleViewAdapter;
import com.selritix.jollychic.ui.widget.EditText4Coupon;

import java.util.ArrayList;
import java.util.List;

public class AdapterCheckoutDiscount extends PagerAdapter {

    private final Context context;
    /**
     * When this is null, loadParams returns early and leaves bonusList, invalidBonusList and
     * tabTitles unset.
     */
    private final DiscountParamsBundleModel paramsModel;
    private final DialogDiscountCallBack callBack;
    private CheckoutContainerModel checkoutContainerModel;

    /**
     * Created on the first page-0 build that has usable coupons and kept from then on; it stays
     * null while bonusList is empty.
     */
    private AutoDiscountItem autoDiscountItem;

    private List<BonusModel> bonusList;
    private List<BonusModel> invalidBonusList;
    private String[] tabTitles;

    /**
     * The page-0 list is kept so that updateSelectedCoupons can scroll it.
     */
    private RecyclerView couponRecyclerView;
    private JCDelegateAdapter couponDelegateAdapter;
    private JCDelegateAdapter invalidDelegateAdapter;

    /**
     * The promotion-code row and its widgets are inflated once in createPromotionCodeAdapter, and
     * every later rebuild reuses the same views, so typed text carries over into refreshData.
     */
    private View promotionCodeView;
    private EditText4Coupon couponEditText;
    private Button verifyButton;

    private View useNothingView;
    private RelativeLayout useNothingLayout;
    private ImageView useNothingIcon;

    private AdapterCoupon couponAdapter;
    private AdapterInvalidCoupon invalidCouponAdapter;

    private View autoDiscountView;

    /**
     * One listener handles the verify button and the use-nothing row, and it is also passed to the
     * coupon adapter and the auto-discount item; it dispatches on the clicked view's id.
     */
    private final View.OnClickListener onCouponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_discount_dialog_coupon_verify:
                    KeyboardUtil.hideKeyboard(couponEditText.getEditText());
                    // Type 1 marks a code sent from the verify button; the Enter-key path sends
                    // type 2.
                    callBack.verifyCouponCode(1, couponEditText.getText().toString());
                    break;

                case R.id.ll_discount_dialog_use_nothing:
                    callBack.handleUseNothingClick();
                    // After the host handles use-nothing, the auto-discount row is marked selected
                    // and redrawn, but only when that row exists and usable coupons are present.
                    if (autoDiscountItem != null && CollectionUtil.isNotEmpty(bonusList)) {
                        autoDiscountItem.setSelected(true);
                        autoDiscountItem.refreshView();
                    }
                    break;

                case R.id.rl_bonus_item:
                    // The coupon row's tag carries its index in bonusList; an index at or past the
                    // list size still reaches the callback, but with a null model.
                    int nowPosition = (int) v.getTag();
                    BonusModel bonusModel = null;
                    if (nowPosition < CollectionUtil.size(bonusList)) {
                        bonusModel = bonusList.get(nowPosition);
                    }
                    callBack.handleCouponClick(bonusModel, nowPosition);
                    break;

                case R.id.btn_use_discount:
                    callBack.handleUseMaxDiscount();
                    break;

                default:
                    break;
            }
        }
    };

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter triggers verification, so one press sends one
            // request, and returning true consumes it.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (context == null) {
                    return false;
                }
                callBack.verifyCouponCode(2, couponEditText.getText().toString());
                return true;
            }
            return false;
        }
    };

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && couponEditText != null) {
                KeyboardUtil.hideKeyboard(couponEditText.getEditText());
            }
        }
    };

    private TextWatcher couponTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit re-evaluates the verify button and resets the text to the normal grey,
            // which undoes a red error colour set through updateTextColor(false).
            updateVerifyButton();
            updateTextColor(true);
        }
    };


    /**
     * Only the fragment's context is kept; when paramsModel is non-null, loadParams reads the tab
     * titles from that context right away.
     */
    public AdapterCheckoutDiscount(FragmentDialogDiscount discountFragment, DiscountParamsBundleModel paramsModel, DialogDiscountCallBack callBack) {
        this.context = discountFragment.getContext();
        this.paramsModel = paramsModel;
        this.callBack = callBack;
        loadParams();
    }

    @Override
    public int getCount() {
        // The page count is fixed at two: usable coupons and unusable coupons.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is its own root view, the same object that instantiateItem adds and
        // returns.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_viewpager_discount, null);
        RecyclerView rvDiscountCoupon = view.findViewById(R.id.rv_discount_coupon);
        // Each page gets its own VirtualLayoutManager, which its delegate adapter uses to lay out
        // the sections.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        rvDiscountCoupon.setLayoutManager(layoutManager);
        if (position == 0) {
            this.couponRecyclerView = rvDiscountCoupon;
            // autoDiscountView is assigned before buildAdapterList(true) runs, so that build can
            // create, show or hide the auto-discount row.
            this.autoDiscountView = view.findViewById(R.id.rl_auto_discount);
            couponDelegateAdapter = new JCDelegateAdapter(layoutManager);
            rvDiscountCoupon.setAdapter(couponDelegateAdapter);
            couponDelegateAdapter.setAdapters(buildAdapterList(true));
            couponDelegateAdapter.notifyDataSetChanged();
        } else {
            invalidDelegateAdapter = new JCDelegateAdapter(layoutManager);
            rvDiscountCoupon.setAdapter(invalidDelegateAdapter);
            invalidDelegateAdapter.setAdapters(buildAdapterList(false));
            invalidDelegateAdapter.notifyDataSetChanged();
        }
        container.addView(view);
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Load parameters
     */
    private void loadParams() {
        if (paramsModel == null) {
            return;
        }
        this.checkoutContainerModel = paramsModel.getCheckoutContainerModel();
        // The container model taken from paramsModel is dereferenced directly, so it must be
        // non-null.
        bonusList = checkoutContainerModel.getBonusList();
        invalidBonusList = checkoutContainerModel.getInvalidBonusList();
        tabTitles = new String[]{
            context.getString(R.string.checkout_available_bonus_tab_title),
            context.getString(R.string.checkout_unavailable_bonus_tab_title)
        };
    }

    /**
     * Replaces both lists and rebuilds the sections of both pages, so both pages must already have
     * been instantiated; the auto-discount row is then reset to unselected with the new model.
     */
    public void refreshData(CheckoutContainerModel checkoutContainerModel) {
        this.checkoutContainerModel = checkoutContainerModel;
        bonusList = checkoutContainerModel.getBonusList();
        invalidBonusList = checkoutContainerModel.getInvalidBonusList();

        couponDelegateAdapter.setAdapters(buildAdapterList(true));
        couponDelegateAdapter.notifyDataSetChanged();

        invalidDelegateAdapter.setAdapters(buildAdapterList(false));
        invalidDelegateAdapter.notifyDataSetChanged();

        updateAutoDiscount();
    }

    private void updateAutoDiscount() {
        if (autoDiscountItem == null || !CollectionUtil.isNotEmpty(bonusList)) {
            return;
        }
        autoDiscountItem.setContainerModel(checkoutContainerModel);
        autoDiscountItem.setSelected(false);
        autoDiscountItem.refreshView();
    }

    /**
     * Builds the ordered sections for one page. Page 0 with coupons gives promotion code, coupons,
     * use nothing; page 0 without coupons gives promotion code, empty message. Page 1 gives either
     * the invalid list or its empty message.
     */
    private List<DelegateAdapter.Adapter> buildAdapterList(boolean isAvailable) {
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        if (isAvailable) {
            boolean isCouponExists = CollectionUtil.isNotEmpty(bonusList);
            adapterList.add(createPromotionCodeAdapter(isCouponExists));
            // This is skipped until page 0 has been instantiated, because autoDiscountView comes
            // only from the inflated page.
            if (autoDiscountView != null) {
                initAutoDiscount(autoDiscountView);
            }
            if (isCouponExists) {
                ensureCouponAdapter();
                adapterList.add(couponAdapter);
            }
            if (isCouponExists) {
                adapterList.add(createUseNothingAdapter());
            } else {
                adapterList.add(createEmptyAdapter(R.string.checkout_coupon_no_available_message));
            }
        } else {
            if (CollectionUtil.isNotEmpty(invalidBonusList)) {
                adapterList.add(ensureInvalidAdapter());
            } else {
                adapterList.add(createEmptyAdapter(R.string.checkout_coupon_no_unavailable_message));
            }
        }
        return adapterList;
    }

    private void initAutoDiscount(@NonNull View autoDiscountView) {
        // The first build with coupons creates the item and shows the row; later builds only show
        // or hide the row as bonusList becomes non-empty or empty, and never replace the item.
        if (autoDiscountItem == null && CollectionUtil.isNotEmpty(bonusList)) {
            autoDiscountItem = new AutoDiscountItem(autoDiscountView, context, onCouponClickListener, checkoutContainerModel);
            ViewUtils.show(autoDiscountView);
        } else if (CollectionUtil.isEmpty(bonusList)) {
            ViewUtils.hide(autoDiscountView);
        } else if (CollectionUtil.isNotEmpty(bonusList)) {
            ViewUtils.show(autoDiscountView);
        }
    }

    private void ensureCouponAdapter() {
        if (couponAdapter == null) {
            couponAdapter = new AdapterCoupon(context, bonusList, onCouponClickListener);
            // Each section has its own view type (1 and 2 for empty rows, 3 for coupons, 4 for
            // invalid coupons, 5 for promotion code, 6 for use nothing), which keeps their row
            // views in separate RecyclerView recycling pools.
            couponAdapter.setViewType(3);
            couponAdapter.setLayoutHelper(new LinearLayoutHelper());
        } else {
            // The existing adapter instance is reused, and only its list is swapped.
            couponAdapter.setDataList(bonusList);
        }
    }

    @NonNull
    private AdapterCouponEmpty createEmptyAdapter(@StringRes int stringRes) {
        AdapterCouponEmpty emptyAdapter = new AdapterCouponEmpty(context, context.getString(stringRes));
        // The message resource sets the view type: the usable-page empty message gets 1, and any
        // other message gets 2.
        emptyAdapter.setViewType(stringRes == R.string.checkout_coupon_no_available_message ? 1 : 2);
        emptyAdapter.setLayoutHelper(new SingleLayoutHelper());
        return emptyAdapter;
    }

    @NonNull
    private AdapterInvalidCoupon ensureInvalidAdapter() {
        // A new helper is created on each call, but it is only used when the adapter is first
        // created.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        if (invalidCouponAdapter == null) {
            invalidCouponAdapter = new AdapterInvalidCoupon(context, invalidBonusList);
            invalidCouponAdapter.setViewType(4);
            invalidCouponAdapter.setLayoutHelper(layoutHelper);
        } else {
            invalidCouponAdapter.setDataList(invalidBonusList);
        }
        return invalidCouponAdapter;
    }

    @NonNull
    private SimpleViewAdapter createUseNothingAdapter() {
        if (useNothingView == null) {
            // Inflated once; later calls wrap the same view in a new SimpleViewAdapter.
            useNothingView = LayoutInflater.from(context).inflate(R.layout.item_use_nothing_discount, null);
            useNothingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            useNothingLayout = useNothingView.findViewById(R.id.ll_discount_dialog_use_nothing);
            useNothingIcon = useNothingView.findViewById(R.id.iv_use_nothing);
            ViewUtils.bindClickListener(onCouponClickListener, useNothingLayout);
        }
        return new SimpleViewAdapter(useNothingView) {
            @Override
            public int getItemViewType(int position) {
                return 6;
            }
        };
    }

    private DelegateAdapter.Adapter createPromotionCodeAdapter(final boolean isCouponExists) {
        boolean isFirstCreate = false;
        // isFirstCreate is true only for the call that inflates the row, so the delayed keyboard
        // opens at most once per adapter instance.
        if (promotionCodeView == null) {
            isFirstCreate = true;
            promotionCodeView = LayoutInflater.from(context).inflate(R.layout.item_promotion_code, null);
            verifyButton = promotionCodeView.findViewById(R.id.btn_discount_dialog_coupon_verify);
            couponEditText = promotionCodeView.findViewById(R.id.et_discount_dialog_coupon);
            couponEditText.setOnKeyListener(onKeyListener);
            couponEditText.setFocusableInTouchMode(true);
            couponEditText.setEditOnFocusChangeListener(focusChangeListener);
            couponEditText.setEditTextWatcher(couponTextWatcher);

            ViewUtils.bindClickListener(onCouponClickListener, verifyButton);
            ToolViewExt.changeGravity4RTL(couponEditText.getEditText());
        }
        //set default disable
        verifyButton.setEnabled(false);

        //show the keyboard after a short delay on first creation when there is no available coupon
        if (isFirstCreate && !isCouponExists && couponEditText.getEditText() != null) {
            couponEditText.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 400L);
        }

        return new SimpleViewAdapter(promotionCodeView) {
            @Override
            public int getItemViewType(int position) {
                return 5;
            }
        };
    }

    private void showKeyboard() {
        KeyboardUtil.showKeyboard(context, couponEditText.getEditText());
    }

    public void updateTextColor(boolean other) {
        if (couponEditText != null) {
            // Passing true selects the normal grey and false selects red; the text watcher passes
            // true on every edit.
            couponEditText.getEditText().setTextColor(ContextCompat.getColor(context, other ? R.color.grey_font3 : R.color.red));
        }
    }

    public void clearCouponText() {
        if (couponEditText != null) {
            couponEditText.clearText();
        }
    }

    private void updateVerifyButton() {
        if (verifyButton != null && couponEditText != null) {
            // The button is enabled only while the field holds text. This runs only from the text
            // watcher, so after a rebuild disables the button, it stays disabled until the text
            // changes again.
            boolean isDisable = TextUtils.isEmpty(couponEditText.getText());
            verifyButton.setEnabled(!isDisable);
        }
    }

    private void updateUseNothingIcon(boolean isSelected) {
        if (useNothingIcon != null) {
            int icon = isSelected ? R.drawable.ic_select_red : R.drawable.ic_unselect_red;
            useNothingIcon.setImageResource(icon);
        }
    }

    /**
     * Pushes the host's selection into the coupon adapter and redraws it. A nonzero
     * clickItemPosition scrolls to that index plus one, because the promotion-code row sits at
     * position 0 ahead of the coupons; for example, clicking coupon 4 scrolls to position 5. Index
     * 0 does not scroll.
     */
    public void updateSelectedCoupons(byte selectedPosition, BonusModel nowSelectItem, BonusModel selectedShippingCoupon,
                                      SparseIntArray nowSelectedMarketingId, int clickItemPosition) {
        if (couponAdapter != null) {
            couponAdapter.setSelection(selectedPosition, nowSelectItem, selectedShippingCoupon, nowSelectedMarketingId);
            couponAdapter.notifyDataSetChanged();
            if (clickItemPosition != 0) {
                couponRecyclerView.scrollToPosition(clickItemPosition + 1);
            }
        }
        // The auto-discount row is redrawn here without changing its selected flag.
        if (autoDiscountItem != null && CollectionUtil.isNotEmpty(bonusList)) {
            autoDiscountItem.refreshView();
        }
    }

    public void updateUseNothingState(byte viewState) {
        // Only state 3 shows the selected icon; any other value shows the unselected one.
        updateUseNothingIcon(viewState == 3);
    }

}
