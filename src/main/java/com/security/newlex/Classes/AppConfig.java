/*
 * Holds the server domain and the app update JSON address as static strings.
 */
package com.security.newlex.Classes;

public class AppConfig {
    public static final String API_DOMAIN = "http://app.alarm-service.example";
    public static String URL_UPDATE_APP = "https://vendor.example//update.json";
}
