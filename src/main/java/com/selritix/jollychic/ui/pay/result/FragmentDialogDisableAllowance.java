/*
 * Shows the tip text and goods list from a DisableAllowanceParamsModel in a dialog pinned to the
 * bottom of the screen, with a back control and a rules link. initView, initAdapter and
 * initListener fill the views from the view params. Tapping the rules link shows loading and asks
 * the presenter built in createPresenter to load the rule; showCoinDiscount receives rule text and
 * opens it in a separate routed dialog. The fragment acts as its own sub view.
 */
package com.selritix.jollychic.ui.pay.result;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;
import com.selritix.jollychic.ui.pay.result.adapter.AdapterDisableAllowance;
import com.selritix.jollychic.ui.pay.result.model.DisableAllowanceParamsModel;

/**
 * 支付成功页面，不能退补提示用户弹窗层
 */

@Route(path = "/app/ui/pay/result/FragmentDialogDisableAllowance")
public class FragmentDialogDisableAllowance
        extends FragmentDialogAnalyticsBase<DisableAllowanceParamsModel, PayResultContracts.CoinDiscountSubPresenter, PayResultContracts.CoinDiscountSubView>
        implements PayResultContracts.CoinDiscountSubView {

    /**
     * Used both as the analytics tag name and as the fragment tag when the rules dialog is shown.
     */
    public static final String TAG = "ShopApp:" + FragmentDialogDisableAllowance.class.getSimpleName();

    @BindView(R.id.iv_back)
    View vBack;
    @BindView(R.id.tv_disable_return_allowance_tip)
    TextView tvTip;
    @BindView(R.id.rv_disable_return_allowance_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_disable_return_allowance_rules)
    TextView tvRules;

    /**
     * Returns the dialog itself as its sub view, through initPresenter.
     */
    @Override
    public PayResultContracts.CoinDiscountSubView getSub() {
        return initPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the layout and the settings in
        // setupWindow decide the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the window size, position and background are applied again
        // whenever the dialog starts.
        setupWindow();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Requires view params carrying a non-null disable-allowance model.
        tvTip.setText(getViewParams().getDisableAllowanceModel().getDisableReturnAllowanceTips());
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.HORIZONTAL, false));
        // Goods scroll horizontally, with 16dp, converted to pixels, passed to the shared checkout
        // decoration.
        rvGoods.addItemDecoration(CheckoutOrderHelper.createItemDecoration(getContext(), DensityUtil.dp2px(getContext(), 16)));
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        AdapterDisableAllowance adapter = new AdapterDisableAllowance(getActivityCtx(),
                getViewParams().getDisableAllowanceModel().getDisableReturnAllowanceGoodsList());
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, vBack, tvRules);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after
                // the host's state has been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_disable_return_allowance_rules:
                // Loading is shown before the presenter is asked for the rule.
                getMsgBox().showLoading();
                getPre().getSub().loadCoinDiscountRule();
                getAnaly().sendEvent("checkout_allowance_orderreturn_rules_click");
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_disable_allowance;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public IBasePresenter<DisableAllowanceParamsModel, PayResultContracts.CoinDiscountSubPresenter,
            PayResultContracts.CoinDiscountSubView> createPresenter() {
        return new CoinDiscountPresenter(this);
    }

    private void setupWindow() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        //设置弹出和退出动画
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        //设置背景暗度并靠底部显示
        WindowManager.LayoutParams wlParams = window.getAttributes();
        wlParams.dimAmount = 0.8f;
        wlParams.gravity = Gravity.BOTTOM;
        // Pushes back the same attributes object whose windowAnimations was set above, so
        // animation, dim and gravity take effect together.
        window.setAttributes(wlParams);
        //设置窗口宽度铺满、高度固定
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 335));
        //设置dialog背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void showCoinDiscount(String rule) {
        // Returns early when the fragment is no longer active, so no dialog is opened from a
        // closed screen.
        if (!isActive()) {
            return;
        }

        MessageParamsModel model = new MessageParamsModel(getViewTraceModel());
        model.setTitle(getString(R.string.checkout_allowance_return_rule));
        // A null or empty rule becomes an empty message instead of being passed through.
        model.setMessage(StringUtils.isEmpty(rule) ? "" : rule);
        // The navigator builds the dialog from its route path, and the callback shows it with this
        // fragment's manager under TAG.
        getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogAllowanceUsage",  model, base -> {
            base.show(getFragmentManager(), TAG);
        });
    }

    public PayResultContracts.CoinDiscountSubView initPresenter() {
        return this;
    }
}
