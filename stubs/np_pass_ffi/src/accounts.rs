//! Stand-in for the product's native core: accounts, unlocking, and what an open vault holds.
//!
//! The store at `storePath` is one JSON file: the account's salt and wrapped account key, the
//! Secret Key sealed under the account key, this device, the theme, travel mode and the vaults.
//! Each vault key is sealed under the account key and each item under its vault key, so only the
//! password together with the Secret Key (or a device unlock) opens anything. The account's
//! file on the server folder holds the same vaults plus a verifier and the devices.

use crate::ffi::{Reader, Ret, SsoPrompt, Writer};
use crate::store::*;
use crate::{locked, message, signed_out, wrong_credentials, Res};
use serde_json::{json, Map, Value};
use std::collections::BTreeSet;
use std::path::{Path, PathBuf};
use std::sync::{Mutex, MutexGuard};

#[derive(Clone)]
pub(crate) struct Keys {
    pub(crate) account: Vec<u8>,
    pub(crate) secret: String,
}

pub(crate) struct State {
    pub(crate) path: PathBuf,
    pub(crate) store: Value,
    pub(crate) keys: Option<Keys>,
}

pub struct Vault(Mutex<State>);

fn wrong() -> crate::Error {
    wrong_credentials("The password or Secret Key is wrong.")
}

pub(crate) fn text<'a>(value: &'a Value, key: &str) -> &'a str {
    value[key].as_str().unwrap_or("")
}

fn verifier(unlock: &[u8]) -> Value {
    Value::from(hex(&mac(unlock, b"verifier")))
}

/// The account key, if the password and Secret Key open the record's wrapped key.
pub(crate) fn open_account(record: &Value, password: &str, secret: &str) -> Res<Vec<u8>> {
    let salt = unhex(text(record, "salt")).ok_or_else(wrong)?;
    let unlock = unlock_key(password, secret, &salt);
    if record["verifier"] != verifier(&unlock) {
        return Err(wrong());
    }
    open_hex(&unlock, &record["wrapped"]).ok_or_else(wrong)
}

/// Salt, verifier and wrapped account key for a password.
pub(crate) fn wrap(record: &mut Value, account: &[u8], password: &str, secret: &str) {
    let salt = random(16);
    let unlock = unlock_key(password, secret, &salt);
    record["salt"] = Value::from(hex(&salt));
    record["verifier"] = verifier(&unlock);
    record["wrapped"] = seal_hex(&unlock, account);
}

/// A new account's keys and its first vault; returns the Secret Key, the account key and the
/// record both the server file and the store start from.
fn new_account(password: &str) -> Res<(String, Vec<u8>, Value)> {
    if password.is_empty() {
        return Err(message("Choose a password."));
    }
    let (secret, account) = (new_secret_key(), random(32));
    let mut record = json!({ "account": hex(&random(16)), "vaults": {} });
    wrap(&mut record, &account, password, &secret);
    let vault = json!({ "name": "Personal", "key": seal_hex(&account, &random(32)), "default": true,
        "safeForTravel": false, "items": {} });
    record["vaults"][hex(&random(16))] = vault;
    Ok((secret, account, record))
}

pub(crate) fn new_store(record: &Value, server: &str, email: &str, device: &str, keys: &Keys) -> Value {
    let mut store = json!({ "server": server, "email": email, "device": device, "theme": 1,
        "travel": false, "signedOut": false, "secret": seal_hex(&keys.account, keys.secret.as_bytes()) });
    for key in ["account", "salt", "verifier", "wrapped", "vaults"] {
        store[key] = record[key].clone();
    }
    store
}

pub(crate) fn add_device(record: &mut Value, name: &str) -> String {
    let id = hex(&random(16));
    record["devices"][id.as_str()] = json!({ "name": name, "createdAt": now(), "lastSeenAt": now() });
    id
}

pub(crate) fn lock_server() -> MutexGuard<'static, ()> {
    SERVER.lock().unwrap_or_else(|e| e.into_inner())
}

/// Signs up on a server folder and returns the new Secret Key.
pub fn create_account(server: &str, email: &str, password: &str) -> Res<String> {
    let email = email.trim().to_lowercase();
    if !email.contains('@') {
        return Err(message("Enter your e-mail address."));
    }
    let file = account_file(&server_dir(server, true)?, &email);
    let _server = lock_server();
    if file.exists() {
        return Err(message("An account with this e-mail address is on this server already. Log in instead."));
    }
    let (secret, _, mut record) = new_account(password)?;
    record["email"] = Value::from(email);
    record["devices"] = json!({});
    write_json(&file, &record)?;
    Ok(secret)
}

/// There is no vendor key to check a licence with, so no licence is accepted. Every vault kept only
/// on this device takes its licence through here first, so each refuses it before anything is
/// written or read.
pub fn read_license(_text: &str) -> Res<Vec<u8>> {
    Err(message("This licence can't be accepted: this build has no key to check licences with."))
}

impl Vault {
    pub(crate) fn new(path: &str, store: Value, keys: Keys) -> Res<Vault> {
        let path = PathBuf::from(path);
        write_json(&path, &store)?;
        Ok(Vault(Mutex::new(State { path, store, keys: Some(keys) })))
    }

    /// Logs this device in to an account on a server folder and keeps its vaults at `path`.
    pub fn log_in(path: &str, server: &str, email: &str, password: &str, secret: &str, device: &str,
                  prompt: Option<SsoPrompt>) -> Res<Vault> {
        drop(prompt);
        let email = email.trim().to_lowercase();
        let file = account_file(&server_dir(server, false)?, &email);
        let _server = lock_server();
        let mut record = read_json(&file).ok_or_else(wrong)?;
        let keys = Keys { account: open_account(&record, password, secret)?, secret: secret.trim().to_uppercase() };
        let device = add_device(&mut record, device);
        write_json(&file, &record)?;
        Vault::new(path, new_store(&record, server, &email, &device, &keys), keys)
    }

    /// A vault kept only on this device, under a licence that readLicense accepts.
    pub fn create_local(path: &str, password: &str, license: &str) -> Res<Vault> {
        read_license(license)?;
        if Path::new(path).exists() {
            return Err(message("A vault is kept here already."));
        }
        let (secret, account, record) = new_account(password)?;
        let keys = Keys { account, secret };
        let mut store = new_store(&record, LOCAL_SERVER, "", &hex(&random(16)), &keys);
        store["license"] = Value::from(license);
        Vault::new(path, store, keys)
    }

    fn read_store(path: &str) -> Res<Value> {
        read_json(Path::new(path)).ok_or_else(|| message("No vault is kept on this device. Log in again."))
    }

    fn opened(path: &str, store: Value, account: Vec<u8>, secret: Option<&str>) -> Res<Vault> {
        let kept = open_hex(&account, &store["secret"]).ok_or_else(wrong)?;
        let kept = String::from_utf8(kept).map_err(|_| wrong())?;
        if secret.is_some_and(|s| normal_secret_key(s) != normal_secret_key(&kept)) {
            return Err(wrong());
        }
        let keys = Some(Keys { account, secret: kept });
        Ok(Vault(Mutex::new(State { path: path.into(), store, keys })))
    }

    pub fn unlock(path: &str, password: &str, secret: &str) -> Res<Vault> {
        let store = Self::read_store(path)?;
        let account = open_account(&store, password, secret)?;
        Self::opened(path, store, account, None)
    }

    pub fn unlock_with_device_key(path: &str, key: &[u8], wrapped: &[u8], secret: &str) -> Res<Vault> {
        let store = Self::read_store(path)?;
        let account = open(key, wrapped).ok_or_else(wrong)?;
        Self::opened(path, store, account, Some(secret))
    }

    fn state(&self) -> MutexGuard<'_, State> {
        self.0.lock().unwrap_or_else(|e| e.into_inner())
    }

    /// The state and keys of an unlocked vault.
    pub(crate) fn unlocked(&self) -> Res<(MutexGuard<'_, State>, Keys)> {
        let state = self.state();
        let keys = state.keys.clone().ok_or_else(locked)?;
        Ok((state, keys))
    }

    fn keys(&self) -> Res<Keys> {
        self.state().keys.clone().ok_or_else(locked)
    }

    pub fn lock(&self) {
        self.state().keys = None;
    }

    pub fn secret_key(&self) -> Res<Ret> {
        let keys = self.keys()?;
        Ok(Ret::Buf(keys.secret.into_bytes()))
    }

    pub fn verify_password(&self, password: &str) -> Res<Ret> {
        let (state, keys) = self.unlocked()?;
        open_account(&state.store, password, &keys.secret)?;
        Ok(Ret::Void)
    }

    pub(crate) fn is_local_store(store: &Value) -> bool {
        text(store, "server") == LOCAL_SERVER
    }

    pub fn is_local(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        Ok(Ret::I8(Self::is_local_store(&state.store) as i8))
    }

    pub fn is_logged_in(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let out = Self::is_local_store(&state.store) || state.store["signedOut"] == true;
        Ok(Ret::I8(!out as i8))
    }

    /// The account's file on the server, as long as this device is still one of its devices.
    pub(crate) fn server_record(store: &Value) -> Res<(PathBuf, Value)> {
        if store["signedOut"] == true {
            return Err(signed_out("This device is signed out. Log in again."));
        }
        let file = account_file(&server_dir(text(store, "server"), false)?, text(store, "email"));
        let record = read_json(&file).ok_or_else(|| signed_out("The account is no longer on this server."))?;
        if record["devices"].get(text(store, "device")).is_none() {
            return Err(signed_out("This device was signed out of the account. Log in again."));
        }
        Ok((file, record))
    }

    pub fn change_password(&self, current: &str, new: &str) -> Res<Ret> {
        let (mut state, keys) = self.unlocked()?;
        open_account(&state.store, current, &keys.secret)?;
        if new.is_empty() {
            return Err(message("Choose a new password."));
        }
        wrap(&mut state.store, &keys.account, new, &keys.secret);
        if !Self::is_local_store(&state.store) {
            let _server = lock_server();
            let (file, mut record) = Self::server_record(&state.store)?;
            for key in ["salt", "verifier", "wrapped"] {
                record[key] = state.store[key].clone();
            }
            write_json(&file, &record)?;
        }
        write_json(&state.path, &state.store)?;
        Ok(Ret::Void)
    }

    /// Removes this device from the account; the server being out of reach does not stop it.
    pub fn sign_out(&self) -> Res<Ret> {
        let (mut state, _) = self.unlocked()?;
        if !Self::is_local_store(&state.store) {
            let _server = lock_server();
            if let Ok((file, mut record)) = Self::server_record(&state.store) {
                record["devices"].as_object_mut().map(|d| d.remove(text(&state.store, "device")));
                write_json(&file, &record)?;
            }
        }
        state.store["signedOut"] = Value::from(true);
        write_json(&state.path, &state.store)?;
        Ok(Ret::Void)
    }

    pub fn delete_account(&self, password: &str) -> Res<Ret> {
        let (mut state, keys) = self.unlocked()?;
        open_account(&state.store, password, &keys.secret)?;
        if !Self::is_local_store(&state.store) {
            let _server = lock_server();
            let (file, _) = Self::server_record(&state.store)?;
            std::fs::remove_file(&file).map_err(|e| message(format!("The account could not be deleted: {e}")))?;
            state.store["signedOut"] = Value::from(true);
            write_json(&state.path, &state.store)?;
        }
        Ok(Ret::Void)
    }

    pub fn log_in_again(&self, password: &str, device: &str, prompt: Option<SsoPrompt>) -> Res<Ret> {
        drop(prompt);
        let (mut state, keys) = self.unlocked()?;
        if Self::is_local_store(&state.store) {
            return Err(message("A vault kept only on this device has no server to log in to."));
        }
        let file = account_file(&server_dir(text(&state.store, "server"), false)?, text(&state.store, "email"));
        let _server = lock_server();
        let mut record = read_json(&file).ok_or_else(|| signed_out("The account is no longer on this server."))?;
        open_account(&record, password, &keys.secret)?;
        state.store["device"] = Value::from(add_device(&mut record, device));
        state.store["signedOut"] = Value::from(false);
        for key in ["salt", "verifier", "wrapped"] {
            state.store[key] = record[key].clone();
        }
        write_json(&file, &record)?;
        write_json(&state.path, &state.store)?;
        Ok(Ret::Void)
    }

    pub fn theme(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        Ok(Ret::Buf(Writer::default().i32(state.store["theme"].as_i64().unwrap_or(1) as i32).done()))
    }

    pub fn set_theme(&self, theme: &[u8]) -> Res<Ret> {
        let (mut state, _) = self.unlocked()?;
        let theme = Reader(theme).i32()?;
        let changed = state.store["theme"] != theme;
        state.store["theme"] = Value::from(theme);
        write_json(&state.path, &state.store)?;
        Ok(Ret::I8(changed as i8))
    }

    pub fn set_up_device_unlock(&self) -> Res<Ret> {
        let keys = self.keys()?;
        let key = random(32);
        Ok(Ret::Buf(Writer::default().bytes(&key).bytes(&seal(&key, &keys.account)).done()))
    }

    /// Trades item revisions with the server folder: the higher revision of each item wins.
    pub fn sync(&self) -> Res<Ret> {
        let (mut state, keys) = self.unlocked()?;
        let (mut up, mut down) = (0, 0);
        if !Self::is_local_store(&state.store) {
            let _server = lock_server();
            let (file, mut record) = Self::server_record(&state.store)?;
            (up, down) = merge(&mut state.store["vaults"], &mut record["vaults"]);
            let (shared_up, shared_down) = crate::sharing::sync_shared(&mut state.store, &mut record, &keys)?;
            (up, down) = (up + shared_up, down + shared_down);
            record["devices"][text(&state.store, "device")]["lastSeenAt"] = Value::from(now());
            write_json(&file, &record)?;
            write_json(&state.path, &state.store)?;
        }
        Ok(Ret::Buf(Writer::default().u32(up).u32(down).u32(0).u32(0).opt_str(None).done()))
    }

    /// Every item the keys open: (item id, item, vault id, vault name).
    pub(crate) fn all_items(&self) -> Res<(Vec<(String, Value, String, String)>, Value)> {
        let (state, keys) = self.unlocked()?;
        let mut out = Vec::new();
        for (vault_id, vault) in visible_vaults(&state.store) {
            let Some(key) = open_hex(&keys.account, &vault["key"]) else { continue };
            for (id, item) in vault["items"].as_object().into_iter().flatten() {
                let Some(plain) = open_hex(&key, &item["data"]) else { continue };
                let Ok(item) = serde_json::from_slice::<Value>(&plain) else { continue };
                out.push((id.clone(), item, vault_id.clone(), text(&vault, "name").to_string()));
            }
        }
        out.sort_by_key(|i| text(&i.1, "title").to_lowercase());
        Ok((out, state.store.clone()))
    }

    /// A serialised `List<ItemSummary>` of the items that `keep` lets through.
    fn summaries(&self, query: &str, keep: impl Fn(&Value, &str) -> bool) -> Res<Ret> {
        let (items, _) = self.all_items()?;
        let query = query.trim().to_lowercase();
        let found: Vec<_> = items.iter().filter(|i| keep(&i.1, &i.2) && matches(&i.1, &query)).collect();
        Ok(Ret::Buf(Writer::default().list(&found, |w, i| summary(w, i)).done()))
    }

    pub fn items(&self, query: &str, vault: Option<String>) -> Res<Ret> {
        self.summaries(query, |item, id| live(item) && !archived(item) && vault.as_deref().is_none_or(|v| v == id))
    }

    pub fn archived_items(&self, query: &str) -> Res<Ret> {
        self.summaries(query, |item, _| live(item) && archived(item))
    }

    pub fn trashed_items(&self) -> Res<Ret> {
        self.summaries("", |item, _| !live(item))
    }

    pub fn vaults(&self) -> Res<Ret> {
        let (items, store) = self.all_items()?;
        Ok(Ret::Buf(crate::sharing::vault_list(&store, &items)))
    }

    pub fn travel(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let vaults = state.store["vaults"].as_object().cloned().unwrap_or_default();
        let safe: Vec<String> = vaults.iter().filter(|v| v.1["safeForTravel"] == true).map(|v| v.0.clone()).collect();
        Ok(Ret::Buf(Writer::default().bool(state.store["travel"] == true).strs(&safe).done()))
    }

    /// What the store holds for the parts no account has yet (policies, billing): nothing, and
    /// no plan is paid.
    pub fn held(&self, what: Held) -> Res<Ret> {
        self.keys()?;
        let mut w = Writer::default();
        match what {
            Held::NoString => w.u8(0),
            Held::Plan => w.bool(false).str("Free").str("Plans can't be bought in this build: nothing is paid.").bool(false),
        };
        Ok(Ret::Buf(w.done()))
    }
}

pub enum Held {
    /// A `String?` that is null: no events address, no password-policy problem.
    NoString,
    Plan,
}

/// The vaults in view: in travel mode only those safe for travel.
pub(crate) fn visible_vaults(store: &Value) -> Vec<(String, Value)> {
    let travel = store["travel"] == true;
    let vaults = store["vaults"].as_object().cloned().unwrap_or_default();
    vaults.into_iter().filter(|v| !travel || v.1["safeForTravel"] == true).collect()
}

pub(crate) fn live(item: &Value) -> bool {
    item["trashedAt"].as_u64().unwrap_or(0) == 0
}

fn archived(item: &Value) -> bool {
    item["archived"] == true
}

fn matches(item: &Value, query: &str) -> bool {
    let words = ["websites", "tags"].iter().flat_map(|k| item[*k].as_array().cloned().unwrap_or_default());
    let mut texts = words.filter_map(|v| v.as_str().map(str::to_string));
    query.is_empty()
        || [text(item, "title"), text(item, "subtitle")].iter().any(|t| t.to_lowercase().contains(query))
        || texts.any(|t| t.to_lowercase().contains(query))
}

pub(crate) fn summary(w: &mut Writer, (id, item, vault_id, vault): &&(String, Value, String, String)) {
    let kind = text(item, "kind");
    let label = crate::items::kind_label(kind);
    w.str(id).str(kind).str(&label).str(text(item, "title")).str(text(item, "subtitle")).str(text(item, "site"));
    w.bool(item["favorite"] == true).bool(archived(item)).u64(item["trashedAt"].as_u64().unwrap_or(0));
    w.str(vault_id).str(vault).bool(false).bool(false);
}

fn rev(item: Option<&Value>) -> u64 {
    item.and_then(|i| i["rev"].as_u64()).unwrap_or(0)
}

/// Brings two copies of the vaults level; returns (items uploaded, items downloaded).
pub(crate) fn merge(local: &mut Value, server: &mut Value) -> (u32, u32) {
    let (mut up, mut down) = (0, 0);
    let ids = |v: &Value| v.as_object().map(|o| o.keys().cloned().collect::<Vec<_>>()).unwrap_or_default();
    for id in ids(local).into_iter().chain(ids(server)).collect::<BTreeSet<_>>() {
        let (mine, theirs) = (&mut local[&id], &mut server[&id]);
        let count = |v: &Value| v["items"].as_object().map_or(0, Map::len) as u32;
        if mine.is_null() {
            down += count(theirs);
            *mine = theirs.clone();
        } else if theirs.is_null() {
            up += count(mine);
            *theirs = mine.clone();
        }
        // A vault's own settings follow its higher revision.
        let (a, b) = (rev(Some(mine)), rev(Some(theirs)));
        for key in ["name", "safeForTravel", "rev"] {
            if a > b { theirs[key] = mine[key].clone() } else if b > a { mine[key] = theirs[key].clone() }
        }
        for item in ids(&mine["items"]).into_iter().chain(ids(&theirs["items"])).collect::<BTreeSet<_>>() {
            let (a, b) = (rev(mine["items"].get(&item)), rev(theirs["items"].get(&item)));
            if a > b {
                theirs["items"][&item] = mine["items"][&item].clone();
                up += 1;
            } else if b > a {
                mine["items"][&item] = theirs["items"][&item].clone();
                down += 1;
            }
        }
    }
    (up, down)
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn a_device_only_vault_is_refused_with_its_licence_and_nothing_is_written() {
        let path = std::env::temp_dir().join(format!("np-licence-{}", hex(&random(8))));
        let refused = Vault::create_local(path.to_str().unwrap(), "pw", "id: 1\nholder: Ann\nseats: 5").err().unwrap();
        assert_eq!(refused.reason, read_license("").unwrap_err().reason);
        assert!(!path.exists());
    }
}
