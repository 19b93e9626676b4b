package com.selritix.android.libs.deeplink.annotation;

import java.util.Map;

/**
 * A deep link registry: module name to {@link DeepLinkTarget}.
 */
public interface IDeepLinkParserMap {

    Map<String, DeepLinkTarget> getParserMap();
}
