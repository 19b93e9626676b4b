/*
 * Runs the checkout discount dialog: a tabbed coupon pager in which the user picks one discount
 * entry (a bonus or a discount coupon), one shipping coupon and one coupon per store, redeems a
 * code, or switches to "use nothing". initVariable copies the selection out of the
 * CheckoutContainerModel and backs it up. Each click changes the local picks and asks the
 * presenter to refresh the coupon list. The answer comes back through processGetCouponList, which
 * rebuilds the picks from the returned container. Close and submit return an Intent through
 * finishWithResult, while cancel puts the opening bonus list back unless a code was redeemed.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.base.DialogDiscountContract;
import com.selritix.jollychic.ui.account.checkout.discount.AdapterCheckoutDiscount;
import com.selritix.jollychic.ui.account.checkout.discount.CouponDiscountHelper;
import com.selritix.jollychic.ui.account.checkout.discount.DialogDiscountCallBack;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.DiscountParamsBundleModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopRecordDiscountModel;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutSummaryHelper;
import com.selritix.jollychic.ui.account.checkout.presenter.DialogDiscountPresenter;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout discount list dialog.
 */
@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogDiscount")
public class FragmentDialogDiscount
        extends FragmentDialogAnalyticsBase<DiscountParamsBundleModel, DialogDiscountContract.SubPresenter,
        DialogDiscountContract.SubView> implements DialogDiscountContract.SubView {
    /**
     * Tag returned by getTagClassName.
     */
    public static final String tagClassName = "Jollychic:" + FragmentDialogDiscount.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.selritix.jollychic.R.id.tv_submit)
    TextView tvSubmit;
    @BindView(com.selritix.jollychic.R.id.vp_checkout_coupon)
    RtlViewPager viewPager;
    @BindView(com.selritix.jollychic.R.id.tab_checkout_coupon)
    TabLayout tabLayout;

    /**
     * Pop id from the params, put into every result Intent under key_checkout_pop_id.
     */
    private int popId;
    /**
     * Bonus id of the current container; applyBonusSelection matches it against type-1 entries,
     * and the analytics events include it.
     */
    private int bonusId;
    /**
     * Selection as it stood when the dialog opened; after a redeem, the close button returns these
     * ids instead of the current picks.
     */
    private int originalBonusId;
    /**
     * Ids recorded whenever applyBonusSelection fills a slot; toggles never reset them, so
     * sendCloseEvent can compare the current picks against them.
     */
    private int shippingBonusId;
    private int discountBonusId;

    /** coupon mode
     * 0: coupons are selected normally
     * 3: use nothing, all coupon selections cleared */
    private byte couponMode;
    /**
     * Set once a redeem answer (couponResult 1 or 0) arrives. From then on the dialog can't be
     * cancelled, and close returns a result instead of only dismissing.
     */
    private boolean couponRedeemed;

    /**
     * Coupon ids of the current container; applyBonusSelection uses them to mark type-2 entries as
     * picked.
     */
    private int[] couponIds;
    /**
     * Copy of the opening coupon ids; stays null when the container had none.
     */
    private int[] originalCouponIds;

    private List<BonusModel> bonusList;
    /**
     * Bonus list as it was on opening, put back on the container on cancel or on close before any
     * redeem.
     */
    private List<BonusModel> originalBonusList;

    /**
     * Current discount pick; null means none.
     */
    private BonusModel discountBonus;
    private BonusModel shippingBonus;

    /**
     * Created in onCreate; delivers message 111, which runs refreshCoupons.
     */
    private Handler handler;
    private AdapterCheckoutDiscount adapter;
    /**
     * Store id to chosen coupon id, created lazily by getStoreCoupons; SparseIntArray.get yields 0
     * for a missing store, which the code treats as no pick.
     */
    private SparseIntArray storeCouponIds;

    /**
     * Replaced by updateContainer on each refresh answer.
     */
    private CheckoutContainerModel checkoutContainer;
    private CouponDiscountHelper tracker;

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public DialogDiscountContract.SubView getSub() {
        return getSubView();
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        //pop id
        popId = getViewParams().getPopId();

        // The params must carry a container, since every later step reads it.
        checkoutContainer = getViewParams().getCheckoutContainerModel();

        //bonus list
        bonusList = checkoutContainer.getBonusList();
        //bonus id
        bonusId = checkoutContainer.getBonusId();
        //coupon ids
        couponIds = checkoutContainer.getCouponIds();

        //coupon mode
        couponMode = 0;

        // The backup is taken before any refresh can replace the container, because cancel and
        // close restore from it.
        backupOriginalSelection();
        applyBonusSelection();
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Anchors the window to the bottom edge across the full width; applyWindowStyle sets its
        // size later in onStart.
        setWindowGravity();
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{ivClose, tvSubmit});
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);

        // The adapter reports coupon clicks, use-nothing, code redeem and max-discount back
        // through discountCallBack.
        adapter = new AdapterCheckoutDiscount(this, getViewParams(), discountCallBack);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 is logged as the available-coupon tab, and any other page as the
                // unavailable one.
                getAnaly().sendEvent(position == 0 ? "checkout_discount_availablecoupon_click"
                        : "checkout_discount_unavailablecoupon_click");
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (getViewParams().isAutoUseBestDiscount()) {
            // With auto-best on, the first request skips the current coupon ids and sends seq
            // disabled; the answer arrives in processGetCouponList.
            getPre().getSub().refreshCouponList(buildRefreshValues(null, 0, true, false));
        } else {
            // Otherwise the existing selection is shown after 500 ms through message 111, which
            // needs the handler that onCreate creates.
            handler.sendEmptyMessageDelayed(111, 500);
        }
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Handler() binds to the looper of the thread running onCreate, so refreshCoupons runs on
        // that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 111) {
                    refreshCoupons();
                }
            }
        };
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window style is applied here because the dialog's window exists by onStart.
        applyWindowStyle();
    }

    @Override
    public void onDestroy() {
        // Hides the loading indicator that redeemCouponCode may have left showing.
        getMsgBox().hideLoading();
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch drops the changes to the container's bonus list, unless a
        // code has been redeemed.
        if (!couponRedeemed) {
            checkoutContainer.setBonusList(originalBonusList);
        }
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public IBasePresenter<DiscountParamsBundleModel, DialogDiscountContract.SubPresenter, DialogDiscountContract.SubView> createPresenter() {
        return new DialogDiscountPresenter(this);
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public String getTagClassName() {
        return tagClassName;
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public int getContentViewResId() {
        return com.selritix.jollychic.R.layout.fragment_dialog_discount;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Before a redeem, the opening list is restored and the dialog dismisses with no
                // result. After one, the refreshed list is kept and result 2016 carries the
                // opening coupon and bonus ids.
                sendCloseEvent();

                if (!couponRedeemed) {
                    checkoutContainer.setBonusList(originalBonusList);
                    dismiss();
                } else {
                    checkoutContainer.setBonusList(bonusList);
                    finishWithResult(2016, buildDiscountResultIntent(true));
                }
                break;
            case com.selritix.jollychic.R.id.tv_submit:
                sendConfirmEvent();
                // In use-nothing mode, every bonus is made selectable again and result 2015
                // carries no coupon data. Otherwise, result 2016 carries the current picks.
                if (couponMode == 3) {
                    markAllSelectable();
                    finishWithResult(2015, buildResultIntent());
                } else {
                    finishWithResult(2016, buildDiscountResultIntent(false));
                }
                break;
        }
    }

    @Override
    public void doVerifyCouponFail(String msg) {
        adapter.updateTextColor(false);
        CustomToast.showToast(msg);
    }

    @Override
    public List<String> getCartIds() {
        return CheckoutOrderHelper.getCartIds(checkoutContainer);
    }

    @Override
    public int getAddressId() {
        return CheckoutOrderHelper.getAddressId2(checkoutContainer);
    }

    @Override
    public List<Integer> getCouponIds() {
        // The discount pick is only added if it is a coupon (type 2), since a type-1 bonus goes
        // out through getBonusId. Next come the shipping coupon and each non-zero store coupon.
        // For example, discount coupon 5, no shipping pick and stores {12→8, 30→0} give [5, 8].
        List<Integer> list = new ArrayList<>();
        if (discountBonus != null && discountBonus.getBonusType() == 2) {
            list.add(discountBonus.getBonusId());
        }
        if (shippingBonus != null) {
            list.add(shippingBonus.getBonusId());
        }

        //store coupons
        for (int index = 0; index < getStoreCoupons().size(); index++) {
            int couponId = getStoreCoupons().valueAt(index);
            if (couponId != 0) {
                list.add(couponId);
            }
        }

        return list;
    }

    @Override
    public void sendResultEvent(String eventName, int result) {
        // Sends the result as the "res" parameter.
        getAnaly().sendEvent(eventName, new String[]{"res"}, new String[]{String.valueOf(result)});
    }

    @Override
    public int getUseCoinsFlag() {
        return new CheckoutSummaryHelper().getCoinPayFlag(checkoutContainer);
    }

    @Override
    public int getBonusId() {
        // 0 when there is no discount pick or the pick is a coupon rather than a bonus.
        return discountBonus != null && discountBonus.isBonus() ? discountBonus.getBonusId() : 0;
    }

    @Override
    public RefreshCouponUseCase.RefreshCouponParams createRefreshRequestValues(BonusModel model, int clickCouponPosition,
                                                                               boolean skipCouponIds) {
        // Requests from the adapter always go out with seq enabled; only the first auto-best
        // request in bindData disables it.
        return buildRefreshValues(model, clickCouponPosition, skipCouponIds, true);
    }

    /**
     * Builds the coupon list refresh request.
     *
     * @param model coupon to select before the request, may be null.
     * @param clickCouponPosition position of the clicked coupon.
     * @param skipCouponIds if true, the selected coupon ids are not sent.
     * @return params of the coupon list request.
     */
    private RefreshCouponUseCase.RefreshCouponParams buildRefreshValues(BonusModel model, int clickCouponPosition,
                                                                        boolean skipCouponIds, boolean seq2Enabled) {

        // A given model is added to the picks first, so the getBonusId and getCouponIds calls
        // below already include it.
        int clickBonusId = 0;
        if (model != null) {
            selectBonus(model);
            clickBonusId = model.getBonusId();
        }

        RefreshCouponUseCase.RefreshCouponParams refreshCouponParams = new RefreshCouponUseCase.RefreshCouponParams();
        // The params keep each value in the field the refresh request sends under its key
        // (addressId, checkCouponId, bonusId, cartIds, autoUserMaxCoupon/seq, useCoinsFlag, skuId,
        // goodsNum, useAllowanceFlag).
        refreshCouponParams.setCouponType(getAddressId())
                .setCouponResult(clickBonusId)
                .setSeq(getBonusId())
                .setCouponCodes(getCartIds())
                .setSeqEnabled(seq2Enabled)
                .setAddressId(skipCouponIds ? 1 : 0)
                .setSkuNum(getUseCoinsFlag())
                .setClickCouponPosition(clickCouponPosition)
                .setCouponCode(checkoutContainer.getSkuId())
                .setShippingType(checkoutContainer.getGoodsNum())
                .setCouponLimit(getTracker().getAllowanceFlag(checkoutContainer));
        // Coupon ids are left off when skipping, so the answer decides the selection.
        if (!skipCouponIds) {
            refreshCouponParams.setCouponIds(getCouponIds());
        }

        return refreshCouponParams;
    }

    /**
     * Refreshes the adapter's mode and coupon selection.
     */
    private void refreshCoupons() {
        refreshAdapterMode();
        notifyAdapter();
    }

    @Override
    public void processGetCouponList(CheckoutContainerModel model, int refreshType) {
        // The picks are rebuilt from scratch: slots and store coupons are cleared before
        // applyBonusSelection re-reads them from the answer's bonusId and couponIds, so no local
        // pick outlives a refresh. couponMode is not reset here.
        updateContainer(model);

        getStoreCoupons().clear();
        discountBonus = null;
        shippingBonus = null;
        adapter.refreshData(checkoutContainer);

        applyBonusSelection();

        refreshCoupons();
        handleRedeemResult(model);

        // Refresh type 1 also logs the best-discount event with the new picks.
        if (refreshType == 1) {
            sendBestDiscountEvent();
        }
    }

    private void handleRedeemResult(CheckoutContainerModel container) {
        // couponResult 1 means the redeemed coupon can be used (first page, res 0), and 0 means it
        // cannot (second page, res 1). Any other value leaves the dialog as it is.
        if (container.getCouponResult() == 1) {
            couponRedeemed = true;
            setCancelable(false);
            showRedeemResult(true);
            sendResultEvent("checkout_reedeemcode_use_result", 0);
        } else if (container.getCouponResult() == 0) {
            couponRedeemed = true;
            setCancelable(false);
            showRedeemResult(false);
            sendResultEvent("checkout_reedeemcode_use_result", 1);
        }
    }

    private void backupOriginalSelection() {
        originalBonusId = checkoutContainer.getBonusId();
        originalBonusList = checkoutContainer.getBonusList();

        int[] containerCouponIds = checkoutContainer.getCouponIds();
        // Copies the array so that later writes to the container's array leave the backup
        // unchanged.
        if (containerCouponIds != null) {
            originalCouponIds = new int[containerCouponIds.length];
            System.arraycopy(containerCouponIds, 0, originalCouponIds, 0, containerCouponIds.length);
        }
    }

    private void updateContainer(CheckoutContainerModel container) {
        this.checkoutContainer = container;
        this.bonusList = container.getBonusList();
        this.bonusId = container.getBonusId();
        this.couponIds = container.getCouponIds();
    }

    private void markAllSelectable() {
        // Sets canSelect on each bonus before the use-nothing result goes back.
        List<BonusModel> bonusList = checkoutContainer.getBonusList();
        if (CollectionUtil.isNotEmpty(bonusList)) {
            for (BonusModel bonusModel : bonusList) {
                bonusModel.setCanSelect(true);
            }
        }
    }

    private void showRedeemResult(boolean isAvailable) {
        // Switches to the page matching the answer, clears the entered code and shows a toast.
        viewPager.setCurrentItem(isAvailable ? 0 : 1);
        adapter.clearCouponText();
        CustomToast.showToast(isAvailable ? com.selritix.jollychic.R.string.checkout_coupon_redeem_success_available
                : com.selritix.jollychic.R.string.checkout_coupon_redeem_success_unavailable);
    }


    private void applyBonusSelection() {
        // A type-1 entry whose id equals bonusId becomes the discount pick. A type-2 entry whose
        // id is in couponIds goes to the discount, shipping or store slot by its kind. Slots are
        // not cleared here, and a later match overwrites an earlier one. Example: bonusId 7 and
        // couponIds [3, 9], with a type-1 entry 7 and a shipping coupon 9, give discount 7 and
        // shipping 9.
        for (int index = 0; index < CollectionUtil.getSize(bonusList); index++) {
            BonusModel bonusModel = bonusList.get(index);
            if (bonusModel.getBonusType() == 1
                    && bonusModel.getBonusId() == bonusId) {
                discountBonus = bonusModel;
                discountBonusId = bonusModel.getBonusId();

            } else if (bonusModel.getBonusType() == 2 && couponIds != null) {
                for (int i = 0; i < couponIds.length; i++) {
                    if (couponIds[i] == bonusModel.getBonusId()) {
                        if (bonusModel.isDiscountCoupon()) {
                            discountBonus = bonusModel;
                            discountBonusId = bonusModel.getBonusId();

                        } else if (bonusModel.isShippingCoupon()) {
                            shippingBonus = bonusModel;
                            shippingBonusId = bonusModel.getBonusId();

                        } else if (bonusModel.isStoreCoupon()) {
                            getStoreCoupons().put(bonusModel.getStoreId(), bonusModel.getBonusId());
                        }
                    }
                }
            }
        }
    }

    public SparseIntArray getStoreCoupons() {
        if (storeCouponIds == null) {
            storeCouponIds = new SparseIntArray();
        }

        return storeCouponIds;
    }

    /**
     * Builds the same ids in the same order as getCouponIds, as an int array for the result
     * Intent.
     */
    private int[] collectCouponIds() {
        List<Integer> list = new ArrayList<>();
        if (discountBonus != null && discountBonus.getBonusType() == 2) {
            list.add(discountBonus.getBonusId());
        }
        if (shippingBonus != null) {
            list.add(shippingBonus.getBonusId());
        }

        for (int index = 0; index < getStoreCoupons().size(); index++) {
            int couponId = getStoreCoupons().valueAt(index);
            if (couponId != 0) {
                list.add(couponId);
            }
        }

        int[] array = new int[CollectionUtil.getSize(list)];
        for (int index = 0; index < array.length; index++) {
            array[index] = list.get(index);
        }

        return array;
    }

    private void toggleUseNothing() {
        // Flips between mode 0 and 3 and clears every pick in both directions, so leaving
        // use-nothing starts from an empty selection. Unlike a coupon click, it only updates the
        // adapter and sends no refresh.
        couponMode = (byte) (couponMode == 3 ? 0 : 3);
        discountBonus = null;
        shippingBonus = null;
        getStoreCoupons().clear();
        refreshAdapterMode();
        notifyAdapter();
    }

    private void selectBonus(BonusModel model) {
        // Only fills an empty slot; an existing discount, shipping or store pick is kept.
        couponMode = 0;
        if (model.isDiscountCoupon()) {
            if (discountBonus == null) {
                discountBonus = model;
            }
        } else if (model.isShippingCoupon() && shippingBonus == null) {
            shippingBonus = model;
        } else if (model.isStoreCoupon() && getStoreCoupons().get(model.getStoreId()) == 0) {
            getStoreCoupons().put(model.getStoreId(), model.getBonusId());
        }
    }

    private void toggleCoupon(BonusModel model, int clickCouponPosition) {
        if (model == null) {
            return;
        }

        couponMode = 0;
        // Clicking the current pick clears it, and clicking another replaces it. Discount picks
        // are compared by id, shipping picks by reference, and store picks by the id held for that
        // store. For example, if store 12 holds 8, clicking coupon 8 of store 12 removes it and
        // clicking 9 replaces it.
        if (model.isDiscountCoupon()) {
            if (discountBonus != null && discountBonus.getBonusId() == model.getBonusId()) {
                discountBonus = null;
            } else {
                discountBonus = model;
            }

        } else if (model.isShippingCoupon()) {
            if (model == shippingBonus) {
                shippingBonus = null;
            } else {
                shippingBonus = model;
            }

        } else if (model.isStoreCoupon()) {
            if (getStoreCoupons().get(model.getStoreId()) == model.getBonusId()) {
                getStoreCoupons().delete(model.getStoreId());
            } else {
                getStoreCoupons().put(model.getStoreId(), model.getBonusId());
            }
        }

        // Each toggle asks for a new list with the updated ids, so the answer's prices and
        // selection replace the local ones.
        getPre().getSub().refreshCouponList(createRefreshRequestValues(null, clickCouponPosition, false));
    }

    private void redeemCouponCode(String code) {
        // An empty code is ignored without showing loading.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        getMsgBox().showLoading();
        getPre().getSub().getBonusFromCoupon(code, 0);
        getAnaly().sendEvent("checkout_code_redeem_click");
    }

    private void applyWindowStyle() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // Uses the open/exit animation, an 0.8 dim, full width by 520 dp, and a transparent
        // background so that the layout draws its own shape.
        window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 520f));
        window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent);
    }

    private void setWindowGravity() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    private Intent buildDiscountResultIntent(boolean isOriginal) {
        // In mode 0, the model carries either the opening ids (isOriginal) or the current picks.
        // In use-nothing mode, it goes out with neither set. The opening coupon ids may be null.
        Intent intent = buildResultIntent();
        PopRecordDiscountModel discountModel = new PopRecordDiscountModel();

        if (couponMode == 0) {
            discountModel.setCoupons(isOriginal ? originalCouponIds : collectCouponIds());
            discountModel.setBonusId(isOriginal ? originalBonusId : getBonusId());
        }

        intent.putExtra("key_checkout_discount_coupon_data", discountModel);

        return intent;
    }

    @NonNull
    private Intent buildResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("key_checkout_pop_id", popId);
        // The casts require the lists to be ArrayList instances or null.
        intent.putParcelableArrayListExtra("key_checkout_bonus_available", (ArrayList) bonusList);
        if (checkoutContainer != null) {
            intent.putParcelableArrayListExtra("key_checkout_bonus_unavailable", (ArrayList) checkoutContainer.getInvalidBonusList());
        }

        return intent;
    }

    private void notifyAdapter() {
        // The adapter is null until initAdapter has run.
        if (adapter != null) {
            adapter.updateSelectedCoupons(couponMode, discountBonus, shippingBonus, getStoreCoupons(), checkoutContainer.getClickCouponPosition());
        }
    }

    private void sendBestDiscountEvent() {
        getAnaly().sendEvent("checkout_bestdiscount_click", "res",
                        getTracker().buildSelectedIds(bonusId, discountBonus, shippingBonus, getStoreCoupons()));
    }

    private void refreshAdapterMode() {
        adapter.updateUseNothingState(couponMode);
    }

    private void sendCloseEvent() {
        // res tells whether the picks differ from the ids recorded by the last
        // applyBonusSelection.
        getAnaly().sendEvent("checkout_discount_close_click", new String[]{"res"},
                new String[]{String.valueOf(getTracker().isSelectionChanged(couponMode, discountBonusId,
                        shippingBonusId, discountBonus, shippingBonus))});
    }

    private void sendConfirmEvent() {
        // lbl lists the picked ids; res is 1 when the tracker reports that the maximum discount
        // has been reached.
        getAnaly().sendEvent("checkout_discount_confirm_click", new String[]{"lbl", "res"},
                        new String[]{getTracker().buildSelectedIds(bonusId, discountBonus, shippingBonus, getStoreCoupons()),
                                String.valueOf(getTracker().isMaxDiscountReached(checkoutContainer) ? 1 : 0)});
    }

    private DialogDiscountCallBack discountCallBack = new DialogDiscountCallBack() {
        @Override
        public void handleCouponClick(BonusModel model, int clickCouponPosition) {
            toggleCoupon(model, clickCouponPosition);
        }

        @Override
        public void handleUseNothingClick() {
            toggleUseNothing();
        }

        @Override
        public void verifyCouponCode(int clickCouponPosition, String coupon) {
            redeemCouponCode(coupon);
        }

        @Override
        public void handleUseMaxDiscount() {
            // Leaves use-nothing mode and asks for a list without coupon ids, so the answer
            // supplies the best selection.
            couponMode = 0;
            getPre().getSub().refreshCouponList(createRefreshRequestValues(null, 0, true));
        }
    };

    private CouponDiscountHelper getTracker() {
        // The tracker is created on first use.
        if (tracker == null) {
            tracker = new CouponDiscountHelper();
        }

        return tracker;
    }

    public DialogDiscountContract.SubView getSubView() {
        return this;
    }

}
