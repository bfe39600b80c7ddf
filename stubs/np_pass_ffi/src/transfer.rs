//! Stand-in for the product's native core: import from other password managers and browsers, and
//! export.
//!
//! The source is told from the file's contents: a ZIP (1Password's 1PUX, Proton Pass, Dashlane's
//! CSV files, or Prinonex's own export with files), a KeePass database (kdbx.rs), KeePass XML, one
//! JSON reader per family (Prinonex, Bitwarden, Keeper, 1Password, Proton Pass, Credential
//! Exchange) and one CSV reader that maps each source's column names. A preview is held for the
//! open vault until confirmImport saves it or cancelImport drops it. CSV and ZIP go through
//! Debian's csv and zip crates.

use crate::accounts::{live, text, Vault};
use crate::ffi::{Ret, Writer};
use crate::items::{field, item_json, kind_label, strs, KINDS};
use crate::{kdbx, message, Res};
use serde_json::{json, Value};
use std::collections::{BTreeMap, HashMap};
use std::io::{Cursor, Read, Write};
use std::path::PathBuf;
use std::sync::Mutex;

/// What an import file held: an item's kind, its editable part, and the files it carries.
pub struct Found {
    pub kind: String,
    pub editable: Value,
    pub files: Vec<(String, Vec<u8>)>,
}

impl Found {
    /// An item from its parts; `fields` are (id, value) pairs with labels and kinds looked up.
    pub fn new(kind: &str, title: &str, fields: &[(&str, &str)], websites: Vec<String>, notes: &str) -> Found {
        let fields: Vec<Value> = fields.iter().filter(|f| !f.1.trim().is_empty())
            .map(|(id, value)| {
                let (label, kind) = label_of(id);
                json!({ "id": id, "label": label, "kind": kind, "value": value })
            }).collect();
        let websites: Vec<String> = websites.into_iter().map(|w| w.trim().to_string()).filter(|w| !w.is_empty()).collect();
        let editable = json!({ "title": title.trim(), "fields": fields, "websites": websites, "notes": notes,
            "tags": [], "favorite": false });
        Found { kind: kind.into(), editable, files: Vec::new() }
    }

    pub fn push_field(&mut self, label: &str, value: &str, secret: bool) {
        if value.trim().is_empty() {
            return;
        }
        let id = format!("custom_{}", self.editable["fields"].as_array().map_or(0, Vec::len));
        let kind = if secret { "secret" } else { "text" };
        self.editable["fields"].as_array_mut().map(|f| f.push(json!({ "id": id, "label": label, "kind": kind, "value": value })));
    }

    pub fn tag(&mut self, tag: &str) {
        if !tag.trim().is_empty() {
            self.editable["tags"].as_array_mut().map(|t| t.push(Value::from(tag.trim())));
        }
    }
}

/// The label and field kind of a known field id.
fn label_of(id: &str) -> (&'static str, &'static str) {
    match id {
        "username" => ("Username", "text"),
        "password" => ("Password", "password"),
        "otp" => ("One-time code", "otp"),
        "cardholder" => ("Name on card", "text"),
        "card_number" => ("Number", "pin"),
        "expiry" => ("Expires", "month_year"),
        "cvv" => ("Security code", "pin"),
        "pin" => ("PIN", "pin"),
        "name" => ("Name", "text"),
        "email" => ("E-mail", "email"),
        "phone" => ("Phone", "phone"),
        "address" => ("Address", "multiline"),
        "ssid" => ("Network name", "text"),
        _ => ("Field", "text"),
    }
}

/// A held preview: the source's name and what it found.
struct Pending {
    source: String,
    items: Vec<Found>,
}

/// The preview each open store holds, by the store's path.
static PENDING: Mutex<Option<HashMap<PathBuf, Pending>>> = Mutex::new(None);

fn pending() -> std::sync::MutexGuard<'static, Option<HashMap<PathBuf, Pending>>> {
    PENDING.lock().unwrap_or_else(|e| e.into_inner())
}

fn note(title: &str, message: &str) -> (String, String) {
    (title.to_string(), message.to_string())
}

fn unreadable(what: &str) -> crate::Error {
    message(format!("This {what} file can't be read. Choose the file as the other app exported it."))
}

// ---- telling the source -------------------------------------------------------------------------

/// Reads an export file: its source's name and the items it holds.
pub fn read(bytes: &[u8], password: Option<&str>, key_file: Option<&[u8]>) -> Res<(String, Vec<Found>)> {
    let bytes = bytes.strip_prefix(b"\xef\xbb\xbf".as_slice()).unwrap_or(bytes);
    if crate::generator::is_keepass_database(bytes) {
        return kdbx::read(bytes, password, key_file).map(|items| ("KeePass".to_string(), items));
    }
    if bytes.starts_with(b"PK\x03\x04") {
        return read_zip(bytes);
    }
    let start = bytes.iter().find(|b| !b.is_ascii_whitespace()).copied();
    match start {
        Some(b'{') | Some(b'[') => {
            let json: Value = serde_json::from_slice(bytes).map_err(|_| unreadable("JSON"))?;
            read_json(&json)
        }
        Some(b'<') => {
            let xml = std::str::from_utf8(bytes).map_err(|_| unreadable("XML"))?;
            kdbx::read_xml(xml, &mut |v| Ok(v.as_bytes().to_vec())).map(|items| ("KeePass XML".to_string(), items))
        }
        Some(_) => read_csv(bytes),
        None => Err(message("This file is empty.")),
    }
}

fn read_zip(bytes: &[u8]) -> Res<(String, Vec<Found>)> {
    let mut zip = zip::ZipArchive::new(Cursor::new(bytes)).map_err(|_| unreadable("ZIP"))?;
    let names: Vec<String> = zip.file_names().map(str::to_string).collect();
    let mut entry = |name: &str| -> Res<Vec<u8>> {
        let mut out = Vec::new();
        zip.by_name(name).map_err(|_| unreadable("ZIP"))?.read_to_end(&mut out).map_err(|_| unreadable("ZIP"))?;
        Ok(out)
    };
    if names.iter().any(|n| n == OWN_JSON) {
        let json: Value = serde_json::from_slice(&entry(OWN_JSON)?).map_err(|_| unreadable("Prinonex"))?;
        let mut items = read_own(&json);
        for (i, found) in items.iter_mut().enumerate() {
            let prefix = format!("files/{i}/");
            for name in names.iter().filter(|n| n.starts_with(&prefix)) {
                found.files.push((name[prefix.len()..].to_string(), entry(name)?));
            }
        }
        return Ok(("Prinonex".into(), items));
    }
    if let Some(name) = names.iter().find(|n| n.ends_with("export.data")) {
        let json: Value = serde_json::from_slice(&entry(name)?).map_err(|_| unreadable("1Password"))?;
        return read_json(&json);
    }
    if let Some(name) = names.iter().find(|n| n.ends_with(".json")) {
        let json: Value = serde_json::from_slice(&entry(name)?).map_err(|_| unreadable("JSON"))?;
        return read_json(&json);
    }
    // Dashlane: one CSV file a kind; those with no password or note column are left.
    let csvs: Vec<&String> = names.iter().filter(|n| n.ends_with(".csv")).collect();
    if csvs.is_empty() {
        return Err(message("This ZIP file holds no export Prinonex knows."));
    }
    let mut items = Vec::new();
    for name in csvs {
        items.extend(read_csv(&entry(name)?).map(|r| r.1).unwrap_or_default());
    }
    Ok(("Dashlane".into(), items))
}

// ---- CSV: one reader, each source's column names mapped --------------------------------------------

/// What a column holds, by the names sources give it (lower case).
const COLUMNS: &[(&str, &[&str])] = &[
    ("title", &["name", "title", "account", "login_name_title"]),
    ("url", &["url", "login_uri", "web site", "website", "address"]),
    ("username", &["username", "login_username", "login name", "login", "email", "user name"]),
    ("password", &["password", "login_password"]),
    ("notes", &["note", "notes", "extra", "comments", "comment"]),
    ("otp", &["totp", "login_totp", "otpauth", "otpsecret", "otpurl", "one-time code"]),
    ("group", &["grouping", "folder", "group", "category"]),
    ("favorite", &["fav", "favorite"]),
    ("type", &["type"]),
    ("cardholder", &["cardholdername"]),
    ("card_number", &["cardnumber"]),
    ("cvv", &["cvc"]),
    ("expiry", &["expirydate"]),
];

/// Each source by a column only it names (lower case), tried in order.
const CSV_SOURCES: &[(&str, &str)] = &[
    ("Prinonex", "prinonex_kind"),
    ("Bitwarden", "login_uri"),
    ("LastPass", "grouping"),
    ("Firefox", "formactionorigin"),
    ("Dashlane", "username2"),
    ("NordPass", "cardholdername"),
    ("Safari or Apple Passwords", "otpauth"),
    ("KeePass", "login name"),
    ("KeePassXC", "last modified"),
];

fn read_csv(bytes: &[u8]) -> Res<(String, Vec<Found>)> {
    let bytes = bytes.strip_prefix(b"\xef\xbb\xbf".as_slice()).unwrap_or(bytes);
    let mut reader = csv::ReaderBuilder::new().flexible(true).from_reader(bytes);
    let headers: Vec<String> = reader.headers().map_err(|_| unreadable("CSV"))?.iter().map(|h| h.trim().to_lowercase()).collect();
    let column = |role: &str| -> Option<usize> {
        let names = COLUMNS.iter().find(|c| c.0 == role)?.1;
        names.iter().find_map(|n| headers.iter().position(|h| h == n))
    };
    let roles: Vec<(&str, Option<usize>)> = COLUMNS.iter().map(|c| (c.0, column(c.0))).collect();
    if column("password").is_none() && column("notes").is_none() {
        return Err(message("This CSV file has no password or note column, so Prinonex can't tell what it holds."));
    }
    let source = CSV_SOURCES.iter().find(|s| headers.iter().any(|h| h == s.1)).map_or_else(
        || if headers.iter().any(|h| h == "note") { "Chrome, Edge, Brave or Google Password Manager" } else { "a CSV file" },
        |s| s.0,
    );
    let kind_column = headers.iter().position(|h| h == "prinonex_kind");
    let mut items = Vec::new();
    for record in reader.records() {
        let record = record.map_err(|_| unreadable("CSV"))?;
        let get = |role: &str| -> &str {
            roles.iter().find(|r| r.0 == role).and_then(|r| r.1).and_then(|i| record.get(i)).unwrap_or("").trim()
        };
        let (url, username, password, notes) = (get("url"), get("username"), get("password"), get("notes"));
        let host = crate::items::host(url).unwrap_or_default();
        let title = [get("title"), &host, username].into_iter().find(|t| !t.is_empty()).unwrap_or("");
        let declared = kind_column.and_then(|i| record.get(i)).unwrap_or("");
        let card = !get("card_number").is_empty() || get("type") == "card";
        let kind = match () {
            _ if KINDS.iter().any(|k| k.0 == declared) => declared,
            _ if card => "card",
            _ if url.is_empty() && username.is_empty() && password.is_empty() => "note",
            _ if url == "http://sn" || get("type") == "note" || get("type") == "2" => "note",
            _ => "login",
        };
        let mut found = match kind {
            "card" => Found::new("card", title, &[("cardholder", get("cardholder")), ("card_number", get("card_number")),
                ("expiry", get("expiry")), ("cvv", get("cvv"))], vec![], notes),
            "note" => Found::new("note", title, &[], vec![], notes),
            kind => Found::new(kind, title, &[("username", username), ("password", password), ("otp", get("otp"))],
                if url == "http://sn" { vec![] } else { vec![url.to_string()] }, notes),
        };
        found.tag(get("group"));
        found.editable["favorite"] = Value::from(matches!(get("favorite"), "1" | "true" | "TRUE" | "yes"));
        items.push(found);
    }
    Ok((source.to_string(), items))
}

// ---- JSON: one reader a family -----------------------------------------------------------------

const OWN_JSON: &str = "prinonex.json";

fn s<'a>(v: &'a Value, key: &str) -> &'a str {
    text(v, key)
}

fn list(v: &Value) -> Vec<Value> {
    v.as_array().cloned().unwrap_or_default()
}

fn read_json(json: &Value) -> Res<(String, Vec<Found>)> {
    if json["format"] == "prinonex" {
        return Ok(("Prinonex".into(), read_own(json)));
    }
    if json["encrypted"] == true {
        return Err(message("This export is encrypted. Export again without encryption: in Bitwarden pick .json, not .json (Encrypted); in Proton Pass pick JSON, not PGP."));
    }
    if json["items"].is_array() && (json.get("folders").is_some() || json.get("encrypted").is_some()) {
        return Ok(("Bitwarden".into(), list(&json["items"]).iter().map(bitwarden).collect()));
    }
    if json["records"].is_array() {
        return Ok(("Keeper".into(), list(&json["records"]).iter().map(keeper).collect()));
    }
    if json["accounts"].is_array() && json["accounts"][0].get("vaults").is_some() {
        let items = list(&json["accounts"]).iter().flat_map(|a| list(&a["vaults"])).flat_map(|v| list(&v["items"])).map(|i| one_password(&i)).collect();
        return Ok(("1Password".into(), items));
    }
    if json["accounts"].is_array() {
        let items = list(&json["accounts"]).iter().flat_map(|a| list(&a["items"])).map(|i| credential_exchange(&i)).collect();
        return Ok(("Credential Exchange".into(), items));
    }
    if json["vaults"].is_object() {
        let vaults = json["vaults"].as_object().cloned().unwrap_or_default();
        let items = vaults.values().flat_map(|v| list(&v["items"])).map(|i| proton(&i)).collect();
        return Ok(("Proton Pass".into(), items));
    }
    Err(message("Prinonex doesn't know this JSON file. Choose an export from one of the apps listed below."))
}

/// Prinonex's own export: the item JSON as it is kept, without the files' bytes.
fn read_own(json: &Value) -> Vec<Found> {
    list(&json["items"]).into_iter().map(|item| {
        let mut editable = json!({});
        for key in ["title", "fields", "websites", "notes", "tags", "favorite"] {
            editable[key] = item[key].clone();
        }
        Found { kind: s(&item, "kind").to_string(), editable, files: Vec::new() }
    }).collect()
}

fn bitwarden(item: &Value) -> Found {
    let (title, notes) = (s(item, "name"), s(item, "notes"));
    let login = &item["login"];
    let mut found = match item["type"].as_i64() {
        Some(2) => Found::new("note", title, &[], vec![], notes),
        Some(3) => {
            let c = &item["card"];
            let expiry = format!("{}/{}", s(c, "expMonth"), s(c, "expYear"));
            Found::new("card", title, &[("cardholder", s(c, "cardholderName")), ("card_number", s(c, "number")),
                ("expiry", if expiry == "/" { "" } else { &expiry }), ("cvv", s(c, "code"))], vec![], notes)
        }
        Some(4) => {
            let i = &item["identity"];
            let name = [s(i, "firstName"), s(i, "lastName")].join(" ");
            Found::new("identity", title, &[("name", name.trim()), ("email", s(i, "email")), ("phone", s(i, "phone")),
                ("address", s(i, "address1"))], vec![], notes)
        }
        _ => Found::new("login", title, &[("username", s(login, "username")), ("password", s(login, "password")), ("otp", s(login, "totp"))],
            list(&login["uris"]).iter().map(|u| s(u, "uri").to_string()).collect(), notes),
    };
    for f in list(&item["fields"]) {
        found.push_field(s(&f, "name"), s(&f, "value"), f["type"] == 1);
    }
    found.editable["favorite"] = Value::from(item["favorite"] == true);
    found
}

fn keeper(record: &Value) -> Found {
    let mut found = Found::new("login", s(record, "title"), &[("username", s(record, "login")), ("password", s(record, "password"))],
        vec![s(record, "login_url").to_string()], s(record, "notes"));
    for (name, value) in record["custom_fields"].as_object().into_iter().flatten() {
        if name == "TFC:Keeper" {
            found.editable["fields"].as_array_mut().map(|f| f.push(json!({ "id": "otp", "label": "One-time code", "kind": "otp", "value": value })));
        } else {
            found.push_field(name, value.as_str().unwrap_or(""), false);
        }
    }
    for folder in list(&record["folders"]) {
        found.tag(s(&folder, "folder"));
    }
    found
}

fn one_password(item: &Value) -> Found {
    let (overview, details) = (&item["overview"], &item["details"]);
    let field = |designation: &str| list(&details["loginFields"]).into_iter().find(|f| f["designation"] == designation).map(|f| s(&f, "value").to_string()).unwrap_or_default();
    let mut websites: Vec<String> = list(&overview["urls"]).iter().map(|u| s(u, "url").to_string()).collect();
    if websites.is_empty() {
        websites.push(s(overview, "url").to_string());
    }
    let password = [field("password"), s(details, "password").to_string()].into_iter().find(|p| !p.is_empty()).unwrap_or_default();
    let kind = match s(item, "categoryUuid") {
        "003" => "note",
        "005" => "password",
        _ => "login",
    };
    let mut found = if kind == "note" {
        Found::new("note", s(overview, "title"), &[], vec![], s(details, "notesPlain"))
    } else {
        Found::new(kind, s(overview, "title"), &[("username", &field("username")), ("password", &password)], websites, s(details, "notesPlain"))
    };
    for section in list(&details["sections"]) {
        for f in list(&section["fields"]) {
            let value = &f["value"];
            if let Some(totp) = value["totp"].as_str() {
                found.editable["fields"].as_array_mut().map(|fs| fs.push(json!({ "id": "otp", "label": "One-time code", "kind": "otp", "value": totp })));
            } else if let Some((key, v)) = value.as_object().and_then(|o| o.iter().next()) {
                found.push_field(s(&f, "title"), v.as_str().unwrap_or(""), key == "concealed");
            }
        }
    }
    found.editable["favorite"] = Value::from(item["favIndex"].as_i64().unwrap_or(0) > 0);
    found
}

fn proton(item: &Value) -> Found {
    let data = &item["data"];
    let (title, notes, content) = (s(&data["metadata"], "name"), s(&data["metadata"], "note"), &data["content"]);
    match s(data, "type") {
        "note" => Found::new("note", title, &[], vec![], notes),
        "creditCard" => Found::new("card", title, &[("cardholder", s(content, "cardholderName")), ("card_number", s(content, "number")),
            ("expiry", s(content, "expirationDate")), ("cvv", s(content, "verificationNumber")), ("pin", s(content, "pin"))], vec![], notes),
        _ => {
            let username = [s(content, "itemUsername"), s(content, "username"), s(content, "itemEmail")].into_iter().find(|u| !u.is_empty()).unwrap_or("");
            Found::new("login", title, &[("username", username), ("password", s(content, "password")), ("otp", s(content, "totpUri"))],
                strs(&content["urls"]), notes)
        }
    }
}

/// FIDO's Credential Exchange format: each item's credentials, by type.
fn credential_exchange(item: &Value) -> Found {
    let credentials = list(&item["credentials"]);
    let of = |t: &str| credentials.iter().find(|c| c["type"] == t).cloned().unwrap_or(Value::Null);
    let value = |v: &Value, key: &str| s(&v[key], "value").to_string();
    let (basic, totp, note) = (of("basic-auth"), of("totp"), of("note"));
    let websites = strs(&item["scope"]["urls"]);
    let notes = value(&note, "content");
    let otp = if totp.is_null() { String::new() } else { format!("otpauth://totp/?secret={}", s(&totp, "secret")) };
    let custom = of("custom-fields");
    let kind = s(&custom, "label");
    let kind = if KINDS.iter().any(|k| k.0 == kind) { kind } else if basic.is_null() && otp.is_empty() { "note" } else { "login" };
    let mut found = Found::new(kind, s(item, "title"), &[("username", &value(&basic, "username")), ("password", &value(&basic, "password")), ("otp", &otp)], websites, &notes);
    for f in list(&custom["fields"]) {
        let (id, label, value) = (s(&f, "id"), s(&f, "label"), s(&f, "value"));
        let kind = match s(&f, "fieldType") { "concealed-string" => "secret", _ => "text" };
        let kind = f.get("prinonexKind").and_then(Value::as_str).unwrap_or(kind);
        found.editable["fields"].as_array_mut().map(|fs| fs.push(json!({ "id": id, "label": label, "kind": kind, "value": value })));
    }
    found.editable["favorite"] = Value::from(item["favorite"] == true);
    found
}

// ---- preview and import ---------------------------------------------------------------------

/// The same item, for telling duplicates: kind, title, username, password and first website.
fn identity(kind: &str, editable: &Value) -> String {
    let website = strs(&editable["websites"]).into_iter().next().unwrap_or_default();
    let password = crate::items::field_of_kind(editable, "password").unwrap_or("");
    format!("{kind}\u{0}{}\u{0}{}\u{0}{password}\u{0}{website}\u{0}{}", s(editable, "title"), field(editable, "username"), s(editable, "notes"))
}

impl Vault {
    pub fn preview_import(&self, bytes: &[u8], password: Option<String>, key_file: Option<Vec<u8>>) -> Res<Ret> {
        let (source, found) = read(bytes, password.as_deref(), key_file.as_deref())?;
        let (items, _) = self.all_items()?;
        let mut seen: BTreeMap<String, bool> = items.iter().filter(|i| live(&i.1)).map(|i| (identity(s(&i.1, "kind"), &i.1), true)).collect();
        let (mut keep, mut duplicates, mut skipped, mut attention) = (Vec::new(), Vec::new(), Vec::new(), Vec::new());
        for mut f in found {
            let title = s(&f.editable, "title").to_string();
            let empty = f.editable["fields"].as_array().map_or(true, Vec::is_empty) && s(&f.editable, "notes").trim().is_empty();
            if !KINDS.iter().any(|k| k.0 == f.kind) {
                skipped.push(note(&title, &format!("Prinonex has no kind of item like this one ({}).", f.kind)));
            } else if empty && strs(&f.editable["websites"]).is_empty() {
                skipped.push(note(if title.is_empty() { "An entry" } else { &title }, "It holds nothing to import."));
            } else if seen.insert(identity(&f.kind, &f.editable), false).is_some() {
                duplicates.push(note(&title, "The same item is in Prinonex already, or earlier in the file."));
            } else {
                if title.is_empty() {
                    f.editable["title"] = Value::from("Untitled");
                    attention.push(note("Untitled", "This entry had no name, so it's called Untitled."));
                }
                keep.push(f);
            }
        }
        let mut counts: Vec<(String, u32)> = Vec::new();
        for (kind, _) in KINDS {
            let n = keep.iter().filter(|f| f.kind == *kind).count() as u32;
            if n > 0 {
                counts.push((kind_label(kind), n));
            }
        }
        let files = keep.iter().map(|f| f.files.len() as u32).sum::<u32>();
        let mut w = Writer::default();
        w.str(&source).list(&counts, |w, (label, n)| {
            w.str(label).u32(*n);
        });
        w.u32(keep.len() as u32).u32(files);
        for notes in [&attention, &duplicates, &skipped] {
            w.list(notes, |w, (t, m)| {
                w.str(t).str(m);
            });
        }
        pending().get_or_insert_with(HashMap::new).insert(self.store_path()?, Pending { source, items: keep });
        Ok(Ret::Buf(w.done()))
    }

    fn store_path(&self) -> Res<PathBuf> {
        let (state, _) = self.unlocked()?;
        Ok(state.path.clone())
    }

    pub fn confirm_import(&self) -> Res<Ret> {
        let path = self.store_path()?;
        let held = pending().get_or_insert_with(HashMap::new).remove(&path);
        let held = held.ok_or_else(|| message("There is no import to save. Choose the file again."))?;
        let (mut saved, mut added, mut not_added) = (0u32, 0u32, Vec::new());
        for found in held.items {
            let id = self.add_item("", &item_json(&found.kind, &found.editable), json!({}))?;
            saved += 1;
            for (name, bytes) in found.files {
                match self.attach_file(&id, &name, media_type(&name), &bytes) {
                    Ok(_) => added += 1,
                    Err(e) => not_added.push(note(&name, &e.reason)),
                }
            }
        }
        drop(held.source);
        let mut w = Writer::default();
        w.u32(saved).u32(added).list(&not_added, |w, (t, m)| {
            w.str(t).str(m);
        });
        Ok(Ret::Buf(w.done()))
    }

    pub fn cancel_import(&self) -> Res<Ret> {
        let path = self.store_path()?;
        pending().get_or_insert_with(HashMap::new).remove(&path);
        Ok(Ret::Void)
    }

    // ---- export --------------------------------------------------------------------------

    /// Exports the items in view, not those in Recently Deleted. Format 1 JSON, 2 CSV,
    /// 3 Credential Exchange, 4 JSON with files (a ZIP).
    pub fn export_items(&self, password: &str, format: &[u8]) -> Res<Ret> {
        self.verify_password(password)?;
        let format = crate::ffi::Reader(format).i32()?;
        let (items, _) = self.all_items()?;
        let items: Vec<_> = items.into_iter().filter(|i| live(&i.1)).collect();
        let mut left_out: BTreeMap<String, u32> = BTreeMap::new();
        let mut files_left_out: Vec<(String, String)> = Vec::new();
        let (mut count, mut files) = (0u32, 0u32);
        let own = |item: &Value| {
            let mut item = item.clone();
            item.as_object_mut().map(|o| o.remove("files"));
            item
        };
        let (name, contents) = match format {
            2 => {
                let mut out = csv::Writer::from_writer(Vec::new());
                let row = |w: &mut csv::Writer<Vec<u8>>, r: [&str; 7]| w.write_record(r).map_err(|e| message(format!("The export could not be written: {e}")));
                row(&mut out, ["name", "url", "username", "password", "note", "totp", "prinonex_kind"])?;
                for (_, item, _, _) in &items {
                    let kind = s(item, "kind");
                    if !matches!(kind, "login" | "password") {
                        *left_out.entry(kind_label(kind)).or_default() += 1;
                        continue;
                    }
                    let website = strs(&item["websites"]).into_iter().next().unwrap_or_default();
                    let password = crate::items::field_of_kind(item, "password").unwrap_or("");
                    row(&mut out, [s(item, "title"), &website, field(item, "username"), password, s(item, "notes"), field(item, "otp"), kind])?;
                    count += 1;
                }
                ("Prinonex export.csv", out.into_inner().map_err(|_| message("The export could not be written."))?)
            }
            3 => {
                let exported: Vec<Value> = items.iter().map(|(id, item, _, _)| {
                    count += 1;
                    cxf_item(id, item)
                }).collect();
                let json = json!({ "version": { "major": 1, "minor": 0 }, "exporterRpId": "prinonex.invalid", "exporterDisplayName": "Prinonex",
                    "timestamp": crate::store::now(), "accounts": [{ "id": "", "username": "", "email": "", "items": exported }] });
                ("Prinonex credential exchange.json", serde_json::to_vec_pretty(&json).unwrap_or_default())
            }
            4 => {
                let mut zip = zip::ZipWriter::new(Cursor::new(Vec::new()));
                let options = zip::write::FileOptions::default();
                let failed = |e: &dyn std::fmt::Display| message(format!("The export could not be written: {e}"));
                let mut total = 0usize;
                for (i, (id, item, _, _)) in items.iter().enumerate() {
                    for f in list(&item["files"]) {
                        total += f["size"].as_u64().unwrap_or(0) as usize;
                        if total > 256 << 20 {
                            files_left_out.push(note(s(&f, "name"), "The files of this export passed 256 MB, so this one stays behind."));
                            continue;
                        }
                        let bytes = match self.open_file(s(&f, "id"), id)? {
                            Ret::Buf(b) => crate::ffi::byte_array(&b)?,
                            _ => Vec::new(),
                        };
                        zip.start_file(format!("files/{i}/{}", s(&f, "name")), options).map_err(|e| failed(&e))?;
                        zip.write_all(&bytes).map_err(|e| failed(&e))?;
                        files += 1;
                    }
                }
                let json = json!({ "format": "prinonex", "version": 1, "items": items.iter().map(|i| own(&i.1)).collect::<Vec<_>>() });
                count = items.len() as u32;
                zip.start_file(OWN_JSON, options).map_err(|e| failed(&e))?;
                zip.write_all(&serde_json::to_vec_pretty(&json).unwrap_or_default()).map_err(|e| failed(&e))?;
                ("Prinonex export.zip", zip.finish().map_err(|e| failed(&e))?.into_inner())
            }
            _ => {
                for (_, item, _, _) in &items {
                    for f in list(&item["files"]) {
                        files_left_out.push(note(s(&f, "name"), &format!("Kept with {}; only the export with files carries it.", s(item, "title"))));
                    }
                }
                count = items.len() as u32;
                let json = json!({ "format": "prinonex", "version": 1, "items": items.iter().map(|i| own(&i.1)).collect::<Vec<_>>() });
                ("Prinonex export.json", serde_json::to_vec_pretty(&json).unwrap_or_default())
            }
        };
        let left_out: Vec<(String, u32)> = left_out.into_iter().collect();
        let mut w = Writer::default();
        w.str(name).bytes(&contents).u32(count).list(&left_out, |w, (label, n)| {
            w.str(label).u32(*n);
        });
        w.u32(files).list(&files_left_out, |w, (t, m)| {
            w.str(t).str(m);
        });
        Ok(Ret::Buf(w.done()))
    }
}

/// An item in the Credential Exchange format: username and password, one-time code, note, and
/// the other fields as custom fields (their label names the Prinonex kind).
fn cxf_item(id: &str, item: &Value) -> Value {
    let mut credentials = Vec::new();
    let password = crate::items::field_of_kind(item, "password").unwrap_or("");
    if !field(item, "username").is_empty() || !password.is_empty() {
        credentials.push(json!({ "type": "basic-auth", "username": { "fieldType": "string", "value": field(item, "username") },
            "password": { "fieldType": "concealed-string", "value": password } }));
    }
    let otp = field(item, "otp");
    if !otp.is_empty() {
        let secret = otp.split_once("secret=").map_or(otp, |(_, rest)| rest.split('&').next().unwrap_or(""));
        credentials.push(json!({ "type": "totp", "secret": secret, "period": 30, "digits": 6, "algorithm": "sha1" }));
    }
    if !s(item, "notes").is_empty() {
        credentials.push(json!({ "type": "note", "content": { "fieldType": "string", "value": s(item, "notes") } }));
    }
    let others: Vec<Value> = list(&item["fields"]).into_iter().filter(|f| !matches!(s(f, "id"), "username" | "password" | "otp"))
        .map(|f| json!({ "id": s(&f, "id"), "label": s(&f, "label"), "value": s(&f, "value"), "prinonexKind": s(&f, "kind"),
            "fieldType": if matches!(s(&f, "kind"), "password" | "pin" | "secret") { "concealed-string" } else { "string" } }))
        .collect();
    credentials.push(json!({ "type": "custom-fields", "label": s(item, "kind"), "fields": others }));
    json!({ "id": id, "title": s(item, "title"), "favorite": item["favorite"] == true, "credentials": credentials,
        "scope": { "urls": strs(&item["websites"]), "androidApps": [] }, "tags": item["tags"].clone(),
        "creationAt": item["createdAt"].clone(), "modifiedAt": item["updatedAt"].clone() })
}

fn media_type(name: &str) -> &'static str {
    match name.rsplit('.').next().unwrap_or("").to_ascii_lowercase().as_str() {
        "pdf" => "application/pdf",
        "png" => "image/png",
        "jpg" | "jpeg" => "image/jpeg",
        "txt" => "text/plain",
        _ => "application/octet-stream",
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn each_csv_source_is_told_by_its_columns_and_mapped() {
        let files = [
            ("LastPass", "url,username,password,totp,extra,name,grouping,fav\nhttps://a.example,ann,pw1,,n,A,Mail,1\n"),
            ("Bitwarden", "folder,favorite,type,name,notes,fields,reprompt,login_uri,login_username,login_password,login_totp\n,,login,A,n,,0,https://a.example,ann,pw1,\n"),
            ("Firefox", "\"url\",\"username\",\"password\",\"httpRealm\",\"formActionOrigin\",\"guid\"\n\"https://a.example\",\"ann\",\"pw1\",,\"\",\"{1}\"\n"),
            ("Safari or Apple Passwords", "Title,URL,Username,Password,Notes,OTPAuth\nA,https://a.example,ann,pw1,n,\n"),
        ];
        for (source, csv) in files {
            let (found, items) = read(csv.as_bytes(), None, None).unwrap();
            assert_eq!(found, source);
            let item = &items[0].editable;
            assert_eq!((field(item, "username"), field(item, "password")), ("ann", "pw1"), "{source}");
            assert_eq!(strs(&item["websites"]), ["https://a.example"], "{source}");
        }
    }
}
