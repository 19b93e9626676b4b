/*
 * Bottom dialog for choosing a scheduled delivery day and time slot, built from the CddInfoModel
 * inside the ProviderAreaModel taken from the view params. initVariable records the stored day
 * index and the fee of the stored time slot. showDateLists fills a day list and an hour list.
 * Tapping a day swaps the hour list, and tapping a slot closes the dialog with result code 1011. A
 * slot with a new start time is written back into the CddInfoModel, and the fee difference against
 * the stored slot goes back as an Intent extra; an unchanged slot or the back icon returns a null
 * Intent.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCddDay;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCddHour;
import com.selritix.jollychic.ui.account.checkout.presenter.DialogCddPresenter;
import com.selritix.jollychic.ui.account.checkout.base.DialogCddContract;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.TimeRangeModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogCdd")
public class FragmentDialogCdd
        extends FragmentDialogAnalyticsBase<DeliveryParamsModel, DialogCddContract.SubPresenter, DialogCddContract.SubView>
        implements DialogCddContract.SubView {

    /**
     * Also returned by getTagClassName, which labels both list layout managers.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogCdd.class.getSimpleName();

    @BindView(R.id.iv_back)                ImageView     ivBack;
    @BindView(R.id.rv_cdd_day)            RecyclerView  rvDay;
    @BindView(R.id.rv_cdd_hour)            RecyclerView  rvHour;
    @BindView(R.id.tv_cdd_dialog_desc)    TextView      tvDesc;

    // region Member Variables
    private ProviderAreaModel           providerArea;
    private AdapterCddDay               dayAdapter;
    private AdapterCddHour              hourAdapter;
    /**
     * Each listener is attached once, when its adapter is first created. The day listener uses
     * only the position, and the hour listener uses only the clicked view.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener dayClickListener = (view, position) -> onDayItemClick(view, position);
    private AdapterRecyclerBase.OnRecyclerItemClickListener hourClickListener = (view, position) -> onHourItemClick(view, position);
    /**
     * Index into the CddInfoModel date range of the day whose hours are shown. It starts as the
     * stored selection, follows day taps, and is the index saved when a new slot is picked.
     */
    private int                            selectedPosition;
    /**
     * Fee of the slot stored in CddInfoModel when the dialog opens, or 0.0; it is subtracted from
     * a newly picked slot's fee to report the change.
     */
    private double                        baseShippingFee;
    // endregion Member Variables

    // region Base Fragment Methods
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_cdd;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The view params must carry a ProviderAreaModel, since providerArea is dereferenced on
        // the next line without a check.
        this.providerArea = getViewParams().getProviderAreaModel();
        // When refreshShippingFee does not run, selectedPosition stays 0 and baseShippingFee stays
        // 0.0.
        OptionalValue.of(providerArea.getCddInfo()).ifPresent(this::refreshShippingFee);
    }

    private void refreshShippingFee(CddInfoModel cddInfo) {
        // Set before the range checks, so selectedPosition keeps the stored index even when no day
        // exists at that index.
        this.selectedPosition = providerArea.getCddInfo().getSelectedPosition();

        List<DateRangeModel> dateList = cddInfo.getDateRange();
        // An index at or past the list size leaves baseShippingFee at 0.0; for example, 3 days
        // with a stored index of 3.
        if (CollectionUtil.size(dateList) <= cddInfo.getSelectedPosition()) {
            return;
        }

        // Example: stored index 1 and start time 14 pick the second day, and the first non-null
        // slot of that day starting at 14 supplies its fee, say 5.0.
        DateRangeModel dateRangeModel = dateList.get(cddInfo.getSelectedPosition());
        if (dateRangeModel == null) {
            return;
        }

        // fee of the currently selected time slot, 0 if none matches
        baseShippingFee = Stream.of(dateRangeModel.getTimeRangeList()).withoutNulls()
                .filter((Predicate<TimeRangeModel>) timeRange -> isSameStartTime(cddInfo, timeRange))
                .findFirst().map(TimeRangeModel::getShippingFee).orElse(0.0);
    }

    /**
     * Compares start times by value; if several slots share one, findFirst keeps the earliest in
     * the list.
     */
    private static boolean isSameStartTime(CddInfoModel cddInfo, TimeRangeModel timeRange) {
        return timeRange.getStartTime() == cddInfo.getStartTime();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Back press can close this dialog, and that path does not go through finishWithResult as
        // the back icon does.
        setCancelable(true);
        // Also called from bindData. The null guards in setupDayAdapter and setupHourAdapter make
        // a repeat call leave the existing adapters untouched.
        showDateLists();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{ivBack, tvDesc});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        showDateLists();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the layout supplies its own frame;
        // setupWindow then sizes and places the window.
        setStyle(2, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the size, gravity and dimming are applied here.
        setupWindow();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
    // endregion Base Fragment Methods

    // region Presenter Related Methods
    @Override
    public DialogCddContract.SubView getSub() {
        return getSubView();
    }

    public DialogCddContract.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter<DeliveryParamsModel, DialogCddContract.SubPresenter, DialogCddContract.SubView> createPresenter() {
        // The presenter receives this fragment, and onViewClick reaches the presenter again
        // through getPre().getSub().
        return new DialogCddPresenter(this);
    }
    // endregion Presenter Related Methods

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns 1011 with a null Intent, the same answer as re-picking the stored slot.
                finishWithResult(1011, null);
                break;
            case R.id.tv_cdd_dialog_desc:
                ((DialogCddContract.SubPresenter) getPre().getSub()).requestCddIntroduce();
                break;
        }
    }

    @Override
    public void showCddIntroduceDialog(String content) {
        // Parameters for the shared message dialog route are a fixed title, the given text, and
        // this screen's trace model.
        MessageParamsModel paramsModel = new MessageParamsModel();
        paramsModel.setViewTraceModel(getViewTraceModel());
        paramsModel.setTitle(getString(R.string.checkout_cdd_delivery_service));
        paramsModel.setMessage(content);
        getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogAllowanceUsage", paramsModel);

        getAnaly().sendEvent("checkout_cdd_rules_click");
    }

    private void showDateLists() {
        // Nothing is shown until providerArea holds a CddInfoModel.
        if (providerArea == null || providerArea.getCddInfo() == null) {
            return;
        }

        List<DateRangeModel> dateRangeList = providerArea.getCddInfo().getDateRange();
        // The day list is built even when the stored index is out of range; the hour list is built
        // only when that index points at a non-null day.
        setupDayAdapter(dateRangeList, selectedPosition);

        if (CollectionUtil.isNotEmpty(dateRangeList) && selectedPosition < CollectionUtil.size(dateRangeList)) {
            if (dateRangeList.get(selectedPosition) != null) {
                setupHourAdapter(dateRangeList.get(selectedPosition).getTimeRangeList(), providerArea.getCddInfo().getStartTime());
            }
        }
    }

    private void setupDayAdapter(List<DateRangeModel> dateRangeList, int selectedPosition) {
        // Adapters are created once. Later day changes go through setSelectedPosition and setList
        // instead of a new adapter.
        if (dayAdapter != null) {
            return;
        }
        dayAdapter = new AdapterCddDay(getContext(), dateRangeList, selectedPosition);
        rvDay.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
        rvDay.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(dayClickListener);
    }

    private void setupHourAdapter(List<TimeRangeModel> timeRangeList,int startTime) {
        if (hourAdapter != null) {
            return;
        }
        hourAdapter = new AdapterCddHour(getContext(), timeRangeList, startTime);
        rvHour.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
        rvHour.setAdapter(hourAdapter);
        hourAdapter.setOnItemClickListener(hourClickListener);
    }

    private void setupWindow() {
        // The window is bottom-anchored, full width and 480 dp high, with half dimming and a
        // transparent background behind the layout.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // The animation is set on the same attributes object that the next line reads back and
        // setAttributes applies.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.5f;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivityCtx(), 480.0F));
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void onDayItemClick(View view, int position) {
        selectDay(position);
    }

    private void onHourItemClick(View view, int position) {
        // The TimeRangeModel comes from the clicked view's tag, not from the position. A null tag
        // is ignored downstream, and a tag of another type throws ClassCastException.
        onTimeRangeSelected((TimeRangeModel) view.getTag());
    }

    private void selectDay(int position) {
        if (providerArea == null) {
            return;
        }
        CddInfoModel cddInfo = providerArea.getCddInfo();
        // Tapping the day already shown does nothing: no redraw and no analytics event.
        if (cddInfo == null || selectedPosition == position) {
            return;
        }
        selectedPosition = position;

        // Only the highlight and hour list change here; CddInfoModel keeps its stored day until a
        // slot with a new start time is picked.
        dayAdapter.setSelectedPosition(position);
        dayAdapter.notifyDataSetChanged();

        updateHourList(position, cddInfo);
    }

    private void updateHourList(int position, CddInfoModel cddInfo) {
        // A position past the end of the date range leaves the hour list unchanged and sends no
        // event, though the day highlight has already moved.
        if (CollectionUtil.size(cddInfo.getDateRange()) <= position) {
            return;
        }

        DateRangeModel dateRangeModel = cddInfo.getDateRange().get(position);
        if (dateRangeModel != null) {
            hourAdapter.setList(dateRangeModel.getTimeRangeList());
            hourAdapter.notifyDataSetChanged();
        }

        // The event label is the chosen day's date.
        getAnaly().sendEvent("checkout_cdd_scheduledelivery_click",
                "lbl", cddInfo.getDateRange().get(position).getDate());
    }

    private void onTimeRangeSelected(TimeRangeModel timeRangeModel) {
        if (timeRangeModel == null) {
            return;
        }
        CddInfoModel cddInfo = providerArea.getCddInfo();
        int startTime = timeRangeModel.getStartTime();

        // Tracked before the change check, so a tap on the stored slot is still recorded.
        trackTimeClick(timeRangeModel);

        // Only start times are compared. A slot with the stored start time on another day closes
        // with a null Intent and leaves the stored day as it was.
        if (cddInfo == null || cddInfo.getStartTime() == startTime) {
            finishWithResult(1011, null);
        } else {
            // The choice is written into the CddInfoModel from the view params before finishing.
            cddInfo.setStartTime(startTime);
            cddInfo.setSelectedPosition(selectedPosition);
            // Example: a stored fee of 5.0 and a new fee of 8.0 give 3.0, and a new fee of 2.0
            // gives -3.0. With no stored match the base is 0.0, so the delta is the full new fee.
            double changedWith = timeRangeModel.getShippingFee() - baseShippingFee;
            Intent intent = new Intent();
            intent.putExtra("key_checkout_cdd_changed_fee", changedWith);
            finishWithResult(1011, intent);
        }
    }

    private void trackTimeClick(TimeRangeModel timeRangeModel) {
        // Label and revenue are sent as parallel arrays: the slot's display time, and its fee as
        // text.
        getAnaly().sendEvent("checkout_cdd_scheduledelivery_time_click",
                new String[]{"lbl", "rev"},
                new String[]{timeRangeModel.getTime(), String.valueOf(timeRangeModel.getShippingFee())});
    }
}
