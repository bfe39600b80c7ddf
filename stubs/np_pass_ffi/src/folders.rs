//! Stand-in for the product's native core: an open vault kept in step through a folder, either a
//! folder the person picked (the app's SyncFolder) or a plain folder path. Each device writes its
//! copy of the vaults to `<device>.json` there and takes from the other devices' files every item
//! whose revision is higher than its own. Items stay sealed in those files as in the store.

use crate::accounts::{merge, text, Vault};
use crate::exports::with_vault;
use crate::ffi::*;
use crate::store::*;
use crate::{message, offline, Res};
use serde_json::{json, Value};
use std::fs;
use std::path::PathBuf;

enum FolderFile {
    Missing,
    Contents(Vec<u8>),
    Unreadable,
}

trait Folder {
    fn names(&self) -> Res<Vec<String>>;
    fn get(&self, name: &str) -> Res<FolderFile>;
    fn put(&self, name: &str, data: &[u8]) -> Res<()>;
}

fn unwritable() -> crate::Error {
    message("The sync folder could not be written. Choose it again.")
}

impl Folder for SyncFolder {
    fn names(&self) -> Res<Vec<String>> {
        let listed = self.list()?;
        let mut r = Reader(&listed);
        if r.u8()? == 0 {
            return Err(offline("The sync folder can't be reached. Choose it again."));
        }
        (0..r.i32()?).map(|_| r.string()).collect()
    }
    fn get(&self, name: &str) -> Res<FolderFile> {
        let read = self.read(name.as_bytes().to_vec())?;
        let mut r = Reader(&read);
        Ok(match r.i32()? {
            1 => FolderFile::Missing,
            2 => FolderFile::Contents(r.bytes()?),
            _ => FolderFile::Unreadable,
        })
    }
    fn put(&self, name: &str, data: &[u8]) -> Res<()> {
        let written = self.write(name.as_bytes().to_vec(), Writer::default().bytes(data).done())?;
        written.then_some(()).ok_or_else(unwritable)
    }
}

impl Folder for PathBuf {
    fn names(&self) -> Res<Vec<String>> {
        let entries = fs::read_dir(self).map_err(|_| offline(format!("The folder {} can't be reached.", self.display())))?;
        Ok(entries.flatten().map(|e| e.file_name().to_string_lossy().into_owned()).collect())
    }
    fn get(&self, name: &str) -> Res<FolderFile> {
        let file = self.join(name);
        Ok(match fs::read(&file) {
            Ok(bytes) => FolderFile::Contents(bytes),
            Err(_) if !file.exists() => FolderFile::Missing,
            Err(_) => FolderFile::Unreadable,
        })
    }
    fn put(&self, name: &str, data: &[u8]) -> Res<()> {
        let side = self.join(format!(".{name}.part"));
        fs::write(&side, data).and_then(|_| fs::rename(&side, self.join(name))).map_err(|_| unwritable())
    }
}

/// How many items of `now` are newer than in `before`.
fn newer(now: &Value, before: &Value) -> u32 {
    let vaults = now.as_object().into_iter().flatten();
    let items = vaults.flat_map(|(v, vault)| vault["items"].as_object().into_iter().flatten().map(move |(i, item)| (v, i, item)));
    items.filter(|(v, i, item)| item["rev"].as_u64().unwrap_or(0) > before[v.as_str()]["items"][i.as_str()]["rev"].as_u64().unwrap_or(0)).count() as u32
}

impl Vault {
    /// A serialised DriveSummary: sent, taken, merged, copies, devices, unreadable. A higher
    /// revision wins whole, so nothing is merged field by field and no copies are made.
    fn sync_through(&self, folder: &dyn Folder, device: &str) -> Res<Ret> {
        let (mut state, _) = self.unlocked()?;
        let account = text(&state.store, "account").to_string();
        let own = format!("{device}.json");
        let (mut taken, mut devices, mut unreadable, mut before) = (0, 0, 0, Value::Null);
        for name in folder.names()?.iter().filter(|n| n.ends_with(".json") && !n.starts_with('.')) {
            let copy = match folder.get(name)? {
                FolderFile::Missing => continue,
                FolderFile::Contents(bytes) => serde_json::from_slice::<Value>(&bytes).ok().filter(|c| c["account"] == account.as_str()),
                FolderFile::Unreadable => None,
            };
            match copy {
                Some(copy) if *name == own => before = copy["vaults"].clone(),
                Some(mut copy) => {
                    taken += merge(&mut state.store["vaults"], &mut copy["vaults"]).1;
                    devices += 1;
                }
                None => unreadable += 1,
            }
        }
        let sent = newer(&state.store["vaults"], &before);
        let copy = json!({ "account": account, "device": device, "writtenAt": now(), "vaults": state.store["vaults"] });
        folder.put(&own, &serde_json::to_vec(&copy).unwrap_or_default())?;
        write_json(&state.path, &state.store)?;
        Ok(Ret::Buf(Writer::default().u32(sent).u32(taken).u32(0).u32(0).u32(devices).u32(unreadable).done()))
    }
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_func_new_drive_device(status: *mut RustCallStatus) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(hex(&random(16)).into_bytes())))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_sync_with_sync_folder(ptr: u64, folder: u64, device: RustBuffer) -> u64 {
    let (folder, device) = (SyncFolder(folder), device.string());
    with_vault(ptr, move |v| v.sync_through(&folder, &device))
}

#[no_mangle]
pub extern "C" fn uniffi_np_pass_ffi_fn_method_vault_sync_with_folder(ptr: u64, path: RustBuffer, device: RustBuffer) -> u64 {
    let (path, device) = (PathBuf::from(path.string()), device.string());
    with_vault(ptr, move |v| v.sync_through(&path, &device))
}

#[cfg(test)]
mod tests {
    use super::*;
    use crate::accounts::Keys;

    #[test]
    fn an_item_written_on_one_device_reaches_the_other_through_the_folder() {
        let dir = std::env::temp_dir().join(format!("np-folder-{}", hex(&random(8))));
        fs::create_dir_all(&dir).unwrap();
        let keys = Keys { account: random(32), secret: new_secret_key() };
        let vault = |items: Value| json!({ "account": "a1", "server": "local:", "vaults": { "v1": { "name": "Personal", "items": items } } });
        let path = |n: &str| dir.join(n).display().to_string();
        let first = Vault::new(&path("first"), vault(json!({ "i1": { "rev": 2, "data": "sealed" } })), keys.clone()).unwrap();
        let second = Vault::new(&path("second"), vault(json!({ "i1": { "rev": 1, "data": "older" } })), keys).unwrap();
        let folder = dir.join("folder");
        fs::create_dir_all(&folder).unwrap();

        let summary = |r: Ret| if let Ret::Buf(b) = r { (0..6).map(|i| u32::from_be_bytes(b[i * 4..i * 4 + 4].try_into().unwrap())).collect::<Vec<_>>() } else { vec![] };
        assert_eq!(summary(first.sync_through(&folder, "d1").unwrap()), [1, 0, 0, 0, 0, 0]);
        assert_eq!(summary(second.sync_through(&folder, "d2").unwrap()), [1, 1, 0, 0, 1, 0]);
        assert_eq!(read_json(&dir.join("second")).unwrap()["vaults"]["v1"]["items"]["i1"]["data"], "sealed");
        fs::write(folder.join("d3.json"), b"not json").unwrap();
        assert_eq!(summary(first.sync_through(&folder, "d1").unwrap()), [0, 0, 0, 0, 1, 1]);
        fs::remove_dir_all(&dir).unwrap();
    }
}
