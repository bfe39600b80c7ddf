/*
 * Every call here crosses into the native library in the same way: arguments are lowered by the
 * FfiConverter instances, the native function fills a fresh UniffiRustCallStatus, and
 * uniffiCheckCallStatus turns that status into a return or an exception before the result is
 * lifted. Async functions first get a future handle from the native side. asyncBuffer,
 * asyncHandle, asyncVoid or asyncBoolean then picks the poll, complete and free functions that
 * match its return type and passes them to uniffiRustCallAsync. The order of steps is fixed: poll
 * until ready, complete once, then free.
 */
package com.prinonex.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Call plumbing shared by the objects and the functions below, then the core's top-level functions.

/** The library JNA loads; -Duniffi.component.<name>.libraryOverride may name another, or a path. */
fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName

fun UniffiCleaner.Companion.create(): UniffiCleaner = UniffiJnaCleaner()

/**
 * UniffiObject's handle-taking constructor registers each handle's free action through this
 * property.
 */
internal val UniffiLib.CLEANER: UniffiCleaner
    get() = `getCLEANER$core`()

/** Continuations waiting for a native future, by the handle passed to its poll call. */
val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

/**
 * Poll results are single bytes, and only this value ends the polling loop in uniffiRustCallAsync;
 * any other byte means poll again.
 */
private const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()

/**
 * The checks run in a fixed order: success returns, an error status is lifted by the handler of
 * that particular call, and a panic or an unknown code becomes an InternalException.
 */
internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler builds the exception from error_buf, so the value the native call returned
        // is never handed to the caller.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic message, when there is one, is a plain string.
        if (status.error_buf.len > 0) {
            // A panic with an empty buffer has no message to lift, so it falls through to the
            // fixed text below.
            throw InternalException(FfiConverterString.INSTANCE.lift(status.error_buf))
        }
        throw InternalException("Rust panic")
    }
    throw InternalException("Unknown rust call status: ${status.code}")
}

/**
 * Each call gets its own status object. The callback must pass it as the native function's last
 * argument, because the check that follows reads only that object.
 */
internal inline fun <U, E : Exception> uniffiRustCall(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    // The result is taken before the status is checked, so an error status discards it and throws
    // instead.
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

/** Polls the native future until it is ready, completes it, and always frees it. */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            // The continuation is stored in uniffiContinuationHandleMap, and its odd handle is
            // given to poll. The Byte the coroutine resumes with is that poll's result. For
            // example, a result other than 0 loops to a second poll, and 0 leaves the loop.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(rustFuture, uniffiRustFutureContinuationCallbackImpl.INSTANCE, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)
        // Complete is called only after the future reported ready. Its status goes through the
        // same check as a synchronous call, and only then is the raw result lifted.
        return liftFunc(uniffiRustCall(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        // The future is freed on every exit, including a thrown error, a failed lift or a
        // cancelled suspension. The future handle must not be used after this line.
        freeFunc(rustFuture)
    }
}

internal val lib: UniffiLib get() = UniffiLib.INSTANCE

internal fun lowerString(value: String): RustBuffer.ByValue = FfiConverterString.INSTANCE.lower(value)

internal fun lowerBoolean(value: Boolean): Byte = FfiConverterBoolean.INSTANCE.lower(value)

/**
 * This is for futures that produce a RustBuffer. Every error status is lifted through
 * PrinonexException.ErrorHandler, and the caller's lift converts the buffer into the Kotlin value.
 */
internal suspend fun <T> asyncBuffer(future: Long, lift: (RustBuffer.ByValue) -> T): T = uniffiRustCallAsync(
    future,
    { f, callback, continuation -> lib.ffi_np_pass_ffi_rust_future_poll_rust_buffer(f, callback, continuation) },
    { f, status -> lib.ffi_np_pass_ffi_rust_future_complete_rust_buffer(f, status) },
    { f -> lib.ffi_np_pass_ffi_rust_future_free_rust_buffer(f) },
    lift,
    PrinonexException.ErrorHandler,
)

/**
 * This is for futures that produce a u64, such as the handle of a new native object, which the
 * caller's lift wraps in its object type.
 */
internal suspend fun <T> asyncHandle(future: Long, lift: (Long) -> T): T = uniffiRustCallAsync(
    future,
    { f, callback, continuation -> lib.ffi_np_pass_ffi_rust_future_poll_u64(f, callback, continuation) },
    { f, status -> lib.ffi_np_pass_ffi_rust_future_complete_u64(f, status) },
    { f -> lib.ffi_np_pass_ffi_rust_future_free_u64(f) },
    lift,
    PrinonexException.ErrorHandler,
)

/**
 * The void future still has to be completed, so that its status is checked; the lift simply drops
 * the result.
 */
internal suspend fun asyncVoid(future: Long): Unit = uniffiRustCallAsync(
    future,
    { f, callback, continuation -> lib.ffi_np_pass_ffi_rust_future_poll_void(f, callback, continuation) },
    { f, status -> lib.ffi_np_pass_ffi_rust_future_complete_void(f, status) },
    { f -> lib.ffi_np_pass_ffi_rust_future_free_void(f) },
    { },
    PrinonexException.ErrorHandler,
)

/**
 * The i8 the native side returns is turned into a Boolean by FfiConverterBoolean.
 */
internal suspend fun asyncBoolean(future: Long): Boolean = uniffiRustCallAsync(
    future,
    { f, callback, continuation -> lib.ffi_np_pass_ffi_rust_future_poll_i8(f, callback, continuation) },
    { f, status -> lib.ffi_np_pass_ffi_rust_future_complete_i8(f, status) },
    { f -> lib.ffi_np_pass_ffi_rust_future_free_i8(f) },
    { FfiConverterBoolean.INSTANCE.lift(it) },
    PrinonexException.ErrorHandler,
)

/** The fields of a new, empty item of this kind. */
@Throws(PrinonexException::class)
fun blankItem(kind: String): ItemFields = FfiConverterTypeItemFields.INSTANCE.lift(
    uniffiRustCall(PrinonexException.ErrorHandler) { lib.uniffi_np_pass_ffi_fn_func_blank_item(lowerString(kind), it) })

/** Signs up on a server and returns the new account's Secret Key. */
@Throws(PrinonexException::class)
suspend fun createAccount(server: String, email: String, password: String): String = asyncBuffer(
    lib.uniffi_np_pass_ffi_fn_func_create_account(lowerString(server), lowerString(email), lowerString(password))) { FfiConverterString.INSTANCE.lift(it) }

/**
 * An invalid combination of options comes back as a PrinonexException through the error handler.
 */
@Throws(PrinonexException::class)
fun generatePassphrase(words: Int, separator: String, capitalize: Boolean, digit: Boolean): Generated =
    FfiConverterTypeGenerated.INSTANCE.lift(uniffiRustCall(PrinonexException.ErrorHandler) {
        lib.uniffi_np_pass_ffi_fn_func_generate_passphrase(words, lowerString(separator), lowerBoolean(capitalize), lowerBoolean(digit), it)
    })

@Throws(PrinonexException::class)
fun generatePassword(length: Int, letters: Boolean, digits: Boolean, symbols: Boolean): Generated =
    FfiConverterTypeGenerated.INSTANCE.lift(uniffiRustCall(PrinonexException.ErrorHandler) {
        lib.uniffi_np_pass_ffi_fn_func_generate_password(length, lowerBoolean(letters), lowerBoolean(digits), lowerBoolean(symbols), it)
    })

/**
 * Calls that use the null handler declare no PrinonexException; their status still goes through
 * the same success, error and panic checks.
 */
fun isKeepassDatabase(bytes: ByteArray): Boolean = FfiConverterBoolean.INSTANCE.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) {
        lib.uniffi_np_pass_ffi_fn_func_is_keepass_database(FfiConverterByteArray.INSTANCE.lower(bytes), it)
    })

fun itemKinds(): List<ItemKindInfo> = FfiConverterSequenceTypeItemKindInfo.INSTANCE.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { lib.uniffi_np_pass_ffi_fn_func_item_kinds(it) })

/** Rebuilds a recovery code from the shares trusted contacts hold. */
@Throws(PrinonexException::class)
fun joinRecoveryShares(email: String, shares: List<String>): String = FfiConverterString.INSTANCE.lift(
    uniffiRustCall(PrinonexException.ErrorHandler) {
        // The whole list of shares is lowered into one buffer by the sequence converter before the
        // native call.
        lib.uniffi_np_pass_ffi_fn_func_join_recovery_shares(lowerString(email), FfiConverterSequenceString.INSTANCE.lower(shares), it)
    })

@Throws(PrinonexException::class)
suspend fun keyFromConnector(connector: String, email: String, prompt: SsoPrompt?): String = asyncBuffer(
    lib.uniffi_np_pass_ffi_fn_func_key_from_connector(lowerString(connector), lowerString(email), FfiConverterOptionalTypeSsoPrompt.INSTANCE.lower(prompt))) {
    FfiConverterString.INSTANCE.lift(it)
}

fun newDriveDevice(): String = FfiConverterString.INSTANCE.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { lib.uniffi_np_pass_ffi_fn_func_new_drive_device(it) })

/** The website a browser origin may act for under rpId, or null when it may not. */
fun passkeyWebsite(origin: String, rpId: String?): String? = FfiConverterOptionalString.INSTANCE.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) {
        lib.uniffi_np_pass_ffi_fn_func_passkey_website(lowerString(origin), FfiConverterOptionalString.INSTANCE.lower(rpId), it)
    })

@Throws(PrinonexException::class)
fun passwordForWebsite(place: String, length: Int): String = FfiConverterString.INSTANCE.lift(
    uniffiRustCall(PrinonexException.ErrorHandler) { lib.uniffi_np_pass_ffi_fn_func_password_for_website(lowerString(place), length, it) })

@Throws(PrinonexException::class)
fun readLicense(text: String): LicenseInfo = FfiConverterTypeLicenseInfo.INSTANCE.lift(
    uniffiRustCall(PrinonexException.ErrorHandler) { lib.uniffi_np_pass_ffi_fn_func_read_license(lowerString(text), it) })

fun regions(): List<RegionRecord> = FfiConverterSequenceTypeRegionRecord.INSTANCE.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { lib.uniffi_np_pass_ffi_fn_func_regions(it) })

/** The server address in its normal form, from what the person typed. */
@Throws(PrinonexException::class)
fun serverAddress(input: String): String = FfiConverterString.INSTANCE.lift(
    uniffiRustCall(PrinonexException.ErrorHandler) { lib.uniffi_np_pass_ffi_fn_func_server_address(lowerString(input), it) })

@Throws(PrinonexException::class)
suspend fun startDeviceRequest(server: String, email: String, deviceName: String): DeviceRequestAttempt = asyncHandle(
    lib.uniffi_np_pass_ffi_fn_func_start_device_request(lowerString(server), lowerString(email), lowerString(deviceName))) {
    // The new attempt object owns the handle from here on, and its cleaner frees it when destroyed
    // or unreachable.
    DeviceRequestAttempt(UniffiWithHandle.INSTANCE, it)
}

@Throws(PrinonexException::class)
suspend fun startFamilyRecovery(server: String, email: String): FamilyRecoveryAttempt = asyncHandle(
    lib.uniffi_np_pass_ffi_fn_func_start_family_recovery(lowerString(server), lowerString(email))) {
    // As with startDeviceRequest, ownership of the handle passes to the wrapping object.
    FamilyRecoveryAttempt(UniffiWithHandle.INSTANCE, it)
}

@Throws(PrinonexException::class)
suspend fun startRecovery(server: String, email: String): RecoveryAttempt = asyncHandle(
    lib.uniffi_np_pass_ffi_fn_func_start_recovery(lowerString(server), lowerString(email))) {
    RecoveryAttempt(UniffiWithHandle.INSTANCE, it)
}

/** Passwords to offer for a new-password field; rules is the page's passwordrules attribute. */
fun suggestedPasswords(place: String, rules: String?): List<SuggestedPassword> = FfiConverterSequenceTypeSuggestedPassword.INSTANCE.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) {
        // When rules is null, it is lowered as an absent optional value rather than as an empty
        // string.
        lib.uniffi_np_pass_ffi_fn_func_suggested_passwords(lowerString(place), FfiConverterOptionalString.INSTANCE.lower(rules), it)
    })
