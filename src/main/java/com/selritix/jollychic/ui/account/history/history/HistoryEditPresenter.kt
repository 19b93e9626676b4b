/*
 * Keeps the set of selected goods ids for the history edit screen and performs their deletion. The
 * view adds or removes ids through toggleSelect and selectAll. requestDelete posts the joined ids;
 * on success deleteSelected adjusts the page index and the total, then hands the filtered list
 * back to HistoryEditItem. Each id is stored as both key and value, so a read of 0 means not
 * selected.
 */
package com.selritix.jollychic.ui.account.history.history

import android.util.SparseIntArray

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.account.history.joinKeys
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsModel
import com.selritix.jollychic.ui.sale.request.GoodsRequests

internal class HistoryEditPresenter(view: HistoryEditItem) : HistoryPresenter(view) {

    private val itemView: HistoryEditItem = view
    /**
     * Lazily created and cleared after each successful delete or full deselect.
     */
    val deletedIdsSa: SparseIntArray by lazy { SparseIntArray(5) }

    override val item: HistoryEditItem
        get() = itemView

    override fun loadNextPage() {
        super.loadNextPage()
        // Rows from a new page arrive unselected, so the check-all state is reset.
        itemView.hideLoadingView()
    }

    /**
     * request to delete selected items.
     */
    fun requestDelete() {
        api.postBody(GoodsRequests.deleteHistory(joinKeys(deletedIdsSa)))
                .subscribe(object : NetObserver<DefaultRemoteBean>() {
                    override fun onSuccess(remoteModel: DefaultRemoteBean) {
                        deleteSelected()
                    }

                    override fun onFailure(remoteModel: DefaultRemoteBean) {
                        itemView.showSnack(remoteModel.message)
                    }

                    override fun onAfter(isError: Boolean) {
                        // Runs after both success and failure, so the loading indicator is always
                        // hidden.
                        itemView.hideLoading2()
                    }
                })
    }

    /**
     * select all or clear all.
     */
    fun selectAll(isSelect: Boolean, lists: List<HistoryGoodsModel>) {
        if (isSelect) {
            lists.filter { !it.isTimeTitle }
                    .forEach { deletedIdsSa.put(it.goodsId, it.goodsId) }
        } else {
            deletedIdsSa.clear()
        }
    }

    /**
     * select or unselect one item in list.
     */
    fun toggleSelect(model: HistoryGoodsModel) {
        // ignore title item.
        if (model.isTimeTitle) {
            return
        }

        val id = model.goodsId
        // SparseIntArray.get returns 0 for a missing key, which is how an unselected id reads.
        if (deletedIdsSa.get(id) != 0) {
            deletedIdsSa.delete(id)
        } else {
            deletedIdsSa.put(id, id)
        }
    }

    private fun deleteSelected() {
        val deleteSize = deletedIdsSa.size()
        // Must run before the total is reduced and the selection is cleared, because it reads the
        // selection count.
        fetchPage(deleteSize)

        val list = itemView.adapter?.getList() ?: listOf()
        // Date headers are dropped here and regenerated from the remaining goods.
        val remaining = list.filter { !it.isTimeTitle && !isSelected(it) }

        // Passes true when the number deleted equals the total, e.g. a total of 7 with 7 deleted;
        // the total then drops by the same count.
        itemView.setHistoryList(generateHistoryListWithTimeLine(remaining), total == deleteSize)
        total -= deleteSize
        // Cleared only after the filtering above, which needs the selection to tell the deleted
        // rows apart.
        deletedIdsSa.clear()
        CustomToast.showToast(R.string.item_deleted)
    }

    private fun isSelected(item: HistoryGoodsModel): Boolean {
        return deletedIdsSa.get(item.goodsId) != 0
    }

    // Steps the page index back by the number of whole pages that were deleted.
    private fun fetchPage(deletedSize: Int) {
        // For example, deleting 25 gives 25 / 12 = 2, so a pageIndex of 5 becomes 3. A pageIndex
        // of 2 stays 2, because it is not greater than 2.
        val page = deletedSize / 12
        if (pageIndex > 1 && pageIndex > page) {
            pageIndex -= page
        }
    }

}
