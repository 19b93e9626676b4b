package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The address form's ID-number field: an address item whose tip (tv_address_add_edit_item_tip)
 * can be tapped to explain the ID number.
 */
public class LinearLayoutAddressItemIdNumber extends LinearLayoutAddressItem {

    public LinearLayoutAddressItemIdNumber(@NonNull Context context) {
        super(context);
    }

    public LinearLayoutAddressItemIdNumber(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener gets taps on the tip */
    public void setIdNumberTipClick(View.OnClickListener onClickListener) {
        tvTip.setOnClickListener(onClickListener);
    }
}
