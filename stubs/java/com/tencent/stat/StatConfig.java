package com.tencent.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent MTA's StatConfig (not served by any registry): the custom properties that
 * MTA's console hands out are kept here; nothing sets them but setCustomProperty.
 */
public class StatConfig {
    public static final Map<String, String> customProperties = new HashMap<>();
    public static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static String getCustomProperty(String key, String defaultValue) {
        String value = customProperties.get(key);
        return value != null ? value : defaultValue;
    }

    public static void setCustomProperty(String key, String value) {
        customProperties.put(key, value);
    }
}
