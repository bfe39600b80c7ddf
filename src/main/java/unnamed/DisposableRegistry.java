/*
 * Disposes a batch of pending disposables: dispose walks the EntryList and removes each entry's
 * Disposable from the shared set before disposing it. onStop and onDestroy do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableRegistry implements Disposable {
    public final Set disposables;
    public final EntryList pending;

    public DisposableRegistry(Set disposables) {
        this.disposables = disposables;
        // The pending list starts with a 16-slot array. Only its first size slots hold entries.
        this.pending = new EntryList(new Entry[16]);
    }

    @Override
    public final void dispose() {
        EntryList entryList = this.pending;
        Object[] items = entryList.items;
        int size = entryList.size;
        for (int index = 0; index < size; index++) {
            Disposable disposable = ((Entry) items[index]).disposable;
            // Each disposable is taken out of the shared set before its own dispose runs.
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
