/*
 * Defines three kinds of person. ENTRIES is built once from values() in declaration order, and
 * getEntries always returns that same list.
 */
package com.prinonex.ui.screens;

import kotlin.enums.EnumEntries;

import unnamed.RecompositionUtils;

public enum PersonKind {
    SHARE,
    LEGACY,
    FAMILY;

    private static final EnumEntries<PersonKind> ENTRIES = RecompositionUtils.enumEntries(values());

    public static EnumEntries<PersonKind> getEntries() {
        return ENTRIES;
    }
}
