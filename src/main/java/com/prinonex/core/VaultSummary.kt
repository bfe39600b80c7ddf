package com.prinonex.core

/**
 * One vault you can open, plus how you reach it and what it holds.
 *
 * @property items Entries it holds.
 * @property role Your role in the vault.
 * @property owner Who owns the vault, or null when none is given.
 * @property org Which group the vault belongs to, or null when none is given.
 * @property members People the vault is shared with.
 * @property legacyContacts Legacy contacts set for the vault.
 * @property safeForTravel Whether the vault is marked safe for Travel Mode.
 */
public data class VaultSummary(
    var id: String,
    var name: String,
    @get:JvmName("getItems_pVg5ArA")
    var items: UInt,
    var default: Boolean,
    var access: String,
    var role: String,
    var owner: String?,
    var org: String?,
    @get:JvmName("getMembers_pVg5ArA")
    var members: UInt,
    @get:JvmName("getLegacyContacts_pVg5ArA")
    var legacyContacts: UInt,
    var safeForTravel: Boolean,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, name: String, items: Int, default: Boolean, access: String, role: String, owner: String?, org: String?, members: Int, legacyContacts: Int, safeForTravel: Boolean, marker: Nothing?) :
        this(id, name, items.toUInt(), default, access, role, owner, org, members.toUInt(), legacyContacts.toUInt(), safeForTravel)

    /**
     * Left empty so extension functions can be added to the companion, such as converters written
     * elsewhere. Items and member counts are unsigned, so they are never negative.
     */
    public companion object
}
