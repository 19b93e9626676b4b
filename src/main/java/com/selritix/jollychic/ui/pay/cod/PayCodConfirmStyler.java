/*
 * Applies the visual states of the COD confirm page's controls: the SMS send button, the countdown
 * resend button, the voice-call text and the input underline. Each method sets the enabled flag
 * together with matching colours, text size and label, so a control's look and clickability change
 * together. The class keeps no state, and callers choose which method matches the current state.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;

/**
 * 功能：COD Code 确认页面样式处理
 */

public class PayCodConfirmStyler {

    public void applyDisabledButtonStyle(Context context, Button btnSend) {
        // The disabled send button uses 11sp text, smaller than the 14sp of applyButtonStyle, and
        // keeps whatever label is showing, such as countdown text.
        btnSend.setEnabled(false);
        btnSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        btnSend.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyDisabledCountDownStyle(Context context, CountDownButton tvCallVoice) {
        // This leaves the label as is and only greys the countdown colours.
        tvCallVoice.setCountDownTextColor(ContextCompat.getColor(context, R.color.c_d5d5d5));
        tvCallVoice.setBackgroundColor(ContextCompat.getColor(context, R.color.c_f6f6f6));
        tvCallVoice.setEnabled(false);
    }

    public void applyDisabledTextStyle(Context context, TextView tvCallVoice) {
        tvCallVoice.setEnabled(false);
        tvCallVoice.setBackground(ContextCompat.getDrawable(context,
                R.color.grey_separator));
        tvCallVoice.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyButtonStyle(Context context, Button btnSend, boolean enable) {
        // This restores the normal 14sp size and the send label, undoing applyDisabledButtonStyle.
        btnSend.setEnabled(enable);
        btnSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnSend.setTextColor(ContextCompat.getColor(context, R.color.white));
        ViewUtils.setText(btnSend, R.string.send_sms);
    }

    public void applyCountDownButtonStyle(Context context, CountDownButton tvCallVoice, boolean enable) {
        tvCallVoice.setCountDownTextColor(ContextCompat.getColor(context, R.color.white));
        tvCallVoice.setEnabled(enable);
        tvCallVoice.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Enabled takes the theme colour and disabled the grey one. The label always resets to the
        // resend text.
        tvCallVoice.setBackgroundColor(ContextCompat.getColor(context, enable ? R.color.m_base_global_theme : R.color.c_d5d5d5));
        ViewUtils.setText(tvCallVoice, R.string.resend);
    }

    public void applyVoiceCallStyle(Context context, TextView tvCallVoice, boolean enable) {
        tvCallVoice.setEnabled(enable);
        // The background comes from a colour resource, loaded as a drawable, and is light when
        // enabled or grey when disabled.
        tvCallVoice.setBackground(ContextCompat.getDrawable(context,
                enable ? R.color.c_fffcea : R.color.grey_separator));
        tvCallVoice.setTextColor(ContextCompat.getColor(context,
                enable ? R.color.c_c78c19 : R.color.white));
        ViewUtils.setText(tvCallVoice, R.string.payment_cod_confirm_voice_call);
    }

    /**
     * Same as applyVoiceCallStyle but with different colours and an end-side arrow that appears
     * only when enabled.
     */
    public void applyVoiceCallArrowStyle(Context context, TextView tvCallVoice, boolean enable) {
        tvCallVoice.setEnabled(enable);
        tvCallVoice.setBackground(ContextCompat.getDrawable(context,
                enable ? R.color.c_fcf8d9 : R.color.grey_separator));
        tvCallVoice.setTextColor(ContextCompat.getColor(context,
                enable ? R.color.c_ff8800 : R.color.white));
        if (enable) {
            tvCallVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_orange), null);
        } else {
            // Clearing all compound drawables removes the arrow when disabled.
            tvCallVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        ViewUtils.setText(tvCallVoice, R.string.payment_cod_confirm_voice_call);
    }

    public void applyViewScaleStyle(View view, boolean focus) {
        // Null views are ignored, so callers can pass an optional separator.
        if (view == null) {
            return;
        }
        if (focus) {
            view.setScaleY(1f);
            view.setBackgroundResource(R.color.grey_font3);
        } else {
            // Unfocused, the line is scaled to half height with a lighter colour; focus restores
            // full height.
            view.setScaleY(0.5f);
            view.setBackgroundResource(R.color.grey_font1);
        }
    }

}
