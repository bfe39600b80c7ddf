/*
 * Builds the vault's password health screen. Each time the vault's version changes, it computes a
 * PasswordHealth report and lists its findings in card sections for breached, reused, weak and
 * non-https items. SecurityScreen keeps the report, the last breach-check error message and the
 * pull-to-refresh flag as remembered state. Summary turns the count of distinct flagged items into
 * a headline. FlaggedRow and withCount shape each finding's row. The JvmName annotation makes
 * these top-level functions compile into a class named SecurityKt.
 */
@file:JvmName("SecurityKt")

package com.prinonex.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinonex.core.BreachedItem
import com.prinonex.core.ItemSummary
import com.prinonex.core.PasswordHealth
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.ItemRow
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.cardSection
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@Composable
private fun FlaggedRow(summary: ItemSummary, changePage: String?, onClick: () -> Unit) {
  val uriHandler = LocalUriHandler.current
  Row(verticalAlignment = Alignment.CenterVertically) {
    // The weight gives ItemRow all the width the optional button does not take, so the Change
    // button sits at the row's end.
    ItemRow(summary, onClick, Modifier.weight(1f))
    if (changePage != null) {
      // The content description adds the item title so that screen readers can tell the many
      // Change buttons apart.
      TextButton(
        // Failures to open the page are ignored.
        onClick = { runCatching { uriHandler.openUri(changePage) } },
        modifier = Modifier
          .padding(end = 8.dp)
          .semantics { contentDescription = "Change password for " + summary.title },
      ) {
        Text("Change")
      }
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityScreen() {
  val vault = LocalVaultModel.current
  val navigator = LocalNavigator.current
  val colors = Prinonex.colors
  val scope = rememberCoroutineScope()
  // Stays null until the first effect run finishes, and while it is null the list below shows
  // nothing.
  var health by remember { mutableStateOf<PasswordHealth?>(null) }
  var breachProblem by remember { mutableStateOf<String?>(null) }
  var refreshing by remember { mutableStateOf(false) }

  // Clears the shown problem on success, shows the error's message otherwise.
  suspend fun checkBreaches() {
    try {
      vault.checkBreaches()
      breachProblem = null
    } catch (e: CancellationException) {
      // CancellationException is a subclass of Exception, so without this rethrow the next catch
      // would swallow cancellation and show it as a problem.
      throw e
    } catch (e: Exception) {
      breachProblem = e.userMessage
    }
  }

  // Recomputed whenever the vault's version changes.
  LaunchedEffect(vault.version) {
    // If passwordHealth throws, health becomes null and the whole list empties instead of showing
    // a stale report.
    health = runCatching { vault.vault.passwordHealth() }.getOrNull()
    // The check only reruns automatically once a result already exists; the first check has to be
    // started from the "check" row.
    if (vault.breached != null) {
      checkBreaches()
    }
  }

  // Number of distinct items with at least one finding.
  val flaggedCount = health?.let { h ->
    buildSet {
      // The ids go into a set, so an item that is both weak and reused counts once, and reused
      // groups are flattened so each member counts.
      h.weak.forEach { add(it.id) }
      h.reused.flatten().forEach { add(it.id) }
      h.insecure.forEach { add(it.id) }
      vault.breached?.forEach { add(it.item.id) }
    }.size
  } ?: 0

  val navigate: (ItemSummary) -> Unit = { summary -> navigator.push(VaultRoute.Item(summary.id)) }

  Screen("Security") { padding ->
    PullToRefreshBox(
      isRefreshing = refreshing,
      onRefresh = {
        refreshing = true
        scope.launch {
          vault.syncNow()
          refreshing = false
        }
      },
      modifier = Modifier.fillMaxSize().padding(padding),
    ) {
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
      ) {
        // Until a report exists, this returns from the builder, so the list stays empty with no
        // summary.
        val h = health ?: return@LazyColumn
        item(key = "summary") { Summary(h, flaggedCount) }

        // The breach section appears only when at least one password was checked.
        if (h.checked > 0u) {
          val breached = vault.breached
          // The rows mix types: an optional error string comes first, then either a "check" or
          // "none" marker string or the breached items.
          val rows = buildList<Any> {
            breachProblem?.let { add(it) }
            when {
              breached == null -> add("check")
              breached.isEmpty() -> add("none")
              else -> addAll(breached)
            }
          }
          cardSection(
            "breaches",
            rows,
            { row -> (row as? BreachedItem)?.item?.id ?: row.toString() },
            "Passwords in known breaches",
            when {
              breached == null -> "Checks your passwords against Have I Been Pwned's list of breached passwords. Only the first 5 characters of each password's hash are sent, never a password."
              // When no breaches are found the section has no description, because the "none" row
              // already explains the result.
              breached.isEmpty() -> null
              else -> "Attackers try these first. Change each one on its website, then save the new password here."
            },
          ) { row ->
            when {
              row is BreachedItem -> FlaggedRow(withCount(row), h.changePages[row.item.id]) { navigate(row.item) }
              row == "check" -> CardRow(
                if (vault.isCheckingBreaches) "Checking\u2026" else "Check for breaches",
                icon = PrinonexIcons.INSTANCE.search,
                titleColor = colors.accent,
                onClick = if (vault.isCheckingBreaches) null else {
                  { scope.launch { checkBreaches() } }
                },
                trailing = {
                  if (vault.isCheckingBreaches) {
                    RowSpinner()
                  }
                },
              )
              row == "none" -> CardRow(
                "None of your passwords appear in known breaches.",
                icon = PrinonexIcons.INSTANCE.check,
                tint = colors.success,
              )
              else -> CardRow(
                row.toString(),
                icon = PrinonexIcons.INSTANCE.alert,
                tint = colors.warning,
              )
            }
          }
        }

        if (h.reused.isNotEmpty()) {
          cardSection(
            "reused",
            h.reused.flatten(),
            { summary -> summary.id },
            "Reused passwords",
            "A breach at one of these sites gives away the password to the others.",
          ) { summary ->
            FlaggedRow(summary, h.changePages[summary.id]) { navigate(summary) }
          }
        }

        if (h.weak.isNotEmpty()) {
          cardSection(
            "weak",
            h.weak,
            { summary -> summary.id },
            "Weak passwords",
            "Easy to guess. Change each one on its website, using a generated password, then save it here.",
          ) { summary ->
            FlaggedRow(summary, h.changePages[summary.id]) { navigate(summary) }
          }
        }

        if (h.insecure.isNotEmpty()) {
          cardSection(
            "insecure",
            h.insecure,
            { summary -> summary.id },
            "Websites without https",
            "These addresses send the password unencrypted. Use the https address if the site has one.",
          ) { summary ->
            FlaggedRow(summary, h.changePages[summary.id]) { navigate(summary) }
          }
        }
      }
    }
  }
}

@Composable
private fun Summary(health: PasswordHealth, flagged: Int) {
  val colors = Prinonex.colors
  // This is also true when nothing was checked, but the title's first branch covers that case.
  val allClear = flagged == 0
  val title = when {
    health.checked == 0u -> "Nothing to check yet"
    allClear -> "Your passwords look good"
    flagged == 1 -> "1 item needs attention"
    else -> "$flagged items need attention"
  }
  // For example, checked = 3 and flagged = 0 give "Your passwords look good" with "Checked 3
  // passwords. No weak or reused passwords, and every website uses https."; flagged = 2 gives "2
  // items need attention".
  var detail = "Checked ${health.checked} ${if (health.checked == 1u) "password" else "passwords"}."
  if (health.checked == 0u) {
    detail = "No items with a password yet."
  } else if (allClear) {
    detail += " No weak or reused passwords, and every website uses https."
  }
  Column(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .padding(bottom = 20.dp)
      .fillMaxWidth()
      .clip(RoundedCornerShape(18.dp))
      .background(colors.card)
      .padding(horizontal = 20.dp, vertical = 22.dp)
      .semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Box(
      Modifier
        .size(72.dp)
        .clip(CircleShape)
        .background(if (allClear) colors.successSurface else colors.warningSurface),
      contentAlignment = Alignment.Center,
    ) {
      // The content description is null because the icon is decorative and the title already
      // states the result.
      Icon(
        if (allClear) PrinonexIcons.INSTANCE.shield else PrinonexIcons.INSTANCE.alert,
        null,
        Modifier.size(34.dp),
        if (allClear) colors.success else colors.warning,
      )
    }
    Text(
      title,
      color = colors.text,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.titleLarge,
    )
    Text(
      detail,
      color = colors.textMuted,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )
  }
}

private fun withCount(item: BreachedItem): ItemSummary {
  // The fixed English locale gives the same grouping whatever the device locale is, so a count of
  // 12345 reads "seen 12,345 times in breaches".
  val s: String = if (item.count == 1uL) "seen once in breaches" else "seen ${NumberFormat.getIntegerInstance(Locale.ENGLISH).format(item.count.toLong())} times in breaches"
  val parts: List<String> = listOf(item.item.subtitle, s)
  // Empty parts are dropped so that an empty subtitle does not leave a leading separator, giving
  // just "seen once in breaches"; a subtitle "x" gives "x · seen once in breaches".
  val kept: List<String> = parts.filter { it.length > 0 }
  // copy changes only the subtitle, so the id that navigation and list keys use stays the same.
  return item.item.copy(subtitle = kept.joinToString(" \u00b7 "))
}
