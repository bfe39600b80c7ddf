/*
 * The person form that the vault sharing and family screens share (PersonKind): find an account by
 * e-mail, compare its fingerprint with the person and mark them verified, then share the vault with
 * them, leave it to them, or invite them to the family. The actions are the PersonForm* fragments
 * beside this file; done clears the form after each.
 */
package com.prinonex.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.prinonex.model.findPerson
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldHint
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.PersonFound
import unnamed.je0

/** The roles a vault is shared under, with their labels. */
internal val shareRoles = listOf("editor" to "Can edit", "viewer" to "Can view")

/** The waits, in days, a legacy contact may be given before a vault left to them reaches them. */
internal val legacyWaits = listOf(1, 7, 14, 30)

/** The boxed UInt of a legacy choice, as the fragments read it. */
internal val UInt.value: UInt get() = this

/** The wait of a legacy choice as the toast words it: its number of days. */
internal fun UInt.Companion.waitLabel(days: Int): String = days.toUInt().toString()

/** Clears the person form once its action is done: the focus, the typed e-mail and the found person. */
internal fun done(focus: je0, email: MutableState<String>, found: MutableState<PersonFound?>) {
    focus.clearFocus()
    email.value = ""
    found.value = null
}

/**
 * Find a person by e-mail and act on them: share vault [vaultId] ([vaultName]), leave it to them,
 * or invite them to the family, as [kind] says.
 */
@Composable
internal fun PersonForm(kind: PersonKind, vaultId: String = "", vaultName: String = "") {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    val focus = LocalFocusManager.current
    val colors = Prinonex.colors
    val email = remember { mutableStateOf("") }
    val found = remember { mutableStateOf<PersonFound?>(null) }
    val role = remember { mutableStateOf(shareRoles.first().first) }
    val wait = remember { mutableIntStateOf(legacyWaits[1]) }
    var looking by remember { mutableStateOf(false) }
    var problem by remember { mutableStateOf<String?>(null) }
    val find = {
        val typed = email.value.trim()
        if (typed.isNotEmpty() && !looking) {
            looking = true
            problem = null
            scope.launch {
                try {
                    val person = vault.findPerson(typed)
                    found.value = person?.let { PersonFound(it) }
                    if (person == null) problem = "No account uses $typed."
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    problem = e.userMessage
                }
                looking = false
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        FormField("E-mail", email.value, {
            email.value = it
            found.value = null
        }, kind = FieldKind.EMAIL, onDone = find)
        problem?.let { Notice(it, tone = Tone.ERROR) }
        val person = found.value?.person
        if (person == null) {
            WorkButton("Find", looking, find, enabled = email.value.isNotBlank(), busyLabel = "Finding\u2026")
            return@Column
        }
        val verified = person.trust == "verified"
        CardRow(
            person.email,
            sub = "Fingerprint ${person.fingerprint}",
            icon = PrinonexIcons.INSTANCE.person,
            trailing = if (verified) {
                { Icon(PrinonexIcons.INSTANCE.check, contentDescription = "Verified", tint = colors.success) }
            } else null,
        )
        if (!verified) {
            FieldHint("Ask ${person.email} to read you the fingerprint their app shows. Mark them verified only if it matches.")
            SecondaryButton("The fingerprints match", {
                attempt(scope, toasts, "Verified ${person.email}") { personFormVerifyPerson(vault, person, found) }
            })
        }
        when (kind) {
            PersonKind.SHARE -> {
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                    shareRoles.forEachIndexed { index, (value, label) ->
                        SegmentedButton(
                            selected = role.value == value,
                            onClick = { role.value = value },
                            shape = SegmentedButtonDefaults.itemShape(index, shareRoles.size),
                        ) { Text(label) }
                    }
                }
                PrimaryButton("Share $vaultName", {
                    attempt(scope, toasts) {
                        personFormSharePerson(vault, vaultId, person, toasts, vaultName, role, focus, email, found)
                    }
                })
            }
            PersonKind.LEGACY -> {
                FieldHint("They can ask for $vaultName at any time. It reaches them after this many days, unless you say no.")
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                    legacyWaits.forEachIndexed { index, days ->
                        SegmentedButton(
                            selected = wait.intValue == days,
                            onClick = { wait.intValue = days },
                            shape = SegmentedButtonDefaults.itemShape(index, legacyWaits.size),
                        ) { Text(if (days == 1) "1 day" else "$days days") }
                    }
                }
                PrimaryButton("Leave $vaultName to them", {
                    attempt(scope, toasts) {
                        personFormAddLegacy(vault, vaultId, person, toasts, vaultName, wait, focus, email, found)
                    }
                })
            }
            PersonKind.FAMILY -> PrimaryButton("Invite to the family", {
                attempt(scope, toasts) { personFormInvite(vault, person, toasts, focus, email, found) }
            })
        }
    }
}
