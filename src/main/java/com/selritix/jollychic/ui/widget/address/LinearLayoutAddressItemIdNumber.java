package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.R;

/**
 * The address form's ID-number field: a tip under the box that opens the ID-number notes, and a
 * length limit that follows the country's ID rule (see AddressUtil.getIdNumberFilters).
 */
public class LinearLayoutAddressItemIdNumber extends LinearLayoutAddressItem {

    public LinearLayoutAddressItemIdNumber(@NonNull Context context) {
        super(context);
    }

    public LinearLayoutAddressItemIdNumber(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIdNumberTipClick(View.OnClickListener listener) {
        tvTip.setOnClickListener(listener);
    }

    public void setTipText(int countryId) {
        setTipValueText(getContext().getString(R.string.checkout_id_number_tip));
    }

    public void setLimitEditViewByCountryId(int countryId) {
        // 10 digits for 1876/1879, 11 for 1868, at most 16 characters elsewhere.
        setLimitEditView(countryId == 1876 || countryId == 1879 ? 10 : countryId == 1868 ? 11 : 16);
    }
}
