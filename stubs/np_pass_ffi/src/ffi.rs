//! Stand-in for the product's native core: the plumbing of the UniFFI-style protocol, that is
//! buffers, call status, the value codec, futures, object handles and the callback vtables.

use crate::{internal, Error, Res};
use std::any::Any;
use std::ffi::c_void;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::ptr;
use std::sync::atomic::{AtomicPtr, Ordering};
use std::sync::{Arc, Mutex};

/// Owned bytes handed across the boundary. The side that receives one frees it; dropping one
/// here frees it.
#[repr(C)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

impl RustBuffer {
    /// Never hands out a null data pointer: Kotlin refuses one, even for no bytes.
    pub fn from_vec(mut bytes: Vec<u8>) -> RustBuffer {
        bytes.reserve(1);
        let mut bytes = std::mem::ManuallyDrop::new(bytes);
        RustBuffer { capacity: bytes.capacity() as u64, len: bytes.len() as u64, data: bytes.as_mut_ptr() }
    }

    pub fn into_vec(self) -> Vec<u8> {
        let this = std::mem::ManuallyDrop::new(self);
        if this.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(this.data, this.len as usize, this.capacity as usize) }
    }

    /// A top-level String argument: raw UTF-8 with no length prefix.
    pub fn string(self) -> String {
        String::from_utf8_lossy(&self.into_vec()).into_owned()
    }
}

impl Default for RustBuffer {
    fn default() -> Self {
        RustBuffer { capacity: 0, len: 0, data: ptr::null_mut() }
    }
}

impl Drop for RustBuffer {
    fn drop(&mut self) {
        if !self.data.is_null() {
            drop(std::mem::take(self).into_vec());
        }
    }
}

// ---- call status -------------------------------------------------------------------------------

fn panic_text(panic: Box<dyn Any + Send>) -> Error {
    let text = panic
        .downcast_ref::<&str>()
        .map(|s| s.to_string())
        .or_else(|| panic.downcast_ref::<String>().cloned())
        .unwrap_or_default();
    internal(text)
}

/// Code 1 with a serialised PrinonexException, or code 2 with a plain message for a panic.
pub fn set_error(status: *mut RustCallStatus, error: Error) {
    if status.is_null() {
        return;
    }
    let (code, bytes) = if error.kind == 0 {
        (2, error.reason.into_bytes())
    } else {
        let mut w = Writer::default();
        w.i32(error.kind).str(&error.reason);
        (1, w.0)
    };
    unsafe {
        ptr::write(ptr::addr_of_mut!((*status).code), code);
        ptr::write(ptr::addr_of_mut!((*status).error_buf), RustBuffer::from_vec(bytes));
    }
}

/// Runs a sync call: errors and panics land in the status, and the default value is returned.
pub fn call<R: Default>(status: *mut RustCallStatus, work: impl FnOnce() -> Res<R>) -> R {
    match catch_unwind(AssertUnwindSafe(work)) {
        Ok(Ok(value)) => value,
        Ok(Err(error)) => {
            set_error(status, error);
            R::default()
        }
        Err(panic) => {
            set_error(status, panic_text(panic));
            R::default()
        }
    }
}

// ---- value codec (big-endian, as java.nio.ByteBuffer) ------------------------------------------

#[derive(Default)]
pub struct Writer(pub Vec<u8>);

impl Writer {
    pub fn u8(&mut self, v: u8) -> &mut Self {
        self.0.push(v);
        self
    }
    pub fn bool(&mut self, v: bool) -> &mut Self {
        self.u8(v as u8)
    }
    pub fn i32(&mut self, v: i32) -> &mut Self {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }
    pub fn u32(&mut self, v: u32) -> &mut Self {
        self.i32(v as i32)
    }
    pub fn u64(&mut self, v: u64) -> &mut Self {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }
    pub fn f64(&mut self, v: f64) -> &mut Self {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }
    pub fn bytes(&mut self, v: &[u8]) -> &mut Self {
        self.i32(v.len() as i32);
        self.0.extend_from_slice(v);
        self
    }
    pub fn str(&mut self, v: &str) -> &mut Self {
        self.bytes(v.as_bytes())
    }
    pub fn opt_str(&mut self, v: Option<&str>) -> &mut Self {
        match v {
            Some(s) => self.u8(1).str(s),
            None => self.u8(0),
        }
    }
    /// A list: its count, then each item as `item` writes it.
    pub fn list<T>(&mut self, items: &[T], mut item: impl FnMut(&mut Self, &T)) -> &mut Self {
        self.i32(items.len() as i32);
        for it in items {
            item(self, it);
        }
        self
    }
    pub fn strs(&mut self, items: &[String]) -> &mut Self {
        self.list(items, |w, s| {
            w.str(s);
        })
    }
    pub fn done(&mut self) -> Vec<u8> {
        std::mem::take(&mut self.0)
    }
}

pub struct Reader<'a>(pub &'a [u8]);

impl Reader<'_> {
    fn take(&mut self, n: usize) -> Res<&[u8]> {
        if self.0.len() < n {
            return Err(internal("A value ended early."));
        }
        let (head, rest) = self.0.split_at(n);
        self.0 = rest;
        Ok(head)
    }
    pub fn u8(&mut self) -> Res<u8> {
        Ok(self.take(1)?[0])
    }
    pub fn i32(&mut self) -> Res<i32> {
        Ok(i32::from_be_bytes(self.take(4)?.try_into().unwrap()))
    }
    pub fn u64(&mut self) -> Res<u64> {
        Ok(u64::from_be_bytes(self.take(8)?.try_into().unwrap()))
    }
    pub fn bytes(&mut self) -> Res<Vec<u8>> {
        let n = self.i32()?.max(0) as usize;
        Ok(self.take(n)?.to_vec())
    }
    pub fn string(&mut self) -> Res<String> {
        String::from_utf8(self.bytes()?).map_err(|_| internal("A string was not UTF-8."))
    }
}

/// A serialised `String?` argument.
pub fn opt_string(buf: &[u8]) -> Res<Option<String>> {
    let mut r = Reader(buf);
    Ok(if r.u8()? == 0 { None } else { Some(r.string()?) })
}

/// A serialised `ByteArray` argument (it keeps its length prefix).
pub fn byte_array(buf: &[u8]) -> Res<Vec<u8>> {
    Reader(buf).bytes()
}

// ---- futures -----------------------------------------------------------------------------------

/// What a finished future holds; `complete_x` of any family takes what fits it.
pub enum Ret {
    Void,
    I8(i8),
    U64(u64),
    Buf(Vec<u8>),
}

pub type Continuation = extern "C" fn(u64, i8);

#[derive(Default)]
struct FutureState {
    result: Option<Res<Ret>>,
    waiting: Option<(Continuation, u64)>,
}

#[derive(Default)]
pub struct RustFuture(Mutex<FutureState>);

impl RustFuture {
    fn state(&self) -> std::sync::MutexGuard<'_, FutureState> {
        self.0.lock().unwrap_or_else(|e| e.into_inner())
    }

    /// Stores the first result only, then wakes a waiting continuation outside the lock.
    fn finish(&self, result: Res<Ret>) {
        let waiting = {
            let mut s = self.state();
            if s.result.is_none() {
                s.result = Some(result);
            }
            s.waiting.take()
        };
        if let Some((callback, data)) = waiting {
            callback(data, 0);
        }
    }
}

/// Runs `work` on its own thread and returns the future handle Kotlin polls.
pub fn spawn(work: impl FnOnce() -> Res<Ret> + Send + 'static) -> u64 {
    let future = Arc::new(RustFuture::default());
    let worker = future.clone();
    std::thread::spawn(move || {
        let result = catch_unwind(AssertUnwindSafe(work)).unwrap_or_else(|p| Err(panic_text(p)));
        worker.finish(result);
    });
    Arc::into_raw(future) as u64
}

/// A future that is already finished, with an error.
pub fn failed(error: Error) -> u64 {
    let future = RustFuture::default();
    future.state().result = Some(Err(error));
    Arc::into_raw(Arc::new(future)) as u64
}

fn future<'a>(handle: u64) -> &'a RustFuture {
    unsafe { &*(handle as *const RustFuture) }
}

pub fn poll(handle: u64, callback: Continuation, data: u64) {
    let ready = {
        let mut s = future(handle).state();
        if s.result.is_none() {
            s.waiting = Some((callback, data));
        }
        s.result.is_some()
    };
    if ready {
        callback(data, 0);
    }
}

pub fn complete(handle: u64, status: *mut RustCallStatus) -> Ret {
    let result = future(handle).state().result.take();
    match result {
        Some(Ok(value)) => value,
        Some(Err(error)) => {
            set_error(status, error);
            Ret::Void
        }
        None => {
            set_error(status, internal("The call was completed before it finished."));
            Ret::Void
        }
    }
}

pub fn cancel(handle: u64) {
    future(handle).finish(Err(internal("The call was cancelled.")));
}

/// Drops Kotlin's reference; a continuation still waiting is woken so that it does not hang.
pub fn free(handle: u64) {
    let future = unsafe { Arc::from_raw(handle as *const RustFuture) };
    let waiting = future.state().waiting.take();
    if let Some((callback, data)) = waiting {
        callback(data, 0);
    }
}

/// How each future family turns a result into its return type.
pub trait FromRet: Default {
    fn from_ret(ret: Ret) -> Self {
        drop(ret);
        Self::default()
    }
}

impl FromRet for () {}
impl FromRet for u8 {}
impl FromRet for u16 {}
impl FromRet for i16 {}
impl FromRet for u32 {}
impl FromRet for i32 {}
impl FromRet for i64 {}
impl FromRet for f32 {}
impl FromRet for f64 {}
impl FromRet for i8 {
    fn from_ret(ret: Ret) -> Self {
        if let Ret::I8(v) = ret { v } else { 0 }
    }
}
impl FromRet for u64 {
    fn from_ret(ret: Ret) -> Self {
        if let Ret::U64(v) = ret { v } else { 0 }
    }
}
impl FromRet for RustBuffer {
    fn from_ret(ret: Ret) -> Self {
        if let Ret::Buf(v) = ret { RustBuffer::from_vec(v) } else { RustBuffer::default() }
    }
}

// ---- object handles (even: pointers to Rust objects) ----------------------------------------

pub fn new_handle<T>(object: T) -> u64 {
    Arc::into_raw(Arc::new(object)) as u64
}

/// Takes over one reference: every method call consumes the clone Kotlin made for it.
pub fn take<T>(handle: u64) -> Res<Arc<T>> {
    if handle == 0 || handle & 1 == 1 {
        return Err(internal("Not a handle of this library."));
    }
    Ok(unsafe { Arc::from_raw(handle as *const T) })
}

pub fn clone_handle<T>(handle: u64) -> Res<u64> {
    let object = take::<T>(handle)?;
    let copy = Arc::into_raw(object.clone()) as u64;
    std::mem::forget(object);
    Ok(copy)
}

pub fn free_handle<T>(handle: u64) -> Res<()> {
    take::<T>(handle).map(drop)
}

// ---- callback interfaces (odd handles: Kotlin objects) ---------------------------------------

#[repr(C)]
pub struct VTableSsoPrompt {
    free: extern "C" fn(u64),
    clone: extern "C" fn(u64) -> u64,
    show: extern "C" fn(u64, RustBuffer, RustBuffer, *mut c_void, *mut RustCallStatus),
    stopped: extern "C" fn(u64, *mut i8, *mut RustCallStatus),
}

#[repr(C)]
pub struct VTableSyncFolder {
    free: extern "C" fn(u64),
    clone: extern "C" fn(u64) -> u64,
    list: extern "C" fn(u64, *mut RustBuffer, *mut RustCallStatus),
    read: extern "C" fn(u64, RustBuffer, *mut RustBuffer, *mut RustCallStatus),
    write: extern "C" fn(u64, RustBuffer, RustBuffer, *mut i8, *mut RustCallStatus),
}

pub static SSO_PROMPT: AtomicPtr<VTableSsoPrompt> = AtomicPtr::new(ptr::null_mut());
pub static SYNC_FOLDER: AtomicPtr<VTableSyncFolder> = AtomicPtr::new(ptr::null_mut());

fn vtable<'a, T>(slot: &AtomicPtr<T>) -> Res<&'a T> {
    let table = slot.load(Ordering::Acquire);
    if table.is_null() {
        return Err(internal("The callback interface was not registered."));
    }
    Ok(unsafe { &*table })
}

/// Calls into Kotlin with a zeroed status and turns a failure into an error.
fn foreign<R>(work: impl FnOnce(*mut RustCallStatus) -> R) -> Res<R> {
    let mut status = RustCallStatus { code: 0, error_buf: RustBuffer::default() };
    let value = work(&mut status);
    match status.code {
        0 => Ok(value),
        _ => Err(internal(std::mem::take(&mut status.error_buf).string())),
    }
}

/// A Kotlin SsoPrompt; this side owns one entry of Kotlin's handle map and frees it on drop.
pub struct SsoPrompt(pub u64);

impl SsoPrompt {
    /// A serialised `SsoPrompt?` argument.
    pub fn lift(buf: &[u8]) -> Res<Option<SsoPrompt>> {
        let mut r = Reader(buf);
        Ok(if r.u8()? == 0 { None } else { Some(SsoPrompt(r.u64()?)) })
    }
    pub fn clone_handle(handle: u64) -> Res<u64> {
        Ok((vtable(&SSO_PROMPT)?.clone)(handle))
    }
    pub fn show(&self, url: &str, code: &str) -> Res<()> {
        let table = vtable(&SSO_PROMPT)?;
        let (url, code) = (RustBuffer::from_vec(url.into()), RustBuffer::from_vec(code.into()));
        foreign(|st| (table.show)(self.0, url, code, ptr::null_mut(), st))
    }
    pub fn stopped(&self) -> Res<bool> {
        let table = vtable(&SSO_PROMPT)?;
        let mut out = 0i8;
        foreign(|st| (table.stopped)(self.0, &mut out, st))?;
        Ok(out != 0)
    }
}

impl Drop for SsoPrompt {
    fn drop(&mut self) {
        if let Ok(table) = vtable(&SSO_PROMPT) {
            (table.free)(self.0);
        }
    }
}

/// A Kotlin SyncFolder. Results stay serialised: `list` gives `List<String>?`, `read` a
/// FolderFile, and `write` takes the data as a serialised ByteArray.
pub struct SyncFolder(pub u64);

impl SyncFolder {
    pub fn clone_handle(handle: u64) -> Res<u64> {
        Ok((vtable(&SYNC_FOLDER)?.clone)(handle))
    }
    pub fn list(&self) -> Res<Vec<u8>> {
        let table = vtable(&SYNC_FOLDER)?;
        let mut out = RustBuffer::default();
        foreign(|st| (table.list)(self.0, &mut out, st))?;
        Ok(out.into_vec())
    }
    pub fn read(&self, path: Vec<u8>) -> Res<Vec<u8>> {
        let table = vtable(&SYNC_FOLDER)?;
        let mut out = RustBuffer::default();
        foreign(|st| (table.read)(self.0, RustBuffer::from_vec(path), &mut out, st))?;
        Ok(out.into_vec())
    }
    pub fn write(&self, path: Vec<u8>, data: Vec<u8>) -> Res<bool> {
        let table = vtable(&SYNC_FOLDER)?;
        let mut out = 0i8;
        let (path, data) = (RustBuffer::from_vec(path), RustBuffer::from_vec(data));
        foreign(|st| (table.write)(self.0, path, data, &mut out, st))?;
        Ok(out != 0)
    }
}

impl Drop for SyncFolder {
    fn drop(&mut self) {
        if let Ok(table) = vtable(&SYNC_FOLDER) {
            (table.free)(self.0);
        }
    }
}

// ---- JNI: PrinonexPlatform.init(Context) -------------------------------------------------------

type Env = *mut *const *const c_void;

/// Entry `index` of the JNIEnv function table (indices as in jni.h).
unsafe fn jni<F: Copy>(env: Env, index: usize) -> F {
    let table = *env;
    std::mem::transmute_copy(&*table.add(index))
}

/// Records `context.getNoBackupFilesDir()` as the app's default place for the server folder. A
/// Java exception thrown on the way stays pending, so init throws it and a later prepare retries.
pub unsafe fn platform_init(env: Env, context: *mut c_void) {
    type GetObjectClass = unsafe extern "system" fn(Env, *mut c_void) -> *mut c_void;
    type GetMethodId = unsafe extern "system" fn(Env, *mut c_void, *const u8, *const u8) -> *mut c_void;
    type CallObjectMethodA = unsafe extern "system" fn(Env, *mut c_void, *mut c_void, *const u64) -> *mut c_void;
    type GetStringUtfChars = unsafe extern "system" fn(Env, *mut c_void, *mut u8) -> *const std::ffi::c_char;
    type ReleaseStringUtfChars = unsafe extern "system" fn(Env, *mut c_void, *const std::ffi::c_char);
    type ExceptionCheck = unsafe extern "system" fn(Env) -> u8;
    let class_of: GetObjectClass = jni(env, 31);
    let method_id: GetMethodId = jni(env, 33);
    let call: CallObjectMethodA = jni(env, 36);
    let pending: ExceptionCheck = jni(env, 228);
    let invoke = |object: *mut c_void, name: &[u8], signature: &[u8]| -> Option<*mut c_void> {
        let method = method_id(env, class_of(env, object), name.as_ptr(), signature.as_ptr());
        if method.is_null() || pending(env) != 0 {
            return None;
        }
        let result = call(env, object, method, ptr::null());
        (pending(env) == 0 && !result.is_null()).then_some(result)
    };
    let Some(dir) = invoke(context, b"getNoBackupFilesDir\0", b"()Ljava/io/File;\0") else { return };
    let Some(path) = invoke(dir, b"getAbsolutePath\0", b"()Ljava/lang/String;\0") else { return };
    let chars = (jni::<GetStringUtfChars>(env, 169))(env, path, ptr::null_mut());
    if chars.is_null() {
        return;
    }
    let text = std::ffi::CStr::from_ptr(chars).to_string_lossy().into_owned();
    (jni::<ReleaseStringUtfChars>(env, 170))(env, path, chars);
    crate::store::set_app_files(text.into());
}
