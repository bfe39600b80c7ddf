@file:JvmName("RegionPickerFacade")

package com.prinonex.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.Action0
import unnamed.Action1

// Kotlin-callable forms of RegionPickerKt's Java body and its first region.

/**
 * The cloud regions as cards plus a self-hosted row; the server address field shows while self-hosted is on.
 * allowCustom titles it for a new account; onDone is the address field's keyboard action.
 */
@Composable
fun RegionPicker(value: String, onChange: (String) -> Unit, allowCustom: Boolean = false, onDone: (() -> Unit)? = null) =
    RegionPickerKt.RegionPicker(
        value,
        remember(onChange) { object : Action1 { override fun invoke(address: Any?) = onChange(address as String) } },
        allowCustom,
        onDone?.let { remember(it) { object : Action0 { override fun invoke() = it() } } },
        currentComposer, 0, 0,
    )

/** The first cloud region's server, or "" when there is none. */
fun firstRegionServer(): String = RegionPickerKt.firstRegionServer()
