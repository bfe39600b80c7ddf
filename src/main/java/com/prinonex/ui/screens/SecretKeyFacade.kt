// The Kotlin-callable form of SecretKeyKt's Java body, as PrinonexRoot calls it.
@file:JvmName("SecretKeyFacade")

package com.prinonex.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The new account's Secret Key, with copy and a confirmation before Continue. */
@Composable
fun SecretKeyScreen(key: String) = SecretKeyKt.SecretKeyScreen(key, currentComposer, 0)
