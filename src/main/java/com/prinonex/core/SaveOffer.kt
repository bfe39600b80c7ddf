package com.prinonex.core

/** What saving a typed login would do. */
sealed class SaveOffer {
    /** Nothing to save: the vault already has this login as it is. */
    object Nothing : SaveOffer()

    /** Saved already, as the item with this id. */
    data class Saved(val id: String) : SaveOffer()

    /** A new login can be saved. */
    object Save : SaveOffer()

    /** The login exists with another password; saving updates the item. */
    data class Update(
        val id: String,
        val title: String,
        val username: String,
        val replacesPassword: Boolean,
    ) : SaveOffer()

    companion object
}
