// Stand-in for Google Mobile Ads (not served from a registry here): initialization only reports
// that it is complete; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs before initialize returns; the real SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
