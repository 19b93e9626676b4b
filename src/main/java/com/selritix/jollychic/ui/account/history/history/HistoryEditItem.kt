/*
 * Drives the edit mode of the browsing-history list, in which the user selects goods and deletes
 * them in bulk, or deletes a single item by long press. The toolbar's edit item switches the mode
 * on and off. Row taps and the check-all box change the selection, which is held by
 * HistoryEditPresenter. The delete button asks for confirmation before the presenter posts the
 * delete. The presenter then hands the remaining rows back through setHistoryList.
 */
package com.selritix.jollychic.ui.account.history.history

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.history.ActivityHistory
import com.selritix.jollychic.ui.account.history.joinKeys
import com.selritix.jollychic.ui.account.history.base.BaseItem
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsModel
import com.selritix.jollychic.ui.other.func.helper.DialogHelper

internal class HistoryEditItem(rootView: ViewGroup, activity: ActivityHistory, onStateChanged: ((BaseItem) -> Unit)) : HistoryItemView(rootView, activity, onStateChanged) {

    @BindView(R.id.cb_history_check_all)
    lateinit var cbCheckAll: AppCompatCheckBox

    @BindView(R.id.ll_bottom_opt)
    lateinit var llBottomOpt: RelativeLayout

    @BindView(R.id.tv_delete)
    lateinit var tvDelete: TextView



    /**
     * Created with this view so that it can call back into setHistoryList and hideLoadingView; the
     * overridden presenter below hands the base class this same instance.
     */
    private val presenter2 = HistoryEditPresenter(this)

    /**
     * Set only by enterEditMode and cleared by exitEditMode; it decides whether a row tap selects
     * the row or is passed to the base item handling.
     */
    private var editMode = false
    /**
     * Local mirror of the check-all box; each change to it is followed by pushing it to
     * cbCheckAll.
     */
    private var checkAll = false

    override val presenter get() = presenter2



    override fun bindViews() {
        super.bindViews()

        ViewUtils.bindClickListener(this, tvDelete, cbCheckAll)
        // The toolbar menu is owned by the activity, so the edit and shopping-bag items reach this
        // class only through this listener.
        ToolTitleBar.setOnMenuItemClickListener(activity, menuClickListener)
    }



    override val refreshListener get() = refreshListener2



    override fun onViewClicked(view: View) {
        super.onViewClicked(view)

        when (view.getId()) {
            R.id.cb_history_check_all -> {
                checkAll = !checkAll
                refreshCheckState()
            }
            R.id.tv_delete -> {
                confirmDelete()
                // The label 2 marks a bulk delete from the button, while the long-press path sends
                // 1.
                activity.getAnaly().sendEvent("history_delete_click", "lbl", 2)
            }
        }
    }

    override fun onResume() {
        // Leaving the screen and coming back always drops edit mode and the current selection.
        exitEditMode()
    }



    override fun onItemClick(view: View) {
        if (editMode) {
            openSimilarGoods(view)
        } else {
            super.onItemClick(view)
        }
    }

    // In edit mode a tap toggles the selection of the tapped goods.
    private fun openSimilarGoods(view: View) {
        val model = view.getTag() as? HistoryGoodsModel ?: return
        val adapter = this.adapter ?: return

        presenter2.toggleSelect(model)
        updateDeleteButton()
        // Recomputes the box from counts, e.g. 4 goods with 4 selected ticks it and 4 with 3
        // unticks it.
        updateCheckAll(adapter.getGoodsCount(), presenter2.deletedIdsSa.size())

        // Redraws every row rather than just the tapped one, so each checkbox reflects the shared
        // selection set.
        rvHistory.getAdapter()?.notifyItemRangeChanged(0, adapter.getList()?.size ?: 0)
    }

    private fun refreshCheckState() {
        val adapter = this.adapter
        if (adapter?.getList() != null) {
            val list = adapter.getList()!!
            // True selects every goods row and false empties the whole selection.
            presenter2.selectAll(checkAll, list)
            rvHistory.getAdapter()?.notifyItemRangeChanged(0, list.size)
        }

        cbCheckAll.setChecked(checkAll)
        updateDeleteButton()
    }

    private fun confirmDelete() {
        // An empty selection shows a tip and opens no dialog.
        if (presenter2.deletedIdsSa.size() == 0) {
            CustomToast.showToast(R.string.wishlist_no_items_tip)
            return
        }

        DialogHelper(activity).showCustomHint(R.string.delete, R.string.wishlist_dialog_msg_more,
                R.string.delete, R.string.cancel,
                FragmentDialogForPopUpBase.OnDialogClickListener { dialog, popUpView -> if (activity.isActive) {
                    setLoadMoreEnabled()
                    presenter2.requestDelete()
                    activity.getAnaly().sendEvent("history_alertsure_click", "gid", joinKeys(presenter2.deletedIdsSa))
                } },
                FragmentDialogForPopUpBase.OnDialogClickListener { dialog, popUpView -> if (activity.isActive) {
                    activity.getAnaly().sendEvent("history_alertcancel_click")
                } })
    }



    fun setHistoryList(historyList: List<HistoryGoodsModel>, isDeleteAllThisPage: Boolean) {
        val adapter = this.adapter
        if (adapter != null) {
            adapter.setList(historyList)
            adapter.notifyDataSetChanged()
        }

        // True means the delete removed every remaining item, so the list gives way to the
        // recommend state.
        if (isDeleteAllThisPage) {
            exitEditMode()
            switchState(BaseItem.ItemState.RECOMMEND)
        } else {
            hideLoadingView()
            // Some history is left, but this page emptied, so the first page is fetched again.
            if (adapter?.getGoodsCount() == 0) {
                setLoadMoreEnabled()
                presenter2.loadFirstPage()
            }
        }
    }

    private fun updateDeleteButton() {
        val enable = presenter2.deletedIdsSa.size() != 0
        tvDelete.setBackgroundResource(if (enable) R.color.m_base_flavor_button_normal else R.color.m_base_c_d5d5d5)
        tvDelete.setEnabled(enable)
    }

    fun hideLoadingView() {
        checkAll = false
        cbCheckAll.setChecked(false)
    }

    private fun updateCheckAll(totalCount: Int, deleteCount: Int) {
        // Zero goods with zero selected also counts as all selected and ticks the box.
        checkAll = (deleteCount == totalCount)
        cbCheckAll.setChecked(checkAll)
    }

    override fun showList(list: List<HistoryGoodsModel>, isLoadMore: Boolean) {
        super.showList(list, isLoadMore)
        adapter?.setOnItemLongClickListener(longClickListener)
        updateMenuTitle()
    }

    private fun updateMenuTitle() {
        val toolbar = activity.findViewById<Toolbar>(R.id.m_base_tb_title_container)
        val menuItem = toolbar.getMenu().findItem(R.id.menu_edit)
        // The title names the action the next tap performs: "done" while editing, "edit"
        // otherwise.
        menuItem.setTitle(if (editMode) R.string.done else R.string.edit)
    }

    private fun enterEditMode() {
        editMode = true
        val adapter = this.adapter
        if (adapter != null) {
            adapter.setEditMode(editMode)
            adapter.setDeletedIds(presenter2.deletedIdsSa)
            rvHistory.getAdapter()?.notifyDataSetChanged()
        }
        showBottomBar()
    }

    private fun exitEditMode() {
        editMode = false
        // When the bottom bar is not showing, only the flag is cleared and the selection and rows
        // stay as they are.
        if (llBottomOpt.getVisibility() != View.VISIBLE) {
            return
        }


        // checkAll must be false before refreshCheckState, which then clears the whole selection,
        // unticks the box and disables delete.
        hideLoadingView()
        refreshCheckState()
        val adapter = this.adapter
        if (adapter != null) {
            adapter.clearDeletedIds()
            adapter.setEditMode(editMode)
        }
        updateMenuTitle()
        hideBottomBar()
    }

    private fun toggleEditMode(item: MenuItem) {
        if (editMode) {
            exitEditMode()
        } else {
            item.setTitle(R.string.done)
            enterEditMode()
        }
        // The event is chosen after the toggle, so entering edit mode sends history_edit_click and
        // leaving sends history_done_click.
        activity.getAnaly().sendEvent(if(editMode)"history_edit_click" else "history_done_click")
    }

    private fun showBottomBar() {
        // The guard stops the show animation from replaying when the bar is already visible;
        // hideBottomBar guards the same way.
        if (llBottomOpt.getVisibility() == View.VISIBLE) {
            return
        }
        llBottomOpt.setVisibility(View.VISIBLE)
        llBottomOpt.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_visible))
    }

    private fun hideBottomBar() {
        if (llBottomOpt.getVisibility() == View.GONE) {
            return
        }
        llBottomOpt.setVisibility(View.GONE)
        llBottomOpt.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_gone))
    }

    private val refreshListener2 = OnRefreshListener {
        if (activity.isActive) {
            // A pull to refresh drops any selection before reloading, so no ids from stale rows
            // remain selected.
            exitEditMode()
            presenter2.loadFirstPage()
        }
    }

    private val longClickListener = AdapterRecyclerBase.OnRecyclerItemLongClickListener { _, pos ->
        val adapter = this.adapter
        val model = adapter?.getItem(pos)

        // Long press is ignored while editing and on date header rows, which cannot be deleted.
        if (editMode || model == null || model.isTimeTitle) {
            return@OnRecyclerItemLongClickListener
        }

        DialogHelper(activity).showCustomHint(R.string.delete, R.string.wishlist_dialog_msg_more,
                R.string.delete, R.string.cancel,
                FragmentDialogForPopUpBase.OnDialogClickListener { dialog, popUpView -> if (activity.isActive) {
                    setLoadMoreEnabled()
                    // The long-pressed item is added to the selection so that requestDelete sends
                    // its id.
                    presenter2.toggleSelect(model)
                    presenter2.requestDelete()
                    activity.getAnaly().sendEvent("history_alertsure_click", "gid", model.goodsId)
                } },
                FragmentDialogForPopUpBase.OnDialogClickListener { dialog, popUpView -> if (activity.isActive) {
                    activity.getAnaly().sendEvent("history_alertcancel_click")
                } })

        activity.getAnaly().sendEvent("history_delete_click", "lbl", 1)
    }

    private val menuClickListener: (MenuItem) -> Boolean = { item ->
        when (item.itemId) {
            R.id.m_base_menu_shopping_bag -> ShoppingBagHelper.openShoppingBag(activity.getNavi())
            R.id.menu_edit -> toggleEditMode(item)
        }
        false
    }

}
