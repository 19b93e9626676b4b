package com.velsavik.pay.cashier.flow;

/**
 * Base URL of the cashier server, with a trailing slash, for pages posted from a WebView. It is
 * the address the API requests use (see BaseApiRequest).
 */
public class ApiConfig {

    public String getBaseUrl() {
        int[] positions = CashierSession.getInstance().positions;
        int row = positions[0] > -1 && positions[0] < ServerUrls.urls.length ? positions[0] : 0;
        int column = positions[1] > -1 && positions[1] < 2 ? positions[1] : 1;
        String url = System.getProperty("pay.cashier.url", UrlHelper.toCompatibleUrl(ServerUrls.urls[row][column]));
        return url.endsWith("/") ? url : url + "/";
    }
}
