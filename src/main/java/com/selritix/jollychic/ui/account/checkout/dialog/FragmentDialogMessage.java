/*
 * Shows a bottom-anchored dialog with a title and message taken from its MessageParamsModel. The
 * back icon dismisses it, and it can also be cancelled normally. onCreate sets a frameless style
 * and onStart sizes the window, so the layout fills a 310 dp full-width panel.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

/**
 * Dialog showing a title and a message.
 */
@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogMessage")
public class FragmentDialogMessage
        extends FragmentDialogAnalyticsBase<MessageParamsModel, IDefaultContract.SubPresenter,
        IDefaultContract.SubView> implements IDefaultContract.SubView {
    /**
     * Tag returned by getTagClassName.
     */
    public static final String tagClassName = "Jollychic:" + FragmentDialogMessage.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_message_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_content)
    TextView tvMessage;

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Back press and outside touches also close the dialog.
        setCancelable(true);
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{ivBack});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The params must be set before binding, since both texts are read from them.
        showMessage(getViewParams());
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // No frame, so the window style applied in onStart decides the look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, which is why it is styled here rather than in onCreate.
        applyWindowStyle();
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_message;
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
    public void onViewClick(View view) {
        // The back icon is the only view given a click listener.
        if (view.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    private void showMessage(MessageParamsModel model) {
        tvTitle.setText(model.getTitle());
        tvMessage.setText(model.getMessage());
    }

    private void applyWindowStyle() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // Uses the open/exit animation and an 0.8 dim.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // Full width by 310 dp, with a transparent background so that the layout draws its own
        // shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 310f));
        window.setBackgroundDrawableResource(R.color.transparent);
    }

}
