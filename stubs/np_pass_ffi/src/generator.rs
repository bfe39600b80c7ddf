//! Stand-in for the product's native core: passwords, passphrases, suggestions for a sign-up
//! form, which website a passkey request may use, and whether a file is a KeePass database.
//!
//! Randomness comes from ring's system source. Passphrase words come from Debian's wamerican
//! list (/usr/share/dict/words), built into the library.

use crate::ffi::Writer;
use crate::store::random;
use crate::{message, Res};
use std::sync::OnceLock;

const LOWER: &str = "abcdefghijklmnopqrstuvwxyz";
const UPPER: &str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
const DIGITS: &str = "0123456789";
const SYMBOLS: &str = "-~!@#$%^&*_+=`|(){}[:;\"'<>,.?]";

static DICTIONARY: &str = include_str!("/usr/share/dict/words");

/// Plain lower-case words of 4 to 8 letters.
fn words() -> &'static [&'static str] {
    static WORDS: OnceLock<Vec<&str>> = OnceLock::new();
    WORDS.get_or_init(|| {
        let plain = |w: &&str| (4..=8).contains(&w.len()) && w.bytes().all(|b| b.is_ascii_lowercase());
        DICTIONARY.lines().filter(plain).collect()
    })
}

/// Whether a lower-case word of four or more letters is in the word list; the strength estimate
/// of health.rs counts such a word as one pick from the list.
pub(crate) fn is_word(word: &str) -> bool {
    static SET: OnceLock<std::collections::HashSet<&str>> = OnceLock::new();
    let set = SET.get_or_init(|| DICTIONARY.lines().filter(|w| w.len() >= 4 && w.bytes().all(|b| b.is_ascii_lowercase())).collect());
    set.contains(word)
}

pub(crate) fn word_count() -> usize {
    words().len()
}

/// A uniform number below `n`.
fn below(n: usize) -> usize {
    let zone = u32::MAX - u32::MAX % n as u32;
    loop {
        let r = u32::from_be_bytes(random(4).try_into().unwrap());
        if r < zone {
            return (r % n as u32) as usize;
        }
    }
}

fn pick(chars: &[char]) -> char {
    chars[below(chars.len())]
}

/// A password of `length` from `alphabet` holding a character of each required set, or None when
/// a set has nothing in the alphabet.
fn password(length: usize, alphabet: &[char], required: &[Vec<char>]) -> Option<String> {
    let required: Vec<Vec<char>> = required.iter().map(|s| s.iter().filter(|c| alphabet.contains(c)).copied().collect()).collect();
    if alphabet.is_empty() || required.iter().any(Vec::is_empty) {
        return None;
    }
    loop {
        let candidate: String = (0..length).map(|_| pick(alphabet)).collect();
        if length < required.len() || required.iter().all(|s| candidate.chars().any(|c| s.contains(&c))) {
            return Some(candidate);
        }
    }
}

fn generated(password: &str, bits: f64) -> Vec<u8> {
    Writer::default().str(password).f64(bits).done()
}

pub fn generate_password(length: i32, letters: bool, digits: bool, symbols: bool) -> Res<Vec<u8>> {
    if !(4..=128).contains(&length) {
        return Err(message("Choose a length from 4 to 128."));
    }
    let mut sets: Vec<Vec<char>> = Vec::new();
    if letters || !(digits || symbols) {
        sets.extend([LOWER.chars().collect(), UPPER.chars().collect()]);
    }
    for (on, set) in [(digits, DIGITS), (symbols, SYMBOLS)] {
        if on {
            sets.push(set.chars().collect());
        }
    }
    let alphabet = sets.concat();
    let bits = length as f64 * (alphabet.len() as f64).log2();
    Ok(generated(&password(length as usize, &alphabet, &sets).unwrap_or_default(), bits))
}

fn passphrase(count: usize, separator: &str, capitalize: bool, digit: bool) -> String {
    let list = words();
    let mut chosen: Vec<String> = (0..count).map(|_| list[below(list.len())].to_string()).collect();
    if capitalize {
        chosen = chosen.iter().map(|w| w[..1].to_uppercase() + &w[1..]).collect();
    }
    if digit {
        let at = below(count);
        chosen[at].push_str(&below(10).to_string());
    }
    chosen.join(separator)
}

pub fn generate_passphrase(count: i32, separator: &str, capitalize: bool, digit: bool) -> Res<Vec<u8>> {
    if !(2..=20).contains(&count) {
        return Err(message("Choose from 2 to 20 words."));
    }
    let n = count as f64;
    let bits = n * (words().len() as f64).log2() + if digit { 10f64.log2() + n.log2() } else { 0.0 };
    Ok(generated(&passphrase(count as usize, separator, capitalize, digit), bits))
}

/// The `passwordrules` a form gives: length bounds, the sets a password must draw one character
/// from each of, and all characters it may use.
struct Rules {
    min: usize,
    max: usize,
    required: Vec<Vec<char>>,
    allowed: Vec<char>,
}

fn class(name: &str) -> Vec<char> {
    let name = name.trim();
    if let Some(chars) = name.strip_prefix('[').and_then(|n| n.strip_suffix(']')) {
        return chars.chars().collect();
    }
    match name {
        "lower" => LOWER.chars().collect(),
        "upper" => UPPER.chars().collect(),
        "digit" => DIGITS.chars().collect(),
        "special" => SYMBOLS.chars().collect(),
        "ascii-printable" | "unicode" => [LOWER, UPPER, DIGITS, SYMBOLS].concat().chars().collect(),
        _ => Vec::new(),
    }
}

fn rules(text: Option<&str>) -> Rules {
    let mut r = Rules { min: 1, max: 64, required: Vec::new(), allowed: Vec::new() };
    for rule in text.unwrap_or("").split(';') {
        let Some((name, value)) = rule.split_once(':') else { continue };
        let sets = value.split(',').map(class);
        match name.trim() {
            "minlength" => r.min = value.trim().parse().unwrap_or(r.min),
            "maxlength" => r.max = value.trim().parse().unwrap_or(r.max),
            "required" => r.required.push(sets.flatten().collect()),
            "allowed" => r.allowed.extend(sets.flatten()),
            _ => {}
        }
    }
    if r.allowed.is_empty() && r.required.is_empty() {
        r.allowed = class("ascii-printable");
    }
    r.allowed.extend(r.required.concat());
    r.allowed.sort_unstable();
    r.allowed.dedup();
    r
}

fn fits(candidate: &str, r: &Rules) -> bool {
    let length = candidate.chars().count();
    length >= r.min
        && length <= r.max
        && candidate.chars().all(|c| r.allowed.contains(&c))
        && r.required.iter().all(|set| candidate.chars().any(|c| set.contains(&c)))
}

/// Strong, without symbols, and a passphrase: each one only when it can honour the rules.
pub fn suggested_passwords(rules_text: Option<&str>) -> Vec<u8> {
    let r = rules(rules_text);
    let length = 20.clamp(r.min, r.max.max(r.min));
    let plain: Vec<char> = r.allowed.iter().filter(|c| c.is_ascii_alphanumeric()).copied().collect();
    let mut plain_required = r.required.clone();
    plain_required.extend(["lower", "upper", "digit"].map(class).into_iter().filter(|s| s.iter().any(|c| plain.contains(c))));
    let candidates = [
        (1, password(length, &r.allowed, &r.required)),
        (2, password(length, &plain, &plain_required)),
        (3, Some(passphrase(4, "-", true, true))),
    ];
    let found: Vec<_> = candidates.iter().filter_map(|(k, p)| p.as_ref().filter(|p| fits(p, &r)).map(|p| (*k, p))).collect();
    Writer::default().list(&found, |w, (kind, p)| {
        w.i32(*kind).str(p);
    }).done()
}

/// The website (relying party) a browser origin may answer for, or None: the origin must be
/// https (or http on localhost) and the id its host or a parent domain of it.
pub fn passkey_website(origin: &str, rp_id: Option<&str>) -> Option<String> {
    let origin = origin.trim().to_ascii_lowercase();
    let (secure, rest) = match origin.split_once("://")? {
        ("https", rest) => (true, rest),
        ("http", rest) => (false, rest),
        _ => return None,
    };
    let host = rest.split(['/', ':']).next()?.to_string();
    let id = rp_id.map_or(host.clone(), str::to_ascii_lowercase);
    let local = host == "localhost";
    let domain = id.contains('.') && !id.starts_with('.') && (host == id || host.ends_with(&format!(".{id}")));
    let domain = domain && !crate::logins::is_public_suffix(&id);
    ((secure || local) && (domain || (local && id == host))).then_some(id)
}

/// KeePass 1.x and 2.x files start with 9AA2D903 and then B54BFB65, 66 or 67 (little-endian).
pub fn is_keepass_database(bytes: &[u8]) -> bool {
    bytes.len() >= 8
        && bytes[..4] == [0x03, 0xd9, 0xa2, 0x9a]
        && bytes[5..8] == [0xfb, 0x4b, 0xb5]
        && (0x65..=0x67).contains(&bytes[4])
}
