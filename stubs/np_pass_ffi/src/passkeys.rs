//! Stand-in for the product's native core: passkeys (WebAuthn platform credentials).
//!
//! A passkey is a P-256 key made with ring and kept, encrypted with its login, in the login's
//! `passkeys`: `{ id (credential id, base64url), rpId, userName, userHandle (hex), createdAt, key
//! (PKCS#8, hex), prf (hex secret), largeBlob (hex or null) }`. Registration uses "none"
//! attestation; the COSE key and the attestation object are written in canonical CBOR.

use crate::accounts::{text, Vault};
use crate::ffi::{Reader, Ret, Writer};
use crate::items::{field, item_json};
use crate::logins::{is_login, matches_place, place_key};
use crate::store::*;
use crate::{internal, message, Res};
use ring::digest::{digest, SHA256};
use ring::rand::SystemRandom;
use ring::signature::{EcdsaKeyPair, KeyPair, ECDSA_P256_SHA256_ASN1_SIGNING as ES256};
use serde_json::{json, Value};

/// User present, user verified, backup eligible, backed up: a synced passkey.
const FLAGS: u8 = 0x01 | 0x04 | 0x08 | 0x10;
/// Attested credential data follows.
const ATTESTED: u8 = 0x40;

const BASE64URL: &[u8] = b"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

pub fn base64url(bytes: &[u8]) -> String {
    let mut out = String::new();
    for chunk in bytes.chunks(3) {
        let n = chunk.iter().enumerate().fold(0u32, |n, (i, b)| n | (*b as u32) << (16 - 8 * i));
        for i in 0..=chunk.len() {
            out.push(BASE64URL[(n >> (18 - 6 * i) & 63) as usize] as char);
        }
    }
    out
}

pub fn unbase64url(text: &str) -> Option<Vec<u8>> {
    let (mut bits, mut count, mut out) = (0u32, 0, Vec::new());
    for c in text.trim_end_matches('=').bytes() {
        bits = bits << 6 | BASE64URL.iter().position(|b| *b == c)? as u32;
        count += 6;
        if count >= 8 {
            count -= 8;
            out.push((bits >> count) as u8);
        }
    }
    Some(out)
}

/// A serialised `List<ByteArray>` argument.
pub fn byte_arrays(buf: &[u8]) -> Res<Vec<Vec<u8>>> {
    let mut r = Reader(buf);
    (0..r.i32()?).map(|_| r.bytes()).collect()
}

/// A serialised `ByteArray?` argument.
pub fn opt_bytes(buf: &[u8]) -> Res<Option<Vec<u8>>> {
    let mut r = Reader(buf);
    Ok(if r.u8()? == 0 { None } else { Some(r.bytes()?) })
}

/// A CBOR byte string.
fn cbor_bytes(bytes: &[u8]) -> Vec<u8> {
    let n = bytes.len();
    let head = match n {
        0..=23 => vec![0x40 | n as u8],
        24..=255 => vec![0x58, n as u8],
        _ => vec![0x59, (n >> 8) as u8, n as u8],
    };
    [head, bytes.to_vec()].concat()
}

/// The COSE_Key of an uncompressed P-256 point: {1: 2 (EC2), 3: -7 (ES256), -1: 1 (P-256), -2: x, -3: y}.
fn cose_key(point: &[u8]) -> Vec<u8> {
    [&[0xa5, 0x01, 0x02, 0x03, 0x26, 0x20, 0x01, 0x21][..], &cbor_bytes(&point[1..33]), &[0x22], &cbor_bytes(&point[33..65])].concat()
}

/// {"fmt": "none", "attStmt": {}, "authData": …}
fn attestation_object(auth_data: &[u8]) -> Vec<u8> {
    [&[0xa3, 0x63][..], b"fmt", &[0x64], b"none", &[0x67], b"attStmt", &[0xa0, 0x68], b"authData", &cbor_bytes(auth_data)].concat()
}

fn auth_data(website: &str, flags: u8) -> Vec<u8> {
    [digest(&SHA256, website.as_bytes()).as_ref(), &[flags], &0u32.to_be_bytes()].concat()
}

fn key_pair(passkey: &Value) -> Res<EcdsaKeyPair> {
    let pkcs8 = unhex(text(passkey, "key")).ok_or_else(|| internal("A passkey's key is damaged."))?;
    EcdsaKeyPair::from_pkcs8(&ES256, &pkcs8).map_err(|_| internal("A passkey's key is damaged."))
}

/// WebAuthn's PRF extension over the passkey's own secret.
fn prf(passkey: &Value, salt: &[u8]) -> Vec<u8> {
    let salted = digest(&SHA256, &[b"WebAuthn PRF\0", salt].concat());
    mac(&unhex(text(passkey, "prf")).unwrap_or_default(), salted.as_ref())
}

fn passkeys(item: &Value) -> Vec<Value> {
    item["passkeys"].as_array().cloned().unwrap_or_default()
}

fn passkey_summary(w: &mut Writer, id: &str, item: &Value, passkey: &Value) {
    w.bytes(&unbase64url(text(passkey, "id")).unwrap_or_default()).str(id).str(text(item, "title"));
    w.str(text(passkey, "userName")).str(text(passkey, "rpId")).bytes(&unhex(text(passkey, "userHandle")).unwrap_or_default());
}

impl Vault {
    /// Every passkey with its login: (item id, item, passkey).
    fn all_passkeys_of(&self) -> Res<Vec<(String, Value, Value)>> {
        let (items, _) = self.all_items()?;
        let logins = items.into_iter().filter(|i| is_login(&i.1));
        Ok(logins.flat_map(|(id, item, _, _)| passkeys(&item).into_iter().map(move |p| (id.clone(), item.clone(), p))).collect())
    }

    fn passkey(&self, website: &str, credential: &[u8]) -> Res<(String, Value, Value)> {
        let (website, id) = (website.trim().to_ascii_lowercase(), base64url(credential));
        self.all_passkeys_of()?.into_iter().find(|p| text(&p.2, "rpId") == website && text(&p.2, "id") == id)
            .ok_or_else(|| message("This passkey is not in the vault."))
    }

    /// A new passkey, kept with the website's login for this user name (or a new login).
    pub fn create_passkey(&self, website: &str, user_name: &str, user_handle: &[u8]) -> Res<Ret> {
        let website = website.trim().to_ascii_lowercase();
        let key = place_key(&format!("https://{website}")).filter(|_| !website.is_empty())
            .ok_or_else(|| message("A passkey needs a website."))?;
        let pkcs8 = EcdsaKeyPair::generate_pkcs8(&ES256, &SystemRandom::new()).map_err(|_| internal("No key could be made."))?;
        let point = EcdsaKeyPair::from_pkcs8(&ES256, pkcs8.as_ref()).map_err(|_| internal("No key could be made."))?.public_key().as_ref().to_vec();
        let credential = random(16);
        let passkey = json!({ "id": base64url(&credential), "rpId": website, "userName": user_name, "userHandle": hex(user_handle),
            "createdAt": now(), "key": hex(pkcs8.as_ref()), "prf": hex(&random(32)), "largeBlob": null });
        let (items, _) = self.all_items()?;
        let login = items.iter().find(|i| is_login(&i.1) && matches_place(&i.1, &key) && field(&i.1, "username") == user_name);
        let item_id = match login {
            Some((id, _, _, _)) => {
                self.change_item(id, |item, _, _| {
                    let mut kept: Vec<Value> = passkeys(item).into_iter()
                        .filter(|p| !(p["rpId"] == passkey["rpId"] && p["userHandle"] == passkey["userHandle"])).collect();
                    kept.push(passkey.clone());
                    item["passkeys"] = Value::from(kept);
                    Ok(true)
                })?;
                id.clone()
            }
            None => {
                let fields = json!([{ "id": "username", "label": "Username", "kind": "text", "value": user_name },
                    { "id": "password", "label": "Password", "kind": "password", "value": "" },
                    { "id": "otp", "label": "One-time code", "kind": "otp", "value": "" }]);
                let editable = json!({ "title": website, "fields": fields, "websites": [format!("https://{website}")], "notes": "",
                    "tags": [], "favorite": false });
                let mut item = item_json("login", &editable);
                item["passkeys"] = json!([passkey]);
                self.add_item("", &item, json!({}))?
            }
        };
        let attested = [&[0u8; 16][..], &(credential.len() as u16).to_be_bytes(), &credential, &cose_key(&point)].concat();
        let auth = [auth_data(&website, FLAGS | ATTESTED), attested].concat();
        Ok(Ret::Buf(Writer::default().bytes(&credential).bytes(&attestation_object(&auth)).str(&item_id).done()))
    }

    /// The website's passkeys, only those among `allowed` when it names any.
    pub fn passkeys_for(&self, website: &str, allowed: &[Vec<u8>]) -> Res<Ret> {
        let website = website.trim().to_ascii_lowercase();
        let allowed: Vec<String> = allowed.iter().map(|c| base64url(c)).collect();
        let found: Vec<_> = self.all_passkeys_of()?.into_iter()
            .filter(|p| text(&p.2, "rpId") == website && (allowed.is_empty() || allowed.iter().any(|a| a == text(&p.2, "id"))))
            .collect();
        Ok(Ret::Buf(Writer::default().list(&found, |w, (id, item, p)| passkey_summary(w, id, item, p)).done()))
    }

    pub fn all_passkeys(&self) -> Res<Ret> {
        let found = self.all_passkeys_of()?;
        Ok(Ret::Buf(Writer::default().list(&found, |w, (id, item, p)| passkey_summary(w, id, item, p)).done()))
    }

    /// Signs authenticatorData followed by the client data hash with the passkey's key.
    pub fn passkey_assertion(&self, website: &str, credential: &[u8], client_data_hash: &[u8]) -> Res<Ret> {
        let (_, _, passkey) = self.passkey(website, credential)?;
        let auth = auth_data(text(&passkey, "rpId"), FLAGS);
        let signature = key_pair(&passkey)?.sign(&SystemRandom::new(), &[&auth[..], client_data_hash].concat())
            .map_err(|_| internal("The passkey could not sign."))?;
        let mut w = Writer::default();
        w.bytes(credential).bytes(&unhex(text(&passkey, "userHandle")).unwrap_or_default()).bytes(&auth).bytes(signature.as_ref());
        Ok(Ret::Buf(w.done()))
    }

    pub fn passkey_prf(&self, website: &str, credential: &[u8], first: &[u8], second: Option<Vec<u8>>) -> Res<Ret> {
        let (_, _, passkey) = self.passkey(website, credential)?;
        let mut w = Writer::default();
        w.u8(1).bytes(&prf(&passkey, first));
        match second {
            Some(salt) => w.u8(1).bytes(&prf(&passkey, &salt)),
            None => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    pub fn passkey_large_blob(&self, website: &str, credential: &[u8]) -> Res<Ret> {
        let (_, _, passkey) = self.passkey(website, credential)?;
        let mut w = Writer::default();
        match passkey["largeBlob"].as_str().and_then(unhex) {
            Some(blob) => w.u8(1).bytes(&blob),
            None => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    pub fn write_passkey_large_blob(&self, website: &str, credential: &[u8], blob: &[u8]) -> Res<Ret> {
        let (item_id, _, passkey) = self.passkey(website, credential)?;
        let written = self.change_item(&item_id, |item, _, _| {
            let mut all = passkeys(item);
            all.iter_mut().filter(|p| p["id"] == passkey["id"]).for_each(|p| p["largeBlob"] = Value::from(hex(blob)));
            item["passkeys"] = Value::from(all);
            Ok(true)
        })?;
        Ok(Ret::I8(written as i8))
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn credential_ids_and_cbor_keep_their_shape() {
        for bytes in [&b""[..], b"f", b"fo", b"foo", b"\xfb\xff"] {
            assert_eq!(unbase64url(&base64url(bytes)).as_deref(), Some(bytes));
        }
        assert_eq!(base64url(b"\xfb\xff"), "-_8");
        let point = [[4u8].as_slice(), &[1; 32], &[2; 32]].concat();
        assert_eq!(cose_key(&point).len(), 77);
        assert_eq!(&attestation_object(&[9; 300])[..31], b"\xa3\x63fmt\x64none\x67attStmt\xa0\x68authData\x59\x01\x2c");
    }
}
