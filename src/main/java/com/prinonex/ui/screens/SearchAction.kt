/*
 * Returns a bound method reference, so each call forwards its query string straight to
 * vault.search.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal fun searchAction(vault: VaultModel): (String) -> Unit = vault::search
