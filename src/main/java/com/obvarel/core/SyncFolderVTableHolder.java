/*
 * Builds one static SyncFolder callback vtable from five callback singletons in the order free,
 * clone, list, read, write; UniffiLib hands it to the native library.
 */
package com.obvarel.core;

public abstract class SyncFolderVTableHolder {
public static final UniffiVTableCallbackInterfaceSyncFolder.UniffiByValue syncFolderVTable = new UniffiVTableCallbackInterfaceSyncFolder.UniffiByValue(
		uniffiCallbackInterfaceSyncFolder$uniffiFree.INSTANCE,
		uniffiCallbackInterfaceSyncFolder$uniffiClone.INSTANCE,
		uniffiCallbackInterfaceSyncFolder$list.INSTANCE,
		uniffiCallbackInterfaceSyncFolder$read.INSTANCE,
		uniffiCallbackInterfaceSyncFolder$write.INSTANCE
);
}
