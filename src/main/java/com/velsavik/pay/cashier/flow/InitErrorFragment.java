/*
 * Shows an error screen whose body is one of two alternative layouts, chosen by the int argument
 * "data", with one button that leaves through the activity's back handling. onCreateView inflates
 * the layout, looks up the views, sets which layout shows and then attaches the click listener, so
 * the lookups must run first.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;

/**
 * 出错界面
 */
public class InitErrorFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private LinearLayout layoutP;
    private LinearLayout layoutN;
    private Button button;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_init_err, container, false);

        bindViews();
        initLayoutVisibility();

        bindListeners();

        return rootView;
    }

    private void bindViews() {
        layoutP = rootView.findViewById(R.id.include_init_err_p);
        layoutN = rootView.findViewById(R.id.include_init_err_n);
        button = rootView.findViewById(R.id.include_init_err_btn);
    }

    /**
     * A missing Bundle or a missing "data" key both count as 0. For example, "data" = 0 shows
     * layoutP and hides layoutN, while 1 or any other nonzero value does the reverse.
     */
    private void initLayoutVisibility() {
        int isCanceled = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isCanceled = arguments.getInt("data", 0);
        }

        if (isCanceled == 0) {
            layoutP.setVisibility(View.VISIBLE);
            layoutN.setVisibility(View.GONE);
        } else {
            layoutP.setVisibility(View.GONE);
            layoutN.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While isBackIntercepted() returns true, the click is dropped and the screen stays open.
        if (isBackIntercepted()) {
            return;
        }

        if (v == button) {
            goBack();
        }
    }

    private void goBack() {
        getActivity().onBackPressed();
    }
}
