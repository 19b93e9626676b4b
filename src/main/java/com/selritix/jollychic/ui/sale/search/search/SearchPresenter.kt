/*
 * Drives the search screen. It keeps the typed word in a SearchRecordModel and hands tip lookup
 * and its delay to SearchTipsHelper. It also starts use cases for hot searches, cached hot words
 * and search tips. Results come back through onResultOk and onResultError, which route them by
 * useCaseTag to handlers that update the sub view. A tips request returns its use case id together
 * with the word, so the helper can match a later result's requestSeq to the word it asked for.
 * destroy has to run so the helper drops its delayed messages.
 */
package com.selritix.jollychic.ui.sale.search.search

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.common.factory.UseCaseFactory
import com.selritix.jollychic.domain.search.HotSearchUseCase
import com.selritix.jollychic.domain.search.SearchTipsUseCase
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel
import com.selritix.jollychic.ui.sale.search.model.SearchRecordModel
import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams

class SearchPresenter(baseView: IBaseView<SearchViewParams, SearchContract.SubPresenter, SearchContract.SubView>)
    : BasePresenter<SearchViewParams, SearchContract.SubPresenter, SearchContract.SubView>(baseView),
        SearchContract.SubPresenter {

    /**
     * Holds searchValue, the latest requestWord and isClearEdit. isClearEdit is set when the input
     * is emptied, so the next non-empty input cancels the delayed tip close.
     */
    private val recordModel = SearchRecordModel()
    /**
     * The helper gets this presenter so its delayed messages can call renderTips, hideSearchTip
     * and getRequestWordPair.
     */
    private val tipsHelper = SearchTipsHelper(this)

    override fun getSub(): SearchContract.SubPresenter {
        return self
    }

    override fun getSearchValue(): String {
        return recordModel.searchValue
    }

    override fun setSearchValue(value: String) {
        recordModel.searchValue = value
    }

    /**
     * Pending tip requests and closes are removed here; otherwise they would stay queued in the
     * helper's handler after teardown.
     */
    override fun destroy() {
        super.destroy()
        tipsHelper.clearPending()
    }

    /**
     * Returns true only for the three tags handled here: 117 results are cast to SearchTipsModel,
     * 118 to HotSearchModel, and 137 goes to showHotWords. Any other tag gives false.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        return when (resultOkModel.useCaseTag) {
            117 -> {
                val searchTipsModel = resultOkModel.result as SearchTipsModel
                handleSearchTips(searchTipsModel, searchTipsModel.requestSeq)
                true
            }
            118 -> {
                handleHotSearch(resultOkModel.result as HotSearchModel)
                true
            }
            137 -> {
                showHotWords(resultOkModel)
                true
            }
            else -> false
        }
    }

    /**
     * Only a failed tips request is consumed here, by hiding the tip view; every other error
     * returns false.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        if (resultErrorModel.useCaseTag == 117) {
            view.sub.showSearchTipView(false)
            return true
        }
        return false
    }

    override fun requestHotSearch(searchTypeModel: SearchTypeModel, hintword: String?) {
        executeUseCase(
                HotSearchUseCase(createUseCaseBundle(), RepositoryProvider.getSearchRepository()),
                HotSearchUseCase.HotSearchRequestValues(searchTypeModel, hintword)
        )
    }

    /**
     * Reads the list stored under the same cache key that loadHotWordsConfig writes.
     */
    override fun getHotWordsList2DB() {
        executeUseCase(
                UseCaseFactory.createCacheListUseCase(
                        createUseCaseBundle(), "key_search_hot_words_json", HotWordsModel::class.java
                )
        )
    }

    override fun getSearchWordTip(position: Int): String {
        return tipsHelper.getTipAt(position)
    }

    override fun getSearchWordTip4BiEvent(position: Int): String {
        return tipsHelper.getTipWithNeighbors(position)
    }

    /**
     * Empty input sets isClearEdit and schedules the tip view to close after a short delay. The
     * first non-empty input after that cancels the close, so typing again quickly keeps the tips
     * open. Non-empty input shows the close icon and looks up tips, either from the cache or by
     * fetching them.
     */
    override fun onSearchTextChanged(text: String) {
        recordModel.requestWord = text
        if (recordModel.requestWord.isEmpty()) {
            recordModel.isClearEdit = true
            tipsHelper.scheduleRefresh()
        } else {
            if (recordModel.isClearEdit) {
                tipsHelper.cancelPendingRefresh()
                recordModel.isClearEdit = false
            }
            view.sub.showSearchBarCloseIcon()
            tipsHelper.loadTipsForWord(recordModel.requestWord)
        }
        // Clearing the box also reloads hot searches, with no hint word.
        if (text.isEmpty()) {
            requestHotSearch(view.sub.searchTypeModel, null)
        }
    }

    private fun handleSearchTips(model: SearchTipsModel, seq: Int) {
        if (model.isServerDataOk) {
            // The search bar's current text is passed so that tips from an older, slower request
            // are cached but not shown.
            tipsHelper.updateTips(model, seq, view.sub.getSearchBarText())
        } else {
            view.sub.showSearchTipView(false)
            CustomToast.showToast(model.message)
        }
    }

    private fun handleHotSearch(model: HotSearchModel) {
        if (model.isServerDataOk) {
            view.sub.processHotSearch(model)
            loadHotWordsConfig(model)
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    /**
     * Saves hot words only when the config is present and its list is non-empty, so an empty
     * response leaves the earlier saved list in place.
     */
    private fun loadHotWordsConfig(model: HotSearchModel) {
        val configModel = model.hotWordsConfig
        configModel?.takeIf { !it.hotWords.isNullOrEmpty() }?.run {
            executeUseCase(
                    UseCaseFactory.createCacheSaveUseCase("key_search_hot_words_json", this.hotWords)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showHotWords(resultOkModel: ResultOkModel<*>) {
        view.sub.showHotWordView(resultOkModel.result as ArrayList<HotWordsModel>?)
    }

    fun renderTips(tips: List<String>) {
        view.sub.renderSearchTipView(tips)
    }

    fun hideSearchTip() {
        view.sub.closeSearchTip()
    }

    /**
     * Called from the helper's delayed message, so it sends the requestWord that is current when
     * the delay expires, not the word that scheduled it.
     */
    fun getRequestWordPair(): Pair<Int, String> {
        return requestWordPair(recordModel.requestWord, view.sub.searchTypeModel)
    }

    /**
     * Starts a tips request and returns its useCaseId paired with the word; the helper keys
     * wordBySeq by that id and later looks the result up by its requestSeq.
     */
    private fun requestWordPair(word: String, searchTypeModel: SearchTypeModel): Pair<Int, String> {
        val useCase = SearchTipsUseCase(createUseCaseBundle(), RepositoryProvider.getSearchRepository())
        executeUseCase(
                useCase,
                SearchTipsUseCase.SearchTipsRequestValues(word, searchTypeModel)
        )
        return Pair(useCase.useCaseId, word)
    }

    val self : SearchPresenter
        get() = this
}
