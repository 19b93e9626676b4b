// Stand-in for the deep link framework's BaseDeepLinkCenter (com.deeplink, not served): finds
// the parser registered for a link's authority in the app's generated registry
// (com.selritix.libs.deeplink.DeepLinkRegistry, an IDeepLinkParserMap).
package com.deeplink.center.base;

import android.net.Uri;

import com.selritix.android.libs.deeplink.annotation.DeepLinkTarget;
import com.selritix.android.libs.deeplink.annotation.IDeepLinkParserMap;

import java.util.Map;

public abstract class BaseDeepLinkCenter<P> {

    private static final String REGISTRY = "com.selritix.libs.deeplink.DeepLinkRegistry";

    private static Map<String, DeepLinkTarget> parsers;

    public abstract P findParser(Uri uri);

    /**
     * The class name of the parser registered for authority, or "" when none is.
     */
    @SuppressWarnings("unchecked")
    protected String getParserPath(String authority) {
        if (authority == null) {
            return "";
        }
        synchronized (BaseDeepLinkCenter.class) {
            if (parsers == null) {
                try {
                    parsers = ((IDeepLinkParserMap) Class.forName(REGISTRY).getConstructor().newInstance()).getParserMap();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no deep link registry " + REGISTRY, e);
                }
            }
        }
        DeepLinkTarget target = parsers.get(authority);
        return target == null ? "" : target.getParserClassName();
    }
}
