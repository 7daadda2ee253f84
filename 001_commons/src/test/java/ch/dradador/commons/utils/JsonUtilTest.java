/*
 * Round-trips a KeyValueMap through JsonUtil, then reads JSON into a raw map and into a generic
 * list.
 */
package ch.dradador.commons.utils;

import ch.dradador.commons.models.KeyValueMap;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class JsonUtilTest {

    @Test
    void writesAKeyValueMapAsAFlatObjectAndReadsItBack() {
        KeyValueMap map = new KeyValueMap();
        map.put("name", "Anna");
        map.put("age", 42);
        String json = JsonUtil.toJson(map);

        // fromJsonWithStringValue turns every value into text, so the number 42 comes back as
        // "42".
        assertEquals(Map.of("name", "Anna", "age", "42"), JsonUtil.fromJsonWithStringValue(json));
        // Read into a raw Map, Gson yields numbers as Double, hence 42.0.
        assertEquals(Map.of("name", "Anna", "age", 42.0), JsonUtil.fromJson(json, Map.class));
        // The TypeToken keeps the element type Integer, so the list holds 1 and 2 rather than
        // doubles.
        List<Integer> numbers = JsonUtil.fromJson("[1,2]", new TypeToken<List<Integer>>(){}.getType());
        assertEquals(List.of(1, 2), numbers);
    }

}
