// Stand-in for AppsFlyer 4.x's conversion listener (com.appsflyer:af-android-sdk 4.x, which no
// registry serves; the served 5.x/6.x have another listener).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
