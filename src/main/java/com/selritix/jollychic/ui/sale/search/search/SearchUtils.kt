/*
 * Search helpers: navigation to the search container, pairing sort names with ids, and measuring
 * the widest adapter row. Also copying filter models into FilterInfoParamModel, building a
 * placeholder label aligned for right-to-left languages, and an entire-search check on
 * SearchTypeModel. The functions share no state.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams
import com.selritix.jollychic.ui.sale.search.result.model.ActiveInfoModel
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel

/**
 * The utils or extension for search
 */


// 搜索Activity的跳转
internal fun navigateToSearch(baseView: IBaseView<*, *, *>, viewModel: SearchViewParams) {
    // The route string and viewModel are passed as given to the base view's navigator.
    baseView.navi.go("/app/ui/sale/search/ActivitySearchContainer", viewModel)
}


// 构建排序下标
internal fun buildSortNameModels(sortNameArray: Array<String>, sortIdArray: IntArray): List<SortNameModel> {
    // Pairs by position: names [a, b] with ids [3, 7] give (3, a) and (7, b). sortIdArray must be
    // at least as long as sortNameArray or indexing throws; extra ids are ignored.
    return sortNameArray.mapIndexed { index, s ->
        SortNameModel(sortIdArray[index], s)
    }.toList()
}

// 测量item的最大宽度
internal fun measureMaxItemWidth(ctx: Context, listAdapter: ListAdapter): Int {
    var maxWidth = 0
    var view: View? = null
    var container: FrameLayout? = null
    var lastViewType = 0
    // UNSPECIFIED specs let each row take its natural size, so the result is the widest natural
    // width. An empty adapter returns 0.
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val count = listAdapter.count
    for (positionInner in 0 until count) {
        // A view is reused as convertView only while the view type stays the same. lastViewType
        // starts at 0, and a first row of type 0 still gets a null view because none exists yet.
        var childType = listAdapter.getItemViewType(positionInner)
        if (childType != lastViewType) {
            lastViewType = childType
            view = null
        }
        // One FrameLayout serves as the parent for every getView call. It is created once and
        // never added to any view here.
        if (container == null) {
            container = FrameLayout(ctx)
        }
        view = listAdapter.getView(positionInner, view, container)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        val viewWidth = view.measuredWidth
        if (viewWidth > maxWidth) {
            maxWidth = viewWidth
        }
    }
    return maxWidth
}


// 将BaseFilterInfoModel转换为FilterInfoParamModel
internal fun toFilterParamFromBase(baseFilterInfo: BaseFilterInfoModel): FilterInfoParamModel {
    val model = FilterInfoParamModel()
    model.id = baseFilterInfo.id
    model.type = baseFilterInfo.type
    model.name = baseFilterInfo.name
    // Only the two sub-filter types carry a parentId. For any other subclass, it keeps the value a
    // new FilterInfoParamModel starts with.
    if (baseFilterInfo is SubFilterInfoModel) {
        model.parentId = baseFilterInfo.parentId
    } else if (baseFilterInfo is SubSuggestFilterInfoModel) {
        model.parentId = baseFilterInfo.parentId
    }
    return model
}


// 将ActiveInfoModel转换为FilterInfoParamModel
internal fun toFilterParamFromActive(activeInfoModel: ActiveInfoModel): FilterInfoParamModel {
    // Copies only id, type and name; parentId keeps the value a new FilterInfoParamModel starts
    // with.
    val model = FilterInfoParamModel()
    model.id = activeInfoModel.id
    model.type = activeInfoModel.type
    model.name = activeInfoModel.name
    return model
}

// 创建默认的Label的View
fun createDefaultLabelView(context: Context, newDefaultLabel: String): TextView {
    val defaultLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val textView = AppCompatTextView(context)
    textView.layoutParams = defaultLp
    textView.textSize = 14f
    textView.setTextColor(ContextCompat.getColor(context, R.color.m_base_c_999999))
    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_grey))
    textView.text = newDefaultLabel
    ToolViewExt.changeGravity4RTL(textView)
    // Assigned after changeGravity4RTL, so this is the gravity the view ends with: right for
    // right-to-left languages, left otherwise.
    textView.gravity = if (LanguageManager.getInstance().isLanguageNeedRTL) {
        Gravity.CENTER_VERTICAL or Gravity.RIGHT
    } else {
        Gravity.CENTER_VERTICAL or Gravity.LEFT
    }
    return textView
}


/**
 * True only when searchType is 0; any other value counts as not an entire search.
 */
val SearchTypeModel.isEntireSearch: Boolean
    get() = this.searchType == 0
