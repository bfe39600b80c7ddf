package com.prinonex.core

/** What biometric unlock keeps: a device key and the vault's root key wrapped under it. */
class DeviceUnlock(
    var key: ByteArray,
    var wrappedRootKey: ByteArray,
) {
    companion object
}
