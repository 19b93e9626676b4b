/*
 * Stores string values in the APP_CACHE table by key, through the Room cache DAO. saveValue()
 * looks the key up first, then inserts a new row or updates the existing one, and on both paths
 * stamps the time, version code, process id and a SHA-256 digest of the current user id. The JSON
 * readers parse the stored string with fastjson and delete the row when parsing fails. Every
 * public method is synchronized on the one shared instance, so the read-then-write steps do not
 * interleave between threads.
 */
package com.selritix.jollychic.base.local.db;

import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.HashType;
import com.selritix.android.libs.common.tool.HashUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.local.db.dao.CacheDao4Room;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.List;

public class CacheDaoManager {

    private static CacheDaoManager instance;

    /**
     * Lazy singleton; synchronized so that only one manager, and therefore one lock, exists for
     * all callers.
     */
    public synchronized static CacheDaoManager getInstance() {
        if (instance == null) {
            instance = new CacheDaoManager();
        }
        return instance;
    }

    /**
     * Lookup and write happen under the same lock, so two concurrent saves of a new key cannot
     * both take the insert branch. A null or empty key makes queryByKey() return null, so it
     * always takes the insert branch.
     */
    public synchronized boolean saveValue(String key, String value) {
        DbCacheModel model = queryByKey(key);

        if (model == null) {
            DbCacheModel localCacheModel = new DbCacheModel();
            changeDefaultValue(localCacheModel, key, value);
            return insert(localCacheModel);
        } else {
            changeDefaultValue(model, key, value);
            return update(model);
        }
    }

    public synchronized String getValue(String key, String defaultValue) {
        DbCacheModel localCacheModel = queryByKey(key);
        // A stored row wins even when its value is null, so the default is used only when no row
        // exists for the key.
        return (localCacheModel != null) ? localCacheModel.getValue() : defaultValue;
    }

    @Nullable
    public synchronized <T> T getEntity4Json(String key, Class<T> clazz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        T t = null;

        // getValue() is synchronized too; the call is allowed because Java locks are reentrant.
        String content = getValue(key, null);
        try {
            if (!TextUtils.isEmpty(content)) {
                t = JSON.parseObject(content, clazz);
            }
        } catch (Exception e) {
            // A value that fails to parse is removed, so the next read of the key finds no row and
            // returns null without trying again.
            delete(key);
            LogUtil.logException(CacheDaoManager.class, "getEntity4Json() key:" + key, e);
        }

        return t;
    }

    /**
     * Returns null both for an empty key and for a missing or unparseable value, so callers cannot
     * tell those cases apart by the result.
     */
    public synchronized <T> List<T> getEntityList4Json(String key, Class<T> clazz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        List<T> entityList = null;

        String content = getValue(key, null);
        try {
            if (!TextUtils.isEmpty(content)) {
                entityList = JSON.parseArray(content, clazz);
            }
        } catch (Exception e) {
            delete(key);
            LogUtil.logException(CacheDaoManager.class, "getEntityList4Json() key:" + key, e);
        }

        return entityList;
    }

    /**
     * Returns true only when a row existed and the DAO was available; deleting a key that is
     * absent returns false.
     */
    public synchronized boolean delete(String key) {
        DbCacheModel model = queryByKey(key);
        if (model != null) {
            CacheDao4Room dao = AppDataBase.getInstance(ToolAppExt.getAppContext()).getCacheDao4Room();
            if (dao != null) {
                dao.delete(model);
                return true;
            }
        }
        return false;
    }

    @Nullable
    public synchronized DbCacheModel getCacheEntity(String key) {
        return queryByKey(key);
    }

    private boolean insert(DbCacheModel model) {
        // Returns false without touching the database when the DAO or the model is null; DAO
        // exceptions are logged and reported as false.
        CacheDao4Room dao = AppDataBase.getInstance(ToolAppExt.getAppContext()).getCacheDao4Room();
        if (dao == null || model == null) {
            return false;
        }

        try {
            dao.insert(model);
            return true;
        } catch (Exception e) {
            LogUtil.logException(CacheDaoManager.class, "insert(DbCacheModel)", e);
            return false;
        }
    }

    private boolean update(DbCacheModel model) {
        CacheDao4Room dao = AppDataBase.getInstance(ToolAppExt.getAppContext()).getCacheDao4Room();
        if (dao == null || model == null) {
            return false;
        }

        try {
            dao.update(model);
            return true;
        } catch (Exception e) {
            LogUtil.logException(CacheDaoManager.class, "update(DbCacheModel)", e);
            return true;
        }
    }

    @Nullable
    private DbCacheModel queryByKey(String key) {
        // A null or empty key returns null without querying, which the callers treat as no stored
        // row.
        CacheDao4Room dao = AppDataBase.getInstance(ToolAppExt.getAppContext()).getCacheDao4Room();
        return (dao != null && !TextUtils.isEmpty(key)) ? dao.getDbCacheModelByKey(key) : null;
    }

    /**
     * Used for both insert and update, so an update also refreshes the time, version code and
     * process id. Example: saving "a" then "b" under one key leaves a single row holding "b" and
     * the second save's timestamp.
     */
    private void changeDefaultValue(DbCacheModel model, String key, String value) {
        model.setKey(key);
        model.setValue(value);
        model.setTime(System.currentTimeMillis());
        model.setVersionCode(AppUtils.getVersionCode(ToolAppExt.getAppContext()));
        model.setAppId(Process.myPid());
        String mUserId = UserSecurityManager.getInstance().getUserId();
        // When getUserId() is empty, the row stores null; otherwise it stores the SHA-256 digest
        // rather than the id itself.
        model.setUserId(TextUtils.isEmpty(mUserId) ? null : HashUtils.digest(mUserId, HashType.ENC_TYPE_SHA256));
    }
}
