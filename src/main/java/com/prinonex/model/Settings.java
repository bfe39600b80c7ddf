package com.prinonex.model;

// A small key-value store for strings and integers.
public interface Settings {
    /**
     * Null means absent; setters treat null as removal.
     */
    Integer int_(String key);

    void setInt(String key, Integer value);

    void setString(String key, String value);

    String string(String key);
}
