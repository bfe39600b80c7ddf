//! Stand-in for the product's native core: where the data lives, and the keys that guard it.
//!
//! The server is a folder. `file:///abs/dir` names it directly; any other address names the
//! folder `<root>/<host>`. The root is the environment variable PRINONEX_SERVER_DIR, or else
//! `prinonex-server` under the no-backup files folder the app hands over in
//! PrinonexPlatform.init. No network address is ever contacted.
//!
//! Crypto comes from ring: PBKDF2-HMAC-SHA256 and HMAC-SHA256 for keys, ChaCha20-Poly1305 to seal.

use crate::ffi::Writer;
use crate::{message, offline, Res};
use ring::aead::{Aad, LessSafeKey, Nonce, UnboundKey, CHACHA20_POLY1305, NONCE_LEN};
use ring::rand::{SecureRandom, SystemRandom};
use ring::{digest, hmac, pbkdf2};
use serde_json::Value;
use std::fs;
use std::num::NonZeroU32;
use std::path::{Path, PathBuf};
use std::sync::Mutex;

pub const ROOT_VARIABLE: &str = "PRINONEX_SERVER_DIR";
pub const LOCAL_SERVER: &str = "local:";
const PBKDF2_ROUNDS: u32 = 100_000;

static APP_FILES: Mutex<Option<PathBuf>> = Mutex::new(None);
/// Held while a server file is read, changed and written back.
pub static SERVER: Mutex<()> = Mutex::new(());

pub fn set_app_files(dir: PathBuf) {
    *APP_FILES.lock().unwrap_or_else(|e| e.into_inner()) = Some(dir);
}

pub(crate) fn root() -> Res<PathBuf> {
    if let Some(dir) = std::env::var_os(ROOT_VARIABLE).filter(|d| !d.is_empty()) {
        return Ok(PathBuf::from(dir));
    }
    let app = APP_FILES.lock().unwrap_or_else(|e| e.into_inner()).clone();
    app.map(|dir| dir.join("prinonex-server"))
        .ok_or_else(|| offline(format!("No server folder is set. Set {ROOT_VARIABLE} to a folder.")))
}

/// The normal form of a server address the person typed.
pub fn server_address(input: &str) -> Res<String> {
    let input = input.trim();
    if input.starts_with("file://") {
        return Ok(input.trim_end_matches('/').to_string());
    }
    let rest = input.strip_prefix("https://").or_else(|| input.strip_prefix("http://")).unwrap_or(input);
    let host = rest.split(['/', '?', '#']).next().unwrap_or("").to_ascii_lowercase();
    let valid = host.chars().all(|c| c.is_ascii_alphanumeric() || "-.:[]".contains(c));
    if host.is_empty() || !valid || host.starts_with('.') {
        return Err(message("Enter a server address, such as https://vault.example.org."));
    }
    Ok(format!("https://{host}"))
}

/// The server folder for an address. With `create`, a mapped host folder is made on first use;
/// otherwise a missing folder means the server can't be reached.
pub fn server_dir(url: &str, create: bool) -> Res<PathBuf> {
    let dir = match url.strip_prefix("file://") {
        Some(path) => PathBuf::from(path),
        None => root()?.join(server_address(url)?.trim_start_matches("https://").replace(':', "_")),
    };
    if create && !url.starts_with("file://") {
        fs::create_dir_all(&dir).map_err(|e| offline(format!("The server folder can't be made: {e}")))?;
    }
    if !dir.is_dir() {
        return Err(offline(format!("The server at {url} can't be reached.")));
    }
    Ok(dir)
}

/// The regions on offer, as a serialised `List<RegionRecord>`: each one a folder under the root.
pub fn regions() -> Vec<u8> {
    let regions = [("us", "United States", "us.prinonex.invalid"), ("eu", "Europe", "eu.prinonex.invalid")];
    let place = root().map(|r| r.display().to_string()).unwrap_or_else(|_| ROOT_VARIABLE.to_string());
    Writer::default()
        .list(&regions, |w, (id, name, host)| {
            w.str(id).str(name).str(&format!("Kept in the folder {place}/{host}")).str(&format!("https://{host}"));
        })
        .done()
}

/// An account's file on its server, found by its e-mail address.
pub fn account_file(server: &Path, email: &str) -> PathBuf {
    let name = hex(digest::digest(&digest::SHA256, email.trim().to_lowercase().as_bytes()).as_ref());
    server.join("accounts").join(format!("{}.json", &name[..32]))
}

// ---- files ---------------------------------------------------------------------------------

pub fn read_json(path: &Path) -> Option<Value> {
    serde_json::from_slice(&fs::read(path).ok()?).ok()
}

/// Writes through a side file and a rename. The store's side file is its `-journal`, a name the
/// app already removes with the store.
pub fn write_json(path: &Path, value: &Value) -> Res<()> {
    let side = PathBuf::from(format!("{}-journal", path.display()));
    let written = path
        .parent()
        .map_or(Ok(()), fs::create_dir_all)
        .and_then(|_| fs::write(&side, serde_json::to_vec(value).unwrap_or_default()))
        .and_then(|_| fs::rename(&side, path));
    written.map_err(|e| message(format!("{} could not be written: {e}", path.display())))
}

// ---- keys ----------------------------------------------------------------------------------

pub fn random(n: usize) -> Vec<u8> {
    let mut bytes = vec![0u8; n];
    SystemRandom::new().fill(&mut bytes).expect("the system random source failed");
    bytes
}

pub fn hex(bytes: &[u8]) -> String {
    bytes.iter().map(|b| format!("{b:02x}")).collect()
}

pub fn unhex(text: &str) -> Option<Vec<u8>> {
    (0..text.len()).step_by(2).map(|i| u8::from_str_radix(text.get(i..i + 2)?, 16).ok()).collect()
}

/// Only letters and digits of a Secret Key count, in upper case.
pub fn normal_secret_key(key: &str) -> String {
    key.chars().filter(char::is_ascii_alphanumeric).collect::<String>().to_ascii_uppercase()
}

/// A new Secret Key: "NP1-" and 25 base-32 characters in groups of five.
pub fn new_secret_key() -> String {
    const ALPHABET: &[u8] = b"ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    let chars: Vec<char> = random(25).iter().map(|b| ALPHABET[(*b & 31) as usize] as char).collect();
    let groups: Vec<String> = chars.chunks(5).map(|c| c.iter().collect()).collect();
    format!("NP1-{}", groups.join("-"))
}

/// The key that opens an account: PBKDF2 of the password, then HMAC with the Secret Key, so
/// neither alone is enough.
pub fn unlock_key(password: &str, secret_key: &str, salt: &[u8]) -> Vec<u8> {
    let mut stretched = [0u8; 32];
    let rounds = NonZeroU32::new(PBKDF2_ROUNDS).unwrap();
    pbkdf2::derive(pbkdf2::PBKDF2_HMAC_SHA256, rounds, salt, password.as_bytes(), &mut stretched);
    mac(&stretched, normal_secret_key(secret_key).as_bytes())
}

pub fn mac(key: &[u8], data: &[u8]) -> Vec<u8> {
    hmac::sign(&hmac::Key::new(hmac::HMAC_SHA256, key), data).as_ref().to_vec()
}

fn aead(key: &[u8]) -> LessSafeKey {
    LessSafeKey::new(UnboundKey::new(&CHACHA20_POLY1305, key).expect("a 32-byte key"))
}

/// A random nonce followed by the sealed bytes.
pub fn seal(key: &[u8], plain: &[u8]) -> Vec<u8> {
    let nonce = random(NONCE_LEN);
    let mut sealed = plain.to_vec();
    let n = Nonce::try_assume_unique_for_key(&nonce).unwrap();
    aead(key).seal_in_place_append_tag(n, Aad::empty(), &mut sealed).expect("sealing");
    [nonce, sealed].concat()
}

/// None when the key is wrong or the bytes were changed.
pub fn open(key: &[u8], sealed: &[u8]) -> Option<Vec<u8>> {
    if key.len() != 32 || sealed.len() < NONCE_LEN {
        return None;
    }
    let (nonce, body) = sealed.split_at(NONCE_LEN);
    let mut body = body.to_vec();
    let n = Nonce::try_assume_unique_for_key(nonce).ok()?;
    let plain = aead(key).open_in_place(n, Aad::empty(), &mut body).ok()?.len();
    body.truncate(plain);
    Some(body)
}

pub fn seal_hex(key: &[u8], plain: &[u8]) -> Value {
    Value::from(hex(&seal(key, plain)))
}

pub fn open_hex(key: &[u8], sealed: &Value) -> Option<Vec<u8>> {
    open(key, &unhex(sealed.as_str()?)?)
}

pub fn now() -> u64 {
    std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map_or(0, |d| d.as_secs())
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn a_wrong_secret_key_gives_another_unlock_key() {
        let salt = random(16);
        let key = unlock_key("pw", "NP1-AAAAA", &salt);
        assert_eq!(key, unlock_key("pw", " np1aaaaa ", &salt));
        assert_ne!(key, unlock_key("pw", "NP1-AAAAB", &salt));
        let sealed = seal(&key, b"account key");
        assert_eq!(open(&key, &sealed).as_deref(), Some(&b"account key"[..]));
        assert_eq!(open(&unlock_key("pw", "NP1-AAAAB", &salt), &sealed), None);
    }
}
