/*
 * Puts a group of pay method views inside their own inflated section layout.
 * createSectionContainer attaches that layout to the given container and returns its inner
 * LinearLayout, where the base class then places each pay method row.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;

import java.util.List;

/**
 * Jolly 收款 Section
 */
public class BrivaNorMethodSection extends PayMethodSection {

    public BrivaNorMethodSection(@NonNull PayMethodSectionParams sectionParams, @NonNull List<IPayMethodView> views) {
        super(sectionParams, views);
    }

    @Override
    public ViewGroup createSectionContainer(@NonNull ViewGroup container) {
        // Inflating with attachToRoot false and then calling addView attaches the view exactly
        // once, while the parent still supplies layout params during inflation.
        View sectionView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_payment_cashier_jolly_section,
                container, false);
        LinearLayout sectionContainer = sectionView.findViewById(R.id.ll_payment_cashier_online_section_container);
        container.addView(sectionView);
        // Returns the inner child rather than sectionView, so the rows land inside the section's
        // own container.
        return sectionContainer;
    }
}
