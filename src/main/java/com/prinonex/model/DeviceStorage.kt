package com.prinonex.model

import java.io.File
import java.util.UUID

/** This device's storage: its files, its settings, and where one account keeps its files. */
class DeviceStorage(
    /** The folder every account's files live under. */
    val directory: File,
    val settings: Settings,
    val secrets: SecretStore,
    /** This view is pinned to one account; without it, [accountId] follows [use]. */
    private val pinnedTo: String? = null,
) {
    /** The account whose files this view points at, or null before any account exists. */
    val accountId: String?
        get() = pinnedTo
            ?: settings.string(IN_USE)?.takeIf { id -> accounts.any { it.id == id } }
                ?: accounts.firstOrNull()?.id

    /** The account behind [accountId]. */
    val account: AccountRecord? get() = accountId?.let { id -> accounts.firstOrNull { it.id == id } }

    private val slot: String get() = accountId ?: ""
    private fun named(base: String): String = if (slot.isEmpty()) base else "$base.$slot"
    private val folder: File get() = if (slot.isEmpty()) directory else File(File(directory, ACCOUNTS), slot)

    val storePath: String get() = File(folder, "vault.sqlite").path

    val hasVault: Boolean get() = File(storePath).exists()

    /** Pin a view to one account, unchanged by whichever account is in use later. */
    fun pinned(id: String): DeviceStorage = DeviceStorage(directory, settings, secrets, id)

    /**
     * The storage for this account: the slot of a matching account already kept, else a
     * new slot, which is the top folder unless an account already uses it.
     */
    fun place(record: AccountRecord): DeviceStorage =
        accounts.firstOrNull { it.isSameAccount(record) }?.let { pinned(it.id) }
            ?: pinned(if (accounts.any { it.id.isEmpty() }) UUID.randomUUID().toString() else "")

    /** Create this account's folder. */
    fun prepare(): Unit { folder.mkdirs() }

    /**
     * Keep this account on this device: remember it, store its secret key, and point
     * the account in use at it. Returns the stored record.
     */
    suspend fun keep(record: AccountRecord, secretKey: String): AccountRecord {
        val target = if (pinnedTo == null) place(record) else this
        val id = target.accountId ?: ""
        target.saveSecretKey(secretKey)
        val stored = record.copy(id = id)
        val accounts = accounts.toMutableList()
        val index = accounts.indexOfFirst { it.id == id }
        if (index >= 0) accounts[index] = stored else accounts.add(stored)
        save(accounts)
        use(id)
        return stored
    }

    /** Point this device at an account, whether or not it was here before. */
    fun use(id: String): Unit = settings.setString(IN_USE, id)

    val accounts: List<AccountRecord>
        get() = buildList {
            val joined = settings.string(ACCOUNTS)
            if (joined != null) {
                joined.split("\n").forEach { line ->
                    val parts = line.split("\t")
                    if (parts.size == 3) add(AccountRecord(id = parts[0], serverUrl = parts[1], email = parts[2]))
                }
                return@buildList
            }

            // A single account stored without an id, from before the list existed.
            val server = settings.string(ACCOUNT_SERVER) ?: return@buildList
            val email = settings.string(ACCOUNT_EMAIL) ?: return@buildList
            add(AccountRecord(serverUrl = server, email = email))
        }

    private fun save(accounts: List<AccountRecord>) {
        settings.setString(
            ACCOUNTS,
            if (accounts.isEmpty()) null else accounts.joinToString("\n") { "${it.id}\t${it.serverUrl}\t${it.email}" },
        )
        settings.setString(ACCOUNT_SERVER, null)
        settings.setString(ACCOUNT_EMAIL, null)
    }

    /**
     * Take the account off this device: its files, its remembered theme, its Drive device
     * and sync folder, and whatever this device held for it. Other accounts stay, and the
     * account in use is cleared when it was this one.
     */
    fun forgetAccount(): Unit {
        val id = accountId ?: return
        val slot = pinned(id)
        slot.cachedTheme = null
        slot.driveDevice = null
        slot.syncFolder = null
        secrets.remove(slot.named(SECRET_KEY))
        slot.removeDeviceUnlock()
        slot.removeFiles()
        save(accounts.filterNot { it.id == id })
        if (settings.string(IN_USE) == id) settings.setString(IN_USE, null)
    }

    /** Take this view's files off the device. */
    fun removeFiles(): Unit {
        if (folder != directory) { folder.deleteRecursively(); return }
        // The account without an id keeps its files directly in [directory].
        FIRST_PLACE_FILES.forEach { File(directory, it).delete() }
        if (directory.list()?.isEmpty() == true) directory.delete()
    }

    suspend fun saveSecretKey(secretKey: String): Unit =
        secrets.write(named(SECRET_KEY), secretKey.encodeToByteArray(), SecretProtection.THIS_DEVICE, null)

    suspend fun secretKey(): String? = secrets.read(named(SECRET_KEY), null)?.decodeToString()

    /** This account's last theme, cached on the device. */
    var cachedTheme: String?
        get() = settings.string(named(THEME))
        set(value) = settings.setString(named(THEME), value)

    /** The Drive device recorded for this account. */
    var driveDevice: String?
        get() = settings.string(named(DRIVE_DEVICE))
        set(value) = settings.setString(named(DRIVE_DEVICE), value)

    /** This account's sync folder. */
    var syncFolder: String?
        get() = settings.string(named(SYNC_FOLDER))
        set(value) = settings.setString(named(SYNC_FOLDER), value)

    /** Five minutes by default. Shared by every account on this device. */
    var autoLock: AutoLock
        get() = settings.int(AUTO_LOCK)?.let { AutoLock.of(it) } ?: AutoLock.FIVE_MINUTES
        set(value) = settings.setInt(AUTO_LOCK, value.minutes)

    // Both the device-unlock key in secure storage and the wrapped root key file must be there.
    val hasDeviceUnlock: Boolean get() =
        secrets.has(named(DEVICE_UNLOCK_KEY)) && wrappedRootKeyFile.exists()

    /** Store the device-unlock key, then the root key wrapped under it — in that order. */
    suspend fun saveDeviceUnlock(unlockKey: ByteArray, wrappedRootKey: ByteArray, prompt: String) {
        secrets.write(named(DEVICE_UNLOCK_KEY), unlockKey, SecretProtection.BIOMETRICS, prompt)
        this.prepare()
        val temp = File(this.folder, "device-unlock.partial")
        temp.outputStream().use { it.write(wrappedRootKey) }
        if (!temp.renameTo(wrappedRootKeyFile)) {
            temp.delete()
            throw SecretStoreException(SecretStoreException.Kind.FAILED)
        }
    }

    /** Remove the device-unlock key and the wrapped root key file. */
    fun removeDeviceUnlock() {
        secrets.remove(named(DEVICE_UNLOCK_KEY))
        wrappedRootKeyFile.delete()
    }

    /**
     * Read this account's wrapped root key from its file and the device-unlock key held
     * in secure storage. Returns both, or null when either is missing.
     */
    suspend fun deviceUnlock(prompt: String, unlockKeyPrompt: String = "Use master password"): Pair<ByteArray, ByteArray>? {
        val file = wrappedRootKeyFile.takeIf { it.exists() } ?: return null
        val wrapped = file.readBytes()
        val unlockKey = secrets.read(named(DEVICE_UNLOCK_KEY), prompt, unlockKeyPrompt) ?: return null
        return Pair(unlockKey, wrapped)
    }

    private val wrappedRootKeyFile: File get() = File(folder, "device-unlock")

    companion object {
        private const val ACCOUNT_SERVER = "account.server"
        private const val ACCOUNT_EMAIL = "account.email"
        private const val ACCOUNTS = "accounts"
        private const val DEVICE_UNLOCK_KEY = "device-unlock-key"
        private const val SECRET_KEY = "secret-key"
        private const val IN_USE = "accountInUse"
        private const val AUTO_LOCK = "autoLockMinutes"
        private const val THEME = "theme"
        private const val DRIVE_DEVICE = "driveDevice"
        private const val SYNC_FOLDER = "syncFolder"

        /** Files the account without an id keeps directly in the top folder. */
        private val FIRST_PLACE_FILES = listOf(
            "vault.sqlite", "vault.sqlite-wal", "vault.sqlite-shm", "vault.sqlite-journal",
            "vault.sqlite.lock", "device-unlock", "device-unlock.partial",
        )
    }
}
