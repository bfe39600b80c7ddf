//! Stand-in for the product's native core: the logins autofill and the credential service look
//! up by place, and saving a typed login.
//!
//! A place is `androidapp://<package>` for an app, which matches a login that keeps that app id
//! among its websites, or a web address, which matches a login with a website on the same
//! registrable domain (a small built-in list of public suffixes decides it). Only https counts
//! on the web, on both sides; a website saved without a scheme counts as https.

use crate::accounts::{live, text, Vault};
use crate::ffi::{Ret, Writer};
use crate::items::{field, field_of_kind, host, item_json, rev, strs};
use crate::{message, Res};
use serde_json::{json, Value};

/// Public suffixes of two labels; every other suffix is taken to be the last label.
const SUFFIXES: &[&str] = &[
    "co.uk", "org.uk", "ac.uk", "gov.uk", "me.uk", "net.uk", "com.au", "net.au", "org.au", "edu.au", "gov.au",
    "co.nz", "org.nz", "co.jp", "ne.jp", "or.jp", "co.kr", "com.br", "com.cn", "net.cn", "org.cn", "com.mx",
    "co.in", "co.za", "com.tr", "com.tw", "com.hk", "com.sg", "co.il", "com.ar", "github.io", "gitlab.io",
    "herokuapp.com", "appspot.com", "blogspot.com", "netlify.app", "vercel.app", "pages.dev", "web.app",
    "firebaseapp.com", "azurewebsites.net", "cloudfront.net",
];

/// Whether a domain is a public suffix, under which anyone may register names.
pub fn is_public_suffix(domain: &str) -> bool {
    !domain.contains('.') || SUFFIXES.contains(&domain)
}

/// The registrable domain of a host: its public suffix and one label more.
pub fn registrable(host: &str) -> String {
    let host = host.trim_end_matches('.').to_ascii_lowercase();
    if host.parse::<std::net::IpAddr>().is_ok() || host.starts_with('[') {
        return host;
    }
    let labels: Vec<&str> = host.split('.').collect();
    let n = labels.len();
    let suffix = if n >= 3 && SUFFIXES.contains(&labels[n - 2..].join(".").as_str()) { 2 } else { 1 };
    labels[n.saturating_sub(suffix + 1)..].join(".")
}

/// What a place or a saved website is matched on: an app id, or an https registrable domain.
pub fn place_key(place: &str) -> Option<String> {
    let place = place.trim();
    if let Some(app) = place.strip_prefix("androidapp://") {
        let app = app.trim_end_matches('/').to_ascii_lowercase();
        return (!app.is_empty()).then(|| format!("androidapp://{app}"));
    }
    let scheme = place.split_once("://").map_or("https", |s| s.0);
    if !scheme.eq_ignore_ascii_case("https") {
        return None;
    }
    host(place).map(|h| registrable(&h))
}

pub(crate) fn matches_place(item: &Value, key: &str) -> bool {
    strs(&item["websites"]).iter().any(|w| place_key(w).as_deref() == Some(key))
}

pub(crate) fn is_login(item: &Value) -> bool {
    text(item, "kind") == "login" && live(item) && item["archived"] != true
}

fn password(item: &Value) -> &str {
    field_of_kind(item, "password").unwrap_or("")
}

/// A rough word on a password: none, weak (short or of one sort of character), reused (another
/// login has it too) or strong.
fn quality(item: &Value, logins: &[(String, Value, String, String)]) -> &'static str {
    let pw = password(item);
    let sorts = [char::is_lowercase, char::is_uppercase, |c: char| c.is_ascii_digit()].iter().filter(|f| pw.chars().any(**f)).count()
        + pw.chars().any(|c| !c.is_alphanumeric()) as usize;
    if pw.is_empty() {
        "none"
    } else if pw.chars().count() < 10 || sorts < 2 {
        "weak"
    } else if logins.iter().filter(|l| password(&l.1) == pw).count() > 1 {
        "reused"
    } else {
        "strong"
    }
}

fn login_summary(w: &mut Writer, (id, item, _, _): &(String, Value, String, String), logins: &[(String, Value, String, String)]) {
    w.str(id).str(text(item, "title")).str(field(item, "username")).str(text(item, "site")).str(quality(item, logins));
    w.bool(field_of_kind(item, "otp").is_some()).bool(!password(item).is_empty());
    w.bool(item["passkeys"].as_array().is_some_and(|p| !p.is_empty()));
}

/// The letters a lookalike swaps in, read as the ones they imitate.
fn skeleton(domain: &str) -> String {
    let folded: String = domain.chars().map(|c| match c {
        '0' => 'o',
        '1' | 'i' | '|' => 'l',
        '5' => 's',
        'а' => 'a', 'е' => 'e', 'о' => 'o', 'р' => 'p', 'с' => 'c', 'х' => 'x', 'у' => 'y',
        c => c,
    }).collect();
    folded.replace("rn", "m").replace("vv", "w").replace('-', "")
}

fn distance(a: &str, b: &str) -> usize {
    let (a, b): (Vec<char>, Vec<char>) = (a.chars().collect(), b.chars().collect());
    let mut row: Vec<usize> = (0..=b.len()).collect();
    for i in 1..=a.len() {
        let mut last = row[0];
        row[0] = i;
        for j in 1..=b.len() {
            let here = row[j];
            row[j] = (row[j] + 1).min(row[j - 1] + 1).min(last + (a[i - 1] != b[j - 1]) as usize);
            last = here;
        }
    }
    row[b.len()]
}

impl Vault {
    fn logins_where(&self, keep: impl Fn(&Value) -> bool) -> Res<Ret> {
        let (items, _) = self.all_items()?;
        let logins: Vec<_> = items.into_iter().filter(|i| is_login(&i.1)).collect();
        let found: Vec<_> = logins.iter().filter(|i| keep(&i.1)).collect();
        Ok(Ret::Buf(Writer::default().list(&found, |w, l| login_summary(w, l, &logins)).done()))
    }

    pub fn logins_for(&self, place: &str) -> Res<Ret> {
        let Some(key) = place_key(place) else { return Ok(Ret::Buf(Writer::default().i32(0).done())) };
        self.logins_where(|item| matches_place(item, &key))
    }

    /// Logins whose title, username or websites hold the query.
    pub fn logins(&self, query: &str) -> Res<Ret> {
        let query = query.trim().to_lowercase();
        self.logins_where(|item| {
            let mut texts = strs(&item["websites"]);
            texts.extend([text(item, "title").to_string(), field(item, "username").to_string()]);
            texts.iter().any(|t| t.to_lowercase().contains(&query))
        })
    }

    pub fn login_identities(&self) -> Res<Ret> {
        let (items, _) = self.all_items()?;
        let logins: Vec<_> = items.into_iter().filter(|i| is_login(&i.1)).collect();
        Ok(Ret::Buf(Writer::default().list(&logins, |w, (id, item, _, _)| {
            w.str(id).str(text(item, "title")).str(field(item, "username")).strs(&strs(&item["websites"]));
            w.bool(!password(item).is_empty()).bool(field_of_kind(item, "otp").is_some());
        }).done()))
    }

    /// A web page whose domain is near, but not, one where a login is saved.
    pub fn lookalike(&self, place: &str) -> Res<Ret> {
        let (items, _) = self.all_items()?;
        let page = place_key(place).filter(|k| !k.starts_with("androidapp://"));
        let saved: Vec<String> = items.iter().filter(|i| is_login(&i.1)).flat_map(|i| strs(&i.1["websites"]))
            .filter_map(|w| place_key(&w)).filter(|k| !k.starts_with("androidapp://")).collect();
        let near = page.as_ref().filter(|p| !saved.contains(p)).and_then(|p| {
            let label = |d: &str| d.split('.').next().unwrap_or("").to_string();
            saved.iter().find(|s| {
                let (a, b) = (label(p), label(s));
                skeleton(p) == skeleton(s) || (a.len() >= 5 && a != b && distance(&a, &b) <= 1 && p[a.len()..] == s[b.len()..])
            })
        });
        let mut w = Writer::default();
        match (&page, near) {
            (Some(page), Some(saved)) => w.u8(1).str(page).str(saved),
            _ => w.u8(0),
        };
        Ok(Ret::Buf(w.done()))
    }

    /// 1 Nothing (no password typed), 2 Saved(id) (kept as it is), 3 Save (new), or
    /// 4 Update(id, title, username, replacesPassword) for a login of the place with the same
    /// username, or with no username and this password.
    fn offer(&self, place: &str, username: &str, password: &str) -> Res<(i32, Option<(String, Value)>)> {
        if password.is_empty() {
            return Ok((1, None));
        }
        let (items, _) = self.all_items()?;
        let key = place_key(place).ok_or_else(|| message("Logins are kept only for apps and https pages."))?;
        let here: Vec<_> = items.into_iter().filter(|i| is_login(&i.1) && matches_place(&i.1, &key)).collect();
        let same_user = |i: &&(String, Value, String, String)| field(&i.1, "username").eq_ignore_ascii_case(username.trim());
        if let Some(kept) = here.iter().filter(same_user).find(|i| self::password(&i.1) == password) {
            return Ok((2, Some((kept.0.clone(), kept.1.clone()))));
        }
        let update = here.iter().find(same_user)
            .or_else(|| here.iter().find(|i| field(&i.1, "username").is_empty() && self::password(&i.1) == password));
        Ok(match update {
            Some(i) => (4, Some((i.0.clone(), i.1.clone()))),
            None => (3, None),
        })
    }

    pub fn save_offer(&self, place: &str, username: &str, password: &str) -> Res<Ret> {
        let (tag, login) = self.offer(place, username, password)?;
        let mut w = Writer::default();
        w.i32(tag);
        match (tag, login) {
            (2, Some((id, _))) => w.str(&id),
            (4, Some((id, item))) => w.str(&id).str(text(&item, "title")).str(username.trim()).bool(self::password(&item) != password),
            _ => &mut w,
        };
        Ok(Ret::Buf(w.done()))
    }

    /// Does what saveOffer offers: a new login in the default vault, or the matching one
    /// updated (the version it replaces goes into its history).
    pub fn keep_login(&self, place: &str, username: &str, password: &str, title: Option<String>) -> Res<Ret> {
        let username = username.trim();
        match self.offer(place, username, password)? {
            (3, _) => {
                let title = title.filter(|t| !t.trim().is_empty())
                    .unwrap_or_else(|| place_key(place).unwrap_or_default().trim_start_matches("androidapp://").to_string());
                let fields = json!([{ "id": "username", "label": "Username", "kind": "text", "value": username },
                    { "id": "password", "label": "Password", "kind": "password", "value": password },
                    { "id": "otp", "label": "One-time code", "kind": "otp", "value": "" }]);
                let editable = json!({ "title": title.trim(), "fields": fields, "websites": [place.trim()], "notes": "", "tags": [], "favorite": false });
                self.add_item("", &item_json("login", &editable), json!({}))?;
            }
            (4, Some((id, _))) => {
                self.change_item(&id, |item, entry, _| {
                    let mut editable = item.clone();
                    let fields = editable["fields"].as_array_mut().ok_or_else(|| message("This login can't be changed."))?;
                    match fields.iter_mut().find(|f| f["kind"] == "password") {
                        Some(f) => f["value"] = Value::from(password),
                        None => fields.push(json!({ "id": "password", "label": "Password", "kind": "password", "value": password })),
                    }
                    for f in fields.iter_mut().filter(|f| f["id"] == "username" && text(f, "value").is_empty()) {
                        f["value"] = Value::from(username);
                    }
                    Ok(Vault::replace(item, &editable, rev(entry)))
                })?;
            }
            _ => {}
        }
        Ok(Ret::Void)
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn places_match_by_app_id_or_https_registrable_domain() {
        assert_eq!(place_key("https://login.mail.example.co.uk/x").as_deref(), Some("example.co.uk"));
        assert_eq!(place_key("www.example.org").as_deref(), Some("example.org"));
        assert_eq!(place_key("http://example.org"), None);
        assert_eq!(place_key("androidapp://Com.Example.Mail").as_deref(), Some("androidapp://com.example.mail"));
        assert_eq!(registrable("ann.github.io"), "ann.github.io");
        assert_eq!(crate::generator::passkey_website("https://ann.github.io", Some("github.io")), None);
        assert_eq!(crate::generator::passkey_website("https://a.example.co.uk", Some("example.co.uk")).as_deref(), Some("example.co.uk"));
        assert_eq!(skeleton("paypa1.com"), skeleton("paypal.com"));
        assert_eq!(distance("exampel", "example"), 2);
    }
}
