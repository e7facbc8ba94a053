/*
 * Holds SDK-wide settings read from classpath properties files, with built-in fallbacks. At class
 * load the default file is loaded first and the custom file second, so for any key both files
 * define, the custom value wins. Each getter then reads the merged Properties and returns its
 * built-in default when the key is absent or blank.
 */
package com.selrovel.sdk.android.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 来往SDK的一些全局参数
 */
public final class Settings {

    private Settings() {
    }

    private static Properties properties = new Properties();
    private static final String SDK_VERSION = "1.0";
    
    static {
        Properties defaultProperties = loadProperties("lw_settings_default.properties");
        if (defaultProperties != null) {
            properties.putAll(defaultProperties);
        }
        // Loaded after the defaults so that putAll overwrites them with these values.
        Properties customProperties = loadProperties("lw_settings.properties");
        if (customProperties != null) {
            properties.putAll(customProperties);
        }
    }

    /**
     * Returns null instead of throwing when the resource is missing or load fails, so the static
     * block simply skips that file. The finally block closes the stream even when load throws.
     */
    private static Properties loadProperties(String fileName) {
        try {
            Properties _properties = new Properties();
            InputStream in = Settings.class.getClassLoader().getResourceAsStream(fileName);
            // a missing properties file is treated as absent
            if (in == null) {
                return null;
            }
            try {
                _properties.load(in);
            } finally {
                in.close();
            }
            return _properties;
        } catch (IOException e) {
            return null;
        }
    }

    public static String get_OAUTH_HOST_NAME() {
        return getString(properties.getProperty("OAUTH_HOST_NAME"), "https://api.selrovel.com/oauth");
    }

    public static String get_API_HOST_NAME() {
        return getString(properties.getProperty("API_HOST_NAME"), "https://api.selrovel.com");
    }

    public static String get_SDK_VERSION() {
        return SDK_VERSION;
    }

    public static boolean IS_USE_DEFAULT_OAUTH_EXCEPTION_HANDLER() {
        // Any value other than true, in any letter case, turns the handler off; for example, yes
        // or 1 gives false. An unset or blank key falls back to true.
        return "true".equalsIgnoreCase(getString(properties.getProperty("USE_DEFAULT_OAUTH_EXCEPTION_HANDLER"), "true"));
    }

    public static String getDefaultCharset(){
    	return getString(properties.getProperty("default_charset"), "UTF-8");
    }
    
    /**
     * A whitespace-only value counts as unset, but a non-blank value is returned untrimmed, so " x
     * " comes back with its spaces.
     */
    private static String getString(String value, String defaultValue) {
        if (value == null || value.trim().equals("")) {
            return defaultValue;
        }
        return value;
    }
}
