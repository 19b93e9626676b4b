/*
 * Shows a dialog at checkout listing the goods marked invalid. Its params model supplies the
 * goods, a title, an all-invalid flag and a city id; the init methods copy these into fields,
 * relabel the buttons when every item is invalid and fill the list through AdapterInvalidGoods.
 * Each click either finishes the dialog with a result code (back to cart or change address) or
 * calls the remove listener, and each action sends an analytics event with the city id and the
 * joined SKU ids. updateParams lets the host reuse the open dialog with new data.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.InvalidGoodsParamsModel;

import java.util.List;

/**
 * Dialog listing the invalid goods at checkout
 */
@Route(path = "/app/ui/account/checkout/FragmentDialogInvalidGoods")
public class FragmentDialogInvalidGoods extends FragmentDialogAnalyticsBase<InvalidGoodsParamsModel,
        IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubView {

    private static final String logTag = "Jollychic:" + FragmentDialogInvalidGoods.class.getSimpleName();

    @BindView(R.id.tv_dialog_invalid_message)
    TextView tvTitle;
    @BindView(R.id.rv_dialog_invalid_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_dialog_invalid_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_dialog_change_address)
    TextView tvAddress;
    @BindView(R.id.btn_dialog_left)
    TextView tvLeft;
    @BindView(R.id.btn_dialog_right)
    TextView tvRight;

    private AdapterInvalidGoods adapter;
    private List<ShoppingGoodModel> goods;
    private String title;
    /**
     * Switches the button roles: when true, left changes the address, right returns to the cart
     * and the separate address link is hidden; when false, left returns to the cart and right
     * removes the invalid goods.
     */
    private boolean allGoodsInvalid;
    /**
     * Sent as "ret" with the remove and change-address events: 0 while the dialog shows its first
     * params, 1 once updateParams has supplied new ones.
     */
    private int returnFlag;
    private IRemoveInvalidGoodsListener removeListener;

    /*************** initial logic start ***************/
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        goods = getViewParams().getInvalidGoods();
        allGoodsInvalid = getViewParams().isAllGoodsInvalid();
        title = getViewParams().getTitle();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The layout as inflated serves the partly invalid case, so only the all-invalid case
        // needs relabelling.
        if (allGoodsInvalid) {
            // prompting user that all goods are invalid
            setupAllInvalidButtons();
        }
        tvTitle.setText(title);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvLeft, tvAddress, tvRight);

        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        adapter = new AdapterInvalidGoods(getContext(), goods);
        rvGoods.setAdapter(adapter);
        // The adapter holds the same list reference as this dialog, so it renders the goods read
        // in initVariable.
        adapter.notifyDataSetChanged();
    }
    /*************** initial logic end ***************/

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, when the dialog window exists, so the size and dim settings apply to
        // the shown window.
        setupWindow();
        // prevent the dialog from dismissing
        setCancelable(false);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_checkout_invalidgoods;
    }

    @Override
    public void onViewClick(View view) {
        int cityId = getViewParams().getCityId();
        // Event label "0" means every item was invalid and "1" means only some were.
        String label = String.valueOf(allGoodsInvalid ? 0 : 1);

        // Each button maps to different actions in the two modes; the address link always changes
        // the address.
        switch (view.getId()) {
            case R.id.btn_dialog_left:
                if (allGoodsInvalid) {
                    changeAddress(cityId, label);
                } else {
                    backToCart(cityId, label);
                }
                break;
            case R.id.btn_dialog_right:
                if (allGoodsInvalid) {
                    backToCart(cityId, label);
                } else {
                    removeInvalidGoods(cityId);
                }
                break;
            case R.id.tv_dialog_change_address:
                changeAddress(cityId, label);
                break;
            default:
                break;
        }
    }

    public void setRemoveListener(IRemoveInvalidGoodsListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * If no listener has been set, the click does nothing and no event is sent; this method does
     * not close the dialog itself.
     */
    private void removeInvalidGoods(int cityId) {
        if (this.removeListener != null) {
            removeListener.onRemoveInvalidGoods();
            getAnaly().sendEvent("checkout_invaliditem_removeitem_click",
                    new String[]{"ctid", "sku", "ret"},
                    new String[]{String.valueOf(cityId), buildSkuIds(), String.valueOf(returnFlag)});
        }
    }

    private void backToCart(int cityId, String label) {
        // Result code 2023 tells the caller to go back to the cart.
        openForResult(2023);
        getAnaly().sendEvent("checkout_invaliditem_backcart_click",
                new String[]{"ctid", "sku", "lbl"},
                new String[]{String.valueOf(cityId), buildSkuIds(), label});
    }

    private void changeAddress(int cityId, String label) {
        // Result code 2024 tells the caller to change the address.
        openForResult(2024);
        getAnaly().sendEvent("checkout_invaliditem_changeadd_click",
                new String[]{"ctid", "sku", "lbl", "ret"},
                new String[]{String.valueOf(cityId), buildSkuIds(), label, String.valueOf(returnFlag)});
    }

    /**
     * Sends an empty Intent, so the receiver tells the actions apart only by the result code.
     */
    private void openForResult(int resultCode) {
        Intent data = new Intent();
        finishWithResult(resultCode, data);
    }

    /**
     * Joins the SKU ids of the current goods with "/": SKUs 11, 12 and 13 give "11/12/13", one SKU
     * gives "11", and an empty list gives "".
     */
    private String buildSkuIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CollectionUtil.getSize(goods); i++) {
            builder.append(String.valueOf(goods.get(i).getSkuId()));
            // Appends the separator only between items, never after the last one.
            if (i < CollectionUtil.getSize(goods) - 1) {
                builder.append("/");
            }
        }
        return builder.toString();
    }

    private void setupWindow() {
        Window window = getDialog().getWindow();
        // Without a window there is nothing to size, so setup stops quietly.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // Half-strength dim behind the dialog, centred on screen.
        params.dimAmount = 0.5F;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        int dialogHeight = DensityUtil.dp2px(getContext(), 400F);
        // Fixes the dialog at 280dp wide and 400dp tall, converted to pixels, whatever the number
        // of goods; the list scrolls inside that height.
        window.setLayout(DensityUtil.dp2px(getContext(), 280F), dialogHeight);
        // Clears the window background so only the layout's own background is drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Expects initAdapter to have run, since adapter is used here. Sets returnFlag to 1, replaces
     * goods, flag and title, and points the adapter at the new list before redrawing.
     */
    public void updateParams(InvalidGoodsParamsModel goodsParamsModel) {
        returnFlag = 1;
        goods = goodsParamsModel.getInvalidGoods();
        allGoodsInvalid = goodsParamsModel.isAllGoodsInvalid();
        title = goodsParamsModel.getTitle();
        adapter.setGoods(goods);
        refreshViews();
    }

    /**
     * Re-render dialog following new parameters
     * */
    private void refreshViews() {
        tvTitle.setText(title);
        adapter.notifyDataSetChanged();
        // Relabels the buttons only when the new params mark every item invalid.
        if (allGoodsInvalid) {
            setupAllInvalidButtons();
        }
    }

    private void setupAllInvalidButtons() {
        tvRight.setText(R.string.free_shipping_back_to_cart);
        tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
        tvRight.setBackgroundResource(R.drawable.bg_btn_grey_border);

        tvLeft.setText(R.string.checkout_dialog_invalid_btn_address);

        ViewGroup.LayoutParams params = llBtn.getLayoutParams();

        // Layout rules exist only on RelativeLayout params, so when the button row sits in another
        // parent type its position and margins are left unchanged.
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            int margin = DensityUtil.dp2px(getContext(), 8F);
            int bottom = DensityUtil.dp2px(getContext(), 12F);
            // Pins the buttons to the bottom with 8dp margins on the sides and top and 12dp at the
            // bottom, converted to pixels.
            layoutParams.setMargins(margin, margin, margin, bottom);
        }
        // In all-invalid mode the left button already changes the address, so the separate link is
        // hidden.
        ViewUtils.hide(tvAddress);
    }
}
