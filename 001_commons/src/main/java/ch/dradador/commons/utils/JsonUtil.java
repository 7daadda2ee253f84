/*
 * Converts between JSON text and objects. Each call creates a fresh default Gson instance, so no
 * custom adapters or settings apply.
 */
package ch.dradador.commons.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtil {

    public static Map<String, String> fromJsonWithStringValue(String serialisedWithJson) {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which a
        // Class object cannot express.
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        return new Gson().fromJson(serialisedWithJson, type);
    }

    public static <T> T fromJson(String serialisedWithJson, Class<T> classInstance) {
        return new Gson().fromJson(serialisedWithJson, classInstance);
    }

    public static <T> T fromJson(String serialisedWithJson, Type type) {
        return new Gson().fromJson(serialisedWithJson, type);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

}
