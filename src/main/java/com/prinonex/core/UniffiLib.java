/*
 * Binds Java to the native library named np_pass_ffi through JNA direct mapping: every native
 * method declared here is resolved against that library when the class initializes, and callers
 * reach them through the single INSTANCE. The methods form groups: the rust_future calls (cancel,
 * complete, free, poll) in twelve result-type variants, RustBuffer allocation and release, clone
 * and free pairs for six object kinds, vault constructors, free functions, and per-object methods.
 * Data crosses as long handles, RustBuffer.ByValue structs passed by copy, single-byte flags and
 * UniffiRustCallStatus structures that native code fills in. Class initialization runs in a fixed
 * order: create the lazy cleaner holder, register the natives, then register the SsoPrompt and
 * SyncFolder callback interfaces.
 */
package com.prinonex.core;

import com.sun.jna.Native;

import kotlin.Lazy;

import unnamed.IndexedLambda;
import unnamed.LazyHolder;

/**
 * JNA binds natives to the class rather than to an object, so any instance would share the same
 * bindings; the private constructor keeps INSTANCE as the only object callers can use.
 */
public final class UniffiLib {
    /**
     * This field initializer sits above the static block, and Java runs static initializers in
     * textual order, so INSTANCE is already non-null when the block passes it to both
     * register$core calls.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    /**
     * Raw Kotlin Lazy, so it carries no element type and getCLEANER$core must cast. It is assigned
     * only inside the static block, which any first access to INSTANCE triggers.
     */
    private static final Lazy cleanerLazy;

    private UniffiLib() {
    }

    /**
     * Builds a cleaner by handing the UniffiCleaner companion object to PrinonexCoreKt.create.
     * Each call returns whatever that factory returns; nothing is cached at this level.
     */
    private static final UniffiCleaner cleanerDelegate() {
        return PrinonexCoreKt.create(UniffiCleaner.Companion);
    }

    /**
     * Public static route to cleanerDelegate that bypasses cleanerLazy, so calls made here are not
     * shared with the object getCLEANER$core returns.
     */
    public static UniffiCleaner createCleaner() {
        return cleanerDelegate();
    }

    /**
     * The body is empty, yet calling it still has an effect: reaching it needs UniffiLib.INSTANCE,
     * and the first access to that field runs the static block. Calling it before the first native
     * call forces library registration and callback setup to happen at a known point.
     */
    public final void ensureInitialized$core() {
    }

    /**
     * Under the Lazy contract, the first call computes the cleaner and later calls return that
     * same object. Because the field is a raw Lazy, the compiler cannot check the cast; a value of
     * another type would fail here with ClassCastException.
     */
    public final UniffiCleaner getCLEANER$core() {
        return (UniffiCleaner) cleanerLazy.getValue();
    }

    /**
     * Each of cancel_*, complete_*, free_* and poll_* comes in twelve variants, f32 through void,
     * and takes the long handle of one rust future. Every variant has the same long parameter
     * type, so the compiler cannot catch a call whose variant does not match the result type
     * behind the handle.
     */
    public final native void ffi_np_pass_ffi_rust_future_cancel_f32(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_f64(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_i16(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_i32(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_i64(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_i8(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_u16(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_u32(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_u64(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_u8(long handle);

    public final native void ffi_np_pass_ffi_rust_future_cancel_void(long handle);

    /**
     * JNA passes the status Structure by reference and reads it back after the call returns. The
     * caller must therefore inspect status afterwards to know whether the returned float carries a
     * real result.
     */
    public final native float ffi_np_pass_ffi_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

    public final native double ffi_np_pass_ffi_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

    public final native short ffi_np_pass_ffi_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

    public final native int ffi_np_pass_ffi_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

    public final native long ffi_np_pass_ffi_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

    /**
     * The signed 8-bit result maps straight to a Java byte. The unsigned u8 variant below returns
     * an int instead.
     */
    public final native byte ffi_np_pass_ffi_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

    /**
     * The result struct is returned by value: the caller receives a copy of its fields, not a
     * pointer into native memory.
     */
    public final native RustBuffer.ByValue ffi_np_pass_ffi_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

    /**
     * u16 results come back in a Java int. All values from 0 to 65535 fit there as non-negative
     * numbers, so no sign handling is needed.
     */
    public final native int ffi_np_pass_ffi_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

    /**
     * u32 uses an int of the same width, so values above 2147483647 read as negative. For example,
     * 4294967295 arrives as -1, and Integer.toUnsignedLong(-1) gives 4294967295 back.
     */
    public final native int ffi_np_pass_ffi_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

    /**
     * u64 uses a Java long of the same width: 18446744073709551615 arrives as -1, and
     * Long.toUnsignedString(-1) recovers the decimal text.
     */
    public final native long ffi_np_pass_ffi_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

    /**
     * Like u16, u8 comes back widened into an int rather than as a byte, so values from 128 to 255
     * are not negative here.
     */
    public final native int ffi_np_pass_ffi_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

    /**
     * Returns nothing, so the status filled in after the call is the only outcome the caller can
     * read.
     */
    public final native void ffi_np_pass_ffi_rust_future_complete_void(long handle, UniffiRustCallStatus status);

    /**
     * These free variants take only the handle and no status structure, so a failure during
     * release has no channel back to Java.
     */
    public final native void ffi_np_pass_ffi_rust_future_free_f32(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_f64(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_i16(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_i32(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_i64(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_i8(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_rust_buffer(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_u16(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_u32(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_u64(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_u8(long handle);

    public final native void ffi_np_pass_ffi_rust_future_free_void(long handle);

    /**
     * Passes a JNA callback object and a plain long to native code. JNA callbacks handed to native
     * code must stay strongly reachable from Java while native code may still invoke them, or
     * garbage collection can reclaim them. callbackData is a bare long and keeps no Java object
     * alive.
     */
    public final native void ffi_np_pass_ffi_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_np_pass_ffi_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    /**
     * The new buffer struct comes back by value, while errors arrive in status. Check status after
     * the call before using the returned fields.
     */
    public final native RustBuffer.ByValue ffi_np_pass_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    /**
     * The buffer struct is copied into the call, so the caller's RustBuffer.ByValue keeps the same
     * field values afterwards. It is not cleared by this call.
     */
    public final native void ffi_np_pass_ffi_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

    /**
     * Takes a ForeignBytes struct by value and returns a RustBuffer struct by value. Both are
     * copies of the struct fields.
     */
    public final native RustBuffer.ByValue ffi_np_pass_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

    /**
     * Because the input is passed by copy, native code cannot change the caller's struct. Any
     * growth appears only in the returned struct, so the caller must continue with the returned
     * buffer, not the one passed in.
     */
    public final native RustBuffer.ByValue ffi_np_pass_ffi_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus status);

    /**
     * Each of the six object kinds has a clone_* and free_* pair. Both take the object's long
     * handle and a status; clone returns another long handle of the same kind.
     */
    public final native long uniffi_np_pass_ffi_fn_clone_devicerequestattempt(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_clone_familyrecoveryattempt(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_clone_recoveryattempt(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_clone_ssoprompt(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_clone_syncfolder(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_clone_vault(long ptr, UniffiRustCallStatus status);

    /**
     * Unlike the clone and free calls, the vault constructors take no UniffiRustCallStatus. Each
     * returns a long, which is the only value this signature hands back.
     */
    public final native long uniffi_np_pass_ffi_fn_constructor_vault_create_local(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    /**
     * attempt is a long, the same Java type that the attempt objects' clone and free calls use,
     * and it precedes two buffer arguments.
     */
    public final native long uniffi_np_pass_ffi_fn_constructor_vault_let_in(long attempt, RustBuffer.ByValue first, RustBuffer.ByValue second);

    /**
     * All seven arguments are RustBuffer.ByValue and positional. Swapping two of them still
     * compiles and links but sends the wrong data to native code.
     */
    public final native long uniffi_np_pass_ffi_fn_constructor_vault_log_in(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth, RustBuffer.ByValue fifth, RustBuffer.ByValue sixth, RustBuffer.ByValue seventh);

    public final native long uniffi_np_pass_ffi_fn_constructor_vault_open_from_folder(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth, RustBuffer.ByValue fifth, RustBuffer.ByValue sixth);

    /**
     * The second argument is a long handle, the same Java type clone_syncfolder returns, and it
     * sits between RustBuffer arguments.
     */
    public final native long uniffi_np_pass_ffi_fn_constructor_vault_open_from_sync_folder(RustBuffer.ByValue first, long syncFolder, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth, RustBuffer.ByValue fifth);

    public final native long uniffi_np_pass_ffi_fn_constructor_vault_unlock(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_constructor_vault_unlock_with_device_key(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth);

    /**
     * Unlike the rust_future free variants, these free calls take a status, so a failing release
     * can be reported back to Java.
     */
    public final native void uniffi_np_pass_ffi_fn_free_devicerequestattempt(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_np_pass_ffi_fn_free_familyrecoveryattempt(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_np_pass_ffi_fn_free_recoveryattempt(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_np_pass_ffi_fn_free_ssoprompt(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_np_pass_ffi_fn_free_syncfolder(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_np_pass_ffi_fn_free_vault(long ptr, UniffiRustCallStatus status);

    /**
     * Among the free functions, every one that takes a UniffiRustCallStatus returns its result
     * directly. create_account, key_from_connector and the three start_* calls take no status and
     * return a long.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_blank_item(RustBuffer.ByValue first, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_func_create_account(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    /**
     * This mapping has no boolean parameters, so the flags travel as single bytes. count is a
     * signed int, so a negative value compiles and is passed on unchanged.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_generate_passphrase(int count, RustBuffer.ByValue first, byte firstFlag, byte secondFlag, UniffiRustCallStatus status);

    /**
     * length is a signed Java int and is passed through as is; the three flags are bytes, as in
     * generate_passphrase.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_generate_password(int length, byte firstFlag, byte secondFlag, byte thirdFlag, UniffiRustCallStatus status);

    /**
     * The answer comes back as a byte rather than a boolean, so callers convert it themselves.
     */
    public final native byte uniffi_np_pass_ffi_fn_func_is_keepass_database(RustBuffer.ByValue first, UniffiRustCallStatus status);

    /**
     * Takes no input besides the status, and its result comes back as a RustBuffer by value.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_item_kinds(UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_join_recovery_shares(RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_func_key_from_connector(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_new_drive_device(UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_passkey_website(RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

    /**
     * length is a signed int passed unchanged after the buffer argument; nothing on this side
     * checks its range.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_password_for_website(RustBuffer.ByValue first, int length, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_read_license(RustBuffer.ByValue first, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_regions(UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_server_address(RustBuffer.ByValue first, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_func_start_device_request(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_func_start_family_recovery(RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_func_start_recovery(RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_func_suggested_passwords(RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

    /**
     * Hands a vtable structure to native code. The Java structure and any callbacks inside it must
     * stay reachable from Java for as long as native code can call through them; otherwise garbage
     * collection may reclaim them.
     */
    public final native void uniffi_np_pass_ffi_fn_init_callback_vtable_ssoprompt(UniffiVTableCallbackInterfaceSsoPrompt vtable);

    public final native void uniffi_np_pass_ffi_fn_init_callback_vtable_syncfolder(UniffiVTableCallbackInterfaceSyncFolder vtable);

    /**
     * code and stop take a status and return at once, while confirm takes no status and returns a
     * long, following the same split as the free functions.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_method_devicerequestattempt_code(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_method_devicerequestattempt_confirm(long ptr, RustBuffer.ByValue first);

    public final native void uniffi_np_pass_ffi_fn_method_devicerequestattempt_stop(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_code(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_confirm(long ptr, RustBuffer.ByValue first);

    /**
     * finish, like confirm, returns a long and takes no status; only code in this attempt group
     * has one.
     */
    public final native long uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_finish(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_recoveryattempt_finish(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    /**
     * show reports only through status, and stopped returns its answer as a single byte.
     */
    public final native void uniffi_np_pass_ffi_fn_method_ssoprompt_show(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

    public final native byte uniffi_np_pass_ffi_fn_method_ssoprompt_stopped(long ptr, UniffiRustCallStatus status);

    /**
     * For the sync folder object, list and read return RustBuffer structs by value, and write
     * returns a byte.
     */
    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_method_syncfolder_list(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_np_pass_ffi_fn_method_syncfolder_read(long ptr, RustBuffer.ByValue first, UniffiRustCallStatus status);

    public final native byte uniffi_np_pass_ffi_fn_method_syncfolder_write(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

    /**
     * Every vault method takes the vault's long handle first. All of them except lock take no
     * status and return a long.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_accept_vault(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    /**
     * The int sits between buffer arguments. It is signed, so the caller's value is passed bit for
     * bit with no range check here.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_add_legacy_contact(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, int value, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_all_passkeys(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_approve_device(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_approve_family_request(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_archive_item(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_archived_items(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_attach_file(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth);

    public final native long uniffi_np_pass_ffi_fn_method_vault_breached_passwords(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_cancel_import(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_change_password(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_confirm_import(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_create_item(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_create_org(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_create_org_vault(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_create_passkey(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    /**
     * The long value is passed unchanged between two buffers; no conversion happens on the Java
     * side.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_create_share_link(long ptr, RustBuffer.ByValue first, long value, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_create_vault(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_decline_family(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_delete_account(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_delete_item(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_delete_org(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_deny_device(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_deny_family_request(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_deny_legacy_request(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_devices(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_edit_item(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_end_family(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_events_url(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_export_items(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_family(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_find_person(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_has_recovery_code(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_held_recovery_shares(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_invite_to_family(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_invite_to_org(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth);

    public final native long uniffi_np_pass_ffi_fn_method_vault_is_local(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_is_logged_in(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_item(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_item_for_edit(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_item_history(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_items(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_join_family(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_join_org(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_keep_login(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth);

    public final native long uniffi_np_pass_ffi_fn_method_vault_leave_family(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_leave_org(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_leave_vault(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_legacy(long ptr);

    /**
     * The only vault method with a status argument and a void result. Unlike its neighbours it
     * returns nothing and reports failure through status alone.
     */
    public final native void uniffi_np_pass_ffi_fn_method_vault_lock(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_np_pass_ffi_fn_method_vault_log_in_again(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_login_credentials(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_login_identities(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_logins(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_logins_for(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_lookalike(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_move_item(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    /**
     * time is a raw long passed through without conversion, so its unit is whatever the caller
     * supplies.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_one_time_code(long ptr, RustBuffer.ByValue first, long time);

    public final native long uniffi_np_pass_ffi_fn_method_vault_open_file(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_org_policies(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_orgs(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_passkey_assertion(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_passkey_large_blob(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_passkey_prf(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth);

    public final native long uniffi_np_pass_ffi_fn_method_vault_passkeys_for(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_password_health(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_password_policy_problem(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_plan(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_preview_import(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_remove_device(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_remove_file(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_remove_from_family(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_remove_from_org(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_remove_member(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_remove_trusted_contacts(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_rename_vault(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_request_legacy_vault(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_restore_item(long ptr, RustBuffer.ByValue first);

    /**
     * version is a long and is passed unchanged after the item buffer.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_restore_item_version(long ptr, RustBuffer.ByValue first, long version);

    public final native long uniffi_np_pass_ffi_fn_method_vault_revoke_share_link(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_save_offer(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_secret_key(long ptr);

    /**
     * enabled travels as a byte, matching the other flags in this mapping that have no boolean
     * form.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_set_family_recovery(long ptr, byte enabled);

    /**
     * The favorite flag is a byte that follows the item buffer.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_set_favorite(long ptr, RustBuffer.ByValue first, byte favorite);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_inactivity_check(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_member_role(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_org_policies(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_org_vault_grants(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    /**
     * safe is a byte flag that follows the item buffer, in the same shape as set_favorite.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_set_safe_for_travel(long ptr, RustBuffer.ByValue first, byte safe);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_theme(long ptr, RustBuffer.ByValue first);

    /**
     * enabled is a byte, as in set_family_recovery; no buffer comes with it.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_set_travel_mode(long ptr, byte enabled);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_up_device_unlock(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_up_recovery_code(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_set_up_trusted_contacts(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_share_links(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_share_vault(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, RustBuffer.ByValue fourth);

    public final native long uniffi_np_pass_ffi_fn_method_vault_sign_out(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_start_family(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_sync(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_sync_with_folder(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    /**
     * syncFolder is a long handle, the same Java type clone_syncfolder returns, placed before the
     * remaining buffer.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_sync_with_sync_folder(long ptr, long syncFolder, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_theme(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_trash_item(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_trashed_items(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_travel(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_trust_person(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second);

    public final native long uniffi_np_pass_ffi_fn_method_vault_trusted_contacts(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_unarchive_item(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_vault_sharing(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_vaults(long ptr);

    public final native long uniffi_np_pass_ffi_fn_method_vault_verify_password(long ptr, RustBuffer.ByValue first);

    public final native long uniffi_np_pass_ffi_fn_method_vault_waiting_devices(long ptr);

    /**
     * The last binding; like the other vault methods without a status, it returns a long.
     */
    public final native long uniffi_np_pass_ffi_fn_method_vault_write_passkey_large_blob(long ptr, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third);

    static {
        // Selector 6 builds the cleaner lazily on first use
        IndexedLambda initializer = new IndexedLambda((byte) 6);
        // Assigned before registration and callback setup, so code run later in this block finds
        // cleanerLazy already set if it asks for the cleaner.
        cleanerLazy = new LazyHolder(initializer);
        // Binds every native method in this class to the library whose name
        // PrinonexCoreKt.findLibraryName returns for np_pass_ffi. Before this line runs, calling
        // any of them throws UnsatisfiedLinkError. If it throws, class initialization fails and
        // later uses of UniffiLib throw NoClassDefFoundError.
        Native.register(UniffiLib.class, PrinonexCoreKt.findLibraryName("np_pass_ffi"));
        // Runs after Native.register, so any native call register$core makes through INSTANCE is
        // already bound.
        uniffiCallbackInterfaceSsoPrompt.INSTANCE.register$core(INSTANCE);
        // The last step of initialization. An exception here still leaves the class unusable, even
        // though the natives were already bound.
        uniffiCallbackInterfaceSyncFolder.INSTANCE.register$core(INSTANCE);
    }
}
