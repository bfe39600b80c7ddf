//! Stand-in for the product's native core: every symbol com.prinonex.core.UniffiLib binds, and
//! the JNI init of PrinonexPlatform. Symbols whose work it does not do answer a
//! PrinonexException Message that says so.

use crate::accounts::{create_account, read_license, Held, Vault};
use crate::devices::{DeviceRequest, FamilyRecovery, Recovery};
use crate::ffi::*;
use crate::{generator, items, not_done, passkeys, people, store, Res};
use std::ffi::c_void;

// ---- plumbing ----------------------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn ffi_np_pass_ffi_rustbuffer_alloc(size: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(vec![0; size as usize])))
}

#[no_mangle]
pub extern "C" fn ffi_np_pass_ffi_rustbuffer_free(buffer: RustBuffer, status: *mut RustCallStatus) {
    call(status, || Ok(drop(buffer)))
}

#[no_mangle]
pub extern "C" fn ffi_np_pass_ffi_rustbuffer_from_bytes(bytes: ForeignBytes, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || {
        let len = bytes.len.max(0) as usize;
        let copy = if bytes.data.is_null() { Vec::new() } else { unsafe { std::slice::from_raw_parts(bytes.data, len) }.to_vec() };
        Ok(RustBuffer::from_vec(copy))
    })
}

#[no_mangle]
pub extern "C" fn ffi_np_pass_ffi_rustbuffer_reserve(buffer: RustBuffer, additional: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || {
        let mut bytes = buffer.into_vec();
        bytes.reserve(additional as usize);
        Ok(RustBuffer::from_vec(bytes))
    })
}

macro_rules! future_families {
    ($($t:ty: $poll:ident $complete:ident $cancel:ident $free:ident;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $poll(handle: u64, callback: Continuation, data: u64) { poll(handle, callback, data) }
        #[no_mangle]
        pub extern "C" fn $complete(handle: u64, status: *mut RustCallStatus) -> $t { <$t>::from_ret(complete(handle, status)) }
        #[no_mangle]
        pub extern "C" fn $cancel(handle: u64) { cancel(handle) }
        #[no_mangle]
        pub extern "C" fn $free(handle: u64) { free(handle) }
    )*};
}

future_families! {
    u8: ffi_np_pass_ffi_rust_future_poll_u8 ffi_np_pass_ffi_rust_future_complete_u8 ffi_np_pass_ffi_rust_future_cancel_u8 ffi_np_pass_ffi_rust_future_free_u8;
    i8: ffi_np_pass_ffi_rust_future_poll_i8 ffi_np_pass_ffi_rust_future_complete_i8 ffi_np_pass_ffi_rust_future_cancel_i8 ffi_np_pass_ffi_rust_future_free_i8;
    u16: ffi_np_pass_ffi_rust_future_poll_u16 ffi_np_pass_ffi_rust_future_complete_u16 ffi_np_pass_ffi_rust_future_cancel_u16 ffi_np_pass_ffi_rust_future_free_u16;
    i16: ffi_np_pass_ffi_rust_future_poll_i16 ffi_np_pass_ffi_rust_future_complete_i16 ffi_np_pass_ffi_rust_future_cancel_i16 ffi_np_pass_ffi_rust_future_free_i16;
    u32: ffi_np_pass_ffi_rust_future_poll_u32 ffi_np_pass_ffi_rust_future_complete_u32 ffi_np_pass_ffi_rust_future_cancel_u32 ffi_np_pass_ffi_rust_future_free_u32;
    i32: ffi_np_pass_ffi_rust_future_poll_i32 ffi_np_pass_ffi_rust_future_complete_i32 ffi_np_pass_ffi_rust_future_cancel_i32 ffi_np_pass_ffi_rust_future_free_i32;
    u64: ffi_np_pass_ffi_rust_future_poll_u64 ffi_np_pass_ffi_rust_future_complete_u64 ffi_np_pass_ffi_rust_future_cancel_u64 ffi_np_pass_ffi_rust_future_free_u64;
    i64: ffi_np_pass_ffi_rust_future_poll_i64 ffi_np_pass_ffi_rust_future_complete_i64 ffi_np_pass_ffi_rust_future_cancel_i64 ffi_np_pass_ffi_rust_future_free_i64;
    f32: ffi_np_pass_ffi_rust_future_poll_f32 ffi_np_pass_ffi_rust_future_complete_f32 ffi_np_pass_ffi_rust_future_cancel_f32 ffi_np_pass_ffi_rust_future_free_f32;
    f64: ffi_np_pass_ffi_rust_future_poll_f64 ffi_np_pass_ffi_rust_future_complete_f64 ffi_np_pass_ffi_rust_future_cancel_f64 ffi_np_pass_ffi_rust_future_free_f64;
    RustBuffer: ffi_np_pass_ffi_rust_future_poll_rust_buffer ffi_np_pass_ffi_rust_future_complete_rust_buffer ffi_np_pass_ffi_rust_future_cancel_rust_buffer ffi_np_pass_ffi_rust_future_free_rust_buffer;
    (): ffi_np_pass_ffi_rust_future_poll_void ffi_np_pass_ffi_rust_future_complete_void ffi_np_pass_ffi_rust_future_cancel_void ffi_np_pass_ffi_rust_future_free_void;
}

macro_rules! object_handles {
    ($($t:ty: $clone:ident $free:ident;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $clone(ptr: u64, status: *mut RustCallStatus) -> u64 { call(status, || clone_handle::<$t>(ptr)) }
        #[no_mangle]
        pub extern "C" fn $free(ptr: u64, status: *mut RustCallStatus) { call(status, || free_handle::<$t>(ptr)) }
    )*};
}

object_handles! {
    Vault: uniffi_np_pass_ffi_fn_clone_vault uniffi_np_pass_ffi_fn_free_vault;
    DeviceRequest: uniffi_np_pass_ffi_fn_clone_devicerequestattempt uniffi_np_pass_ffi_fn_free_devicerequestattempt;
    FamilyRecovery: uniffi_np_pass_ffi_fn_clone_familyrecoveryattempt uniffi_np_pass_ffi_fn_free_familyrecoveryattempt;
    Recovery: uniffi_np_pass_ffi_fn_clone_recoveryattempt uniffi_np_pass_ffi_fn_free_recoveryattempt;
}

// ---- callback interfaces: the handles are Kotlin's, so clone, free and calls go to its vtable --

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_init_callback_vtable_ssoprompt(vtable: *const VTableSsoPrompt) {
    SSO_PROMPT.store(vtable as *mut _, std::sync::atomic::Ordering::Release);
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_init_callback_vtable_syncfolder(vtable: *const VTableSyncFolder) {
    SYNC_FOLDER.store(vtable as *mut _, std::sync::atomic::Ordering::Release);
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_clone_ssoprompt(ptr: u64, status: *mut RustCallStatus) -> u64 {
    call(status, || SsoPrompt::clone_handle(ptr))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_free_ssoprompt(ptr: u64, status: *mut RustCallStatus) {
    call(status, || Ok(drop(SsoPrompt(ptr))))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_clone_syncfolder(ptr: u64, status: *mut RustCallStatus) -> u64 {
    call(status, || SyncFolder::clone_handle(ptr))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_free_syncfolder(ptr: u64, status: *mut RustCallStatus) {
    call(status, || Ok(drop(SyncFolder(ptr))))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_ssoprompt_show(ptr: u64, url: RustBuffer, code: RustBuffer, status: *mut RustCallStatus) {
    call(status, || SsoPrompt(ptr).show(&url.string(), &code.string()))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_ssoprompt_stopped(ptr: u64, status: *mut RustCallStatus) -> i8 {
    call(status, || SsoPrompt(ptr).stopped().map(i8::from))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_syncfolder_list(ptr: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || SyncFolder(ptr).list().map(RustBuffer::from_vec))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_syncfolder_read(ptr: u64, path: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || SyncFolder(ptr).read(path.into_vec()).map(RustBuffer::from_vec))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_syncfolder_write(ptr: u64, path: RustBuffer, data: RustBuffer, status: *mut RustCallStatus) -> i8 {
    call(status, || SyncFolder(ptr).write(path.into_vec(), data.into_vec()).map(i8::from))
}

/// PrinonexPlatform.init(Context): hands over where the app keeps its no-backup files.
#[no_mangle]
pub unsafe extern "system" fn Java_com_prinonex_core_PrinonexPlatform_init(env: *mut *const *const c_void, _class: *mut c_void, context: *mut c_void) {
    platform_init(env, context)
}

// ---- top-level functions -----------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_server_address(input: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || store::server_address(&input.string()).map(|s| RustBuffer::from_vec(s.into_bytes())))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_regions(status: *mut RustCallStatus) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(store::regions())))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_read_license(text: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || read_license(&text.string()).map(RustBuffer::from_vec))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_create_account(server: RustBuffer, email: RustBuffer, password: RustBuffer) -> u64 {
    let (server, email, password) = (server.string(), email.string(), password.string());
    spawn(move || create_account(&server, &email, &password).map(|key| Ret::Buf(key.into_bytes())))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_generate_password(length: i32, letters: i8, digits: i8, symbols: i8, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || generator::generate_password(length, letters != 0, digits != 0, symbols != 0).map(RustBuffer::from_vec))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_generate_passphrase(words: i32, separator: RustBuffer, capitalize: i8, digit: i8, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || generator::generate_passphrase(words, &separator.string(), capitalize != 0, digit != 0).map(RustBuffer::from_vec))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_suggested_passwords(place: RustBuffer, rules: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    drop(place);
    call(status, || Ok(RustBuffer::from_vec(generator::suggested_passwords(opt_string(&rules.into_vec())?.as_deref()))))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_passkey_website(origin: RustBuffer, rp_id: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || {
        let website = generator::passkey_website(&origin.string(), opt_string(&rp_id.into_vec())?.as_deref());
        Ok(RustBuffer::from_vec(Writer::default().opt_str(website.as_deref()).done()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_is_keepass_database(bytes: RustBuffer, status: *mut RustCallStatus) -> i8 {
    call(status, || Ok(generator::is_keepass_database(&byte_array(&bytes.into_vec())?) as i8))
}

// ---- Vault constructors ------------------------------------------------------------------------

fn opened(vault: Res<Vault>) -> Res<Ret> {
    vault.map(|v| Ret::U64(new_handle(v)))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_create_local(path: RustBuffer, password: RustBuffer, license: RustBuffer) -> u64 {
    let (path, password, license) = (path.string(), password.string(), license.string());
    spawn(move || opened(Vault::create_local(&path, &password, &license)))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_log_in(path: RustBuffer, server: RustBuffer, email: RustBuffer, password: RustBuffer, secret_key: RustBuffer, device: RustBuffer, prompt: RustBuffer) -> u64 {
    let text = [path, server, email, password, secret_key, device].map(RustBuffer::string);
    let prompt = prompt.into_vec();
    spawn(move || {
        let [path, server, email, password, secret_key, device] = text;
        opened(Vault::log_in(&path, &server, &email, &password, &secret_key, &device, SsoPrompt::lift(&prompt)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_unlock(path: RustBuffer, password: RustBuffer, secret_key: RustBuffer) -> u64 {
    let (path, password, secret_key) = (path.string(), password.string(), secret_key.string());
    spawn(move || opened(Vault::unlock(&path, &password, &secret_key)))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_unlock_with_device_key(path: RustBuffer, key: RustBuffer, wrapped: RustBuffer, secret_key: RustBuffer) -> u64 {
    let (path, key, wrapped, secret_key) = (path.string(), key.into_vec(), wrapped.into_vec(), secret_key.string());
    spawn(move || opened(Vault::unlock_with_device_key(&path, &byte_array(&key)?, &byte_array(&wrapped)?, &secret_key)))
}

/// The folder is neither read nor written until the licence (the last argument) is accepted.
#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_open_from_sync_folder(path: RustBuffer, folder: u64, device: RustBuffer, password: RustBuffer, secret_key: RustBuffer, license: RustBuffer) -> u64 {
    let folder = SyncFolder(folder);
    drop((path, device, password, secret_key));
    let license = license.string();
    spawn(move || {
        read_license(&license)?;
        drop(folder);
        Err(not_done("constructor_vault_open_from_sync_folder"))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_open_from_folder(path: RustBuffer, folder: RustBuffer, device: RustBuffer, password: RustBuffer, secret_key: RustBuffer, license: RustBuffer) -> u64 {
    drop((path, folder, device, password, secret_key));
    let license = license.string();
    spawn(move || {
        read_license(&license)?;
        Err(not_done("constructor_vault_open_from_folder"))
    })
}

// ---- Vault methods -----------------------------------------------------------------------------

/// Runs a method on its own thread; the handle is the reference Kotlin cloned for this call.
pub(crate) fn with_vault(ptr: u64, work: impl FnOnce(&Vault) -> Res<Ret> + Send + 'static) -> u64 {
    match take::<Vault>(ptr) {
        Ok(vault) => spawn(move || work(&vault)),
        Err(error) => failed(error),
    }
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_lock(ptr: u64, status: *mut RustCallStatus) {
    call(status, || take::<Vault>(ptr).map(|v| v.lock()))
}

macro_rules! vault_methods {
    ($($name:ident($($arg:ident),*) => $method:ident($($use:expr),*);)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(ptr: u64 $(, $arg: RustBuffer)*) -> u64 {
            $(let $arg = $arg.into_vec();)*
            with_vault(ptr, move |v| { $(let $arg = &$arg[..];)* v.$method($($use),*) })
        }
    )*};
}

fn text(bytes: &[u8]) -> String {
    String::from_utf8_lossy(bytes).into_owned()
}

vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_secret_key() => secret_key();
    uniffi_np_pass_ffi_fn_method_vault_verify_password(password) => verify_password(&text(password));
    uniffi_np_pass_ffi_fn_method_vault_change_password(current, new) => change_password(&text(current), &text(new));
    uniffi_np_pass_ffi_fn_method_vault_sign_out() => sign_out();
    uniffi_np_pass_ffi_fn_method_vault_delete_account(password) => delete_account(&text(password));
    uniffi_np_pass_ffi_fn_method_vault_log_in_again(password, device, prompt) => log_in_again(&text(password), &text(device), SsoPrompt::lift(prompt)?);
    uniffi_np_pass_ffi_fn_method_vault_is_local() => is_local();
    uniffi_np_pass_ffi_fn_method_vault_is_logged_in() => is_logged_in();
    uniffi_np_pass_ffi_fn_method_vault_theme() => theme();
    uniffi_np_pass_ffi_fn_method_vault_set_theme(theme) => set_theme(theme);
    uniffi_np_pass_ffi_fn_method_vault_set_up_device_unlock() => set_up_device_unlock();
    uniffi_np_pass_ffi_fn_method_vault_sync() => sync();
    uniffi_np_pass_ffi_fn_method_vault_items(query, vault) => items(&text(query), opt_string(vault)?);
    uniffi_np_pass_ffi_fn_method_vault_archived_items(query) => archived_items(&text(query));
    uniffi_np_pass_ffi_fn_method_vault_trashed_items() => trashed_items();
    uniffi_np_pass_ffi_fn_method_vault_vaults() => vaults();
    uniffi_np_pass_ffi_fn_method_vault_travel() => travel();
    uniffi_np_pass_ffi_fn_method_vault_events_url() => held(Held::NoString);
    uniffi_np_pass_ffi_fn_method_vault_password_policy_problem(_password, _email) => held(Held::NoString);
    uniffi_np_pass_ffi_fn_method_vault_plan() => held(Held::Plan);
}

// ---- items (items.rs) --------------------------------------------------------------------------

vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_create_vault(name) => create_vault(&text(name));
    uniffi_np_pass_ffi_fn_method_vault_rename_vault(vault, name) => rename_vault(&text(vault), &text(name));
    uniffi_np_pass_ffi_fn_method_vault_item(id) => item(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_item_for_edit(id) => item_for_edit(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_item_history(id) => item_history(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_create_item(vault, fields, kind) => create_item(&text(vault), fields, &text(kind));
    uniffi_np_pass_ffi_fn_method_vault_edit_item(id, fields) => edit_item(&text(id), fields);
    uniffi_np_pass_ffi_fn_method_vault_move_item(id, to) => move_item(&text(id), &text(to));
    uniffi_np_pass_ffi_fn_method_vault_delete_item(id) => delete_item(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_trash_item(id) => trash_item(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_restore_item(id) => restore_item(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_archive_item(id) => archive_item(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_unarchive_item(id) => unarchive_item(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_attach_file(id, name, media_type, bytes) => attach_file(&text(id), &text(name), &text(media_type), &byte_array(bytes)?);
    uniffi_np_pass_ffi_fn_method_vault_open_file(file, id) => open_file(&text(file), &text(id));
    uniffi_np_pass_ffi_fn_method_vault_remove_file(file, id) => remove_file(&text(file), &text(id));
    uniffi_np_pass_ffi_fn_method_vault_login_credentials(id) => login_credentials(&text(id));
    uniffi_np_pass_ffi_fn_method_vault_share_links() => share_links();
    uniffi_np_pass_ffi_fn_method_vault_revoke_share_link(link) => revoke_share_link(&text(link));
}

// ---- logins by place and passkeys (logins.rs, passkeys.rs) -----------------------------------

vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_logins_for(place) => logins_for(&text(place));
    uniffi_np_pass_ffi_fn_method_vault_logins(query) => logins(&text(query));
    uniffi_np_pass_ffi_fn_method_vault_login_identities() => login_identities();
    uniffi_np_pass_ffi_fn_method_vault_lookalike(place) => lookalike(&text(place));
    uniffi_np_pass_ffi_fn_method_vault_save_offer(place, username, password) => save_offer(&text(place), &text(username), &text(password));
    uniffi_np_pass_ffi_fn_method_vault_keep_login(place, username, password, title) => keep_login(&text(place), &text(username), &text(password), opt_string(title)?);
    uniffi_np_pass_ffi_fn_method_vault_create_passkey(website, user_name, user_handle) => create_passkey(&text(website), &text(user_name), &byte_array(user_handle)?);
    uniffi_np_pass_ffi_fn_method_vault_passkeys_for(website, allowed) => passkeys_for(&text(website), &passkeys::byte_arrays(allowed)?);
    uniffi_np_pass_ffi_fn_method_vault_all_passkeys() => all_passkeys();
    uniffi_np_pass_ffi_fn_method_vault_passkey_assertion(website, credential, hash) => passkey_assertion(&text(website), &byte_array(credential)?, &byte_array(hash)?);
    uniffi_np_pass_ffi_fn_method_vault_passkey_prf(website, credential, first, second) => passkey_prf(&text(website), &byte_array(credential)?, &byte_array(first)?, passkeys::opt_bytes(second)?);
    uniffi_np_pass_ffi_fn_method_vault_passkey_large_blob(website, credential) => passkey_large_blob(&text(website), &byte_array(credential)?);
    uniffi_np_pass_ffi_fn_method_vault_write_passkey_large_blob(website, credential, blob) => write_passkey_large_blob(&text(website), &byte_array(credential)?, &byte_array(blob)?);
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_set_favorite(ptr: u64, id: RustBuffer, favorite: i8) -> u64 {
    let id = id.string();
    with_vault(ptr, move |v| v.set_favorite(&id, favorite != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_set_safe_for_travel(ptr: u64, vault: RustBuffer, safe: i8) -> u64 {
    let vault = vault.string();
    with_vault(ptr, move |v| v.set_safe_for_travel(&vault, safe != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_set_travel_mode(ptr: u64, on: i8) -> u64 {
    with_vault(ptr, move |v| v.set_travel_mode(on != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_one_time_code(ptr: u64, id: RustBuffer, time: u64) -> u64 {
    let id = id.string();
    with_vault(ptr, move |v| v.one_time_code(&id, time))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_restore_item_version(ptr: u64, id: RustBuffer, revision: u64) -> u64 {
    let id = id.string();
    with_vault(ptr, move |v| v.restore_item_version(&id, revision))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_create_share_link(ptr: u64, id: RustBuffer, lasts: u64, max_views: RustBuffer) -> u64 {
    let (id, max_views) = (id.string(), max_views.into_vec());
    with_vault(ptr, move |v| {
        let mut r = Reader(&max_views);
        let max_views = if r.u8()? == 0 { None } else { Some(r.i32()? as u32) };
        v.create_share_link(&id, lasts, max_views)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_blank_item(kind: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || items::blank_item(&kind.string()).map(RustBuffer::from_vec))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_item_kinds(status: *mut RustCallStatus) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(items::item_kinds())))
}

// ---- sharing, legacy, family, organisations, trusted contacts (sharing.rs, people.rs) ----------

vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_find_person(email) => find_person(&text(email));
    uniffi_np_pass_ffi_fn_method_vault_trust_person(email, fingerprint) => trust_person(&text(email), &text(fingerprint));
    uniffi_np_pass_ffi_fn_method_vault_vault_sharing(vault) => vault_sharing(&text(vault));
    uniffi_np_pass_ffi_fn_method_vault_share_vault(vault, email, role, fingerprint) => share_vault(&text(vault), &text(email), &text(role), &text(fingerprint));
    uniffi_np_pass_ffi_fn_method_vault_accept_vault(vault, fingerprint) => accept_vault(&text(vault), &text(fingerprint));
    uniffi_np_pass_ffi_fn_method_vault_leave_vault(vault) => leave_vault(&text(vault));
    uniffi_np_pass_ffi_fn_method_vault_remove_member(vault, account) => remove_member(&text(vault), &text(account));
    uniffi_np_pass_ffi_fn_method_vault_set_member_role(vault, account, role) => set_member_role(&text(vault), &text(account), &text(role));
    uniffi_np_pass_ffi_fn_method_vault_legacy() => legacy();
    uniffi_np_pass_ffi_fn_method_vault_request_legacy_vault(vault) => request_legacy_vault(&text(vault));
    uniffi_np_pass_ffi_fn_method_vault_deny_legacy_request(vault, account) => deny_legacy_request(&text(vault), &text(account));
    uniffi_np_pass_ffi_fn_method_vault_set_inactivity_check(months) => set_inactivity_check(months);
    uniffi_np_pass_ffi_fn_method_vault_family() => family();
    uniffi_np_pass_ffi_fn_method_vault_start_family() => start_family();
    uniffi_np_pass_ffi_fn_method_vault_invite_to_family(email, fingerprint) => invite_to_family(&text(email), &text(fingerprint));
    uniffi_np_pass_ffi_fn_method_vault_join_family(family, fingerprint) => join_family(&text(family), &text(fingerprint));
    uniffi_np_pass_ffi_fn_method_vault_decline_family(family) => decline_family(&text(family));
    uniffi_np_pass_ffi_fn_method_vault_leave_family() => leave_family();
    uniffi_np_pass_ffi_fn_method_vault_remove_from_family(account) => remove_from_family(&text(account));
    uniffi_np_pass_ffi_fn_method_vault_end_family() => end_family();
    uniffi_np_pass_ffi_fn_method_vault_approve_family_request(request, code) => approve_family_request(&text(request), &text(code));
    uniffi_np_pass_ffi_fn_method_vault_deny_family_request(request) => deny_family_request(&text(request));
    uniffi_np_pass_ffi_fn_method_vault_orgs() => orgs();
    uniffi_np_pass_ffi_fn_method_vault_org_policies() => org_policies_now();
    uniffi_np_pass_ffi_fn_method_vault_join_org(invitation, fingerprint) => join_org(&text(invitation), &text(fingerprint));
    uniffi_np_pass_ffi_fn_method_vault_leave_org(org) => leave_org(&text(org));
    uniffi_np_pass_ffi_fn_method_vault_trusted_contacts() => trusted_contacts();
    uniffi_np_pass_ffi_fn_method_vault_set_up_trusted_contacts(password, emails) => set_up_trusted_contacts(&text(password), &strings(emails)?);
    uniffi_np_pass_ffi_fn_method_vault_remove_trusted_contacts() => remove_trusted_contacts();
    uniffi_np_pass_ffi_fn_method_vault_held_recovery_shares() => held_recovery_shares();
}

/// A serialised `List<String>`.
fn strings(buf: &[u8]) -> Res<Vec<String>> {
    let mut r = Reader(buf);
    let n = r.i32()?;
    (0..n).map(|_| r.string()).collect()
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_set_family_recovery(ptr: u64, on: i8) -> u64 {
    with_vault(ptr, move |v| v.set_family_recovery(on != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_add_legacy_contact(ptr: u64, vault: RustBuffer, email: RustBuffer, wait_days: i32, fingerprint: RustBuffer) -> u64 {
    let (vault, email, fingerprint) = (vault.string(), email.string(), fingerprint.string());
    with_vault(ptr, move |v| v.add_legacy_contact(&vault, &email, wait_days as u32, &fingerprint))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_join_recovery_shares(email: RustBuffer, shares: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || {
        let code = people::join_recovery_shares(&email.string(), &strings(&shares.into_vec())?)?;
        Ok(RustBuffer::from_vec(code.into_bytes()))
    })
}

// ---- password health, breaches, a password for a website (health.rs) -----------------------------------------------------

vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_password_health() => password_health();
    uniffi_np_pass_ffi_fn_method_vault_breached_passwords(service) => breached_passwords(opt_string(service)?);
}

// ---- import and export (transfer.rs, kdbx.rs) --------------------------------------------------

vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_preview_import(bytes, password, key_file) => preview_import(&byte_array(bytes)?, opt_string(password)?, passkeys::opt_bytes(key_file)?);
    uniffi_np_pass_ffi_fn_method_vault_confirm_import() => confirm_import();
    uniffi_np_pass_ffi_fn_method_vault_cancel_import() => cancel_import();
    uniffi_np_pass_ffi_fn_method_vault_export_items(password, format) => export_items(&text(password), format);
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_password_for_website(place: RustBuffer, length: i32, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || crate::health::password_for_website(&place.string(), length).map(RustBuffer::from_vec))
}

// ---- not done by the stand-in ------------------------------------------------------------------------

macro_rules! not_done_vault_methods {
    ($($name:ident($($t:ty),*);)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(ptr: u64 $(, _: $t)*) -> u64 {
            drop(take::<Vault>(ptr));
            failed(not_done(stringify!($name)))
        }
    )*};
}

not_done_vault_methods! {
    uniffi_np_pass_ffi_fn_method_vault_create_org(RustBuffer);
    uniffi_np_pass_ffi_fn_method_vault_create_org_vault(RustBuffer, RustBuffer);
    uniffi_np_pass_ffi_fn_method_vault_delete_org(RustBuffer);
    uniffi_np_pass_ffi_fn_method_vault_invite_to_org(RustBuffer, RustBuffer, RustBuffer, RustBuffer);
    uniffi_np_pass_ffi_fn_method_vault_remove_from_org(RustBuffer, RustBuffer);
    uniffi_np_pass_ffi_fn_method_vault_set_org_policies(RustBuffer, RustBuffer);
    uniffi_np_pass_ffi_fn_method_vault_set_org_vault_grants(RustBuffer, RustBuffer, RustBuffer);
}
