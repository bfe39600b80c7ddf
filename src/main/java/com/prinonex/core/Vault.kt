/*
 * Wraps one native vault object in a Kotlin class whose methods each forward to one matching
 * native function. Every method passes a lambda to callWithHandle, which supplies the object's
 * handle as `it`. The lambda lowers each argument with lowerString, lowerBoolean or an
 * FfiConverter, calls the native function, and hands its result to asyncVoid, asyncBoolean or
 * asyncBuffer. asyncBuffer's own lambda then lifts the returned buffer into a Kotlin value. The
 * class declares no fields, so the state these calls reach sits behind the handle, and the
 * companion's constructors make a Vault only through its private open helper; apart from
 * cloneHandle, only lock is not a suspend function.
 */
package com.prinonex.core

/**
 * An open vault of the native core. It is made by one of the constructors in the companion; every
 * call but lock() is asynchronous and may throw PrinonexException.
 */
@Suppress("UNCHECKED_CAST")
open class Vault : UniffiObject {
    /**
     * Used for a handle the native side has already produced, as open does in the companion. The
     * marker argument only selects this overload and is never read. The base receives the native
     * free function for vaults, and this class never frees the handle itself.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) : super(handle, lib::uniffi_np_pass_ffi_fn_free_vault)

    /**
     * Hands the marker straight to the base and, unlike the constructor above, gives it no free
     * function, so this class registers nothing to release.
     */
    constructor(noHandle: NoHandle) : super(noHandle)

    /**
     * The base class calls this override when it needs another handle to the same native vault.
     * The native clone function does the work, and [status] is passed through unchanged for the
     * native side to fill in.
     */
    override fun cloneHandle(handle: Long, status: UniffiRustCallStatus): Long =
        lib.uniffi_np_pass_ffi_fn_clone_vault(handle, status)

    /** Drops the keys; calls after this fail with PrinonexException.Locked. */
    fun lock(): Unit = callWithHandle {
        // Runs on the calling thread: uniffiRustCall makes the native call at once with a status
        // object, and there is no future to await. That lets non-coroutine code call it, unlike
        // the suspend methods below.
        uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { status -> lib.uniffi_np_pass_ffi_fn_method_vault_lock(it, status) }
    }

    /**
     * The fingerprint crosses as a plain String here and in the other calls that take one
     * (addLegacyContact, inviteToFamily, inviteToOrg, joinFamily, joinOrg, shareVault,
     * trustPerson). This layer neither checks nor normalises it.
     */
    suspend fun acceptVault(vaultId: String, ownerFingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_accept_vault(it, lowerString(vaultId), lowerString(ownerFingerprint)) })

    /**
     * waitDays.toInt() keeps the UInt's 32 bits and reinterprets them as an Int, with no range
     * check here. For example, 30u arrives as 30, while 4_000_000_000u becomes -294967296 with the
     * same bit pattern.
     */
    suspend fun addLegacyContact(vaultId: String, email: String, waitDays: UInt, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_add_legacy_contact(it, lowerString(vaultId), lowerString(email), waitDays.toInt(), lowerString(fingerprint)) })

    /**
     * The lifted value is cast to List<PasskeySummary>. On the JVM that cast checks only that the
     * value is a List, not what its elements are, which is the unchecked cast the class-level
     * suppression silences. Every list-returning method here casts the same way.
     */
    suspend fun allPasskeys(): List<PasskeySummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_all_passkeys(it) }) { FfiConverterSequenceTypePasskeySummary.INSTANCE.lift(it) as List<PasskeySummary> }

    suspend fun approveDevice(deviceId: String, code: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_approve_device(it, lowerString(deviceId), lowerString(code)) })

    suspend fun approveFamilyRequest(requestId: String, code: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_approve_family_request(it, lowerString(requestId), lowerString(code)) })

    /**
     * asyncBoolean passes the native Boolean straight back, and this layer attaches no meaning to
     * true or false. The same holds for editItem, renameVault, restoreItem, restoreItemVersion,
     * setFavorite, setTheme, trashItem, unarchiveItem and writePasskeyLargeBlob, so callers must
     * read each result as the core defines it.
     */
    suspend fun archiveItem(itemId: String): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_archive_item(it, lowerString(itemId)) })

    /**
     * The query has a default, so callers may omit it. A query is still always lowered and sent.
     * trashedItems, by contrast, takes no query at all, and items requires one plus an optional
     * vault.
     */
    suspend fun archivedItems(query: String = ""): List<ItemSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_archived_items(it, lowerString(query)) }) { FfiConverterSequenceTypeItemSummary.INSTANCE.lift(it) as List<ItemSummary> }

    /**
     * The whole file travels as one ByteArray, lowered in a single piece. Its full contents are
     * therefore in memory on the Kotlin side, both here and in the ByteArray that openFile
     * returns.
     */
    suspend fun attachFile(itemId: String, name: String, mediaType: String, bytes: ByteArray): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_attach_file(it, lowerString(itemId), lowerString(name), lowerString(mediaType), FfiConverterByteArray.INSTANCE.lower(bytes)) })

    /**
     * A null [service] goes through the optional converter and reaches the native call as an
     * absent value, not as a string. What that absence selects is decided on the native side.
     */
    suspend fun breachedPasswords(service: String?): List<BreachedItem> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_breached_passwords(it, FfiConverterOptionalString.INSTANCE.lower(service)) }) { FfiConverterSequenceTypeBreachedItem.INSTANCE.lift(it) as List<BreachedItem> }

    /**
     * Takes no input, and confirmImport takes none either. Whatever import these two act on must
     * already be held by the native side. Of the methods here, previewImport is the only one that
     * hands import bytes across.
     */
    suspend fun cancelImport(): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_cancel_import(it) })

    suspend fun changePassword(current: String, newPassword: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_change_password(it, lowerString(current), lowerString(newPassword)) })

    suspend fun confirmImport(): ImportResult =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_confirm_import(it) }) { FfiConverterTypeImportResult.INSTANCE.lift(it) as ImportResult }

    /**
     * [kind] is a free-form String that is lowered unchecked, and the returned String is lifted
     * without parsing. Any restriction on accepted kinds is therefore not enforced in this class.
     */
    suspend fun createItem(vaultId: String, fields: ItemFields, kind: String): String =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_create_item(it, lowerString(vaultId), FfiConverterTypeItemFields.INSTANCE.lower(fields), lowerString(kind)) }) { FfiConverterString.INSTANCE.lift(it) as String }

    suspend fun createOrg(name: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_create_org(it, lowerString(name)) })

    suspend fun createOrgVault(orgId: String, name: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_create_org_vault(it, lowerString(orgId), lowerString(name)) })

    suspend fun createPasskey(website: String, userName: String, userHandle: ByteArray): CreatedPasskey =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_create_passkey(it, lowerString(website), lowerString(userName), FfiConverterByteArray.INSTANCE.lower(userHandle)) }) { FfiConverterTypeCreatedPasskey.INSTANCE.lift(it) as CreatedPasskey }

    /**
     * lastsSeconds.toLong() reinterprets the ULong's bits: 86_400uL arrives as 86400, and
     * 9_223_372_036_854_775_808uL becomes Long.MIN_VALUE. A null [maxViews] crosses as an absent
     * optional, which the native side receives as distinct from 0u.
     */
    suspend fun createShareLink(itemId: String, lastsSeconds: ULong, maxViews: UInt?): CreatedShareLink =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_create_share_link(it, lowerString(itemId), lastsSeconds.toLong(), FfiConverterOptionalUInt.INSTANCE.lower(maxViews)) }) { FfiConverterTypeCreatedShareLink.INSTANCE.lift(it) as CreatedShareLink }

    suspend fun createVault(name: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_create_vault(it, lowerString(name)) })

    suspend fun declineFamily(familyId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_decline_family(it, lowerString(familyId)) })

    suspend fun deleteAccount(password: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_delete_account(it, lowerString(password)) })

    suspend fun deleteItem(itemId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_delete_item(it, lowerString(itemId)) })

    suspend fun deleteOrg(orgId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_delete_org(it, lowerString(orgId)) })

    suspend fun denyDevice(deviceId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_deny_device(it, lowerString(deviceId)) })

    suspend fun denyFamilyRequest(requestId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_deny_family_request(it, lowerString(requestId)) })

    suspend fun denyLegacyRequest(vaultId: String, accountId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_deny_legacy_request(it, lowerString(vaultId), lowerString(accountId)) })

    suspend fun devices(): List<DeviceSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_devices(it) }) { FfiConverterSequenceTypeDeviceSummary.INSTANCE.lift(it) as List<DeviceSummary> }

    suspend fun editItem(itemId: String, fields: ItemFields): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_edit_item(it, lowerString(itemId), FfiConverterTypeItemFields.INSTANCE.lower(fields)) })

    suspend fun endFamily(): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_end_family(it) })

    /**
     * The answer is lifted through the optional-string converter, so a missing value arrives as
     * null rather than as some string.
     */
    suspend fun eventsUrl(): String? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_events_url(it) }) { FfiConverterOptionalString.INSTANCE.lift(it) as String? }

    suspend fun exportItems(password: String, format: ExportFormat): ExportedFile =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_export_items(it, lowerString(password), FfiConverterTypeExportFormat.INSTANCE.lower(format)) }) { FfiConverterTypeExportedFile.INSTANCE.lift(it) as ExportedFile }

    suspend fun family(): FamilyView =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_family(it) }) { FfiConverterTypeFamilyView.INSTANCE.lift(it) as FamilyView }

    /**
     * VaultModel.findPerson in the model package forwards here unchanged, so both return the same
     * optional PersonSummary.
     */
    suspend fun findPerson(email: String): PersonSummary? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_find_person(it, lowerString(email)) }) { FfiConverterOptionalTypePersonSummary.INSTANCE.lift(it) as PersonSummary? }

    suspend fun hasRecoveryCode(): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_has_recovery_code(it) })

    suspend fun heldRecoveryShares(): List<HeldShare> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_held_recovery_shares(it) }) { FfiConverterSequenceTypeHeldShare.INSTANCE.lift(it) as List<HeldShare> }

    suspend fun inviteToFamily(email: String, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_invite_to_family(it, lowerString(email), lowerString(fingerprint)) })

    suspend fun inviteToOrg(orgId: String, email: String, role: String, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_invite_to_org(it, lowerString(orgId), lowerString(email), lowerString(role), lowerString(fingerprint)) })

    suspend fun isLocal(): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_is_local(it) })

    suspend fun isLoggedIn(): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_is_logged_in(it) })

    /**
     * Returns ItemDetails, while itemForEdit below returns ItemFields, the same type that
     * createItem and editItem take. A caller can therefore change what itemForEdit returns and
     * pass it back to editItem.
     */
    suspend fun item(itemId: String): ItemDetails? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_item(it, lowerString(itemId)) }) { FfiConverterOptionalTypeItemDetails.INSTANCE.lift(it) as ItemDetails? }

    suspend fun itemForEdit(itemId: String): ItemFields? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_item_for_edit(it, lowerString(itemId)) }) { FfiConverterOptionalTypeItemFields.INSTANCE.lift(it) as ItemFields? }

    suspend fun itemHistory(itemId: String): List<ItemVersion> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_item_history(it, lowerString(itemId)) }) { FfiConverterSequenceTypeItemVersion.INSTANCE.lift(it) as List<ItemVersion> }

    /**
     * A null [vaultId] crosses as an absent optional, while [query] is always sent as a string.
     */
    suspend fun items(query: String, vaultId: String?): List<ItemSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_items(it, lowerString(query), FfiConverterOptionalString.INSTANCE.lower(vaultId)) }) { FfiConverterSequenceTypeItemSummary.INSTANCE.lift(it) as List<ItemSummary> }

    suspend fun joinFamily(familyId: String, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_join_family(it, lowerString(familyId), lowerString(fingerprint)) })

    suspend fun joinOrg(invitationId: String, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_join_org(it, lowerString(invitationId), lowerString(fingerprint)) })

    /**
     * [title] is the only optional argument. A null title crosses as absent, so the native side
     * receives it as distinct from any string value.
     */
    suspend fun keepLogin(place: String, username: String, password: String, title: String?): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_keep_login(it, lowerString(place), lowerString(username), lowerString(password), FfiConverterOptionalString.INSTANCE.lower(title)) })

    suspend fun leaveFamily(): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_leave_family(it) })

    suspend fun leaveOrg(orgId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_leave_org(it, lowerString(orgId)) })

    suspend fun leaveVault(vaultId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_leave_vault(it, lowerString(vaultId)) })

    suspend fun legacy(): LegacyOverview =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_legacy(it) }) { FfiConverterTypeLegacyOverview.INSTANCE.lift(it) as LegacyOverview }

    /**
     * Unlike the logIn constructor, this takes no server URL, email or secret key. Those must
     * already be known to the native vault behind this handle, and it can only run on a Vault that
     * is already open.
     */
    suspend fun logInAgain(password: String, deviceName: String, prompt: SsoPrompt?): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_log_in_again(it, lowerString(password), lowerString(deviceName), FfiConverterOptionalTypeSsoPrompt.INSTANCE.lower(prompt)) })

    suspend fun loginCredentials(itemId: String): LoginCredentials? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_login_credentials(it, lowerString(itemId)) }) { FfiConverterOptionalTypeLoginCredentials.INSTANCE.lift(it) as LoginCredentials? }

    suspend fun loginIdentities(): List<LoginIdentity> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_login_identities(it) }) { FfiConverterSequenceTypeLoginIdentity.INSTANCE.lift(it) as List<LoginIdentity> }

    suspend fun logins(query: String): List<LoginSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_logins(it, lowerString(query)) }) { FfiConverterSequenceTypeLoginSummary.INSTANCE.lift(it) as List<LoginSummary> }

    suspend fun loginsFor(place: String): List<LoginSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_logins_for(it, lowerString(place)) }) { FfiConverterSequenceTypeLoginSummary.INSTANCE.lift(it) as List<LoginSummary> }

    suspend fun lookalike(place: String): Lookalike? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_lookalike(it, lowerString(place)) }) { FfiConverterOptionalTypeLookalike.INSTANCE.lift(it) as Lookalike? }

    suspend fun moveItem(itemId: String, toVaultId: String): String =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_move_item(it, lowerString(itemId), lowerString(toVaultId)) }) { FfiConverterString.INSTANCE.lift(it) as String }

    /**
     * The instant is an argument rather than read from a clock here, so the code returned depends
     * on the caller's time source. unixSeconds.toLong() keeps the ULong's bits, and values at or
     * above 2^63 turn negative.
     */
    suspend fun oneTimeCode(itemId: String, unixSeconds: ULong): OneTimeCode? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_one_time_code(it, lowerString(itemId), unixSeconds.toLong()) }) { FfiConverterOptionalTypeOneTimeCode.INSTANCE.lift(it) as OneTimeCode? }

    /**
     * [fileId] comes before [itemId] here and in removeFile, so swapping the two Strings compiles
     * but sends the wrong ids.
     */
    suspend fun openFile(fileId: String, itemId: String): ByteArray =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_open_file(it, lowerString(fileId), lowerString(itemId)) }) { FfiConverterByteArray.INSTANCE.lift(it) as ByteArray }

    /**
     * Takes no organisation id, while setOrgPolicies needs one. Reading back after setting
     * therefore goes through whatever selection the native side applies.
     */
    suspend fun orgPolicies(): OrgPolicies =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_org_policies(it) }) { FfiConverterTypeOrgPolicies.INSTANCE.lift(it) as OrgPolicies }

    suspend fun orgs(): OrgsView =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_orgs(it) }) { FfiConverterTypeOrgsView.INSTANCE.lift(it) as OrgsView }

    /**
     * [clientDataHash] is taken as already computed. This method hashes nothing itself and lowers
     * both byte arrays unchanged.
     */
    suspend fun passkeyAssertion(website: String, credentialId: ByteArray, clientDataHash: ByteArray): PasskeyAssertion =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_passkey_assertion(it, lowerString(website), FfiConverterByteArray.INSTANCE.lower(credentialId), FfiConverterByteArray.INSTANCE.lower(clientDataHash)) }) { FfiConverterTypePasskeyAssertion.INSTANCE.lift(it) as PasskeyAssertion }

    suspend fun passkeyLargeBlob(website: String, credentialId: ByteArray): ByteArray? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_passkey_large_blob(it, lowerString(website), FfiConverterByteArray.INSTANCE.lower(credentialId)) }) { FfiConverterOptionalByteArray.INSTANCE.lift(it) as ByteArray? }

    /**
     * [first] is required and [second] is optional, with a null second crossing as absent. The
     * result is optional too, so a null PrfOutput can come back without an exception.
     */
    suspend fun passkeyPrf(website: String, credentialId: ByteArray, first: ByteArray, second: ByteArray?): PrfOutput? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_passkey_prf(it, lowerString(website), FfiConverterByteArray.INSTANCE.lower(credentialId), FfiConverterByteArray.INSTANCE.lower(first), FfiConverterOptionalByteArray.INSTANCE.lower(second)) }) { FfiConverterOptionalTypePrfOutput.INSTANCE.lift(it) as PrfOutput? }

    /**
     * [allowed] is lowered as one sequence of byte arrays, in the caller's order, with each array
     * passed whole.
     */
    suspend fun passkeysFor(website: String, allowed: List<ByteArray>): List<PasskeySummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_passkeys_for(it, lowerString(website), FfiConverterSequenceByteArray.INSTANCE.lower(allowed)) }) { FfiConverterSequenceTypePasskeySummary.INSTANCE.lift(it) as List<PasskeySummary> }

    suspend fun passwordHealth(): PasswordHealth =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_password_health(it) }) { FfiConverterTypePasswordHealth.INSTANCE.lift(it) as PasswordHealth }

    suspend fun passwordPolicyProblem(password: String, email: String): String? =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_password_policy_problem(it, lowerString(password), lowerString(email)) }) { FfiConverterOptionalString.INSTANCE.lift(it) as String? }

    suspend fun plan(): PlanSummary =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_plan(it) }) { FfiConverterTypePlanSummary.INSTANCE.lift(it) as PlanSummary }

    /**
     * [password] and [keyFile] default to null, so callers with only the bytes can write
     * previewImport(bytes). Each null crosses as an absent optional rather than as an empty value.
     */
    suspend fun previewImport(bytes: ByteArray, password: String? = null, keyFile: ByteArray? = null): ImportPreview =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_preview_import(it, FfiConverterByteArray.INSTANCE.lower(bytes), FfiConverterOptionalString.INSTANCE.lower(password), FfiConverterOptionalByteArray.INSTANCE.lower(keyFile)) }) { FfiConverterTypeImportPreview.INSTANCE.lift(it) as ImportPreview }

    suspend fun removeDevice(deviceId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_remove_device(it, lowerString(deviceId)) })

    suspend fun removeFile(fileId: String, itemId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_remove_file(it, lowerString(fileId), lowerString(itemId)) })

    suspend fun removeFromFamily(accountId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_remove_from_family(it, lowerString(accountId)) })

    suspend fun removeFromOrg(orgId: String, accountId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_remove_from_org(it, lowerString(orgId), lowerString(accountId)) })

    suspend fun removeMember(vaultId: String, accountId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_remove_member(it, lowerString(vaultId), lowerString(accountId)) })

    suspend fun removeTrustedContacts(): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_remove_trusted_contacts(it) })

    suspend fun renameVault(vaultId: String, name: String): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_rename_vault(it, lowerString(vaultId), lowerString(name)) })

    suspend fun requestLegacyVault(vaultId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_request_legacy_vault(it, lowerString(vaultId)) })

    suspend fun restoreItem(itemId: String): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_restore_item(it, lowerString(itemId)) })

    /**
     * revision.toLong() reinterprets the ULong's bits, so revisions at or above 2^63 reach the
     * native call as negative Longs.
     */
    suspend fun restoreItemVersion(itemId: String, revision: ULong): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_restore_item_version(it, lowerString(itemId), revision.toLong()) })

    suspend fun revokeShareLink(linkId: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_revoke_share_link(it, lowerString(linkId)) })

    /**
     * Takes the same place, username and password strings as keepLogin, but no title. It returns a
     * SaveOffer instead of Unit.
     */
    suspend fun saveOffer(place: String, username: String, password: String): SaveOffer =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_save_offer(it, lowerString(place), lowerString(username), lowerString(password)) }) { FfiConverterTypeSaveOffer.INSTANCE.lift(it) as SaveOffer }

    /**
     * The constructors logIn, openFromFolder, openFromSyncFolder, unlock and unlockWithDeviceKey
     * each take a secretKey String of this type. createLocal and letIn take none.
     */
    suspend fun secretKey(): String =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_secret_key(it) }) { FfiConverterString.INSTANCE.lift(it) as String }

    suspend fun setFamilyRecovery(on: Boolean): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_family_recovery(it, lowerBoolean(on)) })

    suspend fun setFavorite(itemId: String, favorite: Boolean): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_favorite(it, lowerString(itemId), lowerBoolean(favorite)) })

    /**
     * A null [months] crosses as an absent optional, so the native side receives it as distinct
     * from 0u.
     */
    suspend fun setInactivityCheck(months: UInt?): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_inactivity_check(it, FfiConverterOptionalUInt.INSTANCE.lower(months)) })

    suspend fun setMemberRole(vaultId: String, accountId: String, role: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_member_role(it, lowerString(vaultId), lowerString(accountId), lowerString(role)) })

    suspend fun setOrgPolicies(orgId: String, policies: OrgPolicies): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_org_policies(it, lowerString(orgId), FfiConverterTypeOrgPolicies.INSTANCE.lower(policies)) })

    /**
     * [grants] is lowered as one sequence in a single call, so the whole list for that vault is
     * sent at once rather than grant by grant.
     */
    suspend fun setOrgVaultGrants(orgId: String, vaultId: String, grants: List<OrgGrant>): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_org_vault_grants(it, lowerString(orgId), lowerString(vaultId), FfiConverterSequenceTypeOrgGrant.INSTANCE.lower(grants)) })

    suspend fun setSafeForTravel(vaultId: String, safe: Boolean): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_safe_for_travel(it, lowerString(vaultId), lowerBoolean(safe)) })

    suspend fun setTheme(theme: Theme): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_theme(it, FfiConverterTypeTheme.INSTANCE.lower(theme)) })

    suspend fun setTravelMode(on: Boolean): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_travel_mode(it, lowerBoolean(on)) })

    suspend fun setUpDeviceUnlock(): DeviceUnlock =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_up_device_unlock(it) }) { FfiConverterTypeDeviceUnlock.INSTANCE.lift(it) as DeviceUnlock }

    suspend fun setUpRecoveryCode(password: String): String =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_up_recovery_code(it, lowerString(password)) }) { FfiConverterString.INSTANCE.lift(it) as String }

    /**
     * [emails] crosses as one ordered sequence of strings, alongside the password, in a single
     * native call.
     */
    suspend fun setUpTrustedContacts(password: String, emails: List<String>): TrustedSetup =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_set_up_trusted_contacts(it, lowerString(password), FfiConverterSequenceString.INSTANCE.lower(emails)) }) { FfiConverterTypeTrustedSetup.INSTANCE.lift(it) as TrustedSetup }

    suspend fun shareLinks(): List<ShareLinkSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_share_links(it) }) { FfiConverterSequenceTypeShareLinkSummary.INSTANCE.lift(it) as List<ShareLinkSummary> }

    suspend fun shareVault(vaultId: String, email: String, role: String, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_share_vault(it, lowerString(vaultId), lowerString(email), lowerString(role), lowerString(fingerprint)) })

    /**
     * Unlike lock, this suspends and awaits a native future, so it must be called from a
     * coroutine.
     */
    suspend fun signOut(): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_sign_out(it) })

    suspend fun startFamily(): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_start_family(it) })

    suspend fun sync(): SyncSummary =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_sync(it) }) { FfiConverterTypeSyncSummary.INSTANCE.lift(it) as SyncSummary }

    /**
     * Takes the folder as a path String, while syncWithSyncFolder takes a SyncFolder.
     * AppPlatform.syncFolder can produce a SyncFolder from a folder the person picked. Both return
     * a DriveSummary.
     */
    suspend fun syncWithFolder(path: String, device: String): DriveSummary =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_sync_with_folder(it, lowerString(path), lowerString(device)) }) { FfiConverterTypeDriveSummary.INSTANCE.lift(it) as DriveSummary }

    suspend fun syncWithSyncFolder(folder: SyncFolder, device: String): DriveSummary =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_sync_with_sync_folder(it, FfiConverterTypeSyncFolder.INSTANCE.lower(folder), lowerString(device)) }) { FfiConverterTypeDriveSummary.INSTANCE.lift(it) as DriveSummary }

    suspend fun theme(): Theme =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_theme(it) }) { FfiConverterTypeTheme.INSTANCE.lift(it) as Theme }

    suspend fun trashItem(itemId: String): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_trash_item(it, lowerString(itemId)) })

    suspend fun trashedItems(): List<ItemSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_trashed_items(it) }) { FfiConverterSequenceTypeItemSummary.INSTANCE.lift(it) as List<ItemSummary> }

    suspend fun travel(): TravelState =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_travel(it) }) { FfiConverterTypeTravelState.INSTANCE.lift(it) as TravelState }

    suspend fun trustPerson(email: String, fingerprint: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_trust_person(it, lowerString(email), lowerString(fingerprint)) })

    suspend fun trustedContacts(): TrustedContacts =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_trusted_contacts(it) }) { FfiConverterTypeTrustedContacts.INSTANCE.lift(it) as TrustedContacts }

    suspend fun unarchiveItem(itemId: String): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_unarchive_item(it, lowerString(itemId)) })

    /**
     * VaultModel.vaultSharing in the model package forwards here unchanged.
     */
    suspend fun vaultSharing(vaultId: String): VaultSharing =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_vault_sharing(it, lowerString(vaultId)) }) { FfiConverterTypeVaultSharing.INSTANCE.lift(it) as VaultSharing }

    suspend fun vaults(): List<VaultSummary> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_vaults(it) }) { FfiConverterSequenceTypeVaultSummary.INSTANCE.lift(it) as List<VaultSummary> }

    /**
     * Returns Unit, so the only outcome a caller can observe is whether it returns or throws.
     */
    suspend fun verifyPassword(password: String): Unit =
        asyncVoid(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_verify_password(it, lowerString(password)) })

    suspend fun waitingDevices(): List<WaitingDevice> =
        asyncBuffer(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_waiting_devices(it) }) { FfiConverterSequenceTypeWaitingDevice.INSTANCE.lift(it) as List<WaitingDevice> }

    suspend fun writePasskeyLargeBlob(website: String, credentialId: ByteArray, blob: ByteArray): Boolean =
        asyncBoolean(callWithHandle { lib.uniffi_np_pass_ffi_fn_method_vault_write_passkey_large_blob(it, lowerString(website), FfiConverterByteArray.INSTANCE.lower(credentialId), FfiConverterByteArray.INSTANCE.lower(blob)) })

    /**
     * Each constructor lowers its arguments and calls its native constructor directly, not through
     * callWithHandle, because no Vault handle exists yet. It then passes the returned future to
     * open.
     */
    companion object {
        // asyncHandle awaits [future] and gives the resulting handle to the UniffiWithHandle
        // constructor. Each of the seven constructors below ends here, so every Vault they return
        // is built the same way.
        private suspend fun open(future: Long): Vault = asyncHandle(future) { Vault(UniffiWithHandle.INSTANCE, it) }

        /** A vault kept only on this device. */
        suspend fun createLocal(storePath: String, password: String, license: String): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_create_local(lowerString(storePath), lowerString(password), lowerString(license)))

        /** Finishes logging this device in once another device approved the attempt. */
        suspend fun letIn(attempt: DeviceRequestAttempt, storePath: String, prompt: SsoPrompt?): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_let_in(attempt.uniffiCloneHandle(), lowerString(storePath), FfiConverterOptionalTypeSsoPrompt.INSTANCE.lower(prompt)))

        // The only constructor that takes a server URL and an email. Together with letIn, it is
        // one of two that accept an optional SsoPrompt.
        suspend fun logIn(storePath: String, serverUrl: String, email: String, password: String, secretKey: String, deviceName: String, prompt: SsoPrompt?): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_log_in(lowerString(storePath), lowerString(serverUrl), lowerString(email), lowerString(password),
                lowerString(secretKey), lowerString(deviceName), FfiConverterOptionalTypeSsoPrompt.INSTANCE.lower(prompt)))

        // Takes the folder as a path String, where openFromSyncFolder takes a SyncFolder. Like
        // createLocal and openFromSyncFolder, it requires a license string.
        suspend fun openFromFolder(storePath: String, folderPath: String, device: String, password: String, secretKey: String, license: String): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_open_from_folder(lowerString(storePath), lowerString(folderPath), lowerString(device),
                lowerString(password), lowerString(secretKey), lowerString(license)))

        /** Opens the vault kept in a folder the app reaches through folder. */
        suspend fun openFromSyncFolder(storePath: String, folder: SyncFolder, device: String, password: String, secretKey: String, license: String): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_open_from_sync_folder(lowerString(storePath), FfiConverterTypeSyncFolder.INSTANCE.lower(folder),
                lowerString(device), lowerString(password), lowerString(secretKey), lowerString(license)))

        // Needs only the store path, password and secret key, with no device name, license or
        // server. It can therefore only reach a store that an earlier constructor has already set
        // up at storePath.
        suspend fun unlock(storePath: String, password: String, secretKey: String): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_unlock(lowerString(storePath), lowerString(password), lowerString(secretKey)))

        /** Unlocks with the device key that biometrics released (see setUpDeviceUnlock). */
        suspend fun unlockWithDeviceKey(storePath: String, key: ByteArray, wrappedRootKey: ByteArray, secretKey: String): Vault =
            open(lib.uniffi_np_pass_ffi_fn_constructor_vault_unlock_with_device_key(lowerString(storePath), FfiConverterByteArray.INSTANCE.lower(key),
                FfiConverterByteArray.INSTANCE.lower(wrappedRootKey), lowerString(secretKey)))
    }
}
