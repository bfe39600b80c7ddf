/*
 * Turns the differences between two semantic snapshots of one node into autofill platform
 * notifications. applyChanges takes the node's earlier snapshot and reads its current one from the
 * tree. For every queued PendingUpdate it reports visibility, text, toggle and explicit-value
 * changes through that update's PlatformAutofill and view, then syncs the update's set of tracked
 * ids. The queue is only read here, never emptied. createTransaction starts a separate
 * UpdateTransaction over the stored tree with a newly created NodeSnapshot.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillStateUpdater {
    public final NodeTree nodeTree;
    public final AutofillHost autofillHost;
    public final AutofillListener autofillListener;
    /**
     * Updates that applyChanges notifies in queue order; only the first size slots of items are
     * visited.
     */
    public final UpdateQueue pendingUpdates;

    /**
     * Takes a MutableAutofillListener but stores it under the wider AutofillListener type.
     */
    public AutofillStateUpdater(
            NodeTree nodeTree,
            AutofillHost autofillHost,
            MutableAutofillListener autofillListener) {
        this.nodeTree = nodeTree;
        this.autofillHost = autofillHost;
        this.autofillListener = autofillListener;
        this.pendingUpdates = new UpdateQueue(2);
    }

    /**
     * Each call builds a new transaction bound to autofillHost and the tree given at construction,
     * not any tree later passed to applyChanges; the boolean argument is always false here.
     */
    public final UpdateTransaction createTransaction() {
        return new UpdateTransaction(
                autofillHost, false, this.nodeTree, new NodeSnapshot());
    }

    // Compares the previous snapshot of a node with its current one and reports
    // visibility and value changes to every pending update.
    public final void applyChanges(
            NodeTree nodeTree,
            NodeSnapshot nodeSnapshot) {
        // items and size are read once, so the loop covers the entries present when the call
        // began.
        UpdateQueue queue = this.pendingUpdates;
        Object[] items = queue.items;
        int size = queue.size;
        for (int i = 0; i < size; i++) {
            PendingUpdate update = (PendingUpdate) items[i];
            // The current snapshot comes from the nodeTree parameter, not the field, and is
            // fetched again for each update. Either snapshot may be null, and every property read
            // below then counts as absent.
            NodeSnapshot current = nodeTree.currentSnapshot();
            int id = nodeTree.id;
            PlatformAutofill platformAutofill = update.platformAutofill;
            HostView view = update.view;

            DataType previousType = nodeSnapshot != null
                    ? (DataType) nodeSnapshot.properties.get(SemanticKeys.DATA_TYPE) : null;
            DataType currentType = current != null
                    ? (DataType) current.properties.get(SemanticKeys.DATA_TYPE) : null;

            // When the current type is NONE only a hide can be sent, and text, toggle and value
            // are not compared at all. Example: previous TEXT and current NONE give one hide call;
            // previous NONE and current NONE give none.
            if (Util.areEqual(currentType, DataTypes.NONE)) {
                if (!Util.areEqual(previousType, DataTypes.NONE)) {
                    platformAutofill.notifyVisibility(view, id, false);
                }
            } else {
                // Coming out of NONE reports the node visible before any text, toggle or value
                // change is sent.
                if (Util.areEqual(previousType, DataTypes.NONE) && !Util.areEqual(currentType, DataTypes.NONE)) {
                    platformAutofill.notifyVisibility(view, id, true);
                }

                // Text content: compared by value.
                String previousText;
                if (nodeSnapshot != null) {
                    StyledText styledText = (StyledText) nodeSnapshot.properties.get(SemanticKeys.INPUT_TEXT);
                    previousText = styledText != null ? styledText.text : null;
                } else {
                    previousText = null;
                }
                String currentText;
                if (current != null) {
                    StyledText styledText = (StyledText) current.properties.get(SemanticKeys.INPUT_TEXT);
                    currentText = styledText != null ? styledText.text : null;
                } else {
                    currentText = null;
                }
                // Compared with Util.areEqual, so equal text in two different String instances is
                // not a change. Text that appears reports visible, text that goes reports
                // hidden, and otherwise a value is sent only for TEXT fields.
                if (!Util.areEqual(previousText, currentText)) {
                    if (previousText == null) {
                        platformAutofill.notifyVisibility(view, id, true);
                    } else if (currentText == null) {
                        platformAutofill.notifyVisibility(view, id, false);
                    } else if (Util.areEqual(currentType, DataTypes.TEXT)) {
                        // Example: previous "ab" and current "abc" on a TEXT field send
                        // AutofillValue.forText of "abc"; the same change on a TOGGLE field sends
                        // nothing.
                        AutofillValue value = AutofillValue.forText(TextUtil.toText(currentText));
                        platformAutofill.getManager().notifyValueChanged(view, id, value);
                    }
                }

                // Toggle state.
                ToggleState previousToggle = nodeSnapshot != null
                        ? (ToggleState) nodeSnapshot.properties.get(SemanticKeys.TOGGLE_STATE) : null;
                ToggleState currentToggle = current != null
                        ? (ToggleState) current.properties.get(SemanticKeys.TOGGLE_STATE) : null;
                // ToggleState has ordinal(), so it is an enum and identity comparison matches
                // equality. Toggles that appear or vanish report visibility as text does; a value
                // is sent only on TOGGLE fields.
                if (previousToggle != currentToggle) {
                    if (previousToggle == null) {
                        platformAutofill.notifyVisibility(view, id, true);
                    } else if (currentToggle == null) {
                        platformAutofill.notifyVisibility(view, id, false);
                    } else if (Util.areEqual(currentType, DataTypes.TOGGLE)) {
                        // Ordinal 0 maps to checked true and 1 to false; any other constant gets
                        // null, so no value is sent.
                        int ordinal = currentToggle.ordinal();
                        Boolean checked;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                checked = null;
                            } else {
                                checked = Boolean.FALSE;
                            }
                        } else {
                            checked = Boolean.TRUE;
                        }
                        if (checked != null) {
                            AutofillValue value = AutofillValue.forToggle(checked);
                            platformAutofill.getManager().notifyValueChanged(view, id, value);
                        }
                    }
                }

                // Explicit autofill value.
                FieldValue previousValue = nodeSnapshot != null
                        ? (FieldValue) nodeSnapshot.properties.get(SemanticKeys.FIELD_VALUE) : null;
                FieldValue currentValue = current != null
                        ? (FieldValue) current.properties.get(SemanticKeys.FIELD_VALUE) : null;
                // Compared with Util.areEqual rather than by reference, unlike toggle.
                if (!Util.areEqual(previousValue, currentValue)) {
                    if (previousValue == null) {
                        platformAutofill.notifyVisibility(view, id, true);
                    } else if (currentValue == null) {
                        platformAutofill.notifyVisibility(view, id, false);
                    } else {
                        // The stored AutofillValue is forwarded whatever the field's data type,
                        // whereas text and toggle need TEXT or TOGGLE.
                        AutofillValue value = currentValue.value;
                        platformAutofill.getManager().notifyValueChanged(view, id, value);
                    }
                }
            }

            // Keep the set of tracked ids in sync with the marker property.
            boolean wasTracked = nodeSnapshot != null && nodeSnapshot.properties.contains(SemanticKeys.TRACKED);
            boolean isTracked = current != null && current.properties.contains(SemanticKeys.TRACKED);
            if (wasTracked != isTracked) {
                IdSet trackedIds = update.trackedIds;
                if (isTracked) {
                    trackedIds.add(id);
                } else {
                    trackedIds.remove(id);
                }
            }
        }
    }
}
