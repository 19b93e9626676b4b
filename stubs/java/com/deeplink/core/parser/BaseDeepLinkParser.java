// Stand-in for the deep link framework's BaseDeepLinkParser (com.deeplink, not served): turns a
// link into the parameters of the page it opens.
package com.deeplink.core.parser;

import android.net.Uri;

public abstract class BaseDeepLinkParser<T> {

    public abstract T parse(Uri uri);
}
