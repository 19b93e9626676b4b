/*
 * Bottom dialog for picking a shipping option from the ProviderAreaModel in the view params, which
 * supplies the shipping list and the current default shipping id. The list adapter is built once
 * in bindData. Tapping a row compares its id with the default and finishes with result code 1012.
 * A different id is written into the ProviderAreaModel and signalled by a non-null empty Intent;
 * the same id, or the back icon, returns a null Intent.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckOutDelivery;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogDelivery")
public class FragmentDialogDelivery
        extends FragmentDialogAnalyticsBase<DeliveryParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>
        implements IDefaultContract.SubView {
    public static final String TAG = "Jollychic:" + FragmentDialogDelivery.class.getSimpleName();
    @BindView(R.id.iv_back)        ImageView     ivBack;
    @BindView(R.id.rl_delivery)        RecyclerView  recyclerView;

    private ProviderAreaModel providerArea;
    private AdapterCheckOutDelivery shippingAdapter;
    /**
     * Reads the tapped item from the adapter's list by position, so the listener is attached only
     * after shippingAdapter exists.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            onShippingSelected((ShippingInfoModel) shippingAdapter.getList().get(position));
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_delivery;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Not cancelable, so back press does not close the dialog; the back icon and row taps do.
        setCancelable(false);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{ivBack});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        bindProviderArea(getViewParams());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        initPresenter();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns 1012 with a null Intent, the same as re-picking the current option.
                finishWithResult(1012, null);
                break;
            default:break;
        }
    }

    private void bindProviderArea(DeliveryParamsModel viewParams) {
        providerArea = viewParams.getProviderAreaModel();

        // With no shipping list there is no adapter and no item listener, and only the back icon
        // works.
        if (providerArea == null || !CollectionUtil.isNotEmpty(providerArea.getShippingList())) {
            return;
        }

        setupAdapter(providerArea.getShippingList(), providerArea.getDefaultShippingId());
    }

    private void setupAdapter(List<ShippingInfoModel> list, int shippingId) {
        // Created once, so a repeat bindData keeps the first adapter and list.
        if (shippingAdapter != null) {
            return;
        }

        shippingAdapter = new AdapterCheckOutDelivery(getContext(), list, shippingId);
        recyclerView.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
        recyclerView.setAdapter(shippingAdapter);
        shippingAdapter.setOnItemClickListener(itemClickListener);
    }

    private void initPresenter() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // The window is bottom-aligned, full width and 310 dp high, with 0.8 dimming and a
        // transparent background.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 310.0F));
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void onShippingSelected(ShippingInfoModel item) {
        if (item == null || providerArea == null) {
            return;
        }
        int defShippingId = providerArea.getDefaultShippingId();
        int curShippingId = item.getShippingId();
        // Example: with default 3, tapping 3 returns a null Intent. Tapping 5 makes 5 the default
        // and returns an empty Intent, whose presence alone marks the change.
        if (defShippingId == curShippingId) {
            finishWithResult(1012, null);
        } else {
            getViewParams().getProviderAreaModel().setDefaultShippingId(curShippingId);
            finishWithResult(1012, new Intent());
        }
    }
}
