package com.prinonex.core

/** Recovering an account with its recovery code: started by startRecovery. */
open class RecoveryAttempt : UniffiObject {
    constructor(withHandle: UniffiWithHandle, handle: Long) : super(handle, lib::uniffi_np_pass_ffi_fn_free_recoveryattempt)

    constructor(noHandle: NoHandle) : super(noHandle)

    override fun cloneHandle(handle: Long, status: UniffiRustCallStatus): Long =
        lib.uniffi_np_pass_ffi_fn_clone_recoveryattempt(handle, status)

    /** Sets the new password; the account gets a new Secret Key and recovery code. */
    @Throws(PrinonexException::class)
    suspend fun finish(emailCode: String, recoveryCode: String, newPassword: String): RecoveredAccount = asyncBuffer(callWithHandle {
        lib.uniffi_np_pass_ffi_fn_method_recoveryattempt_finish(it, lowerString(emailCode), lowerString(recoveryCode), lowerString(newPassword))
    }) { FfiConverterTypeRecoveredAccount.INSTANCE.lift(it) }

    companion object
}
