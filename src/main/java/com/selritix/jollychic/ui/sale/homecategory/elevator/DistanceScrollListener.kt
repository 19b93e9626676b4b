/*
 * Keeps the selected tab in step with the scrolled list. Each onScrolled pushes a signal into
 * scrollSubject unless scrollLocked is set. The chain in init then finds the child under the
 * list's top edge and the tab whose range holds its adapter position. It yields either a no-op or
 * a lambda that calls tabItem.selectTab, run on the main thread. scrollLocked stays set until the
 * list goes idle, so scrolls made while it is set never change the selection.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

internal class DistanceScrollListener(
    private val recyclerView: RecyclerView,
    private val tabItem: TabItem
) : RecyclerView.OnScrollListener() {

    var scrollLocked = false
    private val layoutManager = recyclerView.layoutManager
    private val emptyAction = {}
    private val scrollSubject = PublishSubject.create<Int>()

    init {
        scrollSubject
            .observeOn(Schedulers.io())
            .flatMap { Observable.just(computeScrollAction()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(recyclerView)))
            .subscribe { it() }
    }

    private fun computeScrollAction(): () -> Unit {
        val topVisibleView = layoutManager.findVisibleChild(0) ?: return emptyAction
        val topVisibleAdapterPosition = recyclerView.getChildAdapterPosition(topVisibleView)
        if (topVisibleAdapterPosition == RecyclerView.NO_POSITION) {
            return emptyAction
        }
        // The tab view's tag must hold a List<TabModel>; the cast is unchecked.
        val tabs = tabItem.view.tag as List<TabModel>
        val nearestTabIndex = tabs.findTabIndex(topVisibleAdapterPosition)
        val selectedIndex = tabItem.selectedPosition
        // A lambda is returned when the nearest tab differs from the selected one or when no range
        // held the position; otherwise the shared no-op keeps the current tab from being
        // reselected.
        return if (nearestTabIndex == null || selectedIndex != nearestTabIndex) {
            {
                tabItem.selectTab(nearestTabIndex)
            }
        } else {
            emptyAction
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollLocked = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!scrollLocked) {
            scrollSubject.onNext(1)
        }
    }

    /**
     * Index of the tab whose range holds the adapter position; positions before the first
     * tab map to the first one, positions after the last tab's start to the last one.
     */
    private fun List<TabModel>.findTabIndex(index: Int): Int? {
        // The list must not be empty, or this[0] throws. For tabs starting at 2, 5 and 12,
        // position 1 gives 0 and position 20 gives 2. Positions 2 to 12 are looked up in each
        // tab's range, and the result is null when none holds them.
        val first = this[0]
        val last = this.last()
        return when {
            index < first.startPos -> {
                0
            }

            index > last.startPos -> {
                size - 1
            }

            else -> {
                withIndex()
                    .firstOrNull { it.value.range.contains(index) }
                    ?.index
            }
        }
    }

    private fun RecyclerView.LayoutManager?.findVisibleChild(top: Int): View? {
        this ?: return null
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Matches the child straddling the line top. With top 0, a child from -30 to 40
            // matches, one starting exactly at 0 matches, and one ending at 0 does not.
            if (child.bottom > top && child.top <= top) {
                return child
            }
        }
        return null
    }

}
