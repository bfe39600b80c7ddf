//! Stand-in for the product's native core: KeePass databases (.kdbx 3.1 and 4) and KeePass XML.
//!
//! The composite key is the password and an optional key file. The key is transformed with
//! AES-KDF or Argon2 (2d and 2id), the payload decrypted with AES-256-CBC or ChaCha20, checked
//! block by block (SHA-256 blocks in 3.1, HMAC-SHA256 blocks in 4), gunzipped, and its protected
//! values opened with the inner stream (Salsa20 or ChaCha20). Each primitive comes from Debian's
//! crates (aes, block-modes, c2-chacha, rust-argon2, flate2, roxmltree, base64; SHA and HMAC from
//! ring), except Salsa20, which Debian has no crate for and is written here. KeePass 1's .kdb is
//! not opened.

use crate::transfer::Found;
use crate::{message, wrong_credentials, Res};
use ring::{digest, hmac};
use std::collections::HashMap;
use std::io::Read;

const AES256: [u8; 16] = hex16("31c1f2e6bf714350be5805216afc5aff");
const CHACHA20: [u8; 16] = hex16("d6038a2b8b6f4cb5a524339a31dbb59a");
const AES_KDF: [u8; 16] = hex16("c9d9f39a628a4460bf740d08c18a4fea");
const AES_KDF_OLD: [u8; 16] = hex16("7c02bb8279a74ac0927d114a00648238");
const ARGON2D: [u8; 16] = hex16("ef636ddf8c29444b91f7a9a403e30a0c");
const ARGON2ID: [u8; 16] = hex16("9e298b1956db4773b23dfc3ec6f0a1e6");

const fn digit(c: u8) -> u8 {
    if c >= b'a' { c - b'a' + 10 } else { c - b'0' }
}

const fn hex16(text: &str) -> [u8; 16] {
    let (b, mut out, mut i) = (text.as_bytes(), [0u8; 16], 0);
    while i < 16 {
        out[i] = digit(b[2 * i]) << 4 | digit(b[2 * i + 1]);
        i += 1;
    }
    out
}

fn broken() -> crate::Error {
    message("This KeePass database is damaged or in a form Prinonex can't read.")
}

fn wrong() -> crate::Error {
    wrong_credentials("The KeePass master password or key file is wrong.")
}

fn sha256(parts: &[&[u8]]) -> Vec<u8> {
    let mut c = digest::Context::new(&digest::SHA256);
    parts.iter().for_each(|p| c.update(p));
    c.finish().as_ref().to_vec()
}

fn sha512(parts: &[&[u8]]) -> Vec<u8> {
    let mut c = digest::Context::new(&digest::SHA512);
    parts.iter().for_each(|p| c.update(p));
    c.finish().as_ref().to_vec()
}

struct Bytes<'a>(&'a [u8]);

impl<'a> Bytes<'a> {
    fn take(&mut self, n: usize) -> Res<&'a [u8]> {
        if self.0.len() < n {
            return Err(broken());
        }
        let (head, rest) = self.0.split_at(n);
        self.0 = rest;
        Ok(head)
    }
    fn u8(&mut self) -> Res<u8> {
        Ok(self.take(1)?[0])
    }
    fn u16(&mut self) -> Res<u16> {
        Ok(u16::from_le_bytes(self.take(2)?.try_into().unwrap()))
    }
    fn u32(&mut self) -> Res<u32> {
        Ok(u32::from_le_bytes(self.take(4)?.try_into().unwrap()))
    }
}

fn le_u64(bytes: &[u8]) -> u64 {
    let mut b = [0u8; 8];
    b[..bytes.len().min(8)].copy_from_slice(&bytes[..bytes.len().min(8)]);
    u64::from_le_bytes(b)
}

/// A KDBX 4 VariantDictionary: key → raw value bytes.
fn variants(bytes: &[u8]) -> Res<HashMap<String, Vec<u8>>> {
    let mut r = Bytes(bytes);
    r.u16()?;
    let mut out = HashMap::new();
    loop {
        let kind = r.u8()?;
        if kind == 0 {
            return Ok(out);
        }
        let n = r.u32()? as usize;
        let key = String::from_utf8_lossy(r.take(n)?).into_owned();
        let n = r.u32()? as usize;
        out.insert(key, r.take(n)?.to_vec());
    }
}

/// The key file's part of the composite key: KeePass XML key files (1.0 base64, 2.0 hex), 32 raw
/// bytes, 64 hex digits, or else the SHA-256 of the whole file.
fn key_file_key(file: &[u8]) -> Vec<u8> {
    if let Ok(xml) = std::str::from_utf8(file) {
        if let Ok(doc) = roxmltree::Document::parse(xml) {
            if let Some(data) = doc.descendants().find(|n| n.has_tag_name("Data")) {
                let text: String = data.text().unwrap_or("").chars().filter(|c| !c.is_whitespace()).collect();
                let version = doc.descendants().find(|n| n.has_tag_name("Version")).and_then(|n| n.text()).unwrap_or("");
                let key = if version.starts_with('2') { crate::store::unhex(&text) } else { base64::decode(&text).ok() };
                if let Some(key) = key {
                    return key;
                }
            }
        }
        let trimmed = xml.trim();
        if trimmed.len() == 64 {
            if let Some(key) = crate::store::unhex(trimmed) {
                return key;
            }
        }
    }
    if file.len() == 32 {
        return file.to_vec();
    }
    sha256(&[file])
}

fn aes_kdf(key: &[u8], seed: &[u8], rounds: u64) -> Res<Vec<u8>> {
    use aes::cipher::generic_array::GenericArray;
    use aes::{Aes256, BlockCipher, NewBlockCipher};
    let cipher = Aes256::new_varkey(seed).map_err(|_| broken())?;
    let mut key = key.to_vec();
    for block in key.chunks_mut(16) {
        let block = GenericArray::from_mut_slice(block);
        for _ in 0..rounds {
            cipher.encrypt_block(block);
        }
    }
    Ok(sha256(&[&key]))
}

fn argon2(key: &[u8], params: &HashMap<String, Vec<u8>>, variant: argon2::Variant) -> Res<Vec<u8>> {
    let get = |k: &str| params.get(k).map(|v| le_u64(v)).ok_or_else(broken);
    let version = if get("V")? == 0x10 { argon2::Version::Version10 } else { argon2::Version::Version13 };
    let config = argon2::Config {
        ad: &[], hash_length: 32, lanes: get("P")? as u32, mem_cost: (get("M")? / 1024) as u32, secret: &[],
        thread_mode: argon2::ThreadMode::Parallel, time_cost: get("I")? as u32, variant, version,
    };
    argon2::hash_raw(key, params.get("S").ok_or_else(broken)?, &config).map_err(|_| broken())
}

/// The Salsa20 keystream (20 rounds, 64-bit nonce), XORed into `data` from block `counter` on.
struct Salsa20 {
    state: [u32; 16],
    block: [u8; 64],
    used: usize,
}

impl Salsa20 {
    fn new(key: &[u8], nonce: &[u8]) -> Salsa20 {
        let word = |b: &[u8], i: usize| u32::from_le_bytes(b[i * 4..i * 4 + 4].try_into().unwrap());
        let c = b"expand 32-byte k";
        let state = [
            word(c, 0), word(key, 0), word(key, 1), word(key, 2), word(key, 3), word(c, 1), word(nonce, 0), word(nonce, 1),
            0, 0, word(c, 2), word(key, 4), word(key, 5), word(key, 6), word(key, 7), word(c, 3),
        ];
        Salsa20 { state, block: [0; 64], used: 64 }
    }

    fn next_block(&mut self) {
        let mut x = self.state;
        let quarter = |x: &mut [u32; 16], a: usize, b: usize, c: usize, d: usize| {
            x[b] ^= x[a].wrapping_add(x[d]).rotate_left(7);
            x[c] ^= x[b].wrapping_add(x[a]).rotate_left(9);
            x[d] ^= x[c].wrapping_add(x[b]).rotate_left(13);
            x[a] ^= x[d].wrapping_add(x[c]).rotate_left(18);
        };
        for _ in 0..10 {
            quarter(&mut x, 0, 4, 8, 12);
            quarter(&mut x, 5, 9, 13, 1);
            quarter(&mut x, 10, 14, 2, 6);
            quarter(&mut x, 15, 3, 7, 11);
            quarter(&mut x, 0, 1, 2, 3);
            quarter(&mut x, 5, 6, 7, 4);
            quarter(&mut x, 10, 11, 8, 9);
            quarter(&mut x, 15, 12, 13, 14);
        }
        for i in 0..16 {
            self.block[i * 4..i * 4 + 4].copy_from_slice(&x[i].wrapping_add(self.state[i]).to_le_bytes());
        }
        let counter = ((self.state[9] as u64) << 32 | self.state[8] as u64).wrapping_add(1);
        (self.state[8], self.state[9]) = (counter as u32, (counter >> 32) as u32);
        self.used = 0;
    }

    fn apply(&mut self, data: &mut [u8]) {
        for b in data {
            if self.used == 64 {
                self.next_block();
            }
            *b ^= self.block[self.used];
            self.used += 1;
        }
    }
}

/// The inner stream that hides protected values: 2 Salsa20, 3 ChaCha20.
enum Inner {
    Salsa(Salsa20),
    ChaCha(c2_chacha::Ietf),
}

impl Inner {
    fn new(id: u32, key: &[u8]) -> Res<Inner> {
        use c2_chacha::stream_cipher::NewStreamCipher;
        match id {
            2 => Ok(Inner::Salsa(Salsa20::new(&sha256(&[key]), &hex16("e830094b97205d2a0000000000000000")[..8]))),
            3 => {
                let hash = sha512(&[key]);
                Ok(Inner::ChaCha(c2_chacha::Ietf::new_var(&hash[..32], &hash[32..44]).map_err(|_| broken())?))
            }
            _ => Err(message("This KeePass database hides its protected values in a way Prinonex can't read.")),
        }
    }

    fn open(&mut self, data: &mut [u8]) {
        use c2_chacha::stream_cipher::SyncStreamCipher;
        match self {
            Inner::Salsa(s) => s.apply(data),
            Inner::ChaCha(c) => c.apply_keystream(data),
        }
    }
}

fn gunzip(bytes: &[u8]) -> Res<Vec<u8>> {
    let mut out = Vec::new();
    flate2::read::GzDecoder::new(bytes).read_to_end(&mut out).map_err(|_| broken())?;
    Ok(out)
}

/// Opens a .kdbx with a password and an optional key file, and reads its entries.
pub fn read(bytes: &[u8], password: Option<&str>, key_file: Option<&[u8]>) -> Res<Vec<Found>> {
    let mut r = Bytes(bytes);
    r.take(4)?;
    if r.u32()? != 0xb54bfb67 {
        return Err(message("This is a KeePass 1 database (.kdb). This build opens only .kdbx databases: open it in KeePassXC or KeePass 2 and save it as .kdbx first."));
    }
    let major = r.u32()? >> 16;
    if !(3..=4).contains(&major) {
        return Err(message(format!("This KeePass database is version {major}, which Prinonex can't read.")));
    }
    if password.is_none() && key_file.is_none() {
        return Err(wrong_credentials("Enter the KeePass master password, or choose its key file."));
    }
    let mut fields: HashMap<u8, Vec<u8>> = HashMap::new();
    loop {
        let id = r.u8()?;
        let size = if major == 4 { r.u32()? as usize } else { r.u16()? as usize };
        let data = r.take(size)?;
        if id == 0 {
            break;
        }
        fields.insert(id, data.to_vec());
    }
    let header = &bytes[..bytes.len() - r.0.len()];
    let field = |id: u8| fields.get(&id).cloned().ok_or_else(broken);
    if field(2)? != AES256 && field(2)? != CHACHA20 {
        return Err(message("This KeePass database is encrypted with Twofish, which Prinonex can't read. Choose AES-256 or ChaCha20 for it in KeePassXC or KeePass, save, and try again."));
    }

    let mut parts = Vec::new();
    if let Some(password) = password {
        parts.push(sha256(&[password.as_bytes()]));
    }
    if let Some(file) = key_file {
        parts.push(key_file_key(file));
    }
    let composite = sha256(&parts.iter().map(Vec::as_slice).collect::<Vec<_>>());
    let transformed = if major == 4 {
        let params = variants(&field(11)?)?;
        let uuid = params.get("$UUID").cloned().unwrap_or_default();
        if uuid == AES_KDF || uuid == AES_KDF_OLD {
            aes_kdf(&composite, params.get("S").ok_or_else(broken)?, le_u64(params.get("R").ok_or_else(broken)?))?
        } else if uuid == ARGON2D || uuid == ARGON2ID {
            argon2(&composite, &params, if uuid == ARGON2D { argon2::Variant::Argon2d } else { argon2::Variant::Argon2id })?
        } else {
            return Err(message("This KeePass database uses a key derivation Prinonex can't run."));
        }
    } else {
        aes_kdf(&composite, &field(5)?, le_u64(&field(6)?))?
    };
    let seed = field(4)?;
    let key = sha256(&[&seed, &transformed]);

    let (payload, inner_header) = if major == 4 {
        let stored_hash = r.take(32)?;
        if stored_hash != sha256(&[header]).as_slice() {
            return Err(broken());
        }
        let hmac_base = sha512(&[&seed, &transformed, &[1]]);
        let block_key = |i: u64| hmac::Key::new(hmac::HMAC_SHA256, &sha512(&[&i.to_le_bytes(), &hmac_base])[..]);
        if hmac::verify(&block_key(u64::MAX), header, r.take(32)?).is_err() {
            return Err(wrong());
        }
        let mut sealed = Vec::new();
        for i in 0u64.. {
            let tag = r.take(32)?;
            let size = r.u32()? as usize;
            let data = r.take(size)?;
            let signed = [&i.to_le_bytes()[..], &(size as u32).to_le_bytes(), data].concat();
            hmac::verify(&block_key(i), &signed, tag).map_err(|_| broken())?;
            if size == 0 {
                break;
            }
            sealed.extend_from_slice(data);
        }
        (decrypt(&field(2)?, &key, &field(7)?, &sealed).ok_or_else(broken)?, true)
    } else {
        let plain = decrypt(&field(2)?, &key, &field(7)?, r.0).ok_or_else(wrong)?;
        if plain.len() < 32 || plain[..32] != field(9)?[..] {
            return Err(wrong());
        }
        let mut blocks = Bytes(&plain[32..]);
        let mut out = Vec::new();
        loop {
            blocks.u32()?;
            let hash = blocks.take(32)?;
            let size = blocks.u32()? as usize;
            if size == 0 {
                break;
            }
            let data = blocks.take(size)?;
            if sha256(&[data]) != hash {
                return Err(broken());
            }
            out.extend_from_slice(data);
        }
        (out, false)
    };
    let gzip = fields.get(&3).is_some_and(|c| le_u64(c) == 1);
    let plain = if gzip { gunzip(&payload)? } else { payload };

    let (mut inner, binaries, xml) = if inner_header {
        let mut r = Bytes(&plain);
        let (mut id, mut stream_key, mut binaries) = (0, Vec::new(), Vec::new());
        loop {
            let kind = r.u8()?;
            let size = r.u32()? as usize;
            let data = r.take(size)?;
            match kind {
                0 => break,
                1 => id = le_u64(data) as u32,
                2 => stream_key = data.to_vec(),
                3 => binaries.push(data.get(1..).unwrap_or_default().to_vec()),
                _ => {}
            }
        }
        (Inner::new(id, &stream_key)?, binaries, r.0)
    } else {
        let id = le_u64(&field(10)?) as u32;
        (Inner::new(id, &field(8)?)?, Vec::new(), &plain[..])
    };
    let xml = std::str::from_utf8(xml).map_err(|_| broken())?;
    read_entries(xml, &mut |value| {
        let mut bytes = base64::decode(value).map_err(|_| broken())?;
        inner.open(&mut bytes);
        Ok(bytes)
    }, &binaries)
}

fn decrypt(cipher: &[u8], key: &[u8], iv: &[u8], data: &[u8]) -> Option<Vec<u8>> {
    if cipher == AES256 {
        use block_modes::{block_padding::Pkcs7, BlockMode, Cbc};
        Cbc::<aes::Aes256, Pkcs7>::new_var(key, iv).ok()?.decrypt_vec(data).ok()
    } else if cipher == CHACHA20 {
        use c2_chacha::stream_cipher::{NewStreamCipher, SyncStreamCipher};
        let mut out = data.to_vec();
        c2_chacha::Ietf::new_var(key, iv).ok()?.apply_keystream(&mut out);
        Some(out)
    } else {
        None
    }
}

fn child<'a, 'i>(n: roxmltree::Node<'a, 'i>, tag: &str) -> Option<roxmltree::Node<'a, 'i>> {
    n.children().find(|c| c.has_tag_name(tag))
}

fn child_text(n: roxmltree::Node, tag: &str) -> String {
    child(n, tag).and_then(|c| c.text()).unwrap_or("").to_string()
}

/// KeePass XML as exported (no value protected).
pub fn read_xml(xml: &str, unprotect: &mut dyn FnMut(&str) -> Res<Vec<u8>>) -> Res<Vec<Found>> {
    read_entries(xml, &mut |v| unprotect(v), &[])
}

/// The entries of a KeePass XML document. Protected values are opened in document order, as the
/// inner stream runs; the entries in the recycle bin and the entries' history are left out.
fn read_entries(xml: &str, unprotect: &mut dyn FnMut(&str) -> Res<Vec<u8>>, binaries: &[Vec<u8>]) -> Res<Vec<Found>> {
    let doc = roxmltree::Document::parse(xml).map_err(|_| broken())?;
    if !doc.root_element().has_tag_name("KeePassFile") {
        return Err(message("This XML file is not a KeePass export."));
    }
    let mut opened: HashMap<roxmltree::NodeId, String> = HashMap::new();
    for node in doc.descendants().filter(|n| n.has_tag_name("Value") && n.attribute("Protected") == Some("True")) {
        let plain = unprotect(node.text().unwrap_or(""))?;
        opened.insert(node.id(), String::from_utf8_lossy(&plain).into_owned());
    }
    let meta = doc.descendants().find(|n| n.has_tag_name("Meta"));
    let bin = meta.map(|m| child_text(m, "RecycleBinUUID")).unwrap_or_default();
    // KDBX 3.1 keeps attachments in Meta, base64 and maybe gzipped.
    let mut all_binaries = binaries.to_vec();
    for b in meta.and_then(|m| child(m, "Binaries")).into_iter().flat_map(|b| b.children().filter(|c| c.has_tag_name("Binary"))) {
        let data = base64::decode(b.text().unwrap_or("").trim()).unwrap_or_default();
        all_binaries.push(if b.attribute("Compressed") == Some("True") { gunzip(&data).unwrap_or_default() } else { data });
    }
    let mut out = Vec::new();
    let root = doc.descendants().find(|n| n.has_tag_name("Root")).ok_or_else(broken)?;
    let mut groups: Vec<(roxmltree::Node, Vec<String>)> = root.children().filter(|c| c.has_tag_name("Group")).map(|g| (g, Vec::new())).collect();
    while let Some((group, path)) = groups.pop() {
        if !bin.is_empty() && child_text(group, "UUID") == bin {
            continue;
        }
        let mut here = path.clone();
        if !path.is_empty() || group.parent().is_some_and(|p| !p.has_tag_name("Root")) {
            here.push(child_text(group, "Name"));
        }
        for sub in group.children().filter(|c| c.has_tag_name("Group")) {
            groups.push((sub, here.clone()));
        }
        for entry in group.children().filter(|c| c.has_tag_name("Entry")) {
            let mut strings: Vec<(String, String)> = Vec::new();
            for s in entry.children().filter(|c| c.has_tag_name("String")) {
                let value = child(s, "Value").map(|v| opened.get(&v.id()).cloned().unwrap_or_else(|| v.text().unwrap_or("").to_string()));
                strings.push((child_text(s, "Key"), value.unwrap_or_default()));
            }
            let get = |k: &str| strings.iter().find(|s| s.0 == k).map_or("", |s| s.1.as_str());
            let otp = [get("otp"), get("TimeOtp-Secret-Base32")].into_iter().find(|v| !v.is_empty()).unwrap_or("");
            let mut found = Found::new("login", get("Title"), &[("username", get("UserName")), ("password", get("Password")), ("otp", otp)],
                vec![get("URL").to_string()], get("Notes"));
            if get("UserName").is_empty() && get("Password").is_empty() && get("URL").is_empty() && otp.is_empty() {
                found.kind = "note".into();
            }
            for (key, value) in &strings {
                if !matches!(key.as_str(), "Title" | "UserName" | "Password" | "URL" | "Notes" | "otp" | "TimeOtp-Secret-Base32") {
                    found.push_field(key, value, false);
                }
            }
            for tag in child_text(entry, "Tags").split([';', ',']) {
                found.tag(tag);
            }
            if here.iter().any(|g| !g.is_empty()) {
                found.tag(&here.join("/"));
            }
            for b in entry.children().filter(|c| c.has_tag_name("Binary")) {
                let index = child(b, "Value").and_then(|v| v.attribute("Ref")).and_then(|r| r.parse::<usize>().ok());
                if let Some(data) = index.and_then(|i| all_binaries.get(i)) {
                    found.files.push((child_text(b, "Key"), data.clone()));
                }
            }
            out.push(found);
        }
    }
    Ok(out)
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn salsa20_gives_the_reference_keystream() {
        // The first keystream bytes for an all-zero key and nonce (Salsa20/20, 256-bit key).
        let mut data = [0u8; 8];
        Salsa20::new(&[0; 32], &[0; 8]).apply(&mut data);
        assert_eq!(crate::store::hex(&data), "9a97f65b9b4c721b");
    }
}

#[cfg(test)]
mod files {
    use super::*;

    /// Both made with keepassxc-cli (password kee-pw): 3.1 with the Salsa20 inner stream, 4 with
    /// HMAC blocks, the inner header and ChaCha20.
    #[test]
    fn kdbx_3_1_and_4_open_with_their_password_only() {
        for file in [&include_bytes!("../testdata/keepass3.kdbx")[..], &include_bytes!("../../../src/test/resources/keepass4.kdbx")[..]] {
            let found = read(file, Some("kee-pw"), None).unwrap();
            let mut titles: Vec<String> = found.iter().map(|f| text(&f.editable, "title").to_string()).collect();
            titles.sort();
            assert_eq!(titles, ["Intranet", "Mail"]);
            let mail = found.iter().find(|f| f.editable["title"] == "Mail").unwrap();
            assert_eq!(crate::items::field(&mail.editable, "password"), "S3cret-Mail!");
            assert_eq!(read(file, Some("wrong"), None).err().map(|e| e.kind), Some(2));
        }
    }

    use crate::accounts::text;
}
