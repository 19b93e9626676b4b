package com.selritix.android.libs.deeplink.annotation;

import androidx.annotation.NonNull;

/**
 * One entry of a deep link registry: the parser class name and the route of its landing page.
 */
public final class DeepLinkTarget {

    @NonNull
    private final String parserClassName;

    @NonNull
    private final String landingPath;

    public DeepLinkTarget(@NonNull String parserClassName, @NonNull String landingPath) {
        this.parserClassName = parserClassName;
        this.landingPath = landingPath;
    }

    @NonNull
    public String getParserClassName() {
        return parserClassName;
    }

    @NonNull
    public String getLandingPath() {
        return landingPath;
    }

    @NonNull
    @Override
    public String toString() {
        return parserClassName + " -> " + landingPath;
    }
}
