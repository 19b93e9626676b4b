/*
 * Supplies the login screen's bold typeface and the color resource ids for the logo and the
 * area-code background, and it holds no state.
 */
package com.selritix.jollychic.ui.account.login;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.selritix.jollychic.R;

public class LoginStyles {

    public void applyBoldTypeface(Paint paint) {
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public int getLogoColorRes() {
        return R.color.logo_color;
    }

    public int getAreaCodeBgColorRes() {
        return R.color.bg_area_code_choose;
    }
}
