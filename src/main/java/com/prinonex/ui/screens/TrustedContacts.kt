/*
 * Trusted contacts: choose the people who together can help you back into your account, or turn
 * them off; and the parts you hold for people who chose you. The actions are
 * TrustedContactsSetupAction and RemoveTrustedContactsAction beside this file.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.prinonex.core.HeldShare
import com.prinonex.model.VaultModel
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.Rows
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.launch

/**
 * Reads the trusted contacts into [contacts], and into [held] whether they hold parts of your key;
 * a failed read lands in [error].
 */
internal suspend fun loadTrustedContacts(
    vault: VaultModel,
    contacts: MutableState<List<String>>,
    held: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // One read sets both holders, so held is true exactly when the returned list is non-empty. If
    // the read throws, contacts and held keep their earlier values, and only the exception's user
    // message goes into error.
    try {
        val trusted = vault.trustedContacts()
        contacts.value = trusted.contacts
        held.value = trusted.contacts.isNotEmpty()
    } catch (e: Exception) {
        error.value = e.userMessage
    }
}

/** The trusted contacts screen; [onDone] closes it. */
@Composable
fun TrustedContactsScreen(onDone: () -> Unit) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    val icons = PrinonexIcons.INSTANCE
    // All screen state is made under remember, so it lasts across recompositions. The holders
    // themselves, not their values, go to loadTrustedContacts and to both actions, so those calls
    // see the holders this screen draws from.
    val contacts = remember { mutableStateOf<List<String>>(emptyList()) }
    val held = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val password = remember { mutableStateOf("") }
    val newCode = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }
    // Three blank e-mail fields to start with. Add another appends one more blank each time, and
    // blanks are dropped only when Set up builds its list.
    val emails = remember { mutableStateListOf("", "", "") }
    var shares by remember { mutableStateOf<List<HeldShare>>(emptyList()) }
    // Keyed on Unit, so it runs once when the screen enters composition: the contacts first, then
    // the shares held for others.
    LaunchedEffect(Unit) {
        loadTrustedContacts(vault, contacts, held, error)
        try {
            shares = vault.heldShares()
        } catch (e: Exception) {
            // A shares failure writes its message only while error is still null, so a contacts
            // failure from the step above stays the one on screen.
            error.value = error.value ?: e.userMessage
        }
    }

    Screen("Trusted contacts", onBack = onDone) { padding ->
        ScreenColumn(padding) {
            error.value?.let { Notice(it, tone = Tone.ERROR) }
            // The recovery code section appears only once newCode has a value, and newCode starts
            // null.
            newCode.value?.let { code ->
                Section(title = "Your new recovery code", hint = "Keep it with your Emergency Kit. Your contacts' parts and this code work together.") {
                    CardRow(code, icon = icons.key, trailing = {
                        IconAction(icons.copy, "Copy the recovery code", { toasts.copied(code, "Recovery code") })
                    })
                }
            }
            // held decides the middle of the screen: the listed contacts with the turn-off button,
            // or the form that sets contacts up.
            if (held.value) {
                Section(title = "Your trusted contacts", hint = "Each holds a part of your key. Together they can help you back into your account.") {
                    Rows(contacts.value) { CardRow(it, icon = icons.person) }
                }
                SecondaryButton("Turn off trusted contacts", {
                    // The old message is cleared before the action starts, so only a new failure
                    // shows.
                    error.value = null
                    scope.launch { RemoveTrustedContactsAction(vault, error, contacts, held)() }
                })
            } else {
                Section(title = "Choose your contacts", hint = "Each gets a part of your key. None of them can use it alone.") {
                    emails.forEachIndexed { index, email ->
                        FormField("Contact ${index + 1}", email, { emails[index] = it }, kind = FieldKind.EMAIL)
                    }
                    QuietButton("Add another", { emails.add("") })
                }
                FormField("Master password", password.value, { password.value = it }, kind = FieldKind.PASSWORD)
                // Set up is enabled only with a non-empty password and at least one field that is
                // not blank, so the list built on click holds at least one address.
                WorkButton("Set up", isBusy.value, {
                    // isBusy goes true before the launch, so the button shows its busy label at
                    // once; the action receives isBusy as well.
                    isBusy.value = true
                    error.value = null
                    // Trims every field, drops the empty ones and copies the rest into a new list.
                    // For example " a@x ", "" and "b@y" give [a@x, b@y], and later edits to the
                    // fields leave the list the action got unchanged.
                    val chosen = emails.map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
                    scope.launch { TrustedContactsSetupAction(vault, chosen, password, newCode, error, contacts, held, isBusy)() }
                }, enabled = password.value.isNotEmpty() && emails.any { it.isNotBlank() }, busyLabel = "Setting up\u2026")
            }
            // Shares held for other people show only when the read at start returned some; a
            // failed read leaves the list empty.
            if (shares.isNotEmpty()) {
                Section(title = "People who trust you", hint = "If one of them asks for help, read them the part you hold for them.") {
                    Rows(shares) { share ->
                        CardRow(share.email, sub = share.share, icon = icons.person, trailing = {
                            IconAction(icons.copy, "Copy the part for ${share.email}", { toasts.copied(share.share, "Part") })
                        })
                    }
                }
            }
        }
    }
}
