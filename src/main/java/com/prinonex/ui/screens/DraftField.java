/*
 * Pairs a replaceable EditedField with two values fixed at construction: whether the draft is new
 * and a long key. Only the field can change, through setField, so the key and the new flag stay
 * the same for the object's whole life.
 */
package com.prinonex.ui.screens;

import com.prinonex.core.EditedField;

final class DraftField {
    private EditedField field;
    private final boolean isNew;
    private final long key;

    public DraftField(EditedField field, boolean isNew, long key) {
        this.field = field;
        this.isNew = isNew;
        this.key = key;
    }

    public final EditedField getField() {
        return this.field;
    }

    public final void setField(EditedField editedField) {
        this.field = editedField;
    }

    public final long getKey() {
        return this.key;
    }

    public final boolean isNew() {
        return this.isNew;
    }
}
