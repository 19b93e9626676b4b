/*
 * Presenters and use cases call these static methods for their repositories and for the shared
 * UseCaseExecutor. Each getter fetches the process-wide RemoteApi through getRemoteApi and passes
 * it to a provider singleton from data/provider, which returns the repository. Only the address
 * repository is built and kept here, in a lazily set field guarded by the class lock. No call
 * order is needed: any getter can be called first, since each one asks for the RemoteApi itself.
 */
package com.selritix.jollychic.common.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.net.api.RemoteApiManager;
import com.selritix.jollychic.data.provider.AccountRepositoryProvider;
import com.selritix.jollychic.data.provider.CartRepositoryProvider;
import com.selritix.jollychic.data.provider.CategoryRepositoryProvider;
import com.selritix.jollychic.data.provider.CommentRepositoryProvider;
import com.selritix.jollychic.data.provider.CouponRepositoryProvider;
import com.selritix.jollychic.data.provider.FlashSaleRepositoryProvider;
import com.selritix.jollychic.data.provider.GoodsDetailRepositoryProvider;
import com.selritix.jollychic.data.provider.NativeEditionRepositoryProvider;
import com.selritix.jollychic.data.provider.OrderRepositoryProvider;
import com.selritix.jollychic.data.provider.OtherRepositoryProvider;
import com.selritix.jollychic.data.provider.ProductRepositoryProvider;
import com.selritix.jollychic.data.provider.ReviewRepositoryProvider;
import com.selritix.jollychic.data.provider.SearchRepositoryProvider;
import com.selritix.jollychic.data.provider.ShippingRepositoryProvider;
import com.selritix.jollychic.data.provider.StoreRepositoryProvider;
import com.selritix.jollychic.data.provider.UserRepositoryProvider;
import com.selritix.jollychic.data.repository.AddressRepositoryImpl;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.domain.repository.CommentRepository;
import com.selritix.jollychic.domain.repository.CouponRepository;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.HelpRepository;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.domain.repository.WishListRepository;

/**
 * Where presenters and use cases get the repositories (each one built once on the process-wide
 * RemoteApi, by the providers of data/provider) and the use case executor.
 */
public final class RepositoryProvider {

    /**
     * Once getAddressRepository first builds it, it is held for the life of the process. It is
     * only read and written inside that synchronized method.
     */
    private static AddressRepository addressRepository;

    private RepositoryProvider() {
    }

    /**
     * The RemoteApi is asked for again on each getter call rather than stored. A getter therefore
     * passes on whatever RemoteApi the manager holds for the application context at that moment.
     */
    @NonNull
    private static RemoteApi getRemoteApi() {
        return RemoteApiManager.getInstance().getRemoteApi(ToolAppExt.getAppContext());
    }

    /**
     * Returns UseCaseExecutor's own singleton, so callers take the executor from the same place as
     * the repositories.
     */
    @NonNull
    public static UseCaseExecutor getExecutor() {
        return UseCaseExecutor.getInstance();
    }

    /**
     * The null check and the assignment both run under the class lock, so threads calling at the
     * same time all get one AddressRepositoryImpl. Later calls return that same instance even if
     * RemoteApiManager would hand out a different RemoteApi by then.
     */
    @NonNull
    public static synchronized AddressRepository getAddressRepository() {
        // The first call builds the repository with the current RemoteApi. For example, if two
        // threads call at once, the second waits for the lock, finds the field already set and
        // skips construction.
        if (addressRepository == null) {
            addressRepository = new AddressRepositoryImpl(getRemoteApi());
        }
        return addressRepository;
    }

    /**
     * Whether repeated calls give the same object is decided by the provider's getRepository, not
     * here. The same holds for every getter below except the address one.
     */
    @NonNull
    public static CartRepository getCartRepository() {
        return CartRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    /**
     * A second name for the cart getter: it delegates, so both names give what
     * CartRepositoryProvider returns for the current RemoteApi.
     */
    @NonNull
    public static CartRepository provideCartRepository() {
        return getCartRepository();
    }

    @NonNull
    public static CommentRepository getCommentRepository() {
        // The provider is reached through its Companion, since its singleton is declared in
        // Kotlin; the other providers expose getInstance directly.
        return CommentRepositoryProvider.Companion.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static CouponRepository getCouponRepository() {
        return CouponRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static FlashSaleRepository getFlashSaleRepository() {
        return FlashSaleRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static GoodsDetailRepository getGoodsDetailRepository() {
        return GoodsDetailRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static GoodsRepository getGoodsRepository() {
        return ShippingRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static HelpRepository getHelpRepository() {
        return ProductRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static MessageRepository getMessageRepository() {
        return UserRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static NativeEdtionRepository getNativeEditionRepository() {
        return NativeEditionRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static OrderRepository getOrderRepository() {
        return SearchRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static OtherRepository getOtherRepository() {
        return OtherRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static PayRepository getPayRepository() {
        return OrderRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static ProfileRepository getProfileRepository() {
        return AccountRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static SearchRepository getSearchRepository() {
        return CategoryRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static StoreRepository getStoreRepository() {
        return StoreRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }

    @NonNull
    public static WishListRepository getWishListRepository() {
        return ReviewRepositoryProvider.getInstance().getRepository(getRemoteApi());
    }
}
