/*
 * Turns each vertical scroll delta of the goods detail list into an action that keeps a
 * HeadScrollController's header state and current tab in step with the list. onScrolled pushes dy
 * into a subject. The subscription made in init maps each value to a closure and runs it at once,
 * so the closure is built and run in the same emission. The subscription is tied to the
 * RecyclerView's view scope, and headHelper holds all the state that is shared.
 */
package com.selritix.jollychic.ui.goods.detail.helper.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.base.common.analytics.ga.HitSender
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.helper.HeadScrollController
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GoodsDetailScrollListener(
        private val fragment: FragmentGoodsDetail,
        val recyclerView: RecyclerView,
        private val headHelper: HeadScrollController
) : RecyclerView.OnScrollListener() {

    /**
     * Only onScrolled feeds this subject, and only the init subscription reads from it.
     */
    private val scrollSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * A stream error sends an analytics event and ends the subscription, so later scrolls do
     * nothing until a new listener is made.
     */
    init {

        // each scroll delta becomes an action that runs until the view is detached
        scrollSubject.flatMap { scrollY -> Observable.just(buildScrollAction(scrollY)) }
                .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(recyclerView)))
                .subscribe({ action -> action.invoke() }
                ) { HitSender.sendEvent("Test", "GoodsDetail", "Scroll exception v2") }
    }

    /**
     * The first visible position and the navigator distance are read when the closure is built,
     * not when it runs.
     */
    private fun buildScrollAction(distanceY: Int): () -> Unit {
        val layoutManager = recyclerView.layoutManager
        // Falls back to 0 when the manager is not a LinearLayoutManager or has no children, so an
        // empty list takes the head branch.
        val layoutFPosition =
                if (layoutManager is LinearLayoutManager && layoutManager.childCount > 0)
                    layoutManager.findFirstVisibleItemPosition()
                else 0
        val distance = headHelper.findNavigatorPosition(distanceY)
        return when {
            // While item 0 is visible, the header gets the live scroll position and offset;
            // otherwise it is told scrolling stopped.
            layoutFPosition == 0 -> {
                {
                    headHelper.onScrolled(
                            GoodsDetailNavigator.scrollPositionOf(recyclerView),
                            GoodsDetailNavigator.scrollOffsetOf(recyclerView))
                    applyScrollDistance(distance)
                }
            }
            else -> {
                {
                    headHelper.onScrollStopped()
                    applyScrollDistance(distance)
                }
            }
        }
    }

    /**
     * A set tabScrolling flag swallows one call: it is cleared and the distance is ignored. A
     * negative distance, e.g. -1, leaves currentTab unchanged, while 2 sets it to 2.
     */
    private fun applyScrollDistance(distance: Int) {
        when {
            headHelper.tabScrolling -> headHelper.tabScrolling = false
            distance >= 0 -> headHelper.currentTab = distance
        }
    }

    /**
     * Only dy is forwarded; horizontal movement is ignored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollSubject.onNext(dy)
    }
}
