/*
 * Shows a centered message dialog whose title and body come from the MessageParamsModel in the
 * view params. The "got it" text is the only view bound for clicks, and a click on it dismisses
 * the dialog. Each time the dialog starts, onStart gives the window a fixed 280 by 400 dp size, a
 * 0.7 dim behind it and a transparent background. Unlike the allowance detail dialog, it sets no
 * style in onCreate and no open and close animation.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;

@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogAllowanceUsage")
public class FragmentDialogAllowanceUsage extends FragmentDialogAnalyticsBase<
        MessageParamsModel,
        IDefaultContract.SubPresenter,
        IDefaultContract.SubView> implements IDefaultContract.SubView{

    private static final String TAG = "Jollychic:" + FragmentDialogAllowanceUsage.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_got_it)
    TextView tvGotIt;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_allowance_usage;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Reads the view params directly, so they must be set before the view is initialized.
        tvContent.setText(getViewParams().getMessage());
        tvTitle.setText(getViewParams().getTitle());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvGotIt);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDialogWindow();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        // Only the "got it" id is handled; clicks on any other view id do nothing.
        switch (view.getId()){
            case R.id.tv_got_it:
                dismiss();
                break;
        }
    }

    private void applyDialogWindow(){
        // With no window, the method returns and the dialog keeps its default size and dim.
        Window window = getDialog().getWindow();
        if(window == null){
            return;
        }

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.7f;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        int height = DensityUtil.dp2px(getContext(), 400);
        // Width and height are both fixed in dp (280 by 400) rather than matching the parent, and
        // gravity keeps the box centered.
        window.setLayout(DensityUtil.dp2px(getContext(), 280), height);
        window.setBackgroundDrawableResource(R.color.transparent);
    }
}
