/*
 * Eight input kinds for a form field; getEntries returns an object derived once from values() at
 * class load.
 */
package com.prinonex.ui.components;

import kotlin.enums.EnumEntries;

import unnamed.uw;

public enum FieldKind {
    PLAIN, EMAIL, URL, PASSWORD, NEW_PASSWORD, SECRET_KEY, NUMBER, PASTED;

    private static final EnumEntries $ENTRIES = uw.m(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
