/*
 * Shows a single advert image from the dialog's view params and reacts to a tap on it, the close
 * icon, or the back key. Tapping the image logs a click with the ad code and dismisses. Then, only
 * if some tracked activity is an active IBaseView, it sets a trace value and jumps to the advert's
 * target. The close icon and back key both log a cancel event, with label 0 or 1, and dismiss.
 * initVariable has to run before initView and any click, because they read the advert model it
 * stores.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.ui.other.dialog.model.AdDialogViewParams;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

/**
 * Desc：订单展示广告
 */
@Route(path = "/app/ui/account/order/dialog/FragmentDialog4Ad", extras = 1)
public class FragmentDialog4Ad extends
        FragmentDialogAnalyticsBase<AdDialogViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView> {

    /**
     * Returned by getTagClassName as this dialog's tag.
     */
    private static final String logTag = "Jollychic:" + FragmentDialog4Ad.class.getSimpleName();

    @BindView(R.id.iv_free_gift_ad)
    ImageView ivFreeGift;

    @BindView(R.id.iv_free_gift_close)
    ImageView ivClose;

    private HomeAdvertModel advertModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A DialogFragment style has to be set before the dialog is created, hence here in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);

        // initView, the click handlers and trackCancel all dereference this model, so a params
        // object without one makes them throw.
        advertModel = getViewParams().getHomeAdvertModel();

        // Outside touches do nothing, so only the image, the close icon or back can leave the
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, ivClose, ivFreeGift);
        getDialog().setOnKeyListener(keyListener);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        GlideLoader.getInstance().load(advertModel.getImgUrl()).with(this).into(ivFreeGift);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_free_gift_ad:
                getAnaly().sendEvent("regpopup_click",
                        new String[]{"lcm"}, new String[]{advertModel.getAdCode()});
                initPresenter();
                break;

            case R.id.iv_free_gift_close:
                trackCancel(false);
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * btn is true for the back key and false for the close icon, sent as lbl "1" or "0".
     */
    private void trackCancel(boolean btn) {
        getAnaly().sendEvent("regpopup_cancel_click",
                new String[]{"lcm", "lbl"}, new String[]{advertModel.getAdCode(), btn ? "1" : "0"});
    }

    private void initPresenter() {
        // Dismissing first means the dialog closes whether or not the jump below happens.
        dismiss();

        // Without any active tracked activity there is no navigation, only the click event and the
        // dismiss.
        if (MyActivityManager.getInstance().get(FragmentDialog4Ad::isActivityActive).isPresent()) {
            BusinessSpm.setNonhereditarySpm(getViewTraceModel(), BusinessSpm.createSpmItemValue("POPUP", "REG", null));
            AdJumpHelper.jump(this, advertModel);
        }
    }

    /**
     * An activity qualifies only if it implements IBaseView and reports itself active.
     */
    private static boolean isActivityActive(Activity activity) {
        return activity instanceof IBaseView && ((IBaseView) activity).isActive();
    }

    /**
     * Returning true consumes the back key so the dialog's default cancel does not also run; every
     * other key returns false and passes through.
     */
    private DialogInterface.OnKeyListener keyListener = (di, keyCode, keyEvent) -> {
        //拦截BACK按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            trackCancel(true);
            dismiss();
            return true;
        }
        return false;
    };

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_guide_free_gift_layout;
    }
}
