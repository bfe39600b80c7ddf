//! Stand-in for the product's native core (np_pass_ffi), which exists nowhere else.
//!
//! It speaks the UniFFI-style protocol that com.prinonex.core binds through JNA, keeps the
//! "server" in a data folder, and does the work in its plainest form. Symbols whose work it does
//! not do answer a PrinonexException that says so.

mod accounts;
mod devices;
mod exports;
mod ffi;
mod folders;
mod generator;
mod health;
mod items;
mod kdbx;
mod logins;
mod passkeys;
mod people;
mod sharing;
mod store;
mod transfer;

/// A PrinonexException on the wire: tag 1 Message, 2 WrongCredentials, 3 Offline, 4 SignedOut,
/// 5 Locked. Tag 0 is not one of them: it marks an internal error (a panic), reported as such.
#[derive(Debug)]
pub struct Error {
    pub kind: i32,
    pub reason: String,
}

pub type Res<T> = Result<T, Error>;

fn error(kind: i32, reason: impl Into<String>) -> Error {
    Error { kind, reason: reason.into() }
}

pub fn message(reason: impl Into<String>) -> Error {
    error(1, reason)
}

pub fn wrong_credentials(reason: impl Into<String>) -> Error {
    error(2, reason)
}

pub fn offline(reason: impl Into<String>) -> Error {
    error(3, reason)
}

pub fn signed_out(reason: impl Into<String>) -> Error {
    error(4, reason)
}

pub fn locked() -> Error {
    error(5, "The vault is locked. Unlock it and try again.")
}

pub fn internal(reason: impl Into<String>) -> Error {
    error(0, reason)
}

/// The answer of every symbol whose work the stand-in does not do.
pub fn not_done(symbol: &str) -> Error {
    let name = symbol.trim_start_matches("uniffi_np_pass_ffi_fn_");
    message(format!("The stand-in core does not do {name}."))
}
