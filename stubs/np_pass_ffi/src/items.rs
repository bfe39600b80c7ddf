//! Stand-in for the product's native core: the items of an open vault, their revisions, files,
//! one-time codes and share links.
//!
//! Each vault in the store (and, for an account on a server, in the account's file there) keeps
//! `items: { <item id>: entry }`. An entry is `{ "rev": n, "data": <sealed item JSON>,
//! "files": { <file id>: <sealed bytes> } }`, sealed under the vault key; a deleted item leaves
//! `{ "rev": n, "deleted": true }` so that sync carries the deletion too. Every change raises
//! `rev`; sync keeps the higher one. The item JSON inside is described at `item_json`.

use crate::accounts::{live, summary, text, visible_vaults, Keys, State, Vault};
use crate::ffi::{Reader, Ret, Writer};
use crate::store::*;
use crate::{message, Res};
use ring::hmac;
use serde_json::{json, Value};
use std::collections::BTreeMap;
use std::sync::MutexGuard;

/// The kinds of item, with the label a person sees.
pub const KINDS: &[(&str, &str)] = &[
    ("login", "Login"),
    ("password", "Password"),
    ("note", "Secure note"),
    ("card", "Card"),
    ("identity", "Identity"),
    ("bank", "Bank account"),
    ("wifi", "Wi-Fi"),
    ("ssh_key", "SSH key"),
    ("document", "Document"),
];

/// The fields a new item of a kind starts with: (id, label, field kind).
fn blank_fields(kind: &str) -> &'static [(&'static str, &'static str, &'static str)] {
    match kind {
        "login" => &[("username", "Username", "text"), ("password", "Password", "password"), ("otp", "One-time code", "otp")],
        "password" => &[("password", "Password", "password")],
        "card" => &[("cardholder", "Name on card", "text"), ("card_number", "Number", "pin"), ("expiry", "Expires", "month_year"),
            ("cvv", "Security code", "pin"), ("pin", "PIN", "pin")],
        "identity" => &[("name", "Name", "text"), ("email", "E-mail", "email"), ("phone", "Phone", "phone"),
            ("address", "Address", "multiline"), ("birth_date", "Date of birth", "date")],
        "bank" => &[("bank_name", "Bank", "text"), ("account_holder", "Account holder", "text"), ("account_number", "Account number", "pin"),
            ("routing_number", "Routing number", "text"), ("iban", "IBAN", "text"), ("pin", "PIN", "pin")],
        "wifi" => &[("ssid", "Network name", "text"), ("password", "Password", "password"), ("security", "Security", "text")],
        "ssh_key" => &[("private_key", "Private key", "secret"), ("public_key", "Public key", "multiline"),
            ("passphrase", "Passphrase", "password")],
        _ => &[],
    }
}

pub fn kind_label(kind: &str) -> String {
    KINDS.iter().find(|k| k.0 == kind).map_or(kind, |k| k.1).to_string()
}

/// Field kinds whose value is kept hidden until revealed.
fn secret(kind: &str) -> bool {
    matches!(kind, "password" | "pin" | "secret" | "otp")
}

/// `List<ItemKindInfo>`, serialised.
pub fn item_kinds() -> Vec<u8> {
    Writer::default().list(KINDS, |w, (kind, label)| {
        w.str(kind).str(label);
    }).done()
}

/// `ItemFields` for a new item of this kind, serialised.
pub fn blank_item(kind: &str) -> Res<Vec<u8>> {
    if !KINDS.iter().any(|k| k.0 == kind) {
        return Err(message(format!("There is no kind of item called {kind}.")));
    }
    let fields: Vec<Value> = blank_fields(kind).iter().map(|(id, label, k)| json!({ "id": id, "label": label, "kind": k, "value": "" })).collect();
    let mut w = Writer::default();
    item_fields(&mut w, &json!({ "title": "", "fields": fields, "websites": [], "notes": "", "tags": [], "favorite": false }));
    Ok(w.done())
}

// ---- the item JSON -----------------------------------------------------------------------------

pub(crate) fn strs(value: &Value) -> Vec<String> {
    value.as_array().into_iter().flatten().filter_map(|v| v.as_str().map(str::to_string)).collect()
}

pub(crate) fn field<'a>(item: &'a Value, id: &str) -> &'a str {
    let fields = item["fields"].as_array().into_iter().flatten();
    fields.into_iter().find(|f| f["id"] == id).map_or("", |f| text(f, "value"))
}

/// The first field of a field kind that holds a value.
pub(crate) fn field_of_kind<'a>(item: &'a Value, kind: &str) -> Option<&'a str> {
    let fields = item["fields"].as_array().into_iter().flatten();
    fields.into_iter().find(|f| f["kind"] == kind && !text(f, "value").trim().is_empty()).map(|f| text(f, "value"))
}

/// The host of a website as typed (`https://www.example.org/x` → `www.example.org`); app ids
/// (`androidapp://…`) have none.
pub fn host(website: &str) -> Option<String> {
    let website = website.trim();
    if website.starts_with("androidapp://") {
        return None;
    }
    let rest = website.split_once("://").map_or(website, |(_, rest)| rest);
    let host = rest.split(['/', '?', '#']).next()?.rsplit('@').next()?.split(':').next()?.to_ascii_lowercase();
    (!host.is_empty()).then_some(host)
}

/// The parts the list shows, worked out from the rest: the subtitle and the site of the logo.
pub(crate) fn derive(item: &mut Value) {
    let subtitle = match text(item, "kind") {
        "login" => field(item, "username").to_string(),
        "card" => {
            let digits: String = field(item, "card_number").chars().filter(char::is_ascii_digit).collect();
            if digits.len() >= 4 { format!("•••• {}", &digits[digits.len() - 4..]) } else { String::new() }
        }
        "identity" => [field(item, "name"), field(item, "email")].into_iter().find(|v| !v.is_empty()).unwrap_or("").to_string(),
        "bank" => field(item, "bank_name").to_string(),
        "wifi" => field(item, "ssid").to_string(),
        _ => String::new(),
    };
    let site = strs(&item["websites"]).iter().find_map(|w| host(w)).unwrap_or_default();
    item["subtitle"] = Value::from(subtitle);
    item["site"] = Value::from(site);
}

/// A serialised `ItemFields` read into the item JSON's editable part.
fn read_fields(bytes: &[u8]) -> Res<Value> {
    let mut r = Reader(bytes);
    let title = r.string()?;
    let mut fields = Vec::new();
    for _ in 0..r.i32()? {
        let (id, label, kind, value) = (r.string()?, r.string()?, r.string()?, r.string()?);
        let id = if id.is_empty() { hex(&random(8)) } else { id };
        fields.push(json!({ "id": id, "label": label, "kind": kind, "value": value }));
    }
    let list = |r: &mut Reader| -> Res<Vec<String>> {
        let n = r.i32()?;
        (0..n).map(|_| r.string()).collect()
    };
    let websites: Vec<String> = list(&mut r)?.into_iter().map(|w| w.trim().to_string()).filter(|w| !w.is_empty()).collect();
    let notes = r.string()?;
    let tags: Vec<String> = list(&mut r)?.into_iter().map(|t| t.trim().to_string()).filter(|t| !t.is_empty()).collect();
    let favorite = r.u8()? != 0;
    Ok(json!({ "title": title.trim(), "fields": fields, "websites": websites, "notes": notes, "tags": tags, "favorite": favorite }))
}

const EDITABLE: [&str; 5] = ["title", "fields", "websites", "notes", "tags"];

/// A new item's JSON: `kind`, `title`, `subtitle` and `site` (worked out), `fields` (each
/// `{id, label, kind, value}`; field kinds text, password, otp, pin, secret, email, phone, url,
/// multiline, date, month_year), `websites` (addresses, or `androidapp://<package>` for apps),
/// `notes`, `tags`, `favorite`, `archived`, `trashedAt` (0 = not in the trash), `createdAt`,
/// `updatedAt`, `passwordChanges`, `files` (`{id, name, mediaType, size, addedAt}`; the bytes sit
/// in the entry), `passkeys`, and `history` (`{revision, replacedAt, changed, item}`, newest
/// first; `item` is the replaced JSON without its own history).
pub fn item_json(kind: &str, editable: &Value) -> Value {
    let mut item = json!({ "kind": kind, "archived": false, "trashedAt": 0, "createdAt": now(), "updatedAt": now(),
        "passwordChanges": 0, "files": [], "passkeys": [], "history": [] });
    for key in EDITABLE.iter().chain(&["favorite"]) {
        item[*key] = editable[*key].clone();
    }
    derive(&mut item);
    item
}

fn item_fields(w: &mut Writer, item: &Value) {
    let fields: Vec<Value> = item["fields"].as_array().cloned().unwrap_or_default();
    w.str(text(item, "title")).list(&fields, |w, f| {
        w.str(text(f, "id")).str(text(f, "label")).str(text(f, "kind")).str(text(f, "value"));
    });
    w.strs(&strs(&item["websites"])).str(text(item, "notes")).strs(&strs(&item["tags"])).bool(item["favorite"] == true);
}

fn item_details(w: &mut Writer, id: &str, item: &Value, vault_id: &str, vault: &str) {
    summary(w, &&(id.to_string(), item.clone(), vault_id.to_string(), vault.to_string()));
    let list = |key: &str| item[key].as_array().cloned().unwrap_or_default();
    w.list(&list("fields"), |w, f| {
        w.str(text(f, "id")).str(text(f, "label")).str(text(f, "kind")).str(text(f, "value")).bool(secret(text(f, "kind")));
    });
    w.strs(&strs(&item["websites"])).str(text(item, "notes")).strs(&strs(&item["tags"]));
    let number = |key: &str| item[key].as_u64().unwrap_or(0);
    w.u64(number("createdAt")).u64(number("updatedAt")).u32(number("passwordChanges") as u32);
    w.list(&list("passkeys"), |w, p| {
        w.str(text(p, "id")).str(text(p, "rpId")).str(text(p, "userName")).u64(p["createdAt"].as_u64().unwrap_or(0));
    });
    w.list(&list("files"), |w, f| {
        w.str(text(f, "id")).str(text(f, "name")).str(text(f, "mediaType")).u64(f["size"].as_u64().unwrap_or(0));
        w.u64(f["addedAt"].as_u64().unwrap_or(0));
    });
}

/// The labels of what an edit changes.
fn changes(old: &Value, new: &Value) -> Vec<String> {
    let mut out: Vec<String> = Vec::new();
    for (key, label) in [("title", "Title"), ("websites", "Websites"), ("notes", "Notes"), ("tags", "Tags")] {
        if old[key] != new[key] {
            out.push(label.into());
        }
    }
    let by_id = |item: &Value| -> BTreeMap<String, Value> {
        item["fields"].as_array().into_iter().flatten().map(|f| (text(f, "id").to_string(), f.clone())).collect()
    };
    let (before, after) = (by_id(old), by_id(new));
    for (id, f) in after.iter().chain(before.iter().filter(|b| !after.contains_key(b.0))) {
        if before.get(id) != after.get(id) && !out.iter().any(|l| l == text(f, "label")) {
            out.push(text(f, "label").to_string());
        }
    }
    out
}

/// Whether an edit gives a password field a new value where it had one.
fn password_changed(old: &Value, new: &Value) -> bool {
    let fields = new["fields"].as_array().into_iter().flatten();
    fields.into_iter().filter(|f| f["kind"] == "password").any(|f| {
        let was = field(old, text(f, "id"));
        !was.is_empty() && was != text(f, "value")
    })
}

// ---- one-time codes ----------------------------------------------------------------------------

fn base32(text: &str) -> Option<Vec<u8>> {
    let (mut bits, mut count, mut out) = (0u64, 0, Vec::new());
    for c in text.chars().filter(|c| !c.is_whitespace() && *c != '=' && *c != '-') {
        let v = match c.to_ascii_uppercase() {
            c @ 'A'..='Z' => c as u64 - 'A' as u64,
            c @ '2'..='7' => c as u64 - '2' as u64 + 26,
            _ => return None,
        };
        bits = (bits << 5) | v;
        count += 5;
        if count >= 8 {
            count -= 8;
            out.push((bits >> count) as u8);
            bits &= (1 << count) - 1;
        }
    }
    (!out.is_empty()).then_some(out)
}

fn unescape(text: &str) -> String {
    let bytes = text.as_bytes();
    let (mut out, mut i) = (Vec::new(), 0);
    while i < bytes.len() {
        let hex = (bytes[i] == b'%').then(|| text.get(i + 1..i + 3).and_then(|h| u8::from_str_radix(h, 16).ok())).flatten();
        match hex {
            Some(b) => (out.push(b), i += 3),
            None => (out.push(if bytes[i] == b'+' { b' ' } else { bytes[i] }), i += 1),
        };
    }
    String::from_utf8_lossy(&out).into_owned()
}

/// A TOTP code (RFC 6238) for an `otpauth://totp/…` URI or a bare base-32 secret, and the seconds
/// it stays valid.
pub fn totp(spec: &str, time: u64) -> Option<(String, u64)> {
    let spec = spec.trim();
    let (mut secret, mut digits, mut period, mut algorithm) = (spec.to_string(), 6u32, 30u64, "SHA1".to_string());
    if let Some(rest) = spec.strip_prefix("otpauth://") {
        secret = String::new();
        for pair in rest.split_once('?').map_or("", |q| q.1).split('&') {
            let (key, value) = pair.split_once('=').unwrap_or((pair, ""));
            let value = unescape(value);
            match key.to_ascii_lowercase().as_str() {
                "secret" => secret = value,
                "digits" => digits = value.parse().ok()?,
                "period" => period = value.parse().ok()?,
                "algorithm" => algorithm = value.to_ascii_uppercase(),
                _ => {}
            }
        }
    }
    if !(6..=10).contains(&digits) || period == 0 {
        return None;
    }
    let algorithm = match algorithm.as_str() {
        "SHA256" => hmac::HMAC_SHA256,
        "SHA512" => hmac::HMAC_SHA512,
        _ => hmac::HMAC_SHA1_FOR_LEGACY_USE_ONLY,
    };
    let key = base32(&secret)?;
    let mac = hmac::sign(&hmac::Key::new(algorithm, &key), &(time / period).to_be_bytes());
    let mac = mac.as_ref();
    let at = (mac[mac.len() - 1] & 0x0f) as usize;
    let number = u32::from_be_bytes([mac[at] & 0x7f, mac[at + 1], mac[at + 2], mac[at + 3]]) as u64;
    let code = number % 10u64.pow(digits);
    Some((format!("{code:0width$}", width = digits as usize), period - time % period))
}

// ---- the vault's items -------------------------------------------------------------------------

fn gone() -> crate::Error {
    message("This item is no longer in the vault.")
}

fn open_json(key: &[u8], sealed: &Value) -> Option<Value> {
    serde_json::from_slice(&open_hex(key, sealed)?).ok()
}

fn seal_json(key: &[u8], value: &Value) -> Value {
    seal_hex(key, &serde_json::to_vec(value).unwrap_or_default())
}

/// Where an item is: its vault's id, name and key.
pub struct Place {
    pub vault: String,
    pub name: String,
    pub key: Vec<u8>,
}

/// A vault in view and its key.
fn vault_key(store: &Value, keys: &Keys, vault_id: &str) -> Res<Place> {
    let vaults = visible_vaults(store);
    let default = |v: &&(String, Value)| vault_id.is_empty() && v.1["default"] == true;
    let (id, vault) = vaults.iter().find(|v| v.0 == vault_id || default(v)).or(vaults.first().filter(|_| vault_id.is_empty()))
        .ok_or_else(|| message("This vault is not open on this device."))?;
    let key = open_hex(&keys.account, &vault["key"]).ok_or_else(|| message("This vault's key can't be opened."))?;
    Ok(Place { vault: id.clone(), name: text(vault, "name").to_string(), key })
}

/// The vault in view that holds a live (not deleted) item.
fn find(store: &Value, keys: &Keys, id: &str) -> Option<Place> {
    let vaults = visible_vaults(store);
    let (vault_id, _) = vaults.iter().find(|v| v.1["items"][id]["data"].is_string())?;
    vault_key(store, keys, vault_id).ok()
}

fn entry<'a>(state: &'a mut State, place: &Place, id: &str) -> &'a mut Value {
    &mut state.store["vaults"][&place.vault]["items"][id]
}

pub(crate) fn rev(entry: &Value) -> u64 {
    entry["rev"].as_u64().unwrap_or(0)
}

fn bump(entry: &mut Value) {
    entry["rev"] = Value::from(rev(entry) + 1);
}

impl Vault {
    fn write(state: &MutexGuard<'_, State>) -> Res<()> {
        write_json(&state.path, &state.store)
    }

    /// An item, its place, under the lock.
    fn open_item(&self, id: &str) -> Res<(MutexGuard<'_, State>, Place, Value)> {
        let (state, keys) = self.unlocked()?;
        let place = find(&state.store, &keys, id).ok_or_else(gone)?;
        let item = open_json(&place.key, &state.store["vaults"][&place.vault]["items"][id]["data"]).ok_or_else(gone)?;
        Ok((state, place, item))
    }

    /// Runs `change` on an item; when it reports a change the item is sealed again, its
    /// revision raised and the store written. Returns whether anything changed.
    pub fn change_item(&self, id: &str, change: impl FnOnce(&mut Value, &mut Value, &[u8]) -> Res<bool>) -> Res<bool> {
        let (mut state, place, mut item) = self.open_item(id)?;
        let entry = entry(&mut state, &place, id);
        if !change(&mut item, entry, &place.key)? {
            return Ok(false);
        }
        derive(&mut item);
        entry["data"] = seal_json(&place.key, &item);
        bump(entry);
        Self::write(&state)?;
        Ok(true)
    }

    fn flag(&self, id: &str, key: &str, value: Value) -> Res<Ret> {
        let changed = self.change_item(id, |item, _, _| Ok(std::mem::replace(&mut item[key], value.clone()) != value))?;
        Ok(Ret::I8(changed as i8))
    }

    /// Adds an item to a vault (the default one for an empty id) and returns its id. Import
    /// and saved logins come through here too.
    pub fn add_item(&self, vault_id: &str, item: &Value, files: Value) -> Res<String> {
        let (mut state, keys) = self.unlocked()?;
        let place = vault_key(&state.store, &keys, vault_id)?;
        let id = hex(&random(16));
        *entry(&mut state, &place, &id) = json!({ "rev": 1, "data": seal_json(&place.key, item), "files": files });
        Self::write(&state)?;
        Ok(id)
    }

    pub fn create_item(&self, vault_id: &str, fields: &[u8], kind: &str) -> Res<Ret> {
        let kind = if kind.is_empty() { "login" } else { kind };
        if !KINDS.iter().any(|k| k.0 == kind) {
            return Err(message(format!("There is no kind of item called {kind}.")));
        }
        let editable = read_fields(fields)?;
        if text(&editable, "title").is_empty() {
            return Err(message("Give the item a title."));
        }
        Ok(Ret::Buf(self.add_item(vault_id, &item_json(kind, &editable), json!({}))?.into_bytes()))
    }

    /// Puts the editable part in place; the version it replaces goes into the history.
    pub(crate) fn replace(item: &mut Value, editable: &Value, revision: u64) -> bool {
        let changed = changes(item, editable);
        let favorite = std::mem::replace(&mut item["favorite"], editable["favorite"].clone()) != editable["favorite"];
        if changed.is_empty() {
            return favorite;
        }
        let mut old = item.clone();
        old.as_object_mut().map(|o| o.remove("history"));
        if password_changed(item, editable) {
            item["passwordChanges"] = Value::from(item["passwordChanges"].as_u64().unwrap_or(0) + 1);
        }
        for key in EDITABLE {
            item[key] = editable[key].clone();
        }
        item["updatedAt"] = Value::from(now());
        let mut history = item["history"].as_array().cloned().unwrap_or_default();
        history.insert(0, json!({ "revision": revision, "replacedAt": now(), "changed": changed, "item": old }));
        history.truncate(50);
        item["history"] = Value::from(history);
        true
    }

    pub fn edit_item(&self, id: &str, fields: &[u8]) -> Res<Ret> {
        let editable = read_fields(fields)?;
        if text(&editable, "title").is_empty() {
            return Err(message("Give the item a title."));
        }
        Ok(Ret::I8(self.change_item(id, |item, entry, _| Ok(Self::replace(item, &editable, rev(entry))))? as i8))
    }

    pub fn restore_item_version(&self, id: &str, revision: u64) -> Res<Ret> {
        let changed = self.change_item(id, |item, entry, _| {
            let history = item["history"].as_array().cloned().unwrap_or_default();
            let old = history.iter().find(|h| h["revision"] == revision).ok_or_else(|| message("That version is no longer kept."))?;
            let mut editable = old["item"].clone();
            editable["favorite"] = item["favorite"].clone();
            Ok(Self::replace(item, &editable, rev(entry)))
        })?;
        Ok(Ret::I8(changed as i8))
    }

    pub fn item(&self, id: &str) -> Res<Ret> {
        let (state, keys) = self.unlocked()?;
        let Some(place) = find(&state.store, &keys, id) else { return Ok(Ret::Buf(vec![0])) };
        let item = open_json(&place.key, &state.store["vaults"][&place.vault]["items"][id]["data"]).ok_or_else(gone)?;
        let mut w = Writer::default();
        item_details(w.u8(1), id, &item, &place.vault, &place.name);
        Ok(Ret::Buf(w.done()))
    }

    pub fn item_for_edit(&self, id: &str) -> Res<Ret> {
        let (state, keys) = self.unlocked()?;
        let Some(place) = find(&state.store, &keys, id) else { return Ok(Ret::Buf(vec![0])) };
        let item = open_json(&place.key, &state.store["vaults"][&place.vault]["items"][id]["data"]).ok_or_else(gone)?;
        let mut w = Writer::default();
        item_fields(w.u8(1), &item);
        Ok(Ret::Buf(w.done()))
    }

    pub fn item_history(&self, id: &str) -> Res<Ret> {
        let (_state, place, item) = self.open_item(id)?;
        let history = item["history"].as_array().cloned().unwrap_or_default();
        Ok(Ret::Buf(Writer::default().list(&history, |w, h| {
            w.u64(h["revision"].as_u64().unwrap_or(0)).u64(h["replacedAt"].as_u64().unwrap_or(0)).strs(&strs(&h["changed"]));
            item_details(w, id, &h["item"], &place.vault, &place.name);
        }).done()))
    }

    pub fn trash_item(&self, id: &str) -> Res<Ret> {
        let changed = self.change_item(id, |item, _, _| {
            let fresh = live(item);
            if fresh {
                item["trashedAt"] = Value::from(now());
            }
            Ok(fresh)
        })?;
        Ok(Ret::I8(changed as i8))
    }

    pub fn restore_item(&self, id: &str) -> Res<Ret> {
        self.flag(id, "trashedAt", Value::from(0))
    }

    pub fn archive_item(&self, id: &str) -> Res<Ret> {
        self.flag(id, "archived", Value::from(true))
    }

    pub fn unarchive_item(&self, id: &str) -> Res<Ret> {
        self.flag(id, "archived", Value::from(false))
    }

    pub fn set_favorite(&self, id: &str, favorite: bool) -> Res<Ret> {
        self.flag(id, "favorite", Value::from(favorite))
    }

    /// Deletes for good: what stays is a marker that sync carries to the other copies.
    pub fn delete_item(&self, id: &str) -> Res<Ret> {
        let (mut state, place, _) = self.open_item(id)?;
        let entry = entry(&mut state, &place, id);
        *entry = json!({ "rev": rev(entry) + 1, "deleted": true });
        Self::write(&state)?;
        Ok(Ret::Void)
    }

    /// Moves an item to another vault, under that vault's key; it gets a new id there.
    pub fn move_item(&self, id: &str, to: &str) -> Res<Ret> {
        let (mut state, place, item) = self.open_item(id)?;
        let keys = state.keys.clone().ok_or_else(crate::locked)?;
        let target = vault_key(&state.store, &keys, to)?;
        if target.vault == place.vault {
            return Ok(Ret::Buf(id.as_bytes().to_vec()));
        }
        let old = entry(&mut state, &place, id).clone();
        let mut files = json!({});
        for (file, sealed) in old["files"].as_object().into_iter().flatten() {
            files[file] = seal_hex(&target.key, &open_hex(&place.key, sealed).ok_or_else(gone)?);
        }
        let new_id = hex(&random(16));
        *entry(&mut state, &target, &new_id) = json!({ "rev": 1, "data": seal_json(&target.key, &item), "files": files });
        *entry(&mut state, &place, id) = json!({ "rev": rev(&old) + 1, "deleted": true });
        Self::write(&state)?;
        Ok(Ret::Buf(new_id.into_bytes()))
    }

    pub fn attach_file(&self, id: &str, name: &str, media_type: &str, bytes: &[u8]) -> Res<Ret> {
        let file = hex(&random(16));
        self.change_item(id, |item, entry, key| {
            let info = json!({ "id": file, "name": name, "mediaType": media_type, "size": bytes.len(), "addedAt": now() });
            item["files"].as_array_mut().map(|f| f.push(info)).ok_or_else(gone)?;
            // The bytes are sealed under the vault key beside the item.
            entry["files"][&file] = seal_hex(key, bytes);
            Ok(true)
        })?;
        Ok(Ret::Void)
    }

    pub fn open_file(&self, file: &str, id: &str) -> Res<Ret> {
        let (state, place, _) = self.open_item(id)?;
        let sealed = &state.store["vaults"][&place.vault]["items"][id]["files"][file];
        let bytes = open_hex(&place.key, sealed).ok_or_else(|| message("This file is no longer attached."))?;
        Ok(Ret::Buf(Writer::default().bytes(&bytes).done()))
    }

    pub fn remove_file(&self, file: &str, id: &str) -> Res<Ret> {
        self.change_item(id, |item, entry, _| {
            item["files"].as_array_mut().map(|f| f.retain(|f| f["id"] != file));
            entry["files"].as_object_mut().map(|f| f.remove(file));
            Ok(true)
        })?;
        Ok(Ret::Void)
    }

    pub fn one_time_code(&self, id: &str, time: u64) -> Res<Ret> {
        let (_state, _, item) = self.open_item(id)?;
        // No code only for an item without a one-time-code field; a setup that can't be read fails.
        let code = match field_of_kind(&item, "otp") {
            Some(spec) => Some(totp(spec, time).ok_or_else(|| message("This one-time code setup can't be read."))?),
            None => None,
        };
        let mut w = Writer::default();
        match code {
            Some((code, left)) => w.u8(1).str(&code).u64(left),
            None => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    /// The username and password of an item that has either.
    pub fn login_credentials(&self, id: &str) -> Res<Ret> {
        let (state, keys) = self.unlocked()?;
        let item = find(&state.store, &keys, id).and_then(|p| open_json(&p.key, &state.store["vaults"][&p.vault]["items"][id]["data"]));
        let mut w = Writer::default();
        match item {
            Some(item) if !field(&item, "username").is_empty() || field_of_kind(&item, "password").is_some() => {
                w.u8(1).str(field(&item, "username")).str(field_of_kind(&item, "password").unwrap_or(""))
            }
            _ => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    // ---- vaults ----------------------------------------------------------------------------

    pub fn create_vault(&self, name: &str) -> Res<Ret> {
        let name = name.trim();
        if name.is_empty() {
            return Err(message("Give the vault a name."));
        }
        let (mut state, keys) = self.unlocked()?;
        let vault = json!({ "name": name, "key": seal_hex(&keys.account, &random(32)), "default": false,
            "safeForTravel": false, "items": {}, "rev": 1 });
        state.store["vaults"][hex(&random(16))] = vault;
        Self::write(&state)?;
        Ok(Ret::Void)
    }

    /// Changes a vault's own settings (not its items); returns whether anything changed.
    fn change_vault(&self, id: &str, key: &str, value: Value) -> Res<bool> {
        let (mut state, _) = self.unlocked()?;
        let vault = state.store["vaults"].get_mut(id).ok_or_else(|| message("This vault is no longer here."))?;
        if vault[key] == value {
            return Ok(false);
        }
        vault[key] = value;
        bump(vault);
        Self::write(&state)?;
        Ok(true)
    }

    pub fn rename_vault(&self, id: &str, name: &str) -> Res<Ret> {
        if name.trim().is_empty() {
            return Err(message("Give the vault a name."));
        }
        Ok(Ret::I8(self.change_vault(id, "name", Value::from(name.trim()))? as i8))
    }

    pub fn set_safe_for_travel(&self, id: &str, safe: bool) -> Res<Ret> {
        self.change_vault(id, "safeForTravel", Value::from(safe))?;
        Ok(Ret::Void)
    }

    pub fn set_travel_mode(&self, on: bool) -> Res<Ret> {
        let (mut state, _) = self.unlocked()?;
        state.store["travel"] = Value::from(on);
        Self::write(&state)?;
        Ok(Ret::Void)
    }

    // ---- share links -----------------------------------------------------------------------

    /// The server's folder of share links; a vault kept only on this device has none.
    fn links(state: &State) -> Res<std::path::PathBuf> {
        if text(&state.store, "server") == LOCAL_SERVER {
            return Err(message("Share links need a server: this vault is kept only on this device."));
        }
        Ok(server_dir(text(&state.store, "server"), false)?.join("links"))
    }

    /// A link file on the server holds the item sealed under a key that only the link's
    /// address carries (after `#`).
    pub fn create_share_link(&self, id: &str, lasts: u64, max_views: Option<u32>) -> Res<Ret> {
        if lasts == 0 {
            return Err(message("Choose how long the link lasts."));
        }
        let (state, place, mut item) = self.open_item(id)?;
        let dir = Self::links(&state)?;
        item.as_object_mut().map(|o| o.remove("history"));
        let (link, key) = (hex(&random(16)), random(32));
        let expires = now() + lasts;
        let file = dir.join(format!("{link}.json"));
        write_json(&file, &json!({ "id": link, "account": text(&state.store, "account"), "itemId": id, "vault": place.vault,
            "title": text(&item, "title"), "createdAt": now(), "expiresAt": expires, "views": 0, "maxViews": max_views,
            "item": seal_json(&key, &item) }))?;
        let url = format!("file://{}#{}", file.display(), hex(&key));
        Ok(Ret::Buf(Writer::default().str(&link).str(&url).u64(expires).done()))
    }

    /// This account's links, newest first.
    pub fn share_links(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let dir = Self::links(&state)?;
        let mut links: Vec<Value> = std::fs::read_dir(&dir).into_iter().flatten().flatten()
            .filter_map(|f| read_json(&f.path()))
            .filter(|l| l["account"] == state.store["account"])
            .collect();
        links.sort_by_key(|l| std::cmp::Reverse(l["createdAt"].as_u64().unwrap_or(0)));
        Ok(Ret::Buf(Writer::default().list(&links, |w, l| {
            w.str(text(l, "id")).opt_str(l["itemId"].as_str()).str(text(l, "title"));
            w.u64(l["createdAt"].as_u64().unwrap_or(0)).u64(l["expiresAt"].as_u64().unwrap_or(0)).u32(l["views"].as_u64().unwrap_or(0) as u32);
            match l["maxViews"].as_u64() {
                Some(n) => w.u8(1).u32(n as u32),
                None => w.u8(0),
            };
        }).done()))
    }

    pub fn revoke_share_link(&self, link: &str) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let file = Self::links(&state)?.join(format!("{link}.json"));
        let ours = link.chars().all(|c| c.is_ascii_hexdigit()) && read_json(&file).is_some_and(|l| l["account"] == state.store["account"]);
        if !ours {
            return Err(message("This link is no longer there."));
        }
        std::fs::remove_file(&file).map_err(|e| message(format!("The link could not be revoked: {e}")))?;
        Ok(Ret::Void)
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn one_time_codes_follow_rfc_6238() {
        let uri = "otpauth://totp/Example:ann?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&digits=8&issuer=Example";
        assert_eq!(totp(uri, 59), Some(("94287082".into(), 1)));
        assert_eq!(totp(uri, 1111111109), Some(("07081804".into(), 1)));
        assert_eq!(totp("gezd gnbv gy3t qojq gezd gnbv gy3t qojq", 59).map(|c| c.0), Some("287082".into()));
        assert_eq!(totp("not base 32!", 59), None);
    }

    #[test]
    fn an_edit_keeps_what_it_replaced() {
        let mut item = item_json("login", &json!({ "title": "Mail", "fields": [{ "id": "password", "label": "Password",
            "kind": "password", "value": "old" }], "websites": ["https://mail.example.org/in"], "notes": "", "tags": [], "favorite": false }));
        assert_eq!(text(&item, "site"), "mail.example.org");
        let mut edited = item.clone();
        edited["fields"][0]["value"] = Value::from("new");
        assert!(Vault::replace(&mut item, &edited, 1));
        assert_eq!(item["passwordChanges"], 1);
        assert_eq!(item["history"][0]["changed"], json!(["Password"]));
        assert_eq!(item["history"][0]["item"]["fields"][0]["value"], "old");
        assert!(!Vault::replace(&mut item, &edited, 2));
    }
}
