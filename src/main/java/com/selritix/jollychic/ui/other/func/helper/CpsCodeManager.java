/*
 * Stores one code string with the time it was saved, as JSON in UserConfig, and gives it back only
 * while it is within the age limit checked by isExpired. saveCpsCode overwrites any earlier
 * record. getValidCpsCode loads the record, checks it and returns the code; a stale or unparseable
 * record is cleared from storage, so later reads stop at the empty-string check and return null.
 */
package com.selritix.jollychic.ui.other.func.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.ui.other.func.model.normal.sale.ad.CpsInfoModel;

/**
 * Manage CPS code persistence and expiration
 */
public class CpsCodeManager {

    /**
     * Replaces any earlier record with the new code, stamped with the current time in
     * milliseconds.
     */
    public void saveCpsCode(@NonNull String cpsCode) {
        String cpsInfoJson = JSON.toJSONString(createCpsInfo(cpsCode));
        UserConfig.getInstance().setAdCpsInfo(cpsInfoJson).commit();
    }

    @Nullable
    public String getValidCpsCode() {
        CpsInfoModel cpsInfoModel = loadCpsInfo();

        // A record with no code or a non-positive time counts as absent and gives null, but it is
        // left in storage.
        if (isValidCpsInfo(cpsInfoModel)) {
            if (!isExpired(cpsInfoModel)) {
                return cpsInfoModel.getCpsCode();

            } else {
                // The stale record is wiped so the next call finds an empty string and skips
                // parsing.
                UserConfig.getInstance().setAdCpsInfo("").commit();
            }
        }

        return null;
    }

    private boolean isValidCpsInfo(CpsInfoModel cpsInfoModel) {
        return cpsInfoModel != null
                && !TextUtils.isEmpty(cpsInfoModel.getCpsCode())
                && cpsInfoModel.getRecordTime() > 0;
    }

    /**
     * Example: a code saved 16 days ago gives a difference of 1,382,400,000 ms, which is over the
     * limit. Because the test is strictly greater, a code exactly 15 days old is still valid.
     */
    private boolean isExpired(@NonNull CpsInfoModel cpsInfoModel) {
        // 15 days in milliseconds
        return System.currentTimeMillis() - cpsInfoModel.getRecordTime()
                > 1296000000L;
    }

    @Nullable
    private CpsInfoModel loadCpsInfo() {
        String cpsInfoJson = UserConfig.getInstance().getAdCpsInfo();

        if (TextUtils.isEmpty(cpsInfoJson)) {
            return null;
        }

        try {
            return JSON.parseObject(cpsInfoJson.trim(), CpsInfoModel.class);

        } catch (Exception e) {
            // Unparseable JSON is cleared so the same failure does not repeat on every read.
            UserConfig.getInstance().setAdCpsInfo("").commit();
        }

        return null;
    }

    @NonNull
    private CpsInfoModel createCpsInfo(@NonNull String cpsCode) {
        CpsInfoModel cpsInfoModel = new CpsInfoModel();
        cpsInfoModel.setCpsCode(cpsCode);
        cpsInfoModel.setRecordTime(System.currentTimeMillis());

        return cpsInfoModel;
    }
}
