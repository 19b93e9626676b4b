/*
 * Dialog for the end of an order countdown; three seconds after initVariable it closes itself with
 * result code 2007. The delayed Runnable is posted through MainThreadExecutor. When it runs, it
 * does nothing if the fragment has no activity. If the dialog is paused, it sets pendingOver, and
 * onResume finishes the dialog later. Otherwise it finishes at once. onPause sets the paused flag
 * and onResume clears it.
 */
package com.selritix.jollychic.ui.pay.method;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;

/**
 * Description： 支付页面：订单倒计时结束后弹窗
 */
@Route(path = "/app/ui/pay/method/FragmentDialogOrderCountDownOver")
public class FragmentDialogOrderCountDownOver

        extends FragmentDialogAnalyticsBase<DefaultParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>

        implements IDefaultContract.SubView {

    protected static final String logTag = "ShopApp:" + FragmentDialogOrderCountDownOver.class.getSimpleName();

    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {

            if (getActivity() == null) {

                return;
            }

            // while paused, defer the result until the dialog resumes
            if (paused) {

                // Finishing while paused is deferred; this flag records that onResume must do it.
                pendingOver = true;

            } else {

                finishAsOverTime();
            }
        }
    };

    private boolean paused;

    private boolean pendingOver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle extArgs) {
        //3s后回调倒计时结束事件
        MainThreadExecutor.getInstance().executeDelayed(countDownRunnable, 3000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs before paused is cleared, so a countdown that ended during the pause is
        // delivered on the first resume.
        if (pendingOver) {
            finishAsOverTime();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    private void finishAsOverTime() {
        finishWithResult(2007, null);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_pay_fs_time_over;
    }
}
