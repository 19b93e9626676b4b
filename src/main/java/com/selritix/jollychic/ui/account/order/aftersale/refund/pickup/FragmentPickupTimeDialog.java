/*
 * A dialog with two linked wheels: dates taken from the keys of a LinkedHashMap, and periods
 * showing the list stored for the selected date. bindModel builds the date list, styles both
 * wheels and fills the period wheel for the first date, and a change listener swaps the period
 * adapter whenever the date moves. On confirm it reads both positions, wraps the model's callback
 * with the chosen date and period in a PickupBundleModel, and returns it under "key_pick_up_time"
 * with result code 1007. The pickupTimes field is shared by the date adapter, the change listener
 * and the confirm handler.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupBundleModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.pickup.model.PickupTimeParamsModel;
import com.selritix.jollychic.ui.widget.brith.OnWheelChangedListener;
import com.selritix.jollychic.ui.widget.brith.WheelAdapter;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be opened by path lookup.
 */
@Route(path = "/app/ui/account/order/aftersale/refund/pickup/FragmentPickupTimeDialog")
public class FragmentPickupTimeDialog extends FragmentDialogAnalyticsBase<PickupTimeParamsModel,
        IDefaultContract.SubPresenter,
        IDefaultContract.SubView> 
            implements IDefaultContract.SubView{

    public static final String logTag = "Jollychic:" + FragmentPickupTimeDialog.class.getSimpleName();

    @BindView(R.id.wheelview_date)
    WheelView wvDate;
    @BindView(R.id.wheelview_period)
    WheelView wvPeriod;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositive;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegative;

    /**
     * A copy of the map's keys in iteration order; a position on wvDate is an index into this
     * list.
     */
    private List<String> pickupTimes;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_pick_up_time;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState){
        PickupTimeParamsModel paramsModel = getViewParams();
        // Fills both wheels from the model's date-to-periods map.
        bindModel(paramsModel.getPickupTimeModel());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{tvNegative, tvPositive});
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_positive:
                PickupTimeParamsModel paramsModel = getViewParams();
                PickupTimeModel pickupTimeModel = paramsModel.getPickupTimeModel();

                // With no dates there is nothing to confirm, so the click is ignored and the
                // dialog stays open.
                if (!CollectionUtil.isNotEmpty(pickupTimes)) {
                    return;
                }

                String date = pickupTimes.get(wvDate.getCurrentItem());
                // The periods are looked up again by the selected date, so the list used here is
                // the one shown for that date.
                List<String> periodList = pickupTimeModel.getPickupTime().get(date);
                String period = periodList.get(wvPeriod.getCurrentItem());
                // The model's callback goes back together with the choice, so the caller receives
                // it along with the date and period.
                PickupBundleModel pickupBundleModel = new PickupBundleModel(pickupTimeModel.getCallback(), date, period);

                Intent intent = new Intent();
                intent.putExtra("key_pick_up_time", pickupBundleModel);
                // Returns the bundle with code 1007 under key_pick_up_time.
                finishWithResult(1007, intent);
                break;
            case R.id.tv_dialog_negative:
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

    private void bindModel(PickupTimeModel pickupTimeModel) {
        final LinkedHashMap<String, List<String>> pickupTimeMap = pickupTimeModel.getPickupTime();
        // LinkedHashMap keeps insertion order, so keys inserted as d1 then d2 appear on the wheel
        // at positions 0 and 1.
        pickupTimes = new ArrayList<>(pickupTimeMap.keySet());

        styleWheel(wvDate);
        styleWheel(wvPeriod);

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
        // Each date change replaces the period adapter with the list for the new date; newValue is
        // the new date index.
        wvDate.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setPeriodAdapter(pickupTimeMap.get(pickupTimes.get(newValue)));
            }
        });
        // The listener is attached first, then the date wheel is moved to its first item.
        wvDate.setCurrentItem(0);

        // The first date's periods are set directly so the period wheel has items even if moving
        // to item 0 fires no change; an empty map skips this, since get(0) would throw.
        if (CollectionUtil.isNotEmpty(pickupTimes)) {
            setPeriodAdapter(pickupTimeMap.get(pickupTimes.get(0)));
        }
    }

    /**
     * Same padding, text size and cyclic mode as the other dialog, but with no visible-row count
     * and a different center drawable.
     */
    private void styleWheel(WheelView wheelView){
        wheelView.setAdditionalItemHeight(DensityUtil.dp2px(getContext(), 24.0f));
        wheelView.setCenterDrawable(R.drawable.wheel_center);
        wheelView.enableBackground(false);
        wheelView.setCyclic(true);
        wheelView.TEXT_SIZE = DensityUtil.sp2px(getContext(), 16.0f);
    }

    /**
     * A new adapter is built for each call, and it captures the given list, so it stays tied to
     * the date it was made for.
     */
    private void setPeriodAdapter(final List<String> periods){
        wvPeriod.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return periods.size();
            }

            @Override
            public String getItem(int index) {
                return periods.get(index);
            }

            @Override
            public int getMaximumLength() {
                return 0;
            }
        });
    }
}
