/*
 * Chooses which ISkinLoader serves resource lookups and exposes static helpers that route through
 * it. The singleton's constructor reads the style list from ServerConfigPrefs. If the style whose
 * time window covers now is a special style, the asset skin loader is used, and otherwise the
 * default one. The choice is made once, so later changes to the stored styles are not picked up by
 * this instance. Each static helper falls back to the plain resource API when the loader throws.
 */
package com.selritix.jollychic.base.common.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.skin.model.AppStyleModel;
import com.ll.lib.log.LogFacade;

import java.util.List;

/**
 * 换肤管理类
 */
public class SkinManager {

    /**
     * Created lazily by the synchronized getInstance.
     */
    private static SkinManager instance;
    /**
     * True only when loadStyleState found an active special style.
     */
    private boolean styleActive;

    private ISkinLoader loader;

    /**
     * 获取SkinManager单例
     */
    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    private SkinManager() {
        if (loadStyleState()) {
            loader = new AssetSkinLoader();
        } else {
            loader = new DefaultSkinLoader();
        }
    }

    /**
     * Uses the singleton's loader; any exception falls back to the unskinned drawable.
     */
    @Nullable
    public static Drawable getSkinDrawable(@NonNull Context context, @DrawableRes int resId) {
        try {
            return getInstance().getLoader().getDrawable(context, resId);
        } catch (Exception e) {
            return ContextCompat.getDrawable(context, resId);
        }
    }

    @ColorInt
    public static int getSkinColor(@NonNull Context context, @ColorRes int resId) {
        try {
            return getInstance().getLoader().getColor(context, resId);
        } catch (Exception e) {
            return ContextCompat.getColor(context, resId);
        }
    }

    public static String getSkinString(@NonNull Context context, @StringRes int resId) {
        try {
            return getInstance().getLoader().getString(context, resId);
        } catch (Exception e) {
            return context.getString(resId);
        }
    }

    public boolean isStyleActive() {
        // Reads through getInstance(), which is the same object as this one because only
        // getInstance creates instances.
        return getInstance().styleActive;
    }

    private ISkinLoader getLoader() {
        return loader;
    }

    /**
     * Parses the stored JSON array into AppStyleModel items. The first item whose start and end
     * strictly enclose the current second decides the result, even when it is not special; later
     * items are never checked. With now at 1000, start 900, end 1100 and style 124, the result is
     * true; with start 1000, the item is skipped. Parse errors are logged and give false.
     */
    private boolean loadStyleState() {
        String appStyles = ServerConfigPrefs.getInstance().getAppStyles();
        if (!TextUtils.isEmpty(appStyles)) {
            try {
                List<AppStyleModel> appStylesArray = JSONObject.parseArray(appStyles, AppStyleModel.class);
                for (AppStyleModel appStyle : appStylesArray) {
                    // Converts milliseconds to seconds to match the unit of the stored times.
                    long currentTimeStamp = System.currentTimeMillis() / 1000;
                    if (currentTimeStamp > appStyle.getStartTime() && currentTimeStamp < appStyle.getEndTime()) {
                        styleActive = isSpecialStyle(appStyle.getStyleId());
                        return styleActive;
                    }
                }
            } catch (Exception e) {
                LogFacade.logErrorTagged(SkinManager.class.getSimpleName(), "appStyle解析失败");
            }
        }
        return false;
    }

    /**
     * Only style id 124 counts as special.
     */
    private boolean isSpecialStyle(int styleId) {
        int STYLE_ID_CHRISTMAS = 124;
        return styleId == STYLE_ID_CHRISTMAS;
    }
}
