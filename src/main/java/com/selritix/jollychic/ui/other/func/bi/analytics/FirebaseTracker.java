/*
 * Sends analytics events to Firebase Analytics through one lazily created shared instance that
 * holds a FirebaseAnalytics handle taken from the application instance. Each logEvent overload
 * builds or accepts a parameter Bundle and ends in the Bundle overload, which passes the event
 * name and parameters straight to FirebaseAnalytics. logAddToWishlist fills an add_to_wishlist
 * event through the lambda overload, and setAnalyticsEnabled switches collection on or off.
 */
package com.selritix.jollychic.ui.other.func.bi.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.jollychic.base.base.application.ApplicationBase;

/**
 * <pre>
 *     desc   : FireBase 管理类
 * </pre>
 */
public class FirebaseTracker {

    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    private static FirebaseTracker instance;

    private FirebaseAnalytics firebaseAnalytics;

    private FirebaseTracker() {
        // Bound to the application instance rather than to any activity.
        firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationBase.getInstance());
    }

    public static FirebaseTracker getInstance() {
        if (instance == null) {
            instance = new FirebaseTracker();
        }
        return instance;
    }

    public void logEvent(@NonNull String eventName) {
        // An empty Bundle is sent rather than null, so the event goes out with no parameters.
        logEvent(eventName, new Bundle());
    }

    public void logEvent(@NonNull String eventName, @NonNull Consumer2<Bundle> paramsBundle) {
        Bundle params = new Bundle();
        // The caller's lambda fills the fresh Bundle before it is logged, and whatever keys it
        // puts become the event parameters.
        paramsBundle.accept(params);
        logEvent(eventName, params);
    }

    public void logEvent(@NonNull String eventName, String paramName, String paramValue) {
        Bundle params = new Bundle();
        // Exactly one string parameter is sent, under paramName.
        params.putString(paramName, paramValue);
        logEvent(eventName, params);
    }

    public void logEvent(@NonNull String eventName, @Nullable Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
    }

    public void setAnalyticsEnabled(boolean enabled) {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.setAnalyticsCollectionEnabled(enabled);
        }
    }

    public void logAddToWishlist(int productId, String categoryName, String price, String currencyCode) {
        logEvent("add_to_wishlist", params ->
                putWishlistParams(categoryName, productId, price, currencyCode, params));
    }

    private static void putWishlistParams(String categoryName, int productId,
                                          String price, String currencyCode, Bundle params) {
        // Quantity is always 1 and item_category always 0, price is sent as both value and price,
        // and the categoryName argument goes into item_name, not item_category; all of them are
        // stored as strings.
        params.putString("quantity", String.valueOf(1));
        params.putString("item_category", String.valueOf(0));
        params.putString("item_name", categoryName);
        params.putString("item_id", String.valueOf(productId));
        params.putString("value", price);
        params.putString("price", price);
        params.putString("currency", currencyCode);
    }
}
