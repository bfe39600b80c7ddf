/*
 * Keeps the Compose-observable state of an unlocked vault and routes every user action through the
 * underlying Vault. Actions that change data call changed(), which bumps version, reloads the
 * lists through refresh() and launches a background sync without waiting for it. Syncs come from a
 * five-minute loop started by start(), from instantSync push events and from changed(). syncNow()
 * merges overlapping requests into one running task that repeats while new requests arrive. Search
 * text and vault filter changes reload only the item list, after a 120 ms debounce.
 */
package com.prinonex.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.prinonex.core.BreachedItem
import com.prinonex.core.DriveSummary
import com.prinonex.core.ExportFormat
import com.prinonex.core.ImportResult
import com.prinonex.core.ItemFields
import com.prinonex.core.ItemSummary
import com.prinonex.core.LegacySummary
import com.prinonex.core.OrgInvitation
import com.prinonex.core.OrgSummary
import com.prinonex.core.Theme
import com.prinonex.core.Vault
import com.prinonex.core.VaultSummary
import com.prinonex.core.PrinonexException
import com.prinonex.core.WaitingDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList as q42

/**
 * The themeChanged callback runs whenever refresh fetches a theme that differs from the current
 * one, and also on the first load.
 */
class VaultModel(
    val vault: Vault,
    private val scope: CoroutineScope,
    private val themeChanged: (Theme) -> Unit,
) {
    /**
     * Stays null until a checkBreaches call completes, so null means "never checked" rather than
     * "no breaches".
     */
    var breached: List<BreachedItem>? by mutableStateOf(null); private set
    var archived: List<ItemSummary> by mutableStateOf(emptyList()); private set
    /**
     * Passed unchanged to vault.breachedPasswords. It is a plain field, not observed state.
     */
    var breachService: String? = null
    /**
     * Called by refresh at most once per distinct version value.
     */
    var contentsChanged: (() -> Unit)? = null
    /**
     * Runs inside each sync after vault.sync. A result with any taken, merged or copied entries
     * bumps version, and a null result changes nothing.
     */
    var folderSync: (suspend () -> DriveSummary?)? = null
    var keyLogProblem: String? by mutableStateOf(null); private set
    /**
     * Stays true until the first refresh completes. While it is true, a sync always bumps version
     * and refresh always pushes the fetched theme.
     */
    var isLoading: Boolean by mutableStateOf(true); private set
    var isCheckingBreaches: Boolean by mutableStateOf(false); private set
    var isTravelling: Boolean by mutableStateOf(false); private set
    var items: List<ItemSummary> by mutableStateOf(emptyList()); private set
    var legacyRequests: List<LegacySummary> by mutableStateOf(emptyList()); private set
    /**
     * Ids the user has put off. deviceToAsk skips them, and a snapshot list lets Compose see
     * additions.
     */
    val setAsideDevices = q42<String>()
    /**
     * Null when fetching org policies fails or the policies carry no lock minutes.
     */
    var orgLockMinutes: Int? by mutableStateOf(null); private set
    var orgInvitations: List<OrgInvitation> by mutableStateOf(emptyList()); private set
    var orgs: List<OrgSummary> by mutableStateOf(emptyList()); private set
    val instantSync = InstantSync()
    var passwordWarning: String? by mutableStateOf(null); private set
    /**
     * Changed only through search() and showVault(), which both schedule a debounced reload of
     * items.
     */
    var query: String by mutableStateOf(""); private set
    var sync: SyncState by mutableStateOf(SyncState.Idle); private set
    var theme: Theme by mutableStateOf(Theme.SYSTEM); private set
    var trashed: List<ItemSummary> by mutableStateOf(emptyList()); private set
    var vaultFilter: String? by mutableStateOf(null); private set
    var vaults: List<VaultSummary> by mutableStateOf(emptyList()); private set
    /**
     * Counts local changes and syncs that brought data. refresh compares it with announcedVersion
     * to decide whether to notify contentsChanged.
     */
    var version: Int by mutableIntStateOf(0); private set
    var waitingDevices: List<WaitingDevice> by mutableStateOf(emptyList()); private set

    /**
     * Starts at -1 so the first refresh, with version at 0 or more, always announces.
     */
    private var announcedVersion = -1
    /**
     * Generation counter. Only the newest breach lookup may publish its result or clear the busy
     * flag.
     */
    private var breachLookups = 0
    private var refreshing: Job? = null
    /**
     * Set by syncNow callers that arrive while a sync runs. The running loop then performs one
     * more pass.
     */
    private var syncAgain = false
    /**
     * The running sync task, or null when no sync is in flight.
     */
    private var syncing: Deferred<Unit>? = null
    private var timer: Job? = null

    /**
     * Version is bumped before refresh so that refresh announces the change. The sync is launched
     * separately so the caller does not wait for the network.
     */
    private suspend fun changed() {
        version += 1
        refresh()
        scope.launch { syncNow() }
    }

    private suspend fun loadLegacyRequests() {
        // Skips the network call entirely when no vault has any legacy contacts.
        if (vaults.none { it.legacyContacts > 0u }) {
            legacyRequests = emptyList()
            return
        }
        // Keeps only requests that are pending: requested but not yet released. If the call fails,
        // the elvis return leaves the previous list in place.
        legacyRequests = runCatching { vault.legacy() }.getOrNull()
            ?.contacts
            ?.filter { it.requestedAt != null && it.releasedAt == null }
            ?: return
    }

    // Debounces query and filter changes before reloading the item list.
    private fun refreshSoon() {
        // Cancelling the pending job means only the last change within 120 ms reloads. Errors are
        // swallowed, so items keeps its last value.
        refreshing?.cancel()
        refreshing = scope.launch {
            delay(120)
            runCatching { items = vault.items(query, vaultFilter) }
        }
    }

    /**
     * One pass: server sync, then folder sync, then reloading lists. Each PrinonexException
     * subtype maps to a SyncState. A Locked error returns immediately and skips the refresh and
     * reloads below.
     */
    private suspend fun syncOnce() {
        sync = SyncState.Syncing
        try {
            val summary = vault.sync()
            keyLogProblem = summary.keyLogProblem
            // Any PrinonexException thrown by the folder sync is caught by the handlers below,
            // just like one from vault.sync.
            folderSync?.let { sync ->
                sync()?.let { result ->
                    if (result.taken > 0u || result.merged > 0u || result.copies > 0u) {
                        version += 1
                    }
                }
            }
            sync = SyncState.Synced(System.currentTimeMillis())
            // Version is bumped before refresh() below, so a sync that brought data is announced
            // through contentsChanged.
            if (summary.downloaded > 0u || summary.merged > 0u || summary.conflicts > 0u || isLoading) {
                version += 1
            }
        } catch (_: PrinonexException.Offline) {
            sync = SyncState.Offline
        } catch (_: PrinonexException.SignedOut) {
            sync = SyncState.SignedOut
        } catch (e: PrinonexException.Locked) {
            return
        } catch (e: PrinonexException) {
            sync = SyncState.Failed(e.reasonText)
        }
        // Runs after success and after Offline, SignedOut and Failed, so lists stay current even
        // when the server is unreachable.
        refresh()
        loadLegacyRequests()
        loadWaitingDevices()
    }

    suspend fun acceptVault(inviteId: String, inviteCode: String) {
        vault.acceptVault(inviteId, inviteCode)
        changed()
    }

    suspend fun addLegacyContact(vaultId: String, accountId: String, waitDays: UInt, note: String) {
        vault.addLegacyContact(vaultId, accountId, waitDays, note)
        changed()
    }

    /**
     * Only the waiting-device list is reloaded. Version is not bumped and no sync is triggered.
     */
    suspend fun approveDevice(deviceId: String, code: String) {
        vault.approveDevice(deviceId, code)
        loadWaitingDevices()
    }

    suspend fun approveFamilyRequest(requestId: String, code: String) {
        vault.approveFamilyRequest(requestId, code)
    }

    suspend fun archive(itemId: String) {
        // A false return means the vault changed nothing, so no refresh or sync follows. The same
        // pattern appears in the other Boolean-checked actions.
        if (!vault.archiveItem(itemId)) return
        changed()
    }

    suspend fun attachFile(itemId: String, fileId: String, name: String, bytes: ByteArray) {
        vault.attachFile(itemId, fileId, name, bytes)
        changed()
    }

    suspend fun cancelImport() {
        runCatching { vault.cancelImport() }
    }

    /** Drops a prepared import without waiting, for callers that cannot suspend. */
    fun forgetImport() {
        scope.launch { cancelImport() }
    }

    /**
     * Entry point for changes made outside this model. It runs the same bump, refresh and sync as
     * local edits.
     */
    suspend fun changedElsewhere() {
        changed()
    }

    /**
     * Example: lookup 1 starts, then lookup 2 starts and sets breachLookups to 2. When lookup 1
     * finishes, 1 != 2, so its result is dropped and the flag stays on until lookup 2 ends.
     * Exceptions still reach the caller, but the finally block clears the flag for the newest
     * lookup.
     */
    suspend fun checkBreaches() {
        val lookup = breachLookups + 1
        breachLookups = lookup
        isCheckingBreaches = true
        try {
            val found = vault.breachedPasswords(breachService)
            if (lookup == breachLookups) breached = found
        } finally {
            if (lookup == breachLookups) isCheckingBreaches = false
        }
    }

    suspend fun checkPasswordPolicy(password: String, confirmation: String) {
        // A failed policy check clears the warning instead of showing an error.
        passwordWarning = runCatching { vault.passwordPolicyProblem(password, confirmation) }.getOrNull()
    }

    suspend fun confirmImport(): ImportResult {
        val result = vault.confirmImport()
        changed()
        return result
    }

    suspend fun create(vaultId: String, fields: ItemFields, folderId: String): String {
        val itemId = vault.createItem(vaultId, fields, folderId)
        changed()
        return itemId
    }

    suspend fun createVault(name: String) {
        vault.createVault(name)
        changed()
    }

    suspend fun declineFamily(requestId: String) {
        vault.declineFamily(requestId)
        changed()
    }

    suspend fun delete(itemId: String) {
        vault.deleteItem(itemId)
        changed()
    }

    suspend fun denyDevice(deviceId: String) {
        vault.denyDevice(deviceId)
        loadWaitingDevices()
    }

    suspend fun denyFamilyRequest(requestId: String) {
        vault.denyFamilyRequest(requestId)
    }

    suspend fun denyLegacyRequest(vaultId: String, accountId: String) {
        vault.denyLegacyRequest(vaultId, accountId)
        // Removes the entry locally instead of calling changed(), so neither version nor sync is
        // affected.
        legacyRequests = legacyRequests.filterNot { it.vaultId == vaultId && it.accountId == accountId }
    }

    suspend fun endFamily() {
        vault.endFamily()
        changed()
    }

    suspend fun export(itemId: String, format: ExportFormat) = vault.exportItems(itemId, format)

    suspend fun family() = vault.family()

    val deviceToAsk: WaitingDevice?
        get() = waitingDevices.firstOrNull { setAsideDevices.contains(it.id).not() }

    val invitations: List<VaultSummary>
        get() = vaults.filter {
            // Vaults offered to this user or whose key changed, which need accepting before use.
            it.access == "invited" || it.access == "keyChanged"
        }

    suspend fun heldShares() = vault.heldRecoveryShares()

    suspend fun history(itemId: String) = vault.itemHistory(itemId)

    suspend fun inviteToFamily(email: String, name: String) {
        vault.inviteToFamily(email, name)
        changed()
    }

    suspend fun joinFamily(code: String, name: String) {
        vault.joinFamily(code, name)
        changed()
    }

    suspend fun joinOrg(code: String, name: String) {
        vault.joinOrg(code, name)
        changed()
    }

    suspend fun leaveFamily() {
        vault.leaveFamily()
        changed()
    }

    suspend fun leaveOrg(orgId: String) {
        vault.leaveOrg(orgId)
        changed()
    }

    suspend fun leaveVault(vaultId: String) {
        vault.leaveVault(vaultId)
        changed()
    }

    suspend fun legacy() = vault.legacy()

    fun listen() {
        // Hands over a provider for the events URL and syncNow as the reaction to each event.
        instantSync.start(
            scope,
            { vault.eventsUrl() },
            { syncNow() },
        )
    }

    suspend fun loadWaitingDevices() {
        // Any failure shows no waiting devices rather than an error.
        waitingDevices = runCatching { vault.waitingDevices() }.getOrDefault(emptyList())
    }

    suspend fun logInAgain(password: String, deviceName: String, singleSignOn: SingleSignOn) {
        singleSignOn.through { vault.logInAgain(password, deviceName, it) }
        // Status is set to Synced right after login, before changed() launches the real sync.
        sync = SyncState.Synced(System.currentTimeMillis())
        changed()
    }

    suspend fun move(itemId: String, folderId: String): String {
        val newId = vault.moveItem(itemId, folderId)
        changed()
        return newId
    }

    val usableVaults: List<VaultSummary>
        get() = vaults.filter {
            // Access values that allow opening a vault. writableVaults narrows these to owner and
            // editor roles.
            it.access == "private" || it.access == "shared" || it.access == "accepted"
        }

    val writableVaults: List<VaultSummary>
        get() = usableVaults.filter {
            it.role == "owner" || it.role == "editor"
        }

    suspend fun openFile(
        itemId: String,
        fileId: String,
    ): Any? {
        // The vault call takes the file id before the item id.
        return vault.openFile(fileId, itemId)
    }

    suspend fun plan() = vault.plan()

    suspend fun previewImport(bytes: ByteArray, fileName: String? = null, keyFile: ByteArray? = null) =
        vault.previewImport(bytes, fileName, keyFile)

    /**
     * Five loads run in parallel inside coroutineScope. The travel, org and policy lookups run in
     * between, each tolerating its own failure. A PrinonexException from any parallel task cancels
     * the rest and returns early, leaving isLoading set and nothing announced.
     */
    suspend fun refresh() {
        try {
            coroutineScope {
                val itemsTask = async { vault.items(query, vaultFilter) }
                val vaultsTask = async { vault.vaults() }
                val archivedTask = async { vault.archivedItems() }
                val trashedTask = async { vault.trashedItems() }
                val themeTask = async { vault.theme() }
                items = itemsTask.await()
                vaults = vaultsTask.await()
                isTravelling = runCatching { vault.travel().on }.getOrDefault(false)
                runCatching { vault.orgs() }.getOrNull()?.let {
                    orgs = it.orgs
                    orgInvitations = it.invitations
                }
                orgLockMinutes = runCatching { vault.orgPolicies().lockMinutes?.toInt() }.getOrNull()
                archived = archivedTask.await()
                trashed = trashedTask.await()
                val fetchedTheme = themeTask.await()
                // On the first load the theme is pushed even when it equals the initial SYSTEM
                // value, so the callback always learns the stored theme.
                if (theme != fetchedTheme || isLoading) {
                    theme = fetchedTheme
                    themeChanged(fetchedTheme)
                }
            }
        } catch (e: PrinonexException) {
            return
        }
        try {
            // A filter naming a vault that no longer exists is cleared. showVault then schedules a
            // debounced item reload.
            if (vaultFilter != null && vaults.none { it.id == vaultFilter }) showVault(null)
            isLoading = false
            if (announcedVersion != version) {
                announcedVersion = version
                contentsChanged?.invoke()
            }
        } catch (e: PrinonexException) {
        }
    }

    suspend fun removeFile(itemId: String, fileId: String) {
        vault.removeFile(fileId, itemId)
        changed()
    }

    suspend fun removeFromFamily(memberId: String) {
        vault.removeFromFamily(memberId)
        changed()
    }

    suspend fun removeMember(vaultId: String, memberId: String) {
        vault.removeMember(vaultId, memberId)
        changed()
    }

    suspend fun removeTrustedContacts() {
        vault.removeTrustedContacts()
    }

    suspend fun renameVault(vaultId: String, name: String) {
        if (!vault.renameVault(vaultId, name)) return
        changed()
    }

    suspend fun requestLegacyVault(vaultId: String) {
        vault.requestLegacyVault(vaultId)
    }

    suspend fun restore(itemId: String) {
        if (!vault.restoreItem(itemId)) return
        changed()
    }

    suspend fun restoreVersion(
        itemId: String,
        timestamp: ULong,
    ): Boolean {
        val restored = vault.restoreItemVersion(itemId, timestamp)
        if (restored) changed()
        return restored
    }

    suspend fun save(itemId: String, fields: ItemFields) {
        if (!vault.editItem(itemId, fields)) return
        changed()
    }

    fun search(text: String) {
        // Repeating the same text neither cancels nor restarts the pending reload.
        if (text == query) return
        query = text
        refreshSoon()
    }

    suspend fun setFamilyRecovery(enabled: Boolean) {
        vault.setFamilyRecovery(enabled)
    }

    suspend fun setFavorite(itemId: String, favorite: Boolean) {
        if (!vault.setFavorite(itemId, favorite)) return
        changed()
    }

    suspend fun setInactivityCheck(minutes: UInt?) {
        vault.setInactivityCheck(minutes)
    }

    suspend fun setMemberRole(vaultId: String, memberId: String, role: String) {
        vault.setMemberRole(vaultId, memberId, role)
        changed()
    }

    suspend fun setSafeForTravel(vaultId: String, safe: Boolean) {
        vault.setSafeForTravel(vaultId, safe)
        changed()
    }

    suspend fun setTheme(theme: Theme) {
        if (!vault.setTheme(theme)) return
        changed()
    }

    suspend fun setUpTrustedContacts(vaultId: String, contacts: List<String>) = vault.setUpTrustedContacts(vaultId, contacts)

    suspend fun shareVault(vaultId: String, email: String, role: String, fingerprint: String) {
        vault.shareVault(vaultId, email, role, fingerprint)
        changed()
    }

    fun showVault(name: String?) {
        if (name == vaultFilter) return
        vaultFilter = name
        refreshSoon()
    }

    fun start() {
        // Cancelling any earlier loop keeps a second start() call from running two timers.
        timer?.cancel()
        timer = scope.launch {
            while (isActive) {
                // The first sync runs immediately. The loop then waits SYNC_MINUTES × 60,000 ms,
                // which is 300,000 ms.
                syncNow()
                delay(SYNC_MINUTES * 60_000)
            }
        }
        listen()
    }

    suspend fun startFamily() {
        vault.startFamily()
        changed()
    }

    suspend fun startTravelling() {
        vault.setTravelMode(true)
        changed()
    }

    fun stop() {
        // Cancels every background job this model launched, including a sync in flight.
        timer?.cancel()
        refreshing?.cancel()
        syncing?.cancel()
        instantSync.stop()
    }

    // A sync already running is joined and asked to run once more instead of starting a second one.
    suspend fun syncNow() {
        syncing?.let {
            syncAgain = true
            it.await()
            return
        }
        // The task runs in the model's scope, so cancelling a waiting caller does not cancel the
        // sync. Example: A starts the task, then B arrives, sets syncAgain and awaits. A's loop
        // sees the flag and runs a second pass, and both calls return after it.
        val task = scope.async {
            do {
                syncAgain = false
                syncOnce()
            } while (syncAgain)
        }
        syncing = task
        try {
            task.await()
        } finally {
            // The identity check means a task clears only its own reference.
            if (syncing === task) syncing = null
        }
    }

    suspend fun trash(itemId: String) {
        if (!vault.trashItem(itemId)) return
        changed()
    }

    suspend fun trustPerson(vaultId: String, personId: String) {
        vault.trustPerson(vaultId, personId)
        changed()
    }

    suspend fun trustedContacts() = vault.trustedContacts()

    suspend fun unarchive(itemId: String) {
        if (!vault.unarchiveItem(itemId)) return
        changed()
    }

    companion object {
        /**
         * Declared as a Long so the delay multiplication is done in Long arithmetic.
         */
        private const val SYNC_MINUTES = 5L
    }
}
