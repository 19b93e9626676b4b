/*
 * Carries the container a pay method section is built in and its start index, which the
 * PayMethodSection constructor reads once.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PayMethodSectionParams {

    @NonNull private ViewGroup containerView;
    private int startIndex;

    public PayMethodSectionParams(@NonNull ViewGroup containerView, int startIndex) {
        this.containerView = containerView;
        this.startIndex = startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    @NonNull
    public ViewGroup getContainerView() {
        return containerView;
    }
}
