/*
 * A static initializer runs once when the class is first used. It binds this class's native
 * methods to the native library through JNA direct mapping and registers both callback vtables.
 * The steps run in order: RustCallStatusChecker is initialized, the library name is chosen,
 * Native.register links the native methods, and only then are the vtable setup calls made, since
 * those calls are themselves native. Each native method takes a UniffiRustCallStatus as its last
 * argument.
 */
package com.obvarel.core;

import com.sun.jna.Native;

import unnamed.IndexedLambda;
import unnamed.IndexedSupplier;
import unnamed.LazyValue;

public final class UniffiLib {
    /**
     * This field is declared before the static block, so it is already set when the block calls
     * the vtable methods on it.
     */
    public static final UniffiLib instance = new UniffiLib();

    static {
        new LazyValue(new IndexedSupplier((byte) 7));
        // Reading the field makes sure RustCallStatusChecker is initialized first.
        IndexedLambda handler = RustCallStatusChecker.handler;
        String libraryName;
        synchronized (RustCallStatusChecker.class) {
            // A system property can name another library; when it is unset, np_pass_ffi is used.
            libraryName = System.getProperty("uniffi.component.np_pass_ffi.libraryOverride");
            if (libraryName == null) {
                libraryName = "np_pass_ffi";
            }
        }
        Native.register(UniffiLib.class, libraryName);
        instance.uniffi_np_pass_ffi_fn_init_callback_vtable_ssoprompt(SsoPromptVTableHolder.ssoPromptVTable);
        instance.uniffi_np_pass_ffi_fn_init_callback_vtable_syncfolder(SyncFolderVTableHolder.syncFolderVTable);
    }

    public final native void uniffi_np_pass_ffi_fn_init_callback_vtable_ssoprompt(UniffiVTableCallbackInterfaceSsoPrompt vtable);

    public final native void uniffi_np_pass_ffi_fn_method_ssoprompt_show(long ptr, RustBuffer.ByValue message, RustBuffer.ByValue loginUrl, UniffiRustCallStatus uniffiCallStatus);

    public final native byte uniffi_np_pass_ffi_fn_method_ssoprompt_stopped(long ptr, UniffiRustCallStatus uniffiCallStatus);

    public final native void uniffi_np_pass_ffi_fn_init_callback_vtable_syncfolder(UniffiVTableCallbackInterfaceSyncFolder vtable);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_method_syncfolder_list(long ptr, UniffiRustCallStatus uniffiCallStatus);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_method_syncfolder_read(long ptr, RustBuffer.ByValue path, UniffiRustCallStatus uniffiCallStatus);

    public final native byte uniffi_np_pass_ffi_fn_method_syncfolder_write(long ptr, RustBuffer.ByValue path, RustBuffer.ByValue data, UniffiRustCallStatus uniffiCallStatus);

    public final native RustBuffer.ByValue ffi_np_pass_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus uniffiCallStatus);

    public final native void ffi_np_pass_ffi_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus uniffiCallStatus);
}
