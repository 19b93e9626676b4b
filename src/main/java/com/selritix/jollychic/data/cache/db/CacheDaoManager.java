/*
 * Keeps a key-value cache in the SQLite table behind CacheDao, and fetches that DAO from the
 * application's DAO session on each call. Writes go through saveValue, which looks up the row by
 * key and then inserts a new row or updates the existing one, after stamping it with value, time,
 * version code, process id and user id. Reads return the raw string, parse it as JSON, or judge
 * staleness by process id or age. Every public instance method synchronizes on the single shared
 * instance, so the lookup and write inside saveValue do not interleave with other calls.
 */
package com.selritix.jollychic.data.cache.db;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.data.cache.db.dao.CacheDao;
import com.selritix.jollychic.data.entity.serial.DbCacheEntity;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
    cacheDao 管理者
*/
public class CacheDaoManager {
	
    /**
     * Created lazily by getInstance, whose class lock ensures only one instance is built even when
     * first calls run at the same time.
     */
    private static CacheDaoManager instance;
	
    public static synchronized CacheDaoManager getInstance() {
        if (instance == null) {
                instance = new CacheDaoManager();
        }
        return instance;
    }
	
    /**
     * Upserts by key. When queryByKey finds no row, which also happens for an empty key, a new row
     * is inserted; an existing row is overwritten in place. Returns the result of the insert or
     * update.
     */
    public synchronized boolean saveValue(String key, String value) {
        DbCacheEntity entity = queryByKey(key);
        if (entity == null) {
                entity = new DbCacheEntity();
                changeDefaultValue(entity, key, value);
                return insert(entity);
        }

        changeDefaultValue(entity, key, value);
        return update(entity);
    }
	
    public synchronized String getValue(String key, String defaultValue) {
        DbCacheEntity entity = queryByKey(key);
        // A missing row, an empty key or an absent DAO all yield defaultValue, but a row whose
        // stored value is null returns null, not the default.
        return entity != null ? entity.getValue() : defaultValue;
    }
	
    /**
    @param key cacheEntity 的key
    @param targetClazz 目标类
    @return 返回string的value解析成的 java对象
    */
    @Nullable
    public synchronized <T> T getEntity4Json(String key, Class<T> targetClazz) {
        // Stays null for an empty key, a missing or empty value, or a value that fastjson cannot
        // parse into targetClazz.
        T entityResult = null;
        if (!TextUtils.isEmpty(key)) {
            String value = getValue(key, null);
            try {
                if (!TextUtils.isEmpty(value)) {
                    entityResult = JSON.parseObject(value, targetClazz);
                }
            } catch (Exception e) {
                // The unparseable row is removed, so the next call with this key finds no value
                // and returns null instead of failing to parse again.
                delete(key);
                ToolException.printStackTrace(CacheDaoManager.class, "getEntity4Json() key:" + key, e);
            }
        }
        return entityResult;
    }
	
    /**
    @param key cacheEntity 的key
    @param targetClazz 目标类
    @return 返回string的vale解析成的 java对象List
    */
    public synchronized <T> List<T> getEntityList4Json(String key, Class<T> targetClazz) {
        List<T> entityResult = null;
        if (!TextUtils.isEmpty(key)) {
            String value = getValue(key, null);
            try {
                if (!TextUtils.isEmpty(value)) {
                    // Expects a JSON array; a stored object or other malformed text throws, and
                    // the row is then deleted just as in getEntity4Json.
                    entityResult = JSON.parseArray(value, targetClazz);
                }
            } catch (Exception e) {
                delete(key);
                ToolException.printStackTrace(CacheDaoManager.class, "getEntityList4Json() key:" + key, e);
            }
        }
        return entityResult;
    }
	
    /**
     * Returns true only when a row with this key existed and the DAO was available; the delete is
     * by entity, so the row's primary key picks the record.
     */
    public synchronized boolean delete(String key) {
        DbCacheEntity entity = queryByKey(key);
        if (entity != null) {
                CacheDao cacheDao = ApplicationMain.getDaoSession(ApplicationMain.instance).getCacheDao();
            if (cacheDao != null) {
                    cacheDao.delete(entity);
                    return true;
            }
        }
        return false;
    }
	
    /**
    根据当前pid来判断是否废弃
    */
    public synchronized boolean isDeprecated(String key) {
        DbCacheEntity entity = queryByKey(key);
        // The pid normally changes when the app process restarts, so an entry saved by an earlier
        // run counts as deprecated; for example, a row stamped with pid 1234 and read from pid
        // 5678 returns true.
        return entity == null || entity.getAppId() != android.os.Process.myPid();
    }
	
    /**
    根据参数的最大间隔毫秒来判断是否废弃
    */
    public synchronized boolean isDeprecated(String key, long maxSubMillisecond) {
        DbCacheEntity entity = queryByKey(key);
        // The age test is inclusive: saved at 10000, checked at 15000 with maxSubMillisecond 5000
        // gives 5000 >= 5000, so the entry is deprecated; a missing row is deprecated too.
        return entity == null || System.currentTimeMillis() - entity.getTime() >= maxSubMillisecond;
    }
	
    @Nullable
    public synchronized DbCacheEntity getCacheEntity(String key) {
        return queryByKey(key);
    }
	
    /**
     * Returns false when the DAO or entity is null or the insert throws; the exception is logged,
     * not rethrown.
     */
    private boolean insert(DbCacheEntity entity) {
        CacheDao cacheDao = ApplicationMain.getDaoSession(ApplicationMain.instance).getCacheDao();
        boolean isSuccess = false;
        if (cacheDao != null && entity != null) {
            try {
                cacheDao.insert(entity);
                isSuccess = true;
            } catch (Exception e) {
                ToolException.printStackTrace(CacheDaoManager.class, "insert(DbCacheEntity)", e);
            }
        }
        return isSuccess;
    }
	
    private boolean update(DbCacheEntity entity) {
        CacheDao cacheDao = ApplicationMain.getDaoSession(ApplicationMain.instance).getCacheDao();
        // Starts as true, and only a missing DAO or entity sets it to false; an exception from
        // update is caught and logged.
        boolean isSuccess = true;
        if (cacheDao != null && entity != null) {
            try {
                cacheDao.update(entity);
            } catch (Exception e) {
                ToolException.printStackTrace(CacheDaoManager.class, "update(DbCacheEntity)", e);
            }
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }
	
    @Nullable
    private DbCacheEntity queryByKey(String key) {
        DbCacheEntity entityResult = null;
        CacheDao cacheDao = ApplicationMain.getDaoSession(ApplicationMain.instance).getCacheDao();
        if (cacheDao != null && !TextUtils.isEmpty(key)) {
            // Filters on the KEY column; if several rows share the key, only the first one in the
            // returned list is used.
            QueryBuilder<DbCacheEntity> qb = cacheDao.queryBuilder().where(CacheDao.Properties.KEY.eq(key));
            if (qb != null) {
                List<DbCacheEntity> list = qb.list();
                if (ToolList.getSize(list) > 0 && list.get(0) != null) {
                    entityResult = list.get(0);
                }
            }
        }
        return entityResult;
    }
	
    private void changeDefaultValue(DbCacheEntity entity, String key, String value) {
        entity.setKey(key);
        entity.setValue(value);
        entity.setTime(System.currentTimeMillis());
        // Version code and pid are recorded on every save, and isDeprecated(String) later compares
        // this pid with the current process.
        entity.setVersionCode(ToolApp.getCurrentVerCode(ApplicationMain.instance));
        entity.setAppId(android.os.Process.myPid());
        String userIdStr = SettingsManager.getSettingsManager(ApplicationMain.instance).getUserId();
        // An empty user id is stored as null; otherwise the SHA-256 result of
        // ToolsEncrypt.getEncrypt is stored.
        entity.setUserId(TextUtils.isEmpty(userIdStr) ? null : ToolsEncrypt.getEncrypt(userIdStr, "SHA-256"));
    }
	
}
