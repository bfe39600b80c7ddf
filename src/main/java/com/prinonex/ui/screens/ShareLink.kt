/*
 * Builds the Compose screen for sharing one vault item through a link. On entry it loads the
 * vault's share links and keeps only those for this item. It then shows either a form (a lifetime
 * and a single-use switch) or, once a link has been created, that link with copy, send and
 * make-another actions. All state lives in remembered values inside ShareLinkScreen. Each vault
 * call runs in the screen's coroutine scope, reloads the link list on success, and puts a user
 * message into the shared error value on failure.
 */
package com.prinonex.ui.screens

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinonex.core.CreatedShareLink
import com.prinonex.core.ShareLinkSummary
import com.prinonex.model.Formatting.INSTANCE as Formatting
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SectionFooter
import com.prinonex.ui.components.SwitchRow
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.JetBrainsMono
import com.prinonex.ui.theme.Prinonex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The lifetime choices offered when creating a link: label and length in seconds. */
private val lifetimes =
    listOf(
        Pair("1 hour", 3_600UL),
        Pair("1 day", 86_400UL),
        Pair("7 days", 604_800UL),
        Pair("30 days", 2_592_000UL),
    )

/** Make a share link for one item, then copy or send it, and revoke the item's existing links. */
@Composable
fun ShareLinkScreen(itemId: String, title: String) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()

    // Starts at the second choice, one day (86,400 seconds).
    var lasts by remember { mutableStateOf(lifetimes[1].second) }
    var once by remember { mutableStateOf(true) }
    var made by remember { mutableStateOf<CreatedShareLink?>(null) }
    // Records the single-use setting that was actually sent with made, so the footer does not
    // follow later changes to the switch.
    var madeOnce by remember { mutableStateOf(true) }
    var links by remember { mutableStateOf<List<ShareLinkSummary>>(emptyList()) }
    var isBusy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Keeps only this item's links; a failed fetch leaves the list as it was.
    suspend fun load() {
        // When the fetch fails, getOrNull gives null and the elvis return leaves the function
        // before links is assigned.
        links = runCatching { vault.vault.shareLinks() }.getOrNull()?.filter { it.itemId == itemId } ?: return
    }

    // The Unit key runs the load once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { load() }

    Screen(
        "Share $title",
        onBack = navigator::pop,
        actions = { QuietButton("Done", onClick = navigator::pop) },
    ) { padding ->
        ScreenColumn(padding) {
            Text(
                "Anyone with the link sees this item's fields, websites and notes as they are now, without a Prinonex account. The link carries its own key: the server can't read what it shows.",
                color = colors.textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )

            // Copying the delegated state into a local val lets the compiler smart-cast it to
            // non-null in both branches.
            val createdLink = made
            if (createdLink == null) {
                Section {
                    Box(Modifier.padding(12.dp)) {
                        // Choices works with string values, so each lifetime is passed as its
                        // seconds in text and parsed back. Picking "7 days" passes "604800", which
                        // becomes 604_800UL.
                        Choices(
                            "Lasts",
                            lasts.toString(),
                            lifetimes.map { Pair(it.second.toString(), it.first) },
                            isBusy,
                        ) { lasts = it.toULong() }
                    }
                    RowDivider()
                    SwitchRow("Opens only once", once, { once = it })
                }
                error?.let { Notice(it, tone = Tone.ERROR) }
                WorkButton(
                    "Make link",
                    isBusy,
                    onClick = {
                        if (!isBusy) {
                            error = null
                            isBusy = true
                            scope.launch {
                                try {
                                    // The switch stays on screen during the request, so its value
                                    // is captured here, and madeOnce matches exactly what
                                    // createShareLink received.
                                    val oneUse = once
                                    // A limit of 1u makes the link open once; null sets no view
                                    // limit.
                                    made = vault.vault.createShareLink(itemId, lasts, if (oneUse) 1u else null)
                                    madeOnce = oneUse
                                    // Reloads so the new link appears in the list below.
                                    load()
                                } catch (e: Exception) {
                                    // Rethrows cancellation so that, for example, leaving the
                                    // screen is not reported as an error.
                                    if (e is CancellationException) throw e
                                    error = e.userMessage
                                }
                                isBusy = false
                            }
                        }
                    },
                    busyLabel = "Making…",
                )
            } else {
                Column {
                    Section {
                        SelectionContainer {
                            Text(
                                createdLink.url,
                                modifier =
                                    Modifier.padding(16.dp).testTag("share-link").semantics {
                                        contentDescription = "Link"
                                        stateDescription = createdLink.url
                                    },
                                color = colors.text,
                                fontSize = 13.sp,
                                fontFamily = JetBrainsMono,
                            )
                        }
                    }
                    // For example, a single-use link shows "Opens once, until" followed by the
                    // formatted expiry.
                    SectionFooter(
                        "Opens ${if (madeOnce) "once" else "any number of times"}, until ${Formatting.moment(createdLink.expiresAt)}.",
                    )
                }
                error?.let { Notice(it, tone = Tone.ERROR) }

                PrimaryButton(
                    "Copy link",
                    onClick = { toasts.copied(createdLink.url, "Link") },
                )
                SecondaryButton(
                    "Send link…",
                    onClick = {
                        val intent =
                            Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, createdLink.url)
                        context.startActivity(Intent.createChooser(intent, "Send link"))
                    },
                )
                QuietButton(
                    "Make another",
                    onClick = {
                        error = null
                        made = null
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }

            if (links.isNotEmpty()) {
                Section(title = "Links to this item") {
                    links.forEachIndexed { index, one ->
                        Row(
                            Modifier.fillMaxWidth().padding(16.dp, 6.dp, 8.dp, 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                describe(one),
                                Modifier.weight(1f),
                                color = colors.text,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            QuietButton(
                                "Revoke",
                                onClick = {
                                    error = null
                                    scope.launch {
                                        try {
                                            vault.vault.revokeShareLink(one.id)
                                            // If the revoked link is the one on screen, clearing
                                            // it returns to the form instead of offering a link
                                            // that no longer works.
                                            if (made?.id == one.id) made = null
                                            load()
                                        } catch (e: Exception) {
                                            if (e is CancellationException) throw e
                                            error = e.userMessage
                                        }
                                    }
                                },
                                tint = colors.danger,
                            )
                        }
                        // Dividers go only between rows, never after the last one.
                        if (index != links.lastIndex) RowDivider()
                    }
                }
            }
        }
    }
}

/** One line about a link: when it expires and how often it was opened. */
private fun describe(summary: ShareLinkSummary): String {
    val max = summary.maxViews
    // With a limit, the count is shown against it; without one, only the count is shown.
    val opened = if (max != null) "${summary.views} of $max" else "${summary.views}"
    val until = Formatting.moment(summary.expiresAt)
    // For example, views 1 and maxViews 1 give "opened 1 of 1 time". Views 3 with no limit give
    // "opened 3 times".
    val unit = if (summary.views == 1u) "time" else "times"
    return "Until $until · opened $opened $unit"
}

/** Formatting.moment for the core's unsigned timestamps. */
private fun com.prinonex.model.Formatting.moment(seconds: ULong): String = moment_VKZWuLQ(seconds.toLong())
