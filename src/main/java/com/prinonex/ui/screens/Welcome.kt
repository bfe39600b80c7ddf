/*
 * Runs the signed-out part of the app, where a list of Door values is the back stack that
 * NavDisplay draws from, and each screen's buttons add the next Door to that list. The three form
 * screens keep their input in Compose state and check it locally. They then call the app model
 * taken from LocalAppModel inside a coroutine, and any exception becomes the message FormScreen
 * shows in its error notice. A busy flag lets only one request run per screen at a time, and
 * nothing here navigates after a call succeeds. CheckRow and Subtitle are small shared pieces for
 * other screens.
 */
package com.prinonex.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.components.BottomActions
import com.prinonex.ui.components.FieldHint
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RegionPicker
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.components.firstRegionServer
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons.INSTANCE as PrinonexIcons
import com.prinonex.ui.theme.PrinonexMark
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// The shortest master password the client accepts.
const val MINIMUM_PASSWORD_LENGTH = 10

/** The flow shown before a vault is open: create an account, log in, or keep a vault on this device. */
@Composable
fun WelcomeFlow() {
    // The stack starts with only the welcome door, and NavDisplay shows its last element, so
    // adding a Door opens that screen above the ones before it. The list is remembered, not saved,
    // so it starts over at Welcome if the activity is recreated.
    val doors = remember { mutableStateListOf<Door>(Door.Welcome) }
    // The system back action and every screen's own back button both go through doors::back, so
    // the two behave the same.
    NavDisplay(
        backStack = doors,
        onBack = doors::back,
        entryProvider = entryProvider {
            // Each entry maps one Door type to its screen, and only Welcome is a root. Every other
            // screen is reached by a button that adds its Door.
            entry<Door.Welcome> {
                WelcomeScreen(
                    onCreate = { doors.add(Door.Create) },
                    onLogIn = { doors.add(Door.LogIn) },
                    onLocal = { doors.add(Door.Local) },
                )
            }
            entry<Door.Create> { CreateAccountScreen(doors::back) }
            // The local screen can lead on to the folder screen, so Folder sits above Local on the
            // stack.
            entry<Door.Local> { CreateLocalScreen(doors::back, { doors.add(Door.Folder) }) }
            // Log in is the only screen with several exits: recovery, a logged-in device, and a
            // key connector, each pushed in that argument order.
            entry<Door.LogIn> {
                LogInScreen(
                    doors::back,
                    { email, server -> doors.add(Door.Recover(email, server)) },
                    { doors.add(Door.Device) },
                    { doors.add(Door.Connector) },
                )
            }
            entry<Door.Device> { DeviceLogInScreen(doors::back) }
            entry<Door.Connector> { ConnectorLogInScreen(doors::back) }
            entry<Door.Folder> { FolderOpenScreen(doors::back) }
            // The Recover door carries the email and server typed on the log-in form and hands
            // both to RecoverAccountScreen, so they can be empty strings.
            entry<Door.Recover> { door ->
                RecoverAccountScreen(door.email, door.server, false, doors::back)
            }
        },
    )
}

// ---- Welcome -----------------------------------------------------------------

@Composable
private fun WelcomeScreen(onCreate: () -> Unit, onLogIn: () -> Unit, onLocal: () -> Unit) {
    val colors = Prinonex.colors
    val model = LocalAppModel.current
    // A non-null record switches the heading and tagline to the add-another-account wording. It
    // also adds a button named after its email that goes back to that account's lock screen.
    val record = model.account

    Scaffold(
        bottomBar = {
            BottomActions {
                // Create and log in get full-size buttons, while the device-only vault is offered
                // as a quieter choice below them.
                PrimaryButton("Create account", onCreate)
                SecondaryButton("I have an account", onLogIn)
                QuietButton("Keep my vault on this device only", onLocal, Modifier.fillMaxWidth())
                if (record != null) {
                    QuietButton("Back to ${record.email}", WelcomeScreenCancelAddingAccount(model), Modifier.fillMaxWidth())
                }
            }
        },
        containerColor = colors.page,
    ) { padding ->
        Box(
            Modifier.fillMaxSize().padding(padding).imePadding().verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The width is capped at 520dp, so on wide screens the content stays a readable column
            // centred by the Box around it.
            Column(
                Modifier.widthIn(max = 520.dp).padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The mark, title and tagline are read as one heading.
                Column(
                    Modifier.padding(top = 44.dp).semantics(mergeDescendants = true) { heading() },
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PrinonexMark(size = 84.dp)
                    Text(
                        if (record == null) "Prinonex" else "Add an account",
                        color = colors.text,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.displaySmall,
                    )
                    Text(
                        if (record == null) "Your vault. Your key."
                        else "Your other accounts stay on this device. Switch between them under Account.",
                        color = colors.textMuted,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // A rounded card holds three Promise rows, with dividers inset from the start so
                // they do not run under the icon boxes.
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(colors.card)
                ) {
                    Promise(PrinonexIcons.lock, "Encrypted on your device",
                        "Only you hold the keys. The server never sees a password.")
                    RowDivider(Modifier.padding(start = 44.dp))
                    Promise(PrinonexIcons.sync, "On every device",
                        "Changes reach your other devices in seconds, and your vault opens offline.")
                    RowDivider(Modifier.padding(start = 44.dp))
                    Promise(PrinonexIcons.shield, "Yours", "Your vault lives on the server you choose.")
                }
            }
        }
    }
}

/**
 * Draws one selling point as an icon in a tinted square beside a title and a line of muted text.
 */
@Composable
private fun Promise(
    icon: ImageVector,
    title: String, text: String,
) {
    val colors = Prinonex.colors
    // The empty semantics block with mergeDescendants makes a screen reader announce the title and
    // text as one item.
    Row(
        Modifier.fillMaxWidth().padding(14.dp).semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier.size(32.dp).clip(RoundedCornerShape(9.dp)).background(colors.accentSurface),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description, so it stays decorative and adds nothing to the
            // merged announcement.
            Icon(icon, null, Modifier.size(18.dp), tint = colors.accent)
        }
        // weight(1f) gives the text all the width left after the 32dp icon box, so long lines wrap
        // instead of pushing the row wider.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                title,
                color = colors.text,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(text, color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

// ---- Create account ----------------------------------------------------------

@Composable
private fun CreateAccountScreen(onBack: () -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()

    // Server and email use rememberSaveable and survive recreation.
    var server by rememberSaveable { mutableStateOf(firstRegionServer()) }
    var email by rememberSaveable { mutableStateOf("") }
    // The password and its confirmation use plain remember, so they are lost when the activity is
    // recreated and must be typed again.
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }

    // Only emptiness is checked here, so a field of spaces still counts as filled. The same value
    // also enables the Create account button.
    val canSubmit = email.isNotEmpty() && password.isNotEmpty() &&
            confirm.isNotEmpty() && server.isNotEmpty()

    fun submit() {
        // This guard keeps a keyboard submit or a repeated tap from starting a second request
        // while one is still running.
        if (!canSubmit || busy) return
        when {
            // Length is checked before the match. So "short" with confirmation "other" reports the
            // length rule, and only a 10-character password with a different confirmation reaches
            // the mismatch message.
            password.length < MINIMUM_PASSWORD_LENGTH -> {
                error = "Use at least $MINIMUM_PASSWORD_LENGTH characters for your master password."
            }

            password != confirm -> {
                error = "The two passwords don't match."
            }

            else -> {
                // Clearing the error first means the notice disappears while the new attempt runs.
                // busy then switches the button to its working label.
                error = null; busy = true
                scope.launch {
                    // A new Secret Key means the account exists already and only logging in failed.
                    try {
                        model.createAccount(server, email, password)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        // If the model now holds a new Secret Key, the message says the account
                        // exists, so the user does not try to create it a second time.
                        error = if (model.newSecretKey != null) {
                            "Your account was created, but logging in failed: ${e.userMessage}"
                        } else {
                            e.userMessage
                        }
                    }
                    // busy is reset after both success and failure, because this runs after the
                    // try/catch whichever way it ended.
                    busy = false
                }
            }
        }
    }

    FormScreen(
        title = "Welcome to Prinonex",
        subtitle = "Your passwords, end-to-end encrypted. Only you hold the keys.",
        error = error, onBack = onBack,
        fields = {
            RegionPicker(value = server, onChange = { server = it }, allowCustom = true)
            FormField("Email", email, { email = it }, placeholder = "you@example.com", kind = FieldKind.EMAIL)
            Column {
                FormField("Master password", password, { password = it }, kind = FieldKind.NEW_PASSWORD)
                FieldHint(
                    "At least ${MINIMUM_PASSWORD_LENGTH} characters. A few random words are " +
                            "easy to remember and hard to guess."
                )
            }
            FormField("Confirm master password", confirm, { confirm = it }, kind = FieldKind.NEW_PASSWORD)
        },
        actions = {
            WorkButton("Create account", busy, { submit() },
                busyLabel = "Creating your account…", enabled = canSubmit)

            Text(
                "Prinonex can't reset your master password. Once you're in, set up a recovery " +
                        "code under Account, so you can if you forget it.",
                color = Prinonex.colors.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        },
    )
}

// ---- This device only --------------------------------------------------------

/**
 * A vault kept on this device only: no account and no server, one master
 * password and a license checked on the device.
 */
@Composable
private fun CreateLocalScreen(onBack: () -> Unit, onSyncFolder: () -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()

    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    // Only the license is saveable here, while both password fields use plain remember, as on the
    // create-account screen.
    var license by rememberSaveable { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }

    // The license is only required to be non-empty, and its content is left entirely to
    // createLocal. A rejected license shows up as that call's exception message.
    val canSubmit = password.isNotEmpty() && confirm.isNotEmpty() && license.isNotEmpty()

    fun submit() {
        if (!canSubmit || busy) return
        when {
            // This uses the same order as account creation: too short first, then mismatch. A
            // short pair that also differs shows only the length message.
            password.length < MINIMUM_PASSWORD_LENGTH -> {
                error = "Use at least $MINIMUM_PASSWORD_LENGTH characters for your master password."
            }

            password != confirm -> {
                error = "The two passwords don't match."
            }

            else -> {
                error = null; busy = true
                scope.launch {
                    try {
                        // Any exception from createLocal is shown as its userMessage, and busy is
                        // cleared afterwards either way.
                        model.createLocal(password, license)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        error = e.userMessage
                    }
                    busy = false
                }
            }
        }
    }

    FormScreen(
        title = "This device only",
        subtitle = "Your vault stays on this device, encrypted, with no account and no server. " +
                "Nothing syncs: back it up with Export.",
        error = error, onBack = onBack,
        fields = {
            Column {
                FormField("Master password", password, { password = it }, kind = FieldKind.NEW_PASSWORD)
                FieldHint(
                    "At least ${MINIMUM_PASSWORD_LENGTH} characters. A few random words are " +
                            "easy to remember and hard to guess."
                )
            }
            FormField("Confirm master password", confirm, { confirm = it }, kind = FieldKind.NEW_PASSWORD)
            Column {
                FormField(
                    "License", license, { license = it },
                    placeholder = "-----BEGIN PRINONEX LICENSE-----", kind = FieldKind.PASTED
                )
                FieldHint("Paste the whole license file you were sent: Prinonex checks it on this device.")
            }
        },
        actions = {
            WorkButton("Make my vault", busy, { submit() },
                busyLabel = "Making your vault…", enabled = canSubmit)

            QuietButton("Open a vault that syncs through a folder", onSyncFolder,
                Modifier.align(Alignment.CenterHorizontally))

            Text(
                "Prinonex can't reset your master password, and with no server there's " +
                        "no recovery code: your Emergency Kit is the only way back in.",
                color = Prinonex.colors.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        },
    )
}

/** The layout the account screens share: a title block, the fields, an error and the actions. */
@Composable
fun FormScreen(
    title: String,
    subtitle: String,
    error: String?,
    onBack: (() -> Unit)?,
    backLabel: String? = "Back",
    fields: @Composable ColumnScope.() -> Unit,
    actions: @Composable ColumnScope.() -> Unit,
) {
    // Colours are read once from the Prinonex theme and used for the title and subtitle.
    val colors = Prinonex.colors
    Screen("", onBack = onBack, backLabel = backLabel) { padding ->
        ScreenColumn(padding) {
            // The title and subtitle sit close together at 6dp, apart from the wider spacing of
            // the fields and actions below.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Only the title is marked as a heading, so screen-reader users can jump straight
                // to it.
                Text(
                    title,
                    Modifier.semantics { heading() },
                    color = colors.text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Text(subtitle, color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            }

            // Fields are spaced 16dp apart, and each screen passes its own field list as the
            // ColumnScope lambda.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                fields()
            }

            // A null error hides the notice entirely. The screens set the error to null at the
            // start of each attempt, so an old message does not linger.
            if (error != null) {
                Notice(error, tone = Tone.ERROR)
            }

            // Actions get their own ColumnScope, which lets callers centre a quiet button with
            // Modifier.align.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                actions()
            }
        }
    }
}

// ---- Log in ------------------------------------------------------------------

@Composable
private fun LogInScreen(
    onBack: () -> Unit,
    onRecover: (String, String) -> Unit,
    onDeviceLogIn: () -> Unit,
    onConnector: () -> Unit,
) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()

    var server by rememberSaveable { mutableStateOf(firstRegionServer()) }
    var email by rememberSaveable { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var secretKey by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }

    // Log in checks only that all four fields are non-empty. There is no length or confirmation
    // check, since the password already exists.
    val canSubmit = email.isNotEmpty() && password.isNotEmpty() &&
            secretKey.isNotEmpty() && server.isNotEmpty()

    fun submit() {
        // The same busy guard as the other forms means at most one logIn call runs at a time from
        // this screen.
        if (!canSubmit || busy) return
        error = null; busy = true
        scope.launch {
            try {
                model.logIn(server, email, password, secretKey)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                error = e.userMessage
            }
            busy = false
        }
    }

    FormScreen(
        title = "Log in to Prinonex",
        subtitle = "Your vault downloads to this device, and opens here offline from then on.",
        error = error,
        onBack = onBack,
        fields = {
            RegionPicker(value = server, onChange = { server = it })
            FormField("Email", email, { email = it }, placeholder = "you@example.com", kind = FieldKind.EMAIL)
            FormField("Master password", password, { password = it }, kind = FieldKind.PASSWORD)
            Column {
                // The Secret Key has its own field kind, and its hint points to where the key can
                // be found.
                FormField("Secret Key", secretKey, { secretKey = it }, placeholder = "NP1-…", kind = FieldKind.SECRET_KEY)
                FieldHint("On your Emergency Kit, or in Prinonex on another device.")
            }
        },
        actions = {
            WorkButton("Log in", busy, { submit() }, busyLabel = "Logging in…", enabled = canSubmit)
            QuietButton("Forgot your master password?", { onRecover(email, server) },
                Modifier.align(Alignment.CenterHorizontally))
            QuietButton("Use a device that’s logged in", onDeviceLogIn,
                Modifier.align(Alignment.CenterHorizontally))
            QuietButton("Sign in with my organization’s key connector", onConnector,
                Modifier.align(Alignment.CenterHorizontally))
        },
    )
}

// ---- Shared pieces -----------------------------------------------------------

/** A checkbox with its label; the whole row toggles. */
@Composable
fun CheckRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = Prinonex.colors
    // clip comes before toggleable, so the press ripple follows the rounded corners. The padding
    // comes after, so it sits inside the tappable area.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the box handles no taps of its own. Every toggle comes
        // through the row's toggleable, which also reports the Checkbox role.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = colors.accent,
                uncheckedColor = colors.textFaint,
                checkmarkColor = colors.onAccent,
            ),
        )
        // weight(1f) lets a long label wrap beside the box instead of pushing it off the row.
        Text(text, Modifier.weight(1f), color = colors.text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Centred, muted body text for a short explanatory line under a heading.
 */
@Composable
fun Subtitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier,
        color = Prinonex.colors.textMuted,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
