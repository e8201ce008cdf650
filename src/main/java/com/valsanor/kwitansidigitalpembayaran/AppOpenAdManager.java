/*
 * Builds an immutable holder of a Context and an ad unit id: Builder takes both at once and
 * build() hands itself to the private constructor, which copies the two values.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.content.Context;

/**
 * Stands in for the app-open ad manager: it only keeps the application and its ad unit id, since
 * ads are a stand-in here and no app-open ad is ever served.
 */
public class AppOpenAdManager {
    private final Context context;
    private final String adUnitId;

    /**
     * Private, so a manager can only come from Builder.build().
     */
    private AppOpenAdManager(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public AppOpenAdManager build() {
            return new AppOpenAdManager(this);
        }
    }
}
