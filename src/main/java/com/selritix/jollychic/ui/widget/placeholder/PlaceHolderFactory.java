/*
 * Static factories for image placeholder drawables: a plain colour fill from a colour resource, or
 * a LoadImgDefaultDrawable built from the context.
 */
package com.selritix.jollychic.ui.widget.placeholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LoadImgDefaultDrawable;

public interface PlaceHolderFactory {

    static Drawable create(Context context){
        // A new drawable is created on each call, so instances are not shared between image views.
        return new ColorDrawable(ContextCompat.getColor(context, R.color.m_base_load_img_default));
    }


    static Drawable createWithLogo(Context context){
        return new LoadImgDefaultDrawable(context);
    }
}
