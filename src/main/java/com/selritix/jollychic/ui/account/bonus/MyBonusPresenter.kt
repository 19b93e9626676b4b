/*
 * Drives a two-tab coupon screen: tab 0 shows the user's regular coupons plus a paged list of
 * recommended goods, and tab 1 shows virtual coupons. Each tab's coupon list is fetched once,
 * cached, and then filtered on the device by the coupon status chosen for that tab, which is
 * stored in a per-tab status map. A network error sets a refresh flag, so the next call to
 * updateView4State fetches again instead of using the cache. Recommended goods load one page at a
 * time and build up in a local cache, which is re-added to the view when the user returns to
 * status 0 of tab 0.
 */
package com.selritix.jollychic.ui.account.bonus

import android.util.SparseIntArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.annimon.stream.Stream
import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Predicate
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.net.http.Http
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.data.entity.account.bonus.AllBonusListBean
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean
import com.selritix.jollychic.ui.account.api.exchangeToCoupon
import com.selritix.jollychic.ui.account.api.getAllBonus
import com.selritix.jollychic.ui.account.api.getAllVirtualCoupons
import com.selritix.jollychic.ui.account.bonus.entity.NewCouponRemoteBean
import com.selritix.jollychic.ui.account.bonus.entity.RecommendGoodsParams
import com.selritix.jollychic.ui.account.bonus.model.BonusListMapper
import com.selritix.jollychic.ui.account.bonus.model.BonusMapper
import com.selritix.jollychic.ui.account.bonus.model.BonusModel
import com.selritix.jollychic.ui.account.bonus.model.MyBonusViewParam
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.request.GoodsRequests
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsListModel
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsMapper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every view call goes through view.sub, so the base view must supply a SubView.
 * requestRecommendGoods also casts the view to LifecycleOwner, so the view must be one.
 */
class MyBonusPresenter(baseView: IBaseView<MyBonusViewParam, MyBonusContract.SubPresenter, MyBonusContract.SubView>)
    : BasePresenter<MyBonusViewParam, MyBonusContract.SubPresenter, MyBonusContract.SubView>(baseView)
    , MyBonusContract.SubPresenter {

    private val bonusMapper: BonusMapper by lazy {
        BonusMapper()
    }
    private val bonusListMapper: BonusListMapper by lazy {
        BonusListMapper()
    }
    private val goodsMapper: EdtionRecommendGoodsMapper by lazy {
        EdtionRecommendGoodsMapper()
    }

    /**
     * Holds the full regular list across all statuses; filtering by status happens at render time
     * and leaves this list unchanged.
     */
    private var bonusList: MutableList<BonusModel>? = null//有效优惠券 usable used expired
    private var virtualCouponList: MutableList<BonusModel>? = null//虚拟优惠券列表
    private var lastPage: Boolean = false //推荐列表加载是否到底了
    private var needsRefresh = false
    private var virtualNeedsRefresh = false

    private var pageIndex: Int = 0
    private var imageShowType: Int = 0
    private val recommendGoods = ArrayList<GoodsGeneralModel>()
    /**
     * Maps a tab position (0 or 1) to its selected status value, which is compared with
     * BonusModel.statusInt. Both tabs start at status 0.
     */
    private val indexSa: SparseIntArray by lazy {
        SparseIntArray().apply {
            put(0, 0)
            put(1, 0)
        }
    }

    override fun getSub(): MyBonusPresenter {
        return this
    }

    override fun requestAllBonusList(index: Int) {
        // On success the page counter is reset to 1 before the goods request, so
        // appendRecommendGoods clears the old goods and a pull-to-refresh replaces them instead of
        // adding duplicates.
        api().postBody(getAllBonus())
                .subscribe(object : NetObserver<AllBonusListBean>(){

                    override fun onSuccess(bean: AllBonusListBean) {
                        view.sub.finishRefresh()
                        needsRefresh = false

                        val model = bonusListMapper.transform(bean)
                        showBonusList(0, model.userBonus)//显示优惠券列表

                        bonusList = model.userBonus
                        pageIndex = 1
                        requestRecommendGoods(pageIndex)//加载推荐列表
                    }

                    override fun onFailure(bean: AllBonusListBean) {
                        view.sub.finishRefresh()
                        view.msgBox.showErrorMsg(bean.message)
                    }

                    // Only a transport error sets the refresh flag. A server-side failure in
                    // onFailure shows its message and keeps whatever list is already cached.
                    override fun onErrors(error: Throwable?) {
                        needsRefresh = true
                        view.sub.showResultErrorView()
                    }
                })

        // Copies the status saved for index into tab 0's slot. When index is 0, as it is from
        // updateView4State, the value stays the same.
        indexSa.put(0, getCouponState(index))
    }

    /**
     * Redraws a tab from its cache when the user switches tabs or statuses. It refetches only when
     * the last fetch for that tab ended in a network error.
     */
    override fun updateView4State(position: Int) {
        if (position == 0) {//有优惠券页加载数据
            if (needsRefresh) {
                requestAllBonusList(position)
            } else {
                val state = getCouponState(position)
                renderCoupons(position, bonusList, state)
                //设置到底和推荐显示
                if (CollectionUtil.isNotEmpty(recommendGoods) && state == 0) {
                    view.sub.showLoadMoreFinish(position, !lastPage)
                    view.sub.addRecommendGoods(position, state, recommendGoods, CollectionUtil.isEmpty(bonusList), imageShowType)
                }
                // With no goods cached (the first goods request failed or returned nothing), the
                // loading indicator would otherwise stay on screen.
                if (CollectionUtil.isEmpty(recommendGoods)) {
                    view.sub.hideRecommendLoading()
                }
            }
        } else if (position == 1) {
            if (virtualNeedsRefresh) {
                requestAllVirtualCouponList(position)
            } else {
                renderCoupons(position, virtualCouponList, getCouponState(position))
            }
        }
    }

    override fun requestAllVirtualCouponList(index: Int) {
        api().postBody(getAllVirtualCoupons())
                .subscribe(object : NetObserver<AllBonusListBean>() {

                    override fun onSuccess(bean: AllBonusListBean) {
                        view.sub.finishRefresh()
                        virtualNeedsRefresh = false

                        val model = bonusListMapper.transform(bean)
                        // The flag is set before the list is shown or cached, so both the view and
                        // later re-renders get the marked models.
                        model.userBonus?.forEach { bm ->
                            bm.isVirtualCoupons = true
                        }
                        showBonusList(1, model.userBonus)
                        virtualCouponList = model.userBonus

                    }

                    override fun onFailure(bean: AllBonusListBean) {
                        view.sub.finishRefresh()
                        view.msgBox.showErrorMsg(bean.message)
                    }

                    override fun onErrors(error: Throwable?) {
                        virtualNeedsRefresh = true
                        view.sub.showResultErrorView()
                    }

                })
        indexSa.put(1, getCouponState(index))
    }

    /**
     * Only stores the status. The caller then has to trigger a redraw, for example through
     * updateView4State, to see the new filter.
     */
    override fun saveCouponState(position: Int, state: Int) {
        indexSa.put(position, state)
    }

    /**
     * The counter moves ahead before the request. If the request fails, onFailure in
     * requestRecommendGoods moves it back: page 3 fails → pageIndex returns to 2 → the next
     * load-more asks for 3 again.
     */
    override fun onRecommendLoadMore() {
        pageIndex++
        requestRecommendGoods(pageIndex)
    }

    /**
     * The new coupon is only added to the cached list here and no coupons are redrawn. The view
     * sees it on its next render call. doVerifyCouponSuccess runs even when the response has no
     * coupon.
     */
    override fun verifyCouponCode(couponStr: String) {
        api().postBody(exchangeToCoupon(couponStr, 0))
                .subscribe(object : AutoLoadingObserver<NewCouponRemoteBean>(view){

                    override fun onSuccess(bean: NewCouponRemoteBean) {
                        val coupon = bean.coupon
                        coupon?.let {
                            //生成优惠券显示数据
                            val bonusModel = bonusMapper.transform(it)
                            insertBonusModel(bonusModel, bean.type)
                        }

                        view.sub.doVerifyCouponSuccess(bean)
                    }

                    override fun onFailure(bean: NewCouponRemoteBean) {
                        view.sub.doVerifyCouponFail(bean.message)
                    }

                    override fun onErrors(error: Throwable?) {
                        view.sub.doVerifyCouponFail(null)
                    }
                })
    }

    private fun showBonusList(position: Int, list: List<BonusModel>) {
        val state = getCouponState(position)
        renderCoupons(position, list, state)
    }

    /**
     * Type 1 goes into the regular list and type 2 into the virtual list. Any other type is
     * dropped. Adding at index 0 puts the new coupon first in its status group.
     */
    private fun insertBonusModel(bonusModel: BonusModel, type: Int) {
        if (type == 1) {
            if (bonusList == null) {
                bonusList = ArrayList()
            }
            bonusList?.add(0, bonusModel)
        } else if (type == 2) {
            if (virtualCouponList == null) {
                virtualCouponList = ArrayList()
            }
            virtualCouponList?.add(0, bonusModel)
        }
    }

    /**
     * Separates "no coupons at all" (a null or empty cache) from "none with this status", which
     * filterAndShowCoupons handles. Both cases end in the same empty view for the current status.
     */
    private fun renderCoupons(position: Int, list: List<BonusModel>?, state: Int) {
        if (CollectionUtil.isNotEmpty(list)) {
            filterAndShowCoupons(position, list, state)
        } else {
            view.sub.showEmptyView(position, state)
        }
    }

    /**
     * Example: three coupons with statusInt 0, 0 and 2, viewed with state 1, produce an empty
     * filtered list, so the empty view is shown even though the cache is not empty.
     */
    private fun filterAndShowCoupons(position: Int, list: List<BonusModel>?, state: Int) {
        val showList = filterBonusByStatus(list, state)
        if (CollectionUtil.isEmpty(showList)) {
            view.sub.showEmptyView(position, state)
        } else {
            view.sub.showCouponsView(position, state, showList)
        }
    }

    /**
     * An empty page ends load-more and returns early, so lastPage and the goods cache keep their
     * previous values.
     */
    private fun appendRecommendGoods(position: Int, model: EdtionRecommendGoodsListModel) {
        val isEmpty = CollectionUtil.isEmpty(model.goodsList)
        if (isEmpty) {
            view.sub.showLoadMoreFinish(position, false)
            return
        }

        //第一页时清除Goods数据
        if (pageIndex == 1) {
            CollectionUtil.clear(recommendGoods)
        }

        lastPage = model.isLastPage()

        val couponState = getCouponState(position)
        // Load-more is offered only on status 0 and only while the server reports more pages, e.g.
        // state 0 with lastPage false → shown; state 1 → hidden.
        val showLoadMore = couponState == 0 && !lastPage
        view.sub.showLoadMoreFinish(position, showLoadMore)

        //标记心愿单中已存在的商品
        val goodsList = model.goodsList
        markWishedGoods(goodsList)
        recommendGoods.addAll(model.goodsList)
        // Only the new page goes to the view, which appends it. The view is also told whether the
        // regular coupon list is empty.
        view.sub.addRecommendGoods(position, couponState, model.goodsList, CollectionUtil.isEmpty(bonusList), imageShowType)
    }

    /**
     * When the wish list is empty this returns early, and each goods item keeps the isWished value
     * the mapper gave it. Otherwise every non-null item is set from a lookup by its goodsId as a
     * string.
     */
    private fun markWishedGoods(list: List<GoodsGeneralModel>) {
        //检查心愿单列表，页面所有已存在的都改变状态
        if (CollectionUtil.isEmpty(WishListHelper.getAllGoods())) {
            return
        }

        Stream.ofNullable(list).withoutNulls().forEach(Consumer<GoodsGeneralModel> {
            it.isWished = WishListHelper.isGoodsCollected(it.goodsId.toString())
        })
    }

    /**
     * A null list becomes an empty result, and a match needs statusInt to equal the requested
     * status exactly.
     */
    private fun filterBonusByStatus(list: List<BonusModel>?, status: Int): List<BonusModel> {
        return Stream.ofNullable(list)
                .filter(Predicate<BonusModel> { it.statusInt == status })
                .toList()
    }

    private fun requestRecommendGoods(pageIndex: Int) {
        val params = RecommendGoodsParams().apply {
            this.setUri(view.tagGAScreenName)
            // isNewUser is 1 when the guide has been seen and 0 otherwise.
            if (UserConfig.getInstance().isSeenGuide) {
                isNewUser = 1
            } else {
                isNewUser = 0
            }
            this.pageNum = pageIndex
            this.entryType = 0
            listShowType = 0
        }

        // Results are delivered on the main thread, and the subscription is disposed when the
        // view's lifecycle reaches ON_DESTROY.
        Http.postBody(GoodsRequests.homeGoodsList(params))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<EdtionRecommendGoodsListBean>(){
                    override fun onSuccess(bean: EdtionRecommendGoodsListBean) {
                        val model = goodsMapper.transform(bean)
                        // The image show type is saved so that updateView4State can re-add cached
                        // goods with the same layout.
                        this@MyBonusPresenter.imageShowType = model.imgeShowType
                        // Goods always belong to tab 0, whatever tab is showing when the response
                        // arrives.
                        appendRecommendGoods(0, model)
                    }

                    override fun onFailure(bean: EdtionRecommendGoodsListBean) {
                        // The counter is rolled back only for load-more pages. A failed first page
                        // keeps pageIndex at 1.
                        if (this@MyBonusPresenter.pageIndex > 1) {
                            this@MyBonusPresenter.pageIndex--
                            view.sub.showLoadMoreFailed(0)
                        }
                    }

                    override fun onErrors(error: Throwable?) {
                        view.sub.hideRecommendLoading()
                    }
                })
    }
    /**
     * SparseIntArray.get returns 0 for a key that was never set, so any position other than 0 or 1
     * reads as status 0.
     */
    private fun getCouponState(position: Int): Int {
        return indexSa.get(position)
    }
}
