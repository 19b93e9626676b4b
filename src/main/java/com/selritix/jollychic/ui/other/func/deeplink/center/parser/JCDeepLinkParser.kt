/*
 * Base class for every parser in this package. It fixes the parse result type to
 * BaseViewParamsModel and adds getLandPath4Special, which returns an empty string unless a
 * subclass overrides it.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import com.deeplink.core.parser.BaseDeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel

abstract class JCDeepLinkParser : BaseDeepLinkParser<BaseViewParamsModel>() {

    open fun getLandPath4Special(): String {
        return ""
    }

}
