/*
 * Static access point that hands out the shared networking, parsing, use-case and repository
 * objects, each obtained from a getInstance call, a direct constructor, or RepositoryProvider.
 * Every public method except getApplicationContext is static synchronized, so they all lock
 * GlobalInjection.class and calls from different threads run one at a time. The application
 * context is read from ApplicationMain.instance on each call, so HttpVolley and RemoteApi receive
 * whatever that field holds at that moment.
 */
package com.selritix.jollychic.common.di;

import android.content.Context;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.data.entity.parser.JsonBeanParser;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.executor.VolleyRepoDeliveryExecutor;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.net.api.RemoteApiManager;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.domain.executor.UseCaseHandler;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.repository.WishListRepository;

/**
 * describe：provides shared data-layer objects and repositories
 * 
 */

public class GlobalInjection {
	/**
	 * the following three are referenced data-layer volley object
	 * */
	public static synchronized HttpVolley provideHttpVolley() {
		// Reads the context at call time rather than caching it. The lock taken here is
		// GlobalInjection.class, which every other synchronized method below shares.
		return HttpVolley.getInstance(GlobalInjection.getApplicationContext());
	}
	public static synchronized JsonBeanParser provideJsonBeanParser() {
		return JsonBeanParser.getInstance();
	}
	public static synchronized VolleyRepoDeliveryExecutor createVolleyDeliveryExecutor() {
		// Unlike the providers around it, this builds a new executor on every call, so callers
		// never get a shared instance through this method.
		return new VolleyRepoDeliveryExecutor();
	}
	/**
	 * the following four are referenced data-layer remote object
	 * */
	public static synchronized UseCaseHandler provideUseCaseHandler() {
		return UseCaseHandler.getInstance();
	}
	public static synchronized RemoteApiManager provideRemoteApiManager() {
		return RemoteApiManager.getInstance();
	}
	/**
	 * Not synchronized itself. The repositories below come from RepositoryProvider, which
	 * builds them over this same RemoteApi.
	 */
	private static RemoteApi provideRemoteApi() {
		return provideRemoteApiManager().getRemoteApi(getApplicationContext());
	}
	/**
	 * Neither synchronized nor cached: it returns the ApplicationMain.instance field directly,
	 * which is null if read before that field is assigned.
	 */
	public static Context getApplicationContext() {
		return ApplicationMain.instance;
	}
	/**
	 * the following nine are referenced data-repository
	 * */
	public static synchronized OtherRepository provideOtherRepository() {
		// Each repository method only forwards to RepositoryProvider, and construction and any
		// reuse are up to that class. The lock here only serializes calls made through
		// GlobalInjection.
		return RepositoryProvider.getOtherRepository();
	}
	public static synchronized WishListRepository provideWishListRepository() {
		return RepositoryProvider.getWishListRepository();
	}
	public static synchronized OrderRepository provideOrderRepository() {
		return RepositoryProvider.getOrderRepository();
	}
	public static synchronized AddressRepository provideAddressRepository() {
		return RepositoryProvider.getAddressRepository();
	}
	public static synchronized GoodsRepository provideGoodsRepository() {
		return RepositoryProvider.getGoodsRepository();
	}
	public static synchronized MessageRepository provideMessageRepository() {
		return RepositoryProvider.getMessageRepository();
	}
	public static synchronized ProfileRepository provideProfileRepository() {
		return RepositoryProvider.getProfileRepository();
	}
	public static synchronized FlashSaleRepository provideFlashSaleRepository(){
		return RepositoryProvider.getFlashSaleRepository();
	}
	public static synchronized PayRepository providePayRepository() {
		return RepositoryProvider.getPayRepository();
	}
}
