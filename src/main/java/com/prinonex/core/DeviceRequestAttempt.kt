package com.prinonex.core

/** Logging this device in by approving it on another: started by startDeviceRequest. */
open class DeviceRequestAttempt : UniffiObject {
    constructor(withHandle: UniffiWithHandle, handle: Long) : super(handle, lib::uniffi_np_pass_ffi_fn_free_devicerequestattempt)

    constructor(noHandle: NoHandle) : super(noHandle)

    override fun cloneHandle(handle: Long, status: UniffiRustCallStatus): Long =
        lib.uniffi_np_pass_ffi_fn_clone_devicerequestattempt(handle, status)

    /** The code to type on the approving device. */
    fun code(): String = FfiConverterString.INSTANCE.lift(callWithHandle {
        uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { status -> lib.uniffi_np_pass_ffi_fn_method_devicerequestattempt_code(it, status) }
    })

    /** Goes on with the code that was e-mailed. */
    @Throws(PrinonexException::class)
    suspend fun confirm(emailCode: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_devicerequestattempt_confirm(it, lowerString(emailCode)) })

    fun stop(): Unit = callWithHandle {
        uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { status -> lib.uniffi_np_pass_ffi_fn_method_devicerequestattempt_stop(it, status) }
    }

    companion object
}
