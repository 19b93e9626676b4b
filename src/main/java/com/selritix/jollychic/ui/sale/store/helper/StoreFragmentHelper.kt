/*
 * Builds the view parameters for one store tab and picks, by reflection, the fragment factory
 * method that matches a view code. createViewParam fills a home-specific parameter object for the
 * "home" tab and a plain one for any other tab. createFragment then passes that object, with the
 * navigator, to the method of StoreChildViewParserHelper whose StoreChildViewCode annotation
 * matches the code.
 */
package com.selritix.jollychic.ui.sale.store.helper

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.ui.sale.store.home.StoreHomeViewParam
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel

class StoreFragmentHelper {

    fun createViewParam(tabCode: String, modelList: List<BaseEdtionModel>?, viewTraceModel: ViewTraceModel,
                        storeId: Int, showType: Int, goodsId: Int): StoreViewParam {
        val childViewParam: StoreViewParam
        // Matching is case-insensitive, so "HOME" also gets the home parameters; only the home
        // branch carries modelList and showType, and only the other branch carries goodsId.
        if ("home".equals(tabCode, ignoreCase = true)) {
            childViewParam = StoreHomeViewParam()
            childViewParam.modelList = modelList
            childViewParam.viewTraceModel = viewTraceModel
            childViewParam.storeId = storeId
            childViewParam.tabCode = tabCode
            childViewParam.showType = showType
        } else {
            childViewParam = StoreViewParam()
            childViewParam.storeId = storeId
            childViewParam.tabCode = tabCode
            childViewParam.goodsId = goodsId
            childViewParam.viewTraceModel = viewTraceModel
        }
        return childViewParam
    }

    fun createFragment(navigator: INavigator, model: StoreViewParam, code: String): FragmentForViewPagerBase<*, *, *>? {
        // Java reflection returns declared methods in no fixed order, so if two annotated methods
        // share a code, which one runs first is not defined.
        val methodList = StoreChildViewParserHelper::class.java.declaredMethods
        var isMethodMatch: Boolean
        for (method in methodList) {
            if (method?.isAnnotationPresent(StoreChildViewCode::class.java) != true) {
                continue
            }

            val viewCode01 = StringUtils.trim(method.getAnnotation(StoreChildViewCode::class.java).value)
            val viewCode02 = StringUtils.trim(code)
            // Both sides are trimmed and compared ignoring case, so an annotation value of " Home
            // " matches the code "home".
            isMethodMatch = StringUtils.equalsIgnoreCase(viewCode01, viewCode02)
            if (!isMethodMatch) {
                continue
            }

            try {
                // A fresh helper instance is created through its no-argument constructor for each
                // matching method tried.
                val parseInstance = StoreChildViewParserHelper::class.java.newInstance()
                // The matched method must accept (navigator, model) in that order; a null result
                // is returned as is.
                return method.invoke(parseInstance, navigator, model) as FragmentForViewPagerBase<*, *, *>?
            } catch (e: Exception) {
                // A failed instantiation or invocation is only printed, and the loop goes on to
                // the remaining methods; null is returned when none succeeds.
                e.printStackTrace()
            }

        }

        return null
    }

}
