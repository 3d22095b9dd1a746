package com.security.newlex;

import android.app.Application;

/**
 * The application class; getInstance gives the running application as a context.
 */
public class AppController extends Application {
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }
}
