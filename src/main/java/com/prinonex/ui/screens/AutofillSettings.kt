/*
 * Builds a Compose settings screen that reports whether the device's autofill service and, on API
 * 34 and later, its credential provider belong to this app, and offers buttons into the matching
 * system Settings pages. A resume counter keys both status checks and the browser scan, so coming
 * back from Settings re-reads the system state without any callback. The browser list is loaded on
 * the IO dispatcher into a state holder that starts empty, so that section appears only once a
 * scan returns at least one entry. The lock section's wording comes from the app model's
 * biometrics fields, and the private helpers at the end run the system queries and launch the
 * intents.
 */
package com.prinonex.ui.screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.credentials.CredentialManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.autofill.AutofillManager
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.prinonex.autofill.Browsers
import com.prinonex.passkeys.PrinonexCredentialService
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Rows
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.Tone
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons.INSTANCE as PrinonexIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows whether Prinonex is the autofill service and the passkey provider, links
 * to the matching system settings, and lists how installed browsers fill.
 */
@Composable
fun AutofillSettingsScreen() {
    val model = LocalAppModel.current
    val nav = LocalNavigator.current
    val context = LocalContext.current
    val colors = Prinonex.colors

    // Bumped on every resume, so the system state below is read again after
    // coming back from the Settings screens.
    var resumed by remember { mutableIntStateOf(0) }
    // With key1 = null, recomposition never restarts the effect. Its body runs on each ON_RESUME,
    // including the first, so resumed is already 1 once the screen is showing. The block must end
    // with onPauseOrDispose, and here it has nothing to undo.
    LifecycleResumeEffect(key1 = null) {
        resumed++
        onPauseOrDispose { }
    }

    // Both checks are plain synchronous system queries on the main thread. Because they are keyed
    // on resumed, they run once per resume rather than once per recomposition, so a change made in
    // Settings shows up only after the screen resumes.
    val default = remember(resumed) { fillsHere(context) }
    val passkeys = remember(resumed) { providesPasskeys(context) }

    // Checking every installed browser is a handful of package-info reads, not
    // something to repeat on every frame.
    val browsers = remember { mutableStateOf<List<Browsers.Browser>>(emptyList()) }
    LaunchedEffect(resumed) {
        // A new resumed value cancels any scan still running and starts another. Until the first
        // result is assigned, the list stays empty and the browsers section is hidden. Reading
        // browsers.value during composition is what recomposes the screen when this assignment
        // lands.
        browsers.value = withContext(Dispatchers.IO) { Browsers.withTheChoice(context) }
    }

    // Back only pops the navigator. Nothing on this screen needs saving, because it only reads
    // system state and opens Settings.
    Screen(title = "Autofill and passkeys", onBack = { nav.pop() }) { padding ->
        ScreenColumn(padding) {
            Section(
                title = "Autofill",
                hint = "Fills your logins and one-time codes in apps and browsers, suggests strong passwords for new accounts, and saves what you sign in with.",
            ) {
                CardRow(
                    title = if (default) "Prinonex fills on this device" else "Prinonex isn't filling yet",
                    icon = if (default) PrinonexIcons.check else PrinonexIcons.alert,
                    tint = if (default) colors.success else colors.warning,
                )
            }
            // The status row stays visible either way. Only the button depends on the state, and
            // it disappears after the user returns from Settings with Prinonex chosen.
            if (!default) {
                // The package: URI carries this app's package name with the request. Launch
                // failures go through openSettings, so a device without this Settings page lands
                // on the main Settings screen instead.
                PrimaryButton(
                    label = "Choose Prinonex for autofill",
                    onClick = {
                        val intent =
                            Intent(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE)
                                .setData(Uri.parse("package:${context.packageName}"))
                        context.openSettings(intent)
                    },
                )
            }
            // Settings.ACTION_CREDENTIAL_PROVIDER and CredentialManager need API 34. Below that,
            // the whole passkeys section, button included, is replaced by the notice in the else
            // branch.
            if (Build.VERSION.SDK_INT >= 34) {
                Section(
                    title = "Passkeys",
                    hint = "Makes passkeys and signs in with them, in browsers and in apps, from the system's sign-in sheet. Your passwords are offered there too.",
                ) {
                    CardRow(
                        title = if (passkeys) "Prinonex keeps passkeys on this device" else "Prinonex isn't keeping passkeys yet",
                        icon = if (passkeys) PrinonexIcons.check else PrinonexIcons.alert,
                        tint = if (passkeys) colors.success else colors.warning,
                    )
                }
                // This branch is only reached at API 34 or later, so false here means the provider
                // is off or the query threw. It never means the version check in providesPasskeys
                // failed.
                if (!passkeys) {
                    SecondaryButton(
                        label = "Turn on Prinonex for passkeys",
                        onClick = {
                            val intent =
                                Intent(Settings.ACTION_CREDENTIAL_PROVIDER)
                                    .setData(Uri.parse("package:${context.packageName}"))
                            context.openSettings(intent)
                        },
                    )
                }
            } else {
                Notice("Passkeys from Prinonex need Android 14 or later. Autofill works on this device.")
            }
            if (browsers.value.isNotEmpty()) {
                Section(title =
                    "In your browsers",
                    hint = "Chrome and the browsers built on it use their own password manager until you choose Autofill using another service in their settings. They restart when you do.",
                ) {
                    Rows(browsers.value) { browser ->
                        val here = browser.asksAutofillService
                        CardRow(
                            title = browser.name,
                            sub =
                                when {
                                    // The order of these branches matters. A browser that doesn't
                                    // ask the device's autofill service reads as its own manager
                                    // even when Prinonex is the default. "Fills from Prinonex" needs
                                    // both conditions.
                                    !here ->
                                        "Uses its own password manager. Open its settings to change that."
                                    // Reached only when the browser asks the autofill service and
                                    // this app's service is enabled. With here = true and default
                                    // = false, the row falls through to the generic text.
                                    default -> "Fills from Prinonex"
                                    else -> "Uses this device's autofill service"
                                },
                            icon = if (here) PrinonexIcons.check else PrinonexIcons.alert,
                            tint = if (here) colors.success else colors.warning,
                            chevron = true,
                            onClick = { Browsers.openSettings(context, browser) },
                        )
                    }
                }
            }
            Section(title = "While Prinonex is locked") {
                // When biometrics are on, the means field names what will be asked. When they are
                // off, the lowercased name goes into the advice. Each falls back to fixed wording
                // if model.biometrics is null.
                val unlocks =
                    if (model.biometricsEnabled) {
                        "Prinonex asks for your ${model.biometrics?.means ?: "biometrics"}, fills, and stays locked. " +
                            "It never asks for your master password over another app."
                    } else {
                        "Turn on ${model.biometrics?.name?.lowercase() ?: "fingerprint or face unlock"} under Account " +
                            "to fill while Prinonex is locked. It never asks for your master password over another app."
                    }
                CardRow(title = "Unlocks for one fill", sub = unlocks, icon = PrinonexIcons.lock)
                RowDivider()
                CardRow(
                    title = "Only where it belongs",
                    sub =
                        "A login is offered only for the website or app it's saved for. A website's address is " +
                            "trusted only from a browser Android knows, and any other login is filled only after you confirm it belongs there.",
                    icon = PrinonexIcons.shield,
                )
            }
            // Shown only when the model reports a biometric kind that isn't enabled. With
            // biometrics null, there is nothing to suggest, and the lock section's fallback text
            // already covers it.
            if (!model.biometricsEnabled && model.biometrics != null) {
                Notice(
                    text = "Without ${model.biometrics?.name?.lowercase()}, autofill and passkeys work while Prinonex is unlocked.",
                    tone = Tone.INFO,
                )
            }
            Text(
                "Prinonex doesn't fill or save anything in its own window, and no other password manager can either.",
                style = MaterialTheme.typography.bodySmall,
                color = colors.textMuted,
            )
        }
    }
}

/**
 * Any exception from the first launch triggers the fallback, for example
 * ActivityNotFoundException. If the fallback also throws, that is swallowed too, so the click does
 * nothing rather than crashing.
 */
private fun Context.openSettings(intent: Intent) {
    // Falls back to the main Settings screen when the requested one can't be opened.
    runCatching { startActivity(intent) }
        .onFailure { runCatching { startActivity(Intent(Settings.ACTION_SETTINGS)) } }
}

// True when this app provides an autofill service that is enabled.
@Suppress("DEPRECATION")
private fun fillsHere(context: Context): Boolean {
    // A null manager counts as not filling. The system answers for the calling package, so a
    // different app's enabled service gives false.
    val manager = context.getSystemService(AutofillManager::class.java) ?: return false
    return manager.hasEnabledAutofillServices()
}

private fun providesPasskeys(context: Context): Boolean {
    // This repeats the caller's version gate so that this helper alone never reaches the API 34
    // CredentialManager call on older releases.
    if (Build.VERSION.SDK_INT < 34) return false
    val manager = context.getSystemService(CredentialManager::class.java) ?: return false
    // The provider is named by this package and the PrinonexCredentialService class. Any exception
    // from the query becomes false, so the screen shows the turn-on button instead of failing.
    return runCatching {
        manager.isEnabledCredentialProviderService(
            ComponentName(context, PrinonexCredentialService::class.java),
        )
    }.getOrDefault(false)
}
