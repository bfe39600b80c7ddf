/*
 * Stores integer and string settings in shared preferences, where writing null removes the key
 * instead of storing a value.
 */
package com.prinonex.platform;

import android.content.SharedPreferences;

import com.prinonex.model.Settings;

/// Settings kept in shared preferences.
public final class PreferenceSettings implements Settings {
    private final SharedPreferences preferences;

    public PreferenceSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Integer int_(String key) {
        // contains is checked first so that an absent key reads as null rather than the default of
        // 0.
        return preferences.contains(key) ? preferences.getInt(key, 0) : null;
    }

    @Override
    public void setInt(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
        // apply writes to disk in the background, but a read made right after already sees the new
        // value in memory.
        editor.apply();
    }

    @Override
    public void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    @Override
    public String string(String key) {
        // A missing key gives null through the default.
        return preferences.getString(key, null);
    }
}
