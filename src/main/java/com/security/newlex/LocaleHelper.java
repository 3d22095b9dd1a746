/*
 * Switches one language in two places, the JVM default locale and the given context's resource
 * configuration, so later resource lookups through that context pick that language's strings.
 */
package com.security.newlex;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Sets the app's locale for the given context.
 */
public class LocaleHelper {
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The same context object comes back, changed in place.
        return context;
    }
}
