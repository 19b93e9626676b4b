/*
 * Decides whether to show one discount coupon for the current search keyword, as a floating badge
 * or as a dialog, by waiting for two independent results: the coupon list and the search's
 * suggested filters. Each keyword change through refreshSearch dispatches a coupon request and
 * resets the state. The presenter calls onCouponLoaded and onSuggestFilterLoaded as the results
 * arrive, in either order, and whichever call completes the pair calls showCouponIfNeeded. If the
 * filters arrive first, the coupon has two seconds to arrive before the chance is given up.
 */
package com.selritix.jollychic.ui.sale.search.result;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.domain.search.ListDiscountCouponUseCase;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;
import com.selritix.jollychic.ui.sale.search.result.model.ListDiscountCouponModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultCouponHelper {

    private SearchResultPresenter presenter;
    private ListDiscountCouponModel couponModel;
    private String keyword;
    /**
     * timeoutReached blocks display once the two second wait has passed; couponShown limits the
     * decision to once per keyword; suggestFilterReady records that an empty filter result has
     * arrived.
     */
    private boolean timeoutReached, couponShown, suggestFilterReady;
    private Runnable timeoutTask = this::markTimeout;

    public SearchResultCouponHelper(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing when the keyword equals the last one, and two nulls count as equal, so
     * re-running the same search neither refetches nor resets the coupon state.
     */
    public void refreshSearch(String currentKeyword, UseCaseBundle useCaseBundle) {
        if (isKeywordChanged(currentKeyword, keyword)) {
            keyword = currentKeyword;
            fetchCoupon(currentKeyword, useCaseBundle);
            resetState();
        }
    }

    /**
     * Stores the model only when the server reports success. A failed result leaves couponModel
     * null, so a later empty filter result starts the timeout instead.
     */
    void onCouponLoaded(@NonNull ListDiscountCouponModel couponModel) {
        if (couponModel.isServerDataOk()) {
            this.couponModel = couponModel;
            // 若筛选标签加载已完成，且引导位未展示，立即判断是否展示引导位
            if (suggestFilterReady) {
                showCouponIfNeeded(couponModel);
            }
        }
    }

    void onSuggestFilterLoaded(ArrayList<SuggestFilterInfoModel> arrayList) {
        // A non-empty filter list means no coupon for this search. Returning here leaves
        // suggestFilterReady false, so onCouponLoaded shows nothing, and blanking keyword makes
        // the next refreshSearch with a non-empty keyword count as a change.
        if (CollectionUtil.isNotEmpty(arrayList)) {
            keyword = "";
            return;
        }

        if (couponShown) {
            return;
        }

        // 若引导位数据已加载完成，应立即判断是否展示引导位
        // 若引导位数据未加载完成，应启动超时定时，若超时则不展示引导位
        if (null != couponModel) {
            this.showCouponIfNeeded(couponModel);
        } else {
            // The task only sets timeoutReached, so a coupon arriving after two seconds is stored
            // but then rejected by showCouponIfNeeded.
            MainThreadExecutor.getInstance().executeDelayed(timeoutTask, 2000L);
        }

        // Set after the branch so that onCouponLoaded decides at once when the coupon arrives
        // later.
        suggestFilterReady = true;
    }

    private void showCouponIfNeeded(@NonNull ListDiscountCouponModel couponModel) {
        if (timeoutReached || couponShown) {
            return;
        }

        // Drops a coupon reply that belongs to an earlier keyword, for example a reply for "dress"
        // that arrives after the user searched "shoes".
        if (isKeywordChanged(keyword, couponModel.getKeyword())) {
            return;
        }

        List<CouponModel> couponModelList = couponModel.getCoupon();

        if (CollectionUtil.isNotEmpty(couponModelList)) {
            CouponModel couponModelOne = couponModelList.get(0);
            // Only the first coupon is used: list type 1 shows it as the floating badge, type 2
            // shows it as a dialog, and any other type shows nothing.
            if (1 == couponModel.getListType()) {
                ((SearchResultContract.SubView) presenter.getView().getSub()).showSuspendCoupon(couponModelOne);
            } else if (2 == couponModel.getListType()) {
                ((SearchResultContract.SubView) presenter.getView().getSub()).showCouponDialog(couponModelOne);
            }
        }

        // Set even when the list was empty or the type unknown, so only one decision is made per
        // keyword and later calls return early.
        couponShown = true;
    }

    public void onDestroy() {
        MainThreadExecutor.getInstance().cancel(timeoutTask);
        presenter = null;
    }

    /**
     * Clears everything tied to the previous keyword, including a pending timeout and a floating
     * coupon that is already visible.
     */
    private void resetState() {
        couponModel = null;
        MainThreadExecutor.getInstance().cancel(timeoutTask);
        timeoutReached = false;
        couponShown = false;
        suggestFilterReady = false;
        ((SearchResultContract.SubView) presenter.getView().getSub()).hideSuspendCoupon();
    }

    private boolean isKeywordChanged(String current, String compare) {
        if (current == null) {
            return compare != null;
        }
        return !current.equals(compare);
    }

    /**
     * The use case runs on the shared executor. Its result reaches this helper only through the
     * presenter's onResultOk.
     */
    private void fetchCoupon(String searchValue, UseCaseBundle useCaseBundle) {
        ListDiscountCouponUseCase couponUseCase = new ListDiscountCouponUseCase(useCaseBundle, RepositoryProvider.getSearchRepository());
        ListDiscountCouponUseCase.ListDiscountCouponRequestValues couponRequestValues = new ListDiscountCouponUseCase.ListDiscountCouponRequestValues(searchValue);
        UseCaseExecutor.getInstance().execute(couponUseCase, couponRequestValues);
    }

    /**
     * Runs the receive-coupon use case for goodsId; the presenter reports the outcome as a message
     * or a toast.
     */
    public void loadGoodsDetail(String goodsId, UseCaseBundle useCaseBundle) {
        GoodsDetailRepository repository = RepositoryProvider.getGoodsDetailRepository();
        ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues couponRequestValues = new ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues(goodsId);
        UseCaseExecutor.getInstance().execute(new ReceiveGoodsCouponUseCase(useCaseBundle, repository), couponRequestValues);
    }

    private void markTimeout() {
        timeoutReached = true;
    }

}
