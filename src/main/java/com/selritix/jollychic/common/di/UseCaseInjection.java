/*
 * Builds use-case objects, and the bundles that tag each of them with a per-call id, taking
 * repositories from GlobalInjection where a use case needs one. Every method is static
 * synchronized on UseCaseInjection.class. createUpdateCurrency also takes GlobalInjection's lock
 * while it holds this one.
 */
package com.selritix.jollychic.common.di;

import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.common.SaveCookie;
import com.selritix.jollychic.domain.interactor.common.SaveData2DbTableAppCache;
import com.selritix.jollychic.domain.interactor.currency.SaveCurrencyList;
import com.selritix.jollychic.domain.interactor.currency.UpdateCurrency;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;

import java.util.List;

/**
 * describe：UseCase dependency injection
 * 
 */
public class UseCaseInjection {
	
	public static synchronized UseCaseBundle createBundle(String classUniqueId) {
		return new UseCaseBundle(classUniqueId);
	}
	public static synchronized UseCaseBundle createBundle(String classUniqueId, IUseCaseCallback useCaseDataResult) {
		return new UseCaseBundle(classUniqueId, useCaseDataResult);
	}
	public static synchronized String createClassUniqueId(Class clazz) {
		// A null class falls back to "Unknown", so createClassUniqueId(null) yields "Unknown_"
		// followed by the code and never throws.
		String classSimpleNameValue = "Unknown";
		if (clazz != null) {
			classSimpleNameValue = clazz.getSimpleName();
		}
		// Whether two ids for the same class differ rests entirely on ToolApp.getUniqueCode(); the
		// simple name only groups them.
		return classSimpleNameValue + "_" + ToolApp.getUniqueCode();
	}
	public static synchronized SaveData2DbTableAppCache createSaveData2DbTableAppCache() {
		return new SaveData2DbTableAppCache();
	}
	/**
	 * for common module
	 * */
	public static synchronized SaveCookie createSaveCookie() {
		return new SaveCookie();
	}
	/**
	 * for currency module
	 * */
	public static synchronized UpdateCurrency createUpdateCurrency(Class clazz) {
		// The bundle built here carries no callback, because it uses the single-argument
		// createBundle.
		OtherRepository otherRepository = GlobalInjection.provideOtherRepository();
		return new UpdateCurrency(
				createBundle(createClassUniqueId(clazz)),
				otherRepository
		);
	}
	public static synchronized SaveCurrencyList createSaveCurrencyList(List<ExchangeRateModel> list) {
		SaveCurrencyList saveCurrencyList = new SaveCurrencyList();
		// Request values are set before returning, so the caller receives a use case already
		// loaded with the list.
		saveCurrencyList.setRequestValues(new SaveCurrencyList.RequestValues(list));
		return saveCurrencyList;
	}
}
