/*
 * Resolves colors, strings and drawables from a skin bundled in the app's assets, and falls back
 * to the normal Android resource whenever the skin has no entry or anything throws. Each lookup
 * first turns the resource id into its entry name. Colors and strings are then read as keys from
 * skin/skin_config.json, which is parsed once and kept in skinConfig. Drawables are searched as
 * PNG files, first in a density-specific directory and then in skin/drawable. Decoded drawables go
 * into a weak cache keyed by resource id, and callers always receive a new copy built from the
 * cached drawable's constant state.
 */
package com.selritix.jollychic.base.common.skin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.StreamUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public lookup swallows all Throwables and returns the unskinned resource instead, so a
 * broken or partial skin only loses its overrides.
 */
public class AssetSkinLoader implements ISkinLoader {

    /**
     * Base asset directory for skin images, and also the fallback searched when the
     * density-specific directory lacks an image.
     */
    private static final String SKIN_DRAWABLE_DIR = "skin" + File.separator + "drawable";
    /**
     * Decoded skin drawables keyed by resource id; the values are weak references, so a lookup may
     * miss after garbage collection and decode the asset again. Every access holds cacheLock.
     */
    private final WeakHashMap<Integer, WeakReference<Drawable>> drawableCache = new WeakHashMap<>();

    /**
     * Guards drawableCache, because a WeakHashMap is not synchronized on its own.
     */
    private final Object cacheLock = new Object();
    /**
     * Computed once by getDensityDirectory, e.g. "skin/drawable-xxhdpi", then reused.
     */
    private String drawableDir;
    /**
     * Null until loadSkinConfig first succeeds, then reused for the life of this loader; a failed
     * load leaves it null, so the next lookup retries.
     */
    private JSONObject skinConfig;

    @Override
    public int getColor(Context context, @ColorRes int resId) {
        try {
            // An unknown id makes getResourceEntryName throw, which the catch turns into the
            // default color. For a color entry named "primary", the skin key is "primary" and a
            // value such as "#FF0000" overrides it.
            String colorName = context.getResources().getResourceEntryName(resId);
            if (colorName != null) {
                JSONObject config = loadSkinConfig(context);
                String colorValue = config.optString(colorName);
                if (TextUtils.isEmpty(colorValue)) {
                    return ContextCompat.getColor(context, resId);
                } else {
                    // A value that Color.parseColor cannot read throws and is caught, so the
                    // default color is returned.
                    return Color.parseColor(colorValue);
                }
            }
        } catch (Throwable e) {
            // 出错时使用默认资源
        }
        // Reached when the entry name is null or any step above threw.
        return ContextCompat.getColor(context, resId);
    }

    @Override
    public Drawable getDrawable(Context context, @DrawableRes int resId) {
        try {
            // A cache hit returns a fresh copy, so the asset is not decoded again.
            Drawable cachedDrawable = getCachedDrawable(resId);
            if (cachedDrawable != null) {
                return cachedDrawable;
            }
            String imageName = context.getResources().getResourceEntryName(resId);
            if (imageName != null) {
                // An empty path means neither skin directory has the image, so the regular
                // resource is used.
                String imagePath = resolveDrawablePath(context, imageName);
                if (TextUtils.isEmpty(imagePath)) {
                    return ContextCompat.getDrawable(context, resId);
                } else {
                    InputStream inputStream = context.getAssets().open(imagePath);
                    Drawable drawable = Drawable.createFromResourceStream(context.getResources(), null, inputStream, null);
                    // The decoded original stays in the cache while the caller gets its own copy.
                    // A null decode result throws on the next line and is caught, giving the
                    // default drawable. A drawable without a constant state also ends at the
                    // default drawable, although it was cached.
                    cacheDrawable(resId, drawable);
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        return constantState.newDrawable();
                    }
                }
            }
        } catch (Throwable e) {
            // 出错时使用默认资源
        }
        return ContextCompat.getDrawable(context, resId);
    }

    @Override
    public String getString(Context context, @StringRes int resId) {
        try {
            String stringName = context.getResources().getResourceEntryName(resId);
            if (stringName != null) {
                String key = stringName;
                // Under Arabic an entry "app_name" is looked up as "app_name_ar". The plain key is
                // not tried, so an empty "_ar" value falls back to context.getString.
                if (LanguageManager.getInstance().isLanguageArab()) {
                    key = stringName + "_ar";
                }
                String value = loadSkinConfig(context).optString(key);
                return TextUtils.isEmpty(value) ? context.getString(resId) : value;
            }
        } catch (Throwable e) {
            // 出错时使用默认资源
        }
        return context.getString(resId);
    }

    /**
     * Reads the whole config file as one JSON object. IO and parse errors propagate to the caller,
     * which falls back to the default resource.
     */
    private JSONObject loadSkinConfig(Context context) throws IOException, JSONException {
        if (skinConfig == null) {
            String skinConfigPath = "skin" + File.separator + "skin_config.json";
            InputStream inputStream = context.getAssets().open(skinConfigPath);
            skinConfig = new JSONObject(StreamUtil.readString(inputStream));
        }
        return skinConfig;
    }

    /**
     * Returns the density-specific path when present, otherwise the generic-directory path, or ""
     * when neither has the image.
     */
    private String resolveDrawablePath(Context context, String imageName) {
        String imagePath = findSkinImage(context, getDensityDirectory(context), imageName);
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = findSkinImage(context, SKIN_DRAWABLE_DIR, imageName);
        }
        return imagePath;
    }

    /**
     * Lists the asset directory and matches exact file names; only the ".png" extension is tried.
     * With an RTL language, "ic_back" checks "ic_back_ar.png" first and then "ic_back.png". Any
     * error or absence yields "".
     */
    private String findSkinImage(Context context, String directory, String imageName) {
        try {
            String[] childNames = context.getAssets().list(directory);
            boolean isLanguageNeedRTL = LanguageManager.getInstance().isLanguageNeedRTL();
            if (childNames != null) {
                List<String> childrenList = Arrays.asList(childNames);
                if (isLanguageNeedRTL) {
                    String arabicImageName = imageName + "_ar.png";
                    if (childrenList.contains(arabicImageName)) {
                        return directory + File.separator + arabicImageName;
                    }
                }
                String imageNameWithSuffix = imageName + ".png";
                if (childrenList.contains(imageNameWithSuffix)) {
                    return directory + File.separator + imageNameWithSuffix;
                }
            }
        } catch (Exception e) {
            // no op;
        }
        return "";
    }

    /**
     * Density 2.0 or less maps to "x", 3.0 or less to "xx", and anything above to "xxx". For
     * example density 2.75 gives "skin/drawable-xxhdpi", and densities below 1 also land on xhdpi.
     * The result is cached after the first call.
     */
    private String getDensityDirectory(Context context) {
        if (TextUtils.isEmpty(drawableDir)) {
            String densitySuffix;
            float density = ScreenUtil.getDensity(context);
            if (density <= 2.0F) {
                densitySuffix = "x";
            } else if (density <= 3.0F) {
                densitySuffix = "xx";
            } else {
                densitySuffix = "xxx";
            }
            drawableDir = SKIN_DRAWABLE_DIR + "-" + densitySuffix + "hdpi";
        }
        return drawableDir;
    }

    /**
     * Returns a new copy of a live cached drawable, removes entries whose drawable was collected,
     * and returns null for a drawable without a constant state, which makes the caller decode
     * again.
     */
    private Drawable getCachedDrawable(@DrawableRes int resId) {
        synchronized(cacheLock) {
            WeakReference<Drawable> drawableReference = drawableCache.get(resId);
            if (drawableReference != null) {
                Drawable drawable = drawableReference.get();
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        return constantState.newDrawable();
                    }
                } else {
                    drawableCache.remove(resId);
                }
            }
            return null;
        }
    }

    /**
     * Null drawables are not cached.
     */
    private void cacheDrawable(@DrawableRes int resId, Drawable drawable) {
        if (drawable != null) {
            synchronized(cacheLock) {
                drawableCache.put(resId, new WeakReference<>(drawable));
            }
        }
    }
}
