/*
 * Holds the server base address and the update manifest address as static constants.
 */
package com.security.newlex;

public class AppConfig {

    public static final String API_DOMAIN = "http://app.panelhost.example";


    // Url pages

    public static String URL_UPDATE_APP = "https://vendorsite.example//update.json";

}
