package com.prinonex.model

/**
 * One account kept on this device, and everything needed to say which account is meant.
 */
public data class AccountRecord(
    val serverUrl: String,
    val email: String,
    val id: String = FIRST_PLACE,
) {
    /** Whether this account holds vaults that are only ever on the device. */
    public val isLocal: Boolean
        get() = serverUrl == LOCAL_SERVER

    /** Same server and the same e-mail, ignoring case. */
    public fun isSameAccount(record: AccountRecord): Boolean =
        serverUrl == record.serverUrl && email.equals(record.email, ignoreCase = true)

    public companion object {
        // Default id for a record built without one; two records with the same server and e-mail
        // match whatever their ids are.
        public const val FIRST_PLACE: String = ""
        public const val LOCAL_NAME: String = "This device only"
        // A server URL equal to this marks the account as local, and isLocal compares against it
        // exactly.
        public const val LOCAL_SERVER: String = "local:"
    }
}
