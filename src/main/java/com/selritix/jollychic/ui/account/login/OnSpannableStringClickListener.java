package com.selritix.jollychic.ui.account.login;

/**
 * Click callback for a clickable span in a spannable string.
 */
public interface OnSpannableStringClickListener {

    /**
     * spanPosition tells which span was tapped, so one listener serves every span in the string.
     */
    void onSpanClick(int spanPosition);
}
