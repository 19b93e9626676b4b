/*
 * Stores the home category menu in a local cache, restores it, and turns it into a flat list of
 * display models. saveCate2Local writes a NavMenuContainerEntity as JSON under one cache key.
 * getLocalData reads that key back. When the cache is empty or holds no top menu entries, it falls
 * back to a bundled asset JSON chosen by the app environment setting, and it flags whether the
 * server should still be asked. createCategoryModelList turns each top menu entry into a type-0
 * model followed by its children: type 1 for subcategories, or type 2 for special nodes under
 * "Popular".
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.serial.AppNavMenuListEntity;
import com.selritix.jollychic.data.entity.serial.DbCacheEntity;
import com.selritix.jollychic.data.entity.serial.SpNodeListEntity;
import com.selritix.jollychic.data.entity.serial.SubCategoryList;
import com.selritix.jollychic.data.entity.server.HomeCategoriesEntity;
import com.selritix.jollychic.data.entity.server.NavMenuContainerEntity;
import com.selritix.jollychic.presentation.model.normal.HomeCategoriesBundleModel;
import com.selritix.jollychic.presentation.model.normal.HomeCategoryModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Business : Home - Categories
 */

public class BusinessHomeCategories {

	/**
	 * Save {@link NavMenuContainerEntity} LowerCate to local

	 * @param navMenuContainerEntity {@link NavMenuContainerEntity}
	 */
	public static boolean saveCate2Local(NavMenuContainerEntity navMenuContainerEntity) {
		// A null entity skips the cache entirely and the method returns false.
		if (navMenuContainerEntity != null) {
			try {
				String json = JSON.toJSONString(navMenuContainerEntity);
				// The result is whatever saveValue reports, and getLocalData reads this same key.
				return CacheDaoManager.getInstance().saveValue("key_cache_home_category", json);
			} catch (Exception e) {
				// A serialization or save failure is only logged, so control falls through to
				// return false.
				ToolException.printStackTrace(HomeCategoriesEntity.class, e);
			}
		}

		return false;
	}

	/**
	 * Get Data From Local
	 */
	public static HomeCategoriesBundleModel getLocalData(Context context) {
		// This stays false only when the cache exists, was written in this process, and parses
		// into legal data.
		boolean requestServer = false;
		NavMenuContainerEntity navMenuContainerEntity = null;

		DbCacheEntity dbCacheEntity = CacheDaoManager.getInstance().getCacheEntity("key_cache_home_category");
		if (dbCacheEntity == null || TextUtils.isEmpty(dbCacheEntity.getValue())) {
			requestServer = true;
			// With no cached value, the bundled asset is used instead, and this may be null if the
			// asset cannot be read.
			navMenuContainerEntity = getJsonFromLocal(context);
		} else {
			// cache written by another process run is stale
			if (dbCacheEntity.getAppId() != Process.myPid()) {
				// The cached data is still parsed and returned below; only a refresh is requested.
				requestServer = true;
			}

			try {
				// A parse failure leaves the entity null, which isLegalData then rejects.
				navMenuContainerEntity = JSON.parseObject(dbCacheEntity.getValue(), NavMenuContainerEntity.class);
			} catch (Exception e) {
				ToolException.printStackTrace(BusinessHomeCategories.class, "getLocalData(context), json parse error!!!", e);
			}

			// This also catches JSON that parsed correctly but has an empty top menu list,
			// replacing it with the asset copy.
			if (!isLegalData(navMenuContainerEntity)) {
				requestServer = true;
				navMenuContainerEntity = getJsonFromLocal(context);
			}
		}

		// The bundle can carry a null entity when both the cache and the asset fallback failed.
		return new HomeCategoriesBundleModel(requestServer, navMenuContainerEntity);
	}

	private static boolean isLegalData(NavMenuContainerEntity navMenuContainerEntity) {
		// Only the top menu list is checked; empty subcategory or node lists still count as legal.
		return navMenuContainerEntity != null && !ToolList.isEmpty(navMenuContainerEntity.getTopAppNavMenuList());
	}

	/**
	 * Read data from the asset directory json
	 */
	private static NavMenuContainerEntity getJsonFromLocal(Context context) {
		String filePathTest = getJsonByEnv(context);
		AssetManager assetManager = context.getResources().getAssets();
		InputStream inputStream;
		byte[] byteArray = null;
		try {
			inputStream = assetManager.open(filePathTest);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// The stream is copied in 1024-byte chunks until read returns -1, e.g. a 2500-byte
			// file takes reads of 1024, 1024 and 452 bytes.
			byte[] buffer = new byte[1024];
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				stream.write(buffer, 0, len);
			}
			byteArray = stream.toByteArray();
			inputStream.close();
			stream.close();
		} catch (IOException e) {
			// If open or read fails, byteArray stays null and the method returns null.
			ToolException.printStackTrace(BusinessHomeCategories.class, e);
		}

		if (byteArray != null) {
			try {
				// The asset bytes are decoded as UTF-8 before being parsed into the entity.
				String json = new String(byteArray, "utf-8");
				return JSON.parseObject(json, NavMenuContainerEntity.class);
			} catch (UnsupportedEncodingException e) {
				ToolException.printStackTrace(BusinessHomeCategories.class, e);
			}
		}

		return null;
	}


	private static String getJsonByEnv(Context context) {
		SettingsManager settings = SettingsManager.getSettingsManager(context);
		int appEnvironment = settings.getAppEnvironment();
		String filePath;
		// Environments 1 and 2 share the test file, 3 uses beta, and any other value, including 0,
		// falls to production.
		if (appEnvironment == 2 ||
				appEnvironment == 1) {
			filePath = "json/HomeCategoriesTest.json";
		} else if (appEnvironment == 3) {
			filePath = "json/HomeCategoriesBeta.json";
		} else {
			filePath = "json/HomeCategoriesProduction.json";
		}

		return filePath;
	}

	/**
	 * Create Category model data
	 */
	public static List<HomeCategoryModel> createCategoryModelList(ArrayList<AppNavMenuListEntity> list) {
		// Each parent is followed directly by its children, e.g. parents with 3 and 2 children
		// give 7 models in the order P1, c, c, c, P2, c, c.
		List<HomeCategoryModel> modelList = new ArrayList<>();
		for (AppNavMenuListEntity appNavMenuEntity : list) {
			HomeCategoryModel modelUpper = new HomeCategoryModel();
			initHomeCategoryModel(modelUpper, appNavMenuEntity);

			modelList.add(modelUpper);

			// The index restarts at 0 for each parent and numbers only its children.
			int i = 0;
			// The match is exact and case-sensitive; a null name takes the subcategory branch.
			if (appNavMenuEntity.getCategoryName() != null && appNavMenuEntity.getCategoryName().equals("Popular")) {
				// special category
				for (SpNodeListEntity spNodeListEntity : appNavMenuEntity.getSpNodeList()) {
					HomeCategoryModel modelSpCate = new HomeCategoryModel();
					// Each child records its parent's id as parentId, linking it back to the
					// preceding type-0 model.
					initHomeCategoryModel(modelSpCate, spNodeListEntity, appNavMenuEntity.getId());
					modelSpCate.setIndex(i++);
					modelList.add(modelSpCate);
				}
			} else {
				for (SubCategoryList subCategoryEntity : appNavMenuEntity.getSubCategoryList()) {
					HomeCategoryModel modelLower = new HomeCategoryModel();
					initHomeCategoryModel(modelLower, subCategoryEntity, appNavMenuEntity.getId());
					modelLower.setIndex(i++);
					modelList.add(modelLower);
				}
			}
		}

		return modelList;
	}

	private static void initHomeCategoryModel(HomeCategoryModel homeCategoryModel, AppNavMenuListEntity appNavMenuEntity) {
		// Type 0 marks a top-level entry, and only the top-level fields are filled.
		homeCategoryModel.setCategoryType((byte) 0);
		homeCategoryModel.setContentCode(appNavMenuEntity.getContentCode());
		homeCategoryModel.setId(appNavMenuEntity.getId());
		homeCategoryModel.setShowName(appNavMenuEntity.getShowName());
		homeCategoryModel.setType(appNavMenuEntity.getType());
		homeCategoryModel.setIsAll(appNavMenuEntity.getIsAll());
		homeCategoryModel.setCategoryName(appNavMenuEntity.getCategoryName());
	}

	private static void initHomeCategoryModel(HomeCategoryModel homeCategoryModel, SubCategoryList subCategoryEntity, int parentId) {
		// Type 1 marks a subcategory child, carrying catalog fields rather than node fields.
		homeCategoryModel.setCategoryType((byte) 1);
		homeCategoryModel.setParentId(parentId);
		homeCategoryModel.setCatId(subCategoryEntity.getCatId());
		homeCategoryModel.setCatName(subCategoryEntity.getCatName());
		homeCategoryModel.setCatNameOrigin(subCategoryEntity.getCatNameOrigin());
		homeCategoryModel.setAppImg(subCategoryEntity.getAppImg());
	}

	private static void initHomeCategoryModel(HomeCategoryModel homeCategoryModel, SpNodeListEntity spNodeListEntity, int parentId) {
		// Type 2 marks a special node child, carrying node display and target fields.
		homeCategoryModel.setCategoryType((byte) 2);
		homeCategoryModel.setParentId(parentId);
		homeCategoryModel.setNodePic(spNodeListEntity.getNodePic());
		homeCategoryModel.setNodeShowName(spNodeListEntity.getNodeShowName());
		homeCategoryModel.setNodeTarget(spNodeListEntity.getNodeTarget());
		homeCategoryModel.setNodeType(spNodeListEntity.getNodeType());
		homeCategoryModel.setTraceCode(spNodeListEntity.getTraceCode());
		homeCategoryModel.setNodeLandPageName(spNodeListEntity.getNodeLandPageName());
	}
}
