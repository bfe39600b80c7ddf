/*
 * Keeps integers and strings in one shared map, so each key holds at most one value of either
 * type. Writing a string under a key replaces an integer stored there, and passing null to either
 * setter deletes the key.
 */
package com.prinonex.model;

import java.util.LinkedHashMap;
import java.util.Map;

// An in-memory settings store.
public final class MemorySettings implements Settings {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public Integer int_(String key) {
        Object value = values.get(key);
        // A key holding a string reads as null here, and string() does the same for integers.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }

    @Override
    public void setInt(String key, Integer value) {
        Map<String, Object> values = this.values;
        // Null removes the key, so a later read returns null rather than a stored null.
        if (value == null) {
            values.remove(key);
            return;
        }
        values.put(key, value);
    }

    @Override
    public void setString(String key, String value) {
        Map<String, Object> values = this.values;
        if (value == null) {
            values.remove(key);
            return;
        }
        values.put(key, value);
    }

    @Override
    public String string(String key) {
        Object value = values.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }
}
