//! Stand-in for the product's native core: getting in another way. A new device logs in when a
//! device already in the account approves it, an account is recovered with its recovery code, and
//! the account's devices are listed and removed.
//!
//! A device request is the file `requests/<id>.json` on the server folder. The new device keeps an
//! X25519 key for it and the request holds the public half; the approving device seals the
//! account key and Secret Key under the key both sides agree on, so the request never holds them
//! in the clear. Codes meant for e-mail are written to `outbox/<email>/<time>-<kind>.txt` on the
//! server folder, since there is no mail to send them with. Single sign-on has no identity
//! provider here, so whatever needs it answers so.

use crate::accounts::{add_device, lock_server, new_store, open_account, text, wrap, Keys, State, Vault};
use crate::exports::with_vault;
use crate::ffi::*;
use crate::store::*;
use crate::{message, wrong_credentials, Res};
use ring::agreement::{agree_ephemeral, EphemeralPrivateKey, UnparsedPublicKey, X25519};
use ring::rand::SystemRandom;
use serde_json::{json, Value};
use std::fs;
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicBool, Ordering};
use std::sync::Mutex;
use std::time::{Duration, Instant};

const WAIT_STEP: Duration = Duration::from_millis(500);
const WAIT_LIMIT: Duration = Duration::from_secs(600);

fn no_sso() -> crate::Error {
    message("Single sign-on has no identity provider here: this build has a stand-in core. Log in with your password.")
}

fn six_digits() -> String {
    let n = u32::from_be_bytes(random(4).try_into().unwrap()) % 1_000_000;
    format!("{n:06}")
}

/// Only the digits of a typed code count.
fn digits(code: &str) -> String {
    code.chars().filter(char::is_ascii_digit).collect()
}

/// "NPR-" and 30 base-32 characters in groups of five.
fn new_recovery_code() -> String {
    let key = new_secret_key();
    let more: String = new_secret_key().chars().filter(char::is_ascii_alphanumeric).skip(3).take(5).collect();
    format!("NPR-{}-{more}", &key[4..])
}

/// Writes an e-mail into the server folder's outbox.
fn send_mail(server: &Path, email: &str, kind: &str, body: &str) -> Res<()> {
    let dir = server.join("outbox").join(email);
    let name = format!("{}-{}-{kind}.txt", now(), hex(&random(4)));
    fs::create_dir_all(&dir)
        .and_then(|_| fs::write(dir.join(name), format!("To: {email}\n\n{body}\n")))
        .map_err(|e| message(format!("The e-mail could not be sent: {e}")))
}

/// The account's file on a server folder, which must exist.
fn account(server: &str, email: &str) -> Res<(PathBuf, PathBuf, Value)> {
    let dir = server_dir(server, false)?;
    let file = account_file(&dir, email);
    let record = read_json(&file).ok_or_else(|| message("No account with this e-mail address is on this server."))?;
    Ok((dir, file, record))
}

pub(crate) fn request_file(server: &Path, id: &str) -> PathBuf {
    server.join("requests").join(format!("{}.json", hex(id.as_bytes())))
}

/// The key both sides of a device request agree on.
fn agreed(mine: EphemeralPrivateKey, theirs: &Value) -> Res<Vec<u8>> {
    let theirs = unhex(theirs.as_str().unwrap_or("")).ok_or_else(|| message("The device request is damaged."))?;
    agree_ephemeral(mine, &UnparsedPublicKey::new(&X25519, theirs), message("The device request is damaged."), |shared| {
        Ok(mac(shared, b"device request"))
    })
}

/// Takes the e-mailed code for a request: once it matches, the request waits for the other side.
fn confirm_request(file: &Path, mut request: Value, email_code: &str) -> Res<Ret> {
    if digits(email_code) != text(&request, "emailCode") {
        return Err(message("That is not the code we e-mailed."));
    }
    if request["state"] == "unconfirmed" {
        request["state"] = Value::from("waiting");
        write_json(file, &request)?;
    }
    Ok(Ret::Void)
}

/// Answers a waiting request (a device log-in, or a family recovery that an organiser approves
/// with `{"account": <hex account key>}`): `sent` is sealed for the asking side alone.
pub(crate) fn approve_request(request: &mut Value, sent: &Value) -> Res<()> {
    let (key, public) = ephemeral();
    let shared = agreed(key, &request["public"])?;
    request["approval"] = json!({ "public": public, "sealed": seal_hex(&shared, sent.to_string().as_bytes()) });
    request["state"] = Value::from("approved");
    Ok(())
}

/// What the other side sealed for this one in its approval.
fn opened_approval(key: EphemeralPrivateKey, request: &Value) -> Res<Value> {
    let damaged = || message("The approval could not be opened.");
    let shared = agreed(key, &request["approval"]["public"])?;
    let sent = open_hex(&shared, &request["approval"]["sealed"]).ok_or_else(damaged)?;
    serde_json::from_slice(&sent).map_err(|_| damaged())
}

fn ephemeral() -> (EphemeralPrivateKey, String) {
    let key = EphemeralPrivateKey::generate(&X25519, &SystemRandom::new()).expect("an X25519 key");
    let public = hex(key.compute_public_key().expect("a public key").as_ref());
    (key, public)
}

// ---- a new device asks to be let in ---------------------------------------------------------

pub struct DeviceRequest {
    server: String,
    email: String,
    id: String,
    code: String,
    key: Mutex<Option<EphemeralPrivateKey>>,
    /// Kept once the approval is opened, so that a failed let-in can be tried again.
    keys: Mutex<Option<Keys>>,
    stopped: AtomicBool,
}

impl DeviceRequest {
    fn start(server: &str, email: &str, name: &str) -> Res<DeviceRequest> {
        let email = email.trim().to_lowercase();
        let (dir, _, _) = account(server, &email)?;
        let (key, public) = ephemeral();
        let (id, code, email_code) = (hex(&random(16)), six_digits(), six_digits());
        let request = json!({ "email": email, "name": name, "code": code, "emailCode": email_code,
            "askedAt": now(), "state": "unconfirmed", "public": public });
        write_json(&request_file(&dir, &id), &request)?;
        send_mail(&dir, &email, "device-log-in", &format!("Someone asked to log in {name} to your account. \
            If it was you, enter this code on that device: {email_code}"))?;
        let (key, keys, stopped) = (Mutex::new(Some(key)), Mutex::new(None), AtomicBool::new(false));
        Ok(DeviceRequest { server: server.to_string(), email, id, code, key, keys, stopped })
    }

    /// The request's file and what it holds, unless it was stopped.
    fn read(&self) -> Res<(PathBuf, Value)> {
        let file = request_file(&server_dir(&self.server, false)?, &self.id);
        let gone = || message("The request was stopped. Start again.");
        if self.stopped.load(Ordering::Acquire) {
            return Err(gone());
        }
        Ok((file.clone(), read_json(&file).ok_or_else(gone)?))
    }

    fn confirm(&self, email_code: &str) -> Res<Ret> {
        let _server = lock_server();
        let (file, request) = self.read()?;
        confirm_request(&file, request, email_code)
    }

    fn stop(&self) {
        self.stopped.store(true, Ordering::Release);
        if let Ok(dir) = server_dir(&self.server, false) {
            let _server = lock_server();
            let _ = fs::remove_file(request_file(&dir, &self.id));
        }
    }

    /// Waits until another device answers, then opens what it sealed for this one.
    fn approved_keys(&self) -> Res<Keys> {
        if let Some(keys) = self.keys.lock().unwrap_or_else(|e| e.into_inner()).clone() {
            return Ok(keys);
        }
        let started = Instant::now();
        let request = loop {
            let (_, request) = self.read()?;
            match text(&request, "state") {
                "approved" => break request,
                "denied" => return Err(message("The other device turned this request down.")),
                "unconfirmed" => return Err(message("Enter the code we e-mailed first.")),
                _ if started.elapsed() > WAIT_LIMIT => return Err(message("No device answered in time. Start again.")),
                _ => std::thread::sleep(WAIT_STEP),
            }
        };
        let key = self.key.lock().unwrap_or_else(|e| e.into_inner()).take().ok_or_else(|| message("Start again."))?;
        let sent = opened_approval(key, &request)?;
        let account = unhex(text(&sent, "account")).ok_or_else(|| message("The approval could not be opened."))?;
        let keys = Keys { account, secret: text(&sent, "secret").to_string() };
        *self.keys.lock().unwrap_or_else(|e| e.into_inner()) = Some(keys.clone());
        Ok(keys)
    }

    /// Vault.letIn: this device joins the account once another device approved it.
    fn let_in(&self, path: &str) -> Res<Vault> {
        let keys = self.approved_keys()?;
        let (file, request) = self.read()?;
        let _server = lock_server();
        let (_, account_file, mut record) = account(&self.server, &self.email)?;
        let device = add_device(&mut record, text(&request, "name"));
        write_json(&account_file, &record)?;
        let _ = fs::remove_file(file);
        Vault::new(path, new_store(&record, &self.server, &self.email, &device, &keys), keys)
    }
}

// ---- recovery with a recovery code ------------------------------------------------------------

pub struct Recovery {
    server: String,
    email: String,
    email_code: String,
}

impl Recovery {
    fn start(server: &str, email: &str) -> Res<Recovery> {
        let email = email.trim().to_lowercase();
        let (dir, _, record) = account(server, &email)?;
        if !record["recovery"].is_object() {
            return Err(message("This account has no recovery code. Ask a family organiser, or log in on a device that has the account."));
        }
        let email_code = six_digits();
        send_mail(&dir, &email, "recovery", &format!("To recover your account, enter this code: {email_code}"))?;
        Ok(Recovery { server: server.to_string(), email, email_code })
    }

    /// Sets the new password; the account gets a new Secret Key and a new recovery code.
    fn finish(&self, email_code: &str, recovery_code: &str, password: &str) -> Res<Ret> {
        if digits(email_code) != self.email_code {
            return Err(message("That is not the code we e-mailed."));
        }
        if password.is_empty() {
            return Err(message("Choose a new password."));
        }
        let _server = lock_server();
        let (_, file, mut record) = account(&self.server, &self.email)?;
        let account = open_account(&record["recovery"], &normal_secret_key(recovery_code), "")
            .map_err(|_| wrong_credentials("The recovery code is wrong."))?;
        let (secret, code) = (new_secret_key(), new_recovery_code());
        wrap(&mut record, &account, password, &secret);
        wrap(&mut record["recovery"], &account, &normal_secret_key(&code), "");
        write_json(&file, &record)?;
        Ok(Ret::Buf(Writer::default().str(&secret).str(&code).done()))
    }
}

// ---- recovery through the family organiser ----------------------------------------------------

/// A family recovery waits in `requests/` like a device request, with `"kind": "family-recovery"`;
/// the organiser's approveFamilyRequest answers it through `approve_request`.
pub struct FamilyRecovery {
    server: String,
    email: String,
    id: String,
    code: String,
    key: Mutex<Option<EphemeralPrivateKey>>,
}

const FAMILY_REQUEST_DAYS: u64 = 7;

impl FamilyRecovery {
    fn start(server: &str, email: &str) -> Res<FamilyRecovery> {
        let email = email.trim().to_lowercase();
        let (dir, _, _) = account(server, &email)?;
        let (key, public) = ephemeral();
        let (id, code, email_code) = (hex(&random(16)), six_digits(), six_digits());
        let request = json!({ "kind": "family-recovery", "email": email, "code": code, "emailCode": email_code,
            "askedAt": now(), "expiresAt": now() + FAMILY_REQUEST_DAYS * 86_400, "state": "unconfirmed", "public": public });
        write_json(&request_file(&dir, &id), &request)?;
        send_mail(&dir, &email, "family-recovery", &format!("To ask your family organiser to recover your account, \
            enter this code: {email_code}"))?;
        Ok(FamilyRecovery { server: server.to_string(), email, id, code, key: Mutex::new(Some(key)) })
    }

    fn file(&self) -> Res<(PathBuf, Value)> {
        let file = request_file(&server_dir(&self.server, false)?, &self.id);
        let request = read_json(&file).ok_or_else(|| message("The request is no longer there. Start again."))?;
        if request["expiresAt"].as_u64().unwrap_or(0) < now() {
            return Err(message("The request ran out of time. Start again."));
        }
        Ok((file, request))
    }

    fn confirm(&self, email_code: &str) -> Res<Ret> {
        let _server = lock_server();
        let (file, request) = self.file()?;
        confirm_request(&file, request, email_code)
    }

    /// The new Secret Key once the organiser approved and the new password is set; null until then.
    fn finish(&self, password: &str) -> Res<Ret> {
        if password.is_empty() {
            return Err(message("Choose a new password."));
        }
        let _server = lock_server();
        let (file, request) = self.file()?;
        match text(&request, "state") {
            "approved" => {}
            "denied" => return Err(message("Your family organiser turned this request down.")),
            "unconfirmed" => return Err(message("Enter the code we e-mailed first.")),
            _ => return Ok(Ret::Buf(Writer::default().opt_str(None).done())),
        }
        let key = self.key.lock().unwrap_or_else(|e| e.into_inner()).take().ok_or_else(|| message("Start again."))?;
        let account_key = unhex(text(&opened_approval(key, &request)?, "account")).ok_or_else(|| message("The approval could not be opened."))?;
        let (_, account_file, mut record) = account(&self.server, &self.email)?;
        if !record["vaults"].as_object().into_iter().flatten().any(|(_, v)| open_hex(&account_key, &v["key"]).is_some()) {
            return Err(message("The approval does not open this account."));
        }
        let secret = new_secret_key();
        wrap(&mut record, &account_key, password, &secret);
        write_json(&account_file, &record)?;
        let _ = fs::remove_file(file);
        Ok(Ret::Buf(Writer::default().opt_str(Some(&secret)).done()))
    }
}

// ---- what an open vault does for the others ---------------------------------------------------

impl Vault {
    /// The requests from new devices that wait for this account.
    pub fn waiting_devices(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let mut waiting = Vec::new();
        if !Vault::is_local_store(&state.store) {
            Vault::server_record(&state.store)?;
            let dir = server_dir(text(&state.store, "server"), false)?.join("requests");
            for entry in fs::read_dir(dir).into_iter().flatten().flatten() {
                let Some(request) = read_json(&entry.path()) else { continue };
                let name = entry.file_name().to_string_lossy().trim_end_matches(".json").to_string();
                let id = unhex(&name).and_then(|b| String::from_utf8(b).ok());
                if let (Some(id), true) = (id, request["email"] == state.store["email"] && request["state"] == "waiting") {
                    waiting.push((id, request["askedAt"].as_u64().unwrap_or(0)));
                }
            }
        }
        waiting.sort_by_key(|w| w.1);
        Ok(Ret::Buf(Writer::default().list(&waiting, |w, (id, at)| {
            w.str(id).u64(*at);
        }).done()))
    }

    /// A waiting request of this account. The caller holds the state, then the server lock, in
    /// the order the other calls take them.
    fn waiting(state: &State, id: &str) -> Res<(PathBuf, Value)> {
        if Vault::is_local_store(&state.store) {
            return Err(message("A vault kept only on this device lets no other device in."));
        }
        Vault::server_record(&state.store)?;
        let file = request_file(&server_dir(text(&state.store, "server"), false)?, id);
        match read_json(&file) {
            Some(r) if r["email"] == state.store["email"] && r["state"] == "waiting" => Ok((file, r)),
            _ => Err(message("That device is no longer waiting.")),
        }
    }

    pub fn approve_device(&self, id: &str, code: &str) -> Res<Ret> {
        let (state, keys) = self.unlocked()?;
        let _server = lock_server();
        let (file, mut request) = Vault::waiting(&state, id)?;
        if digits(code) != text(&request, "code") {
            return Err(message("That is not the code the new device shows."));
        }
        approve_request(&mut request, &json!({ "account": hex(&keys.account), "secret": keys.secret }))?;
        write_json(&file, &request)?;
        Ok(Ret::Void)
    }

    pub fn deny_device(&self, id: &str) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let _server = lock_server();
        let (file, mut request) = Vault::waiting(&state, id)?;
        request["state"] = Value::from("denied");
        write_json(&file, &request)?;
        Ok(Ret::Void)
    }

    /// The account's devices; a vault kept only here has this one alone.
    pub fn devices(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let this = text(&state.store, "device");
        let mut devices = Vec::new();
        if Vault::is_local_store(&state.store) {
            devices.push((this.to_string(), json!({})));
        } else {
            let (_, record) = Vault::server_record(&state.store)?;
            devices.extend(record["devices"].as_object().cloned().unwrap_or_default());
        }
        devices.sort_by_key(|d| d.1["createdAt"].as_u64().unwrap_or(0));
        Ok(Ret::Buf(Writer::default().list(&devices, |w, (id, d)| {
            w.str(id).opt_str(d["name"].as_str()).u64(d["createdAt"].as_u64().unwrap_or(0));
            w.u64(d["lastSeenAt"].as_u64().unwrap_or(0)).bool(id == this);
        }).done()))
    }

    /// Takes another device off the account; its next server call finds it signed out.
    pub fn remove_device(&self, id: &str) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        if id == text(&state.store, "device") {
            return Err(message("This is the device you are using. Remove the account from this device instead."));
        }
        if Vault::is_local_store(&state.store) {
            return Err(message("That device is not on this account."));
        }
        let _server = lock_server();
        let (file, mut record) = Vault::server_record(&state.store)?;
        if record["devices"].as_object_mut().and_then(|d| d.remove(id)).is_none() {
            return Err(message("That device is not on this account."));
        }
        write_json(&file, &record)?;
        Ok(Ret::Void)
    }

    /// A new recovery code, replacing any earlier one; the password is asked again first.
    pub fn set_up_recovery_code(&self, password: &str) -> Res<Ret> {
        let (mut state, keys) = self.unlocked()?;
        open_account(&state.store, password, &keys.secret)?;
        let code = new_recovery_code();
        let mut recovery = json!({});
        wrap(&mut recovery, &keys.account, &normal_secret_key(&code), "");
        if !Vault::is_local_store(&state.store) {
            let _server = lock_server();
            let (file, mut record) = Vault::server_record(&state.store)?;
            record["recovery"] = recovery.clone();
            write_json(&file, &record)?;
        }
        state.store["recovery"] = recovery;
        write_json(&state.path, &state.store)?;
        Ok(Ret::Buf(code.into_bytes()))
    }

    pub fn has_recovery_code(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let held = if Vault::is_local_store(&state.store) {
            state.store["recovery"].is_object()
        } else {
            Vault::server_record(&state.store)?.1["recovery"].is_object()
        };
        Ok(Ret::I8(held as i8))
    }
}

// ---- exports ----------------------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_start_device_request(server: RustBuffer, email: RustBuffer, name: RustBuffer) -> u64 {
    let (server, email, name) = (server.string(), email.string(), name.string());
    spawn(move || DeviceRequest::start(&server, &email, &name).map(|r| Ret::U64(new_handle(r))))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_devicerequestattempt_code(ptr: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || take::<DeviceRequest>(ptr).map(|r| RustBuffer::from_vec(r.code.clone().into_bytes())))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_devicerequestattempt_stop(ptr: u64, status: *mut RustCallStatus) {
    call(status, || take::<DeviceRequest>(ptr).map(|r| r.stop()))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_constructor_vault_let_in(attempt: u64, path: RustBuffer, prompt: RustBuffer) -> u64 {
    let (path, prompt) = (path.string(), SsoPrompt::lift(&prompt.into_vec()));
    drop(prompt);
    match take::<DeviceRequest>(attempt) {
        Ok(request) => spawn(move || request.let_in(&path).map(|v| Ret::U64(new_handle(v)))),
        Err(error) => failed(error),
    }
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_start_recovery(server: RustBuffer, email: RustBuffer) -> u64 {
    let (server, email) = (server.string(), email.string());
    spawn(move || Recovery::start(&server, &email).map(|r| Ret::U64(new_handle(r))))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_start_family_recovery(server: RustBuffer, email: RustBuffer) -> u64 {
    let (server, email) = (server.string(), email.string());
    spawn(move || FamilyRecovery::start(&server, &email).map(|r| Ret::U64(new_handle(r))))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_code(ptr: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || take::<FamilyRecovery>(ptr).map(|r| RustBuffer::from_vec(r.code.clone().into_bytes())))
}

/// There is no identity provider or key connector to ask; the prompt is handed back unshown.
#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_key_from_connector(connector: RustBuffer, email: RustBuffer, prompt: RustBuffer) -> u64 {
    drop((connector, email, SsoPrompt::lift(&prompt.into_vec())));
    failed(no_sso())
}

/// A log-in or recovery attempt's step: the attempt is taken by its handle and answers on the
/// worker thread.
macro_rules! attempt_methods {
    ($($name:ident($($arg:ident),*) => $kind:ty, $method:ident;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(ptr: u64 $(, $arg: RustBuffer)*) -> u64 {
            $(let $arg = $arg.string();)*
            match take::<$kind>(ptr) {
                Ok(attempt) => spawn(move || attempt.$method($(&$arg),*)),
                Err(error) => failed(error),
            }
        }
    )*};
}

attempt_methods! {
    uniffi_np_pass_ffi_fn_method_devicerequestattempt_confirm(email_code) => DeviceRequest, confirm;
    uniffi_np_pass_ffi_fn_method_recoveryattempt_finish(email_code, recovery_code, password) => Recovery, finish;
    uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_confirm(email_code) => FamilyRecovery, confirm;
    uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_finish(password) => FamilyRecovery, finish;
}

macro_rules! device_methods {
    ($($name:ident($($arg:ident),*) => $method:ident;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(ptr: u64 $(, $arg: RustBuffer)*) -> u64 {
            $(let $arg = $arg.string();)*
            with_vault(ptr, move |v| v.$method($(&$arg),*))
        }
    )*};
}

device_methods! {
    uniffi_np_pass_ffi_fn_method_vault_waiting_devices() => waiting_devices;
    uniffi_np_pass_ffi_fn_method_vault_approve_device(id, code) => approve_device;
    uniffi_np_pass_ffi_fn_method_vault_deny_device(id) => deny_device;
    uniffi_np_pass_ffi_fn_method_vault_devices() => devices;
    uniffi_np_pass_ffi_fn_method_vault_remove_device(id) => remove_device;
    uniffi_np_pass_ffi_fn_method_vault_set_up_recovery_code(password) => set_up_recovery_code;
    uniffi_np_pass_ffi_fn_method_vault_has_recovery_code() => has_recovery_code;
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn codes_are_six_digits_and_recovery_codes_keep_their_form() {
        assert!((0..50).all(|_| six_digits().len() == 6));
        assert_eq!(digits(" 012 345 "), "012345");
        let code = new_recovery_code();
        assert_eq!(code.len(), 4 + 6 * 6 - 1, "{code}");
        assert_eq!(normal_secret_key(&code.to_lowercase()), normal_secret_key(&code));
    }
}
