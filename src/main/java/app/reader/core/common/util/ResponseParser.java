package app.reader.core.common.util;

import com.google.gson.reflect.TypeToken;

import app.util.JsonUtils;

import java.util.List;

/**
 * JsonUtils (fromJson, toJson) plus a JSON array read as a list.
 */
public class ResponseParser extends JsonUtils {

    /**
     * Builds the type List<type>, so Gson returns elements of type instead of generic maps.
     */
    public static <T> List<T> parse(String json, Class<T> type) {
        return fromJsonByType(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
