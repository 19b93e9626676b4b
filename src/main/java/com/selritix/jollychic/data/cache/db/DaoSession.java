/*
 * Holds one ShoppingBagDao and one CacheDao bound to a database, each with its own copy of the
 * master's DAO config and an identity scope of the requested type. clear empties those identity
 * caches, and the getters return the DAOs built in the constructor.
 */
package com.selritix.jollychic.data.cache.db;

import android.database.sqlite.SQLiteDatabase;

import com.selritix.jollychic.data.cache.db.dao.CacheDao;
import com.selritix.jollychic.data.cache.db.dao.ShoppingBagDao;
import com.selritix.jollychic.data.entity.serial.DbCacheEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
DAO session: holds all DAOs.*/
public class DaoSession extends AbstractDaoSession {
	
    private final DaoConfig mShoppingBagDaoConfig;
    private final DaoConfig mCacheDaoConfig;
	
    private final ShoppingBagDao mShoppingBagDao;
    private final CacheDao mCacheDao;
	
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			daoConfigMap) {
        super(db);
		
        // Cloned before initIdentityScope so that the scope belongs to this session and not to the
        // master's shared map; a missing map entry throws NullPointerException here.
        mShoppingBagDaoConfig = daoConfigMap.get(ShoppingBagDao.class).clone();
        mShoppingBagDaoConfig.initIdentityScope(type);
		
        mCacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        mCacheDaoConfig.initIdentityScope(type);
		
        mShoppingBagDao = new ShoppingBagDao(mShoppingBagDaoConfig, this);
        mCacheDao = new CacheDao(mCacheDaoConfig, this);
		
        // Maps each entity class to its DAO, so the session's generic entity operations find the
        // right table.
        registerDao(ShoppingBag.class, mShoppingBagDao);
        registerDao(DbCacheEntity.class, mCacheDao);
    }
	
    /**
     * Only drops entity objects cached in memory; no database rows are touched, and later loads
     * read fresh from the table.
     */
    public void clear() {
        if (mShoppingBagDaoConfig != null && mShoppingBagDaoConfig.getIdentityScope() != null) {
                mShoppingBagDaoConfig.getIdentityScope().clear();
        }
        if (mCacheDaoConfig != null && mCacheDaoConfig.getIdentityScope() != null) {
                mCacheDaoConfig.getIdentityScope().clear();
        }
    }
	
    public ShoppingBagDao getShoppingBagDao() {
        return mShoppingBagDao;
    }
	
    public CacheDao getCacheDao() {
        return mCacheDao;
    }
	
}
