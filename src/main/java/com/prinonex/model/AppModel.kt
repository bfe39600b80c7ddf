package com.prinonex.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.prinonex.core.DeviceRequestAttempt
import com.prinonex.core.DriveSummary
import com.prinonex.core.Theme
import com.prinonex.core.Vault
import com.prinonex.core.PrinonexException
import com.prinonex.core.createAccount as coreCreateAccount
import com.prinonex.core.newDriveDevice
import com.prinonex.core.readLicense
import com.prinonex.core.serverAddress
import com.prinonex.core.startDeviceRequest
import com.prinonex.core.startFamilyRecovery as coreStartFamilyRecovery
import com.prinonex.core.startRecovery as coreStartRecovery
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/// The state of the whole app.
///
/// It owns only what has to outlive a single screen: the phase, the open vault, the stored
/// account, the biometrics toggle.
class AppModel internal constructor(
    val storage: DeviceStorage,
    internal val platform: AppPlatform,
    /// The scope background work is launched in.
    private val scope: CoroutineScope,
) {
    /// Which screen the app is on.
    enum class Phase {
        LAUNCHING,
        WELCOME,
        LOCKED,
        UNLOCKED,
    }

    // What the screen observes.
    var phase by mutableStateOf(AppModel.Phase.LAUNCHING)
        private set

    val sso: SingleSignOn = SingleSignOn(scope)
    var account by mutableStateOf<AccountRecord?>(null)
        private set
    var otherAccounts by mutableStateOf<List<AccountRecord>>(emptyList())
        private set
    var vault by mutableStateOf<VaultModel?>(null)
        private set

    /// Shown once, right after an account is created, until it is marked as saved.
    var newSecretKey by mutableStateOf<String?>(null)
        private set

    /// The sensor this device has, if any. Read again when the app comes back to the foreground.
    var biometrics by mutableStateOf<Biometrics?>(null)
        private set
    var biometricsEnabled by mutableStateOf(false)
        private set
    var lockReason by mutableStateOf<String?>(null)
        private set

    /// `null` means follow the system.
    var darkTheme by mutableStateOf<Boolean?>(null)
        private set

    /// The emergency kit of an account just restored through a recovery flow, held until the
    /// person has saved it.
    var recoveredKit by mutableStateOf<EmergencyKit?>(null)
        private set

    var autoLock by mutableStateOf(AutoLock.FIVE_MINUTES)
        private set

    var notice by mutableStateOf<String?>(null)

    /// Called whenever the open vault's contents change or the account in use changes.
    var contentsChanged: (() -> Unit)? = null

    /// Called after the vault has been locked or the account forgotten.
    var locked: (() -> Unit)? = null

    /// Breach-check service handed to each vault that is opened.
    var breachService: String? = null

    /// A save asked for before the vault was open; carried out as soon as it opens.
    var pendingSave: PendingSave? = null

    /// When the app lost the foreground.
    internal var leftAt: Long? = null

    /// Whether a system picker is on screen; while it is, the away lock is more generous.
    private var pickerOpen = false
    val isPickerOpen: Boolean get() = pickerOpen
    private var awayTimer: Job? = null

    /// The longest this device leaves the vault open with nobody touching it.
    private val lockMillis: Long?
        get() {
            // The organization's limit replaces the person's own only when it is shorter; with no
            // organization limit it yields null, which means no lock.
            if (orgLocksSooner) return orgLockMinutes?.let { it * 60_000L }
            val mine = autoLock.millis ?: return null
            return mine
        }

    /// How long the vault may stay open while the app is in the background.
    private val awayMillis: Long?
        get() {
            val mine = lockMillis ?: return null
            // While a picker is open, allow at least five minutes.
            return if (pickerOpen) maxOf(mine, 5 * 60_000L) else mine
        }

    /// Says whose setting caused the lock: the organization's, or the person's own.
    internal val awayReason: String
        get() {
            val org = orgLockMinutes
            if (org != null && orgLocksSooner) {
                val minutes = if (org == 1) "1 minute" else "$org minutes"
                return "Locked after $minutes away, as your organization asks."
            }
            // Turns a label such as "After 5 minutes" into "5 minutes" so it reads "Locked after 5
            // minutes away."
            val away = autoLock.label.lowercase().removePrefix("after ")
            return "Locked after $away away."
        }

    val deviceName: String get() = platform.deviceName

    /// Minutes, or none when the open vault sets no limit.
    val orgLockMinutes: Int?
        get() = vault?.orgLockMinutes

    /// Whether the organization's limit is shorter than the person's own setting.
    val orgLocksSooner: Boolean
        get() {
            val org = orgLockMinutes ?: return false
            // A person who never locks is always outlasted by any organization limit, so the
            // organization wins.
            val mine = autoLock.millis ?: return true
            // Compares in milliseconds: a five-minute setting (300,000) against an organization
            // limit of 2 minutes (120,000) makes the organization sooner.
            return mine > org * 60_000L
        }

    /// Whether this account keeps its vault in a folder the person chose.
    val syncsThroughFolder: Boolean get() = storage.syncFolder != null

    val isLocal: Boolean get() = account?.isLocal == true

    fun start() {
        autoLock = storage.autoLock
        biometrics = platform.biometrics()
        readAccount()
        phase = if (account == null) AppModel.Phase.WELCOME else AppModel.Phase.LOCKED
    }

    fun assumeBiometrics(biometrics: Biometrics?) {
        this.biometrics = biometrics
    }

    fun background(work: suspend () -> Unit) {
        scope.launch { work() }
    }

    /// Locks the open vault and makes another known account the one in use.
    fun switchAccount(id: String) {
        // Nothing changes when the id is already in use or is not one of the other known accounts.
        if (id == account?.id || otherAccounts.isEmpty()) return
        if (otherAccounts.none { it.id == id }) return
        lock()
        storage.use(id)
        accountInUseChanged()
        lockReason = null
        phase = AppModel.Phase.LOCKED
    }

    /// Locks the open vault and goes to the welcome screen to add another account.
    fun addAccount() {
        lock()
        lockReason = null
        phase = AppModel.Phase.WELCOME
    }

    /// Goes back to the lock screen when the person decides not to add an account after all.
    fun cancelAddingAccount() {
        if (account != null && phase == AppModel.Phase.WELCOME) phase = AppModel.Phase.LOCKED
    }

    /// Unlocks with the sensor, if the person chose that and the sensor still agrees.
    ///
    /// [biometrics] is whether the sensor exists now; [biometricsEnabled] is whether Prinonex stored
    /// an unlock behind it. A [SecretStoreException] is passed on; the stored unlock is only
    /// dropped when the key was invalidated.
    @Throws(PrinonexException::class, SecretStoreException::class, IOException::class)
    suspend fun unlockWithBiometrics() {
        val sensor = biometrics ?: return
        if (!biometricsEnabled) return
        val secretKey = storage.secretKey() ?: return

        // A null unlock means the stored unlock is gone, so the toggle is cleared and this returns
        // quietly instead of failing.
        val unlock = try {
            storage.deviceUnlock("Unlock Prinonex")
        } catch (error: SecretStoreException) {
            // Other secret store failures, such as a cancelled prompt, leave the stored unlock in
            // place.
            if (error.kind == SecretStoreException.Kind.INVALIDATED) forgetBiometrics()
            throw error
        } ?: run {
            forgetBiometrics()
            return
        }

        val vault: Vault
        try {
            vault = Vault.unlockWithDeviceKey(storage.storePath, unlock.first, unlock.second, secretKey)
        } catch (error: PrinonexException.WrongCredentials) {
            forgetBiometrics()
            throw message(
                "${sensor.name} no longer unlocks this vault. Unlock with your master password, then turn it on again.",
            )
        }
        open(vault)
    }

    /// Stores a device unlock for the open vault, or removes it.
    suspend fun setBiometrics(on: Boolean) {
        if (!on) {
            forgetBiometrics()
            return
        }
        val model = vault ?: return
        val unlock = model.vault.setUpDeviceUnlock()
        storage.saveDeviceUnlock(
            unlock.key,
            unlock.wrappedRootKey,
            "Turn on ${biometrics?.name?.lowercase() ?: "biometric unlock"}",
        )
        biometricsEnabled = true
    }

    /// Opens a vault kept in a folder the person pointed at, as this device's local account.
    @Throws(PrinonexException::class)
    suspend fun openFromFolder(folder: String, folderName: String, label: String, password: String) {
        // The folder picker passes the password, the Secret Key and the licence, in that order;
        // the licence is checked first, as for any vault kept only on this device.
        readLicense(password)

        val local = AccountRecord("local:", "This device only")
        val storage = this.storage.place(local)
        // Never adopted over a local account that is already on this device.
        if (storage.account != null) {
            throw message("This device keeps a vault only on this device already.")
        }
        val bridge = platform.syncFolder(folder)
            ?: throw message("This device can't reach that folder.")

        storage.prepare()
        val device = newDriveDevice()
        val vault = try {
            Vault.openFromSyncFolder(storage.storePath, bridge, device, folderName, label.trim(), password)
        } catch (error: Exception) {
            // Files prepared for a vault that failed to open are removed, so a retry starts from
            // an empty place.
            storage.removeFiles()
            throw error
        }

        // The folder is only recorded once the vault has opened and been remembered.
        val secretKey = vault.secretKey()
        remember(local, secretKey, storage)
        // Recorded only after remember succeeded, so a failed open leaves no folder or device id
        // behind.
        this.storage.driveDevice = device
        this.storage.syncFolder = folder
        open(vault)
    }

    @Throws(PrinonexException::class)
    suspend fun createLocal(password: String, displayName: String) {
        readLicense(displayName)

        // Checked before anything is prepared on disk.
        val local = AccountRecord("local:", "This device only")
        val storage = this.storage.place(local)
        // Only one local account may exist per device; this is refused before storage is prepared.
        if (storage.account != null) {
            throw message("This device keeps a vault only on this device already. Add another with an account on a server.")
        }

        storage.prepare()

        val vault = try {
            Vault.createLocal(storage.storePath, password, displayName)
        } catch (error: Exception) {
            storage.removeFiles()
            throw error
        }

        val secretKey = vault.secretKey()
        remember(local, secretKey, storage)
        // Shown until secretKeySaved clears it; lock and forget also clear it.
        newSecretKey = secretKey
        open(vault)
    }

    suspend fun unlock(password: String) {
        val account = this.account ?: return

        val secretKey = storage.secretKey()
            ?: throw message(
                "This device no longer has your Secret Key. " +
                    "Remove the account from this device, then log in again with your Secret Key.",
            )

        // Without a vault file on this device, it is fetched again from the server.
        val vault = if (!storage.hasVault) {
            connect(account.serverUrl, account.email, password, secretKey)
        } else {
            try {
                Vault.unlock(storage.storePath, password, secretKey)
            } catch (wrong: PrinonexException.WrongCredentials) {
                // Only a wrong password is retried against the server; if that fails too, the
                // original error is the one reported.
                try {
                    connect(account.serverUrl, account.email, password, secretKey)
                } catch (_: Throwable) {
                    throw wrong
                }
            }
        }

        open(vault)
        // Runs after open, since the policy check goes through the newly opened vault model.
        this.vault?.checkPasswordPolicy(password, account.email)
    }

    /// Opens the vault with the device unlock for a single request.
    ///
    /// Returns null when there is nothing to unlock with.
    @Throws(PrinonexException::class, SecretStoreException::class, IOException::class)
    suspend fun openForOneRequest(why: String): Vault? {
        val sensor = biometrics ?: return null
        if (!biometricsEnabled) return null
        val secretKey = storage.secretKey() ?: return null
        val unlock = try {
            storage.deviceUnlock(why, "Cancel")
        } catch (error: SecretStoreException) {
            if (error.kind == SecretStoreException.Kind.INVALIDATED) forgetBiometrics()
            throw error
        } ?: run {
            forgetBiometrics()
            return null
        }
        return try {
            Vault.unlockWithDeviceKey(storage.storePath, unlock.first, unlock.second, secretKey)
        } catch (error: PrinonexException.WrongCredentials) {
            forgetBiometrics()
            throw message(
                "${sensor.name} no longer unlocks this vault. " +
                    "Unlock Prinonex with your master password, then turn it on again.",
            )
        }
    }

    /// Signs out and forgets the account on this device.
    suspend fun removeFromDevice() {
        val open = vault
        // With no vault open, the account is forgotten without signing out.
        if (open != null) {
            open.stop()
            try {
                open.vault.signOut()
            } catch (_: Throwable) {
                // The account is forgotten even when signing out fails.
                forget()
                return
            }
        }
        forget()
    }

    fun forgetSyncFolder() {
        storage.syncFolder = null
    }

    /// Picks the folder this vault syncs through, syncing with it once before it is recorded.
    @Throws(PrinonexException::class)
    suspend fun chooseSyncFolder(folder: String) {
        val model = vault ?: return
        val handle = platform.syncFolder(folder) ?: throw message("This device can't reach that folder.")
        // Syncs once first, so a folder that fails to sync is never recorded.
        model.vault.syncWithSyncFolder(handle, driveDevice())
        // Refresh comes after recording so the model sees the new folder.
        storage.syncFolder = folder
        model.refresh()
    }

    fun secretKeySaved() {
        newSecretKey = null
    }

    fun recoveredKitSaved() {
        recoveredKit = null
    }

    fun openingPicker() {
        pickerOpen = true
    }

    fun pickerClosed() {
        pickerOpen = false
    }

    /// The kit for the account in use, or null when this device has no Secret Key for it.
    suspend fun emergencyKit(recoveryCode: String? = null): EmergencyKit? {
        val record = account ?: return null
        val secretKey = storage.secretKey() ?: return null
        return EmergencyKit(record.serverUrl, record.email, secretKey, recoveryCode)
    }

    /// Forgets the account in use on this device and goes to whatever screen is left.
    private fun forget() {
        storage.forgetAccount()
        vault = null
        newSecretKey = null
        lockReason = null
        accountInUseChanged()
        // Falls back to another stored account when one remains, otherwise to the welcome screen.
        phase = if (account == null) AppModel.Phase.WELCOME else AppModel.Phase.LOCKED
        locked?.invoke()
    }

    private fun forgetBiometrics() {
        storage.removeDeviceUnlock()
        biometricsEnabled = false
    }

    private fun accountInUseChanged() {
        // A pending save belonged to the previous account and must not be written into another
        // vault.
        pendingSave = null
        readAccount()
        contentsChanged?.invoke()
    }

    private fun readAccount() {
        account = storage.account
        // The account in use is left out, so otherAccounts holds only the ones to switch to.
        otherAccounts = storage.accounts.filter { it.id != account?.id }
        biometricsEnabled = storage.hasDeviceUnlock
        darkTheme = dark(storage.cachedTheme)
    }

    private fun dark(theme: String?): Boolean? = when (theme) {
        "light" -> false
        "dark" -> true
        else -> null
    }

    private fun themeChanged(theme: Theme) {
        val value = when (theme) {
            Theme.SYSTEM -> null
            Theme.LIGHT -> "light"
            Theme.DARK -> "dark"
        }
        storage.cachedTheme = value
        darkTheme = dark(value)
    }

    /// This device's id for folder sync, created the first time it is needed.
    private fun driveDevice(): String {
        // Created once and stored, so this device keeps the same id across syncs.
        return storage.driveDevice ?: newDriveDevice().also { storage.driveDevice = it }
    }

    private suspend fun syncThroughFolder(): DriveSummary? {
        val model = vault ?: return null
        val folder = storage.syncFolder?.let { platform.syncFolder(it) } ?: return null
        return model.vault.syncWithSyncFolder(folder, driveDevice())
    }

    /// Stores the account with its Secret Key. When the stored account is the one already in use,
    /// only its record is refreshed; otherwise everything about the account in use is read again.
    private suspend fun remember(account: AccountRecord, secretKey: String, placed: DeviceStorage? = null) {
        val current = this.account?.id
        val kept = (placed ?: storage.place(account)).keep(account, secretKey)
        // The same account only gets its record refreshed; a different one reloads everything and
        // drops any pending save.
        if (kept.id == current) {
            this.account = kept
        } else {
            accountInUseChanged()
        }
    }

    private fun open(vault: Vault) {
        val model = VaultModel(vault, scope) { theme -> themeChanged(theme) }
        if (account?.isLocal == true) {
            // Folder sync is wired only for local accounts; server accounts sync through the
            // server.
            model.folderSync = { syncThroughFolder() }
        }
        model.breachService = breachService
        model.contentsChanged = { contentsChanged?.invoke() }
        this.vault = model
        lockReason = null
        // Clearing leftAt keeps an earlier background time from locking the vault that just
        // opened.
        leftAt = null
        phase = AppModel.Phase.UNLOCKED
        model.start()
        // A save requested while locked is carried out once, then cleared so it never runs twice.
        val save = pendingSave
        if (save != null) {
            pendingSave = null
            scope.launch { model.save(save) }
        }
    }

    /// Carries out a save asked for while the vault was locked.
    private suspend fun VaultModel.save(save: PendingSave) = saveOfferNotice(this, save)

    fun wentToBackground() {
        if (phase != AppModel.Phase.UNLOCKED) return
        val away = awayMillis
        // A null limit means the vault never locks on its own, so only the time is noted and no
        // timer is armed; only a limit of exactly zero locks at once.
        if (away == null || away != 0L) {
            leftAt = System.currentTimeMillis()
            lockWhenAwayTooLong()
            return
        }
        lock()
    }

    private fun lockWhenAwayTooLong() {
        // Only one away timer runs at a time; a new background resets it.
        awayTimer?.cancel()
        val away = awayMillis ?: return
        awayTimer = scope.launch {
            delay(away)
            lock(awayReason)
        }
    }

    /// Locks the open vault; does nothing when no vault is open.
    fun lock(reason: String? = null) {
        // Running only while unlocked keeps a late timer from locking again or rewriting
        // lockReason.
        if (phase != AppModel.Phase.UNLOCKED) return
        awayTimer?.cancel()

        // Stops the model before locking the core vault, so nothing of it works on after locking.
        vault?.stop()
        vault?.vault?.lock()
        vault = null
        newSecretKey = null
        lockReason = reason
        phase = AppModel.Phase.LOCKED
        locked?.invoke()
    }

    fun cameToForeground() {
        biometrics = platform.biometrics()

        awayTimer?.cancel()
        val left = leftAt
        leftAt = null

        // Read before pickerOpen is cleared, so a picker that was open still gets its longer
        // allowance.
        val away = awayMillis
        pickerOpen = false
        if (phase == AppModel.Phase.UNLOCKED && left != null) {
            // Checks elapsed time on return as well, since the timer may not have run while in the
            // background.
            if (away != null && System.currentTimeMillis() - left >= away) {
                lock(awayReason)
                return
            }
        }
        if (phase != AppModel.Phase.UNLOCKED) return

        // Coming back to the foreground is when the vault syncs.
        vault?.listen()
        // Launched so the foreground return doesn't wait on the network.
        scope.launch { vault?.syncNow() }
    }

    // region the screens' actions

    /// Creates an account and logs in with it immediately.
    suspend fun createAccount(serverUrl: String, email: String, password: String) {
        val server = serverAddress(serverUrl)
        val person = email.trim()

        // The Secret Key is created here, not chosen by the person.
        val secretKey = coreCreateAccount(server, person, password)
        // Stored before connecting, so the account and its new Secret Key survive a failed first
        // login.
        remember(AccountRecord(server, person), secretKey)
        newSecretKey = secretKey

        try {
            val vault = connect(server, person, password, secretKey)
            open(vault)
        } catch (throwable: Exception) {
            // The account is already stored, so a failed connect lands on the lock screen rather
            // than the welcome screen.
            phase = AppModel.Phase.LOCKED
            throw throwable
        }
    }

    /// Starts logging this device in with a code confirmed on another device, and returns the code.
    suspend fun startDeviceLogIn(serverUrl: String, email: String): String {
        val server = serverAddress(serverUrl)
        val person = email.trim()
        val name = platform.deviceName
        // The attempt itself is kept, not just the code: finishing needs this same attempt.
        val attempt = startDeviceRequest(server, person, name)
        deviceRequest = Triple(attempt, server, person)
        return attempt.code()
    }

    private var deviceRequest: Triple<DeviceRequestAttempt, String, String>? = null

    @Throws(PrinonexException::class)
    suspend fun confirmDeviceLogIn(code: String) {
        val request = deviceRequest ?: throw message("Start again: no request is under way.")
        request.first.confirm(code)
    }

    fun stopDeviceLogIn() {
        deviceRequest?.first?.stop()
        deviceRequest = null
    }

    suspend fun logIn(serverUrl: String, email: String, password: String, secretKey: String) {
        val server = serverAddress(serverUrl)
        val person = email.trim()
        // Secret Keys are compared trimmed and in upper case, so " abc " and "ABC" are the same
        // key.
        val key = secretKey.trim().uppercase()
        val record = AccountRecord(server, person)
        val placed = storage.place(record)

        val vault = try {
            connect(server, person, password, key, placed)
        } catch (throwable: Exception) {
            // Files are removed only when this place held no account before, so an existing
            // account's data is kept.
            if (placed.account == null) placed.removeFiles()
            throw throwable
        }

        remember(record, key, placed)
        open(vault)

        // Checked once the vault is open.
        this.vault?.checkPasswordPolicy(password, person)
    }

    /// Logs in with a key obtained through the single sign-on session.
    suspend fun logInWithConnector(serverUrl: String, email: String, mfa: String, secretKey: String) {
        val key = sso.through { connectorKey(mfa, email, it) }
        logIn(serverUrl, email, key, secretKey)
    }

    fun chooseAutoLock(to: AutoLock) {
        autoLock = to
        storage.autoLock = to
    }

    /// Deletes the account, then locks and forgets it on this device.
    suspend fun deleteAccount(password: String) {
        val model = vault ?: return

        model.vault.deleteAccount(password)
        model.stop()
        model.vault.lock()
        forget()
    }

    /// Finishes the request started by [startDeviceLogIn].
    @Throws(PrinonexException::class)
    suspend fun finishDeviceLogIn() {
        val open = deviceRequest ?: throw message("Start again: no request is under way.")
        val attempt = open.first
        val record = AccountRecord(open.second, open.third)
        val placed = storage.place(record)
        placed.prepare()

        val vault = try {
            sso.through { vaultForDeviceLogIn(attempt, placed, it) }
        } catch (throwable: Exception) {
            if (placed.account == null) placed.removeFiles()
            throw throwable
        }

        // Cleared only on success, so a failed finish can be tried again with the same attempt.
        deviceRequest = null
        remember(record, vault.secretKey(), placed)
        open(vault)
    }

    /// Starts recovering an account; it is finished by [finishRecovery].
    suspend fun startRecovery(serverUrl: String, email: String): PendingRecovery {
        val server = serverAddress(serverUrl)
        val person = email.trim()
        val recovery = coreStartRecovery(server, person)
        val account = AccountRecord(server, person)
        return PendingRecovery(recovery, account)
    }

    /// Completes [startRecovery] under the password the person just chose.
    suspend fun finishRecovery(recovery: PendingRecovery, code: String, secretKey: String, password: String) {
        val outcome = recovery.attempt.finish(code, secretKey, password)
        recovered(recovery.account, password, outcome.secretKey, outcome.recoveryCode)
    }

    /// Completes [startFamilyRecovery] under the person's new password.
    ///
    /// Returns `false` when the recovery could not be finished yet.
    suspend fun finishFamilyRecovery(recovery: PendingFamilyRecovery, password: String): Boolean {
        val secretKey = recovery.attempt.finish(password) ?: return false
        // Family recovery has no recovery code for the kit.
        recovered(recovery.account, password, secretKey, null)
        return true
    }

    /// Stores a recovered account and logs its vault in. Shared by both recovery flows.
    private suspend fun recovered(account: AccountRecord, password: String, secretKey: String, recoveryCode: String?) {
        // Runs in the app scope and is awaited, so storing and opening finish even if the caller's
        // screen goes away.
        scope.async {
            remember(account, secretKey)
            recoveredKit = EmergencyKit(serverUrl = account.serverUrl, email = account.email, secretKey = secretKey, recoveryCode = recoveryCode)
            try {
                val vault = connect(account.serverUrl, account.email, password, secretKey)
                open(vault)
            } catch (cancelled: CancellationException) {
                // Cancellation is passed on; any other failure still leaves the stored account
                // behind.
                throw cancelled
            } catch (throwable: Exception) {
                // The account is stored; the person can still unlock it from the lock screen.
                phase = AppModel.Phase.LOCKED
            }
        }.await()
    }

    /// Starts a family recovery; it is finished by [finishFamilyRecovery].
    suspend fun startFamilyRecovery(serverUrl: String, email: String): PendingFamilyRecovery {
        val server = serverAddress(serverUrl)
        val person = email.trim()
        val attempt = coreStartFamilyRecovery(server, person)
        return PendingFamilyRecovery(attempt, AccountRecord(server, person), attempt.code())
    }

    suspend fun confirmFamilyRecovery(recovery: PendingFamilyRecovery, predecessorPassword: String) {
        recovery.attempt.confirm(predecessorPassword)
    }

    /// Prepares the storage and fetches the vault from the server through the single sign-on session.
    private suspend fun connect(serverUrl: String, email: String, password: String, secretKey: String, placed: DeviceStorage = storage): Vault {
        // Storage is prepared before connecting so the fetched vault has a place to be written.
        placed.prepare()
        return sso.through {
            connectThrough(placed, serverUrl, email, password, secretKey, this@AppModel, it)
        }
    }

    // endregion

}
