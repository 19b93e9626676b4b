/*
 * Callbacks for a letter index; CountrySelectFragment jumps its list on a letter and hides its
 * overlay on hideSoftInput.
 */
package com.velsavik.pay.wallet.binding;

public interface OnLetterSelectedListener {

    void onLetterChanged(String s);

    void hideSoftInput();

}
