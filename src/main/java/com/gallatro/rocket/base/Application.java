package com.gallatro.rocket.base;

import android.content.Context;

/**
 * The app's Application (named in the manifest). It keeps its context for AppData, which reads
 * the default SharedPreferences through getAppContext().
 */
public class Application extends android.app.Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
