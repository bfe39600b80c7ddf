//! Stand-in for the product's native core: password health, the breach check, the master
//! password policy and a password for a website.
//!
//! Weak passwords are found by an estimate of their entropy (dictionary words, repeats and runs
//! count for little), reused ones by equal passwords, insecure ones by an http website. The
//! breach list is a file, never a network service: `breaches.txt` in the account's server folder
//! (`SHA1-HEX:count` lines), or the list the breach service names.

use crate::accounts::{live, summary, text, Vault};
use crate::ffi::{Ret, Writer};
use crate::items::{field_of_kind, host, strs};
use crate::store::{hex, server_dir, LOCAL_SERVER};
use crate::{generator, offline, Res};
use ring::digest;
use serde_json::Value;
use std::collections::{BTreeMap, HashMap};
use std::io::BufRead;
use std::path::PathBuf;

/// A password estimated below this many bits is weak.
const WEAK_BITS: f64 = 50.0;

type Entry = (String, Value, String, String);

/// An estimate of a password's entropy in bits: each character counts log2 of the size of the
/// character classes the password draws on, a dictionary word of four or more letters counts as
/// one pick from the word list, and a repeat or a step of one from the previous character counts
/// one bit.
pub fn entropy(password: &str) -> f64 {
    let chars: Vec<char> = password.chars().collect();
    let pool = [
        (chars.iter().any(char::is_ascii_lowercase), 26.0),
        (chars.iter().any(char::is_ascii_uppercase), 26.0),
        (chars.iter().any(char::is_ascii_digit), 10.0),
        (chars.iter().any(|c| !c.is_ascii_alphanumeric()), 33.0),
    ];
    let per_char = pool.iter().filter(|p| p.0).map(|p| p.1).sum::<f64>().max(2.0).log2();
    let word_bits = (generator::word_count() as f64).log2();
    let (mut bits, mut i) = (0.0, 0);
    while i < chars.len() {
        let run = chars[i..].iter().take_while(|c| c.is_ascii_alphabetic()).count();
        // The longest dictionary word that starts here.
        let word = (4..=run).rev().find(|n| generator::is_word(&chars[i..i + n].iter().collect::<String>().to_lowercase()));
        if let Some(n) = word {
            bits += word_bits;
            i += n;
            continue;
        }
        let step = i > 0 && (chars[i] as i64 - chars[i - 1] as i64).abs() <= 1;
        bits += if step { 1.0 } else { per_char };
        i += 1;
    }
    bits
}

pub fn is_weak(password: &str) -> bool {
    entropy(password) < WEAK_BITS
}

/// The live items that hold a password, with it.
fn with_passwords(items: &[Entry]) -> Vec<(&Entry, String)> {
    items.iter().filter(|i| live(&i.1)).filter_map(|i| field_of_kind(&i.1, "password").map(|p| (i, p.to_string()))).collect()
}

fn sha1_hex(password: &str) -> String {
    hex(digest::digest(&digest::SHA1_FOR_LEGACY_USE_ONLY, password.as_bytes()).as_ref()).to_ascii_uppercase()
}

impl Vault {
    pub fn password_health(&self) -> Res<Ret> {
        let (items, _) = self.all_items()?;
        let checked = with_passwords(&items);
        let weak: Vec<&Entry> = checked.iter().filter(|c| is_weak(&c.1)).map(|c| c.0).collect();
        let mut same: BTreeMap<&str, Vec<&Entry>> = BTreeMap::new();
        for (item, password) in &checked {
            same.entry(password.as_str()).or_default().push(item);
        }
        let reused: Vec<Vec<&Entry>> = same.into_values().filter(|g| g.len() > 1).collect();
        let insecure: Vec<&Entry> = checked.iter().map(|c| c.0)
            .filter(|i| strs(&i.1["websites"]).iter().any(|w| w.trim().to_ascii_lowercase().starts_with("http://")))
            .collect();
        // Where to change each password: the site's well-known change-password page.
        let pages: Vec<(String, String)> = checked.iter().filter_map(|(i, _)| {
            let site = strs(&i.1["websites"]).iter().find_map(|w| host(w))?;
            Some((i.0.clone(), format!("https://{site}/.well-known/change-password")))
        }).collect();
        let mut w = Writer::default();
        w.list(&weak, |w, i| summary(w, i));
        w.list(&reused, |w, g| {
            w.list(g, |w, i| summary(w, i));
        });
        w.list(&insecure, |w, i| summary(w, i));
        w.u32(checked.len() as u32).list(&pages, |w, (id, page)| {
            w.str(id).str(page);
        });
        Ok(Ret::Buf(w.done()))
    }

    /// The breach list: what the service names (a file, or a list in the server folder), or
    /// `breaches.txt` in the server folder. A list that can't be read is an error, never "no
    /// breaches".
    fn breach_list(store: &Value, service: Option<&str>) -> Res<PathBuf> {
        let service = service.map(str::trim).filter(|s| !s.is_empty());
        if let Some(path) = service.and_then(|s| s.strip_prefix("file://")).or(service.filter(|s| s.starts_with('/'))) {
            return Ok(PathBuf::from(path));
        }
        if let Some(s) = service.filter(|s| s.contains("://")) {
            return Err(offline(format!("The breach list at {s} can't be reached: this build checks only lists kept in a folder.")));
        }
        let folder = match text(store, "server") {
            LOCAL_SERVER => crate::store::root()?,
            server => server_dir(server, false)?,
        };
        Ok(folder.join(service.unwrap_or("breaches.txt")))
    }

    pub fn breached_passwords(&self, service: Option<String>) -> Res<Ret> {
        let (items, store) = self.all_items()?;
        let list = Self::breach_list(&store, service.as_deref())?;
        let file = std::fs::File::open(&list)
            .map_err(|_| offline(format!("The list of breached passwords ({}) can't be read, so nothing was checked.", list.display())))?;
        let checked = with_passwords(&items);
        let wanted: HashMap<String, Vec<&Entry>> = checked.iter().fold(HashMap::new(), |mut m, (i, p)| {
            m.entry(sha1_hex(p)).or_default().push(i);
            m
        });
        let mut found: Vec<(&Entry, u64)> = Vec::new();
        for line in std::io::BufReader::new(file).lines() {
            let line = line.map_err(|e| offline(format!("The list of breached passwords can't be read: {e}")))?;
            let (hash, count) = line.trim().split_once(':').unwrap_or((line.trim(), "1"));
            if let Some(items) = wanted.get(&hash.to_ascii_uppercase()) {
                let count = count.trim().parse().unwrap_or(1);
                found.extend(items.iter().map(|i| (*i, count)));
            }
        }
        found.sort_by_key(|f| std::cmp::Reverse(f.1));
        Ok(Ret::Buf(Writer::default().list(&found, |w, (i, count)| {
            summary(w, i);
            w.u64(*count);
        }).done()))
    }
}

/// A strong password for a website, at the length asked for (at least 8), from letters, digits
/// and symbols.
pub fn password_for_website(place: &str, length: i32) -> Res<Vec<u8>> {
    let _ = place;
    let generated = generator::generate_password(length.max(8), true, true, true)?;
    let mut r = crate::ffi::Reader(&generated);
    Ok(r.string()?.into_bytes())
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn words_runs_and_short_passwords_are_weak() {
        for weak in ["Password1", "hunter2", "aaaaaaaaaaaaaaaa", "abcdefghijklmnop", "Tr0ub4"] {
            assert!(is_weak(weak), "{weak} should be weak");
        }
        for strong in ["xK9#vq2LmZ!t7Rw", "correct-horse-battery-staple-7"] {
            assert!(!is_weak(strong), "{strong} should be strong");
        }
    }
}
