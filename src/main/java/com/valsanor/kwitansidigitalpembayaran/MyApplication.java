package com.valsanor.kwitansidigitalpembayaran;

import android.app.Application;

import androidx.core.os.UserManagerCompat;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this);

        // Create AppOpenAdManager
        appOpenAdManager = new AppOpenAdManager.Builder(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .build();

        // WorkManager initialization - pastikan dalam block yang aman
        initWorkManagerSafely();
    }

    /**
     * Safe WorkManager initialization untuk Direct Boot support
     */
    private void initWorkManagerSafely() {
        // While the user is still locked (Direct Boot), setup is skipped because
        // credential-protected storage is unavailable. Exceptions, such as initializing twice, are
        // only printed.
        if (UserManagerCompat.isUserUnlocked(this)) {
            try {
                WorkManager.initialize(
                        this,
                        new Configuration.Builder().build()
                );
            } catch (Exception e) {
                // Log error but don't crash
                e.printStackTrace();
            }
        }
    }

    /**
     * Set in onCreate, so this is non-null once the application has started.
     */
    public AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }
}
