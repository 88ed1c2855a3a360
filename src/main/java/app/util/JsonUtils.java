package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helpers: null for empty text, JsonSyntaxException for text that is not the type.
 */
public class JsonUtils {
    /**
     * One shared instance; Gson keeps no per-call state and may be used from several threads.
     */
    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonByType(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
