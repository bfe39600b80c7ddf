@file:JvmName("ComponentFacades")

package com.prinonex.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.prinonex.ui.theme.compiled
import unnamed.AppState
import unnamed.ComposableBlock
import unnamed.Content
import unnamed.ContentPadding
import unnamed.Invokable

// Kotlin-callable forms of the components' Java bodies: each calls its body with the current composer.

/** A tinted message box; ERROR notices are announced as a live region. */
@Composable
fun Notice(text: String, modifier: Modifier = Modifier, tone: Tone = Tone.INFO, trailing: (@Composable () -> Unit)? = null) =
    NoticeKt.Notice(text, modifier, tone, trailing?.compiled(), currentComposer, 0, 0)

/** A click handler in the form the Java bodies compare: the same handler gives the same value. */
@Composable
internal fun click(onClick: () -> Unit) = remember(onClick) { Content(onClick) }

/** Filled accent button at full width. */
@Composable
fun PrimaryButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ButtonsKt.PrimaryButton(label, click(onClick), modifier, enabled, currentComposer, 0, 0)

/** Outlined button at full width. */
@Composable
fun SecondaryButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ButtonsKt.SecondaryButton(label, click(onClick), modifier, enabled, currentComposer, 0, 0)

/** Text-only button; an unspecified tint is the accent. */
@Composable
fun QuietButton(
    label: String, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = Color.Unspecified, enabled: Boolean = true,
) = ButtonsKt.QuietButton_uDo3WH8(label, click(onClick), modifier, tint.value.toLong(), enabled, currentComposer, 0, 0)

/** Filled button that shows a spinner and busyLabel, and takes no click, while working. */
@Composable
fun WorkButton(
    label: String, working: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, busyLabel: String? = null,
    enabled: Boolean = true,
) = ButtonsKt.WorkButton(label, working, click(onClick), modifier, busyLabel, enabled, currentComposer, 0, 0)

/** Icon-only button; an unspecified tint is the muted text colour. */
@Composable
fun IconAction(
    icon: ImageVector, description: String, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = Color.Unspecified,
    enabled: Boolean = true,
) = ButtonsKt.IconAction_FHprtrg(
    AppState(icon), description, click(onClick), modifier, tint.value.toLong(), enabled, currentComposer, 0, 0,
)

/** A composable lambda in the form the Java bodies render (ScopedContent, SlotContent). */
@Composable
internal fun block(content: Any) = remember(content) { ComposableBlock(content) }

@Composable
private fun invokable(onClick: () -> Unit) = remember(onClick) { Invokable(onClick) }

/** The Toasts of the nearest ToastHost. */
@Suppress("UNCHECKED_CAST")
val LocalToasts: ProvidableCompositionLocal<Toasts>
    get() = ScreenKt.getLocalToasts() as ProvidableCompositionLocal<Toasts>

/** The content full size, with the current toast over it near the bottom. */
@Composable
fun ToastHost(toasts: Toasts, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    ScreenKt.ToastHost(toasts, modifier, block(content), currentComposer, 0, 0)

/** A page: top bar with title, back action and actions, an optional bottom bar, content on the page colour. */
@Composable
fun Screen(
    title: String, modifier: Modifier = Modifier, onBack: (() -> Unit)? = null, backLabel: String? = "Back",
    actions: (@Composable RowScope.() -> Unit)? = null, bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) = ScreenKt.Screen(
    title, modifier, onBack?.let { invokable(it) }, backLabel, actions?.let { block(it) }, bottomBar?.let { block(it) }, block(content),
    currentComposer, 0, (if (actions == null) 0x10 else 0) or (if (bottomBar == null) 0x20 else 0),
)

/** A screen's scrolling-style column, capped at 640 wide, 24 between children. */
@Composable
fun ScreenColumn(padding: PaddingValues, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ScreenKt.ScreenColumn(ContentPadding(padding), modifier, block(content), currentComposer, 0, 0)

/** A bar of actions at the bottom, above the navigation bar and keyboard. */
@Composable
fun BottomActions(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ScreenKt.BottomActions(modifier, block(content), currentComposer, 0, 0)

/** A full-width card row: optional icon, title and sub, trailing content, chevron; clickable when onClick is set. */
@Composable
fun CardRow(
    title: String, modifier: Modifier = Modifier, sub: String? = null, icon: ImageVector? = null, tint: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified, chevron: Boolean = false, onClick: (() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) = CardsKt.CardRow_JXYZ_CY(
    title, modifier, sub, icon?.let { AppState(it) }, tint.value.toLong(), titleColor.value.toLong(), chevron, onClick?.let { invokable(it) },
    trailing?.let { block(it) }, currentComposer, 0, 0,
)

/** A centred placeholder: icon badge, title and subtitle. */
@Composable
fun EmptyState(icon: ImageVector, title: String, subtitle: String, modifier: Modifier = Modifier) =
    CardsKt.EmptyState(AppState(icon), title, subtitle, modifier, currentComposer, 0, 0)

/** A hairline between card rows. */
@Composable
fun RowDivider(modifier: Modifier = Modifier) = CardsKt.RowDivider(modifier, currentComposer, 0, 0)

/** One content per item, with a RowDivider between them. */
@Composable
fun <T> ColumnScope.Rows(items: List<T>, content: @Composable (T) -> Unit) =
    CardsKt.Rows(this, items, block(content), currentComposer, 0)

/** An optional heading, a rounded card holding the content, an optional hint under it. */
@Composable
fun Section(modifier: Modifier = Modifier, title: String? = null, hint: String? = null, content: @Composable ColumnScope.() -> Unit) =
    CardsKt.Section(modifier, title, hint, block(content), currentComposer, 0, 0)

@Composable
fun SectionHeading(text: String, modifier: Modifier = Modifier) = CardsKt.SectionHeading(text, modifier, currentComposer, 0, 0)

@Composable
fun SectionFooter(text: String, modifier: Modifier = Modifier) = CardsKt.SectionFooter(text, modifier, currentComposer, 0, 0)

/** A row that toggles a switch: title, optional subtitle. */
@Composable
fun SwitchRow(
    title: String, checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier = Modifier, subtitle: String? = null,
    enabled: Boolean = true,
) = CardsKt.SwitchRow(title, checked, onChange, modifier, subtitle, enabled, currentComposer, 0, 0)
