// Stand-in for walkfun CloudMatch, the remote config (not served): answers from the settings
// file cloudmatch.json in the app's files dir, a JSON object of key -> value (a string, or JSON
// that is returned as text), when the key is set there; else the caller's default. The host or
// a test writes that file.
package com.walkfun.cloudmatch;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;

public class CloudMatch {
    private static final CloudMatch INSTANCE = new CloudMatch();
    private Context mContext;

    public static CloudMatch get() {
        return INSTANCE;
    }

    public void init(Context context, String accountKey, String alias) {
        mContext = context.getApplicationContext();
    }

    public String getCloudConfig(String key, String def) {
        File file = mContext == null ? null : new File(mContext.getFilesDir(), "cloudmatch.json");
        if (file == null || !file.isFile()) {
            return def;
        }
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            Object value = new JSONObject(scanner.useDelimiter("\\A").next()).opt(key);
            return value == null || value == JSONObject.NULL ? def : value.toString();
        } catch (Exception e) {
            return def;
        }
    }
}
