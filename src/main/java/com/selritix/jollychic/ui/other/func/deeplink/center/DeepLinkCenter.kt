/*
 * Resolves a deep-link URI to a parser. The URI's authority is looked up through getParserPath,
 * and the resulting class name is created by reflection. DefaultParser is returned whenever the
 * lookup is empty, the object is not a JCDeepLinkParser, or any step throws.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center

import android.net.Uri
import android.text.TextUtils

import com.deeplink.center.base.BaseDeepLinkCenter
import com.selritix.jollychic.ui.other.func.deeplink.center.parser.DefaultParser
import com.selritix.jollychic.ui.other.func.deeplink.center.parser.JCDeepLinkParser

class DeepLinkCenter : BaseDeepLinkCenter<JCDeepLinkParser>() {

    override fun findParser(uri: Uri): JCDeepLinkParser {
        try {
            val authority = uri.authority                    //hosts
            val parserPath = getParserPath(authority)
            if (!TextUtils.isEmpty(parserPath)) {
                // The class must have a public no-argument constructor; a missing class or
                // constructor throws, and the catch sends control to the fallback.
                val parser = Class.forName(parserPath).getConstructor().newInstance()
                if (parser is JCDeepLinkParser) {
                    return parser
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // no usable parser registered for this authority
        return DefaultParser()
    }

}
