/*
 * Shows an Emergency Kit as a bordered card listing its sign-in address, email, Secret Key and
 * optional recovery code, with buttons to save it as a PDF or print it. Saving goes through the
 * system create-document picker. The button tells the app model a picker is opening and then
 * launches it. The result callback tells the model the picker closed, writes the bytes from
 * EmergencyKitPdf to the chosen document and shows a toast. Each row is a label above selectable
 * text.
 */
@file:JvmName("EmergencyKitKt")

package com.prinonex.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinonex.model.AppModel
import com.prinonex.model.EmergencyKit
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.theme.JetBrainsMono
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexColors
import com.prinonex.ui.theme.PrinonexIcons
import com.prinonex.ui.theme.PrinonexMark

@Composable
fun EmergencyKitCard(kit: EmergencyKit, modifier: Modifier = Modifier) {
    val colors: PrinonexColors = Prinonex.colors
    val context: Context = LocalContext.current
    val toasts: Toasts = LocalToasts.current
    val model: AppModel = LocalAppModel.current
    // The launcher is remembered across recompositions. It returns the chosen document's Uri, or
    // null when the user backs out.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/pdf")
    ) { uri: Uri? ->
        onPdfPickerResult(model, context, kit, toasts, uri)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(colors.card)
            .border(1.dp, colors.border, RoundedCornerShape(18.dp))
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrinonexMark(size = 28.dp)
            Text(
                "Prinonex Emergency Kit",
                color = colors.text,
                style = MaterialTheme.typography.titleMedium
            )
        }
        KitRow("Sign-in address", kit.serverUrl)
        KitRow("Email", kit.email)
        KitRow("Secret Key", kit.secretKey, secret = true, testTag = "kit-secret-key")
        // Copied to a local so the null check smart-casts it; a kit with no recovery code simply
        // gets no row.
        val recoveryCode = kit.recoveryCode
        if (recoveryCode != null) {
            KitRow("Recovery code", recoveryCode, secret = true, testTag = "kit-recovery-code")
        }
        SecondaryButton(
            "Save as PDF",
            onClick = { launchSavePicker(model, launcher) }
        )
        SecondaryButton(
            "Print",
            onClick = { printEmergencyKit(context, kit) }
        )
    }
}

/**
 * pickerClosed runs before the uri check, so it is called even on cancel and each openingPicker
 * call from launchSavePicker is matched. A null uri ends here with no toast.
 */
private fun onPdfPickerResult(
    model: AppModel,
    context: Context,
    kit: EmergencyKit,
    toasts: Toasts,
    uri: Uri?
) {
    model.pickerClosed()
    if (uri != null) {
        val result = runCatching {
            // If openOutputStream returns null the block throws, so the result counts as a failure.
            (context.contentResolver.openOutputStream(uri) ?: error("No output stream")).use { outputStream ->
                outputStream.write(EmergencyKitPdf.of(context, kit))
            }
        }
        // Any failure while opening or writing the document is reported with a toast.
        if (result.isSuccess) {
            toasts.show("Emergency Kit saved")
        } else {
            toasts.show("Could not save Emergency Kit", PrinonexIcons.INSTANCE.alert)
        }
    }
}

/**
 * The model is told before the launch, so it knows a picker is open until onPdfPickerResult
 * reports it closed. The file name is only the picker's suggested default.
 */
private fun launchSavePicker(model: AppModel, launcher: ManagedActivityResultLauncher<String, Uri?>) {
    model.openingPicker()
    launcher.launch("Prinonex Emergency Kit.pdf")
}

/**
 * Printing calls EmergencyKitPdf.print directly with no picker, so the model is not notified and
 * this file shows no toast.
 */
private fun printEmergencyKit(context: Context, kit: EmergencyKit) {
    EmergencyKitPdf.print(context, kit)
}

/**
 * A test tag is attached only when one is given, so only the two secret rows can be found by tag.
 */
@Composable
private fun KitRow(
    label: String,
    value: String,
    secret: Boolean = false,
    testTag: String? = null
) {
    val colors: PrinonexColors = Prinonex.colors
    // Label and value are read out as a single accessibility node.
    val semantics = Modifier.semantics(mergeDescendants = true) {}
        .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
    Column(
        modifier = semantics,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            label,
            color = colors.textMuted,
            style = MaterialTheme.typography.labelLarge
        )
        // Only the value is selectable and copyable; the label sits outside the container.
        SelectionContainer {
            renderKitRowText(secret, colors, value)
        }
    }
}

/**
 * Secret values use a fixed 15 sp medium-weight JetBrainsMono font instead of the theme's
 * bodyMedium style used for the other values.
 */
@Composable
private fun renderKitRowText(secret: Boolean, colors: PrinonexColors, str: String) {
    if (secret) {
        Text(
            str,
            color = colors.text,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = JetBrainsMono
        )
    } else {
        Text(
            str,
            color = colors.text,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
