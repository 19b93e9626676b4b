/*
 * A bottom-sheet dialog that shows a list of pickup time strings on one cyclic wheel, preselects
 * the current time when one is given, and on confirm returns the chosen string under
 * "key_pick_up_time" with result code 2039. initView reads the params model and fills the wheel,
 * and onStart then sizes and places the window through initPresenter. The positive and negative
 * buttons are both routed to onViewClick. The pickupTimes field is shared by the wheel adapter and
 * the confirm handler, so a wheel position is always read as an index into that list.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.order.aftersale.refund.pickup.model.PickupTimeParamsModel;
import com.selritix.jollychic.ui.widget.brith.WheelAdapter;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import java.util.List;

/**
 * Registered with ARouter under this path, so callers can open it by path instead of by class
 * reference.
 */
@Route(path = "/app/ui/account/order/aftersale/refund/pickup/FragmentDialogPickupTime")
public class FragmentDialogPickupTime extends FragmentDialogAnalyticsBase<PickupTimeParamsModel,
        IDefaultContract.SubPresenter,
        IDefaultContract.SubView> 
            implements IDefaultContract.SubView{

    /**
     * Also returned by getTagClassName as this dialog's tag.
     */
    public static final String logTag = "Jollychic:" + FragmentDialogPickupTime.class.getSimpleName();

    /**
     * The three bound views are filled in by FragmentDialogPickupTime_ViewBinding and set back to
     * null on unbind, so they are only usable while bound.
     */
    @BindView(R.id.wheelview_date)
    WheelView wvDate;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositive;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegative;

    /**
     * Holds the caller's list by reference; it is set in showPickupTimes and read by the adapter
     * and by the confirm click.
     */
    private List<String> pickupTimes;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_pick_up_time_new;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        PickupTimeParamsModel paramsModel = getViewParams();
        showPickupTimes(paramsModel.getPickupTimeList(), paramsModel.getCurrentPickupTime());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{tvNegative, tvPositive});
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart so the dialog's window can be fetched, and it reapplies the
        // window settings each time the dialog starts.
        initPresenter();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_positive:
                // With no entries there is nothing to pick, so confirming does nothing and the
                // dialog stays open.
                if (!CollectionUtil.isNotEmpty(pickupTimes)) {
                    return;
                }

                // The adapter is backed by this same list, so the wheel's current position indexes
                // straight into it.
                String pickupTime = pickupTimes.get(wvDate.getCurrentItem());

                Intent intent = new Intent();
                intent.putExtra("key_pick_up_time", pickupTime);
                // Hands the chosen string back with code 2039; the caller reads it under
                // key_pick_up_time.
                finishWithResult(2039, intent);
                break;
            case R.id.tv_dialog_negative:
                // Closes without setting any result.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    private void showPickupTimes(List<String> pickupTimeList, String currentPickupTime) {
        // The adapter below reads this field on every call instead of capturing the list, so
        // whatever the field holds is what the wheel shows.
        this.pickupTimes = pickupTimeList;

        styleWheel(wvDate);

        wvDate.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return pickupTimes.size();
            }

            @Override
            public String getItem(int index) {
                return pickupTimes.get(index);
            }

            @Override
            public int getMaximumLength() {
                return 0;
            }
        });

        // Preselection needs both a current value and a non-empty list; otherwise setCurrentItem
        // is not called here.
        if (StringUtils.isNotEmpty(currentPickupTime)&& CollectionUtil.isNotEmpty(pickupTimeList)) {
            int index = pickupTimeList.indexOf(currentPickupTime);
            // indexOf gives -1 when the current time is not in the list, and 0 is skipped as well;
            // for a list [a, b, c] with current c, index is 2 and the wheel moves to c.
            if (index > 0) {
                wvDate.setCurrentItem(index, true);
            }
        }
    }

    private void styleWheel(WheelView wheelView) {
        // Each row gets 24dp of extra height, converted to pixels for this screen.
        wheelView.setAdditionalItemHeight(DensityUtil.dp2px(getContext(), 24.0f));
        wheelView.setCenterDrawable(R.drawable.wheel_center_white);
        wheelView.enableBackground(false);
        // Seven rows are visible at once, and cyclic mode makes the list wrap around.
        wheelView.setVisibleItems(7);
        wheelView.setCyclic(true);
        // TEXT_SIZE is a public field set directly, in pixels converted from 16sp.
        wheelView.TEXT_SIZE = DensityUtil.sp2px(getContext(), 16.0f);
        wheelView.setFakeBoldText(false);
    }

    // Shows the dialog as a full-width sheet at the bottom of the screen
    private void initPresenter() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // The animation is set on the live attributes before they are read into p, so
        // setAttributes applies it along with the other values.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams p = window.getAttributes();
        p.dimAmount = 0.6f;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        // The window is full width and 335dp tall, sitting at the bottom because of the gravity
        // set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 335.0f));
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(R.color.transparent);
    }
}
