/*
 * A vertical, centered LinearLayout that inflates its merge layout into itself and shows its
 * progress bar only for status 1.
 */
package com.selritix.jollychic.base.widget.gloading.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selritix.jollychic.base.R;

public class GlobalLoadingStatusView extends LinearLayout {

    private ProgressBar pbLoading;

    public GlobalLoadingStatusView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // With attachToRoot set to true, the merge layout's children become children of this
        // layout, so pb_loading can be found directly on this view.
        LayoutInflater.from(context).inflate(R.layout.merge_global_loading, this, true);
        pbLoading = findViewById(R.id.pb_loading);
    }

    public void setStatus(int status) {
        switch (status) {
            // status 1: loading
            case 1:
                pbLoading.setVisibility(View.VISIBLE);
                break;
            // Every status other than 1 hides the progress bar.
            default:
                pbLoading.setVisibility(GONE);
                break;
        }
    }

}
