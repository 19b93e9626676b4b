/*
 * Row for one payment method showing its logo and name, plus an optional saved card number with a
 * change link and an optional discount label. Callers fill it through setBankNameAndLogo and
 * setBankNoAndDiscount. They reach the number, change, next and chosen views through the getters
 * to update them or attach listeners.
 */
package com.velsavik.pay.cashier.w;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;

public class MethodItemView extends RelativeLayout {

    private String bankNoText, discountText;
    private ImageView bankLogo, nextIcon;
    private ImageView choseIcon;
    private TextView bankNameView, bankNoView, discountView;
    private TextView changeView;
    private View quickLayout;

    public MethodItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_method, this, true);
        bankLogo = findViewById(R.id.iv_bank_logo);
        choseIcon = findViewById(R.id.iv_chose);
        bankNameView = findViewById(R.id.tv_bank_name);
        discountView = findViewById(R.id.tv_discount);
        quickLayout = findViewById(R.id.ll_quick);
        changeView = findViewById(R.id.tv_change);
        bankNoView = findViewById(R.id.tv_bank_no);
        nextIcon = findViewById(R.id.iv_next);
    }

    public TextView getTv_bank_no() {
        return bankNoView;
    }

    public TextView getTv_change() {
        return changeView;
    }

    public ImageView getIv_next() {
        return nextIcon;
    }

    public ImageView getIv_chose() {
        return choseIcon;
    }

    public void setBankNameAndLogo(@DrawableRes int logo, String bankName) {
        // Only the exact name "MASTERCARD" is lowercased to "mastercard"; other names are shown as
        // given.
        bankName = "MASTERCARD".equals(bankName) ? bankName.toLowerCase() : bankName;
        bankNameView.setText(bankName);
        // A logo of 0 leaves the current background in place.
        if (logo != 0) {
            bankLogo.setBackground(getResources().getDrawable(logo));
        }
    }

    /**
     * A null or empty number hides the quick-pay block, and a non-empty one fills it and shows the
     * change link. The discount label likewise shows only for non-empty text.
     */
    public void setBankNoAndDiscount(String no, String discount) {
        bankNoText = no;
        discountText = discount;
        if (!TextUtils.isEmpty(bankNoText)) {
            quickLayout.setVisibility(View.VISIBLE);
            bankNoView.setText(bankNoText);
            changeView.setVisibility(View.VISIBLE);
        } else {
            quickLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(discountText)) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(discountText);
        } else {
            discountView.setVisibility(View.GONE);
        }
    }


}
