/*
 * Bottom dialog that lets the user pick a card expiry month and returns it as an MM/yy string.
 * initPicker limits the shared DatePickerHelper to the current year and month through 2070. It
 * then preselects either today or the month and year parsed from the MM/yy argument. Apply
 * converts the picker's year/month/day text to MM/yy and passes it to the listener, and cancel
 * calls onCancel; both buttons dismiss first. Non-cancelable mode is requested in onCreate, before
 * the dialog is built.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Card expiry date picker dialog.
 */
public class ExpiryDatePickerDialog extends BaseDialogFragment {
    /**
     * Locale.US keeps the parsed and formatted digits ASCII whatever the device locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    private static final SimpleDateFormat expiryFormat = new SimpleDateFormat("MM/yy", Locale.US);
    private OnDateSelectedListener listener;
    private DatePickerHelper picker;
    private String initialDate;

    public static ExpiryDatePickerDialog newInstance(String expiryDate) {
        ExpiryDatePickerDialog dialog = new ExpiryDatePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("data", expiryDate);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        contentView.findViewById(R.id.tv_apply).setOnClickListener(this::onApplyClick);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        initPicker(contentView);
    }

    private void onApplyClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener can open other UI.
        dismiss();
        if(listener != null) {
            String date = "";
            try {
                // For example, picker text 2027/3/1 parses as 1 March 2027 and formats as 03/27.
                // On a parse error the listener receives an empty string.
                date = expiryFormat.format(dateFormat.parse(picker.getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            listener.onDateSelected(date);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        if(listener != null) {
            listener.onCancel();
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pop_timepicker;
    }

    private void initPicker(View parentView) {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int date = instance.get(Calendar.DATE);
        picker = new DatePickerHelper(parentView);
        picker.screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // These calls come after the helper is constructed because its constructor resets the
        // static limits. The first year becomes the current year, whose months start at the
        // current month.
        DatePickerHelper.setMinYear(year);
        DatePickerHelper.setMaxYear(2070);
        DatePickerHelper.setMinMonth(month);
        if(getArguments() != null) {
            initialDate = getArguments().getString("data", "");
        }
        if(TextUtils.isEmpty(initialDate)) {
            picker.setDate(year, month, date);
        } else {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(expiryFormat.parse(initialDate));
                // For example, "08/27" gives year 2027 and Calendar month 7, hence the +1 to get
                // 8. The day comes from today.
                picker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, date);
            } catch (ParseException e) {
                e.printStackTrace();
                // An argument that cannot be parsed falls back to the current month.
                picker.setDate(year, month, date);
            }
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
        void onCancel();
    }
}
