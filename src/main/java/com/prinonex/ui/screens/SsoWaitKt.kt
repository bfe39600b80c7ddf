/*
 * Renders the wait screen for browser sign-in. It opens the step's URL, shows the step's code for
 * the user to match on the provider page, and offers to reopen the page or cancel. SsoWaitScreen
 * reads the theme colors and the URI handler once, then passes them down through SsoWaitColumn to
 * SsoWaitContent. The launch effect and the reopen button therefore use the same handler. Every
 * exit goes to onBack, and nothing here moves on to another step: only a new step value from the
 * caller restarts the URL launch.
 */
@file:JvmName("SsoWaitKt")

package com.prinonex.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinonex.model.SsoStep
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexColors

/**
 * Shown while sign-in happens in the browser.
 */
@Composable
fun SsoWaitScreen(
    step: SsoStep,
    onBack: () -> Unit,
) {
    val colors = Prinonex.colors
    // The handler is read once here so the effect above and the reopen button below share it.
    val uriHandler = LocalUriHandler.current
    // Opens the identity provider's page once for each step; failures are ignored.
    LaunchedEffect(step) { runCatching { uriHandler.openUri(step.url) } }
    // While this screen is composed, the system back gesture is intercepted and cancels sign-in
    // instead of using default back navigation.
    BackHandler(onBack = onBack)
    Surface(modifier = Modifier.fillMaxSize(), color = colors.page) {
        // The title is empty because the heading is drawn in the content below; the top-bar back
        // control is labelled Cancel.
        Screen(title = "", onBack = onBack, backLabel = "Cancel") { padding ->
            SsoWaitColumn(colors, step, uriHandler, onBack, padding)
        }
    }
}

/**
 * Only adapts Screen's padding lambda to ScreenColumn and holds no logic of its own.
 */
@Composable
private fun SsoWaitColumn(
    colors: PrinonexColors,
    step: SsoStep,
    uriHandler: UriHandler,
    onBack: () -> Unit,
    padding: PaddingValues,
) {
    ScreenColumn(padding) { SsoWaitContent(colors, step, uriHandler, onBack) }
}

/**
 * Its children go straight into ScreenColumn's column; the two inner Columns only group the
 * heading pair and the button pair, each with its own tighter spacing.
 */
@Composable
private fun ColumnScope.SsoWaitContent(
    colors: PrinonexColors,
    step: SsoStep,
    uriHandler: UriHandler,
    onBack: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            "Sign in with your organization",
            modifier = Modifier.semantics { heading() },
            color = colors.text,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            "Your organization asks you to sign in with its identity provider before this device gets in. Its page opened in your browser.",
            color = colors.textMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    // The spaced code is read out in its plain form.
    Box(
        Modifier.fillMaxWidth().background(colors.card, RoundedCornerShape(16.dp)).padding(vertical = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Shows the grouped form for reading, and the testTag lets UI tests find the code.
        Text(
            text = step.spacedCode,
            color = colors.text,
            fontSize = 34.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
            modifier =
                Modifier.testTag("sso-code").semantics {
                    // The label starts with "Code" so the announcement says what the characters
                    // are.
                    contentDescription = "Code ${step.code}"
                },
        )
    }
    Text(
        "After you sign in, the page shows a code. Allow the login there only if it\u2019s this one. " +
            "Your master password and Secret Key stay on this device: the identity provider never gets them.",
        color = colors.textMuted,
        style = MaterialTheme.typography.bodySmall,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No progress value is passed, so the indicator spins until this screen leaves
        // composition.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = colors.accent,
            strokeWidth = 2.dp,
        )
        Text(
            "Waiting for you to sign in\u2026",
            color = colors.textMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Reopens the same URL on demand, apart from the step-keyed effect; runCatching swallows a
        // failure, so a failed tap shows nothing.
        SecondaryButton(label = "Open the page again", onClick = { runCatching { uriHandler.openUri(step.url) } })
        // This button, the top-bar Cancel and system back all call the same onBack.
        SecondaryButton(label = "Cancel", onClick = onBack)
    }
}
