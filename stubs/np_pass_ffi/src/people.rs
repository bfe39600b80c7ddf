//! Stand-in for the product's native core: families, organisations and trusted contacts.
//!
//! A family is `families/<family id>.json` on the server folder: `{ id, organizer (account id),
//! organizerEmail, vault, members: { <account id>: { email, joined, recovery, escrow } } }`.
//! Its vault ("Family") is a vault the organiser shares (sharing.rs): an invited person is a
//! member of it with access "pending" until they join. A member who turns on family recovery
//! leaves their account key sealed under the organiser's sharing key (`escrow`), which the
//! organiser opens when approving a recovery request.
//!
//! Family recovery requests are the files `requests/<name>.json` on the server folder that the
//! family-recovery attempt (devices.rs) writes, with `"kind": "family-recovery"`, the member's
//! `email`, the `code` they read out to the organiser and a `state` that is "waiting" once they
//! confirmed the e-mailed code. A request's id here is its file name. The organiser's family()
//! lists the waiting, unexpired requests of its joined members; approveFamilyRequest(id, code)
//! checks the code and answers through devices::approve_request with `{"account": <hex account
//! key>}`, opened from the member's escrow; denyFamilyRequest sets `"state": "denied"`.
//!
//! An organisation is `orgs/<org id>.json`: `{ id, name, owner, fingerprint, members: { <account
//! id>: { email, role, joined } }, vaults: [names], policies: { minPasswordScore, lockMinutes,
//! noExport, safeForTravel, ssoIssuer, adminApproval } }`.
//!
//! Trusted contacts: setUpTrustedContacts makes a new recovery code for the account (kept in its
//! file as `recovery`, as setUpRecoveryCode keeps one, so that startRecovery takes it) and splits
//! it (Shamir's scheme over GF(256)) among the contacts, more than half of whom rebuild it with
//! joinRecoveryShares. Each contact's account file keeps its share sealed under its sharing key
//! (`heldShares: { <e-mail>: sealed }`); the account's own file lists them (`trustedContacts`).

use crate::accounts::{text, wrap, Vault};
use crate::ffi::{Ret, Writer};
use crate::sharing::*;
use crate::store::*;
use crate::{message, Res};
use ring::digest;
use serde_json::{json, Value};
use std::path::{Path, PathBuf};

fn files(server: &Path, folder: &str) -> Vec<(PathBuf, Value)> {
    let found = std::fs::read_dir(server.join(folder)).into_iter().flatten().flatten();
    found.filter_map(|f| Some((f.path(), read_json(&f.path())?))).collect()
}

fn family_file(server: &Path, id: &str) -> Res<PathBuf> {
    Ok(server.join("families").join(format!("{}.json", safe_id(id)?)))
}

/// The family this account organises or has joined.
fn my_family(server: &Path, me: &str) -> Option<(PathBuf, Value)> {
    files(server, "families").into_iter().find(|(_, f)| f["organizer"] == me || f["members"][me]["joined"] == true)
}

fn organised(server: &Path, me: &str) -> Res<(PathBuf, Value)> {
    match my_family(server, me) {
        Some(family) if family.1["organizer"] == me => Ok(family),
        Some(_) => Err(message("Only the family organiser can do that.")),
        None => Err(message("You are not in a family.")),
    }
}

fn family_request(w: &mut Writer, request: &Value) {
    w.str(text(request, "id")).str(text(request, "email")).str(text(request, "code"));
    w.u64(request["expiresAt"].as_u64().unwrap_or(0));
}

fn digits(code: &str) -> String {
    code.chars().filter(char::is_ascii_alphanumeric).collect::<String>().to_uppercase()
}

// ---- Shamir's secret sharing over GF(256) ------------------------------------------------------

fn gf_mul(mut a: u8, mut b: u8) -> u8 {
    let mut product = 0;
    while b != 0 {
        if b & 1 != 0 {
            product ^= a;
        }
        let high = a & 0x80;
        a <<= 1;
        if high != 0 {
            a ^= 0x1b;
        }
        b >>= 1;
    }
    product
}

fn gf_inv(a: u8) -> u8 {
    let (mut result, mut base, mut e) = (1, a, 254);
    while e > 0 {
        if e & 1 == 1 {
            result = gf_mul(result, base);
        }
        base = gf_mul(base, base);
        e >>= 1;
    }
    result
}

/// `n` shares (x = 1..n) of which any `k` give back the secret.
fn split(secret: &[u8], n: u8, k: u8) -> Vec<(u8, Vec<u8>)> {
    let coefficients: Vec<Vec<u8>> = secret.iter().map(|s| [vec![*s], random(k as usize - 1)].concat()).collect();
    (1..=n).map(|x| {
        let y = coefficients.iter().map(|c| c.iter().rev().fold(0, |acc, c| gf_mul(acc, x) ^ c)).collect();
        (x, y)
    }).collect()
}

/// The value at 0 of the polynomials through the shares (Lagrange).
fn join(shares: &[(u8, Vec<u8>)]) -> Vec<u8> {
    let len = shares.iter().map(|s| s.1.len()).min().unwrap_or(0);
    (0..len).map(|i| {
        shares.iter().enumerate().fold(0, |acc, (j, (xj, yj))| {
            let basis = shares.iter().enumerate().filter(|(m, _)| *m != j)
                .fold(1, |b, (_, (xm, _))| gf_mul(b, gf_mul(*xm, gf_inv(xm ^ xj))));
            acc ^ gf_mul(yj[i], basis)
        })
    }).collect()
}

/// Ties a share to the e-mail address whose code it is part of.
fn share_tag(email: &str) -> String {
    hex(digest::digest(&digest::SHA256, email.trim().to_lowercase().as_bytes()).as_ref())[..8].to_string()
}

fn check_sum(code: &[u8]) -> Vec<u8> {
    digest::digest(&digest::SHA256, code).as_ref()[..4].to_vec()
}

/// joinRecoveryShares: the recovery code the shares of an account's trusted contacts rebuild.
pub fn join_recovery_shares(email: &str, shares: &[String]) -> Res<String> {
    let tag = share_tag(email);
    let mut parts: Vec<(u8, Vec<u8>)> = Vec::new();
    for share in shares.iter().map(|s| s.trim()).filter(|s| !s.is_empty()) {
        let mut fields = share.splitn(3, '-');
        let (t, x, y) = (fields.next().unwrap_or(""), fields.next().unwrap_or(""), fields.next().unwrap_or(""));
        if t != tag {
            return Err(message(format!("One of these parts is not for {}.", email.trim())));
        }
        let x: u8 = x.parse().ok().filter(|x| *x > 0).ok_or_else(|| message("One of these parts is not complete."))?;
        let y = unhex(y).filter(|y| y.len() > 4).ok_or_else(|| message("One of these parts is not complete."))?;
        if !parts.iter().any(|p| p.0 == x) {
            parts.push((x, y));
        }
    }
    let secret = join(&parts);
    let (code, sum) = secret.split_at(secret.len().saturating_sub(4));
    if parts.len() < 2 || check_sum(code) != sum {
        return Err(message("These parts are not enough to rebuild the recovery code. Ask more of the trusted contacts."));
    }
    String::from_utf8(code.to_vec()).map_err(|_| message("These parts don\u{2019}t rebuild a recovery code."))
}

impl Vault {
    // ---- family ------------------------------------------------------------------------------

    /// `FamilyView`: the family this account is in, and the families that invited it.
    pub fn family(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let Ok(server) = server_of(&state.store) else { return Ok(Ret::Buf(Writer::default().u8(0).i32(0).done())) };
        let _server = lock_server();
        let mine = text(&state.store, "account");
        let mut w = Writer::default();
        match my_family(&server, mine) {
            Some((_, family)) => {
                let organizer = person(&server, text(&family, "organizerEmail"))?;
                let organise = family["organizer"] == mine;
                w.u8(1).str(text(&family, "id")).str(text(&family, "vault")).bool(organise).str(text(&family, "organizerEmail"));
                w.opt_str(organizer.as_ref().map(|o| o.fingerprint.as_str()));
                let mut members = vec![(text(&family, "organizer").to_string(), json!({ "email": family["organizerEmail"], "joined": true }))];
                members.extend(family["members"].as_object().cloned().unwrap_or_default());
                w.list(&members, |w, (id, m)| {
                    w.str(id).str(text(m, "email")).bool(m["joined"] == true).bool(m["recovery"] == true).bool(id == mine);
                });
                w.bool(family["members"][mine]["recovery"] == true);
                let joined = |email: &str| family["members"].as_object().into_iter().flatten().any(|m| m.1["email"] == email && m.1["joined"] == true);
                let requests: Vec<Value> = if organise {
                    files(&server, "requests").into_iter().map(|(file, mut r)| {
                        r["id"] = Value::from(file.file_stem().map_or(String::new(), |n| n.to_string_lossy().into_owned()));
                        r
                    })
                        .filter(|r| r["kind"] == "family-recovery" && r["state"] == "waiting")
                        .filter(|r| r["expiresAt"].as_u64().unwrap_or(0) > now() && joined(text(r, "email")))
                        .collect()
                } else {
                    Vec::new()
                };
                w.list(&requests, |w, r| family_request(w, r));
            }
            None => {
                w.u8(0);
            }
        }
        let invited: Vec<Value> = files(&server, "families").into_iter().map(|f| f.1).filter(|f| f["members"][mine]["joined"] == false).collect();
        w.list(&invited, |w, f| {
            let organizer = person(&server, text(f, "organizerEmail")).ok().flatten();
            w.str(text(f, "id")).str(text(f, "organizerEmail")).opt_str(organizer.as_ref().map(|o| o.fingerprint.as_str()));
        });
        Ok(Ret::Buf(w.done()))
    }

    /// Starts a family with this account as organiser, and its shared Family vault.
    pub fn start_family(&self) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        if my_family(&server, &me.id).is_some() {
            return Err(message("You are in a family already."));
        }
        let vault = hex(&random(16));
        state.store["vaults"][&vault] = json!({ "name": "Family", "key": seal_hex(&keys.account, &random(32)), "default": false,
            "safeForTravel": false, "items": {}, "rev": 1 });
        let (shared, _) = Self::owned_shared(&mut state, &keys, &server, &me, &vault)?;
        write_json(&vault_file(&server, &vault), &shared)?;
        let id = hex(&random(16));
        let family = json!({ "id": id, "organizer": me.id, "organizerEmail": me.email, "vault": vault, "members": {} });
        write_json(&family_file(&server, &id)?, &family)?;
        write_json(&state.path, &state.store)?;
        Ok(Ret::Void)
    }

    pub fn invite_to_family(&self, email: &str, fingerprint: &str) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let (file, mut family) = organised(&server, &me.id)?;
        let p = must_person(&server, email)?;
        check_fingerprint(&p, fingerprint)?;
        if p.id == me.id || family["members"][&p.id]["joined"] == true {
            return Err(message(format!("{} is in your family already.", p.email)));
        }
        let vault = text(&family, "vault").to_string();
        let (mut shared, key) = Self::owned_shared(&mut state, &keys, &server, &me, &vault)?;
        shared["members"][&p.id] = json!({ "email": p.email, "role": "editor", "access": "pending",
            "wrappedKey": seal_hex(&p.key, &key), "keyVersion": shared["keyVersion"] });
        family["members"][&p.id] = json!({ "email": p.email, "joined": false, "recovery": false });
        write_json(&vault_file(&server, &vault), &shared)?;
        write_json(&file, &family)?;
        notify(&server, &p.email, "family-invitation", &format!("{} invites you to their family in Prinonex. Open Prinonex to join.", me.email))?;
        Ok(Ret::Void)
    }

    pub fn join_family(&self, id: &str, fingerprint: &str) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let file = family_file(&server, id)?;
        let mut family = read_json(&file).filter(|f| f["members"][&me.id]["joined"] == false)
            .ok_or_else(|| message("There is no invitation to this family for you."))?;
        if my_family(&server, &me.id).is_some() {
            return Err(message("You are in a family already. Leave it first."));
        }
        let organizer = must_person(&server, text(&family, "organizerEmail"))?;
        check_fingerprint(&organizer, fingerprint)?;
        let vault = text(&family, "vault").to_string();
        let mut shared = read_shared(&server, &vault)?;
        take_in(&mut state, &keys, &me, &vault, &mut shared)?;
        family["members"][&me.id]["joined"] = Value::from(true);
        if !fingerprint.trim().is_empty() {
            state.store["trusted"][&organizer.email] = Value::from(organizer.fingerprint.clone());
        }
        write_json(&vault_file(&server, &vault), &shared)?;
        write_json(&file, &family)?;
        write_json(&state.path, &state.store)?;
        notify(&server, &organizer.email, "family-joined", &format!("{} joined your family.", me.email))?;
        Ok(Ret::Void)
    }

    pub fn decline_family(&self, id: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mine = text(&state.store, "account");
        let file = family_file(&server, id)?;
        let mut family = read_json(&file).filter(|f| f["members"][mine]["joined"] == false)
            .ok_or_else(|| message("There is no invitation to this family for you."))?;
        family["members"].as_object_mut().map(|m| m.remove(mine));
        if let Ok(mut shared) = read_shared(&server, text(&family, "vault")) {
            shared["members"].as_object_mut().map(|m| m.remove(mine));
            write_json(&vault_file(&server, text(&family, "vault")), &shared)?;
        }
        write_json(&file, &family)?;
        notify(&server, text(&family, "organizerEmail"), "family-declined", &format!("{} turned down your family invitation.", text(&state.store, "email")))?;
        Ok(Ret::Void)
    }

    /// Leaves the family; its vault goes from this account.
    pub fn leave_family(&self) -> Res<Ret> {
        let (mut state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mine = text(&state.store, "account").to_string();
        let (file, mut family) = my_family(&server, &mine).ok_or_else(|| message("You are not in a family."))?;
        if family["organizer"] == mine.as_str() {
            return Err(message("You organise this family: end it instead."));
        }
        family["members"].as_object_mut().map(|m| m.remove(&mine));
        let vault = text(&family, "vault").to_string();
        if let Ok(mut shared) = read_shared(&server, &vault) {
            shared["members"][&mine] = json!({ "email": state.store["email"], "role": "editor", "access": "left" });
            write_json(&vault_file(&server, &vault), &shared)?;
        }
        state.store["vaults"].as_object_mut().map(|v| v.remove(&vault));
        write_json(&file, &family)?;
        write_json(&state.path, &state.store)?;
        notify(&server, text(&family, "organizerEmail"), "family-left", &format!("{} left your family.", text(&state.store, "email")))?;
        Ok(Ret::Void)
    }

    /// Takes people out of the family and its vault; the vault gets a new key.
    fn family_without(&self, remove: impl Fn(&str) -> bool, end: bool) -> Res<Ret> {
        let (mut state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let (file, mut family) = organised(&server, &me.id)?;
        let gone: Vec<(String, Value)> = family["members"].as_object().cloned().unwrap_or_default().into_iter().filter(|m| remove(&m.0)).collect();
        if gone.is_empty() && !end {
            return Err(message("They are not in your family."));
        }
        let vault = text(&family, "vault").to_string();
        let (mut shared, _) = Self::owned_shared(&mut state, &keys, &server, &me, &vault)?;
        for (id, _) in &gone {
            family["members"].as_object_mut().map(|m| m.remove(id));
            shared["members"].as_object_mut().map(|m| m.remove(id));
        }
        Self::new_vault_key(&mut state, &keys, &server, &vault, &mut shared)?;
        write_json(&vault_file(&server, &vault), &shared)?;
        write_json(&state.path, &state.store)?;
        if end {
            std::fs::remove_file(&file).map_err(|e| message(format!("The family could not be ended: {e}")))?;
        } else {
            write_json(&file, &family)?;
        }
        let body = if end { format!("{} ended the family.", me.email) } else { format!("{} removed you from the family.", me.email) };
        for (_, m) in &gone {
            notify(&server, text(m, "email"), if end { "family-ended" } else { "family-removed" }, &body)?;
        }
        Ok(Ret::Void)
    }

    pub fn remove_from_family(&self, account: &str) -> Res<Ret> {
        self.family_without(|id| id == account, false)
    }

    /// Ends the family: every member goes; the Family vault stays with the organiser alone.
    pub fn end_family(&self) -> Res<Ret> {
        self.family_without(|_| true, true)
    }

    /// Lets the organiser help this member back into the account, or stops it.
    pub fn set_family_recovery(&self, on: bool) -> Res<Ret> {
        let (state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let mine = text(&state.store, "account");
        let (file, mut family) = my_family(&server, mine).ok_or_else(|| message("You are not in a family."))?;
        if family["organizer"] == mine {
            return Err(message("As the organiser, you recover your account with your recovery code."));
        }
        let organizer = must_person(&server, text(&family, "organizerEmail"))?;
        let member = &mut family["members"][mine];
        member["recovery"] = Value::from(on);
        member["escrow"] = if on { seal_hex(&organizer.key, &keys.account) } else { Value::Null };
        write_json(&file, &family)?;
        Ok(Ret::Void)
    }

    fn family_request_file(server: &Path, me: &str, id: &str) -> Res<(PathBuf, Value, Value)> {
        let (_, family) = organised(server, me)?;
        let file = server.join("requests").join(format!("{}.json", safe_id(id)?));
        let request = read_json(&file).filter(|r| r["kind"] == "family-recovery" && r["state"] == "waiting")
            .ok_or_else(|| message("This request is no longer waiting."))?;
        let member = family["members"].as_object().into_iter().flatten().find(|m| m.1["email"] == request["email"] && m.1["joined"] == true)
            .map(|m| m.1.clone()).ok_or_else(|| message("This request is not from a member of your family."))?;
        Ok((file, request, member))
    }

    /// Approves a member's recovery: their account key goes to the attempt that asked.
    pub fn approve_family_request(&self, id: &str, code: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let (file, mut request, member) = Self::family_request_file(&server, &me.id, id)?;
        if request["expiresAt"].as_u64().unwrap_or(0) <= now() {
            return Err(message("This request has expired."));
        }
        if digits(code) != digits(text(&request, "code")) {
            return Err(message("The code doesn\u{2019}t match. Ask them to read it to you again."));
        }
        let account = open_hex(&me.key, &member["escrow"]).filter(|_| member["recovery"] == true)
            .ok_or_else(|| message(format!("{} hasn\u{2019}t turned on family recovery.", text(&member, "email"))))?;
        crate::devices::approve_request(&mut request, &json!({ "account": hex(&account) }))?;
        write_json(&file, &request)?;
        notify(&server, text(&member, "email"), "family-recovery-approved", &format!("{} approved your recovery. Choose a new password in Prinonex.", me.email))?;
        Ok(Ret::Void)
    }

    pub fn deny_family_request(&self, id: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let (file, mut request, member) = Self::family_request_file(&server, text(&state.store, "account"), id)?;
        request["state"] = Value::from("denied");
        write_json(&file, &request)?;
        notify(&server, text(&member, "email"), "family-recovery-denied", &format!("{} said no to your recovery request.", text(&state.store, "email")))?;
        Ok(Ret::Void)
    }

    // ---- organisations -----------------------------------------------------------------------

    fn org_file(server: &Path, id: &str) -> Res<PathBuf> {
        Ok(server.join("orgs").join(format!("{}.json", safe_id(id)?)))
    }

    fn org_policies(w: &mut Writer, p: &Value) {
        match p["minPasswordScore"].as_u64() {
            Some(n) => w.u8(1).u8(n as u8),
            None => w.u8(0),
        };
        match p["lockMinutes"].as_u64() {
            Some(n) => w.u8(1).u32(n as u32),
            None => w.u8(0),
        };
        w.bool(p["noExport"] == true).bool(p["safeForTravel"] == true).opt_str(p["ssoIssuer"].as_str()).bool(p["adminApproval"] == true);
    }

    /// `OrgsView`: the organisations joined, and those that invited this account.
    pub fn orgs(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let mine = text(&state.store, "account");
        let orgs = server_of(&state.store).map(|s| files(&s, "orgs")).unwrap_or_default();
        let (joined, invited): (Vec<Value>, Vec<Value>) = orgs.into_iter().map(|o| o.1).filter(|o| o["members"].get(mine).is_some())
            .partition(|o| o["members"][mine]["joined"] == true);
        let mut w = Writer::default();
        w.list(&joined, |w, o| {
            w.str(text(o, "id")).str(text(o, "name")).str(text(&o["members"][mine], "role")).str(text(o, "fingerprint"));
            let members: Vec<(String, Value)> = o["members"].as_object().cloned().unwrap_or_default().into_iter().collect();
            w.list(&members, |w, (id, m)| {
                w.str(id).str(text(m, "email")).str(text(m, "role")).bool(m["joined"] == true).bool(id == mine);
            });
            w.strs(&crate::items::strs(&o["vaults"]));
            Self::org_policies(w, &o["policies"]);
        });
        w.list(&invited, |w, o| {
            w.str(text(o, "id")).str(text(o, "name")).str(text(o, "fingerprint"));
        });
        Ok(Ret::Buf(w.done()))
    }

    /// The strictest of the policies of the organisations joined.
    pub fn org_policies_now(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let mine = text(&state.store, "account");
        let orgs = server_of(&state.store).map(|s| files(&s, "orgs")).unwrap_or_default();
        let mut p = json!({ "noExport": false, "safeForTravel": false, "adminApproval": false });
        for (_, o) in orgs.iter().filter(|o| o.1["members"][mine]["joined"] == true) {
            let q = &o["policies"];
            if let Some(n) = q["minPasswordScore"].as_u64().filter(|n| p["minPasswordScore"].as_u64().is_none_or(|m| *n > m)) {
                p["minPasswordScore"] = Value::from(n);
            }
            if let Some(n) = q["lockMinutes"].as_u64().filter(|n| p["lockMinutes"].as_u64().is_none_or(|m| *n < m)) {
                p["lockMinutes"] = Value::from(n);
            }
            for key in ["noExport", "safeForTravel", "adminApproval"] {
                if q[key] == true {
                    p[key] = Value::from(true);
                }
            }
            if p["ssoIssuer"].is_null() && q["ssoIssuer"].is_string() {
                p["ssoIssuer"] = q["ssoIssuer"].clone();
            }
        }
        let mut w = Writer::default();
        Self::org_policies(&mut w, &p);
        Ok(Ret::Buf(w.done()))
    }

    pub fn join_org(&self, id: &str, fingerprint: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mine = text(&state.store, "account");
        let file = Self::org_file(&server, id)?;
        let mut org = read_json(&file).filter(|o| o["members"][mine]["joined"] == false)
            .ok_or_else(|| message("There is no invitation to this organisation for you."))?;
        let plain = |f: &str| f.chars().filter(char::is_ascii_alphanumeric).collect::<String>().to_uppercase();
        if !fingerprint.trim().is_empty() && plain(fingerprint) != plain(text(&org, "fingerprint")) {
            return Err(message("The organisation\u{2019}s fingerprint doesn\u{2019}t match. Compare it with them again."));
        }
        org["members"][mine]["joined"] = Value::from(true);
        write_json(&file, &org)?;
        Ok(Ret::Void)
    }

    pub fn leave_org(&self, id: &str) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let mine = text(&state.store, "account");
        let file = Self::org_file(&server, id)?;
        let mut org = read_json(&file).filter(|o| o["members"].get(mine).is_some())
            .ok_or_else(|| message("You are not in this organisation."))?;
        if org["owner"] == mine {
            return Err(message("You own this organisation, so you can\u{2019}t leave it."));
        }
        org["members"].as_object_mut().map(|m| m.remove(mine));
        write_json(&file, &org)?;
        Ok(Ret::Void)
    }

    // ---- trusted contacts --------------------------------------------------------------------

    /// Splits a new recovery code among the contacts; `problem` names those who got no part.
    pub fn set_up_trusted_contacts(&self, password: &str, emails: &[String]) -> Res<Ret> {
        self.verify_password(password)?;
        let (state, keys, server) = self.at_server()?;
        let _server = lock_server();
        let mut me = me(&server, &state.store)?;
        let mut wanted: Vec<String> = Vec::new();
        for email in emails.iter().map(|e| e.trim().to_lowercase()) {
            if !email.is_empty() && email != me.email && !wanted.contains(&email) {
                wanted.push(email);
            }
        }
        let mut found = Vec::new();
        let mut missing = Vec::new();
        for email in wanted {
            match person(&server, &email)? {
                Some(p) => found.push(p),
                None => missing.push(email),
            }
        }
        if found.len() < 2 {
            return Err(message("Choose at least two trusted contacts who have an account on this server."));
        }
        Self::drop_shares(&server, &me)?;
        let code = new_secret_key().replacen("NP1-", "NPR-", 1);
        let secret = [code.as_bytes(), &check_sum(code.as_bytes())].concat();
        let needed = found.len() / 2 + 1;
        let tag = share_tag(&me.email);
        let shares = split(&secret, found.len() as u8, needed as u8);
        for (p, (x, y)) in found.iter_mut().zip(shares) {
            let share = format!("{tag}-{x}-{}", hex(&y));
            p.record["heldShares"][&me.email] = seal_hex(&p.key, share.as_bytes());
            write_json(&p.file, &p.record)?;
            let body = format!("{} chose you as a trusted contact. If they lose access, Prinonex shows you a part of their recovery code to give them.", me.email);
            notify(&server, &p.email, "trusted-contact", &body)?;
        }
        me = crate::sharing::me(&server, &state.store)?;
        me.record["trustedContacts"] = json!({ "contacts": found.iter().map(|p| p.email.clone()).collect::<Vec<_>>(), "needed": needed });
        // The account's recovery code from now on, kept as setUpRecoveryCode keeps one.
        let mut recovery = json!({});
        wrap(&mut recovery, &keys.account, &normal_secret_key(&code), "");
        me.record["recovery"] = recovery;
        write_json(&me.file, &me.record)?;
        let problem = (!missing.is_empty()).then(|| format!("No account on this server for {}, so they hold no part of the code.", missing.join(", ")));
        Ok(Ret::Buf(Writer::default().str(&code).opt_str(problem.as_deref()).done()))
    }

    /// Takes this account's shares back from everyone who holds one.
    fn drop_shares(server: &Path, me: &Person) -> Res<()> {
        for email in crate::items::strs(&me.record["trustedContacts"]["contacts"]) {
            if let Some(mut p) = person(server, &email)? {
                p.record["heldShares"].as_object_mut().map(|h| h.remove(&me.email));
                write_json(&p.file, &p.record)?;
            }
        }
        Ok(())
    }

    pub fn remove_trusted_contacts(&self) -> Res<Ret> {
        let (state, _, server) = self.at_server()?;
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        Self::drop_shares(&server, &me)?;
        let mut record = read_json(&me.file).unwrap_or(me.record);
        record.as_object_mut().map(|r| r.remove("trustedContacts"));
        write_json(&me.file, &record)?;
        Ok(Ret::Void)
    }

    /// `TrustedContacts`: whether this account can have them (it needs a server), and who they are.
    pub fn trusted_contacts(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let Ok(server) = server_of(&state.store) else { return Ok(Ret::Buf(Writer::default().bool(false).i32(0).done())) };
        let record = read_json(&account_file(&server, text(&state.store, "email"))).unwrap_or_default();
        Ok(Ret::Buf(Writer::default().bool(true).strs(&crate::items::strs(&record["trustedContacts"]["contacts"])).done()))
    }

    /// The parts of other people's recovery codes this account holds.
    pub fn held_recovery_shares(&self) -> Res<Ret> {
        let (state, _) = self.unlocked()?;
        let Ok(server) = server_of(&state.store) else { return Ok(Ret::Buf(Writer::default().i32(0).done())) };
        let _server = lock_server();
        let me = me(&server, &state.store)?;
        let held: Vec<(String, String)> = me.record["heldShares"].as_object().into_iter().flatten()
            .filter_map(|(email, sealed)| Some((email.clone(), String::from_utf8(open_hex(&me.key, sealed)?).ok()?)))
            .collect();
        Ok(Ret::Buf(Writer::default().list(&held, |w, (email, share)| {
            w.str(email).str(share);
        }).done()))
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn any_three_of_five_shares_rebuild_the_code_and_two_do_not() {
        let code = "NPR-ABCDE-FGHJK";
        let secret = [code.as_bytes(), &check_sum(code.as_bytes())].concat();
        let tag = share_tag("Ann@example.org");
        let shares: Vec<String> = split(&secret, 5, 3).into_iter().map(|(x, y)| format!("{tag}-{x}-{}", hex(&y))).collect();
        let pick = |i: &[usize]| i.iter().map(|i| shares[*i].clone()).collect::<Vec<_>>();
        assert_eq!(join_recovery_shares("ann@example.org", &pick(&[4, 0, 2])).unwrap(), code);
        assert_eq!(join_recovery_shares("ann@example.org", &pick(&[1, 2, 3, 4])).unwrap(), code);
        assert!(join_recovery_shares("ann@example.org", &pick(&[1, 3])).is_err());
        assert!(join_recovery_shares("bob@example.org", &pick(&[0, 1, 2])).is_err());
    }
}
