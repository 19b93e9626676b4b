/*
 * Turns a search deep link into SearchViewParams. The searchtype, searchid and chooseid query
 * parameters are bundled into a SearchTypeModel, and keyword is set afterwards on the resulting
 * params. The @DeepLinkParser annotation ties this parser to the module name search and to the
 * search container landing path.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams

@DeepLinkParser(
    module = "search",
    landingPath = "/app/ui/sale/search/ActivitySearchContainer"
)
class SearchParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val searchType = ConvertUtils.toInt(uri.getQueryParameter("searchtype"))
        val searchId = uri.getQueryParameter("searchid")
        val keyword = uri.getQueryParameter("keyword")
        val chooseId = uri.getQueryParameter("chooseid")
        val params = SearchViewParams(SearchTypeModel(searchType, searchId, chooseId))
        params.setKeyword(keyword)
        return params
    }
}
