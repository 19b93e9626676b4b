package com.velsavik.pay.cashier.w.edit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field whose cursor always stays after the last character, so digits are typed and
 * removed at the end (card numbers, dates, codes).
 */
public class LastInput extends AppCompatEditText {

    public LastInput(Context context) {
        super(context);
    }

    public LastInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }
}
