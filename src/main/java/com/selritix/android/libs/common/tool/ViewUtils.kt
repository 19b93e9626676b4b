package com.selritix.android.libs.common.tool

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Size
import androidx.core.content.ContextCompat

/** View type extend tool class */

/**
 * Whether bind to click event
 */
fun bindClickListener(listener: View.OnClickListener?, vararg views: View?) {
    // A null listener returns early, so this never clears existing listeners.
    if (views.isEmpty() || listener == null) {
        return
    }

    views.forEach {
        it?.setOnClickListener(listener)
    }
}

/**
 * Set view as visibility
 *
 * @param views view arr
 */
fun show(vararg views: View?) {
    setVisibility(View.VISIBLE, *views)
}

/**
 * Set view as gone
 *
 * @param views view arr
 */
fun hide(vararg views: View?) {
    setVisibility(View.GONE, *views)
}

/**
 * Set visibility for views
 *
 * @param visibility the visibility status
 * @param views view arr
 */
fun setVisibility(visibility: Int, vararg views: View?) {
    if (views.isEmpty()) {
        return
    }
    views.forEach {
        it?.visibility = visibility
    }
}

/**
 * Set string as the content of TextView
 *
 * @param view target view
 * @param textValue text content
 */
fun setText(view: TextView?, textValue: Any?) {

    if (textValue is String) {
        view?.text = textValue
    } else if (textValue is CharSequence) {
        view?.text = textValue
    } else if (textValue is Int) {
        // An Int is used as a string resource id; an unknown id throws and is only logged. Other
        // types, including null, leave the text unchanged.
        try {
            view?.setText(textValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Set the color of TextView
 *
 * @param ctx context
 * @param colorResId color Resource ID
 */
fun setTextColorRes(ctx: Context?, @ColorRes colorResId: Int, vararg textViews: TextView?) {

    if (ctx == null) {
        return
    }

    if (textViews.isEmpty()) {
        return
    }

    textViews.forEach {
        it?.setTextColor(ContextCompat.getColor(ctx, colorResId))
    }
}

/**
 * Hexadecimal color (support alpha）
 *
 * @param colorValue color value
 */
fun setTextColorHex(@Size(min = 7, max = 9) colorValue: String?, vararg textViews: TextView?) {

    if (colorValue == null) {
        return
    }

    if (colorValue.isEmpty()) {
        return
    }

    if (textViews.isEmpty()) {
        return
    }

    if (colorValue[0] != '#') {
        return
    }

    // Only "#RRGGBB" (7) or "#AARRGGBB" (9) passes; non-hex digits still make parseColor throw.
    if (colorValue.length != 7 && colorValue.length != 9) {
        return
    }

    textViews.forEach {
        it?.setTextColor(Color.parseColor(colorValue))
    }
}

/**
 * Set value for tag of view
 *
 * @param view view
 * @param value value
 */
fun setTag(view: View?, value: Any?) {
    // A null value is ignored, so this never clears an existing tag.
    if (value == null || view == null) {
        return
    }
    view.tag = value
}

/**
 * Set key-value for tag of view
 *
 * @param view view
 * @param key the id of tag, must uses an ID from <item> in your application package's `res/values/ids.xml` file.
 * @param value value
 */
fun setTagWithKey(view: View?, @IdRes key: Int, value: Any?) {

    // View.setTag(int, Object) throws for keys whose top byte is below 2, e.g. framework ids
    // starting 0x01, so those are skipped.
    if ((key ushr 24) < 2) {
        return
    }

    if (value == null || view == null) {
        return
    }

    view.setTag(key, value)
}

/**
 * Set background for view
 *
 * @param view the view that want to set background
 * @param resId resource id
 */
fun setBackgroundResource(view: View?, @DrawableRes resId: Int): Unit? {
        // Returns null when the view is null, Unit otherwise.
        return view?.run {
            setBackgroundResource(resId)
        }
}

/**
 * Set background color for view
 *
 * @param view the view that want to set background
 * @param colorResId color resource ID
 */
fun setBackgroundColorRes(view: View?, @ColorRes colorResId: Int): Unit? {
    return view?.run {
        setBackgroundColor(ContextCompat.getColor(context, colorResId))
    }
}
