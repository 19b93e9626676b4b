/*
 * Shows a dialog anchored to the bottom of the screen that details the checkout allowance, read
 * from the CheckoutAllowanceModel in the view params. One RecyclerView stacks up to three
 * sections: a title with the formatted allowance amount and tips on where it cannot be used, an
 * optional list of goods that cannot use it, and the allowance list. initView creates the layout
 * manager and delegate adapter, and initAdapter then fills that adapter, so initView has to run
 * first. onStart sizes and styles the window each time the dialog starts. A back click dismisses
 * the dialog, while a usage-rule click notifies an optional listener and logs an analytics event.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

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
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterAllowance;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterAllowanceGoods;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterAllowanceTitle;
import com.selritix.jollychic.ui.account.checkout.interfaces.IGetAllowanceUsageRule;
import com.selritix.jollychic.ui.account.checkout.model.AllowanceDetailParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutAllowanceModel;

@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogAllowanceDetail")
public class FragmentDialogAllowanceDetail extends FragmentDialogAnalyticsBase<
        AllowanceDetailParamsModel,
        IDefaultContract.SubPresenter,
        IDefaultContract.SubView> implements IDefaultContract.SubView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_allowance)
    RecyclerView rvAllowance;

    /**
     * Public tag, also returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogAllowanceDetail.class.getSimpleName();

    /**
     * Created in initRecyclerView and then filled in initAdapter; it stays null until initView has
     * run.
     */
    private JCDelegateAdapter adapter;

    /**
     * Optional; set through setUsageRuleListener and null-checked before use, so a usage-rule
     * click without a listener only sends the analytics event.
     */
    private IGetAllowanceUsageRule usageRuleListener;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_allowance_detail;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Lets the dialog be cancelled, for example with the back key, in addition to the back
        // icon.
        setCancelable(true);
        // Sets up the layout manager and creates the delegate adapter that initAdapter fills next.
        initRecyclerView();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, ivBack);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // Sections appear top to bottom in the order they are added: title, then goods (when
        // present), then allowances.
        adapter.addAdapter(createTitleAdapter());
        // The goods section is added only when the model's list of goods that cannot use the
        // allowance has entries; an empty list gives a two-section layout.
        if (CollectionUtil.isNotEmpty(getViewParams().getAllowanceModel().getDisableUseAllowanceGoodsList())) {
            adapter.addAdapter(createGoodsAdapter());
        }
        adapter.addAdapter(createAllowanceAdapter());
        // The adapter is set only after every section is added, so the list is first laid out with
        // its full contents.
        rvAllowance.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called here, before the dialog is created, for the no-frame style to
        // apply to it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog and its window exist by the time
        // onStart runs.
        applyDialogWindow();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        // A click on tv_usage_rule is handled here when it reaches this method; initListener binds
        // only ivBack.
        switch (view.getId()){
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_usage_rule:
                if (usageRuleListener != null) {
                    usageRuleListener.getAllowanceUsageRule();
                }
                getAnaly().sendEvent("checkout_allowance_rules_click");
                break;
        }
    }

    @NonNull
    private DelegateAdapter.Adapter createGoodsAdapter() {
        AdapterAllowanceGoods adapter = new AdapterAllowanceGoods(this, getViewParams().getAllowanceModel());
        // Each section gets its own view type number: title 3, goods 2, allowance 1.
        adapter.setViewType(2);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Adds an 8dp gap above the goods section; the allowance section uses 16dp and the title
        // section none.
        layoutHelper.setMarginTop(DensityUtil.dp2px(getContext(), 8));
        adapter.setLayoutHelper(layoutHelper);
        return adapter;
    }

    @NonNull
    private AdapterAllowance createAllowanceAdapter() {
        AdapterAllowance adapter = new AdapterAllowance(this, getViewParams().getAllowanceModel().getAllowanceList());
        adapter.setViewType(1);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginTop(DensityUtil.dp2px(getContext(), 16));
        adapter.setLayoutHelper(layoutHelper);
        return adapter;
    }

    @NonNull
    private AdapterAllowanceTitle createTitleAdapter() {
        CheckoutAllowanceModel model = getViewParams().getAllowanceModel();
        // Formats the allowance amount in the model's currency with its symbol, for the title row.
        String allowanceSymbol = PriceManager.getInstance().getShowPriceWithSymbol(model.getCurrency(), model.getAllowance());
        AdapterAllowanceTitle adapter = new AdapterAllowanceTitle(this, allowanceSymbol, model.getDisableUseAllowanceTips());
        adapter.setViewType(3);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        adapter.setLayoutHelper(layoutHelper);
        return adapter;
    }

    private void applyDialogWindow(){
        Window window = getDialog().getWindow();
        // With no window, the method returns and leaves the default animation, size and dim in
        // place.
        if(window == null){
            return;
        }
        // Changes the window's own attributes object, which is read again on the next line, so
        // setAttributes applies the animation together with dim and gravity.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.7f;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // The fixed height of 335dp is converted to pixels; the width fills the screen, and
        // gravity keeps the dialog at the bottom.
        int height = DensityUtil.dp2px(getContext(), 335);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        // The transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvAllowance.setLayoutManager(layoutManager);
        adapter = new JCDelegateAdapter(layoutManager, true);
    }

    public void setUsageRuleListener(IGetAllowanceUsageRule usageRuleListener) {
        this.usageRuleListener = usageRuleListener;
    }
}
