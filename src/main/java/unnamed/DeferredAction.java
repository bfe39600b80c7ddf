/*
 * Wraps a one-argument callback as a no-argument action whose kind byte picks what runs: clearing
 * the list search, an IndexEvent of 1 or 0, or the editor's cancel, save or delete handler.
 */
package unnamed;

import com.prinonex.ui.components.CardListKt;
import com.prinonex.ui.screens.ItemEditorKt;

public final class DeferredAction implements Invokable {

    public final byte kind;
    public final Function1 callback;

    public DeferredAction(Function1 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return CardListKt.clearSearch(this.callback);
            case 1:
                // Kinds 1 and 2 call the callback directly and return Unit.
                this.callback.invoke(new IndexEvent(1));
                return unit;
            case 2:
                this.callback.invoke(new IndexEvent(0));
                return unit;
            case 3:
                return ItemEditorKt.onCancelClick(this.callback);
            case 4:
                return ItemEditorKt.onSaveClick(this.callback);
            // Any kind other than 0 to 4 falls through to the delete handler.
            default:
                return ItemEditorKt.onDeleteClick(this.callback);
        }
    }
}
