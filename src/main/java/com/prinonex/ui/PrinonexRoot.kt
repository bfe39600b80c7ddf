/*
 * Renders the app's root: it picks one full screen from the model's state, cross-fades between
 * screens, and layers toasts and an SSO wait screen on top. The theme, pinned or taken from the
 * system, drives both the Compose colours and the window's bar icons. The model, the toasts and,
 * while unlocked, the vault reach lower screens through composition locals, so those screens only
 * work inside the providers set up here. Each model notice becomes one toast and is then cleared.
 */
package com.prinonex.ui

import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel
import com.prinonex.platform.Clipboard
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.ToastHost
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.screens.RecoveredScreen
import com.prinonex.ui.screens.SecretKeyScreen
import com.prinonex.ui.screens.SsoWaitScreen
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexMark
import com.prinonex.ui.theme.PrinonexTheme

/** Prefix of the locked screen's key; the account id follows it. */
private const val LOCKED_SCREEN = "LOCKED "

/** The shared app model. */
val LocalAppModel =
  staticCompositionLocalOf<AppModel> { error("No app model") }

/** The open vault, for screens shown while unlocked. */
val LocalVaultModel =
  staticCompositionLocalOf<VaultModel> { error("No vault") }

/**
 * Switches screen by phase. Toasts and the SSO wait sit over whatever is showing.
 */
@Composable
fun PrinonexRoot(model: AppModel, clipboard: Clipboard) {
  // A pinned theme wins; unset follows the system.
  val dark = model.darkTheme ?: isSystemInDarkTheme()
  val view = LocalView.current
  // SideEffect runs after every successful recomposition, so the bar icons follow a theme switch;
  // if the context is not an Activity, nothing is changed.
  SideEffect {
    (view.context as? Activity)?.window?.let { window ->
      val insets = WindowCompat.getInsetsController(window, view)
      // Dark bar icons on the light page and vice versa.
      insets.isAppearanceLightStatusBars = !dark
      insets.isAppearanceLightNavigationBars = !dark
    }
  }
  PrinonexTheme(dark) {
    val scope = rememberCoroutineScope()
    // remember keeps one Toasts for this composition, and the scope ties its coroutines to the
    // composition's lifetime.
    val toasts = remember { Toasts(scope, clipboard::copy) }
    // Keyed on the notice, so each new value is shown once; clearing it restarts the effect, which
    // then finds null and does nothing.
    LaunchedEffect(model.notice) {
      model.notice?.let {
        toasts.show(it)
        model.notice = null
      }
    }

    CompositionLocalProvider(
      LocalAppModel provides model,
      LocalToasts provides toasts,
    ) {
      ToastHost(
        toasts,
        Modifier.background(Prinonex.colors.page).semantics { testTagsAsResourceId = true },
      ) {
        AnimatedContent(
          targetState = when {
            model.recoveredKit != null -> "recovered"
            model.phase == AppModel.Phase.UNLOCKED && model.newSecretKey != null -> "secret-key"
            // Adding the account id makes a change of locked account a new key, so the locked flow
            // fades out and back in; with no account the key ends in "null".
            model.phase == AppModel.Phase.LOCKED -> "$LOCKED_SCREEN${model.account?.id}"
            else -> model.phase.name
          },
          transitionSpec = { fadeIn() togetherWith fadeOut() },
          label = "phase",
        ) { locked ->
          when {
            // During a fade the outgoing branch reads the model again, so if its value is already
            // null it draws nothing.
            locked == "recovered" -> model.recoveredKit?.let { RecoveredScreen(it) }
            locked == "secret-key" -> model.newSecretKey?.let { SecretKeyScreen(it) }
            locked == "WELCOME" -> com.prinonex.ui.screens.WelcomeFlow()
            locked.startsWith(LOCKED_SCREEN) -> com.prinonex.ui.screens.LockedFlow()
            locked == "UNLOCKED" ->
              model.vault?.let {
                CompositionLocalProvider(LocalVaultModel provides it) {
                  com.prinonex.ui.screens.MainScreen()
                }
              }
            // Any other phase: the brand mark alone, centred.
            else -> Box(
              Modifier.fillMaxSize(),
              contentAlignment = Alignment.Center,
            ) {
              PrinonexMark(size = 72.dp)
            }
          }
        }

        // The SSO wait covers every phase but the unlocked one.
        model.sso.step?.let { step ->
          if (model.phase != AppModel.Phase.UNLOCKED) {
            SsoWaitScreen(step, model.sso::stop)
          }
        }
      }
    }
  }
}
