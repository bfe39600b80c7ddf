//! Stand-in for the product's native core: vaults shared between accounts, the people they are
//! shared with and their fingerprints, and vaults left to someone (legacy).
//!
//! Accounts meet through the server folder. A shared vault has a file there,
//! `vaults/<vault id>.json`: `{ name, rev, safeForTravel, owner (account id), ownerEmail,
//! keyVersion, items (as in a store's vault), members: { <account id>: { email, role, access,
//! wrappedKey, keyVersion } }, legacy: { <account id>: { email, waitDays, wrappedKey, keyVersion,
//! requestedAt, releaseAt, releasedAt } } }`. A member's `access` is "owner", "invited",
//! "accepted", "pending" (asked into a family, not joined yet) or "left". Each member's store
//! keeps the vault beside its own ones (its key sealed under the account key) with `shared: true`
//! and the `keyVersion` it holds; every sync levels the store's copy with this file.
//!
//! Keys: this stand-in has no public-key step. Each account's file on the server holds a sharing
//! key (`sharing`, in the clear), and a vault key reaches a member sealed under that key, so
//! whoever reads the server folder reads shared vaults. The real core seals it to the member's
//! public key instead. A fingerprint is a digest of the sharing key. Removing a member gives the
//! vault a new key: each item is sealed again and the new key goes only to those who stay, so
//! nothing added after reaches the one removed.
//!
//! Notices go to `<server>/outbox/<email>/<time>-<kind>.txt`. Legacy waits and the inactivity
//! check are looked at on each call that reads them; nothing runs in the background.

use crate::accounts::{live, merge, text, visible_vaults, Keys, State, Vault};
use crate::ffi::{Reader, Ret, Writer};
use crate::store::*;
use crate::{message, Res};
use ring::digest;
use serde_json::{json, Value};
use std::path::{Path, PathBuf};
use std::sync::MutexGuard;

pub(crate) use crate::accounts::lock_server;

/// The server folder of a store; a vault kept only on this device has none.
pub(crate) fn server_of(store: &Value) -> Res<PathBuf> {
    if text(store, "server") == LOCAL_SERVER {
        return Err(message("This needs an account on a server: this vault is kept only on this device."));
    }
    server_dir(text(store, "server"), false)
}

/// Ids become file names: only hex ones are taken.
pub(crate) fn safe_id(id: &str) -> Res<&str> {
    if id.is_empty() || !id.chars().all(|c| c.is_ascii_hexdigit()) {
        return Err(message("This is no longer here."));
    }
    Ok(id)
}

/// An account on the server as others see it.
pub(crate) struct Person {
    pub(crate) id: String,
    pub(crate) email: String,
    pub(crate) key: Vec<u8>,
    pub(crate) fingerprint: String,
    pub(crate) file: PathBuf,
    pub(crate) record: Value,
}

pub(crate) fn fingerprint(key: &[u8]) -> String {
    let digest = digest::digest(&digest::SHA256, key);
    let text = hex(&digest.as_ref()[..10]).to_uppercase();
    let groups: Vec<&str> = (0..text.len()).step_by(4).map(|i| &text[i..i + 4]).collect();
    groups.join(" ")
}

/// The account with this e-mail address, its sharing key made on first use. Call it holding
/// the server lock.
pub(crate) fn person(server: &Path, email: &str) -> Res<Option<Person>> {
    let email = email.trim().to_lowercase();
    let file = account_file(server, &email);
    let Some(mut record) = read_json(&file) else { return Ok(None) };
    if unhex(text(&record, "sharing")).is_none_or(|k| k.len() != 32) {
        record["sharing"] = Value::from(hex(&random(32)));
        write_json(&file, &record)?;
    }
    let key = unhex(text(&record, "sharing")).unwrap_or_default();
    let id = text(&record, "account").to_string();
    Ok(Some(Person { id, email, fingerprint: fingerprint(&key), key, file, record }))
}

pub(crate) fn must_person(server: &Path, email: &str) -> Res<Person> {
    person(server, email)?.ok_or_else(|| message(format!("No account with the e-mail address {} is on this server.", email.trim())))
}

/// This account, as others see it.
pub(crate) fn me(server: &Path, store: &Value) -> Res<Person> {
    person(server, text(store, "email"))?.ok_or_else(|| crate::signed_out("The account is no longer on this server."))
}

/// An empty fingerprint is not checked; any other must be the person's.
pub(crate) fn check_fingerprint(person: &Person, given: &str) -> Res<()> {
    let plain = |f: &str| f.chars().filter(char::is_ascii_alphanumeric).collect::<String>().to_uppercase();
    if !given.trim().is_empty() && plain(given) != plain(&person.fingerprint) {
        return Err(message(format!("{}\u{2019}s fingerprint isn\u{2019}t {}. Compare fingerprints with them again.", person.email, given.trim())));
    }
    Ok(())
}

/// The person `email`, checked against `fingerprint`, who must not be `me` (else `yourself` is the answer).
fn someone_else(server: &Path, me: &Person, email: &str, fingerprint: &str, yourself: &str) -> Res<Person> {
    let p = must_person(server, email)?;
    check_fingerprint(&p, fingerprint)?;
    if p.id == me.id {
        return Err(message(yourself));
    }
    Ok(p)
}

/// "verified" when this account trusted this fingerprint, "changed" when it trusted another one.
pub(crate) fn trust(store: &Value, email: &str, fingerprint: &str) -> &'static str {
    match store["trusted"][email].as_str() {
        Some(f) if f == fingerprint => "verified",
        Some(_) => "changed",
        None => "unverified",
    }
}

/// A message to someone: the server's outbox stands in for e-mail.
pub(crate) fn notify(server: &Path, email: &str, kind: &str, body: &str) -> Res<()> {
    let dir = server.join("outbox").join(email.trim().to_lowercase());
    let millis = std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map_or(0, |d| d.as_millis());
    let mut file = dir.join(format!("{millis}-{kind}.txt"));
    for n in 1.. {
        if !file.exists() {
            break;
        }
        file = dir.join(format!("{millis}.{n}-{kind}.txt"));
    }
    std::fs::create_dir_all(&dir)
        .and_then(|_| std::fs::write(&file, format!("To: {email}\nSubject: {kind}\n\n{body}\n")))
        .map_err(|e| message(format!("The message could not be sent: {e}")))
}

pub(crate) fn vault_file(server: &Path, id: &str) -> PathBuf {
    server.join("vaults").join(format!("{id}.json"))
}

pub(crate) fn read_shared(server: &Path, id: &str) -> Res<Value> {
    read_json(&vault_file(server, safe_id(id)?)).ok_or_else(|| message("This vault is not shared."))
}

fn shared_files(server: &Path) -> Vec<(PathBuf, Value)> {
    let files = std::fs::read_dir(server.join("vaults")).into_iter().flatten().flatten();
    files.filter_map(|f| Some((f.path(), read_json(&f.path())?))).collect()
}

fn not_owner() -> crate::Error {
    message("Only the vault\u{2019}s owner can do that.")
}

fn number(value: &Value) -> Option<u64> {
    value.as_u64()
}

// ---- levelling a store's copy with the shared file ---------------------------------------------

/// Levels the store's copy of a shared vault with the file's; returns (uploaded, downloaded).
fn level(store: &mut Value, id: &str, shared: &mut Value) -> (u32, u32) {
    let mut mine = json!({});
    mine[id] = store["vaults"][id].take();
    let mut theirs = json!({});
    theirs[id] = json!({ "name": shared["name"], "safeForTravel": shared["safeForTravel"], "rev": shared["rev"],
        "items": shared["items"].take() });
    let counts = merge(&mut mine, &mut theirs);
    store["vaults"][id] = mine[id].take();
    for key in ["name", "safeForTravel", "rev", "items"] {
        shared[key] = theirs[id][key].take();
    }
    counts
}

/// Takes a vault offered to this account into its store (accepting, or joining a family).
pub(crate) fn take_in(state: &mut State, keys: &Keys, me: &Person, id: &str, shared: &mut Value) -> Res<()> {
    let entry = &mut shared["members"][&me.id];
    let key = open_hex(&me.key, &entry["wrappedKey"]).ok_or_else(|| message("The vault\u{2019}s key can\u{2019}t be opened."))?;
    entry["access"] = Value::from("accepted");
    let version = entry["keyVersion"].clone();
    state.store["vaults"][id] = json!({ "name": shared["name"], "key": seal_hex(&keys.account, &key), "default": false,
        "safeForTravel": shared["safeForTravel"] == true, "rev": shared["rev"], "items": {}, "shared": true, "keyVersion": version });
    level(&mut state.store, id, shared);
    Ok(())
}

/// Called by sync, under the server lock, after the account's own copy is level: each shared
/// vault is levelled with its file, takes a new key when there is one, and goes from the store
/// (and the account's file) once this account is no longer a member.
pub(crate) fn sync_shared(store: &mut Value, record: &mut Value, keys: &Keys) -> Res<(u32, u32)> {
    let (mut up, mut down) = (0, 0);
    let server = server_of(store)?;
    release_due(&server);
    let ids: Vec<String> = store["vaults"].as_object().into_iter().flatten().filter(|v| v.1["shared"] == true).map(|v| v.0.clone()).collect();
    // This account's sharing key comes from the record sync holds, which it writes back.
    if unhex(text(record, "sharing")).is_none_or(|k| k.len() != 32) {
        record["sharing"] = Value::from(hex(&random(32)));
    }
    let key = unhex(text(record, "sharing")).unwrap_or_default();
    let me = Person { id: text(store, "account").to_string(), email: text(store, "email").to_string(),
        fingerprint: fingerprint(&key), key, file: PathBuf::new(), record: Value::Null };
    for id in ids {
        let file = vault_file(&server, &id);
        let Some(mut shared) = read_json(&file) else { continue };
        let entry = shared["members"][&me.id].clone();
        if !matches!(text(&entry, "access"), "owner" | "accepted") {
            store["vaults"].as_object_mut().map(|v| v.remove(&id));
            record["vaults"].as_object_mut().map(|v| v.remove(&id));
            continue;
        }
        if entry["keyVersion"] != store["vaults"][&id]["keyVersion"] && text(&entry, "access") != "owner" {
            if let Some(key) = open_hex(&me.key, &entry["wrappedKey"]) {
                store["vaults"][&id]["key"] = seal_hex(&keys.account, &key);
                store["vaults"][&id]["keyVersion"] = entry["keyVersion"].clone();
            }
        }
        let (u, d) = level(store, &id, &mut shared);
        (up, down) = (up + u, down + d);
        record["vaults"][&id] = store["vaults"][&id].clone();
        write_json(&file, &shared)?;
    }
    Ok((up, down))
}

// ---- what vaults() lists --------------------------------------------------------------------

/// A vault's access, role, owner and member and legacy-contact counts as this account sees it.
fn describe(server: Option<&Path>, me: &str, id: &str, vault: &Value) -> (String, String, Option<String>, u32, u32) {
    let shared = server.filter(|_| vault["shared"] == true).and_then(|s| read_json(&vault_file(s, id)));
    let Some(shared) = shared else { return ("private".into(), "owner".into(), None, 1, 0) };
    let members = shared["members"].as_object().map_or(0, |m| m.values().filter(|m| m["access"] != "left").count()) as u32;
    let legacy = shared["legacy"].as_object().map_or(0, |l| l.len()) as u32;
    let entry = &shared["members"][me];
    let role = text(entry, "role").to_string();
    if text(entry, "access") == "owner" {
        let access = if members > 1 { "shared" } else { "private" };
        return (access.into(), role, None, members, legacy);
    }
    (text(entry, "access").into(), role, Some(text(&shared, "ownerEmail").into()), members, legacy)
}

/// A serialised `List<VaultSummary>`: the vaults in view, then those offered to this account
/// and not accepted yet (access "invited", or "keyChanged" when the owner's fingerprint is not
/// the one trusted before).
pub(crate) fn vault_list(store: &Value, items: &[(String, Value, String, String)]) -> Vec<u8> {
    let server = server_of(store).ok();
    let mine = text(store, "account");
    let vaults = visible_vaults(store);
    let mut offered = Vec::new();
    if let Some(server) = &server {
        let _server = lock_server();
        release_due(server);
        for (_, shared) in shared_files(server) {
            if shared["members"][mine]["access"] != "invited" {
                continue;
            }
            let owner = person(server, text(&shared, "ownerEmail")).ok().flatten();
            let changed = owner.is_some_and(|o| trust(store, &o.email, &o.fingerprint) == "changed");
            offered.push((shared, if changed { "keyChanged" } else { "invited" }));
        }
    }
    let mut w = Writer::default();
    w.i32((vaults.len() + offered.len()) as i32);
    for (id, v) in &vaults {
        let count = items.iter().filter(|i| &i.2 == id && live(&i.1)).count() as u32;
        let (access, role, owner, members, legacy) = describe(server.as_deref(), mine, id, v);
        w.str(id).str(text(v, "name")).u32(count).bool(v["default"] == true).str(&access).str(&role);
        w.opt_str(owner.as_deref()).opt_str(None).u32(members).u32(legacy).bool(v["safeForTravel"] == true);
    }
    for (shared, access) in &offered {
        let vault_id = text(shared, "id");
        w.str(vault_id).str(text(shared, "name")).u32(0).bool(false).str(access).str(text(&shared["members"][mine], "role"));
        w.opt_str(Some(text(shared, "ownerEmail"))).opt_str(None).u32(0).u32(0).bool(false);
    }
    w.done()
}

// ---- legacy: releases that are due ------------------------------------------------------------

/// When the owner has not been seen for longer than the inactivity check allows.
fn inactive(server: &Path, owner_email: &str) -> bool {
    let Some(record) = read_json(&account_file(server, owner_email)) else { return false };
    let Some(months) = number(&record["inactivityMonths"]) else { return false };
    let devices = record["devices"].as_object().into_iter().flatten();
    let seen = devices.filter_map(|d| number(&d.1["lastSeenAt"])).max().unwrap_or(0).max(number(&record["lastSeenAt"]).unwrap_or(0));
    seen > 0 && now().saturating_sub(seen) > months * 30 * 86_400
}

/// Releases each legacy vault whose wait is over, or whose owner went quiet for longer than the
/// inactivity check: the contact is offered the vault with the role "legacy". Call it holding
/// the server lock.
fn release_due(server: &Path) {
    for (file, mut shared) in shared_files(server) {
        let quiet = inactive(server, text(&shared, "ownerEmail"));
        let mut released = Vec::new();
        for (id, entry) in shared["legacy"].as_object_mut().into_iter().flatten() {
            let due = number(&entry["releaseAt"]).is_some_and(|at| at <= now());
            if entry["releasedAt"].is_null() && (due || quiet) {
                entry["releasedAt"] = Value::from(now());
                released.push((id.clone(), entry.clone()));
            }
        }
        for (id, entry) in &released {
            if shared["members"].get(id).is_none_or(|m| m["access"] == "left") {
                shared["members"][id] = json!({ "email": entry["email"], "role": "legacy", "access": "invited",
                    "wrappedKey": entry["wrappedKey"], "keyVersion": entry["keyVersion"] });
            }
            let body = format!("{} left you the vault {}. Open Prinonex to accept it.", text(&shared, "ownerEmail"), text(&shared, "name"));
            let _ = notify(server, text(entry, "email"), "legacy-released", &body);
        }
        if !released.is_empty() {
            let _ = write_json(&file, &shared);
        }
    }
}

fn legacy_summary(w: &mut Writer, shared: &Value, account: &str, email: &str, entry: &Value) {
    w.str(text(shared, "id")).opt_str(Some(text(shared, "name"))).str(account).str(email);
    w.u32(number(&entry["waitDays"]).unwrap_or(0) as u32);
    for key in ["requestedAt", "releaseAt", "releasedAt"] {
        match number(&entry[key]) {
            Some(t) => w.u8(1).u64(t),
            None => w.u8(0),
        };
    }
}

impl Vault {
    /// The shared file of a vault this account owns, made when the vault is first shared, and
    /// the vault's key.
    pub(crate) fn owned_shared(state: &mut State, keys: &Keys, server: &Path, me: &Person, id: &str) -> Res<(Value, Vec<u8>)> {
        let vault = state.store["vaults"].get_mut(safe_id(id)?).ok_or_else(|| message("This vault is not open on this device."))?;
        let key = open_hex(&keys.account, &vault["key"]).ok_or_else(|| message("This vault\u{2019}s key can\u{2019}t be opened."))?;
        if vault["shared"] == true {
            let shared = read_shared(server, id)?;
            if shared["owner"] != me.id.as_str() {
                return Err(not_owner());
            }
            return Ok((shared, key));
        }
        let shared = json!({ "id": id, "name": vault["name"], "rev": vault["rev"], "safeForTravel": vault["safeForTravel"] == true,
            "owner": me.id, "ownerEmail": me.email, "keyVersion": 1, "items": vault["items"],
            "members": { me.id.as_str(): { "email": me.email, "role": "owner", "access": "owner", "keyVersion": 1 } }, "legacy": {} });
        vault["shared"] = Value::from(true);
        vault["keyVersion"] = Value::from(1);
        Ok((shared, key))
    }

    /// Gives a shared vault a new key: every item and file is sealed again, the members who stay
    /// and the legacy contacts get the new key, and the file takes the store's items.
    pub(crate) fn new_vault_key(state: &mut State, keys: &Keys, server: &Path, id: &str, shared: &mut Value) -> Res<()> {
        level(&mut state.store, id, shared);
        let vault = &mut state.store["vaults"][id];
        let old = open_hex(&keys.account, &vault["key"]).ok_or_else(|| message("This vault\u{2019}s key can\u{2019}t be opened."))?;
        let new = random(32);
        for (_, entry) in vault["items"].as_object_mut().into_iter().flatten() {
            if let Some(plain) = entry["data"].as_str().and_then(|_| open_hex(&old, &entry["data"])) {
                entry["data"] = seal_hex(&new, &plain);
            }
            for (_, file) in entry["files"].as_object_mut().into_iter().flatten() {
                if let Some(plain) = open_hex(&old, file) {
                    *file = seal_hex(&new, &plain);
                }
            }
            entry["rev"] = Value::from(crate::items::rev(entry) + 1);
        }
        let version = number(&shared["keyVersion"]).unwrap_or(1) + 1;
        vault["key"] = seal_hex(&keys.account, &new);
        vault["keyVersion"] = Value::from(version);
        shared["keyVersion"] = Value::from(version);
        shared["items"] = vault["items"].clone();
        for part in ["members", "legacy"] {
            for (_, entry) in shared[part].as_object_mut().into_iter().flatten() {
                entry["keyVersion"] = Value::from(version);
                if entry["access"] == "owner" || entry["access"] == "left" {
                    continue;
                }
                match person(server, text(entry, "email"))? {
                    Some(p) => entry["wrappedKey"] = seal_hex(&p.key, &new),
                    None => entry["wrappedKey"] = Value::Null,
                }
            }
        }
        Ok(())
    }

    /// The state, keys, server folder and this account, for work on the server.
    pub(crate) fn at_server(&self) -> Res<(MutexGuard<'_, State>, Keys, PathBuf)> {
        let (state, keys) = self.unlocked()?;
        let server = server_of(&state.store)?;
        Ok((state, keys, server))
    }

    pub fn find_person(&self, email: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mut w = Writer::default();
        match person(&server, email)? {
            Some(p) => w.u8(1).str(&p.email).str(&p.fingerprint).str(trust(&state.store, &p.email, &p.fingerprint)),
            None => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    pub fn trust_person(&self, email: &str, fingerprint: &str) -> Res<Ret> {
        let (mut state, _, server) = self.at_server()?;
        let _server = lock_server();
        let p = must_person(&server, email)?;
        check_fingerprint(&p, fingerprint)?;
        state.store["trusted"][&p.email] = Value::from(p.fingerprint);
        write_json(&state.path, &state.store)?;
        Ok(Ret::Void)
    }

    pub fn share_vault(&self, id: &str, email: &str, role: &str, fingerprint: &str) -> Res<Ret> {
        let role = if role.trim().is_empty() { "editor" } else { role.trim() };
        if matches!(role, "owner" | "legacy") {
            return Err(message("Choose what they may do in the vault."));
        }
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let p = someone_else(&server, &me, email, fingerprint, "This vault is yours already.")?;
        let (mut shared, key) = Self::owned_shared(&mut state, &keys, &server, &me, id)?;
        let version = shared["keyVersion"].clone();
        let was = text(&shared["members"][&p.id], "access").to_string();
        let access = if was == "accepted" { "accepted" } else { "invited" };
        shared["members"][&p.id] = json!({ "email": p.email, "role": role, "access": access, "wrappedKey": seal_hex(&p.key, &key), "keyVersion": version });
        write_json(&vault_file(&server, id), &shared)?;
        write_json(&state.path, &state.store)?;
        notify(&server, &p.email, "share", &format!("{} shared the vault {} with you. Open Prinonex to accept it.", me.email, text(&shared, "name")))?;
        Ok(Ret::Void)
    }

    pub fn accept_vault(&self, id: &str, owner_fingerprint: &str) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let mut shared = read_shared(&server, id)?;
        match text(&shared["members"][&me.id], "access") {
            "invited" => {}
            "accepted" | "owner" => return Ok(Ret::Void),
            _ => return Err(message("There is no invitation to this vault for you.")),
        }
        let owner = must_person(&server, text(&shared, "ownerEmail"))?;
        check_fingerprint(&owner, owner_fingerprint)?;
        take_in(&mut state, &keys, &me, id, &mut shared)?;
        if !owner_fingerprint.trim().is_empty() {
            state.store["trusted"][&owner.email] = Value::from(owner.fingerprint.clone());
        }
        write_json(&vault_file(&server, id), &shared)?;
        write_json(&state.path, &state.store)?;
        notify(&server, &owner.email, "share-accepted", &format!("{} accepted the vault {}.", me.email, text(&shared, "name")))?;
        Ok(Ret::Void)
    }

    /// Leaves a shared vault (or turns down the invitation to it): it goes from this account.
    pub fn leave_vault(&self, id: &str) -> Res<Ret> {
        let (mut state, _, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let mut shared = read_shared(&server, id)?;
        match text(&shared["members"][&me.id], "access") {
            "owner" => return Err(message("You own this vault: remove its members instead.")),
            "" | "left" => return Err(message("You are not a member of this vault.")),
            _ => {}
        }
        shared["members"][&me.id] = json!({ "email": me.email, "role": shared["members"][&me.id]["role"], "access": "left" });
        state.store["vaults"].as_object_mut().map(|v| v.remove(id));
        write_json(&vault_file(&server, id), &shared)?;
        write_json(&state.path, &state.store)?;
        notify(&server, text(&shared, "ownerEmail"), "share-left", &format!("{} left the vault {}.", me.email, text(&shared, "name")))?;
        Ok(Ret::Void)
    }

    /// Removes a member; the vault gets a new key so that nothing added after reaches them.
    pub fn remove_member(&self, id: &str, account: &str) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let (mut shared, _) = Self::owned_shared(&mut state, &keys, &server, &me, id)?;
        let gone = shared["members"].as_object_mut().and_then(|m| m.remove(account)).ok_or_else(|| message("They are not a member of this vault."))?;
        if gone["access"] == "owner" {
            return Err(message("The owner can\u{2019}t be removed."));
        }
        Self::new_vault_key(&mut state, &keys, &server, id, &mut shared)?;
        write_json(&vault_file(&server, id), &shared)?;
        write_json(&state.path, &state.store)?;
        notify(&server, text(&gone, "email"), "share-removed", &format!("{} removed you from the vault {}.", me.email, text(&shared, "name")))?;
        Ok(Ret::Void)
    }

    pub fn set_member_role(&self, id: &str, account: &str, role: &str) -> Res<Ret> {
        if matches!(role.trim(), "" | "owner" | "legacy") {
            return Err(message("Choose what they may do in the vault."));
        }
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let (mut shared, _) = Self::owned_shared(&mut state, &keys, &server, &me, id)?;
        let member = shared["members"].get_mut(account).filter(|m| m["access"] != "owner").ok_or_else(|| message("They are not a member of this vault."))?;
        member["role"] = Value::from(role.trim());
        write_json(&vault_file(&server, id), &shared)?;
        Ok(Ret::Void)
    }

    /// `VaultSharing` for a vault in view or one offered to this account.
    pub fn vault_sharing(&self, id: &str) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let local = text(&state.store, "server") == LOCAL_SERVER;
        let server = server_of(&state.store).ok();
        let _server = lock_server();
        let me = server.as_deref().map(|s| me(s, &state.store)).transpose()?;
        let shared = server.as_deref().and_then(|s| read_json(&vault_file(s, safe_id(id).ok()?)));
        let mine = text(&state.store, "account").to_string();
        let in_store = state.store["vaults"].get(id).is_some();
        let mut w = Writer::default();
        match shared.filter(|s| s["members"].get(&mine).is_some_and(|m| m["access"] != "left")) {
            Some(shared) => {
                let entry = &shared["members"][&mine];
                let owner = text(entry, "access") == "owner";
                let (access, role, _, _, _) = describe(server.as_deref(), &mine, id, &json!({ "shared": true }));
                let access = if in_store || owner { access } else { text(entry, "access").to_string() };
                w.str(&access).str(&role).bool(owner).opt_str((!owner).then_some("Only the vault\u{2019}s owner can share it.")).bool(owner);
                let members: Vec<(String, Value)> = shared["members"].as_object().cloned().unwrap_or_default().into_iter().collect();
                let server = server.as_deref().unwrap_or(Path::new(""));
                w.list(&members, |w, (account, m)| {
                    let fp = person(server, text(m, "email")).ok().flatten().map(|p| p.fingerprint).unwrap_or_default();
                    w.str(account).str(text(m, "email")).str(text(m, "role")).str(&fp).str(trust(&state.store, text(m, "email"), &fp));
                    w.bool(m["access"] == "left").bool(*account == mine);
                });
            }
            None if in_store => {
                let reason = if local { "Sharing needs an account on a server: this vault is kept only on this device." } else { "" };
                w.str("private").str("owner").bool(!local).opt_str((!reason.is_empty()).then_some(reason)).bool(!local);
                let email = text(&state.store, "email");
                let fp = me.as_ref().map(|p| p.fingerprint.clone()).unwrap_or_default();
                w.i32(1).str(&mine).str(email).str("owner").str(&fp).str("verified").bool(false).bool(true);
            }
            None => return Err(message("This vault is not open on this device.")),
        }
        w.opt_str(me.as_ref().map(|p| p.fingerprint.as_str())).opt_str(None);
        Ok(Ret::Buf(w.done()))
    }

    // ---- legacy ------------------------------------------------------------------------------

    pub fn add_legacy_contact(&self, id: &str, email: &str, wait_days: u32, fingerprint: &str) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let p = someone_else(&server, &me, email, fingerprint, "Choose someone else to leave the vault to.")?;
        let (mut shared, key) = Self::owned_shared(&mut state, &keys, &server, &me, id)?;
        shared["legacy"][&p.id] = json!({ "email": p.email, "waitDays": wait_days, "wrappedKey": seal_hex(&p.key, &key),
            "keyVersion": shared["keyVersion"], "requestedAt": null, "releaseAt": null, "releasedAt": null });
        write_json(&vault_file(&server, id), &shared)?;
        write_json(&state.path, &state.store)?;
        let body = format!("{} will leave you the vault {}. If you ask for it, it reaches you {wait_days} days later unless they say no.",
            me.email, text(&shared, "name"));
        notify(&server, &p.email, "legacy-contact", &body)?;
        Ok(Ret::Void)
    }

    /// `LegacyOverview`: who this account leaves its vaults to, the vaults left to it, and the
    /// inactivity check. Releases that are due happen first.
    pub fn legacy(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let Ok(server) = server_of(&state.store) else { return Ok(Ret::Buf(Writer::default().i32(0).i32(0).u8(0).done())) };
        let _server = lock_server();
        release_due(&server);
        let mine = text(&state.store, "account");
        let files = shared_files(&server);
        let mut contacts = Vec::new();
        let mut left_to_me = Vec::new();
        for (_, shared) in &files {
            for (account, entry) in shared["legacy"].as_object().into_iter().flatten() {
                if shared["owner"] == mine {
                    contacts.push((shared, account.clone(), text(entry, "email").to_string(), entry));
                } else if account == mine {
                    left_to_me.push((shared, text(shared, "owner").to_string(), text(shared, "ownerEmail").to_string(), entry));
                }
            }
        }
        let mut w = Writer::default();
        for list in [&contacts, &left_to_me] {
            w.list(list, |w, (shared, account, email, entry)| legacy_summary(w, shared, account, email, entry));
        }
        let months = read_json(&account_file(&server, text(&state.store, "email"))).and_then(|r| number(&r["inactivityMonths"]));
        match months {
            Some(m) => w.u8(1).u32(m as u32),
            None => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    /// Asks for a vault left to this account; it is released when the wait is over.
    pub fn request_legacy_vault(&self, id: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mine = text(&state.store, "account");
        let mut shared = read_shared(&server, id)?;
        let entry = shared["legacy"].get_mut(mine).ok_or_else(|| message("This vault is not left to you."))?;
        if entry["requestedAt"].is_null() {
            entry["requestedAt"] = Value::from(now());
            entry["releaseAt"] = Value::from(now() + number(&entry["waitDays"]).unwrap_or(0) * 86_400);
            write_json(&vault_file(&server, id), &shared)?;
            let body = format!("{} asked for the vault {} that you leave to them. Say no in Prinonex if they should not have it.",
                text(&state.store, "email"), text(&shared, "name"));
            notify(&server, text(&shared, "ownerEmail"), "legacy-request", &body)?;
        }
        release_due(&server);
        Ok(Ret::Void)
    }

    pub fn deny_legacy_request(&self, id: &str, account: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mut shared = read_shared(&server, id)?;
        if shared["owner"] != text(&state.store, "account") {
            return Err(not_owner());
        }
        let entry = shared["legacy"].get_mut(account).ok_or_else(|| message("They are not a legacy contact of this vault."))?;
        if !entry["releasedAt"].is_null() {
            return Err(message("This vault was released to them already."));
        }
        entry["requestedAt"] = Value::Null;
        entry["releaseAt"] = Value::Null;
        let email = text(entry, "email").to_string();
        write_json(&vault_file(&server, id), &shared)?;
        notify(&server, &email, "legacy-denied", &format!("{} said no to your request for the vault {}.", text(&state.store, "email"), text(&shared, "name")))?;
        Ok(Ret::Void)
    }

    /// `months` serialised as a `UInt?`: null turns the check off.
    pub fn set_inactivity_check(&self, months: &[u8]) -> Res<Ret> {
        let mut r = Reader(months);
        let months = if r.u8()? == 0 { None } else { Some(r.i32()? as u32) };
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let mut record = me.record;
        record["inactivityMonths"] = months.map_or(Value::Null, Value::from);
        record["lastSeenAt"] = Value::from(now());
        write_json(&me.file, &record)?;
        Ok(Ret::Void)
    }
}
